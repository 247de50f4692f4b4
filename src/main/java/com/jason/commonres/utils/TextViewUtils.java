package com.jason.commonres.utils;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewUtils {

    /** Sets the text unless it is empty, so a layout's placeholder stays. */
    public static void setText(TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
    }
}
