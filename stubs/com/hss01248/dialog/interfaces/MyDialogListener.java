// Stand-in for StyledDialog (com.hss01248.dialog), not served by any registry: the members this app calls.
package com.hss01248.dialog.interfaces;

/** Called with the button pressed: first, second or third, in the order of setBtnText. */
public abstract class MyDialogListener {

    public abstract void onFirst();

    public abstract void onSecond();

    public abstract void onThird();
}
