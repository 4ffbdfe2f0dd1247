/*
 * Thin static wrappers over the default MMKV instance, which is fetched on each call. The long and
 * boolean getters default to 0 and false. The PN variants read the stored phone number on every
 * call, so they depend on that number being saved first, and a change of account changes which
 * values they see.
 */
package com.telvonia.locallife.utils.kv;

import com.tencent.mmkv.MMKV;

/**
 * MMKV 存取工具，与 App.getKv() 是同一个存储 (MMKV.defaultMMKV())。
 * Plain methods use the key as given. The ...PN methods keep one value per account: the key is
 * the stored phone number (key PHONE_NUMBER) followed by "_" and the key, e.g. "13800000000_communityId".
 */
public class MMKVUtil {

    public static final String PHONE_NUMBER = "phoneNumber";

    private static MMKV kv() {
        return MMKV.defaultMMKV();
    }

    /**
     * When no phone number is stored, the default "" is used, so the key becomes "_" followed by
     * the key.
     */
    private static String keyPN(String key) {
        return kv().decodeString(PHONE_NUMBER, "") + "_" + key;
    }

    public static void setStringKv(String key, String value) {
        kv().encode(key, value);
    }

    public static String getStringValue(String key) {
        return kv().decodeString(key);
    }

    public static void setLongKv(String key, long value) {
        kv().encode(key, value);
    }

    public static long getLongValue(String key) {
        return kv().decodeLong(key, 0L);
    }

    public static void setBoolKv(String key, boolean value) {
        kv().encode(key, value);
    }

    public static boolean getBoolValue(String key) {
        return kv().decodeBool(key, false);
    }

    public static void remove(String key) {
        kv().removeValueForKey(key);
    }

    public static void setStringKvPN(String key, String value) {
        // For example, with 13900000000 stored, setStringKvPN("communityName", v) writes the key
        // "13900000000_communityName".
        kv().encode(keyPN(key), value);
    }

    public static String getStringValuePN(String key) {
        return kv().decodeString(keyPN(key));
    }

    public static void setLongKvPN(String key, long value) {
        kv().encode(keyPN(key), value);
    }

    public static long getLongValuePN(String key) {
        return kv().decodeLong(keyPN(key), 0L);
    }

    public static void setIntKvPN(String key, int value) {
        kv().encode(keyPN(key), value);
    }

    public static void setBoolKvPN(String key, boolean value) {
        kv().encode(keyPN(key), value);
    }

    public static boolean getBoolValuePN(String key) {
        return kv().decodeBool(keyPN(key), false);
    }
}
