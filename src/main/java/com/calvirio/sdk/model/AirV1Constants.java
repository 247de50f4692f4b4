package com.calvirio.sdk.model;

public class AirV1Constants {
    public static final String[] POWER = {"off", "on"};
    // 模式0 1 2 3 4对应 r h a d w (制冷 制热 自动 抽湿 送风)
    public static final String[] MODE = {"r", "h", "a", "d", "w"};
    public static final String[] TEMP = {"16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30"};
}
