/*
 * JSON response body built as a map that always starts with code 0 and msg success. The error
 * variants overwrite both keys.
 */
package com.platform.common.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 返回数据，code为0表示成功
 */
public class RestResponse extends HashMap<String, Object> {
    private static final long serialVersionUID = 1L;

    public RestResponse() {
        put("code", 0);
        put("msg", "success");
    }

    public static RestResponse error(String msg) {
        return error(500, msg);
    }

    public static RestResponse error(int code, String msg) {
        RestResponse r = new RestResponse();
        r.put("code", code);
        r.put("msg", msg);
        return r;
    }

    public static RestResponse success() {
        return new RestResponse();
    }

    /**
     * Entries from map are added after the defaults, so a code or msg key in it replaces them.
     */
    public static RestResponse success(Map<String, ?> map) {
        RestResponse r = new RestResponse();
        r.putAll(map);
        return r;
    }

    /**
     * Returns this so that puts can be chained, as in success().put("token", t).
     */
    @Override
    public RestResponse put(String key, Object value) {
        super.put(key, value);
        return this;
    }
}
