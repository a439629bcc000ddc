/*
 * Parses a line-oriented settings text into shared application state. _prel_config_file takes one
 * line, finds the first keyword that occurs in it (tested in a fixed order), takes the text after
 * '=' and stores it as a trimmed string, a truncated int, a color int, a list of doubles, or a
 * section name. Results go into main's _config_map, _buttons_list and _images_list, which this
 * class writes but never reads, so the whole map is built by calling the parser once per line. Bad
 * values are reported through prel's logging helpers and Common.Log, and the affected key is then
 * left as it was. _hextocolor and _colortohex convert between hex text and color ints through the
 * shared ByteConverter field _bc, which each of them replaces before use.
 */
package b4j.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

/**
 * Every member is static, so all parsing state, including _bc and the module references, is shared
 * by every caller of the class rather than held per instance.
 */
public class prel_config {
    /**
     * Single instance kept in a static field; none of the methods shown read or change it, since
     * they all work on static state.
     */
    public static prel_config mostCurrent = new prel_config();
    /**
     * Framework object bound to this class by package and class name; the static block registers
     * subs on it and the color catch blocks record their exception on it through setLastException.
     */
    public static BA ba = new FxBA("b4j.example", "b4j.example.prel_config", null);

    static {
        // Loads this class's subs into ba before anything else runs, so the event calls just below
        // and any later lookups by name on ba can find them.
        ba.loadHtSubs(prel_config.class);
        // SHELL and then CREATE are raised only when ba's concrete class name ends in "ShellBA";
        // the CREATE event passes this class's full name and ba itself.
        if (ba.getClass().getName().endsWith("ShellBA")) {
            ba.raiseEvent2(null, true, "SHELL", false);
            ba.raiseEvent2(null, true, "CREATE", true, "b4j.example.prel_config", ba);
        }
    }

    /**
     * Holder for the Common keywords; it stays null here, and the parser calls Common's static
     * members by their full name instead.
     */
    public static anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * Assigned only in _process_globals; nothing else in this class reads it.
     */
    public static anywheresoftware.b4j.objects.JFX _fx = null;
    /**
     * Shared converter; _colortohex and _hextocolor each put a fresh instance here before
     * converting, so no converter state carries from one call to the next.
     */
    public static anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bc = null;
    /**
     * References to the other modules are not assigned anywhere in this class.
     */
    public static b4j.example.dateutils _dateutils = null;
    public static b4j.example.cssutils _cssutils = null;
    /**
     * Supplies the state the parser writes to: _config_map for key/value settings, _buttons_list
     * and _images_list for section names, and _sql1, which goes with every error message to prel.
     */
    public static b4j.example.main _main = null;
    /**
     * Supplies _write_log for recorded errors and _formated_date_time and _formated_date for the
     * timestamps prefixed to Common.Log output.
     */
    public static b4j.example.prel _prel = null;
    public static b4j.example.notes _notes = null;

    /**
     * Returns the Class object rather than an instance, matching the all-static design of the
     * module.
     */
    public static Class<?> getObject() {
        return prel_config.class;
    }

    /**
     * Wraps the color in a one-element int array, turns it into its four bytes and then into hex
     * digits; the result carries no '#' or "0x" prefix, and _hextocolor accepts such bare text,
     * reading the bytes back in the same order.
     */
    public static String _colortohex(int _color) throws Exception {
        // A new converter replaces the shared _bc on each call.
        _bc = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
        return _bc.HexFromBytes(_bc.IntsToBytes(new int[] {_color}));
}
    /**
     * Reads a hex color, with an optional "#" or "0x" prefix and spaces around it ignored, as the
     * first int of the decoded bytes. For example, "#FF102030" gives 0xFF102030, which is -15720400
     * as a signed int. Bad hex throws, and the callers catch it and log "wrong value".
     */
    public static int _hextocolor(String _hex) throws Exception {
        // Trimming first lets " #FF102030 " still pass the prefix tests below; spaces inside the
        // text are not removed and reach HexToBytes as they are.
        _hex = _hex.trim();
        // Starting from the whole trimmed text means a bare "FF102030" with no prefix is accepted
        // as well.
        String _s = _hex;
        _bc = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
        // The prefix tests are case-sensitive and strip at most one prefix, so "0X..." keeps its
        // prefix and "#0x..." loses only the '#'.
        if (_hex.startsWith("#")) { 
            _s = _hex.substring((int) (1));
        }else if(_hex.startsWith("0x")) { 
            _s = _hex.substring((int) (2));
        };
        // Only the first int of the converted array is returned; bytes after the first four can
        // only fill later array entries, which are dropped.
        return _bc.IntsFromBytes(_bc.HexToBytes(_s))[0];
    }

    // Parses one line of the configuration file and stores its value in main.config_map; bad values are logged.
    public static String _prel_config_file(String _line) throws Exception {
        // Every local is declared here and shared by all branches; exactly one branch can run per
        // call, since each matching branch ends in a return.
        anywheresoftware.b4a.objects.collections.List _value_list = null;
        String _s = "";
        int _value = 0;
        double _alpha = 0;
        int _color = 0;
        int _i = 0;
        String _clean_value = "";
        String _text = "";
        String _key = "";
        String _byte_address = "";
        // Positions are kept in byte locals, and the comma positions are also cast through byte,
        // so the index arithmetic below only holds while the '=', ',', '[' or ']' it locates lies
        // within the first 127 characters of the line.
        byte _first_equ_pos = 0;
        byte _last_braket_pos = 0;
        int _first_comma_pos = 0;
        int _next_comma_pos = 0;
        byte _relay_number = 0;
        // Lines shorter than two characters, such as blank lines, end here without any log entry.
        if (_line.length()<2) { 
            if (true) return "";};
        // Only a '#' in the very first column marks a comment; an indented "  # note" is not
        // skipped and goes through keyword matching like any other line.
        if (_line.charAt((int) (0))==BA.ObjectToChar("#")) { 
            if (true) return "";};
        // A fresh list on every call keeps values from the previous line out of this one; several
        // button branches call Initialize again, which still leaves the list empty at that point.
        _value_list = new anywheresoftware.b4a.objects.collections.List();
        _value_list.Initialize();
        _clean_value = "";
        // Every branch tests for its keyword as a substring of the whole lowercased line, value
        // included, and the first branch that matches wins, so "Screen_Width = 800" lands here
        // while the key's spelling case does not matter.
        if (_line.toLowerCase().indexOf("screen_width")!= -1) { 
            _value = 0;
            _i = 0;
            // The value starts just past the first '='; for "screen_width = 800" the '=' is at
            // index 13, so the text taken is " 800".
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            if (_first_equ_pos==-1) { 
                _prel._write_log(_main._sql1,"screen_width wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" screen_width wrong value");
                if (true) return "";
            };
            // The value keeps its leading space here; IsNumber is given the trimmed text, and
            // Double.parseDouble ignores surrounding whitespace by itself.
            _clean_value = _line.substring(_first_equ_pos);
            if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                // The int cast truncates toward zero, so " 800.7" is stored as 800.
                _value = (int) (Double.parseDouble(_clean_value));
                _main._config_map.Put((Object)("screen_width"),(Object)(_value));
            }else {
                // This failure only goes to Common.Log, with no timestamp and no prel._write_log
                // record, unlike the same failure for screen_height below.
                anywheresoftware.b4a.keywords.Common.Log("screen_witdh wrong value");
            };
            if (true) return "";
        };
        // Same parse as screen_width: a numeric value is truncated to int and stored under
        // "screen_height".
        if (_line.toLowerCase().indexOf("screen_height")!= -1) { 
            _value = 0;
            _i = 0;
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            if (_first_equ_pos==-1) { 
                _prel._write_log(_main._sql1,"screen_height wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" screen_height wrong value");
                if (true) return "";
            };
            _clean_value = _line.substring(_first_equ_pos);
            if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                _value = (int) (Double.parseDouble(_clean_value));
                _main._config_map.Put((Object)("screen_height"),(Object)(_value));
            }else {
                _prel._write_log(_main._sql1,"screen_height wrong value");
                // Here the printed prefix comes from _formated_date, not _formated_date_time as in
                // most other branches.
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date()+" screen_height wrong value");
            };
            if (true) return "";
        };
        // Color entries pass the raw text after '=' to _hextocolor, which trims it and strips one
        // prefix; "screen_bg_color = #FF000000" stores the int 0xFF000000, which is -16777216.
        if (_line.toLowerCase().indexOf("screen_bg_color")!= -1) { 
            _value = 0;
            _i = 0;
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            _clean_value = _line.substring(_first_equ_pos);
            try {
                _value = _hextocolor(_clean_value);
            } catch (Exception e) {
                // The exception is recorded on ba before the early return; since Put is skipped,
                // any value this key already had in _config_map stays in place.
                ba.setLastException(e);
                _prel._write_log(_main._sql1,"screen_bg_color wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" screen_bg_color wrong value");
                if (true) return "";
            }
;
            // The color is stored as a boxed int, not as the hex text, so readers of the map get a
            // number they can use directly.
            _main._config_map.Put((Object)("screen_bg_color"),(Object)(_value));
            if (true) return "";
        };
        // Same handling as screen_bg_color, stored under "screen_fg_color".
        if (_line.toLowerCase().indexOf("screen_fg_color")!= -1) { 
            _value = 0;
            _i = 0;
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            _clean_value = _line.substring(_first_equ_pos);
            try {
                _value = _hextocolor(_clean_value);
            } catch (Exception e) {
                ba.setLastException(e);
                _prel._write_log(_main._sql1,"screen_fg_color wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" screen_fg_color wrong value");
                if (true) return "";
            }
;
            _main._config_map.Put((Object)("screen_fg_color"),(Object)(_value));
            if (true) return "";
        };
        // The mode value is matched by containment and is case-sensitive, since the value comes
        // from the original line; " token_auto " becomes "token_auto", while "Manual" matches
        // neither choice and is logged.
        if (_line.toLowerCase().indexOf("working_mode")!= -1) { 
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            _clean_value = _line.substring(_first_equ_pos);
            // "token_auto" is tested first, so a value containing both words selects token_auto;
            // the stored value is always one of the two fixed strings, never the raw text.
            if (_clean_value.contains("token_auto")) { 
                _main._config_map.Put((Object)("working_mode"),(Object)("token_auto"));
            }else if(_clean_value.contains("manual")) { 
                _main._config_map.Put((Object)("working_mode"),(Object)("manual"));
            }else {
                _prel._write_log(_main._sql1,"working_mode wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" working_mode wrong value");
                if (true) return "";
            };
            if (true) return "";
        };
        // Reads a comma list of numbers; the first comma is searched from the start of the line,
        // so the key part must contain no comma.
        if (_line.toLowerCase().indexOf("token_auto_prices")!= -1) { 
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            // With no comma the whole value is the single first entry; otherwise the first entry
            // runs from '=' up to that comma.
            _next_comma_pos = (byte) (_line.indexOf(","));
            if (_next_comma_pos==-1) { 
                _clean_value = _line.substring(_first_equ_pos);
            }else {
                _clean_value = _line.substring(_first_equ_pos,_next_comma_pos);
            };
            if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                // Each accepted price is stored as a double, so the list holds doubles even for
                // whole numbers such as "2".
                _value_list.Add((Object)(Double.parseDouble(_clean_value)+1-1));
                // A single price is stored as a one-element list with no closing marker; two or
                // more prices get the marker appended after the last one.
                if (_next_comma_pos==-1) { 
                    _main._config_map.Put((Object)("token_auto_prices"),_value_list.getObject());
                    if (true) return "";
                }else {
                    {
                        // Reads up to 64 further values after the first; for "token_auto_prices =
                        // 1.5, 2, 3" pass one reads " 2" between the commas, pass two finds no
                        // further comma and reads " 3", giving [1.5, 2.0, 3.0, marker].
                        final int step = 1;
                        final int limit = 64;
                        _i = (int) (1) ;
                        for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
                            // Each pass starts one past the previous comma and searches forward
                            // from there for the next one.
                            _first_equ_pos = (byte) (_next_comma_pos+1);
                            _next_comma_pos = (byte) (_line.indexOf(",",_first_equ_pos));
                            // No further comma means this is the last value: on success it is
                            // added together with the marker and the list is stored, and either
                            // way the method returns.
                            if (_next_comma_pos==-1) { 
                                _clean_value = _line.substring(_first_equ_pos);
                                if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                                    _value_list.Add((Object)(Double.parseDouble(_clean_value)+1-1));
                                    // closing marker of the price list
                                    _value_list.Add((Object)(9.99999999E07));
                                    _main._config_map.Put((Object)("token_auto_prices"),_value_list.getObject());
                                }else {
                                    _prel._write_log(_main._sql1,"token_auto_prices wrong value");
                                    anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date()+" token_auto_prices wrong value");
                                };
                                if (true) return "";
                            };
                            // A middle value lies strictly between two commas; empty text such as
                            // the gap in "1,,2" fails IsNumber and is logged.
                            _clean_value = _line.substring(_first_equ_pos,_next_comma_pos);
                            if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                                _value_list.Add((Object)(Double.parseDouble(_clean_value)+1-1));
                            }else {
                                _prel._write_log(_main._sql1,"token_auto_prices wrong value");
                                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" token_auto_prices wrong value");
                                // A bad middle value returns before any Put, so none of the values
                                // already parsed from this line are stored.
                                if (true) return "";
                            };
                        }
                    };
                    // Reached only when all 64 passes found yet another comma; the list then holds
                    // the first 65 values plus the marker, and the rest of the line is not read.
                    _value_list.Add((Object)(9.99999999E07));
                    _main._config_map.Put((Object)("token_auto_prices"),_value_list.getObject());
                };
            }else {
                // A non-numeric first value means nothing is stored for this key.
                _prel._write_log(_main._sql1,"token_auto_prices wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" token_auto_prices wrong value");
            };
            if (true) return "";
        };
        // Same list parse as token_auto_prices, but the closing marker is 0.0; a single value is
        // again stored without any marker.
        if (_line.toLowerCase().indexOf("token_auto_number")!= -1) { 
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            _next_comma_pos = (byte) (_line.indexOf(","));
            if (_next_comma_pos==-1) { 
                _clean_value = _line.substring(_first_equ_pos);
            }else {
                _clean_value = _line.substring(_first_equ_pos,_next_comma_pos);
            };
            if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                // The first number goes in before the loop, so the list order follows the line
                // from left to right.
                _value_list.Add((Object)(Double.parseDouble(_clean_value)+1-1));
                if (_next_comma_pos==-1) { 
                    _main._config_map.Put((Object)("token_auto_number"),_value_list.getObject());
                    if (true) return "";
                }else {
                    {
                        final int step = 1;
                        final int limit = 64;
                        _i = (int) (1) ;
                        for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
                            _first_equ_pos = (byte) (_next_comma_pos+1);
                            _next_comma_pos = (byte) (_line.indexOf(",",_first_equ_pos));
                            // Last value found: add it, add the 0.0 marker and store, or log a
                            // non-numeric last value and store nothing.
                            if (_next_comma_pos==-1) { 
                                _clean_value = _line.substring(_first_equ_pos);
                                if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                                    _value_list.Add((Object)(Double.parseDouble(_clean_value)+1-1));
                                    // closing marker of the number list
                                    _value_list.Add((Object)(0.0));
                                    _main._config_map.Put((Object)("token_auto_number"),_value_list.getObject());
                                }else {
                                    _prel._write_log(_main._sql1,"token_auto_number wrong value");
                                    anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" token_auto_number wrong value");
                                };
                                if (true) return "";
                            };
                            // A middle value between two commas; a failure here ends the call with
                            // nothing stored.
                            _clean_value = _line.substring(_first_equ_pos,_next_comma_pos);
                            if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                                _value_list.Add((Object)(Double.parseDouble(_clean_value)+1-1));
                            }else {
                                _prel._write_log(_main._sql1,"token_auto_number wrong value");
                                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" token_auto_number wrong value");
                                if (true) return "";
                            };
                        }
                    };
                    // Reached only after 64 further values all ended in a comma, so at most 65
                    // numbers plus the 0.0 marker are kept.
                    _value_list.Add((Object)(0.0));
                    _main._config_map.Put((Object)("token_auto_number"),_value_list.getObject());
                };
            }else {
                _prel._write_log(_main._sql1,"token_auto_number wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" token_auto_number wrong value");
            };
            if (true) return "";
        };
        // Mode must be 0, 1 or 2 after truncation; "2.9" is accepted as 2 and "-0.5" truncates to
        // 0 and is accepted as well.
        if (_line.toLowerCase().indexOf("token_auto_hopper_mode")!= -1) { 
            _value = 0;
            _i = 0;
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            _clean_value = _line.substring(_first_equ_pos);
            if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                _value = (int) (Double.parseDouble(_clean_value)+1-1);
                // The range is checked on the truncated int, so out-of-range input is logged and
                // nothing is stored.
                if (_value<0 || _value>2) { 
                    _prel._write_log(_main._sql1,"hopper_mode wrong value");
                    anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" hopper_mode wrong value");
                    if (true) return "";
                };
                _main._config_map.Put((Object)("token_auto_hopper_mode"),(Object)(_value));
            }else {
                _prel._write_log(_main._sql1,"hopper_mode wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" hopper_mode wrong value");
            };
            if (true) return "";
        };
        // The address must be 3 to 6 after truncation; "6.5" becomes 6 and is stored.
        if (_line.toLowerCase().indexOf("token_auto_hopper_address")!= -1) { 
            _value = 0;
            _i = 0;
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            _clean_value = _line.substring(_first_equ_pos);
            if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                _value = (int) (Double.parseDouble(_clean_value)+1-1);
                if (_value<3 || _value>6) { 
                    _prel._write_log(_main._sql1,"hopper_address wrong value");
                    anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" hopper_address wrong value");
                    if (true) return "";
                };
                _main._config_map.Put((Object)("token_auto_hopper_address"),(Object)(_value));
            }else {
                // A non-numeric address is logged with the same "hopper_mode wrong value" text as
                // the mode branch.
                _prel._write_log(_main._sql1,"hopper_mode wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" hopper_mode wrong value");
            };
            if (true) return "";
        };
        // Any numeric value is accepted with no range check and truncated to int, so "250.75"
        // stores 250.
        if (_line.toLowerCase().indexOf("max_credit")!= -1) { 
            _value = 0;
            _i = 0;
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            _clean_value = _line.substring(_first_equ_pos);
            if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                _value = (int) (Double.parseDouble(_clean_value)+1-1);
                _main._config_map.Put((Object)("max_credit"),(Object)(_value));
            }else {
                _prel._write_log(_main._sql1,"max_credit wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" max_credit wrong value");
            };
            if (true) return "";
        };
        // Also truncated with no range check; "2" stores 2, and "-1" would be stored as -1.
        if (_line.toLowerCase().indexOf("decimal_places")!= -1) { 
            _value = 0;
            _i = 0;
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            _clean_value = _line.substring(_first_equ_pos);
            if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                _value = (int) (Double.parseDouble(_clean_value)+1-1);
                _main._config_map.Put((Object)("decimal_places"),(Object)(_value));
            }else {
                _prel._write_log(_main._sql1,"decimal_places wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" decimal_places wrong value");
            };
            if (true) return "";
        };
        // Same integer parse with no range check, stored under "cashless_auto_value".
        if (_line.toLowerCase().indexOf("cashless_auto_value")!= -1) { 
            _value = 0;
            _i = 0;
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            _clean_value = _line.substring(_first_equ_pos);
            if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                _value = (int) (Double.parseDouble(_clean_value)+1-1);
                _main._config_map.Put((Object)("cashless_auto_value"),(Object)(_value));
            }else {
                _prel._write_log(_main._sql1,"cashless_auto_value wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" cashless_auto_value wrong value");
            };
            if (true) return "";
        };
        // The ID must be 0 to 255 after truncation, the range of one unsigned byte; "255.9" is
        // accepted as 255, while "256" is logged and not stored.
        if (_line.toLowerCase().indexOf("cashless_auto_id")!= -1) { 
            _value = 0;
            _i = 0;
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            _clean_value = _line.substring(_first_equ_pos);
            if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                _value = (int) (Double.parseDouble(_clean_value)+1-1);
                if (_value<0 || _value>255) { 
                    _prel._write_log(_main._sql1,"cashless_auto_id wrong value");
                    anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" cashless_auto_id wrong value");
                    if (true) return "";
                };
                _main._config_map.Put((Object)("cashless_auto_id"),(Object)(_value));
            }else {
                _prel._write_log(_main._sql1,"cashless_auto_id wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" cashless_auto_id wrong value");
            };
            if (true) return "";
        };
        // Free text: everything after the first '=' is kept and trimmed, further '=' signs and
        // commas included, so "credit_box_label_text = Credit: 5 = ok" stores "Credit: 5 = ok"; an
        // empty value is stored as an empty string.
        if (_line.toLowerCase().indexOf("credit_box_label_text")!= -1) { 
            _s = "";
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            _s = _line.substring(_first_equ_pos);
            _main._config_map.Put((Object)("credit_box_label_text"),(Object)(_s.trim()));
            if (true) return "";
        };
        // A pair is split at the first comma of the line: X is the text between '=' and that
        // comma, Y is everything after it, so "credit_box_label_position = 10, 20" stores [10.0,
        // 20.0].
        if (_line.toLowerCase().indexOf("credit_box_label_position")!= -1) { 
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            _first_comma_pos = (byte) (_line.indexOf(","));
            if (_first_comma_pos==-1) { 
                _prel._write_log(_main._sql1,"credit_box_label_position X wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" credit_box_label_position X wrong value");
                if (true) return "";
            };
            // If the line has no '=', the start index falls to 0 and X would include the key text,
            // which then fails IsNumber and is logged.
            _clean_value = _line.substring(_first_equ_pos,_first_comma_pos);
            if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                _value_list.Add((Object)(Double.parseDouble(_clean_value)+1-1));
            }else {
                _prel._write_log(_main._sql1,"credit_box_label_position X wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" credit_box_label_position X wrong value");
                if (true) return "";
            };
            // Y runs to the end of the line, so a third number such as "10, 20, 30" makes Y " 20,
            // 30", which fails IsNumber and is logged.
            _clean_value = _line.substring((byte) (_first_comma_pos+1));
            if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                _value_list.Add((Object)(Double.parseDouble(_clean_value)+1-1));
            }else {
                _prel._write_log(_main._sql1,"credit_box_label_position Y wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" credit_box_label_position Y wrong value");
                if (true) return "";
            };
            // The two-element list is stored only after both numbers have passed; a failure on Y
            // leaves the key as it was.
            _main._config_map.Put((Object)("credit_box_label_position"),_value_list.getObject());
            if (true) return "";
        };
        // Same pair parse as the label position, stored as [width, height].
        if (_line.toLowerCase().indexOf("credit_box_label_size")!= -1) { 
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            _first_comma_pos = (byte) (_line.indexOf(","));
            if (_first_comma_pos==-1) { 
                _prel._write_log(_main._sql1,"credit_box_label_size width wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" credit_box_label_size width wrong value");
                if (true) return "";
            };
            _clean_value = _line.substring(_first_equ_pos,_first_comma_pos);
            if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                _value_list.Add((Object)(Double.parseDouble(_clean_value)+1-1));
            }else {
                _prel._write_log(_main._sql1,"credit_box_label_size width wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" credit_box_label_size width wrong value");
                if (true) return "";
            };
            _clean_value = _line.substring((byte) (_first_comma_pos+1));
            if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                _value_list.Add((Object)(Double.parseDouble(_clean_value)+1-1));
            }else {
                _prel._write_log(_main._sql1,"credit_box_label_size height wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" credit_box_label_size height wrong value");
                if (true) return "";
            };
            _main._config_map.Put((Object)("credit_box_label_size"),_value_list.getObject());
            if (true) return "";
        };
        // Font size is truncated to int, so "18.5" stores 18; a value that is not a number is
        // logged and the key is left as it was.
        if (_line.toLowerCase().indexOf("credit_box_label_font_size")!= -1) { 
            _value = 0;
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            if (_first_equ_pos==-1) { 
                _prel._write_log(_main._sql1,"credit_box_label_font_size syntax error");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" credit_box_label_font_size syntax error");
            }else {
                _clean_value = _line.substring(_first_equ_pos);
            };
            if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                _value = (int) (Double.parseDouble(_clean_value)+1-1);
                _main._config_map.Put((Object)("credit_box_label_font_size"),(Object)(_value));
            }else {
                _prel._write_log(_main._sql1,"credit_box_label_font_size wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" credit_box_label_font_size wrong value");
            };
            if (true) return "";
        };
        // The empty check catches only an '=' that ends the line; a value of only spaces passes it
        // and is left for _hextocolor to reject, which is logged as "wrong value1".
        if (_line.toLowerCase().indexOf("credit_box_label_bg_color")!= -1) { 
            _color = 0;
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            if (_first_equ_pos==-1) { 
                _prel._write_log(_main._sql1,"credit_box_label_bg_color wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" credit_box_label_bg_color wrong value");
                if (true) return "";
            };
            _clean_value = _line.substring(_first_equ_pos);
            if (_clean_value.length()==0) { 
                _prel._write_log(_main._sql1,"lcredit_box_label_bg_color no value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" lcredit_box_label_bg_color no value");
                if (true) return "";
            };
            try {
                // Parse errors from _hextocolor are caught here, so a bad color never ends the
                // call with an exception.
                _color = _hextocolor(_clean_value);
            } catch (Exception e) {
                ba.setLastException(e);
                _prel._write_log(_main._sql1,"credit_box_label_bg_color wrong value1");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" credit_box_label_bg_color wrong value1");
                if (true) return "";
            }
;
            _main._config_map.Put((Object)("credit_box_label_bg_color"),(Object)(_color));
            if (true) return "";
        };
        // Same color handling as the label background, stored under "credit_box_label_fg_color".
        if (_line.toLowerCase().indexOf("credit_box_label_fg_color")!= -1) { 
            _color = 0;
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            if (_first_equ_pos==-1) { 
                _prel._write_log(_main._sql1,"credit_box_label_fg_color wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" credit_box_label_fg_color wrong value");
                if (true) return "";
            };
            _clean_value = _line.substring(_first_equ_pos);
            if (_clean_value.length()==0) { 
                _prel._write_log(_main._sql1,"lcredit_box_label_fg_color no value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" lcredit_box_label_fg_color no value");
                if (true) return "";
            };
            try {
                _color = _hextocolor(_clean_value);
            } catch (Exception e) {
                ba.setLastException(e);
                _prel._write_log(_main._sql1,"credit_box_label_fg_color wrong value1");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" credit_box_label_fg_color wrong value1");
                if (true) return "";
            }
;
            _main._config_map.Put((Object)("credit_box_label_fg_color"),(Object)(_color));
            if (true) return "";
        };
        // Free text, trimmed, with every character after the first '=' kept; this branch is tried
        // after all the credit_box_label branches above.
        if (_line.toLowerCase().indexOf("description_label_text")!= -1) { 
            _s = "";
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            _s = _line.substring(_first_equ_pos);
            _main._config_map.Put((Object)("description_label_text"),(Object)(_s.trim()));
            if (true) return "";
        };
        // Pair parse at the first comma, stored as [X, Y] under "description_label_position".
        if (_line.toLowerCase().indexOf("description_label_position")!= -1) { 
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            _first_comma_pos = (byte) (_line.indexOf(","));
            if (_first_comma_pos==-1) { 
                _prel._write_log(_main._sql1,"description_label_position X wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" description_label_position X wrong value");
                if (true) return "";
            };
            _clean_value = _line.substring(_first_equ_pos,_first_comma_pos);
            if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                _value_list.Add((Object)(Double.parseDouble(_clean_value)+1-1));
            }else {
                _prel._write_log(_main._sql1,"description_label_position X wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" description_label_position X wrong value");
                if (true) return "";
            };
            _clean_value = _line.substring((byte) (_first_comma_pos+1));
            if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                _value_list.Add((Object)(Double.parseDouble(_clean_value)+1-1));
            }else {
                _prel._write_log(_main._sql1,"description_label_position Y wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" description_label_position Y wrong value");
                if (true) return "";
            };
            _main._config_map.Put((Object)("description_label_position"),_value_list.getObject());
            if (true) return "";
        };
        // Pair parse at the first comma, stored as [width, height]; both numbers must pass before
        // the list is stored.
        if (_line.toLowerCase().indexOf("description_label_size")!= -1) { 
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            _first_comma_pos = (byte) (_line.indexOf(","));
            if (_first_comma_pos==-1) { 
                _prel._write_log(_main._sql1,"descritption_label_size width wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" descritption_label_size width wrong value");
                if (true) return "";
            };
            _clean_value = _line.substring(_first_equ_pos,_first_comma_pos);
            if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                _value_list.Add((Object)(Double.parseDouble(_clean_value)+1-1));
            }else {
                _prel._write_log(_main._sql1,"description_label_size width wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" description_label_size width wrong value");
                if (true) return "";
            };
            _clean_value = _line.substring((byte) (_first_comma_pos+1));
            if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                _value_list.Add((Object)(Double.parseDouble(_clean_value)+1-1));
            }else {
                _prel._write_log(_main._sql1,"description_label_size height wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" description_label_size height wrong value");
                if (true) return "";
            };
            _main._config_map.Put((Object)("description_label_size"),_value_list.getObject());
            if (true) return "";
        };
        // Truncated int with no range check, stored under "description_label_font_size".
        if (_line.toLowerCase().indexOf("description_label_font_size")!= -1) { 
            _value = 0;
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            if (_first_equ_pos==-1) { 
                _prel._write_log(_main._sql1,"description_label_font_size syntax error");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" description_label_font_size syntax error");
            }else {
                _clean_value = _line.substring(_first_equ_pos);
            };
            if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                _value = (int) (Double.parseDouble(_clean_value)+1-1);
                _main._config_map.Put((Object)("description_label_font_size"),(Object)(_value));
            }else {
                _prel._write_log(_main._sql1,"description_label_font_size wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" description_label_font_size wrong value");
            };
            if (true) return "";
        };
        // The raw text after '=' must not be empty; otherwise _hextocolor decides whether it is a
        // valid color.
        if (_line.toLowerCase().indexOf("description_label_bg_color")!= -1) { 
            _color = 0;
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            if (_first_equ_pos==-1) { 
                _prel._write_log(_main._sql1,"description_label_bg_color wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" description_label_bg_color wrong value");
                if (true) return "";
            };
            _clean_value = _line.substring(_first_equ_pos);
            if (_clean_value.length()==0) { 
                _prel._write_log(_main._sql1,"description_label_bg_color no value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" description_label_bg_color no value");
                if (true) return "";
            };
            try {
                _color = _hextocolor(_clean_value);
            } catch (Exception e) {
                ba.setLastException(e);
                _prel._write_log(_main._sql1,"description_label_bg_color wrong value1");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" description_label_bg_color wrong value1");
                if (true) return "";
            }
;
            _main._config_map.Put((Object)("description_label_bg_color"),(Object)(_color));
            if (true) return "";
        };
        // Same color handling, stored under "description_label_fg_color".
        if (_line.toLowerCase().indexOf("description_label_fg_color")!= -1) { 
            _color = 0;
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            if (_first_equ_pos==-1) { 
                _prel._write_log(_main._sql1,"description_label_fg_color wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" description_label_fg_color wrong value");
                if (true) return "";
            };
            _clean_value = _line.substring(_first_equ_pos);
            if (_clean_value.length()==0) { 
                _prel._write_log(_main._sql1,"description_label_fg_color no value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" description_label_fg_color no value");
                if (true) return "";
            };
            try {
                _color = _hextocolor(_clean_value);
            } catch (Exception e) {
                ba.setLastException(e);
                _prel._write_log(_main._sql1,"description_label_fg_color wrong value1");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+"description_label_fg_color wrong value1");
                if (true) return "";
            }
;
            _main._config_map.Put((Object)("description_label_fg_color"),(Object)(_color));
            if (true) return "";
        };
        // Free text stored under "credit_box_text"; the label keys above contain "label_" in the
        // middle, so they never reach this branch.
        if (_line.toLowerCase().indexOf("credit_box_text")!= -1) { 
            _s = "";
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            _s = _line.substring(_first_equ_pos);
            _main._config_map.Put((Object)("credit_box_text"),(Object)(_s.trim()));
            if (true) return "";
        };
        // Pair parse at the first comma, stored as [X, Y].
        if (_line.toLowerCase().indexOf("credit_box_position")!= -1) { 
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            _first_comma_pos = (byte) (_line.indexOf(","));
            if (_first_comma_pos==-1) { 
                _prel._write_log(_main._sql1,"credit_box_position X wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" credit_box_position X wrong value");
                if (true) return "";
            };
            _clean_value = _line.substring(_first_equ_pos,_first_comma_pos);
            if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                _value_list.Add((Object)(Double.parseDouble(_clean_value)+1-1));
            }else {
                _prel._write_log(_main._sql1,"credit_box_position X wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" credit_box_position X wrong value");
                if (true) return "";
            };
            _clean_value = _line.substring((byte) (_first_comma_pos+1));
            if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                _value_list.Add((Object)(Double.parseDouble(_clean_value)+1-1));
            }else {
                _prel._write_log(_main._sql1,"credit_box_position Y wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" credit_box_position Y wrong value");
                if (true) return "";
            };
            _main._config_map.Put((Object)("credit_box_position"),_value_list.getObject());
            if (true) return "";
        };
        // Pair parse at the first comma, stored as [width, height].
        if (_line.toLowerCase().indexOf("credit_box_size")!= -1) { 
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            _first_comma_pos = (byte) (_line.indexOf(","));
            if (_first_comma_pos==-1) { 
                _prel._write_log(_main._sql1,"credit_box_size width wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" credit_box_size width wrong value");
                if (true) return "";
            };
            _clean_value = _line.substring(_first_equ_pos,_first_comma_pos);
            if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                _value_list.Add((Object)(Double.parseDouble(_clean_value)+1-1));
            }else {
                _prel._write_log(_main._sql1,"credit_box_size width wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" credit_box_size width wrong value");
                if (true) return "";
            };
            _clean_value = _line.substring((byte) (_first_comma_pos+1));
            if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                _value_list.Add((Object)(Double.parseDouble(_clean_value)+1-1));
            }else {
                _prel._write_log(_main._sql1,"credit_box_size height wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" credit_box_size height wrong value");
                if (true) return "";
            };
            _main._config_map.Put((Object)("credit_box_size"),_value_list.getObject());
            if (true) return "";
        };
        // Truncated int, stored under "credit_box_font_size".
        if (_line.toLowerCase().indexOf("credit_box_font_size")!= -1) { 
            _value = 0;
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            if (_first_equ_pos==-1) { 
                _prel._write_log(_main._sql1,"credit_box_font_size syntax error");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" credit_box_font_size syntax error");
            }else {
                _clean_value = _line.substring(_first_equ_pos);
            };
            if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                _value = (int) (Double.parseDouble(_clean_value)+1-1);
                _main._config_map.Put((Object)("credit_box_font_size"),(Object)(_value));
            }else {
                _prel._write_log(_main._sql1,"credit_box_font_size wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" credit_box_font_size wrong value");
            };
            if (true) return "";
        };
        // Color parse; an empty value and a parse failure both return without changing the stored
        // color.
        if (_line.toLowerCase().indexOf("credit_box_bg_color")!= -1) { 
            _color = 0;
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            if (_first_equ_pos==-1) { 
                _prel._write_log(_main._sql1,"credit_box_bg_color wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" credit_box_bg_color wrong value");
                if (true) return "";
            };
            _clean_value = _line.substring(_first_equ_pos);
            if (_clean_value.length()==0) { 
                _prel._write_log(_main._sql1,"lcredit_box_bg_color no value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" lcredit_box_bg_color no value");
                if (true) return "";
            };
            try {
                _color = _hextocolor(_clean_value);
            } catch (Exception e) {
                ba.setLastException(e);
                // This failure only goes to Common.Log, with no timestamp and no prel._write_log
                // record.
                anywheresoftware.b4a.keywords.Common.Log("credit_box_bg_color wrong value1");
                if (true) return "";
            }
;
            _main._config_map.Put((Object)("credit_box_bg_color"),(Object)(_color));
            if (true) return "";
        };
        // Same color handling, stored under "credit_box_fg_color".
        if (_line.toLowerCase().indexOf("credit_box_fg_color")!= -1) { 
            _color = 0;
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            if (_first_equ_pos==-1) { 
                _prel._write_log(_main._sql1,"credit_box_fg_color wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" credit_box_fg_color wrong value");
                if (true) return "";
            };
            _clean_value = _line.substring(_first_equ_pos);
            if (_clean_value.length()==0) { 
                _prel._write_log(_main._sql1,"credit_box_fg_color no value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" credit_box_fg_color no value");
                if (true) return "";
            };
            try {
                _color = _hextocolor(_clean_value);
            } catch (Exception e) {
                ba.setLastException(e);
                _prel._write_log(_main._sql1,"credit_box_fg_color wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" credit_box_fg_color wrong value");
                if (true) return "";
            }
;
            _main._config_map.Put((Object)("credit_box_fg_color"),(Object)(_color));
            if (true) return "";
        };
        // A section header anywhere in the line: the name is the text between the first '[' and
        // the first ']', so "[Button3]" appends "Button3", keeping its original case.
        if (_line.toLowerCase().indexOf("[button")!= -1) { 
            _clean_value = "";
            _first_equ_pos = (byte) (_line.indexOf("[")+1);
            _last_braket_pos = (byte) (_line.indexOf("]"));
            if (_last_braket_pos==-1) { 
                _prel._write_log(_main._sql1,"missing ']' on button definition");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" missing ']' on button definition");
                if (true) return "";
            };
            _clean_value = _line.substring(_first_equ_pos,_last_braket_pos);
            // Names are appended with no duplicate check, so a header repeated in the file appears
            // twice in _buttons_list.
            _main._buttons_list.Add((Object)(_clean_value));
            if (true) return "";
        };
        // Button keys must start in column 0 (lowercase test, so "Button" also works), and the key
        // is taken from the line itself; for "button1_text = Start" the '=' is at 13 and the key
        // is characters 0 to 11, "button1_text", with its original case kept.
        if (_line.toLowerCase().indexOf("button")==0 && _line.toLowerCase().indexOf("_text")!= -1) { 
            _text = "";
            _key = "";
            _first_equ_pos = 0;
            // The cut stops one character before '=', so the format expects exactly one character,
            // normally a space, just before '='.
            _key = _line.substring((int) (0),(byte) (_line.indexOf("=")-1));
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            if (_first_equ_pos==-1) { 
                _prel._write_log(_main._sql1,_key.trim()+" no button text value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key.trim()+" no button text value");
                if (true) return "";
            };
            _text = _line.substring(_first_equ_pos);
            // Because the key comes from the line, a description line whose value contains "_text"
            // still lands under its own key here, with the same trimmed-text handling.
            _main._config_map.Put((Object)(_key.trim()),(Object)(_text.trim()));
            if (true) return "";
        };
        // Free text stored under the line's own key, such as "button1_description".
        if (_line.toLowerCase().indexOf("button")==0 && _line.toLowerCase().indexOf("_description")!= -1) { 
            _text = "";
            _key = "";
            _first_equ_pos = 0;
            _key = _line.substring((int) (0),(byte) (_line.indexOf("=")-1));
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            if (_first_equ_pos==-1) { 
                _prel._write_log(_main._sql1,_key.trim()+" no descripton text value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key.trim()+" no descripton text value");
                if (true) return "";
            };
            _text = _line.substring(_first_equ_pos);
            _main._config_map.Put((Object)(_key.trim()),(Object)(_text.trim()));
            if (true) return "";
        };
        // Pair parse at the first comma stored under the line's key, so "button2_position = 100,
        // 40" stores "button2_position" with [100.0, 40.0].
        if (_line.toLowerCase().indexOf("button")==0 && _line.toLowerCase().indexOf("_position")!= -1) { 
            _text = "";
            _key = "";
            _value_list.Initialize();
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            _key = _line.substring((int) (0),(byte) (_line.indexOf("=")-1));
            _first_comma_pos = (byte) (_line.indexOf(","));
            if (_first_comma_pos==-1) { 
                _prel._write_log(_main._sql1,_key.trim()+" syntax error");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key.trim()+" syntax error");
                if (true) return "";
            };
            _clean_value = _line.substring(_first_equ_pos,_first_comma_pos);
            if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                _value_list.Add((Object)(Double.parseDouble(_clean_value)+1-1));
            }else {
                _prel._write_log(_main._sql1,_key.trim()+" position X wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key.trim()+" position X wrong value");
                if (true) return "";
            };
            _clean_value = _line.substring((byte) (_first_comma_pos+1));
            if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                _value_list.Add((Object)(Double.parseDouble(_clean_value)+1-1));
            }else {
                _prel._write_log(_main._sql1,_key.trim()+" position Y wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key.trim()+" position Y wrong value");
                if (true) return "";
            };
            _main._config_map.Put((Object)(_key.trim()),_value_list.getObject());
            if (true) return "";
        };
        // The "_font_size" exclusion is needed because that text also contains "_size"; without it
        // font size lines would be parsed here as a pair and fail.
        if (_line.toLowerCase().indexOf("button")==0 && _line.toLowerCase().indexOf("_size")!= -1 && _line.toLowerCase().indexOf("_font_size")==-1) { 
            _text = "";
            _key = "";
            _value_list.Initialize();
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            _key = _line.substring((int) (0),(byte) (_line.indexOf("=")-1));
            _first_comma_pos = (byte) (_line.indexOf(","));
            if (_first_comma_pos==-1) { 
                _prel._write_log(_main._sql1,_key.trim()+" syntax error");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key.trim()+" syntax error");
                if (true) return "";
            };
            _clean_value = _line.substring(_first_equ_pos,_first_comma_pos);
            if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                _value_list.Add((Object)(Double.parseDouble(_clean_value)+1-1));
            }else {
                _prel._write_log(_main._sql1,_key.trim()+" width wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key.trim()+" width wrong value");
                if (true) return "";
            };
            _clean_value = _line.substring((byte) (_first_comma_pos+1));
            if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                _value_list.Add((Object)(Double.parseDouble(_clean_value)+1-1));
            }else {
                _prel._write_log(_main._sql1,_key.trim()+" height wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key.trim()+" height wrong value");
                if (true) return "";
            };
            // The pair is stored as [width, height] under the line's own key.
            _main._config_map.Put((Object)(_key.trim()),_value_list.getObject());
            if (true) return "";
        };
        // Truncated int under the line's key; "button1_font_size = 22.4" stores 22.
        if (_line.toLowerCase().indexOf("button")==0 && _line.toLowerCase().indexOf("_font_size")!= -1) { 
            _text = "";
            _key = "";
            _value = 0;
            _value_list.Initialize();
            _key = _line.substring((int) (0),(byte) (_line.indexOf("=")-1));
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            if (_first_equ_pos==-1) { 
                _prel._write_log(_main._sql1,_key.trim()+" syntax error");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key.trim()+" syntax error");
            }else {
                _text = _line.substring(_first_equ_pos);
            };
            if (anywheresoftware.b4a.keywords.Common.IsNumber(_text.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                _value = (int) (Double.parseDouble(_text)+1-1);
                _main._config_map.Put((Object)(_key.trim()),(Object)(_value));
            }else {
                _prel._write_log(_main._sql1,_key.trim()+" wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key.trim()+" wrong value");
            };
            if (true) return "";
        };
        // Hex color under the line's key; an empty value is only printed through Common.Log before
        // returning.
        if (_line.toLowerCase().indexOf("button")==0 && _line.toLowerCase().indexOf("_bg_color")!= -1) { 
            _text = "";
            _key = "";
            _color = 0;
            _key = _line.substring((int) (0),(byte) (_line.indexOf("=")-1));
            _first_equ_pos = 0;
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            if (_first_equ_pos==-1) { 
                _prel._write_log(_main._sql1,_key.trim()+" syntax error");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key.trim()+" syntax error");
                if (true) return "";
            };
            _text = _line.substring(_first_equ_pos);
            if (_text.length()==0) { 
                anywheresoftware.b4a.keywords.Common.Log(_key.trim()+" no value");
                if (true) return "";
            };
            try {
                _color = _hextocolor(_text);
            } catch (Exception e) {
                ba.setLastException(e);
                _prel._write_log(_main._sql1,_key.trim()+" wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key.trim()+" wrong value");
                if (true) return "";
            }
;
            // Stored as a color int, as with the screen and label colors.
            _main._config_map.Put((Object)(_key.trim()),(Object)(_color));
            if (true) return "";
        };
        // Same color parse as the button background, stored under the line's own key.
        if (_line.toLowerCase().indexOf("button")==0 && _line.toLowerCase().indexOf("_fg_color")!= -1) { 
            _text = "";
            _key = "";
            _color = 0;
            _key = _line.substring((int) (0),(byte) (_line.indexOf("=")-1));
            _first_equ_pos = 0;
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            if (_first_equ_pos==-1) { 
                _prel._write_log(_main._sql1,_key.trim()+" wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key.trim()+" wrong value");
                if (true) return "";
            };
            _text = _line.substring(_first_equ_pos);
            if (_text.length()==0) { 
                _prel._write_log(_main._sql1,_key.trim()+" no value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key.trim()+" no value");
                if (true) return "";
            };
            try {
                _color = _hextocolor(_text);
            } catch (Exception e) {
                ba.setLastException(e);
                _prel._write_log(_main._sql1,_key.trim()+" wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key.trim()+" wrong value");
                if (true) return "";
            }
;
            _main._config_map.Put((Object)(_key.trim()),(Object)(_color));
            if (true) return "";
        };
        // Same color parse, stored under the line's key, such as "button1_clk_color".
        if (_line.toLowerCase().indexOf("button")==0 && _line.toLowerCase().indexOf("_clk_color")!= -1) { 
            _text = "";
            _key = "";
            _color = 0;
            _key = _line.substring((int) (0),(byte) (_line.indexOf("=")-1));
            _first_equ_pos = 0;
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            if (_first_equ_pos==-1) { 
                _prel._write_log(_main._sql1,_key.trim()+" wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key.trim()+" wrong value");
                if (true) return "";
            };
            _text = _line.substring(_first_equ_pos);
            if (_text.length()==0) { 
                _prel._write_log(_main._sql1,_key.trim()+" no value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key.trim()+" no value");
                if (true) return "";
            };
            try {
                _color = _hextocolor(_text);
            } catch (Exception e) {
                ba.setLastException(e);
                _prel._write_log(_main._sql1,_key.trim()+" wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key.trim()+" wrong value");
                if (true) return "";
            }
;
            _main._config_map.Put((Object)(_key.trim()),(Object)(_color));
            if (true) return "";
        };
        // Alpha is the one button number kept as a double, with no truncation and no range check,
        // so "0.75" stores 0.75.
        if (_line.toLowerCase().indexOf("button")==0 && _line.toLowerCase().indexOf("_alpha")!= -1) { 
            _text = "";
            _key = "";
            _alpha = 0;
            _value_list.Initialize();
            _key = _line.substring((int) (0),(byte) (_line.indexOf("=")-1));
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            if (_first_equ_pos==-1) { 
                _prel._write_log(_main._sql1,_key.trim()+" syntax error");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key.trim()+" syntax error");
            }else {
                _text = _line.substring(_first_equ_pos);
            };
            if (anywheresoftware.b4a.keywords.Common.IsNumber(_text.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                _alpha = Double.parseDouble(_text)+1-1;
                _main._config_map.Put((Object)(_key.trim()),(Object)(_alpha));
            }else {
                _prel._write_log(_main._sql1,_key.trim()+" wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key.trim()+" wrong value");
            };
            if (true) return "";
        };
        // Truncated int under the line's key, with no range check.
        if (_line.toLowerCase().indexOf("button")==0 && _line.toLowerCase().indexOf("_corners")!= -1) { 
            _text = "";
            _key = "";
            _value = 0;
            _value_list.Initialize();
            _key = _line.substring((int) (0),(byte) (_line.indexOf("=")-1));
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            if (_first_equ_pos==-1) { 
                _prel._write_log(_main._sql1,_key.trim()+" syntax error");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key.trim()+" syntax error");
            }else {
                _text = _line.substring(_first_equ_pos);
            };
            if (anywheresoftware.b4a.keywords.Common.IsNumber(_text.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                _value = (int) (Double.parseDouble(_text)+1-1);
                _main._config_map.Put((Object)(_key.trim()),(Object)(_value));
            }else {
                _prel._write_log(_main._sql1,_key.trim()+" wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key.trim()+" wrong value");
            };
            if (true) return "";
        };
        // Truncated int under the line's key; the substring test also matches any button key
        // containing "_border" whose line reaches this point.
        if (_line.toLowerCase().indexOf("button")==0 && _line.toLowerCase().indexOf("_border")!= -1) { 
            _text = "";
            _key = "";
            _value = 0;
            _value_list.Initialize();
            _key = _line.substring((int) (0),(byte) (_line.indexOf("=")-1));
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            if (_first_equ_pos==-1) { 
                _prel._write_log(_main._sql1,_key.trim()+" syntax error");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key.trim()+" syntax error");
            }else {
                _text = _line.substring(_first_equ_pos);
            };
            if (anywheresoftware.b4a.keywords.Common.IsNumber(_text.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                _value = (int) (Double.parseDouble(_text)+1-1);
                _main._config_map.Put((Object)(_key.trim()),(Object)(_value));
            }else {
                _prel._write_log(_main._sql1,_key.trim()+" wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key.trim()+" wrong value");
            };
            if (true) return "";
        };
        // Free text stored under the line's key, with the value trimmed.
        if (_line.toLowerCase().indexOf("button")==0 && _line.toLowerCase().indexOf("_function_name")!= -1) { 
            _text = "";
            _key = "";
            _key = _line.substring((int) (0),(byte) (_line.indexOf("=")-1));
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            if (_first_equ_pos==-1) { 
                _prel._write_log(_main._sql1,_key+"_function_name syntax error");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key+"_function_name syntax error");
                if (true) return "";
            };
            _text = _line.substring(_first_equ_pos);
            _main._config_map.Put((Object)(_key.trim()),(Object)(_text.trim()));
            if (true) return "";
        };
        // One or two numbers: "button1_address = 3" stores [3.0], and "button1_address = 3, 5"
        // stores [3.0, 5.0] once the relay number passes its check.
        if (_line.toLowerCase().indexOf("button")==0 && _line.toLowerCase().indexOf("_address")!= -1) { 
            _text = "";
            _value_list.Initialize();
            _key = _line.substring((int) (0),(byte) (_line.indexOf("=")-1));
            if (_line.indexOf("=")==-1) { 
                _prel._write_log(_main._sql1,_key.trim()+" syntax error");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key.trim()+" syntax error");
                if (true) return "";
            };
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            _first_comma_pos = (byte) (_line.indexOf(","));
            if (_first_comma_pos==-1) { 
                // Without a comma, the single address is stored as a one-element list with no
                // range check.
                _byte_address = _line.substring(_first_equ_pos);
                if (anywheresoftware.b4a.keywords.Common.IsNumber(_byte_address.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                    _value_list.Add((Object)(Double.parseDouble(_byte_address.trim())+1-1));
                }else {
                    _prel._write_log(_main._sql1,_key.trim()+" wrong address value");
                    anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key.trim()+" wrong address value");
                    if (true) return "";
                };
            }else {
                _clean_value = _line.substring(_first_equ_pos,_first_comma_pos);
                if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                    _value_list.Add((Object)(Double.parseDouble(_clean_value.trim())+1-1));
                }else {
                    _prel._write_log(_main._sql1,_key.trim()+" wrong address value");
                    anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key.trim()+" wrong address value");
                    if (true) return "";
                };
                // second value is the relay number, valid 1..8
                _clean_value = _line.substring((byte) (_first_comma_pos+1));
                if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                    // The relay number is checked after truncation, so "8.9" passes as 8, while
                    // the list below receives the parsed double 8.9 itself.
                    _relay_number = (byte) (int) (Double.parseDouble(_clean_value.trim())+1-1);
                }else {
                    _prel._write_log(_main._sql1,_key.trim()+" wrong relay number");
                    anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key.trim()+" wrong relay number");
                    if (true) return "";
                };
                // Zero, negative values and anything from 9 up are logged and nothing is stored
                // for this key.
                if (_relay_number<=0 || _relay_number>=9) { 
                    _prel._write_log(_main._sql1,_key.trim()+" wrong relay number");
                    anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key.trim()+" wrong relay number");
                    if (true) return "";
                };
                _value_list.Add((Object)(Double.parseDouble(_clean_value.trim())+1-1));
            };
            // The list holds one entry, or two when a relay number was given.
            _main._config_map.Put((Object)(_key.trim()),_value_list.getObject());
            if (true) return "";
        };
        // Price list under the line's key, parsed like token_auto_prices: "button1_price = 2, 3.5"
        // stores [2.0, 3.5, marker], while a single price is stored with no marker.
        if (_line.toLowerCase().indexOf("button")==0 && _line.toLowerCase().indexOf("_price")!= -1) { 
            _text = "";
            _key = "";
            _key = _line.substring((int) (0),(byte) (_line.indexOf("=")-1));
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            _next_comma_pos = (byte) (_line.indexOf(","));
            if (_next_comma_pos==-1) { 
                _clean_value = _line.substring(_first_equ_pos);
            }else {
                _clean_value = _line.substring(_first_equ_pos,_next_comma_pos);
            };
            if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                _value_list.Add((Object)(Double.parseDouble(_clean_value)+1-1));
                if (_next_comma_pos==-1) { 
                    _main._config_map.Put((Object)(_key.trim()),_value_list.getObject());
                    if (true) return "";
                }else {
                    {
                        final int step = 1;
                        final int limit = 64;
                        _i = (int) (1) ;
                        for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
                            // Each pass moves one past the previous comma; up to 64 further values
                            // are read.
                            _first_equ_pos = (byte) (_next_comma_pos+1);
                            _next_comma_pos = (byte) (_line.indexOf(",",_first_equ_pos));
                            if (_next_comma_pos==-1) { 
                                _clean_value = _line.substring(_first_equ_pos);
                                if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                                    _value_list.Add((Object)(Double.parseDouble(_clean_value)+1-1));
                                    // closing marker of the price list
                                    _value_list.Add((Object)(9.99999999E07));
                                    _main._config_map.Put((Object)(_key.trim()),_value_list.getObject());
                                }else {
                                    _prel._write_log(_main._sql1,_key+" wrong value");
                                    anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key+" wrong value");
                                };
                                if (true) return "";
                            };
                            // A non-numeric middle value logs and returns with nothing stored.
                            _clean_value = _line.substring(_first_equ_pos,_next_comma_pos);
                            if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                                _value_list.Add((Object)(Double.parseDouble(_clean_value)+1-1));
                            }else {
                                _prel._write_log(_main._sql1,_key+" wrong value");
                                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key+" wrong value");
                                if (true) return "";
                            };
                        }
                    };
                    // Reached only when all 64 passes found another comma, keeping 65 prices plus
                    // the marker.
                    _value_list.Add((Object)(9.99999999E07));
                    _main._config_map.Put((Object)(_key.trim()),_value_list.getObject());
                };
            }else {
                _prel._write_log(_main._sql1,_key+" wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key+" wrong value");
                if (true) return "";
            };
            if (true) return "";
        };
        // Token number list under the line's key, parsed like the price list but never given a
        // closing marker, whatever its length.
        if (_line.toLowerCase().indexOf("button")==0 && _line.toLowerCase().indexOf("_token_number")!= -1) { 
            _text = "";
            _key = "";
            _value = 0;
            _key = _line.substring((int) (0),(byte) (_line.indexOf("=")-1));
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            _next_comma_pos = (byte) (_line.indexOf(","));
            if (_next_comma_pos==-1) { 
                _clean_value = _line.substring(_first_equ_pos);
            }else {
                _clean_value = _line.substring(_first_equ_pos,_next_comma_pos);
            };
            if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                _value_list.Add((Object)(Double.parseDouble(_clean_value)+1-1));
                if (_next_comma_pos==-1) { 
                    _main._config_map.Put((Object)(_key.trim()),_value_list.getObject());
                    if (true) return "";
                }else {
                    {
                        final int step = 1;
                        final int limit = 64;
                        _i = (int) (1) ;
                        for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
                            _first_equ_pos = (byte) (_next_comma_pos+1);
                            _next_comma_pos = (byte) (_line.indexOf(",",_first_equ_pos));
                            if (_next_comma_pos==-1) { 
                                _clean_value = _line.substring(_first_equ_pos);
                                if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                                    _value_list.Add((Object)(Double.parseDouble(_clean_value)+1-1));
                                    // The finished list is stored without any marker value after
                                    // the last number.
                                    _main._config_map.Put((Object)(_key.trim()),_value_list.getObject());
                                }else {
                                    _prel._write_log(_main._sql1,_key+" wrong value");
                                    anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key+" wrong value");
                                    if (true) return "";
                                };
                                if (true) return "";
                            };
                            _clean_value = _line.substring(_first_equ_pos,_next_comma_pos);
                            if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                                _value_list.Add((Object)(Double.parseDouble(_clean_value)+1-1));
                            }else {
                                _prel._write_log(_main._sql1,_key+" wrong value");
                                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key+" wrong value");
                                if (true) return "";
                            };
                        }
                    };
                    // Reached after 64 passes that each found another comma; the first 65 numbers
                    // are stored and the rest of the line is not read.
                    _main._config_map.Put((Object)(_key.trim()),_value_list.getObject());
                };
            }else {
                _prel._write_log(_main._sql1,_key+" wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key+" wrong value");
                if (true) return "";
            };
            if (true) return "";
        };
        // Truncated int under the line's key; this is the last button branch tried, so button
        // lines matching an earlier pattern never get here.
        if (_line.toLowerCase().indexOf("button")==0 && _line.toLowerCase().indexOf("_time")!= -1) { 
            _text = "";
            _key = "";
            _first_equ_pos = 0;
            _value = 0;
            _value_list.Initialize();
            _key = _line.substring((int) (0),(byte) (_line.indexOf("=")-1));
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            if (_first_equ_pos==-1) { 
                _prel._write_log(_main._sql1,_key.trim()+" syntax error");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key.trim()+" syntax error");
            }else {
                _text = _line.substring(_first_equ_pos);
            };
            if (anywheresoftware.b4a.keywords.Common.IsNumber(_text.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                _value = (int) (Double.parseDouble(_text)+1-1);
                _main._config_map.Put((Object)(_key.trim()),(Object)(_value));
            }else {
                _prel._write_log(_main._sql1,_key.trim()+" wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key.trim()+" wrong value");
            };
            if (true) return "";
        };
        // Image section header: the text between the first '[' and the first ']' is appended to
        // _images_list, with duplicates kept.
        if (_line.toLowerCase().indexOf("[image")!= -1) { 
            _clean_value = "";
            _first_equ_pos = (byte) (_line.indexOf("[")+1);
            _last_braket_pos = (byte) (_line.indexOf("]"));
            if (_last_braket_pos==-1) { 
                _prel._write_log(_main._sql1,"missing ']' on image definition");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" missing ']' on image definition");
                if (true) return "";
            };
            _clean_value = _line.substring(_first_equ_pos,_last_braket_pos);
            _main._images_list.Add((Object)(_clean_value));
            if (true) return "";
        };
        // Free text stored under the line's key, so "image1_source = logo.png" stores
        // "image1_source" with "logo.png".
        if (_line.toLowerCase().indexOf("image")==0 && _line.toLowerCase().indexOf("_source")!= -1) { 
            _text = "";
            _key = "";
            _key = _line.substring((int) (0),(byte) (_line.indexOf("=")-1));
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            if (_first_equ_pos==-1) { 
                _prel._write_log(_main._sql1,_key+" syntax error");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key+" syntax error");
                if (true) return "";
            };
            _text = _line.substring(_first_equ_pos);
            _main._config_map.Put((Object)(_key.trim()),(Object)(_text.trim()));
            if (true) return "";
        };
        // Pair parse at the first comma stored as [X, Y] under the line's key.
        if (_line.toLowerCase().indexOf("image")==0 && _line.toLowerCase().indexOf("_position")!= -1) { 
            _text = "";
            _key = "";
            _value_list.Initialize();
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            _key = _line.substring((int) (0),(byte) (_line.indexOf("=")-1));
            _first_comma_pos = (byte) (_line.indexOf(","));
            if (_first_comma_pos==-1) { 
                _prel._write_log(_main._sql1,_key.trim()+" syntax error");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key.trim()+" syntax error");
                if (true) return "";
            };
            _clean_value = _line.substring(_first_equ_pos,_first_comma_pos);
            if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                _value_list.Add((Object)(Double.parseDouble(_clean_value)+1-1));
            }else {
                _prel._write_log(_main._sql1,_key.trim()+" position X wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key.trim()+" position X wrong value");
                if (true) return "";
            };
            _clean_value = _line.substring((byte) (_first_comma_pos+1));
            if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                _value_list.Add((Object)(Double.parseDouble(_clean_value)+1-1));
            }else {
                _prel._write_log(_main._sql1,_key.trim()+" position Y wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key.trim()+" position Y wrong value");
                if (true) return "";
            };
            _main._config_map.Put((Object)(_key.trim()),_value_list.getObject());
            if (true) return "";
        };
        // Unlike the button size branch there is no "_font_size" exclusion, so every image line
        // containing "_size" is parsed here as [width, height].
        if (_line.toLowerCase().indexOf("image")==0 && _line.toLowerCase().indexOf("_size")!= -1) { 
            _text = "";
            _key = "";
            _value_list.Initialize();
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            _key = _line.substring((int) (0),(byte) (_line.indexOf("=")-1));
            _first_comma_pos = (byte) (_line.indexOf(","));
            if (_first_comma_pos==-1) { 
                _prel._write_log(_main._sql1,_key.trim()+" syntax error");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key.trim()+" syntax error");
                if (true) return "";
            };
            _clean_value = _line.substring(_first_equ_pos,_first_comma_pos);
            if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                _value_list.Add((Object)(Double.parseDouble(_clean_value)+1-1));
            }else {
                _prel._write_log(_main._sql1,_key.trim()+" size X wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key.trim()+" size X wrong value");
                if (true) return "";
            };
            _clean_value = _line.substring((byte) (_first_comma_pos+1));
            if (anywheresoftware.b4a.keywords.Common.IsNumber(_clean_value.trim())==anywheresoftware.b4a.keywords.Common.True) { 
                _value_list.Add((Object)(Double.parseDouble(_clean_value)+1-1));
            }else {
                _prel._write_log(_main._sql1,_key.trim()+" size Y wrong value");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key.trim()+" size Y wrong value");
                if (true) return "";
            };
            _main._config_map.Put((Object)(_key.trim()),_value_list.getObject());
            if (true) return "";
        };
        // The key must start in column 0, so "serial_port = COM3" stores "serial_port" with
        // "COM3"; an indented line is ignored.
        if (_line.toLowerCase().indexOf("serial_port")==0) { 
            _text = "";
            _key = "";
            _key = _line.substring((int) (0),(byte) (_line.indexOf("=")-1));
            _first_equ_pos = (byte) (_line.indexOf("=")+1);
            if (_first_equ_pos==-1) { 
                _prel._write_log(_main._sql1,_key+" syntax error");
                anywheresoftware.b4a.keywords.Common.Log(_prel._formated_date_time()+" "+_key+" syntax error");
                if (true) return "";
            };
            _text = _line.substring(_first_equ_pos);
            _main._config_map.Put((Object)(_key.trim()),(Object)(_text.trim()));
            if (true) return "";
        };
        // A line that matches no keyword is dropped silently; every path of the method returns an
        // empty string, and results only reach main's map and lists.
        return "";
    }
    /**
     * Creates the two objects this module owns; both color helpers replace _bc before using it, so
     * they work whether or not this has run.
     */
    public static String  _process_globals() throws Exception{
        _fx = new anywheresoftware.b4j.objects.JFX();
        _bc = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
        return "";
    }
}
