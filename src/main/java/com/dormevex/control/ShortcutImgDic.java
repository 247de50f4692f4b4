/*
 * Maps household type codes, the same codes HouseholdDic uses, to the drawable for a desktop
 * shortcut icon. The map is filled once, in the static block, when the class first loads.
 */
package com.dormevex.control;

import com.dormevex.R;

import java.util.HashMap;
import java.util.Map;

public class ShortcutImgDic {
    /**
     * Type code (as in HouseholdDic) to the desktop shortcut icon.
     */
    public final static Map<Integer, Integer> shortcutImgDicMap = new HashMap<>();
    static{
        // Only the eleven codes put here have an icon. get() on this HashMap returns null for any
        // other code, such as 4 or 9.
        shortcutImgDicMap.put(1, R.drawable.household_top_box);
        shortcutImgDicMap.put(2, R.drawable.household_tv);
        shortcutImgDicMap.put(7, R.drawable.household_air_conditioner);
        shortcutImgDicMap.put(3, R.drawable.household_dvd);
        shortcutImgDicMap.put(5, R.drawable.household_projector);
        shortcutImgDicMap.put(10,R.drawable.household_net_top_box);
        shortcutImgDicMap.put(6,R.drawable.household_fan);
        shortcutImgDicMap.put(8,R.drawable.household_lamp);
        shortcutImgDicMap.put(13,R.drawable.household_audio);
        shortcutImgDicMap.put(12,R.drawable.household_sweeper);
        shortcutImgDicMap.put(15,R.drawable.household_air_cleaner);
    }
}
