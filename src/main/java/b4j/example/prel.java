/*
 * Turns text status messages from a payment-device link into database rows, console log lines,
 * on-screen credit updates and command entries in main's mdb_map. It also provides small helpers
 * for timestamps and SQLite access. _prel_device_messages is the entry point: it tests the message
 * against a fixed sequence of keywords. Each matching block calls _write_notify, _write_log,
 * _write_money or _write_tokens, and may change the credit fields, labels, timers and command map
 * held by main. Every write helper opens the shared main._sql1 through _db_open, runs one insert
 * in its own transaction and closes the connection again, so no handle stays open between calls.
 */
package b4j.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

/**
 * Holds only static members, so mostCurrent._main and prel._main name the same static field.
 */
public class prel {
/**
 * The single instance through which the message handler reaches the static fields that point to
 * the other modules.
 */
public static prel mostCurrent = new prel();
/**
 * Runtime context for this module; each catch block below stores its exception here so that
 * LastException(ba) can read it back for logging.
 */
public static BA ba = new FxBA("b4j.example", "b4j.example.prel", null);
static {
// Registers the subs of this class with the runtime context before any event is raised on it.
prel.ba.loadHtSubs(prel.class);
// SHELL and CREATE are raised only when the context's class name ends with "ShellBA"; with any
// other context the initializer stops after loading subs.
if (prel.ba.getClass().getName().endsWith("ShellBA")) {

		prel.ba.raiseEvent2(null, true, "SHELL", false);
		prel.ba.raiseEvent2(null, true, "CREATE", true, "b4j.example.prel", prel.ba);}
}
/**
 * Returns the Class object rather than an instance, since every member of this module is static.
 */
public static Class<?> getObject() {
		return prel.class;
	}
 public static anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4j.objects.JFX _fx = null;
public static b4j.example.dateutils _dateutils = null;
public static b4j.example.cssutils _cssutils = null;
/**
 * Nothing in this class assigns _main, yet the message branches and every write call read it
 * through mostCurrent, so it must be set before _prel_device_messages runs or those reads throw a
 * NullPointerException.
 */
public static b4j.example.main _main = null;
public static b4j.example.prel_config _prel_config = null;
public static b4j.example.notes _notes = null;
/**
 * Closes the given connection; like every method here it returns an empty string that carries no
 * data.
 */
public static String  _db_close(anywheresoftware.b4j.objects.SQL _db) throws Exception{
_db.Close();
return "";
}
/**
 * Opens data.db in the working directory without creating it, because the third argument is False.
 * A missing or unreadable file raises an exception that is caught and logged here, so callers
 * learn of the failure only through IsInitialized on the same object.
 */
public static String  _db_open(anywheresoftware.b4j.objects.SQL _db) throws Exception{
try {
_db.InitializeSQLite("./","data.db",anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e) {
			// Storing the exception on ba is what lets LastException(ba) on the following line
			// return it for the log text.
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" DB not found, working without it");
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)));
 };
return "";
}
/**
 * Formats the current instant with DateTime's date pattern; the four write helpers store this in
 * their date column.
 */
public static String  _formated_date() throws Exception{
return anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
}
/**
 * Reads the clock twice, once for the date and once for the time, and joins the two with a single
 * space; every console line in the message handler starts with this text.
 */
public static String  _formated_date_time() throws Exception{
return anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
}
public static String  _formated_time() throws Exception{
return anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
}
/**
 * Handles one status message. Each keyword test is a separate if, not an else-if chain, so a
 * message containing several keywords runs every matching block from top to bottom. Control leaves
 * early only from the BILLESCROW block or when a number fails to parse.
 */
public static String  _prel_device_messages(anywheresoftware.b4a.randomaccessfile.AsyncStreams _as,String _message) throws Exception{
byte _start1 = (byte)0;
byte _start = (byte)0;
byte _end = (byte)0;
byte _start2 = (byte)0;
byte _end2 = (byte)0;
byte _end3 = (byte)0;
byte _start3 = (byte)0;
double _first_value = 0;
double _second_value = 0;
double _third_value = 0;
int _decimal_places = 0;
String _text = "";
_start1 = (byte)(0);
_start = (byte)(0);
_end = (byte)(0);
_start2 = (byte)(0);
_end2 = (byte)(0);
_end3 = (byte)(0);
_start3 = (byte)(0);
_first_value = 0;
_second_value = 0;
// The stored text is the message lowercased with its last two characters dropped; a keyword match
// guarantees the message is long enough for length-2. Example: "COINREADY" followed by two
// trailing characters is stored as "coinready".
if (_message.indexOf("COINREADY")!=-1) { 
_write_notify(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_write_log(mostCurrent._main._sql1,"coin prepared to enable");
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" coin prepared to enable");
// Puts the key coinenable with the value 1000 into main's mdb_map; this method sends all its
// outgoing command keys through the same map, each with its own number.
mostCurrent._main._mdb_map.Put((Object)("coinenable"),(Object)(1000));
 };
if (_message.indexOf("BILLREADY")!=-1) { 
_write_notify(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_write_log(mostCurrent._main._sql1,"bill prepared to enable");
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" bill prepared to enable");
mostCurrent._main._mdb_map.Put((Object)("billenable"),(Object)(1000));
 };
if (_message.indexOf("CSLS1READY")!=-1) { 
_write_notify(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_write_log(mostCurrent._main._sql1,"cashless #1 prepared to enable");
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" cashless #1 prepared to enable");
mostCurrent._main._mdb_map.Put((Object)("csls1enable"),(Object)(1000));
 };
if (_message.indexOf("CSLS2READY")!=-1) { 
_write_notify(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_write_log(mostCurrent._main._sql1,"cashless #2 prepared to enable");
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" cashless #2 prepared to enable");
mostCurrent._main._mdb_map.Put((Object)("csls2enable"),(Object)(1000));
 };
// For the ENABLEOK messages the log table gets a fixed short word, while the notify table still
// gets the trimmed message.
if (_message.indexOf("BILLENABLEOK")!=-1) { 
_write_notify(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_write_log(mostCurrent._main._sql1,"billenabled");
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" billenabled");
 };
// From here on, most status and error blocks follow one pattern: the trimmed message goes to the
// notify table, the log table and the console, with no change to credit.
if (_message.indexOf("BILLJAM")!=-1) { 
_write_notify(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_write_log(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" "+_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
 };
if (_message.indexOf("BILLOK")!=-1) { 
_write_notify(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_write_log(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" "+_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
 };
if (_message.indexOf("BILLDEFMOTOR")!=-1) { 
_write_notify(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_write_log(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" "+_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
 };
if (_message.indexOf("BILLSENSORFAIL")!=-1) { 
_write_notify(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_write_log(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" "+_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
 };
if (_message.indexOf("BILLROMEROR")!=-1) { 
_write_notify(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_write_log(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" "+_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
 };
if (_message.indexOf("BILLCSBOXREMOVED")!=-1) { 
_write_notify(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_write_log(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" "+_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
 };
if (_message.indexOf("BILLDISABLED")!=-1) { 
_write_notify(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_write_log(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" "+_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
 };
if (_message.indexOf("BILLREJECTED")!=-1) { 
_write_notify(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_write_log(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" "+_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
 };
if (_message.indexOf("COINENABLEOK")!=-1) { 
_write_notify(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_write_log(mostCurrent._main._sql1,"coinenabled");
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" coinenabled");
 };
if (_message.indexOf("COINOK")!=-1) { 
_write_notify(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_write_log(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" "+_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
 };
if (_message.indexOf("COINDEFTBSENSOR")!=-1) { 
_write_notify(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_write_log(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" "+_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
 };
if (_message.indexOf("COINDBLARRIVAL")!=-1) { 
_write_notify(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_write_log(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" "+_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
 };
if (_message.indexOf("COINACCUNPL")!=-1) { 
_write_notify(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_write_log(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" "+_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
 };
if (_message.indexOf("COINTBJAM")!=-1) { 
_write_notify(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_write_log(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" "+_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
 };
if (_message.indexOf("COINROMERR")!=-1) { 
_write_notify(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_write_log(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" "+_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
 };
if (_message.indexOf("COINROUTERR")!=-1) { 
_write_notify(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_write_log(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" "+_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
 };
if (_message.indexOf("COINJAM")!=-1) { 
_write_notify(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_write_log(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" "+_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
 };
if (_message.indexOf("CSLS1ENABLEOK")!=-1) { 
_write_notify(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_write_log(mostCurrent._main._sql1,"csls1enabled");
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" csls1enabled");
 };
if (_message.indexOf("CSLS2ENABLEOK")!=-1) { 
_write_notify(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_write_log(mostCurrent._main._sql1,"csls2enabled");
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" csls2enabled");
 };
// Ends a sale paid in full. It clears the sale-in-progress flag and the description, charges the
// sale price against the credit, redraws the credit box and records the payout in the tokens
// table.
if (_message.indexOf("CCTHFULLPAID(")!=-1) { 
_write_notify(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_write_log(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" "+_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
mostCurrent._main._sale_in_progress = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._main._description_label.setText("");
// A missing decimal_places key counts as 0, so the credit is then shown as a plain integer.
if (mostCurrent._main._config_map.ContainsKey((Object)("decimal_places"))) { 
_decimal_places = (int) (BA.ObjectToNumber(mostCurrent._main._config_map.Get((Object)("decimal_places"))));
 }else {
_decimal_places = (int) (0);
 };
// The price is subtracted before the display update so the box shows the remaining credit; for
// example, credit 500 and price 200 leave 300.
mostCurrent._main._gcredit = (int) (mostCurrent._main._gcredit-mostCurrent._main._current_sale_price);
// Credit is kept as an integer count of the smallest unit and scaled only for display, and values
// outside 0 to 3 fall back to the plain integer. Example with 2 places: 1250 becomes 12.5,
// formatted with two fraction digits and no grouping as 12.50.
if (_decimal_places==0) { 
mostCurrent._main._credit_box.setText(BA.NumberToString(mostCurrent._main._gcredit));
 }else if(_decimal_places==1) { 
// With one place the value is divided by 10 before formatting, so 125 becomes 12.5.
mostCurrent._main._credit_box.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(mostCurrent._main._gcredit/(double)10),(int) (1),(int) (1),(int) (2),anywheresoftware.b4a.keywords.Common.False));
 }else if(_decimal_places==2) { 
mostCurrent._main._credit_box.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(mostCurrent._main._gcredit/(double)100),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False));
 }else if(_decimal_places==3) { 
// With three places 1250 becomes 1.25, shown with at least two and at most three fraction digits
// as 1.25.
mostCurrent._main._credit_box.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(mostCurrent._main._gcredit/(double)1000),(int) (1),(int) (3),(int) (2),anywheresoftware.b4a.keywords.Common.False));
 }else {
mostCurrent._main._credit_box.setText(BA.NumberToString(mostCurrent._main._gcredit));
 };
// message format: CCTHFULLPAID(hopper,paid)
_start1 = (byte) (0);
// Finds the keyword first and then the "(" after it, so text before the keyword does not shift the
// parse. Example: "CCTHFULLPAID(2,5)" gives 2 between "(" and "," and 5 between "," and ")".
_start = (byte) (_message.indexOf("CCTHFULLPAID("));
_start1 = (byte) (_message.indexOf("(",_start)+1);
_end = (byte) (_message.indexOf(",",_start1));
_first_value = 0;
// Double.parseDouble throws on non-numeric text; the exception leaves this method, so no later
// keyword block runs for that message.
_first_value = (double)(Double.parseDouble(_message.substring(_start1,_end)));
_start2 = (byte) (_end+1);
_end2 = (byte) (_message.indexOf(")",_start2));
_second_value = 0;
_second_value = (double)(Double.parseDouble(_message.substring(_start2,_end2)));
// The first value is written as the hopper and the second as paid, with unpaid written as 0 for
// this message.
_write_tokens(mostCurrent._main._sql1,(byte) (_first_value),(int) (_second_value),(int) (0));
 };
// Works like the full-paid case but reads three comma-separated values and writes the third as
// unpaid; this block does not change the credit or its display.
if (_message.indexOf("CCTHPARTPAID(")!=-1) { 
_write_notify(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_write_log(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" "+_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
mostCurrent._main._sale_in_progress = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._main._description_label.setText("");
// message format: CCTHPARTPAID(hopper,paid,unpaid)
_start1 = (byte) (0);
_start = (byte) (_message.indexOf("CCTHPARTPAID("));
_start1 = (byte) (_message.indexOf("(",_start)+1);
_end = (byte) (_message.indexOf(",",_start1));
_first_value = 0;
_first_value = (double)(Double.parseDouble(_message.substring(_start1,_end)));
_start2 = (byte) (_end+1);
_end2 = (byte) (_message.indexOf(",",_start2));
_second_value = 0;
_second_value = (double)(Double.parseDouble(_message.substring(_start2,_end2)));
// The third field starts after the second comma and ends at ")"; for example,
// "CCTHPARTPAID(1,3,2)" yields 1, 3 and 2.
_start3 = (byte) (_end2+1);
_end3 = (byte) (_message.indexOf(")",_start3));
_third_value = 0;
_third_value = (double)(Double.parseDouble(_message.substring(_start3,_end3)));
_write_tokens(mostCurrent._main._sql1,(byte) (_first_value),(int) (_second_value),(int) (_third_value));
 };
// A failed payout clears the sale flag, leaves the credit unchanged, shows "Not available" in the
// description label and starts description_clear_timer.
if (_message.indexOf("CCTHDISPENSEFAIL(")!=-1) { 
_write_notify(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_write_log(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" "+_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
mostCurrent._main._sale_in_progress = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._main._description_label.setText("Not available");
mostCurrent._main._description_clear_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// Only recorded; no flag, credit or label changes.
if (_message.indexOf("CCTHDISABLED(")!=-1) { 
_write_notify(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_write_log(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" "+_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
 };
// Records a normalized text built from the number inside the parentheses instead of the trimmed
// message, with the number cast to byte before printing. Example: "CCTHENABLED(3)" is written as
// "ccthenabled(3)".
if (_message.indexOf("CCTHENABLED(")!=-1) { 
_start1 = (byte) (0);
_start = (byte) (_message.indexOf("CCTHENABLED("));
_start1 = (byte) (_message.indexOf("(",_start)+1);
_end = (byte) (_message.indexOf(")",_start1));
_first_value = 0;
_first_value = (double)(Double.parseDouble(_message.substring(_start1,_end)));
_write_notify(mostCurrent._main._sql1,"ccthenabled("+BA.NumberToString((byte) (_first_value))+")");
_write_log(mostCurrent._main._sql1,"ccthenabled("+BA.NumberToString((byte) (_first_value))+")");
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" ccthenabled("+BA.NumberToString((byte) (_first_value))+")");
 };
// Covers any other message containing FAIL. BILLSENSORFAIL and CCTHDISPENSEFAIL( are excluded
// because their own blocks above already record them; without the exclusions they would be written
// twice.
if (_message.indexOf("FAIL")!=-1 && _message.indexOf("BILLSENSORFAIL")==-1 && _message.indexOf("CCTHDISPENSEFAIL(")==-1) { 
_write_notify(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_write_log(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" "+_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
 };
// Besides the usual records, this block starts main's program_timer.
if (_message.indexOf("RELAYALLOK")!=-1) { 
mostCurrent._main._program_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_write_notify(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_write_log(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" "+_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
 };
// Closes out the customer's credit: stores a csls1cashsale key for any cash part, then zeroes
// total, cash and cashless credit and redraws the box.
if (_message.indexOf("RELAYOK")!=-1) { 
_write_notify(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_write_log(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" "+_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
if (mostCurrent._main._gcash_credit>0) { 
// Example: a cash credit of 150 produces the key "csls1cashsale(150,1)" with the value 300; no key
// is stored when the cash credit is 0 or less.
mostCurrent._main._mdb_map.Put((Object)("csls1cashsale("+BA.NumberToString(mostCurrent._main._gcash_credit)+",1)"),(Object)(300));
 };
// The reset must come after the key is built, because building the key reads the cash credit.
mostCurrent._main._gcredit = (int) (0);
mostCurrent._main._gcash_credit = (int) (0);
mostCurrent._main._gcashless_credit = (int) (0);
// The credit is 0 at this point, so every branch shows zero, for example 0.00 with two places.
if (mostCurrent._main._config_map.ContainsKey((Object)("decimal_places"))) { 
_decimal_places = (int) (BA.ObjectToNumber(mostCurrent._main._config_map.Get((Object)("decimal_places"))));
 }else {
_decimal_places = (int) (0);
 };
if (_decimal_places==0) { 
mostCurrent._main._credit_box.setText(BA.NumberToString(mostCurrent._main._gcredit));
 }else if(_decimal_places==1) { 
mostCurrent._main._credit_box.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(mostCurrent._main._gcredit/(double)10),(int) (1),(int) (1),(int) (2),anywheresoftware.b4a.keywords.Common.False));
 }else if(_decimal_places==2) { 
mostCurrent._main._credit_box.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(mostCurrent._main._gcredit/(double)100),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False));
 }else if(_decimal_places==3) { 
mostCurrent._main._credit_box.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(mostCurrent._main._gcredit/(double)1000),(int) (1),(int) (3),(int) (2),anywheresoftware.b4a.keywords.Common.False));
 }else {
mostCurrent._main._credit_box.setText(BA.NumberToString(mostCurrent._main._gcredit));
 };
 };
if (_message.indexOf("HOPPERNOSTOCK")!=-1) { 
_write_notify(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_write_log(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" "+_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
 };
// Decides whether an escrowed bill is accepted. The value between the first "(" and the first ")"
// is checked against max_credit, and the result is stored in mdb_map as billaccept or billreject
// with the value 100. The credit itself does not change here.
if (_message.indexOf("BILLESCROW")!=-1) { 
_write_notify(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_write_log(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" "+_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_start1 = (byte) (0);
_start = (byte) (0);
_end = (byte) (0);
// indexOf returns -1 when "(" is absent, which makes start 0; that case and end == -1 are the
// malformed inputs tested next.
_start = (byte) (_message.indexOf("(")+1);
_end = (byte) (_message.indexOf(")"));
// A malformed escrow message rejects the bill and returns at once, so no block after this one runs
// for that message.
if (_start==0 || _end==-1) { 
mostCurrent._main._mdb_map.Put((Object)("billreject"),(Object)(100));
return "";
 };
_first_value = 0;
_first_value = (double)(Double.parseDouble(_message.substring(_start,_end)));
// reject the escrowed bill when it would push the credit above max_credit
if (mostCurrent._main._gcredit+(int) (_first_value)>BA.ObjectToNumber(mostCurrent._main._config_map.Get((Object)("max_credit")))) { 
// Example: credit 900 plus a 200 bill gives 1100, which is above a max_credit of 1000, so the bill
// is rejected; 800 plus 200 equals 1000 and passes, because the test is strictly greater.
_write_log(mostCurrent._main._sql1,"bill value too high, limited by max_credit");
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" bill value too high, limited by max_credit");
mostCurrent._main._mdb_map.Put((Object)("billreject"),(Object)(100));
return "";
 };
// Reached only when the bill fits within max_credit.
mostCurrent._main._mdb_map.Put((Object)("billaccept"),(Object)(100));
 };
// A stacked bill is where the value is added to credit. It is stored as money with codes 1 and 1
// and added to both total and cash credit. Unlike most blocks, this one writes no notify row.
if (_message.indexOf("BILLSTACKED")!=-1) { 
_write_log(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" "+_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_start1 = (byte) (0);
_start = (byte) (0);
_end = (byte) (0);
// Takes the text between the first "(" and the first ","; for example, "BILLSTACKED(500,1)" gives
// 500, and anything after the comma is not read.
_start = (byte) (_message.indexOf("(")+1);
_end = (byte) (_message.indexOf(","));
_first_value = 0;
_first_value = (double)(Double.parseDouble(_message.substring(_start,_end)));
_write_money(mostCurrent._main._sql1,(byte) (1),(byte) (1),(int) (_first_value));
// Total credit and cash credit grow together; RELAYOK later reads the cash part to build its
// cash-sale key.
mostCurrent._main._gcredit = (int) (mostCurrent._main._gcredit+(int) (_first_value));
mostCurrent._main._gcash_credit = (int) (mostCurrent._main._gcash_credit+(int) (_first_value));
if (mostCurrent._main._config_map.ContainsKey((Object)("decimal_places"))) { 
_decimal_places = (int) (BA.ObjectToNumber(mostCurrent._main._config_map.Get((Object)("decimal_places"))));
 }else {
_decimal_places = (int) (0);
 };
if (_decimal_places==0) { 
mostCurrent._main._credit_box.setText(BA.NumberToString(mostCurrent._main._gcredit));
 }else if(_decimal_places==1) { 
mostCurrent._main._credit_box.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(mostCurrent._main._gcredit/(double)10),(int) (1),(int) (1),(int) (2),anywheresoftware.b4a.keywords.Common.False));
 }else if(_decimal_places==2) { 
mostCurrent._main._credit_box.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(mostCurrent._main._gcredit/(double)100),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False));
 }else if(_decimal_places==3) { 
mostCurrent._main._credit_box.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(mostCurrent._main._gcredit/(double)1000),(int) (1),(int) (3),(int) (2),anywheresoftware.b4a.keywords.Common.False));
 }else {
mostCurrent._main._credit_box.setText(BA.NumberToString(mostCurrent._main._gcredit));
 };
 };
// Same flow as BILLSTACKED, but the money row uses codes 1 and 2.
if (_message.indexOf("COININ")!=-1) { 
_write_log(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" "+_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_start1 = (byte) (0);
_start = (byte) (0);
_end = (byte) (0);
_start = (byte) (_message.indexOf("(")+1);
_end = (byte) (_message.indexOf(","));
_first_value = 0;
_first_value = (double)(Double.parseDouble(_message.substring(_start,_end)));
_write_money(mostCurrent._main._sql1,(byte) (1),(byte) (2),(int) (_first_value));
mostCurrent._main._gcredit = (int) (mostCurrent._main._gcredit+(int) (_first_value));
mostCurrent._main._gcash_credit = (int) (mostCurrent._main._gcash_credit+(int) (_first_value));
if (mostCurrent._main._config_map.ContainsKey((Object)("decimal_places"))) { 
_decimal_places = (int) (BA.ObjectToNumber(mostCurrent._main._config_map.Get((Object)("decimal_places"))));
 }else {
_decimal_places = (int) (0);
 };
if (_decimal_places==0) { 
mostCurrent._main._credit_box.setText(BA.NumberToString(mostCurrent._main._gcredit));
 }else if(_decimal_places==1) { 
mostCurrent._main._credit_box.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(mostCurrent._main._gcredit/(double)10),(int) (1),(int) (1),(int) (2),anywheresoftware.b4a.keywords.Common.False));
 }else if(_decimal_places==2) { 
mostCurrent._main._credit_box.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(mostCurrent._main._gcredit/(double)100),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False));
 }else if(_decimal_places==3) { 
mostCurrent._main._credit_box.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(mostCurrent._main._gcredit/(double)1000),(int) (1),(int) (3),(int) (2),anywheresoftware.b4a.keywords.Common.False));
 }else {
mostCurrent._main._credit_box.setText(BA.NumberToString(mostCurrent._main._gcredit));
 };
 };
// Handled exactly like a coin: same money codes 1 and 2, same credit updates.
if (_message.indexOf("TOKENIN")!=-1) { 
_write_log(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" "+_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_start1 = (byte) (0);
_start = (byte) (0);
_end = (byte) (0);
_start = (byte) (_message.indexOf("(")+1);
_end = (byte) (_message.indexOf(","));
_first_value = 0;
_first_value = (double)(Double.parseDouble(_message.substring(_start,_end)));
_write_money(mostCurrent._main._sql1,(byte) (1),(byte) (2),(int) (_first_value));
mostCurrent._main._gcredit = (int) (mostCurrent._main._gcredit+(int) (_first_value));
mostCurrent._main._gcash_credit = (int) (mostCurrent._main._gcash_credit+(int) (_first_value));
if (mostCurrent._main._config_map.ContainsKey((Object)("decimal_places"))) { 
_decimal_places = (int) (BA.ObjectToNumber(mostCurrent._main._config_map.Get((Object)("decimal_places"))));
 }else {
_decimal_places = (int) (0);
 };
if (_decimal_places==0) { 
mostCurrent._main._credit_box.setText(BA.NumberToString(mostCurrent._main._gcredit));
 }else if(_decimal_places==1) { 
mostCurrent._main._credit_box.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(mostCurrent._main._gcredit/(double)10),(int) (1),(int) (1),(int) (2),anywheresoftware.b4a.keywords.Common.False));
 }else if(_decimal_places==2) { 
mostCurrent._main._credit_box.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(mostCurrent._main._gcredit/(double)100),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False));
 }else if(_decimal_places==3) { 
mostCurrent._main._credit_box.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(mostCurrent._main._gcredit/(double)1000),(int) (1),(int) (3),(int) (2),anywheresoftware.b4a.keywords.Common.False));
 }else {
mostCurrent._main._credit_box.setText(BA.NumberToString(mostCurrent._main._gcredit));
 };
 };
// Starts an automatic vend for the first cashless session. It logs the number before the first
// ",", then stores a csls1vndreq key built from cashless_auto_value and cashless_auto_id in
// config_map. Example: value 100 and id 7 give "csls1vndreq(100,7)".
if (_message.indexOf("CSLS1BEGIN")!=-1) { 
_write_notify(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_write_log(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" "+_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_start1 = (byte) (0);
_start = (byte) (0);
_end = (byte) (0);
_start = (byte) (_message.indexOf("(")+1);
_end = (byte) (_message.indexOf(","));
_first_value = 0;
_first_value = (double)(Double.parseDouble(_message.substring(_start,_end)));
_write_log(mostCurrent._main._sql1,"cashless session #1 - "+BA.NumberToString((int) (_first_value)));
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" cashless session #1 - "+BA.NumberToString((int) (_first_value)));
_text = "";
_text = "csls1vndreq("+BA.ObjectToString(mostCurrent._main._config_map.Get((Object)("cashless_auto_value")))+","+BA.ObjectToString(mostCurrent._main._config_map.Get((Object)("cashless_auto_id")))+")";
mostCurrent._main._mdb_map.Put((Object)(_text),(Object)(300));
 };
// An approved cashless vend adds the approved amount to total credit only, not to cash credit, so
// a later RELAYOK leaves it out of its cash-sale key.
if (_message.indexOf("CSLS1VNDAPP")!=-1) { 
_write_notify(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_write_log(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" "+_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_start1 = (byte) (0);
_start = (byte) (0);
_end = (byte) (0);
_start = (byte) (_message.indexOf("(")+1);
_end = (byte) (_message.indexOf(","));
_first_value = 0;
_first_value = (double)(Double.parseDouble(_message.substring(_start,_end)));
// Codes 2 and 3 set this row apart from the cash rows, which have first code 1.
_write_money(mostCurrent._main._sql1,(byte) (2),(byte) (3),(int) (_first_value));
mostCurrent._main._gcredit = (int) (mostCurrent._main._gcredit+(int) (_first_value));
if (mostCurrent._main._config_map.ContainsKey((Object)("decimal_places"))) { 
_decimal_places = (int) (BA.ObjectToNumber(mostCurrent._main._config_map.Get((Object)("decimal_places"))));
 }else {
_decimal_places = (int) (0);
 };
if (_decimal_places==0) { 
mostCurrent._main._credit_box.setText(BA.NumberToString(mostCurrent._main._gcredit));
 }else if(_decimal_places==1) { 
mostCurrent._main._credit_box.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(mostCurrent._main._gcredit/(double)10),(int) (1),(int) (1),(int) (2),anywheresoftware.b4a.keywords.Common.False));
 }else if(_decimal_places==2) { 
mostCurrent._main._credit_box.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(mostCurrent._main._gcredit/(double)100),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False));
 }else if(_decimal_places==3) { 
mostCurrent._main._credit_box.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(mostCurrent._main._gcredit/(double)1000),(int) (1),(int) (3),(int) (2),anywheresoftware.b4a.keywords.Common.False));
 }else {
mostCurrent._main._credit_box.setText(BA.NumberToString(mostCurrent._main._gcredit));
 };
_text = "";
// Confirms the vend with a csls1vndsucc key carrying the same cashless_auto_id used in the
// request.
_text = "csls1vndsucc("+BA.ObjectToString(mostCurrent._main._config_map.Get((Object)("cashless_auto_id")))+")";
mostCurrent._main._mdb_map.Put((Object)(_text),(Object)(300));
 };
if (_message.indexOf("CSLS1CASHSALEOK")!=-1) { 
_write_notify(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_write_log(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" "+_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
 };
if (_message.indexOf("CSLS2CASHSALEOK")!=-1) { 
_write_notify(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_write_log(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" "+_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
 };
// Second cashless session; identical to CSLS1BEGIN apart from the csls2 key prefix and the log
// text.
if (_message.indexOf("CSLS2BEGIN")!=-1) { 
_write_notify(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_write_log(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" "+_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_start1 = (byte) (0);
_start = (byte) (0);
_end = (byte) (0);
_start = (byte) (_message.indexOf("(")+1);
_end = (byte) (_message.indexOf(","));
_first_value = 0;
_first_value = (double)(Double.parseDouble(_message.substring(_start,_end)));
_write_log(mostCurrent._main._sql1,"cashless session #2 - "+BA.NumberToString((int) (_first_value)));
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" cashless session #2 - "+BA.NumberToString((int) (_first_value)));
_text = "";
_text = "csls2vndreq("+BA.ObjectToString(mostCurrent._main._config_map.Get((Object)("cashless_auto_value")))+","+BA.ObjectToString(mostCurrent._main._config_map.Get((Object)("cashless_auto_id")))+")";
mostCurrent._main._mdb_map.Put((Object)(_text),(Object)(300));
 };
// Second cashless approval; identical to CSLS1VNDAPP apart from money codes 2 and 4 and the
// csls2vndsucc key.
if (_message.indexOf("CSLS2VNDAPP")!=-1) { 
_write_notify(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_write_log(mostCurrent._main._sql1,_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
anywheresoftware.b4a.keywords.Common.Log(_formated_date_time()+" "+_message.toLowerCase().substring((int) (0),(int) (_message.length()-2)));
_start1 = (byte) (0);
_start = (byte) (0);
_end = (byte) (0);
_start = (byte) (_message.indexOf("(")+1);
_end = (byte) (_message.indexOf(","));
_first_value = 0;
_first_value = (double)(Double.parseDouble(_message.substring(_start,_end)));
_write_money(mostCurrent._main._sql1,(byte) (2),(byte) (4),(int) (_first_value));
mostCurrent._main._gcredit = (int) (mostCurrent._main._gcredit+(int) (_first_value));
if (mostCurrent._main._config_map.ContainsKey((Object)("decimal_places"))) { 
_decimal_places = (int) (BA.ObjectToNumber(mostCurrent._main._config_map.Get((Object)("decimal_places"))));
 }else {
_decimal_places = (int) (0);
 };
if (_decimal_places==0) { 
mostCurrent._main._credit_box.setText(BA.NumberToString(mostCurrent._main._gcredit));
 }else if(_decimal_places==1) { 
mostCurrent._main._credit_box.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(mostCurrent._main._gcredit/(double)10),(int) (1),(int) (1),(int) (2),anywheresoftware.b4a.keywords.Common.False));
 }else if(_decimal_places==2) { 
mostCurrent._main._credit_box.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(mostCurrent._main._gcredit/(double)100),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False));
 }else if(_decimal_places==3) { 
mostCurrent._main._credit_box.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(mostCurrent._main._gcredit/(double)1000),(int) (1),(int) (3),(int) (2),anywheresoftware.b4a.keywords.Common.False));
 }else {
mostCurrent._main._credit_box.setText(BA.NumberToString(mostCurrent._main._gcredit));
 };
_text = "";
_text = "csls2vndsucc("+BA.ObjectToString(mostCurrent._main._config_map.Get((Object)("cashless_auto_id")))+")";
mostCurrent._main._mdb_map.Put((Object)(_text),(Object)(300));
 };
// Reached after all keyword tests unless the escrow block returned early or a number failed to
// parse.
return "";
}
/**
 * Creates a new JFX object and stores it in _fx, replacing any earlier one.
 */
public static String  _process_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
return "";
}
/**
 * Appends one row with the current date, time and text to pvezm_log. All four writers follow the
 * same steps: open, check IsInitialized, begin a transaction and insert. On error they roll back,
 * close and log; on success they commit and close.
 */
public static String  _write_log(anywheresoftware.b4j.objects.SQL _db,String _content) throws Exception{
String _query = "";
_query = "";
_db_open(_db);
// When _db_open failed, the row is dropped with only a console line, and the caller carries on
// without the database.
if (_db.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Log("DB not inited");
return "";
 };
_query = "";
// Placeholders carry the date, time and text, so text containing quotes is stored as it is.
_query = "insert into pvezm_log (log_date,log_time,log_message) values (?,?,?);";
// Each insert runs in its own transaction; TransactionSuccessful commits the row before Close.
_db.BeginTransaction();
try {
_db.ExecNonQuery2(_query,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_formated_date(),_formated_time(),_content}));
 } 
       catch (Exception e) {
			ba.setLastException(e);
// On failure the transaction is rolled back and the connection closed before returning, so the
// next call again starts from a closed connection and reopens it.
_db.Rollback();
_db.Close();
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)));
return "";
 };
_db.TransactionSuccessful();
_db.Close();
return "";
}
/**
 * Writes one money row from the current date and time, the two code bytes and the integer value;
 * here the values are joined into the SQL text, unlike the bound parameters in _write_log.
 */
public static String  _write_money(anywheresoftware.b4j.objects.SQL _db,byte _type_t,byte _pms_type,int _value) throws Exception{
String _query = "";
_query = "";
_db_open(_db);
if (_db.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Log("DB not inited");
return "";
 };
_query = "";
// Example: codes 1 and 2 with value 50 produce an insert whose last three values are 1,2,50.
_query = "insert into pvezm_money (money_date,money_time,money_type,money_pms_type,money_value) values ('"+_formated_date()+"','"+_formated_time()+"',";
_query = _query+BA.NumberToString(_type_t)+",";
_query = _query+BA.NumberToString(_pms_type)+",";
_query = _query+BA.NumberToString(_value)+");";
_db.BeginTransaction();
try {
_db.ExecNonQuery(_query);
 } 
       catch (Exception e) {
			ba.setLastException(e);
_db.Rollback();
_db.Close();
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)));
return "";
 };
_db.TransactionSuccessful();
_db.Close();
return "";
}
/**
 * Same steps as _write_log but targets pvezm_notify; the message blocks mostly call it just before
 * _write_log with the same text.
 */
public static String  _write_notify(anywheresoftware.b4j.objects.SQL _db,String _content) throws Exception{
String _query = "";
_query = "";
_db_open(_db);
if (_db.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Log("DB not inited");
return "";
 };
_query = "";
_query = "insert into pvezm_notify (notify_date,notify_time,notify_message) values (?,?,?);";
_db.BeginTransaction();
try {
_db.ExecNonQuery2(_query,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_formated_date(),_formated_time(),_content}));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_db.Rollback();
_db.Close();
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)));
return "";
 };
_db.TransactionSuccessful();
_db.Close();
return "";
}
/**
 * Stores one payout row with the hopper number, paid count and unpaid count plus the current date
 * and time; in this code it is called only from the CCTHFULLPAID and CCTHPARTPAID blocks.
 */
public static String  _write_tokens(anywheresoftware.b4j.objects.SQL _db,byte _hopper_t,int _paid,int _unpaid) throws Exception{
String _query = "";
_query = "";
_db_open(_db);
if (_db.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Log("DB not inited");
return "";
 };
_query = "";
// Example: hopper 2, paid 5 and unpaid 0 end the values list with 2,5,0.
_query = "insert into pvezm_tokens (tokens_date,tokens_time,tokens_hopper,tokens_paid,tokens_unpaid) values ('"+_formated_date()+"','"+_formated_time()+"',"+BA.NumberToString(_hopper_t)+","+BA.NumberToString(_paid);
_query = _query+","+BA.NumberToString(_unpaid)+");";
_db.BeginTransaction();
try {
_db.ExecNonQuery(_query);
 } 
       catch (Exception e) {
			ba.setLastException(e);
_db.Rollback();
_db.Close();
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)));
return "";
 };
_db.TransactionSuccessful();
_db.Close();
return "";
}
}
