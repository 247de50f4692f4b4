/*
 * Builds a settings row in code from two layout attributes: a left label that takes the free
 * width, then a right text, an icon capped at 40 dp and either an arrow or a switch. A click on
 * the row, or on the switch itself, reports to one listener with the switch's checked state.
 * Non-checkable rows always report false.
 */
package com.jason.commonres.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A settings row: the label from android:text on the left; on the right a text, an image and an
 * arrow, or a switch instead of the arrow when android:checkable="true".
 */
public class LSettingItem extends LinearLayout {
    private final TextView mTvRightText;
    private final ImageView mIvRightSecondIcon;
    private SwitchCompat mRightIconSwitch;
    private OnLSettingItemClick mOnLSettingItemClick;

    public LSettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Values come back in the order of the array, so index 0 is the text and index 1 is
        // checkable.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.checkable});
        CharSequence label = a.getText(0);
        boolean checkable = a.getBoolean(1, false);
        // The TypedArray is recycled once both values are read, and nothing reads it later.
        a.recycle();
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);

        TextView tvLeftText = new TextView(context);
        tvLeftText.setText(label);
        // Zero width with weight 1 lets the label take all spare width, which pushes the other
        // children to the right edge.
        addView(tvLeftText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mTvRightText = new TextView(context);
        addView(mTvRightText);
        // 40 dp in pixels, truncated, caps the icon's size; adjustViewBounds keeps its aspect
        // ratio within that cap.
        int iconSize = (int) (40 * getResources().getDisplayMetrics().density);
        mIvRightSecondIcon = new ImageView(context);
        mIvRightSecondIcon.setAdjustViewBounds(true);
        mIvRightSecondIcon.setMaxWidth(iconSize);
        mIvRightSecondIcon.setMaxHeight(iconSize);
        addView(mIvRightSecondIcon);
        if (checkable) {
            mRightIconSwitch = new SwitchCompat(context);
            // The switch has already toggled itself when this runs, so the listener gets the new
            // state.
            mRightIconSwitch.setOnClickListener(v -> notifyClick());
            addView(mRightIconSwitch);
        } else {
            TextView arrow = new TextView(context);
            arrow.setText(" ›");
            arrow.setTextColor(Color.GRAY);
            addView(arrow);
        }
        // A click on the row toggles the switch first, so the state reported is the one after the
        // click.
        setOnClickListener(v -> {
            if (mRightIconSwitch != null) {
                mRightIconSwitch.toggle();
            }
            notifyClick();
        });
    }

    private void notifyClick() {
        if (mOnLSettingItemClick != null) {
            // Rows without a switch always report false.
            mOnLSettingItemClick.click(mRightIconSwitch != null && mRightIconSwitch.isChecked());
        }
    }

    /**
     * A single listener is kept, and each call replaces the previous one.
     */
    public void setmOnLSettingItemClick(OnLSettingItemClick onLSettingItemClick) {
        mOnLSettingItemClick = onLSettingItemClick;
    }

    public void setRightText(String text) {
        mTvRightText.setText(text);
    }

    public ImageView getmIvRightSecondIcon() {
        return mIvRightSecondIcon;
    }

    /** The switch of a checkable row, null on other rows. */
    public SwitchCompat getRightIconSwitch() {
        return mRightIconSwitch;
    }

    public interface OnLSettingItemClick {
        void click(boolean isChecked);
    }
}
