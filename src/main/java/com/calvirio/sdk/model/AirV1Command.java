/*
 * Tracks an air conditioner's power, mode and temperature as indexes into key lists copied from
 * AirV1Constants, and maps the current combination to a KeyCode in srcCode. Stepping a category
 * moves its index through getNextIndex. getTempTemplate then builds the lookup key and stores both
 * the key and the code. setCurrStatus restores indexes from an Air and getCurrStatus reads them
 * back, while keyValue and template change only when a step is taken.
 */
package com.calvirio.sdk.model;

import com.calvirio.sdk.utils.Logger;
import com.calvirio.sdk.utils.Utility;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 空调遥控 v1版
 */
public class AirV1Command implements AirEvent, Serializable {
	private static final long serialVersionUID = 1L;
	private List<String> keyPower = new ArrayList<String>();
    // 温度
    private List<String> keyTemp = new ArrayList<String>();
    // 模式
    private List<String> keyMode = new ArrayList<String>();
    // 功率
    private Set<String> keyRealPower = new HashSet<String>();
    private Set<String> keyRealMode = new HashSet<String>();
    private Set<String> keyRealTemp = new HashSet<String>();
    // 当前下标
    private int indexPower = 0;
    private int indexTemp = 0;
    private int indexMode = 0;

    private KeyCode template = null;

    private String keyValue = "";

    /**
     * Keyed by power names and by a-prefixed mode plus temperature strings; the given map is kept
     * as is, not copied.
     */
    private HashMap<String, KeyCode> srcCode;

    public AirV1Command(HashMap<String, KeyCode> srcCode) {
        this.srcCode = srcCode;
    }

    /**
     * 添加所有可能出现的key
     */
    private void initKeys() {
        // Lists are filled once, on first use, and a non-empty power list marks them ready.
        // Stepping and reading methods call this first.
        if (Utility.isEmpty(keyPower)) {
            initKeySet();
            initKey(keyPower, AirV1Constants.POWER, getCatogerySize(AirConCatogery.Power));
            initKey(keyMode, AirV1Constants.MODE, getCatogerySize(AirConCatogery.Mode));
            initKey(keyTemp, AirV1Constants.TEMP, getCatogerySize(AirConCatogery.Temp));
        }
    }

    private void initKey(List<String> keys, String[] src, int size) {
        for (int i = 0; i < size; i++) {
            keys.add(src[i]);
        }
    }

    @Override
    public KeyCode getNextValueByCatogery(AirConCatogery catogery) {
        initKeys();
        switch (catogery) {
            case Power:
                // getNextIndex writes the new index into the field itself, so its return value is
                // ignored. The current field value is passed in as the starting point.
                getNextIndex(catogery, indexPower, keyPower, true);
                break;
            case Mode:
                getNextIndex(catogery, indexMode, keyMode, true);
                break;
            case Temp:
                getNextIndex(catogery, indexTemp, keyTemp, true);
                break;
            default:
                break;
        }
        return getTempTemplate(catogery);
    }

    @Override
    public boolean modeHasTemp() {
        // 只有MODE[0]与MODE[1]有温度
        return AirV1Constants.MODE[1].equals(getCurrValue(AirConCatogery.Mode)) || AirV1Constants.MODE[0].equals(getCurrValue(AirConCatogery.Mode));
    }

    @Override
    public KeyCode getForwardValueByCatogery(AirConCatogery catogery) {
        initKeys();
        switch (catogery) {
            case Power:
                getNextIndex(catogery, indexPower, keyPower, false);
                break;
            case Mode:
                getNextIndex(catogery, indexMode, keyMode, false);
                break;
            case Temp:
                getNextIndex(catogery, indexTemp, keyTemp, false);
                break;
            default:
                break;
        }
        return getTempTemplate(catogery);
    }

    private KeyCode getTempTemplate(AirConCatogery catogery) {
        // 关机状态只取电源码,否则按模式和温度取码
        switch (catogery) {
            case Power:
                // Index 0 stops after the power key. Any other power index falls through to build
                // the mode and temperature key.
                keyValue = keyPower.get(indexPower);
                Logger.d("keyValue:", keyValue + "");
                template = srcCode.get(keyPower.get(indexPower));
                if (indexPower == 0) {
                    break;
                }
            case Mode:
            case Temp:
                String mode = keyMode.get(indexMode);
                String temp = "";

                // With mode M and temperature T the key becomes aMT; for MODE[2], MODE[3] and
                // MODE[4] it is just aM.
                if (!AirV1Constants.MODE[2].equals(mode) && !AirV1Constants.MODE[3].equals(mode) && !AirV1Constants.MODE[4].equals(mode)) {
                    temp += keyTemp.get(indexTemp);
                }
                String key = "a" + mode;
                keyValue = key + temp;
                Logger.d("keyValue:", keyValue + "");
                template = srcCode.get(key + temp);
                // A missing combination falls back to the plain power code only when stepping
                // Power; for Mode and Temp the template stays null.
                if (Utility.isEmpty(template)) {
                    switch (catogery) {
                        case Power:
                            template = srcCode.get(keyPower.get(indexPower));
                            break;
                    }
                }
            default:
                break;
        }
        return template;
    }

    /**
     * With three modes, stepping forward from index 2 gives 0 and stepping back from 0 gives 2,
     * while temperature stays at 0 or at its last index. An empty list returns -1 and leaves all
     * fields untouched.
     */
    private int getNextIndex(AirConCatogery catogery, int index, List<String> datas, boolean next) {
        if (next) {
            index++;
        } else {
            index--;
        }
        int size = datas.size();
        if (size == 0) {
            return -1;
        }
        size--;
        if (index > size) {// 如果大于最大数
            // 温度停在最高点,其余回到最低点
            index = AirConCatogery.Temp == catogery ? size : 0;
        }
        if (index < 0) {// 如果小于0
            // 温度停在最低点,其余回到最高点
            index = AirConCatogery.Temp == catogery ? 0 : size;
        }
        switch (catogery) {
            case Power:
                indexPower = index;
                break;
            case Mode:
                indexMode = index;
                // 切换模式时重置温度下标
                if (indexMode == 1) {
                    indexTemp = 6;
                } else if (indexMode == 0) {
                    indexTemp = 10;
                } else {
                    indexTemp = 0;
                }
                break;
            case Temp:
                indexTemp = index;
                break;
            default:
                break;
        }
        return index;
    }

    @Override
    public String getCurrValue(AirConCatogery catogery) {
        initKeys();
        String value = null;
        switch (catogery) {
            case Power:
                // 获得power容器
                value = getCurrIndexKey(indexPower, keyPower);
                break;
            case Mode:
                value = getCurrIndexKey(indexMode, keyMode);
                break;
            case Temp:
                value = getCurrIndexKey(indexTemp, keyTemp);
                break;
            default:
                break;
        }
        return value;
    }

    /**
     * Returns 无 only when the list is empty. An index outside the list, such as one restored by
     * setCurrStatus, throws IndexOutOfBoundsException.
     */
    private String getCurrIndexKey(int index, List<String> contain) {
        if (Utility.isEmpty(contain)) {
            return "无";
        }
        return contain.get(index);
    }

    public int getCatogerySize(AirConCatogery catogery) {
        int size = 0;
        switch (catogery) {
            case Power:
                size = getCatogerySize(AirV1Constants.POWER);
                break;
            case Mode:
                size = getCatogerySize(AirV1Constants.MODE);
                break;
            case Temp:
                size = getCatogerySize(AirV1Constants.TEMP);
                break;
            default:
                break;
        }
        return size;
    }

    /**
     * 获得指定集合的长度
     */
    private int getCatogerySize(String[] catogery) {
        return catogery.length;
    }

    @Override
    public AirStatus getCurrStatus() {
        // Speed, wind and sleep stay null. keyValue is the key from the latest step, not rebuilt
        // from the indexes.
        AirStatus airStatus = new AirStatus();
        airStatus.setPower(new AirKey(indexPower, getCurrValue(AirConCatogery.Power)));
        airStatus.setMode(new AirKey(indexMode, getCurrValue(AirConCatogery.Mode)));
        airStatus.setTemp(new AirKey(indexTemp, getCurrValue(AirConCatogery.Temp)));
        airStatus.setKeyValue(keyValue);
        return airStatus;
    }

    @Override
    public void setCurrStatus(Air status) {
        // Indexes are copied without range checks, and keyValue and template are not refreshed.
        this.indexPower = status.getAirSwitch();
        this.indexMode = status.getCurrMode();
        this.indexTemp = status.getTemp();
    }

    /**
     * Skips the four on/off keys and splits every other key at fixed positions: aM26 adds M to the
     * mode set and 26 to the temperature set. A key shorter than two characters would throw.
     */
    private void initKeySet() {
        if(Utility.isEmpty(srcCode))
            return;
        keyRealPower.add("off");
        keyRealPower.add("on");
        Set<String> keys = srcCode.keySet();
        Iterator<String> it = keys.iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            if (key.equals("on") || key.equals("off") || key.equals("on_r") || key.equals("off_r")) {
                continue;
            }
            if (!Utility.isEmpty(key))
                keyRealMode.add(key.substring(1, 2));
            if (!Utility.isEmpty(key))
                keyRealTemp.add(key.substring(2));
        }
    }

    @Override
    public boolean isOff() {
        // Off means the current power value equals POWER[0], the same index 0 that getTempTemplate
        // treats as sending only the power code.
        if (AirV1Constants.POWER[0].equals(getCurrValue(AirConCatogery.Power))) {
            return true;
        }
        return false;
    }
}
