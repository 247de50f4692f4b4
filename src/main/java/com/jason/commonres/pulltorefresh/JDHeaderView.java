package com.jason.commonres.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

/** The pull-to-refresh container the app's layouts use. */
public class JDHeaderView extends PtrFrameLayout {

    public JDHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
