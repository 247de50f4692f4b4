package com.dormevex.control;

import java.util.Arrays;
import java.util.List;

/**
 * Words looked for (String.contains) in a recognised voice command.
 */
public class KeyWordLib {
    /**
     * Operations. One without a named remote is offered to every remote (the only one, or a chooser).
     */
    public static List<String> optionsKeyWords = Arrays.asList("开", "关", "停", "调", "静音", "频道", "音量", "声音", "度",
            "模式", "制冷", "制热", "自动", "抽湿", "送风", "换气", "通风", "风量", "风速", "风力");

    /**
     * Room words, with the suffixes 厅/房/室 so that any room alias is covered.
     */
    public static List<String> homeNameKeyWords = Arrays.asList("客厅", "餐厅", "卧室", "主卧", "次卧", "书房", "厨房",
            "儿童房", "阳台", "卫生间", "厅", "房", "室");

    /**
     * The first hit wins, so a name comes before every shorter name it contains. Each name must be
     * one that NewVoiceControlPresenter.filterRemoteControlByHold knows.
     */
    public static List<String> householdNameKeyWords = Arrays.asList("空调", "电视机顶盒", "互联网机顶盒", "电视机", "电视",
            "机顶盒", "风扇", "DVD播放机", "播放机", "投影仪", "智能灯泡", "灯泡", "音响", "扫地机", "空气净化器", "净化器");

    /**
     * Things no remote here is for, so an operation on them is never offered to every remote.
     */
    public static List<String> elseKeyWords = Arrays.asList("冰箱", "洗衣机", "热水器", "微波炉", "电饭煲");

    public static List<String> addKeyWords = Arrays.asList("加", "大", "高", "增", "升");

    public static List<String> subKeyWords = Arrays.asList("减", "小", "低", "降");

    /**
     * Exactly the words DeviceControllerUtils.changeMode handles.
     */
    public static List<String> airConditionerModeKeyWords = Arrays.asList("制冷", "制热", "自动", "抽湿", "送风", "换气", "通风");

    public static List<String> airConditionerSpeedKeyWords = Arrays.asList("风量", "风速", "风力");
}
