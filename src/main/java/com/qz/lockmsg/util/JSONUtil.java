package com.qz.lockmsg.util;

import com.qz.lockmsg.json.JsonConvertible;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtil {

    /** The object as the JSON text its toJson writes. */
    public static String toJsonString(JsonConvertible req) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        req.toJson(jsonObject);
        return jsonObject.toString();
    }

    /** The value under key as text, or def when the key is absent. */
    public static String getString(JSONObject jsonObject, String key, String def) {
        return jsonObject.optString(key, def);
    }
}
