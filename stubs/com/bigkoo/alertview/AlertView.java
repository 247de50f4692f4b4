// Stand-in for AlertView (com.bigkoo.alertview), not served by any registry: the members this app calls.
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A list of choices at the bottom of the screen with a cancel button. */
public class AlertView {
    private final AlertDialog mDialog;

    public enum Style {
        ActionSheet
    }

    /** Items are the destructive ones, then the others, numbered from 0 in that order. */
    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, final OnItemClickListener listener) {
        List<String> items = new ArrayList<>();
        if (destructive != null) {
            items.addAll(Arrays.asList(destructive));
        }
        if (others != null) {
            items.addAll(Arrays.asList(others));
        }
        mDialog = new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setItems(items.toArray(new String[0]), (d, which) -> listener.onItemClick(this, which))
                .setNegativeButton(cancel, (d, which) -> listener.onItemClick(this, -1))
                .create();
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public void show() {
        mDialog.show();
    }

    public void dismissImmediately() {
        mDialog.dismiss();
    }
}
