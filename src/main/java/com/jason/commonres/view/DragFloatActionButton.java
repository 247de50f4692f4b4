/*
 * Lets a floating button be dragged inside its parent view. A touch that stays within the touch
 * slop goes to the normal button handling, so it can click. Once it moves past the slop, the press
 * is cancelled and the button follows the finger, clamped to the parent's bounds.
 */
package com.jason.commonres.view;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/** A floating button that can be dragged within its parent; a touch that does not drag is a click. */
public class DragFloatActionButton extends FloatingActionButton {
    /**
     * This is the distance in pixels a finger must move before a touch counts as a drag.
     */
    private final int mTouchSlop;
    /**
     * Holds the raw screen position of the last handled event, used to get each move's delta.
     */
    private float mLastX;
    private float mLastY;
    /**
     * Once set, this stays true until the next ACTION_DOWN.
     */
    private boolean mDragging;

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw screen coordinates do not shift when the view itself moves, so the deltas stay
        // correct while dragging.
        float x = event.getRawX();
        float y = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDragging = false;
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Below the slop the move falls through to the normal handling, so the press stays
                // alive and can still click.
                if (!mDragging && Math.hypot(x - mLastX, y - mLastY) < mTouchSlop) {
                    break;
                }
                if (!mDragging) {
                    // From here on the touch is a drag: end the press so no click follows.
                    mDragging = true;
                    // A copy of the event is sent as ACTION_CANCEL so the incoming event is left
                    // unchanged.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                View parent = (View) getParent();
                // Clamps the position to stay inside the parent: with the parent 1080 wide, the
                // button 168 wide, x at 900 and a move of +50, the result is min(912, 950), which
                // is 912.
                setX(Math.max(0, Math.min(parent.getWidth() - getWidth(), getX() + x - mLastX)));
                setY(Math.max(0, Math.min(parent.getHeight() - getHeight(), getY() + y - mLastY)));
                mLastX = x;
                mLastY = y;
                return true;
            default:
                break;
        }
        // During a drag every event is consumed here, so the final ACTION_UP never reaches the
        // button's click handling.
        return mDragging || super.onTouchEvent(event);
    }
}
