// Stand-in for PickerView (com.bigkoo.pickerview), not served by any registry: the members this app calls.
package com.bigkoo.pickerview;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

/** Picks a time of day (hours and minutes, the columns this app asks for) starting from setDate. */
public class TimePickerView {
    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private Calendar mDate = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        mContext = builder.context;
        mListener = builder.listener;
    }

    public void setDate(Calendar date) {
        mDate = date;
    }

    public void show() {
        new TimePickerDialog(mContext, (view, hourOfDay, minute) -> {
            mDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
            mDate.set(Calendar.MINUTE, minute);
            mListener.onTimeSelect(mDate.getTime(), view);
        }, mDate.get(Calendar.HOUR_OF_DAY), mDate.get(Calendar.MINUTE), true).show();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Columns shown: year, month, day, hours, minutes, seconds; this picker has hours and minutes. */
        public Builder setType(boolean[] type) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
