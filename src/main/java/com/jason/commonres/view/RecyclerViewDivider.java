/*
 * Adds divider space after each RecyclerView item and paints it in one colour. The orientation
 * decides whether the space goes on the right, on the bottom, or on both.
 */
package com.jason.commonres.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Lines of the given size and colour below the rows of a vertical list, right of the items of a horizontal one. */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    private final int mRight;
    private final int mBottom;
    private final Paint mPaint = new Paint();

    public RecyclerViewDivider(Context context, int orientation, int size, int color) {
        // Any orientation other than the two LinearLayoutManager values gives both sides; the grid
        // subclass passes -1, so its cells get lines on the right and below.
        mRight = orientation == LinearLayoutManager.VERTICAL ? 0 : size;
        // For VERTICAL this sets mRight to 0 and mBottom to size, so only rows get lines beneath
        // them.
        mBottom = orientation == LinearLayoutManager.HORIZONTAL ? 0 : size;
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Reserves the divider space inside each item's bounds, so the lines drawn in onDraw do
        // not overlap content.
        outRect.set(0, 0, mRight, mBottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The right strip reaches mBottom lower than the child, so it also fills the corner
            // where the two lines meet; with mRight at 0 it has no width.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + mRight, child.getBottom() + mBottom, mPaint);
            // The bottom strip spans only the child's width, and with mBottom at 0 it has no
            // height.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mBottom, mPaint);
        }
    }
}
