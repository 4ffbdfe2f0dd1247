package com.telvonia.locallife.app;

import com.example.networklibrary.network.api.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * 全局配置，键为 ConfigType 的 name()。
 * The values are filled when this class loads, so ServerConfig may read them before App.onCreate.
 * API_HOST is the "api.host" setting (the one NetWorkManager reads), else Request.HOST, without
 * its trailing "/" because callers append paths that start with "/".
 */
public final class Latte {

    private static final Map<String, String> CONFIGS = new HashMap<>();

    static {
        String host = System.getProperty("api.host", Request.HOST);
        if (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        CONFIGS.put(ConfigType.API_HOST.name(), host);
        CONFIGS.put(ConfigType.COMMON_IMG_URL.name(), host + "/");
        CONFIGS.put(ConfigType.QUERY_HOUSE_PRICE_URL.name(), host + "/user/views/queryHousePrice.html");
        CONFIGS.put(ConfigType.FIND_HOUSE_URL.name(), host + "/user/views/findHouse.html");
    }

    private Latte() {
    }

    public static String getConfiguration(String key) {
        return CONFIGS.get(key);
    }
}
