package com.example.pharmacist.network.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All methods share one private preferences file named by prefName. Changing it redirects every
 * later read and write.
 */
public class SPUtils {

    /**
     * These static fields are overwritten on every call and hold only the last file and editor.
     */
    public static SharedPreferences sp;
    public static SharedPreferences.Editor editor;
    public static String prefName = "CRM";

    /**
     * 取出String，默认返回空字符串
     *
     * @param context 上下文
     * @param key     键
     * @return 返回的值
     */
    public static String getPrefString(Context context, String key) {
        // A missing key reads as an empty string here, and as false in getPrefBoolean.
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * 添加一个String键值对
     *
     * @param context 上下文
     * @param key     键
     * @param value   值
     */
    public static void setPrefString(Context context, String key, String value) {
        sp = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        editor = sp.edit();
        editor.putString(key, value);
        // commit() writes synchronously on the calling thread. Its success result is ignored.
        editor.commit();
    }

    /**
     * 取出int,returnInt为默认值
     *
     * @param context   上下文
     * @param key       键
     * @param returnInt 默认值
     * @return 返回的值
     */
    public static int getPrefInt(Context context, String key, int returnInt) {
        sp = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return sp.getInt(key, returnInt);
    }

    /**
     * 添加一个int键值对
     *
     * @param context 上下文
     * @param key     键
     * @param value   值
     */
    public static void setPrefInt(Context context, String key, int value) {
        sp = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        editor = sp.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * 获取Boolean
     *
     * @param context 上下文
     * @param key     键
     * @return 返回的值
     */
    public static boolean getPrefBoolean(Context context, String key) {
        sp = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return sp.getBoolean(key, false);
    }

    /**
     * 写入Boolean
     *
     * @param context 上下文
     * @param key     键
     * @param value   需要写入的值
     */
    public static void setPrefBoolean(Context context, String key, boolean value) {
        sp = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        editor = sp.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void clear(Context context) {
        sp = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        editor = sp.edit();
        editor.clear();
        editor.commit();
    }
}
