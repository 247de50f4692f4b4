/*
 * Supplies the cells of a number-key pad for an adapter view from a list of key names, with a map
 * from key name to KeyCode deciding which keys work. Each cell shows its key name, except that
 * "info" gets a fixed label; both "info" and "-/--" get a text size taken from the screen width.
 * Keys with no map entry are disabled and grayed. The text colors of the first inflated cell are
 * saved and used to restore enabled keys on recycled views.
 */
package com.dormevex.mvp.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dormevex.R;
import com.jason.commonres.utils.ScreenUtil;
import com.calvirio.sdk.model.KeyCode;

import java.util.List;
import java.util.Map;

public class NumberExpandAdapter extends BaseAdapter {
    /**
     * Read directly by getCount and getItem, so changing it needs notifyDataSetChanged to show.
     */
    public List<String> keys;
    private Context mContext;
    private Map<String, KeyCode> map;
    private LayoutInflater inflater;
    /**
     * Captured once from the first freshly inflated cell, before any key color is applied, so it
     * holds the layout's own color state list.
     */
    private ColorStateList defaultColors;
    
    
    public NumberExpandAdapter(Context context, List<String> keys, Map<String, KeyCode> map) {
        this.mContext = context;
        this.keys = keys;
        this.map = map;
        inflater = LayoutInflater.from(context);
    }
    
    @Override
    public int getCount() {
        return keys.size();
    }
    
    @Override
    public Object getItem(int position) {
        return keys.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with no parent, so the parent's layout params are not applied to the cell's
            // root.
            convertView = inflater.inflate(R.layout.remote_adapter_item_number, null);
            if (defaultColors == null) {
                defaultColors = ((TextView) convertView.findViewById(R.id.key_btn)).getTextColors();
            }
        }
        TextView keyView = (TextView) convertView.findViewById(R.id.key_btn);
        KeyCode keyCode = map.get(keys.get(position));
        if (keys.get(position).equals("info") || keys.get(position).equals("-/--")) {
            // Text size is 6% of the screen width converted to sp; for example, on a 1080 px wide
            // screen 64.8 px is passed to px2sp.
            int width = ScreenUtil.getScreenWidth(mContext);
            if (keys.get(position).equals("info")) {
                keyView.setText("信息");
                keyView.setTextSize(ScreenUtil.px2sp(mContext, (float) (width * 0.06)));
            } else if (keys.get(position).equals("-/--")) {
                keyView.setText("-/--");
                keyView.setTextSize(ScreenUtil.px2sp(mContext, (float) (width * 0.06)));
            }
        } else {
            keyView.setText(keys.get(position));
        }
        
        // 没有对应按键码的按键不可点击
        if (!map.containsKey(keys.get(position))) {
            keyView.setEnabled(false);
            keyView.setTextColor(ContextCompat.getColor(mContext, R.color.unselected_number_font));
        } else {
            keyView.setEnabled(true);
            keyView.setTextColor(defaultColors);
        }
        return convertView;
    }
}
