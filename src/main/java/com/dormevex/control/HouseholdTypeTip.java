/*
 * Maps the eleven appliance type codes to string resources holding each appliance's tip text.
 */
package com.dormevex.control;

import com.dormevex.R;

import java.util.HashMap;
import java.util.Map;

public class HouseholdTypeTip {
    /**
     * A HashMap, so get returns null for an unlisted code, and unboxing that into an int throws a
     * NullPointerException; check containsKey first.
     */
    public final static Map<Integer,Integer> householdTypeTipDic = new HashMap<>();
    static{
        householdTypeTipDic.put(1, R.string.household_top_box_tip);
        householdTypeTipDic.put(2, R.string.household_tv_tip);
        householdTypeTipDic.put(7, R.string.household_air_conditioner_tip);
        householdTypeTipDic.put(3, R.string.household_dvd_tip);
        householdTypeTipDic.put(5, R.string.household_projector_tip);
        householdTypeTipDic.put(10,R.string.household_net_top_box_tip);
        householdTypeTipDic.put(6,R.string.household_fan_tip);
        householdTypeTipDic.put(8,R.string.household_lamp_tip);
        householdTypeTipDic.put(13,R.string.household_audio_tip);
        householdTypeTipDic.put(12,R.string.household_sweeper_tip);
        householdTypeTipDic.put(15,R.string.household_air_cleaner_tip);
    }
}
