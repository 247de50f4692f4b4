/*
 * Loads a JSON configuration object into the static infoMap, either from a string or from a file
 * at the shared path, and exposes its app id, secrets and product key list. The constructor sets
 * that path and reads the file straight away. setGiz parses new JSON into the map and saves it.
 * Each successful parse also pushes the app id into YKConstant and the preferences through
 * getGIZAppID.
 */
package com.calvirio.sdk.giz;

import android.annotation.SuppressLint;
import android.content.Context;

import com.calvirio.sdk.utils.Logger;
import com.calvirio.sdk.utils.PreferenceUtils;
import com.calvirio.sdk.wifi.YKConstant;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 机智云配置
 */
public class GosDeploy {
    private Context context;

    public static final String GIZ_APP_ID = "app_id";
    public static final String GIZ_APP_SECRET = "app_secret";
    public static final String PRODUCT_KEY_LIST_KEY = "product_key";
    public static final String PRODUCT_SECRET = "product_secret";

    private static final String fileName = "UIConfig.json";
    /**
     * Static and set by every constructor call; it stays null until the first GosDeploy is built,
     * which AssetsUtils.saveFile checks before writing.
     */
    public static String fileOutName;

    /**
     * Shared by all instances and replaced on each parse. Values keep their org.json types; for
     * example, the product key list stays a JSONArray.
     */
    public static HashMap<String, Object> infoMap = new HashMap<String, Object>();

    public GosDeploy(Context context) {
        this.context = context;
        fileOutName = context.getFilesDir().getAbsolutePath() + fileName;
        readJSON("");
    }

    public void setGiz(String json){
        saveFile(json);
    }

    public String getPrductSecret() {
        Object obj = infoMap.get(PRODUCT_SECRET);
        return (String) obj;
    }

    /**
     * Besides returning the app id, this copies it into YKConstant.GIZ_APP_ID and saves it in
     * preferences. setMap calls it after each successful parse, so those copies follow the map. A
     * missing key returns null and passes null on.
     */
    public String getGIZAppID() {
        Object obj = infoMap.get(GIZ_APP_ID);
        String str = (String) obj;
        YKConstant.GIZ_APP_ID = str;
        PreferenceUtils.setGizAppId(context,str);
        return (String) obj;
    }

    public String getGIZAppSecret() {
        Object obj = infoMap.get(GIZ_APP_SECRET);
        return (String) obj;
    }
    /**
     * Returns null when the key is absent, otherwise a new list of the array's elements. An
     * element whose read throws JSONException is printed and skipped. A present value that is not
     * a JSONArray makes the cast throw ClassCastException.
     */
    public List<String> getProductKeyList() {
        List<String>list = new ArrayList<String>();
        Object obj = infoMap.get(PRODUCT_KEY_LIST_KEY);
        JSONArray a = (JSONArray) obj;
        if(a==null)return null;
        for(int i=0;i<a.length();i++){
            try {
                list.add(a.getString(i));
                Logger.q("Apptest",a.getString(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    // 读本地
    @SuppressLint("NewApi")
    public void readJSON(String json) {

        // A non-empty argument is parsed directly and the file is ignored; the constructor passes
        // an empty string to force a file read. A null argument throws NullPointerException here.
        if (!json.isEmpty()) {
            setMap(new StringBuilder().append(json));
            return;
        }

        try {
            File file = new File(fileOutName);
            if (file.exists()) {
                // 读文件
                FileInputStream isr = new FileInputStream(fileOutName);
                InputStreamReader inputStreamReader = new InputStreamReader(isr, "UTF-8");
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                StringBuilder sb = new StringBuilder();
                String mLine;
                while ((mLine = bufferedReader.readLine()) != null) {
                    sb.append(mLine);
                }
                bufferedReader.close();
                inputStreamReader.close();
                // 转json
                setMap(sb);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void setMap(StringBuilder sb) {
        // The map is replaced before parsing, so malformed JSON leaves it empty instead of keeping
        // the previous values, and getGIZAppID is then skipped.
        infoMap = new HashMap<>();
        try {
            JSONObject jsonobject = new JSONObject(sb.toString());
            Iterator it = jsonobject.keys();
            while (it.hasNext()) {
                String name = it.next().toString();
                Object value = jsonobject.get(name);
                infoMap.put(name, value);
            }
            getGIZAppID();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    // 存本地
    private void saveFile(String json) {
        String path = fileOutName;
        try {
            if(json.isEmpty())return;
            setMap(new StringBuilder(json));
            if (path != null) {
                File file = new File(path);
                if (!file.exists()) {
                    File dir = new File(file.getParent());
                    dir.mkdirs();
                    file.createNewFile();
                    FileOutputStream outStream = new FileOutputStream(file);
                    try {
                        outStream.write(json.getBytes());
                    } finally {
                        outStream.close();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
