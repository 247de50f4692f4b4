/*
 * String values for an engine's state, stopped or not stopped.
 */
package com.dormevex.control;

public class EngineConstants {

    /**
     * 引擎状态
     */
    public final static String STOPPED_STATE = "stop";
    public final static String UNSTOPPED_STATE = "unstopped";
}
