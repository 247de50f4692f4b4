package com.dormevex.control;

/**
 * Lets ShortCutActivity ask the remote screen that opened it to add its desktop shortcut.
 */
public interface OnActivityListener {
    void addShortCut(boolean isOk);
}
