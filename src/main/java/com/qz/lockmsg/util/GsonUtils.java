/*
 * One shared Gson instance turns JSON into an object of a given class or into a list.
 */
package com.qz.lockmsg.util;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T getResponse(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /** A JSON array as a list, e.g. stringToArray("[\"a\"]", String[].class). */
    public static <T> List<T> stringToArray(String json, Class<T[]> clazz) {
        // Wrapping the fixed-size array view in an ArrayList gives callers a list they can add to
        // and remove from.
        return new ArrayList<>(Arrays.asList(GSON.fromJson(json, clazz)));
    }
}
