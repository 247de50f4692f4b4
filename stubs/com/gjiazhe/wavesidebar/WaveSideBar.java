// Stand-in for WaveSideBar (com.gjiazhe.wavesidebar), not served by any registry: the members this app calls.
package com.gjiazhe.wavesidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A column of index letters; touching one reports it, while sliding or (lazy) when let go. */
public class WaveSideBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts empty here, so the bar shows and reports nothing until setIndexItems is called; the
     * library starts with the letters A to Z and #.
     */
    private String[] mIndexItems = {};
    private boolean mLazyRespond;
    private int mCurrentIndex = -1;
    private OnSelectIndexItemListener mListener;

    /**
     * The attributes go only to View here; the library also reads its own styled attributes, such
     * as text colour and size, which this stub fixes at grey and 12sp.
     */
    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.GRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setIndexItems(String... indexItems) {
        mIndexItems = indexItems;
        requestLayout();
        invalidate();
    }

    public void setLazyRespond(boolean lazyRespond) {
        mLazyRespond = lazyRespond;
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (mPaint.getTextSize() * 2), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    /**
     * Only the letters are drawn, evenly spaced down the height; the library also draws the wave
     * and a bubble with the touched letter.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = getHeight() / (float) Math.max(1, mIndexItems.length);
        float baseline = -(mPaint.ascent() + mPaint.descent()) / 2;
        for (int i = 0; i < mIndexItems.length; i++) {
            canvas.drawText(mIndexItems[i], getWidth() / 2f, itemHeight * (i + 0.5f) + baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIndexItems.length == 0) {
            return false;
        }
        int index = (int) (event.getY() / getHeight() * mIndexItems.length);
        index = Math.max(0, Math.min(mIndexItems.length - 1, index));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != mCurrentIndex) {
                    mCurrentIndex = index;
                    if (!mLazyRespond) {
                        select(index);
                    }
                }
                break;
            default:
                if (mLazyRespond && mCurrentIndex != -1) {
                    select(mCurrentIndex);
                }
                mCurrentIndex = -1;
                break;
        }
        return true;
    }

    private void select(int index) {
        if (mListener != null) {
            mListener.onSelectIndexItem(mIndexItems[index]);
        }
    }

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }
}
