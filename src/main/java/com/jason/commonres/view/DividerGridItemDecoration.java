package com.jason.commonres.view;

import android.content.Context;

/** Lines of the given size and colour right of and below every grid cell. */
public class DividerGridItemDecoration extends RecyclerViewDivider {

    public DividerGridItemDecoration(Context context, int size, int color) {
        super(context, -1, size, color);
    }
}
