/*
 * Calls the infrared remote-control cloud with HTTP POST and turns each JSON reply into model
 * objects for a YKanHttpListener. Each request builds its URL from a fixed prefix plus a command
 * tail such as c=t. It sends form parameters and the session id through HttpUtil and hands the raw
 * reply to setResult. Any listener call happens before the request method returns; init alone
 * returns the raw reply instead.
 */
package com.calvirio.sdk.ir;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.calvirio.sdk.api.JsonParser;
import com.calvirio.sdk.model.BaseResult;
import com.calvirio.sdk.model.BrandResult;
import com.calvirio.sdk.model.DeviceTypeResult;
import com.calvirio.sdk.model.KeyCode;
import com.calvirio.sdk.model.MatchRemoteControl;
import com.calvirio.sdk.model.MatchRemoteControlResult;
import com.calvirio.sdk.model.RemoteControl;
import com.calvirio.sdk.model.RemoteControlList;
import com.calvirio.sdk.model.YKError;
import com.calvirio.sdk.utils.HttpUtil;
import com.calvirio.sdk.utils.Logger;
import com.calvirio.sdk.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 红外Interface 实现
 */
public class YkanIRInterfaceImpl implements YkanIRInterface {
    private final static String NOT_SET_LISTENER = "you have not set YKanHttpListener!";
    private String TAG = YkanIRInterfaceImpl.class.getSimpleName();
    private Context ctx;
    private String domain = "api.ir-service.example";
    private String url_prefix;
    private HttpUtil httpUtil;
    private JsonParser jsonParser;

    public YkanIRInterfaceImpl(Context context) {
        // When the ir.cloud system property is set, it replaces the whole scheme-and-host part.
        // The path and trailing question mark are still appended, so a value ending in a slash
        // yields a double slash.
        url_prefix = System.getProperty("ir.cloud", "https://" + domain) + "/yrc/m2.php?";
        this.ctx = context;
        httpUtil = new HttpUtil(ctx);
        jsonParser = new JsonParser();
    }

    /**
     * Tails are appended with no separator, so callers pass one query fragment such as c=f and put
     * other parameters in the POST body; getPostUrl("c=d") gives the prefix followed by c=d.
     */
    private String getPostUrl(String... urltails) {
        StringBuffer sb = new StringBuffer(url_prefix);
        if (urltails != null && urltails.length > 0) {
            for (String str : urltails)
                sb.append(str);
        }
        return sb.toString();
    }

    /**
     * 初始化请求
     *
     * @return 服务端返回值
     */
    @Override
    public String init() {
        String url = getPostUrl("c=i");
        // Sends no parameters and no session id, and involves no listener.
        return httpUtil.postMethod(url, null, null);
    }

    /**
     * 获取类型列表
     */
    @Override
    public void getDeviceType(String sessionID,YKanHttpListener listener) {
        Logger.d(TAG, "getDeviceType begin");
        String typeurl = getPostUrl("c=t");
        String gsonstr = httpUtil.postMethod(typeurl, null, sessionID);
        Logger.d(TAG, "getDeviceType result:" + gsonstr);
        this.setResult(listener,gsonstr,DeviceTypeResult.class);
    }

    /**
     * 通过类型获取厂商列表
     */
    @Override
    public void getBrandsByType(String sessionID, int type ,YKanHttpListener listener) {
        Logger.d(TAG, "getBrandsByType begin");
        //c=f&t=0
        String brand_url = getPostUrl("c=f");
        List<String> params = new ArrayList<String>();
        params.add("t=" + type);
        String gsonstr = httpUtil.postMethod(brand_url, params, sessionID);
        Logger.d(TAG, "getBrandsByType result:" + gsonstr);
        this.setResult(listener,gsonstr,BrandResult.class);
    }

    /**
     * 获取匹配列表
     */
    @Override
    public void getRemoteMatched(String sessionID, int brandId, int type ,YKanHttpListener listener) {
        Logger.d(TAG, "getRemoteMatched begin");
        //[c=l&bid=101&t=0&v=4]获取同一品牌的遥控器列表：
        String matched_url = getPostUrl("c=l");
        // Brand and type ids plus the fixed v=4 go in the body; brandId 101 and type 0 give
        // bid=101, t=0 and v=4.
        List<String> params = new ArrayList<String>();
        params.add("bid=" + brandId);
        params.add("t=" + type);
        params.add("v=4");
        String gsonstr = httpUtil.postMethod(matched_url, params, sessionID);
        Logger.d(TAG, "getRemoteMatched result:" + gsonstr);
        this.setResult(listener,gsonstr,MatchRemoteControlResult.class);
    }

    /**
     * 获取遥控器详情
     */
    @Override
    public void getRemoteDetails(String sessionID, String rcId ,YKanHttpListener listener) {
        Logger.d(TAG, "getRemoteDetails begin");
        // [c=d&r=119]内码遥控器详情接口：
        String details_url = getPostUrl("c=d");
        List<String> params = new ArrayList<String>();
        params.add("r=" + rcId);
        String gsonstr = httpUtil.postMethod(details_url, params, sessionID);
        // 返回数组时包装成 {"list":[...]}
        if (!TextUtils.isEmpty(gsonstr) && gsonstr.startsWith("[")) {
            StringBuffer sb = new StringBuffer("{");
            sb.append('"').append("list").append('"').append(":").append(gsonstr).append("}");
            gsonstr = sb.toString();
        }

        this.setResult(listener,gsonstr,RemoteControlList.class);
    }

    /**
     * Parses the reply into the given type and picks the outcome. An empty exception and an empty
     * code mean success, and a code means a server-reported failure. Anything else is read again
     * as a YKError. An empty or null reply calls neither onSuccess nor onFail, and malformed JSON
     * makes Gson throw to the caller.
     */
    private void setResult(YKanHttpListener httpListener,String resultStr, Class<? extends BaseResult> resultClassType) {
            if (httpListener != null) {
                if (!TextUtils.isEmpty(resultStr)) {
                    Gson gson = new Gson();
                    BaseResult result = gson.fromJson(resultStr, resultClassType);
                    if (result != null && TextUtils.isEmpty(result.getException())) {
                        if (TextUtils.isEmpty(result.getCode())) {
                            // 在srcCode前拼接"0"和zip
                            if (result instanceof MatchRemoteControlResult) {
                                List<MatchRemoteControl> status = ((MatchRemoteControlResult) result).getRs();
                                for (int j = 0; j < status.size(); j++) {
                                    MatchRemoteControl commands = status.get(j);
                                    HashMap<String,KeyCode> codes = commands.getRcCommand();
                                    for(String key :codes.keySet()){
                                        KeyCode code = codes.get(key);
                                        String srcCodeValue = "0" +commands.getZip() +code.getSrcCode();
                                        code.setSrcCode(srcCodeValue);
                                    }
                                }
                            }else if(result instanceof RemoteControlList){
                                List<RemoteControl> codes = ((RemoteControlList) result).getList();
                                for(int i = 0;i<codes.size();i++){
                                    RemoteControl rc = codes.get(i);
                                    HashMap<String,KeyCode> rc_codes = rc.getRcCommand();
                                    for(String key :rc_codes.keySet()){
                                        KeyCode code = rc_codes.get(key);
                                        String srcCodeValue = "0" +rc.getZip() +code.getSrcCode();
                                        code.setSrcCode(srcCodeValue);
                                    }
                                }
                                // Detail replies deliver only the first remote control, after the
                                // same prefixing, or null when the list is empty, instead of the
                                // whole result.
                                httpListener.onSuccess(Utility.isEmpty(codes) ? null : codes.get(0));
                                return;

                            }
                            httpListener.onSuccess(result);
                        } else {
                            // The server's error, code and request are copied; the third argument
                            // is an empty string.
                            httpListener.onFail(new YKError(result.getError(), result.getCode(), "", result.getRequest()));
                        }
                    } else {
                        // Reached when Gson returned null or the exception field is set.
                        Gson gson2 = new Gson();
                        YKError error = gson2.fromJson(resultStr, YKError.class);
                        httpListener.onFail(error);
                    }
                }
            } else {
                // 没有监听者可以通知
                Logger.d(TAG, NOT_SET_LISTENER);
            }
    }
}
