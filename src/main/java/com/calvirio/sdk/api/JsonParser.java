package com.calvirio.sdk.api;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class JsonParser {

    public String parseToObjecta(Object obj, Class<?> cls) {
        return new Gson().toJson(obj, cls);
    }

    /**
     * @return the object, or null for "null", empty or malformed JSON
     */
    public Object parseObjecta(String json, Class<?> cls) {
        try {
            return new Gson().fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
