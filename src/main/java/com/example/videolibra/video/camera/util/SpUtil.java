/*
 * Typed access to one private preferences file; getInstance builds a new wrapper on each call, and
 * every wrapper is backed by that same file. save picks the put method from the runtime type of
 * the value and stores any other type, doubles included, as its toString text. It writes
 * asynchronously with apply. get picks the getter from the type of the default in the same way.
 */
package com.example.videolibra.video.camera.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写
 */
public class SpUtil {

    private static final String SP_NAME = "video_sp";

    private final SharedPreferences sp;

    private SpUtil(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static SpUtil getInstance(Context context) {
        return new SpUtil(context);
    }

    /**
     * 按值的类型保存 String、int、boolean、long、float
     */
    public void save(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A null value is passed to putString as null, which SharedPreferences treats as
            // removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /**
     * 按默认值的类型读取；默认值为 null 时按 String 读取
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, T def) {
        // The default decides the read type: get(key, 0) reads an int and get(key, 0L) reads a
        // long. If the key holds a different type, the underlying getter throws
        // ClassCastException.
        Object value;
        if (def instanceof Integer) {
            value = sp.getInt(key, (Integer) def);
        } else if (def instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) def);
        } else if (def instanceof Long) {
            value = sp.getLong(key, (Long) def);
        } else if (def instanceof Float) {
            value = sp.getFloat(key, (Float) def);
        } else {
            value = sp.getString(key, (String) def);
        }
        return (T) value;
    }

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }
}
