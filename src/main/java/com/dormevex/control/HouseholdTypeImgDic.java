/*
 * Maps appliance type codes to icon drawables, using the eleven codes of the HouseholdDic name
 * table: 1, 2, 3, 5, 6, 7, 8, 10, 12, 13 and 15.
 */
package com.dormevex.control;

import android.util.SparseIntArray;

import com.dormevex.R;

public class HouseholdTypeImgDic {
    /**
     * get(code) returns 0 for an unlisted code, which is no drawable id, so use get(code,
     * fallback) for codes outside the table.
     */
    public final static SparseIntArray householdTypeImgDic = new SparseIntArray();
    static{
        householdTypeImgDic.put(1, R.drawable.household_top_box);
        householdTypeImgDic.put(2, R.drawable.household_tv);
        householdTypeImgDic.put(7, R.drawable.household_air_conditioner);
        householdTypeImgDic.put(3, R.drawable.household_dvd);
        householdTypeImgDic.put(5, R.drawable.household_projector);
        householdTypeImgDic.put(10,R.drawable.household_net_top_box);
        householdTypeImgDic.put(6,R.drawable.household_fan);
        householdTypeImgDic.put(8,R.drawable.household_lamp);
        householdTypeImgDic.put(13,R.drawable.household_audio);
        householdTypeImgDic.put(12,R.drawable.household_sweeper);
        householdTypeImgDic.put(15,R.drawable.household_air_cleaner);
    }
}
