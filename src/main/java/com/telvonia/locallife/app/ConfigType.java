package com.telvonia.locallife.app;

/**
 * Latte 配置项的键，按 name() 存取
 */
public enum ConfigType {
    API_HOST,
    COMMON_IMG_URL,
    QUERY_HOUSE_PRICE_URL,
    FIND_HOUSE_URL
}
