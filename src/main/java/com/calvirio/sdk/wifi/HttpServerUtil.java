/*
 * Static helpers for HTTP calls that send an app id and user token as request headers. doPut sends
 * a PUT with a JSON body and returns the response text, doDelete sends a DELETE and maps the
 * status to one of three constants, and postMethodGizOpenApi sends a POST and returns the response
 * text or null. No state is shared between calls; each call opens and releases its own connection.
 * Errors are printed or logged, not thrown, so callers must check for an empty string, DELETE_FAIL
 * or null.
 */
package com.calvirio.sdk.wifi;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.impl.client.DefaultHttpClient;

public class HttpServerUtil {

    public static String TAG = "HttpServerUtil";

    /**
     * The Constant HTTP_HEADER_TOKEN.
     */
    private static final String HTTP_HEADER_TOKEN = "X-Gizwits-User-token";

    /**
     * The Constant HTTP_HEADER_APP_ID.
     */
    private static final String HTTP_HEADER_APP_ID = "X-Gizwits-Application-Id";

    /**
     * The Constant DELETE_SUCCESS.
     */
    public static final int DELETE_SUCCESS = 1;

    /**
     * The Constant HAS_DELETED.
     */
    public static final int HAS_DELETED = 2;

    /**
     * The Constant DELETE_FAIL.
     */
    public static final int DELETE_FAIL = 3;

    /**
     * 添加云端定时
     *
     * @param urlStr
     * @param APPID
     * @param Token
     * @param SchedulerJson
     * @return
     */
    public static String doPut(String urlStr, String APPID, String Token,
                               String SchedulerJson) {

        // Stays "" when the URL is malformed, an exception occurs, or the status is neither 200
        // nor 404.
        String result = "";
        URL url = null;
        try {
            url = new URL(urlStr);
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
        }
        HttpURLConnection conn = null;
        // A malformed URL leaves url null, so no request is sent.
        if (url != null) {
            try {
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestProperty("content-type", "application/json");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                // Connect timeout of 5 × 1000 = 5000 ms.
                conn.setConnectTimeout(5 * 1000);
                conn.setRequestMethod("PUT");
                // 设置请求头
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty(HTTP_HEADER_APP_ID, APPID);
                conn.setRequestProperty(HTTP_HEADER_TOKEN, Token);
                conn.setRequestProperty("Accept", "application/json");

                conn.setRequestProperty("Charset", "UTF-8");

                DataOutputStream dos = new DataOutputStream(
                        conn.getOutputStream());
                String content = new String(SchedulerJson);
                dos.writeBytes(content);
                dos.flush();
                dos.close();
                // For 200, response lines are joined with no separator between them.
                if (conn.getResponseCode() == 200) {
                    InputStreamReader in = new InputStreamReader(conn
                            .getInputStream());
                    BufferedReader buffer = new BufferedReader(in);
                    String inputLine = null;
                    while ((inputLine = buffer.readLine()) != null) {
                        result += inputLine;
                    }
                    in.close();
                    conn.disconnect();
                } else if (conn.getResponseCode() == 404) {
                    SchedulerUpdateResult schedulerUpdateResult = new SchedulerUpdateResult();
                    schedulerUpdateResult.setId("0");
                    Gson gson = new Gson();
                    result = gson.toJson(schedulerUpdateResult);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on every path, including after the 200 branch has already disconnected.
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
        return result;
    }

    /**
     * 删除云端定时
     *
     * @param urlStr
     * @param appId
     * @param token
     * @return the int
     */
    public static int doDelete(String urlStr, String appId, String token) {
        // Returned as is for a null or empty URL and when execute throws IOException.
        int ret = DELETE_FAIL;

        if (urlStr == null || urlStr.length() == 0) {
            return ret;
        }

        HttpDelete request = new HttpDelete(urlStr);
        request.setHeader(HTTP_HEADER_APP_ID, appId);
        request.setHeader(HTTP_HEADER_TOKEN, token);
        request.setHeader("Accept-Encoding", "gzip, deflate");
        request.setHeader("Accept-Language", "zh-CN");
        request.setHeader("Accept",
                "application/json, application/xml, text/html, text/*, image/*, */*");
        HttpResponse hr = null;
        DefaultHttpClient client = new DefaultHttpClient();
        try {
            hr = client.execute(request);
            if (hr != null) {
                int statusCode = hr.getStatusLine().getStatusCode();
                // 200 maps to DELETE_SUCCESS (1), 404 to HAS_DELETED (2), and any other status to
                // DELETE_FAIL (3).
                if (statusCode == 200) {
                    ret = DELETE_SUCCESS;
                } else if (statusCode == 404) {
                    ret = HAS_DELETED;
                } else {
                    ret = DELETE_FAIL;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Shuts down the client's connection manager after every call, success or failure.
            client.getConnectionManager().shutdown();
        }
        return ret;
    }

    /**
     * 使用HttpURLConnection发送POST请求
     *
     * @param strPath URL地址
     * @param body    请求数据
     * @return 返回数据，失败时为null
     */
    public static String postMethodGizOpenApi(String strPath, String body,
                                              String gizAppName, String gizAppToken) {
        HttpURLConnection myURLConnection = null;
        try {
            URL myURL = new URL(strPath);
            myURLConnection = (HttpURLConnection) myURL
                    .openConnection();
            myURLConnection.setConnectTimeout(5 * 1000);
            myURLConnection.setRequestMethod("POST");
            // Output is enabled only when there is a body; this must be set before connect().
            if (!TextUtils.isEmpty(body)) {
                myURLConnection.setDoOutput(true);
            }
            myURLConnection.setDoInput(true);
            myURLConnection.setUseCaches(false);
            myURLConnection.setRequestProperty("Content-type",
                    "application/json");
            myURLConnection.setRequestProperty(HTTP_HEADER_APP_ID, gizAppName);
            myURLConnection.setRequestProperty(HTTP_HEADER_TOKEN, gizAppToken);
            // The connection is opened before the body is written to it.
            myURLConnection.connect();
            if (!TextUtils.isEmpty(body)) {
                // 写入body数据
                OutputStream os = myURLConnection.getOutputStream();
                // getBytes() encodes the body with the platform default charset.
                os.write(body.getBytes(), 0, body.getBytes().length);
                os.close();
            }

            // A non-2xx response makes getInputStream throw IOException, which ends in the null
            // return below.
            BufferedReader streamReader = new BufferedReader(
                    new InputStreamReader(myURLConnection.getInputStream()));
            StringBuffer responseStrBuilder = new StringBuffer();
            String inputStr;
            while ((inputStr = streamReader.readLine()) != null) {
                // Each line is re-encoded as UTF-8 and decoded with the default charset, then
                // appended with no line separator.
                responseStrBuilder.append(new String(inputStr.getBytes("UTF-8")));
            }
            streamReader.close();
            myURLConnection.disconnect();

            return responseStrBuilder.toString();
        } catch (MalformedURLException e) {
            Log.e(TAG, e.getMessage());
        } catch (ProtocolException e) {
            Log.e(TAG, e.getMessage());
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
        } finally {
            if (myURLConnection != null) {
                myURLConnection.disconnect();
            }
        }
        // Reached only after a caught exception, so null means failure.
        return null;
    }

}
