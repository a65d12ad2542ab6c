package com.qz.lockmsg.base;

import com.qz.lockmsg.json.JsonConvertible;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the socket requests; each subclass writes its own fields after calling super.
 */
public class BaseReq implements JsonConvertible {

    @Override
    public void toJson(JSONObject jsonObject) throws JSONException {
    }

    @Override
    public void parse(JSONObject jsonObject) throws JSONException {
    }
}
