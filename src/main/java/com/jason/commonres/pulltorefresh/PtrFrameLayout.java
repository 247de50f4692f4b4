/*
 * Pull-to-refresh frame: the first inflated child is the content, and a 60dp TextView header is
 * added after it and placed above it by translation. onInterceptTouchEvent takes the gesture only
 * on a downward move past the touch slop while the content is at its top. onTouchEvent then moves
 * the content and header by half the finger's travel. A release at or past the header height calls
 * autoRefresh, which holds the header open and calls the handler until refreshComplete closes it;
 * mRefreshing blocks new pulls in between.
 */
package com.jason.commonres.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Pull to refresh around one content child: pulling the content down from its top moves it and a
 * header it adds itself; let go past the header's height, it stays open and the handler is called.
 */
public class PtrFrameLayout extends FrameLayout {
    private final TextView mHeader;
    private final int mHeaderHeight;
    private final int mTouchSlop;
    private View mContent;
    private PtrHandler mPtrHandler;
    private boolean mRefreshing;
    private float mDownY;

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Header height in pixels is 60dp times the screen density, for example 180 px at density
        // 3.
        mHeaderHeight = (int) (60 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = new TextView(context);
        mHeader.setGravity(Gravity.CENTER);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Read before the header is added, so index 0 is the inflated content and never the
        // header.
        mContent = getChildAt(0);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight));
        // Starts closed, with the content at 0 and the header hidden one header height above it.
        offset(0);
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        }
        return isEnabled() && !mRefreshing && ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && ev.getY() - mDownY > mTouchSlop && !mContent.canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing) {
            return false;
        }
        // Finger travel is halved and never negative: a 400 px pull gives 200, and an upward move
        // gives 0.
        float pulled = Math.max(0, (ev.getY() - mDownY) / 2);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                offset(pulled);
                break;
            case MotionEvent.ACTION_UP:
                // With a 180 px header the finger must travel 360 px before a release starts a
                // refresh.
                if (pulled >= mHeaderHeight) {
                    autoRefresh();
                } else {
                    offset(0);
                }
                break;
            // Cancel and any other action snap the frame back closed.
            default:
                offset(0);
                break;
        }
        return true;
    }

    /** Opens the header and calls the handler, as a long enough pull does. */
    public void autoRefresh() {
        if (mRefreshing) {
            return;
        }
        mRefreshing = true;
        offset(mHeaderHeight);
        mHeader.setText("正在刷新...");
        if (mPtrHandler != null) {
            mPtrHandler.onRefreshBegin(this);
        }
    }

    /** Closes the header. */
    public void refreshComplete() {
        mRefreshing = false;
        offset(0);
    }

    private void offset(float y) {
        mContent.setTranslationY(y);
        // The header's bottom edge sits at y, so it slides down together with the content's top.
        mHeader.setTranslationY(y - mHeaderHeight);
        mHeader.setVisibility(y > 0 ? VISIBLE : INVISIBLE);
        mHeader.setText(y >= mHeaderHeight ? "松开刷新" : "下拉刷新");
    }
}
