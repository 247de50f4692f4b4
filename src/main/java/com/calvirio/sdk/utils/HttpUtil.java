/*
 * Sends one URL-encoded form POST and returns the response body as a single string. The body
 * always starts with the app id and device id, may add a session id, and then appends the caller's
 * parameters unchanged. Any IOException is logged and turned into a small JSON object with an
 * exception field, which callers can parse like any other answer and check through
 * BaseResult.exception.
 */
package com.calvirio.sdk.utils;

import android.content.Context;

import com.calvirio.sdk.api.YkanSDKManager;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;

/**
 * IR-cloud client, called synchronously on a worker thread.
 */
public class HttpUtil {
    private static final String TAG = "HttpUtil";
    private Context ctx;

    public HttpUtil(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * Posts the form appid, deviceid, sessionid (when not null) and each "key=value" of params.
     *
     * @return the response body, or {"exception":"..."} when the request fails
     */
    public String postMethod(String url, List<String> params, String sessionID) {
        // The field, not getInstance(): init's request runs while the manager is still being built.
        YkanSDKManager manager = YkanSDKManager.yKanSDKManager;
        try {
            // The app id is read on every call; the device id is sent empty while the manager
            // field is still null.
            StringBuilder body = new StringBuilder("appid=").append(URLEncoder.encode(YkanSDKManager.getYKAppID(ctx), "UTF-8"))
                    .append("&deviceid=").append(manager == null ? "" : URLEncoder.encode(manager.getDeviceId(), "UTF-8"));
            if (sessionID != null) {
                body.append("&sessionid=").append(URLEncoder.encode(sessionID, "UTF-8"));
            }
            if (params != null) {
                for (String param : params) {
                    // Each param must already be an encoded key=value pair, because it is appended
                    // unchanged.
                    body.append('&').append(param);
                }
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // Allows 5000 ms to connect; no read timeout is set.
            conn.setConnectTimeout(5 * 1000);
            conn.setRequestMethod("POST");
            // Must be set before getOutputStream so the body can be sent.
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try {
                OutputStream os = conn.getOutputStream();
                os.write(body.toString().getBytes("UTF-8"));
                os.close();
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
                StringBuilder result = new StringBuilder();
                String line;
                // readLine drops line breaks, so a body with several lines is joined into one
                // line.
                while ((line = reader.readLine()) != null) {
                    result.append(line);
                }
                reader.close();
                return result.toString();
            } finally {
                // Runs on both success and failure, so the connection is released before the
                // return or the catch.
                conn.disconnect();
            }
        } catch (IOException e) {
            Logger.e(TAG, "postMethod: e is " + e);
            // Example: a timeout yields {"exception":"java.net.SocketTimeoutException: ..."},
            // which callers see as a failure through BaseResult.exception.
            return new Gson().toJson(Collections.singletonMap("exception", e.toString()));
        }
    }
}
