/*
 * Binds a list of key names to buttons, labelling each with its KeyCode's name from the map and
 * disabling and greying any key the map lacks. The key list sets the row count and order; the map
 * only decides each row's label and state.
 */
package com.dormevex.mvp.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dormevex.R;
import com.calvirio.sdk.model.KeyCode;

import java.util.List;
import java.util.Map;

public class ExpandAdapter extends BaseAdapter {
    public List<String> keys;
    private Map<String,KeyCode> map;
    private LayoutInflater inflater;
    /**
     * Text colours of the button as first inflated, kept so a reused row that was greyed out can
     * get its normal colours back.
     */
    private ColorStateList defaultColors;

    public ExpandAdapter(Context context, List<String> keys, Map<String, KeyCode> map) {
        this.keys = keys;
        this.map = map;
        this.inflater = LayoutInflater.from(context);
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
        if(convertView==null){
            convertView = this.inflater.inflate(R.layout.remote_adapter_item_bottom,null);
            if(defaultColors==null){
                defaultColors = ((TextView) convertView.findViewById(R.id.key_btn)).getTextColors();
            }
        }
        TextView btn = (TextView) convertView.findViewById(R.id.key_btn);
        KeyCode code = map.get(keys.get(position));
        if(code!=null){
            btn.setText(code.getKn());
        }else{
            btn.setText("");
        }
        // Checks containsKey, not the looked-up value, so a key mapped to null gives an enabled
        // button with empty text, while a key absent from the map gives an empty, grey, disabled
        // one.
        if(!map.containsKey(keys.get(position))){
            btn.setEnabled(false);
            btn.setTextColor(Color.GRAY);
        }else{
            btn.setEnabled(true);
            btn.setTextColor(defaultColors);
        }
        return convertView;
    }
}
