/*
 * Contract for objects that write themselves into, and read themselves from, a JSONObject.
 */
package com.qz.lockmsg.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于将对象转换为json的包装方法
 */
public interface JsonConvertible {
    void toJson(JSONObject jsonObject) throws JSONException;

    void parse(JSONObject jsonObject) throws JSONException;
}
