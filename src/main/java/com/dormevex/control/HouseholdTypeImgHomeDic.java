/*
 * Maps the same eleven appliance type codes to the home_ variants of the icon drawables.
 */
package com.dormevex.control;

import android.util.SparseIntArray;

import com.dormevex.R;

public class HouseholdTypeImgHomeDic {
    /**
     * Shares its name with HouseholdTypeImgDic's field, so the class qualifier decides which icon
     * set is read; an unlisted code gets 0 from get(code).
     */
    public final static SparseIntArray householdTypeImgDic = new SparseIntArray();
    static{
        householdTypeImgDic.put(1, R.drawable.home_household_top_box);
        householdTypeImgDic.put(2, R.drawable.home_household_tv);
        householdTypeImgDic.put(7, R.drawable.home_household_air_conditioner);
        householdTypeImgDic.put(10,R.drawable.home_household_net_top_box);
        householdTypeImgDic.put(3, R.drawable.home_household_dvd);
        householdTypeImgDic.put(5, R.drawable.home_household_projector);
        householdTypeImgDic.put(6,R.drawable.home_household_fan);
        householdTypeImgDic.put(8,R.drawable.home_household_lamp);
        householdTypeImgDic.put(13,R.drawable.home_household_audio);
        householdTypeImgDic.put(12,R.drawable.home_household_sweeper);
        householdTypeImgDic.put(15,R.drawable.home_household_air_cleaner);
    }
}
