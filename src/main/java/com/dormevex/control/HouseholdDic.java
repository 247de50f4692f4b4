package com.dormevex.control;

import android.util.SparseArray;

import java.util.List;

public class HouseholdDic {
    /**
     * Device type code to name. Codes 4, 9, 11 and 14 are absent, so get() returns null for them.
     */
    public final static SparseArray<String> householdDicMap = new SparseArray<>();
    static{
        householdDicMap.put(1,"电视机顶盒");
        householdDicMap.put(2, "电视机");
        householdDicMap.put(7, "空调");
        householdDicMap.put(10,"互联网机顶盒");
        householdDicMap.put(3,"DVD播放机");
        householdDicMap.put(5,"投影仪");
        householdDicMap.put(6, "风扇");
        householdDicMap.put(8,"智能灯泡");
        householdDicMap.put(13,"音响");
        householdDicMap.put(12,"扫地机");
        householdDicMap.put(15,"空气净化器");
    }

    /**
     * Adds the names a command may use for a remote of this type code: the dictionary name, or
     * "未知电器" for an unknown code, then a shorter spoken alias for some codes. For example, code 2
     * adds 电视机 and then 电视.
     */
    public static void addSpokenNames(List<String> names, int tId) {
        names.add(householdDicMap.get(tId, "未知电器"));
        if (tId == 2) {
            names.add("电视");
        }
        if (tId == 1 || tId == 10) {
            names.add("机顶盒");
        }
        if (tId == 3) {
            names.add("播放机");
        }
        if (tId == 8) {
            names.add("灯泡");
        }
        if (tId == 15) {
            names.add("净化器");
        }
    }
}
