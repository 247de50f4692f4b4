/*
 * Stores and reads per-user values in the SPUtils preference store: the token under key token and
 * the engine id under key EngineId, each read with an empty-string default.
 */
package com.dormevex.app.utils;

import android.content.Context;

import com.jason.commonres.utils.LogUtil;
import com.jason.commonres.utils.SPUtils;

public class AppUtils {
    /**
     * 获取token
     * @param context
     * @return
     */
    public static String getToken(Context context){
        String token = (String) SPUtils.getParam(context, "token", "");
        // Logs *** for a non-empty token so its value stays out of the log; a null or empty token
        // logs as empty.
        LogUtil.d("AppUtils","token="+(token == null || token.isEmpty() ? "" : "***"));
        return token;
    }

    /**
     * 设置用户的引擎Id
     * @param context
     * @param engingId
     */
    public static void setEngineId(Context context,String engingId){
        SPUtils.setParam(context,"EngineId",engingId);
        LogUtil.d("AppUtils","EngineId="+engingId);
    }

    /**
     * 获取用户的引擎Id
     * @param context
     * @return
     */
    public static String getEngineId(Context context){
        String engineId = (String) SPUtils.getParam(context, "EngineId", "");
        LogUtil.d("AppUtils","engineId="+engineId);
        return engineId;
    }
}
