// Stand-in for StyledDialog (com.hss01248.dialog), not served by any registry: the members this app calls.
package com.hss01248.dialog;

import com.hss01248.dialog.config.ConfigBean;
import com.hss01248.dialog.interfaces.MyDialogListener;

public class StyledDialog {

    /** An alert with a title, a message and the buttons set on the returned config. */
    public static ConfigBean buildIosAlert(CharSequence title, CharSequence msg, MyDialogListener listener) {
        return new ConfigBean(title, msg, listener);
    }
}
