package com.jason.commonres.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** JSON documents kept one per line in the app's private files, and read from assets. */
public class JsonUtils {

    public static <T> T JsonToObject(String json, Class<T> cls) {
        return new Gson().fromJson(json, cls);
    }

    /** The whole text of an asset, "" when it cannot be read. */
    public static String getJson(Context context, String fileName) {
        try {
            return TextUtils.join("\n", readLines(context.getAssets().open(fileName)));
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** One entry per stored line; empty when the file does not exist. */
    public static List<String> readJson(Context context, String fileName) {
        try {
            return readLines(context.openFileInput(fileName));
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }

    /** The whole file as one string, "" when it does not exist. */
    public static String readJsonTest(Context context, String fileName) {
        return TextUtils.join("\n", readJson(context, fileName));
    }

    /** Writes the JSON as one line, replacing the file or appended to it. */
    public static void writeJson(Context context, String json, String fileName, boolean append) {
        try (Writer writer = new OutputStreamWriter(context.openFileOutput(fileName,
                append ? Context.MODE_APPEND : Context.MODE_PRIVATE), StandardCharsets.UTF_8)) {
            writer.write(json + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void deleteFile(Context context, String fileName) {
        context.deleteFile(fileName);
    }

    private static List<String> readLines(InputStream in) throws IOException {
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.isEmpty()) {
                    lines.add(line);
                }
            }
        }
        return lines;
    }
}
