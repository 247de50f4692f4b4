/*
 * Two static tables that map a room name to a drawable, one for the selected tab icon and one for
 * the unselected icon. Both are filled once when the class loads.
 */
package com.dormevex.control;

import com.dormevex.R;

import java.util.HashMap;
import java.util.Map;

public class ImageResourceDic {
    /**
     * Room name (a hub's tab title) to its tab icon, selected and unselected.
     */
    public final static Map<String, Integer> imageResourceDicSelected = new HashMap<>();
    /**
     * Keyed by the same four names as the selected map; for any other name, get returns null, so
     * callers must handle a room without an icon.
     */
    public final static Map<String, Integer> imageResourceDicUnSelected = new HashMap<>();
    static{
        imageResourceDicSelected.put("客厅", R.drawable.living_room_selected);
        imageResourceDicSelected.put("卧室", R.drawable.bedroom_selected);
        imageResourceDicSelected.put("书房", R.drawable.study_selected);
        imageResourceDicSelected.put("厨房", R.drawable.kitchen_selected);
        imageResourceDicUnSelected.put("客厅", R.drawable.living_room_unselected);
        imageResourceDicUnSelected.put("卧室", R.drawable.bedroom_unselected);
        imageResourceDicUnSelected.put("书房", R.drawable.study_unselected);
        imageResourceDicUnSelected.put("厨房", R.drawable.kitchen_unselected);
    }
}
