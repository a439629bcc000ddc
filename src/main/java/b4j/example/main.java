/*
 * Runs a fixed-size JavaFX screen that turns credit into timed relay programs or token dispenses,
 * and drives the devices over a serial port. start raises appstart, whose resumable sub sets up
 * the form, maps and timers and then calls start_gui. start_gui reads main.conf into config_map,
 * builds labels, images and buttons from it and opens the port. Button clicks reach btn_action,
 * which checks credit against per-button prices and queues command text in mdb_map, and
 * mdb_timer_tick writes those commands one at a time after the delay stored with each.
 * program_timer_tick counts a running program down and ends the sale at zero, while aser_newdata
 * buffers replies until a message is complete and passes them to prel.
 */
package b4j.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;

import javafx.application.Application;
import javafx.stage.Screen;
import javafx.stage.Stage;

/**
 * All state lives in static fields, so the class acts as one process-wide module. The JavaFX
 * launcher still builds an instance to call start, but that instance carries nothing of its own.
 */
public class main extends Application{

	/**
	 * An instance made at class load; every field is static, so it holds no separate state.
	 */
	public static main mostCurrent = new main();
	/**
	 * Shared runtime handle passed to timers, Sleep calls, event raising and layout loading. It is
	 * created in the static block, before any other code of the class runs.
	 */
	public static BA ba;
	/**
	 * Guard for initializeProcessGlobals, so the globals of all modules are built only once even
	 * if the method is called again.
	 */
	private static boolean processGlobalsRun;
	
	
    static {
		ba = new FxBA("b4j.example", "b4j.example.main", null);
		// Registers the static methods of this class with ba, so that events raised by name, such
		// as appstart, can reach them.
		ba.loadHtSubs(main.class);
        // The SHELL and CREATE events are raised here only when ba is a shell variant; in a normal
        // run nothing more happens at class load.
        if (ba.getClass().getName().endsWith("ShellBA")) {
            ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "b4j.example.main", ba);
		}
		
    }
    public static anywheresoftware.b4a.keywords.Common __c = null;
    public static anywheresoftware.b4j.objects.JFX _fx = null;
    public static anywheresoftware.b4j.objects.Form _mainform = null;
    /**
     * The serial port itself; start_gui closes, reinitializes and opens it, and _aser then wraps
     * its streams.
     */
    public static anywheresoftware.b4j.serial.Serial _ser = null;
    /**
     * Asynchronous reader and writer over the port streams. Because it is initialized with the
     * prefix aser, its events arrive as aser_newdata, aser_error and aser_terminated.
     */
    public static anywheresoftware.b4a.randomaccessfile.AsyncStreams _aser = null;
    /**
     * Settings parsed from main.conf. Global keys such as screen_width sit beside per-element keys
     * made of an element name plus a suffix, for example <name>_price or <name>_position.
     */
    public static anywheresoftware.b4a.objects.collections.Map _config_map = null;
    /**
     * Names of the buttons in creation order. A button's id is its index in this list, which
     * btn_action uses to rebuild that button's config keys.
     */
    public static anywheresoftware.b4a.objects.collections.List _buttons_list = null;
    /**
     * Names of the images to place on the panel, read in order by start_gui.
     */
    public static anywheresoftware.b4a.objects.collections.List _images_list = null;
    public static anywheresoftware.b4j.objects.LabelWrapper _credit_box_label = null;
    public static anywheresoftware.b4j.objects.LabelWrapper _credit_box = null;
    /**
     * Scratch list reused by start_gui for two-number settings such as a position or a size.
     */
    public static anywheresoftware.b4a.objects.collections.List _tmp_list = null;
    public static anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _screen_panel = null;
    /**
     * One image object shared by all image entries in start_gui; each entry loads into it and then
     * hands it to an ImageView of its own.
     */
    public static anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _img = null;
    public static anywheresoftware.b4j.objects.LabelWrapper _description_label = null;
    /**
     * Fires every 500 ms to drain _mdb_map; mdb_timer_tick switches it off while it waits on a
     * single command.
     */
    public static anywheresoftware.b4a.objects.Timer _mdb_timer = null;
    public static anywheresoftware.b4a.objects.collections.List _aser_list = null;
    public static anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bc = null;
    public static byte _app_stage = (byte)0;
    /**
     * Received bytes decoded to text but not yet handed on. The text grows across aser_newdata
     * calls until a complete message has arrived.
     */
    public static String _aser_string = "";
    /**
     * Outgoing command queue: the key is the command text, the value is the wait in milliseconds
     * before it is written. Entries are sent in insertion order, first key first. Queuing a
     * command equal to one still pending adds no second entry; it only replaces that entry's
     * delay.
     */
    public static anywheresoftware.b4a.objects.collections.Map _mdb_map = null;
    /**
     * True while aser_newdata handles input; mdb_timer_tick skips its work when it sees the flag
     * set.
     */
    public static boolean _serial_busy = false;
    /**
     * Available credit as an integer in the smallest money unit. program_timer_tick divides it by
     * a power of ten for display when decimal_places is set.
     */
    public static int _gcredit = 0;
    /**
     * Set when a token dispense is queued; while it is true, btn_action rejects every button.
     */
    public static boolean _sale_in_progress = false;
    /**
     * Price band and token count of the last dispense chosen by btn_action.
     */
    public static double _current_sale_price = 0;
    public static double _current_sale_number = 0;
    /**
     * Index of the button whose relay program is running; 255 means none. That is the value set by
     * _process_globals and again when a sale ends.
     */
    public static int _current_program = 0;
    /**
     * Seconds left of the running program. Each program_timer tick lowers it, and relay_swap sets
     * it from credit when a program starts.
     */
    public static int _program_seconds = 0;
    /**
     * Seconds bought by one credit unit for the chosen button: its _time divided by its first
     * _price.
     */
    public static float _sec_per_ban = 0f;
    /**
     * True from the start of a relay program until the countdown reaches zero. While it is true,
     * switching programs skips the minimum-price check, because the credit then comes from the
     * remaining time.
     */
    public static boolean _sale_active = false;
    /**
     * Program length in milliseconds computed by relay_swap; it is set back to 0 when the sale
     * ends.
     */
    public static int _program_time = 0;
    public static anywheresoftware.b4a.objects.Timer _program_timer = null;
    /**
     * Cash and cashless parts of the credit. relay_swap reports the cash part and clears both
     * together with _gcredit.
     */
    public static int _gcash_credit = 0;
    public static int _gcashless_credit = 0;
    /**
     * One-shot 5 second timer that clears a short message, such as No credit, from the description
     * label.
     */
    public static anywheresoftware.b4a.objects.Timer _description_clear_timer = null;
    /**
     * Handle passed to every prel._write_log call.
     */
    public static anywheresoftware.b4j.objects.SQL _sql1 = null;
    /**
     * Typed references to the other modules; calls such as _prel._write_log go through them to
     * those modules' members.
     */
    public static b4j.example.dateutils _dateutils = null;
    public static b4j.example.cssutils _cssutils = null;
    public static b4j.example.prel_config _prel_config = null;
    public static b4j.example.prel _prel = null;
    public static b4j.example.notes _notes = null;

	/**
	 * Gives callers the class object of this module.
	 */
	public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Hands control to JavaFX, which creates an instance of this class and calls start on its
	 * application thread.
	 */
	public static void main(String[] args) {
		launch(args);
	}
	/**
	 * Runs once on the JavaFX thread. It sets up text rendering, screen density and every module's
	 * globals, wraps the stage as a 600 by 600 form and raises appstart with the command-line
	 * arguments. Any throwable here is printed and ends the process with status 1, so startup does
	 * not go on half-initialized.
	 */
	public void start(Stage stage) {
		try {
			// Turns off LCD subpixel text rendering in JavaFX; it sits at the top so that it is
			// set before any text is drawn.
			System.setProperty("prism.lcdtext", "false");
			FxBA.application = this;
			// Scales layout units by the DPI of the primary screen.
			Common.setDensity(Screen.getPrimary().getDpi());
			Common.LogDebug("Program started.");
			// The globals must exist before appstart, because the AppStart sequence calls
			// Initialize on the timers, maps and port created there; without this call those
			// fields would be null.
			initializeProcessGlobals();
 
			Form f = new Form();
			f.initWithStage(ba, stage, 600, 600);
			// The raw parameters are copied into a String array to match the appstart signature.
			ba.raiseEvent(null, "appstart", f, (String[]) getParameters().getRaw().toArray(new String[0]));
		} catch (Throwable e) {
			BA.printException(e, true);
			System.exit(1);
		}
	}
 
	/**
	 * Starts the AppStart sequence. resume runs it until its first Sleep and then returns to the
	 * event loop, so this method returns long before the screen is built.
	 */
	public static void _appstart(anywheresoftware.b4j.objects.Form _mainwindow,String[] _args) throws Exception{
// parent is null. Every member read through it is static, and Java resolves a static field from
// the declared type without dereferencing the reference.
ResumableSub_AppStart rsub = new ResumableSub_AppStart(null,_mainwindow,_args);
rsub.resume(ba, null);
}
/**
 * AppStart as a state machine: state 0 sets up the form and timers and then sleeps, state 1 builds
 * the screen, and -1 means finished. Each Sleep stores the next state and returns, and the runtime
 * calls resume again once the time is up.
 */
public static class ResumableSub_AppStart extends BA.ResumableSub {
public ResumableSub_AppStart(b4j.example.main parent,anywheresoftware.b4j.objects.Form _mainwindow,String[] _args) {
this.parent = parent;
this._mainwindow = _mainwindow;
this._args = _args;
}
b4j.example.main parent;
anywheresoftware.b4j.objects.Form _mainwindow;
String[] _args;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = -1;
// Keeps the form in a static field so later code can size and show it.
parent._mainform = _mainwindow;
// Sets the global date pattern to year-month-day for any date text formatted afterwards.
DateTime.setDateFormat("yyyy-MM-dd");
parent._config_map.Initialize();
// Together with the next line, this gives a fixed-size window with no title bar or borders.
parent._mainform.setResizable(anywheresoftware.b4a.keywords.Common.False);
parent._mainform.SetFormStyle("UNDECORATED");
// Prepares the port object under the event prefix ser; the port itself is opened in start_gui,
// once main.conf has named it.
parent._ser.Initialize("ser");
parent._mdb_map.Initialize();
// The queue drain starts now, before the port is open. It does nothing while _mdb_map is empty,
// and the first command is queued only at the end of start_gui.
parent._mdb_timer.Initialize(ba,"mdb_timer",(long) (500));
parent._mdb_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The one-second countdown runs from startup. With _program_seconds at 0 and no sale active, a
// tick changes nothing.
parent._program_timer.Initialize(ba,"program_timer",(long) (1000));
parent._program_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Created disabled. Code that shows a short message enables it, and its first tick disables it
// again, which gives a one-shot delay.
parent._description_clear_timer.Initialize(ba,"description_clear_timer",(long) (5000));
parent._description_clear_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent._aser_list.Initialize();
// Loads the designer layout named main into the form's root pane. This must come before start_gui,
// which works on the panel and labels.
parent._mainform.getRootPane().LoadLayout(ba,"main");
parent._mainform.Show();
// Yields for one second so the shown form can appear before the slower configuration work; resume
// then continues in state 1.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (1000));
this.state = 1;
return;
case 1:
this.state = -1;
// start_gui runs its own resumable sequence; this call returns at its first Sleep, and AppStart
// then ends.
_start_gui();
 if (true) break;
            }
        }
    }
}
/**
 * A stream error on the serial link logs the last exception and ends the process with code 104.
 * Each failure path in this class exits with its own code, from 101 to 106.
 */
public static String  _aser_error() throws Exception{
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)));
anywheresoftware.b4a.keywords.Common.ExitApplication2((int) (104));
return "";
}
/**
 * Called for every chunk of bytes from the port. Chunks are decoded as UTF-8 and appended, so a
 * message split across reads is rebuilt before dispatch. For example, chunks ab and c CR LF leave
 * abc CR LF in the buffer; its second-to-last character is CR, so the whole text goes to prel and
 * the buffer empties. A chunk that leaves CR in the last position waits for one more character.
 */
public static String  _aser_newdata(byte[] _data) throws Exception{
// The flag brackets the handling so that mdb_timer_tick does not send while input is being
// processed.
main._serial_busy = anywheresoftware.b4a.keywords.Common.True;
main._aser_string = main._aser_string+main._bc.StringFromBytes(_data,"utf8");
// a message is complete when its second-to-last character is CR
if (main._aser_string.length()>=2 && main._aser_string.charAt(main._aser_string.length()-2)==anywheresoftware.b4a.keywords.Common.Chr((int) (13))) { 
// The whole buffer is passed along with the stream, line ending included. If several messages
// arrived before the check matched, they are all passed together as one text.
_prel._prel_device_messages(main._aser,main._aser_string);
main._aser_string = "";
 };
main._serial_busy = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Called when the port stream closes; it logs the event to prel and the console, then exits with
 * code 105.
 */
public static String  _aser_terminated() throws Exception{
_prel._write_log(main._sql1," serial port died");
anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" serial port died");
anywheresoftware.b4a.keywords.Common.ExitApplication2((int) (105));
return "";
}
/**
 * Click handler for every configured button (prefix btn). It rejects all clicks while a token
 * dispense is pending, finds the button's config name from its id, flashes its colour and branches
 * on <name>_function_name: eject_tokens, relay_swap or relay_single. Any other name is only
 * logged. Each branch checks its config keys and the credit before queuing commands in _mdb_map,
 * and each refusal is logged through prel._write_log and the console.
 */
public static String  _btn_action() throws Exception{
anywheresoftware.b4j.objects.ButtonWrapper _b = null;
anywheresoftware.b4a.objects.B4XViewWrapper _btnvw = null;
String _button_function_name = "";
anywheresoftware.b4a.objects.collections.List _prices_list = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _token_number_list = null;
anywheresoftware.b4a.objects.collections.List _hopper_address_list = null;
double _hopper_mode = 0;
String _relay_command = "";
byte _active_button = (byte) 0;
int[] _relay_times = null;
String _dispense_command = "";
anywheresoftware.b4a.objects.collections.List _address_list = null;
int _a_time = 0;
// Checked first, so that no state changes while a dispense is pending.
if (main._sale_in_progress==anywheresoftware.b4a.keywords.Common.True) { 
_prel._write_log(main._sql1,"sale in progress");
anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" sale in progress");
if (true) return "";
 };
// the button id is its index in buttons_list
_b = new anywheresoftware.b4j.objects.ButtonWrapper();
// Sender is the clicked JavaFX Button; the wrapper gives access to its id.
_b = (anywheresoftware.b4j.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_btnvw = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btnvw = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _b.getObject());
// The flash runs only when <name>_alpha is present and above 0. The background then animates from
// _bg_color to _clk_color and back, each step over 100 ms, with both colours read from the config.
if (_config_map.ContainsKey(BA.ObjectToString(main._buttons_list.Get((int) Double.parseDouble(_b.getId())))+"_alpha") && BA.ObjectToNumber(_config_map.Get(BA.ObjectToString(main._buttons_list.Get((int) Double.parseDouble(_b.getId())))+"_alpha"))>0.0) { 
_btnvw.SetColorAnimated((int) (100),(int) (BA.ObjectToNumber(_config_map.Get(BA.ObjectToString(main._buttons_list.Get((int) Double.parseDouble(_b.getId())))+"_bg_color"))),(int) (BA.ObjectToNumber(_config_map.Get(BA.ObjectToString(main._buttons_list.Get((int) Double.parseDouble(_b.getId())))+"_clk_color"))));
_btnvw.SetColorAnimated((int) (100),(int) (BA.ObjectToNumber(_config_map.Get(BA.ObjectToString(main._buttons_list.Get((int) Double.parseDouble(_b.getId())))+"_clk_color"))),(int) (BA.ObjectToNumber(_config_map.Get(BA.ObjectToString(main._buttons_list.Get((int) Double.parseDouble(_b.getId())))+"_bg_color"))));
 };
// The name selects one of the three branches below; any other value falls through to the final
// return without queuing anything.
_button_function_name = BA.ObjectToString(_config_map.Get(BA.ObjectToString(main._buttons_list.Get((int) Double.parseDouble(_b.getId())))+"_function_name"));
_prel._write_log(main._sql1,_button_function_name);
anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" selected function="+_button_function_name);
// eject_tokens picks a price band from <name>_price and the matching count from
// <name>_token_number, then queues one hopper dispense.
if ((_button_function_name).equals("eject_tokens")) { 
// With zero credit, No credit is shown and the clear timer removes it five seconds later.
if (_gcredit==0) { 
_prel._write_log(main._sql1,"no credit");
anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" no credit");
main._description_label.setText("No credit");
main._description_clear_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
_prices_list = new anywheresoftware.b4a.objects.collections.List();
_token_number_list = new anywheresoftware.b4a.objects.collections.List();
_hopper_address_list = new anywheresoftware.b4a.objects.collections.List();
_hopper_mode = 0;
_prices_list.Initialize();
_token_number_list.Initialize();
_hopper_address_list.Initialize();
// <name>_price is stored as a list. A band exists only where the next price is higher than the
// current one.
_prices_list = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_config_map.Get(BA.ObjectToString(main._buttons_list.Get((int) Double.parseDouble(_b.getId())))+"_price")));
if (_prices_list.getSize()==0) { 
_prel._write_log(main._sql1,"prices not set for this button");
anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" prices not set for this button");
if (true) return "";
 };
// find the price band the credit falls into
{
final int step70 = 1;
// Bands are consecutive pairs, so the loop stops at size-2. Example: prices 10, 20, 50 with credit
// 25 test [10,20) and then [20,50); the second matches, which gives price 20 and the token count
// at index 1. A credit below 10, or of 50 and above, matches no band, and a single price forms no
// pair at all.
final int limit70 = (int) (_prices_list.getSize()-2);
_i = (int) (0) ;
for (;_i <= limit70 ;_i = _i + step70 ) {
if ((_gcredit>=BA.ObjectToNumber(_prices_list.Get(_i))) && (_gcredit<BA.ObjectToNumber(_prices_list.Get((int) (_i+1))))) { 
main._current_sale_price = BA.ObjectToNumber(_prices_list.Get(_i));
// _token_number is a list parallel to _price: index i holds the token count for the band that
// starts at price i.
_token_number_list = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_config_map.Get(BA.ObjectToString(main._buttons_list.Get((int) Double.parseDouble(_b.getId())))+"_token_number")));
if (_token_number_list.getSize()==0) { 
_prel._write_log(main._sql1,"token number not set for this button");
anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" token number not set for this button");
if (true) return "";
 };
main._current_sale_number = BA.ObjectToNumber(_token_number_list.Get(_i));
if (_config_map.ContainsKey(BA.ObjectToString(main._buttons_list.Get((int) Double.parseDouble(_b.getId())))+"_address")==anywheresoftware.b4a.keywords.Common.False) { 
_prel._write_log(main._sql1,"no hopper address defined for this button");
anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" no hopper address defined for this button");
if (true) return "";
 };
// Only the first entry of <name>_address is used, as the hopper address.
_hopper_address_list = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_config_map.Get(BA.ObjectToString(main._buttons_list.Get((int) Double.parseDouble(_b.getId())))+"_address")));
if (_config_map.ContainsKey((Object)("token_auto_hopper_mode"))==anywheresoftware.b4a.keywords.Common.False) { 
_prel._write_log(main._sql1,"no hopper mode defined");
anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" no hopper mode defined");
if (true) return "";
 };
// token_auto_hopper_mode is one global setting shared by every token button.
_hopper_mode = BA.ObjectToNumber(_config_map.Get((Object)("token_auto_hopper_mode")));
// Builds ccthdispense(address,count,mode), each number formatted with no decimals; for example,
// address 3, 2 tokens and mode 1 give ccthdispense(3,2,1).
_dispense_command = "ccthdispense(";
_dispense_command = _dispense_command+anywheresoftware.b4a.keywords.Common.NumberFormat(BA.ObjectToNumber(_hopper_address_list.Get((int) (0))),(int) (1),(int) (0))+",";
_dispense_command = _dispense_command+anywheresoftware.b4a.keywords.Common.NumberFormat(BA.ObjectToNumber(_token_number_list.Get(_i)),(int) (1),(int) (0));
_dispense_command = _dispense_command+",";
_dispense_command = _dispense_command+anywheresoftware.b4a.keywords.Common.NumberFormat(_hopper_mode,(int) (1),(int) (0));
_dispense_command = _dispense_command+")";
// Set before queuing, so any click from here on is rejected at the top of this method.
main._sale_in_progress = anywheresoftware.b4a.keywords.Common.True;
// Queued with a 1000 ms wait before it is written to the port.
main._mdb_map.Put((Object)(_dispense_command),(Object)(1000));
main._description_label.setText(BA.ObjectToString(_config_map.Get(BA.ObjectToString(main._buttons_list.Get((int) Double.parseDouble(_b.getId())))+"_description")));
// Leaves the loop with _i still below size-1, which is how the check after the loop tells a match
// from no match.
if (true) break;
 }
}
};
// No band matched, and the loop ran out with _i at size-1; for a one-price list, _i stays 0, which
// also equals size-1. This path is taken for credit outside every band, above as well as below.
if (_i>=_prices_list.getSize()-1) { 
_prel._write_log(main._sql1,"not enough credit");
anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" not enough credit");
if (true) return "";
 };
if (true) return "";
 }else if((_button_function_name).equals("relay_swap")) { 
if (_config_map.ContainsKey(BA.ObjectToString(main._buttons_list.Get((int) Double.parseDouble(_b.getId())))+"_address")==anywheresoftware.b4a.keywords.Common.False) { 
_prel._write_log(main._sql1,"No address defined for this button");
anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" no address defined for this button");
if (true) return "";
 };
// While a program runs, a switch is refused when fewer than 3 seconds remain; for example, at 2 s
// left the click is logged and ignored.
if ((main._current_program!=255) && (main._program_seconds<3)) { 
_prel._write_log(main._sql1,"no change in the last 3 seconds");
anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" no change in the last 3 seconds");
if (true) return "";
 };
// With nothing running, credit must be non-zero. During a running program the credit is rebuilt
// from the remaining time instead, so this check does not apply.
if (_current_program==255 && _gcredit==0) { 
_prel._write_log(main._sql1,"no credit");
anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" no credit");
main._description_label.setText("No credit");
main._description_clear_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
// The id text, for example 3, is parsed as a number and narrowed to a byte.
_active_button = (byte) (int) Double.parseDouble(_b.getId());
if (_active_button==255) { 
_prel._write_log(main._sql1,"no active button");
anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" no active button");
if (true) return "";
 };
// Clicking the button of the program that is already running does nothing.
if (_active_button==_current_program) { 
_prel._write_log(main._sql1," same program selected");
anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" same program selected");
if (true) return "";
 };
// Eight slots, one per relay. Ids for this function must be 0 to 7, or the write into this array
// below fails.
_relay_times = new int[] {0, 0, 0, 0, 0, 0, 0, 0};
if ((_active_button==Double.parseDouble(_b.getId())) && (_current_program!=Double.parseDouble(_b.getId()))) { 
// Turns the remaining seconds into credit units, using the running program's time together with
// its first price. For example, with _time 60 and a price of 10, _sec_per_ban is 6,
// so 18 s left becomes a credit of 3. The conversion truncates, so partial units are dropped.
if (_current_program!=255) { 
// turn the remaining time of the running program back into credit
_prices_list = new anywheresoftware.b4a.objects.collections.List();
_prices_list.Initialize();
_prices_list = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_config_map.Get(BA.ObjectToString(main._buttons_list.Get(_current_program))+"_price")));
_sec_per_ban = (float) (BA.ObjectToNumber(_config_map.Get(BA.ObjectToString(main._buttons_list.Get(_current_program))+"_time"))/BA.ObjectToNumber(_prices_list.Get((int) (0))));
_gcredit = (int) ((_program_seconds/(double)_sec_per_ban));
 };
// Only a fresh sale compares credit with the chosen button's first price; a switch goes ahead with
// whatever the conversion produced, even if that is below one price.
if (_sale_active==anywheresoftware.b4a.keywords.Common.False) { 
_prices_list = new anywheresoftware.b4a.objects.collections.List();
_prices_list.Initialize();
_prices_list = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_config_map.Get(BA.ObjectToString(main._buttons_list.Get(_active_button))+"_price")));
if (_gcredit<BA.ObjectToNumber(_prices_list.Get((int) (0)))) { 
_prel._write_log(main._sql1,"not enough credit");
anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" not enough credit");
if (true) return "";
 };
 };
_prices_list = new anywheresoftware.b4a.objects.collections.List();
_prices_list.Initialize();
_prices_list = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_config_map.Get(BA.ObjectToString(main._buttons_list.Get(_active_button))+"_price")));
// Seconds per unit for the new button, then the run time. Example: _time 60 and first price 10
// give 6 s per unit; credit 25 then gives _program_seconds 6*25+1 = 151 and _program_time
// 150000+1000 = 151000 ms. Both results include one extra second and are truncated to whole
// numbers.
_sec_per_ban = (float) (BA.ObjectToNumber(_config_map.Get(BA.ObjectToString(main._buttons_list.Get(_active_button))+"_time"))/BA.ObjectToNumber(_prices_list.Get((int) (0))));
_program_time = (int) ((_sec_per_ban*_gcredit*1000));
_program_time = (int) (_program_time+1000);
_program_seconds = (int) ((_sec_per_ban*_gcredit+1));
_prel._write_log(main._sql1,"remaining seconds="+BA.NumberToString(_program_seconds));
anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" remaining seconds="+BA.NumberToString(_program_seconds));
// Stores the chosen relay's time in its own slot.
_relay_times[(int) Double.parseDouble(_b.getId())] = _program_seconds;
// one time value per relay, only the selected one is non-zero
_relay_command = "relayall(1,";
{
// Slot i receives the time when i equals the button id, and 0 otherwise. Example: id 2 with 151 s
// gives relayall(1,0,0,151,0,0,0,0,0).
final int step237 = 1;
final int limit237 = 7;
_i = (int) (0) ;
for (;_i <= limit237 ;_i = _i + step237 ) {
if (_i==Double.parseDouble(_b.getId())) { 
_relay_command = _relay_command+BA.NumberToString(_program_seconds);
 }else {
_relay_command = _relay_command+"0";
 };
if (_i<7) { 
_relay_command = _relay_command+",";
 }else {
_relay_command = _relay_command+")";
 };
 }
};
// The countdown is stopped while the new program command is pending; this method does not
// re-enable it.
_program_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Queued with a 300 ms wait before it is written.
_mdb_map.Put((Object)(_relay_command),(Object)(300));
// Only a fresh sale with cash in the credit adds this command, built from _gcash_credit. It is
// queued after the relay command, so it is written second.
if (_sale_active==anywheresoftware.b4a.keywords.Common.False && _gcash_credit>0) { 
_mdb_map.Put((Object)("csls1cashsale("+BA.NumberToString(_gcash_credit)+",1)"),(Object)(300));
 };
main._description_label.setText(BA.ObjectToString(_config_map.Get(BA.ObjectToString(main._buttons_list.Get(_active_button))+"_description")));
_prel._write_log(main._sql1,BA.ObjectToString(_config_map.Get(BA.ObjectToString(main._buttons_list.Get(_active_button))+"_description")));
anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+BA.ObjectToString(_config_map.Get(BA.ObjectToString(main._buttons_list.Get(_active_button))+"_description")));
// The state changes only after the commands are queued. The button becomes the running program and
// every credit counter drops to 0, since the bought time now lives in _program_seconds.
_sale_active = anywheresoftware.b4a.keywords.Common.True;
_current_program = (int) Double.parseDouble(_b.getId());
_gcredit = (int) (0);
_gcash_credit = (int) (0);
_gcashless_credit = (int) (0);
_program_time = (int) (_program_time+1);
// billdisable and coindisable join the queue behind the relay command. program_timer_tick queues
// billenable and coinenable when the countdown ends.
_mdb_map.Put((Object)("billdisable"),(Object)(300));
_mdb_map.Put((Object)("coindisable"),(Object)(300));
 };
if (true) return "";
 }else if((_button_function_name).equals("relay_single")) { 
if (_config_map.ContainsKey(BA.ObjectToString(main._buttons_list.Get((int) Double.parseDouble(_b.getId())))+"_address")==anywheresoftware.b4a.keywords.Common.False) { 
_prel._write_log(main._sql1,"no address defined for this button");
anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" no address defined for this button");
if (true) return "";
 };
if (_gcredit==0) { 
_prel._write_log(main._sql1,"no credit");
anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" no credit");
main._description_label.setText("No credit");
main._description_clear_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
_active_button = (byte) (int) Double.parseDouble(_b.getId());
if ((_active_button==Double.parseDouble(_b.getId())) && (_current_program!=Double.parseDouble(_b.getId()))) { 
_address_list = new anywheresoftware.b4a.objects.collections.List();
_a_time = (int) (0);
_address_list.Initialize();
// Uses the same seconds-per-unit rule as relay_swap: _time 60, first price 10 and credit 4 give
// 6*4+1 = 25 s.
_prices_list = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_config_map.Get(BA.ObjectToString(main._buttons_list.Get(_active_button))+"_price")));
_sec_per_ban = (float) (BA.ObjectToNumber(_config_map.Get(BA.ObjectToString(main._buttons_list.Get(_active_button))+"_time"))/BA.ObjectToNumber(_prices_list.Get((int) (0))));
_a_time = (int) (_sec_per_ban*_gcredit+1);
_prel._write_log(main._sql1,"remaining seconds="+BA.NumberToString(_a_time));
anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" remaining seconds="+BA.NumberToString(_a_time));
_prices_list.Initialize();
// <name>_address needs two numbers here, and they become the first two arguments; for example,
// address 1,5 with 25 s gives relay(1,5,25).
_address_list = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_config_map.Get(BA.ObjectToString(main._buttons_list.Get(_active_button))+"_address")));
_relay_command = "relay("+anywheresoftware.b4a.keywords.Common.NumberFormat(BA.ObjectToNumber(_address_list.Get((int) (0))),(int) (1),(int) (0))+",";
_relay_command = _relay_command+anywheresoftware.b4a.keywords.Common.NumberFormat(BA.ObjectToNumber(_address_list.Get((int) (1))),(int) (1),(int) (0))+",";
_relay_command = _relay_command+anywheresoftware.b4a.keywords.Common.NumberFormat(_a_time,(int) (1),(int) (0))+")";
// Pauses the countdown while the relay command is pending, as relay_swap does.
_program_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mdb_map.Put((Object)(_relay_command),(Object)(300));
 };
if (true) return "";
 };
return "";
}
/**
 * Tick of the one-shot message timer. It switches itself off first, so the label is cleared once
 * per enable.
 */
public static String  _description_clear_timer_tick() throws Exception{
_description_clear_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_description_label.setText("");
return "";
}
/**
 * Starts one drain step of the command queue; resume returns at its Sleep, and the runtime
 * continues it later.
 */
public static void  _mdb_timer_tick() throws Exception{
ResumableSub_mdb_timer_Tick rsub = new ResumableSub_mdb_timer_Tick(null);
rsub.resume(ba, null);
}
// Sends the first queued MDB command after waiting the delay stored with it.
public static class ResumableSub_mdb_timer_Tick extends BA.ResumableSub {
public ResumableSub_mdb_timer_Tick(b4j.example.main parent) {
this.parent = parent;
}
b4j.example.main parent;
String _ltmp_string = "";

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// When _serial_busy is set, the tick returns at once and leaves the timer on, so the step is tried
// again 500 ms later.
if (parent._serial_busy) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) return ;
 if (true) break;

case 4:
this.state = 5;
// The timer stays off from here until state 8. That stops a second tick from starting a parallel
// step that would send the same first entry while this one sleeps.
parent._mdb_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 5:
this.state = 8;
// An empty queue goes straight to state 8, which re-enables the timer.
if (parent._mdb_map.getSize()>0) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
_ltmp_string = "";
parent._prel._write_log(parent._sql1,"MDB cmd "+BA.ObjectToString(parent._mdb_map.GetKeyAt((int) (0))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" MDB cmd "+BA.ObjectToString(parent._mdb_map.GetKeyAt((int) (0))));
// Waits the delay stored with the first command. For example, sysreset queued with 2000 is written
// about 2 s after this tick. The sub returns here and resumes in state 9.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int)(BA.ObjectToNumber(parent._mdb_map.GetValueAt((int) (0)))));
this.state = 9;
return;
case 9:
this.state = 8;
// The key is written as UTF-8 bytes with nothing appended, then removed so that the next tick
// sends the next entry.
_ltmp_string = BA.ObjectToString(parent._mdb_map.GetKeyAt((int) (0)));
parent._aser.Write(_ltmp_string.getBytes("utf8"));
parent._mdb_map.Remove(parent._mdb_map.GetKeyAt((int) (0)));
 if (true) break;

case 8:
this.state = -1;
// Re-enabled whether or not a command was sent, so the queue is polled again every 500 ms.
parent._mdb_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;
            }
        }
    }
}
/**
 * Runs each module's _process_globals once, in this fixed order. Checked exceptions are rethrown
 * unchecked, so start's catch prints them and exits.
 */
public static void initializeProcessGlobals() {
    if (!processGlobalsRun) {
        processGlobalsRun = true;
        try {
            dateutils._process_globals();
            cssutils._process_globals();
            _process_globals();
            prel_config._process_globals();
            prel._process_globals();
            notes._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
/**
 * Creates fresh objects for the globals and sets their starting values. Several wrappers still
 * need Initialize, which AppStart and start_gui call. _current_program starts at 255, meaning no
 * program.
 */
public static String  _process_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_mainform = new anywheresoftware.b4j.objects.Form();
_ser = new anywheresoftware.b4j.serial.Serial();
_aser = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
_config_map = new anywheresoftware.b4a.objects.collections.Map();
_buttons_list = new anywheresoftware.b4a.objects.collections.List();
_images_list = new anywheresoftware.b4a.objects.collections.List();
_credit_box_label = new anywheresoftware.b4j.objects.LabelWrapper();
_credit_box = new anywheresoftware.b4j.objects.LabelWrapper();
_tmp_list = new anywheresoftware.b4a.objects.collections.List();
_screen_panel = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_img = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
_description_label = new anywheresoftware.b4j.objects.LabelWrapper();
_mdb_timer = new anywheresoftware.b4a.objects.Timer();
_aser_list = new anywheresoftware.b4a.objects.collections.List();
_bc = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
_app_stage = (byte) (0);
_aser_string = "";
_mdb_map = new anywheresoftware.b4a.objects.collections.Map();
_serial_busy = anywheresoftware.b4a.keywords.Common.False;
_gcredit = (int) (0);
_sale_in_progress = anywheresoftware.b4a.keywords.Common.False;
_current_sale_price = 0;
_current_sale_number = 0;
_current_program = (int) (255);
_program_seconds = (int) (0);
_sec_per_ban = (float) (0);
_sale_active = anywheresoftware.b4a.keywords.Common.False;
_program_time = (int) (0);
_program_timer = new anywheresoftware.b4a.objects.Timer();
_gcash_credit = (int) (0);
_gcashless_credit = (int) (0);
_description_clear_timer = new anywheresoftware.b4a.objects.Timer();
_sql1 = new anywheresoftware.b4j.objects.SQL();
return "";
}
/**
 * Runs every second. While time remains, it counts down and shows mm:ss in the credit box with the
 * label blanked. When time has run out and a sale is active, it ends the sale and shows the credit
 * again. With no time left and no sale, a tick does nothing.
 */
public static String  _program_timer_tick() throws Exception{
int _minutes = 0;
int _seconds = 0;
int _decimal_places = 0;
if (_program_seconds>0) { 
// Decrements first, then displays: 125 left becomes 124, shown as 02:04.
_program_seconds = (int) (_program_seconds-1);
_minutes = (int) ((_program_seconds/(double)60));
_seconds = (int) (_program_seconds%60);
_credit_box.setText(anywheresoftware.b4a.keywords.Common.NumberFormat(_minutes,(int) (2),(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(_seconds,(int) (2),(int) (0)));
_credit_box_label.setText("");
 }else if(_sale_active==anywheresoftware.b4a.keywords.Common.True) { 
// Clearing _sale_active below means this end-of-sale branch runs only on the first tick at zero.
_program_time = (int) (0);
_current_program = (int) (255);
_prel._write_log(_sql1,"end of sale");
anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" end of sale");
_sale_active = anywheresoftware.b4a.keywords.Common.False;
_decimal_places = (int) (0);
// decimal_places tells how many trailing digits of _gcredit are fractional; for example, 2 turns
// 150 into 1.50. A value of 0, or any value outside 1 to 3, shows the raw integer.
if (_config_map.ContainsKey((Object)("decimal_places"))) { 
_decimal_places = (int) (BA.ObjectToNumber(_config_map.Get((Object)("decimal_places"))));
 };
_credit_box_label.setText(BA.ObjectToString(_config_map.Get((Object)("credit_box_label_text"))));
_description_label.setText("");
if (_decimal_places==0) { 
_credit_box.setText(BA.NumberToString(_gcredit));
 }else if(_decimal_places==1) { 
_credit_box.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2(_gcredit/(double)10.0,(int) (1),(int) (1),(int) (2),anywheresoftware.b4a.keywords.Common.False));
 }else if(_decimal_places==2) { 
_credit_box.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2(_gcredit/(double)100.0,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False));
 }else if(_decimal_places==3) { 
_credit_box.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2(_gcredit/(double)1000.0,(int) (1),(int) (3),(int) (2),anywheresoftware.b4a.keywords.Common.False));
 }else {
_credit_box.setText(BA.NumberToString(_gcredit));
 };
// Queued with 300 ms each; they pair with the billdisable and coindisable that relay_swap queued
// when the sale began.
_mdb_map.Put((Object)("billenable"),(Object)(300));
_mdb_map.Put((Object)("coinenable"),(Object)(300));
 };
return "";
}
/**
 * Starts the screen-building sequence; it runs until its first Sleep and then continues from the
 * event loop.
 */
public static void  _start_gui() throws Exception{
ResumableSub_start_gui rsub = new ResumableSub_start_gui(null);
rsub.resume(ba, null);
}
// Reads main.conf, builds the screen from it and opens the serial port.
public static class ResumableSub_start_gui extends BA.ResumableSub {
public ResumableSub_start_gui(b4j.example.main parent) {
this.parent = parent;
}
b4j.example.main parent;
/**
 * Reader for main.conf; it stays uninitialized if the file cannot be opened.
 */
File.TextReaderWrapper _fl = null;
int _lnumber_of_nodes = 0;
int _li = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _ltmp_view = null;
String _line = "";
double _lposx = 0;
double _lposy = 0;
double _lsizex = 0;
double _lsizey = 0;
anywheresoftware.b4a.objects.collections.List _ltmp_list = null;
anywheresoftware.b4j.objects.ImageViewWrapper _limg = null;
int _lborder_color = 0;
int _lbackground_color = 0;
double _lborder_width = 0;
double _lborder_corners = 0;
anywheresoftware.b4j.objects.ButtonWrapper _lb = null;
anywheresoftware.b4a.objects.collections.List _lserial_list = null;
String _ltmp_string = "";
boolean _lfound = false;
/**
 * Loop steps and limits are fields rather than locals, so they keep their values while resume
 * returns at a Sleep and is called again.
 */
int step13;
int limit13;
int step220;
int limit220;
int step258;
int limit258;
int step362;
int limit362;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        // The try around the switch turns exceptions into jumps. With catchState 0 they propagate;
        // otherwise the state moves to the handler state and the exception is stored for
        // LastException.
        try {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.Log("*********************************************");
_fl = new File.TextReaderWrapper();
 if (true) break;

case 1:
this.state = 6;
// catchState 5 covers the open in state 3: if main.conf cannot be opened, the run jumps to state
// 5.
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
// main.conf is read from the application directory.
_fl.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"main.conf").getObject());
 if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
// Without main.conf, the process exits with code 106 before any screen element is built.
parent._prel._write_log(parent._sql1,"Missing config file");
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" Missing Config File");
anywheresoftware.b4a.keywords.Common.ExitApplication2((int) (106));
if (true) return ;
 if (true) break;

case 6:
this.state = 7;
this.catchState = 0;
// The node count is taken before configuration and used to strip the nodes that follow the first
// four.
_lnumber_of_nodes = parent._screen_panel.getNumberOfNodes();
 if (true) break;

case 7:
this.state = 14;
if (_lnumber_of_nodes>4) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 13;
step13 = 1;
limit13 = (int) (_lnumber_of_nodes-1);
_li = (int) (0) ;
this.state = 242;
if (true) break;

case 12:
this.state = 243;
// Always index 4: each removal shifts the later nodes down, so the next one moves into that slot.
parent._screen_panel.RemoveNodeAt((int) (4));
 if (true) break;

case 243:
this.state = 242;
_li = _li+step13 ;
 if (true) break;

case 242:
this.state = 13;
if ((step13 > 0 && _li <= limit13) || (step13 < 0 && _li >= limit13)) this.state = 12;
if (true) break;

case 13:
this.state = 14;
 if (true) break;

case 14:
this.state = 15;
// These are cleared right before parsing, so the steps below see only what the parse adds from
// main.conf.
parent._config_map.Initialize();
parent._buttons_list.Initialize();
parent._images_list.Initialize();
_ltmp_view = new anywheresoftware.b4a.objects.B4XViewWrapper();
 if (true) break;

case 15:
this.state = 30;
if (_fl.IsInitialized()) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" ConfigFilePresentOK");
parent._prel._write_log(parent._sql1,"ConfigFilePresentOK");
_line = "";
// Lines are read one at a time until ReadLine returns null at end of file, and each line is passed
// to prel_config._prel_config_file.
_line = _fl.ReadLine();
if (true) break;

case 18:
this.state = 29;
if (_line!= null) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
 if (true) break;

case 21:
this.state = 28;
if (_line!= null) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
this.state = 27;
if (_line== null) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 27;
this.state = 28;
if (true) break;

case 27:
this.state = 21;
parent._prel_config._prel_config_file(_line);
_line = _fl.ReadLine();
 if (true) break;

case 28:
this.state = 29;
 if (true) break;

case 29:
this.state = 30;
 if (true) break;

case 30:
this.state = 31;
// Closed once parsing is done; the reader is not used again.
_fl.Close();
 if (true) break;

case 31:
this.state = 34;
if (parent._config_map.ContainsKey((Object)("screen_width"))) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 34;
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" screen_width="+BA.ObjectToString(parent._config_map.Get((Object)("screen_width"))));
parent._prel._write_log(parent._sql1,"screen_width="+BA.ObjectToString(parent._config_map.Get((Object)("screen_width"))));
// Minimum and maximum width are both set to screen_width, which fixes the width; the height keeps
// its current value.
parent._mainform.SetWindowSizeLimits(BA.ObjectToNumber(parent._config_map.Get((Object)("screen_width"))),parent._mainform.getHeight(),BA.ObjectToNumber(parent._config_map.Get((Object)("screen_width"))),parent._mainform.getHeight());
 if (true) break;

case 34:
this.state = 35;
// A short pause lets the window apply a size limit before the next step reads its width or height
// back.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (50));
this.state = 244;
return;
case 244:
this.state = 35;
 if (true) break;

case 35:
this.state = 38;
if (parent._config_map.ContainsKey((Object)("screen_height"))) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" screen_height="+BA.ObjectToString(parent._config_map.Get((Object)("screen_height"))));
parent._prel._write_log(parent._sql1,"screen_height="+BA.ObjectToString(parent._config_map.Get((Object)("screen_height"))));
// Same for height, fixing it at screen_height, with the width read back from the form.
parent._mainform.SetWindowSizeLimits(parent._mainform.getWidth(),BA.ObjectToNumber(parent._config_map.Get((Object)("screen_height"))),parent._mainform.getWidth(),BA.ObjectToNumber(parent._config_map.Get((Object)("screen_height"))));
 if (true) break;

case 38:
this.state = 39;
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (100));
this.state = 245;
return;
case 245:
this.state = 39;
// The panel is stretched to the final form size after the 100 ms pause.
parent._screen_panel.SetSize(parent._mainform.getWidth(),parent._mainform.getHeight());
 if (true) break;

case 39:
this.state = 42;
if (parent._config_map.ContainsKey((Object)("screen_bg_color"))) { 
this.state = 41;
}if (true) break;

case 41:
this.state = 42;
// Colours are stored as integer values; _colortohex is used only for the log text.
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" screen_bg_color="+parent._prel_config._colortohex((int) (BA.ObjectToNumber(parent._config_map.Get((Object)("screen_bg_color"))))));
parent._prel._write_log(parent._sql1,"screen_bg_color="+parent._prel_config._colortohex((int) (BA.ObjectToNumber(parent._config_map.Get((Object)("screen_bg_color"))))));
// A B4XView wrapper on the panel node gives access to setColor.
_ltmp_view = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (javafx.scene.Node)(parent._screen_panel.getObject()));
_ltmp_view.setColor((int) (BA.ObjectToNumber(parent._config_map.Get((Object)("screen_bg_color")))));
 if (true) break;

case 42:
this.state = 45;
if (parent._config_map.ContainsKey((Object)("screen_fg_color"))) { 
this.state = 44;
}if (true) break;

case 44:
this.state = 45;
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" screen_fg_color="+parent._prel_config._colortohex((int) (BA.ObjectToNumber(parent._config_map.Get((Object)("screen_fg_color"))))));
parent._prel._write_log(parent._sql1,"screen_fg_color="+parent._prel_config._colortohex((int) (BA.ObjectToNumber(parent._config_map.Get((Object)("screen_fg_color"))))));
_ltmp_view = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (javafx.scene.Node)(parent._screen_panel.getObject()));
_ltmp_view.setTextColor((int) (BA.ObjectToNumber(parent._config_map.Get((Object)("screen_fg_color")))));
 if (true) break;

case 45:
this.state = 48;
// working_mode and the token_auto, max_credit, decimal_places and cashless_auto keys are only
// logged in this sequence. decimal_places is read by program_timer_tick, and
// token_auto_hopper_mode by btn_action.
if (parent._config_map.ContainsKey((Object)("working_mode"))) { 
this.state = 47;
}if (true) break;

case 47:
this.state = 48;
parent._prel._write_log(parent._sql1,"working_mode="+BA.ObjectToString(parent._config_map.Get((Object)("working_mode"))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" working_mode="+BA.ObjectToString(parent._config_map.Get((Object)("working_mode"))));
 if (true) break;

case 48:
this.state = 51;
if (parent._config_map.ContainsKey((Object)("token_auto_prices"))) { 
this.state = 50;
}if (true) break;

case 50:
this.state = 51;
parent._prel._write_log(parent._sql1,"token_auto_prices="+BA.ObjectToString(parent._config_map.Get((Object)("token_auto_prices"))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" token_auto_prices="+BA.ObjectToString(parent._config_map.Get((Object)("token_auto_prices"))));
 if (true) break;

case 51:
this.state = 54;
if (parent._config_map.ContainsKey((Object)("token_auto_number"))) { 
this.state = 53;
}if (true) break;

case 53:
this.state = 54;
parent._prel._write_log(parent._sql1,"token_auto_number="+BA.ObjectToString(parent._config_map.Get((Object)("token_auto_number"))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" token_auto_number="+BA.ObjectToString(parent._config_map.Get((Object)("token_auto_number"))));
 if (true) break;

case 54:
this.state = 57;
if (parent._config_map.ContainsKey((Object)("token_auto_hopper_mode"))) { 
this.state = 56;
}if (true) break;

case 56:
this.state = 57;
parent._prel._write_log(parent._sql1,"token_auto_hopper_mode="+BA.ObjectToString(parent._config_map.Get((Object)("token_auto_hopper_mode"))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" token_auto_hopper_mode="+BA.ObjectToString(parent._config_map.Get((Object)("token_auto_hopper_mode"))));
 if (true) break;

case 57:
this.state = 60;
if (parent._config_map.ContainsKey((Object)("token_auto_hopper_address"))) { 
this.state = 59;
}if (true) break;

case 59:
this.state = 60;
parent._prel._write_log(parent._sql1,"token_auto_hopper_address="+BA.ObjectToString(parent._config_map.Get((Object)("token_auto_hopper_address"))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" token_auto_hopper_address="+BA.ObjectToString(parent._config_map.Get((Object)("token_auto_hopper_address"))));
 if (true) break;

case 60:
this.state = 63;
if (parent._config_map.ContainsKey((Object)("max_credit"))) { 
this.state = 62;
}if (true) break;

case 62:
this.state = 63;
parent._prel._write_log(parent._sql1,"max_credit="+BA.ObjectToString(parent._config_map.Get((Object)("max_credit"))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" max_credit="+BA.ObjectToString(parent._config_map.Get((Object)("max_credit"))));
 if (true) break;

case 63:
this.state = 66;
if (parent._config_map.ContainsKey((Object)("decimal_places"))) { 
this.state = 65;
}if (true) break;

case 65:
this.state = 66;
parent._prel._write_log(parent._sql1,"decimal_places="+BA.ObjectToString(parent._config_map.Get((Object)("decimal_places"))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" decimal_places="+BA.ObjectToString(parent._config_map.Get((Object)("decimal_places"))));
 if (true) break;

case 66:
this.state = 69;
if (parent._config_map.ContainsKey((Object)("cashless_auto_value"))) { 
this.state = 68;
}if (true) break;

case 68:
this.state = 69;
parent._prel._write_log(parent._sql1,"cashless_auto_value="+BA.ObjectToString(parent._config_map.Get((Object)("cashless_auto_value"))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" cashless_auto_value="+BA.ObjectToString(parent._config_map.Get((Object)("cashless_auto_value"))));
 if (true) break;

case 69:
this.state = 72;
if (parent._config_map.ContainsKey((Object)("cashless_auto_id"))) { 
this.state = 71;
}if (true) break;

case 71:
this.state = 72;
parent._prel._write_log(parent._sql1,"cashless_auto_id="+BA.ObjectToString(parent._config_map.Get((Object)("cashless_auto_id"))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" cashless_auto_id="+BA.ObjectToString(parent._config_map.Get((Object)("cashless_auto_id"))));
 if (true) break;

case 72:
this.state = 75;
if (parent._config_map.ContainsKey((Object)("credit_box_label_text"))) { 
this.state = 74;
}if (true) break;

case 74:
this.state = 75;
parent._prel._write_log(parent._sql1,"credit_box_label_text="+BA.ObjectToString(parent._config_map.Get((Object)("credit_box_label_text"))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" credit_box_label_text="+BA.ObjectToString(parent._config_map.Get((Object)("credit_box_label_text"))));
// The label text is set now, and program_timer_tick shows it again at the end of each sale.
parent._credit_box_label.setText(BA.ObjectToString(parent._config_map.Get((Object)("credit_box_label_text"))));
 if (true) break;

case 75:
this.state = 78;
if (parent._config_map.ContainsKey((Object)("credit_box_label_position"))) { 
this.state = 77;
}if (true) break;

case 77:
this.state = 78;
parent._prel._write_log(parent._sql1,"credit_box_label_position="+BA.ObjectToString(parent._config_map.Get((Object)("credit_box_label_position"))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" credit_box_label_position="+BA.ObjectToString(parent._config_map.Get((Object)("credit_box_label_position"))));
// A position is a two-entry list: left, then top.
parent._tmp_list.Initialize();
parent._tmp_list = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(parent._config_map.Get((Object)("credit_box_label_position"))));
parent._credit_box_label.setLeft(BA.ObjectToNumber(parent._tmp_list.Get((int) (0))));
parent._credit_box_label.setTop(BA.ObjectToNumber(parent._tmp_list.Get((int) (1))));
 if (true) break;

case 78:
this.state = 81;
if (parent._config_map.ContainsKey((Object)("credit_box_label_size"))) { 
this.state = 80;
}if (true) break;

case 80:
this.state = 81;
parent._prel._write_log(parent._sql1,"credit_box_label_size="+BA.ObjectToString(parent._config_map.Get((Object)("credit_box_label_size"))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" credit_box_label_size="+BA.ObjectToString(parent._config_map.Get((Object)("credit_box_label_size"))));
parent._tmp_list.Initialize();
parent._tmp_list = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(parent._config_map.Get((Object)("credit_box_label_size"))));
// A size is a two-entry list: width, then height.
parent._credit_box_label.SetSize(BA.ObjectToNumber(parent._tmp_list.Get((int) (0))),BA.ObjectToNumber(parent._tmp_list.Get((int) (1))));
 if (true) break;

case 81:
this.state = 84;
if (parent._config_map.ContainsKey((Object)("credit_box_label_font_size"))) { 
this.state = 83;
}if (true) break;

case 83:
this.state = 84;
parent._prel._write_log(parent._sql1,"credit_box_label_font_size="+BA.ObjectToString(parent._config_map.Get((Object)("credit_box_label_font_size"))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" credit_box_label_font_size="+BA.ObjectToString(parent._config_map.Get((Object)("credit_box_label_font_size"))));
parent._credit_box_label.setTextSize(BA.ObjectToNumber(parent._config_map.Get((Object)("credit_box_label_font_size"))));
 if (true) break;

case 84:
this.state = 87;
if (parent._config_map.ContainsKey((Object)("credit_box_label_bg_color"))) { 
this.state = 86;
}if (true) break;

case 86:
this.state = 87;
parent._prel._write_log(parent._sql1,"credit_box_label_bg_color="+BA.ObjectToString(parent._config_map.Get((Object)("credit_box_label_bg_color"))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" credit_box_label_bg_color="+BA.ObjectToString(parent._config_map.Get((Object)("credit_box_label_bg_color"))));
_ltmp_view = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (javafx.scene.Node)(parent._credit_box_label.getObject()));
_ltmp_view.setColor((int) (BA.ObjectToNumber(parent._config_map.Get((Object)("credit_box_label_bg_color")))));
 if (true) break;

case 87:
this.state = 90;
if (parent._config_map.ContainsKey((Object)("credit_box_label_fg_color"))) { 
this.state = 89;
}if (true) break;

case 89:
this.state = 90;
parent._prel._write_log(parent._sql1,"credit_box_label_fg_color="+BA.ObjectToString(parent._config_map.Get((Object)("credit_box_label_fg_color"))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" credit_box_label_fg_color="+BA.ObjectToString(parent._config_map.Get((Object)("credit_box_label_fg_color"))));
_ltmp_view = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (javafx.scene.Node)(parent._credit_box_label.getObject()));
_ltmp_view.setTextColor((int) (BA.ObjectToNumber(parent._config_map.Get((Object)("credit_box_label_fg_color")))));
 if (true) break;

case 90:
this.state = 91;
// The label is made visible whether or not any of its keys was present.
parent._credit_box_label.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 91:
this.state = 100;
if (parent._config_map.ContainsKey((Object)("description_label_text"))) { 
this.state = 93;
}if (true) break;

case 93:
this.state = 94;
parent._prel._write_log(parent._sql1,"description_label_text="+BA.ObjectToString(parent._config_map.Get((Object)("description_label_text"))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" description_label_text="+BA.ObjectToString(parent._config_map.Get((Object)("description_label_text"))));
 if (true) break;

case 94:
this.state = 99;
// The literal none means an empty description label at start.
if ((parent._config_map.Get((Object)("description_label_text"))).equals((Object)("none"))) { 
this.state = 96;
}else {
this.state = 98;
}if (true) break;

case 96:
this.state = 99;
parent._description_label.setText("");
 if (true) break;

case 98:
this.state = 99;
parent._description_label.setText(BA.ObjectToString(parent._config_map.Get((Object)("description_label_text"))));
 if (true) break;

case 99:
this.state = 100;
 if (true) break;

case 100:
this.state = 103;
if (parent._config_map.ContainsKey((Object)("description_label_position"))) { 
this.state = 102;
}if (true) break;

case 102:
this.state = 103;
parent._prel._write_log(parent._sql1,"description_label_position="+BA.ObjectToString(parent._config_map.Get((Object)("description_label_position"))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" description_label_position="+BA.ObjectToString(parent._config_map.Get((Object)("description_label_position"))));
parent._tmp_list.Initialize();
parent._tmp_list = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(parent._config_map.Get((Object)("description_label_position"))));
parent._description_label.setLeft(BA.ObjectToNumber(parent._tmp_list.Get((int) (0))));
parent._description_label.setTop(BA.ObjectToNumber(parent._tmp_list.Get((int) (1))));
 if (true) break;

case 103:
this.state = 106;
if (parent._config_map.ContainsKey((Object)("description_label_size"))) { 
this.state = 105;
}if (true) break;

case 105:
this.state = 106;
parent._prel._write_log(parent._sql1,"description_label_size="+BA.ObjectToString(parent._config_map.Get((Object)("description_label_size"))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" description_label_size="+BA.ObjectToString(parent._config_map.Get((Object)("description_label_size"))));
parent._tmp_list.Initialize();
parent._tmp_list = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(parent._config_map.Get((Object)("description_label_size"))));
parent._description_label.SetSize(BA.ObjectToNumber(parent._tmp_list.Get((int) (0))),BA.ObjectToNumber(parent._tmp_list.Get((int) (1))));
 if (true) break;

case 106:
this.state = 109;
if (parent._config_map.ContainsKey((Object)("description_label_font_size"))) { 
this.state = 108;
}if (true) break;

case 108:
this.state = 109;
parent._prel._write_log(parent._sql1,"description_label_font_size="+BA.ObjectToString(parent._config_map.Get((Object)("description_label_font_size"))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" description_label_font_size="+BA.ObjectToString(parent._config_map.Get((Object)("description_label_font_size"))));
parent._tmp_list.Initialize();
parent._description_label.setTextSize(BA.ObjectToNumber(parent._config_map.Get((Object)("description_label_font_size"))));
 if (true) break;

case 109:
this.state = 112;
if (parent._config_map.ContainsKey((Object)("description_label_bg_color"))) { 
this.state = 111;
}if (true) break;

case 111:
this.state = 112;
parent._prel._write_log(parent._sql1,"description_label_bg_color="+BA.ObjectToString(parent._config_map.Get((Object)("description_label_bg_color"))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" description_label_bg_color="+BA.ObjectToString(parent._config_map.Get((Object)("description_label_bg_color"))));
_ltmp_view = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (javafx.scene.Node)(parent._description_label.getObject()));
_ltmp_view.setColor((int) (BA.ObjectToNumber(parent._config_map.Get((Object)("description_label_bg_color")))));
 if (true) break;

case 112:
this.state = 115;
if (parent._config_map.ContainsKey((Object)("description_label_fg_color"))) { 
this.state = 114;
}if (true) break;

case 114:
this.state = 115;
parent._prel._write_log(parent._sql1,"description_label_fg_color="+BA.ObjectToString(parent._config_map.Get((Object)("description_label_fg_color"))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" description_label_fg_color="+BA.ObjectToString(parent._config_map.Get((Object)("description_label_fg_color"))));
_ltmp_view = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (javafx.scene.Node)(parent._description_label.getObject()));
_ltmp_view.setTextColor((int) (BA.ObjectToNumber(parent._config_map.Get((Object)("description_label_fg_color")))));
 if (true) break;

case 115:
this.state = 116;
parent._description_label.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 116:
this.state = 119;
if (parent._config_map.ContainsKey((Object)("credit_box_text"))) { 
this.state = 118;
}if (true) break;

case 118:
this.state = 119;
parent._prel._write_log(parent._sql1,"credit_box_text="+BA.ObjectToString(parent._config_map.Get((Object)("credit_box_text"))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" credit_box_text="+BA.ObjectToString(parent._config_map.Get((Object)("credit_box_text"))));
// The credit box starts with this configured text; program_timer_tick later overwrites it with the
// countdown or the credit.
parent._credit_box.setText(BA.ObjectToString(parent._config_map.Get((Object)("credit_box_text"))));
 if (true) break;

case 119:
this.state = 122;
if (parent._config_map.ContainsKey((Object)("credit_box_position"))) { 
this.state = 121;
}if (true) break;

case 121:
this.state = 122;
parent._prel._write_log(parent._sql1,"credit_box_position="+BA.ObjectToString(parent._config_map.Get((Object)("credit_box_position"))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" credit_box_position="+BA.ObjectToString(parent._config_map.Get((Object)("credit_box_position"))));
parent._tmp_list.Initialize();
parent._tmp_list = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(parent._config_map.Get((Object)("credit_box_position"))));
parent._credit_box.setLeft(BA.ObjectToNumber(parent._tmp_list.Get((int) (0))));
parent._credit_box.setTop(BA.ObjectToNumber(parent._tmp_list.Get((int) (1))));
 if (true) break;

case 122:
this.state = 125;
if (parent._config_map.ContainsKey((Object)("credit_box_size"))) { 
this.state = 124;
}if (true) break;

case 124:
this.state = 125;
parent._prel._write_log(parent._sql1,"credit_box_size="+BA.ObjectToString(parent._config_map.Get((Object)("credit_box_size"))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" credit_box_size="+BA.ObjectToString(parent._config_map.Get((Object)("credit_box_size"))));
parent._tmp_list.Initialize();
parent._tmp_list = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(parent._config_map.Get((Object)("credit_box_size"))));
parent._credit_box.SetSize(BA.ObjectToNumber(parent._tmp_list.Get((int) (0))),BA.ObjectToNumber(parent._tmp_list.Get((int) (1))));
 if (true) break;

case 125:
this.state = 128;
if (parent._config_map.ContainsKey((Object)("credit_box_font_size"))) { 
this.state = 127;
}if (true) break;

case 127:
this.state = 128;
parent._prel._write_log(parent._sql1,"credit_box_font_size="+BA.ObjectToString(parent._config_map.Get((Object)("credit_box_font_size"))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" credit_box_font_size="+BA.ObjectToString(parent._config_map.Get((Object)("credit_box_font_size"))));
parent._credit_box.setTextSize(BA.ObjectToNumber(parent._config_map.Get((Object)("credit_box_font_size"))));
 if (true) break;

case 128:
this.state = 131;
if (parent._config_map.ContainsKey((Object)("credit_box_bg_color"))) { 
this.state = 130;
}if (true) break;

case 130:
this.state = 131;
parent._prel._write_log(parent._sql1,"credit_box_bg_color="+parent._prel_config._colortohex((int) (BA.ObjectToNumber(parent._config_map.Get((Object)("credit_box_bg_color"))))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" credit_box_bg_color="+parent._prel_config._colortohex((int) (BA.ObjectToNumber(parent._config_map.Get((Object)("credit_box_bg_color"))))));
_ltmp_view = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (javafx.scene.Node)(parent._credit_box.getObject()));
_ltmp_view.setColor((int) (BA.ObjectToNumber(parent._config_map.Get((Object)("credit_box_bg_color")))));
 if (true) break;

case 131:
this.state = 134;
if (parent._config_map.ContainsKey((Object)("credit_box_fg_color"))) { 
this.state = 133;
}if (true) break;

case 133:
this.state = 134;
parent._prel._write_log(parent._sql1,"credit_box_fg_color="+parent._prel_config._colortohex((int) (BA.ObjectToNumber(parent._config_map.Get((Object)("credit_box_fg_color"))))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" credit_box_fg_color="+parent._prel_config._colortohex((int) (BA.ObjectToNumber(parent._config_map.Get((Object)("credit_box_fg_color"))))));
_ltmp_view = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (javafx.scene.Node)(parent._credit_box.getObject()));
_ltmp_view.setTextColor((int) (BA.ObjectToNumber(parent._config_map.Get((Object)("credit_box_fg_color")))));
 if (true) break;

case 134:
this.state = 135;
parent._credit_box.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 135:
this.state = 152;
// Images are built only if main.conf named any.
if (parent._images_list.getSize()>0) { 
this.state = 137;
}if (true) break;

case 137:
this.state = 138;
_lposx = 0;
_lposy = 0;
_lsizex = 0;
_lsizey = 0;
_ltmp_list = new anywheresoftware.b4a.objects.collections.List();
 if (true) break;

case 138:
this.state = 151;
step220 = 1;
limit220 = (int) (parent._images_list.getSize()-1);
_li = (int) (0) ;
this.state = 246;
if (true) break;

case 140:
this.state = 141;
// Each image starts at 0,0 with a 100 by 100 size, unless its _position or _size key says
// otherwise.
_lposx = 0;
_lposy = 0;
_lsizex = 100;
_lsizey = 100;
_ltmp_list.Initialize();
_limg = new anywheresoftware.b4j.objects.ImageViewWrapper();
_limg.Initialize(ba,"");
if (true) break;

case 141:
this.state = 144;
if (parent._config_map.ContainsKey((Object)(BA.ObjectToString(parent._images_list.Get(_li))+"_source"))) { 
this.state = 143;
}if (true) break;

case 143:
this.state = 144;
parent._prel._write_log(parent._sql1,BA.ObjectToString(parent._images_list.Get(_li))+"_source="+BA.ObjectToString(parent._config_map.Get((Object)(BA.ObjectToString(parent._images_list.Get(_li))+"_source"))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" "+BA.ObjectToString(parent._images_list.Get(_li))+"_source="+BA.ObjectToString(parent._config_map.Get((Object)(BA.ObjectToString(parent._images_list.Get(_li))+"_source"))));
// Loads the file into the shared _img. An image entry without _source reuses whatever the previous
// entry loaded.
parent._img.Initialize("",BA.ObjectToString(parent._config_map.Get((Object)(BA.ObjectToString(parent._images_list.Get(_li))+"_source"))));
 if (true) break;

case 144:
this.state = 147;
if (parent._config_map.ContainsKey((Object)(BA.ObjectToString(parent._images_list.Get(_li))+"_position"))) { 
this.state = 146;
}if (true) break;

case 146:
this.state = 147;
parent._prel._write_log(parent._sql1,BA.ObjectToString(parent._images_list.Get(_li))+"_position="+BA.ObjectToString(parent._config_map.Get((Object)(BA.ObjectToString(parent._images_list.Get(_li))+"_position"))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" "+BA.ObjectToString(parent._images_list.Get(_li))+"_position="+BA.ObjectToString(parent._config_map.Get((Object)(BA.ObjectToString(parent._images_list.Get(_li))+"_position"))));
_ltmp_list = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(parent._config_map.Get((Object)(BA.ObjectToString(parent._images_list.Get(_li))+"_position"))));
_lposx = BA.ObjectToNumber(_ltmp_list.Get((int) (0)));
_lposy = BA.ObjectToNumber(_ltmp_list.Get((int) (1)));
 if (true) break;

case 147:
this.state = 150;
if (parent._config_map.ContainsKey((Object)(BA.ObjectToString(parent._images_list.Get(_li))+"_size"))) { 
this.state = 149;
}if (true) break;

case 149:
this.state = 150;
parent._prel._write_log(parent._sql1,BA.ObjectToString(parent._images_list.Get(_li))+"_size="+BA.ObjectToString(parent._config_map.Get((Object)(BA.ObjectToString(parent._images_list.Get(_li))+"_size"))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" "+BA.ObjectToString(parent._images_list.Get(_li))+"_size="+BA.ObjectToString(parent._config_map.Get((Object)(BA.ObjectToString(parent._images_list.Get(_li))+"_size"))));
_ltmp_list = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(parent._config_map.Get((Object)(BA.ObjectToString(parent._images_list.Get(_li))+"_size"))));
_lsizex = BA.ObjectToNumber(_ltmp_list.Get((int) (0)));
_lsizey = BA.ObjectToNumber(_ltmp_list.Get((int) (1)));
 if (true) break;

case 150:
this.state = 247;
_limg.SetImage((javafx.scene.image.Image)(parent._img.getObject()));
_limg.setAlpha(1.0);
_limg.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Later children are drawn above earlier ones in JavaFX, so images appear over the nodes already
// on the panel.
parent._screen_panel.AddNode((javafx.scene.Node)(_limg.getObject()),_lposx,_lposy,_lsizex,_lsizey);
 if (true) break;

case 151:
this.state = 152;
 if (true) break;

case 247:
this.state = 246;
_li = _li+step220 ;
 if (true) break;

case 246:
this.state = 151;
if ((step220 > 0 && _li <= limit220) || (step220 < 0 && _li >= limit220)) this.state = 140;
if (true) break;

case 152:
this.state = 209;
if (parent._buttons_list.getSize()>0) { 
this.state = 154;
}if (true) break;

case 154:
this.state = 155;
_lposx = 0;
_lposy = 0;
_lsizex = 0;
_lsizey = 0;
// Colour, border width and corner values are set here once, not per button, so a button without
// _bg_color, _border or _corners reuses the previous button's value.
_lborder_color = (int) (0);
_lbackground_color = (int) (0);
_lborder_width = 0;
_lborder_corners = 0;
_ltmp_list = new anywheresoftware.b4a.objects.collections.List();
 if (true) break;

case 155:
this.state = 208;
step258 = 1;
limit258 = (int) (parent._buttons_list.getSize()-1);
_li = (int) (0) ;
this.state = 248;
if (true) break;

case 157:
this.state = 158;
// Each button starts at 0,0 with a 100 by 100 size.
_lposx = 0;
_lposy = 0;
_lsizex = 100;
_lsizey = 100;
_ltmp_list.Initialize();
_lb = new anywheresoftware.b4j.objects.ButtonWrapper();
// The event prefix btn routes every click to _btn_action. The id is the loop index as text, which
// _btn_action parses back to find this button's name.
_lb.Initialize(ba,"btn");
_lb.setId(BA.NumberToString(_li));
_ltmp_view = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (javafx.scene.Node)(_lb.getObject()));
 if (true) break;

case 158:
this.state = 161;
if (parent._config_map.ContainsKey((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_text"))) { 
this.state = 160;
}if (true) break;

case 160:
this.state = 161;
parent._prel._write_log(parent._sql1,BA.ObjectToString(parent._buttons_list.Get(_li))+"_text="+BA.ObjectToString(parent._config_map.Get((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_text"))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" "+BA.ObjectToString(parent._buttons_list.Get(_li))+"_text="+BA.ObjectToString(parent._config_map.Get((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_text"))));
_lb.setText(BA.ObjectToString(parent._config_map.Get((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_text"))));
 if (true) break;

case 161:
this.state = 164;
// _description, _clk_color, _function_name, _address, _price, _token_number and _time are only
// logged here; _btn_action reads them at click time.
if (parent._config_map.ContainsKey((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_description"))) { 
this.state = 163;
}if (true) break;

case 163:
this.state = 164;
parent._prel._write_log(parent._sql1,BA.ObjectToString(parent._buttons_list.Get(_li))+"_description="+BA.ObjectToString(parent._config_map.Get((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_description"))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" "+BA.ObjectToString(parent._buttons_list.Get(_li))+"_description="+BA.ObjectToString(parent._config_map.Get((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_description"))));
 if (true) break;

case 164:
this.state = 167;
if (parent._config_map.ContainsKey((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_position"))) { 
this.state = 166;
}if (true) break;

case 166:
this.state = 167;
parent._prel._write_log(parent._sql1,BA.ObjectToString(parent._buttons_list.Get(_li))+"_position="+BA.ObjectToString(parent._config_map.Get((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_position"))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" "+BA.ObjectToString(parent._buttons_list.Get(_li))+"_position="+BA.ObjectToString(parent._config_map.Get((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_position"))));
_ltmp_list.Initialize();
_ltmp_list = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(parent._config_map.Get((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_position"))));
_lposx = BA.ObjectToNumber(_ltmp_list.Get((int) (0)));
_lposy = BA.ObjectToNumber(_ltmp_list.Get((int) (1)));
 if (true) break;

case 167:
this.state = 170;
if (parent._config_map.ContainsKey((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_size"))) { 
this.state = 169;
}if (true) break;

case 169:
this.state = 170;
parent._prel._write_log(parent._sql1,BA.ObjectToString(parent._buttons_list.Get(_li))+"_size="+BA.ObjectToString(parent._config_map.Get((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_size"))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" "+BA.ObjectToString(parent._buttons_list.Get(_li))+"_size="+BA.ObjectToString(parent._config_map.Get((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_size"))));
_ltmp_list.Initialize();
_ltmp_list = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(parent._config_map.Get((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_size"))));
_lsizex = BA.ObjectToNumber(_ltmp_list.Get((int) (0)));
_lsizey = BA.ObjectToNumber(_ltmp_list.Get((int) (1)));
 if (true) break;

case 170:
this.state = 171;
// The button is placed on the panel before its font, colours and alpha are applied.
parent._screen_panel.AddNode((javafx.scene.Node)(_lb.getObject()),_lposx,_lposy,_lsizex,_lsizey);
 if (true) break;

case 171:
this.state = 174;
if (parent._config_map.ContainsKey((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_font_size"))) { 
this.state = 173;
}if (true) break;

case 173:
this.state = 174;
parent._prel._write_log(parent._sql1,BA.ObjectToString(parent._buttons_list.Get(_li))+"_font_size="+BA.ObjectToString(parent._config_map.Get((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_font_size"))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" "+BA.ObjectToString(parent._buttons_list.Get(_li))+"_font_size="+BA.ObjectToString(parent._config_map.Get((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_font_size"))));
_ltmp_view.setTextSize(BA.ObjectToNumber(parent._config_map.Get((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_font_size"))));
 if (true) break;

case 174:
this.state = 177;
if (parent._config_map.ContainsKey((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_bg_color"))) { 
this.state = 176;
}if (true) break;

case 176:
this.state = 177;
parent._prel._write_log(parent._sql1,BA.ObjectToString(parent._buttons_list.Get(_li))+"_bg_color="+parent._prel_config._colortohex((int) (BA.ObjectToNumber(parent._config_map.Get((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_bg_color"))))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" "+BA.ObjectToString(parent._buttons_list.Get(_li))+"_bg_color="+parent._prel_config._colortohex((int) (BA.ObjectToNumber(parent._config_map.Get((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_bg_color"))))));
_lbackground_color = (int) (BA.ObjectToNumber(parent._config_map.Get((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_bg_color"))));
 if (true) break;

case 177:
this.state = 180;
if (parent._config_map.ContainsKey((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_fg_color"))) { 
this.state = 179;
}if (true) break;

case 179:
this.state = 180;
parent._prel._write_log(parent._sql1,BA.ObjectToString(parent._buttons_list.Get(_li))+"_fg_color="+parent._prel_config._colortohex((int) (BA.ObjectToNumber(parent._config_map.Get((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_fg_color"))))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" "+BA.ObjectToString(parent._buttons_list.Get(_li))+"_fg_color="+parent._prel_config._colortohex((int) (BA.ObjectToNumber(parent._config_map.Get((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_fg_color"))))));
_ltmp_view.setTextColor((int) (BA.ObjectToNumber(parent._config_map.Get((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_fg_color")))));
 if (true) break;

case 180:
this.state = 183;
if (parent._config_map.ContainsKey((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_clk_color"))) { 
this.state = 182;
}if (true) break;

case 182:
this.state = 183;
parent._prel._write_log(parent._sql1,BA.ObjectToString(parent._buttons_list.Get(_li))+"_clk_color="+parent._prel_config._colortohex((int) (BA.ObjectToNumber(parent._config_map.Get((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_clk_color"))))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" "+BA.ObjectToString(parent._buttons_list.Get(_li))+"_clk_color="+parent._prel_config._colortohex((int) (BA.ObjectToNumber(parent._config_map.Get((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_clk_color"))))));
 if (true) break;

case 183:
this.state = 186;
if (parent._config_map.ContainsKey((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_alpha"))) { 
this.state = 185;
}if (true) break;

case 185:
this.state = 186;
parent._prel._write_log(parent._sql1,BA.ObjectToString(parent._buttons_list.Get(_li))+"_alpha="+BA.ObjectToString(parent._config_map.Get((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_alpha"))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" "+BA.ObjectToString(parent._buttons_list.Get(_li))+"_alpha="+BA.ObjectToString(parent._config_map.Get((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_alpha"))));
// A value above 0 also turns on the click flash in _btn_action.
_lb.setAlpha(BA.ObjectToNumber(parent._config_map.Get((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_alpha"))));
 if (true) break;

case 186:
this.state = 189;
if (parent._config_map.ContainsKey((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_corners"))) { 
this.state = 188;
}if (true) break;

case 188:
this.state = 189;
parent._prel._write_log(parent._sql1,BA.ObjectToString(parent._buttons_list.Get(_li))+"_corners="+BA.ObjectToString(parent._config_map.Get((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_corners"))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" "+BA.ObjectToString(parent._buttons_list.Get(_li))+"_corners="+BA.ObjectToString(parent._config_map.Get((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_corners"))));
_lborder_corners = BA.ObjectToNumber(parent._config_map.Get((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_corners")));
 if (true) break;

case 189:
this.state = 192;
if (parent._config_map.ContainsKey((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_border"))) { 
this.state = 191;
}if (true) break;

case 191:
this.state = 192;
parent._prel._write_log(parent._sql1,BA.ObjectToString(parent._buttons_list.Get(_li))+"_border="+BA.ObjectToString(parent._config_map.Get((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_border"))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" "+BA.ObjectToString(parent._buttons_list.Get(_li))+"_border="+BA.ObjectToString(parent._config_map.Get((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_border"))));
_lborder_width = BA.ObjectToNumber(parent._config_map.Get((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_border")));
 if (true) break;

case 192:
this.state = 195;
if (parent._config_map.ContainsKey((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_function_name"))) { 
this.state = 194;
}if (true) break;

case 194:
this.state = 195;
parent._prel._write_log(parent._sql1,BA.ObjectToString(parent._buttons_list.Get(_li))+"_function_name="+BA.ObjectToString(parent._config_map.Get((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_function_name"))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" "+BA.ObjectToString(parent._buttons_list.Get(_li))+"_function_name="+BA.ObjectToString(parent._config_map.Get((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_function_name"))));
 if (true) break;

case 195:
this.state = 198;
if (parent._config_map.ContainsKey((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_address"))) { 
this.state = 197;
}if (true) break;

case 197:
this.state = 198;
parent._prel._write_log(parent._sql1,BA.ObjectToString(parent._buttons_list.Get(_li))+"_address="+BA.ObjectToString(parent._config_map.Get((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_address"))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" "+BA.ObjectToString(parent._buttons_list.Get(_li))+"_address="+BA.ObjectToString(parent._config_map.Get((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_address"))));
 if (true) break;

case 198:
this.state = 201;
if (parent._config_map.ContainsKey((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_price"))) { 
this.state = 200;
}if (true) break;

case 200:
this.state = 201;
parent._prel._write_log(parent._sql1,BA.ObjectToString(parent._buttons_list.Get(_li))+"_price="+BA.ObjectToString(parent._config_map.Get((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_price"))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" "+BA.ObjectToString(parent._buttons_list.Get(_li))+"_price="+BA.ObjectToString(parent._config_map.Get((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_price"))));
 if (true) break;

case 201:
this.state = 204;
if (parent._config_map.ContainsKey((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_token_number"))) { 
this.state = 203;
}if (true) break;

case 203:
this.state = 204;
parent._prel._write_log(parent._sql1,BA.ObjectToString(parent._buttons_list.Get(_li))+"_token_number="+BA.ObjectToString(parent._config_map.Get((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_token_number"))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" "+BA.ObjectToString(parent._buttons_list.Get(_li))+"_token_number="+BA.ObjectToString(parent._config_map.Get((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_token_number"))));
 if (true) break;

case 204:
this.state = 207;
if (parent._config_map.ContainsKey((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_time"))) { 
this.state = 206;
}if (true) break;

case 206:
this.state = 207;
parent._prel._write_log(parent._sql1,BA.ObjectToString(parent._buttons_list.Get(_li))+"_time="+BA.ObjectToString(parent._config_map.Get((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_time"))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" "+BA.ObjectToString(parent._buttons_list.Get(_li))+"_time="+BA.ObjectToString(parent._config_map.Get((Object)(BA.ObjectToString(parent._buttons_list.Get(_li))+"_time"))));
 if (true) break;

case 207:
this.state = 249;
// Background, border width and corner radius are applied in one call, after all keys of the button
// have been read.
_ltmp_view.SetColorAndBorder(_lbackground_color,_lborder_width,_lborder_color,_lborder_corners);
 if (true) break;

case 249:
this.state = 248;
_li = _li+step258 ;
 if (true) break;

case 248:
this.state = 208;
if ((step258 > 0 && _li <= limit258) || (step258 < 0 && _li >= limit258)) this.state = 157;
if (true) break;

case 208:
this.state = 209;
 if (true) break;

case 209:
this.state = 241;
// Without a serial_port key, the sequence ends here: no port is opened and nothing is queued for
// sending.
if (parent._config_map.ContainsKey((Object)("serial_port"))) { 
this.state = 211;
}if (true) break;

case 211:
this.state = 212;
parent._prel._write_log(parent._sql1,"serial_port="+BA.ObjectToString(parent._config_map.Get((Object)("serial_port"))));
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" serial_port="+BA.ObjectToString(parent._config_map.Get((Object)("serial_port"))));
// The port object is closed and reinitialized, with half-second pauses, before the list of ports
// is read.
parent._ser.Close();
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (500));
this.state = 250;
return;
case 250:
this.state = 212;
parent._ser.Initialize("ser");
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (500));
this.state = 251;
return;
case 251:
this.state = 212;
_lserial_list = new anywheresoftware.b4a.objects.collections.List();
_lserial_list = parent._ser.ListPorts();
if (true) break;

case 212:
this.state = 228;
// An empty port list exits with code 101.
if (_lserial_list.getSize()>0) { 
this.state = 214;
}else {
this.state = 227;
}if (true) break;

case 214:
this.state = 215;
_ltmp_string = "";
_lfound = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 215:
this.state = 222;
step362 = 1;
limit362 = (int) (_lserial_list.getSize()-1);
_li = (int) (0) ;
this.state = 252;
if (true) break;

case 217:
this.state = 218;
_ltmp_string = BA.ObjectToString(_lserial_list.Get(_li));
if (true) break;

case 218:
this.state = 221;
// The match is by substring, so a configured USB0 matches a listed /dev/ttyUSB0. The first match
// ends the search.
if (_ltmp_string.indexOf(BA.ObjectToString(parent._config_map.Get((Object)("serial_port"))))!=-1) { 
this.state = 220;
}if (true) break;

case 220:
this.state = 221;
_lfound = anywheresoftware.b4a.keywords.Common.True;
this.state = 222;
if (true) break;

case 221:
this.state = 253;
 if (true) break;

case 253:
this.state = 252;
_li = _li+step362 ;
 if (true) break;

case 252:
this.state = 222;
if ((step362 > 0 && _li <= limit362) || (step362 < 0 && _li >= limit362)) this.state = 217;
if (true) break;

case 222:
this.state = 225;
// A port list without a match exits with code 102.
if (_lfound==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 224;
}if (true) break;

case 224:
this.state = 225;
parent._prel._write_log(parent._sql1,"configured serial port is not available");
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" configured serial port is not available");
anywheresoftware.b4a.keywords.Common.ExitApplication2((int) (102));
 if (true) break;

case 225:
this.state = 228;
 if (true) break;

case 227:
this.state = 228;
parent._prel._write_log(parent._sql1,"no available serial port");
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" no available serial port");
anywheresoftware.b4a.keywords.Common.ExitApplication2((int) (101));
 if (true) break;

case 228:
this.state = 229;
parent._prel._write_log(parent._sql1,"opening serial port");
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" opening serial port");
 if (true) break;

case 229:
this.state = 234;
this.catchState = 233;
this.state = 231;
if (true) break;

case 231:
this.state = 234;
this.catchState = 233;
// Opens the port by the configured text as written, not by the listed name it matched, then sets
// 115200 baud, 8 data bits, 1 stop bit and parity 0.
parent._ser.Open(BA.ObjectToString(parent._config_map.Get((Object)("serial_port"))));
parent._ser.SetParams((int) (115200),(int) (8),(int) (1),(int) (0));
 if (true) break;

case 233:
this.state = 234;
this.catchState = 0;
parent._prel._write_log(parent._sql1,"serial port connecting failed");
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+"serial port connecting failed");
// A failure to open the port exits with code 103.
anywheresoftware.b4a.keywords.Common.ExitApplication2((int) (103));
 if (true) break;

case 234:
this.state = 235;
this.catchState = 0;
parent._prel._write_log(parent._sql1,"serial port opened");
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" serial port opened");
parent._prel._write_log(parent._sql1,"assigning serial port streams");
anywheresoftware.b4a.keywords.Common.Log(parent._prel._formated_date_time()+" assigning serial port streams");
 if (true) break;

case 235:
this.state = 240;
this.catchState = 239;
this.state = 237;
if (true) break;

case 237:
this.state = 240;
this.catchState = 239;
// Stream setup errors are only logged; the sequence goes on and still queues the first command.
parent._aser.Initialize(ba,parent._ser.GetInputStream(),parent._ser.GetOutputStream(),"aser");
 if (true) break;

case 239:
this.state = 240;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)));
 if (true) break;

case 240:
this.state = 241;
this.catchState = 0;
// The first command for the port, written by mdb_timer_tick after a 2000 ms wait.
parent._mdb_map.Put((Object)("sysreset"),(Object)(2000));
 if (true) break;

case 241:
this.state = -1;
if (true) break;
    }
}
        catch (Exception e) {
        // catchState 0 means no handler covers the current state, so the exception propagates out
        // of resume.
        if (catchState == 0) 
            throw e;
        else {
            // Otherwise the run jumps to the handler state and keeps the exception for
            // LastException, which state 239 logs.
            state = catchState;
            ba.setLastException(e);
        }
        }
    }
}
}
}
