package com.telvonia.locallife.ui.dashboard.bean;

/**
 * 购物结算实体
 */
public class ShoppingShowBean {
    /**
     * Amounts and counts are held as text and must be parsed before any arithmetic.
     */
    public String money;// 结算钱
    public String count;// 结算总数
    public String picture;// 图标地址
    public String title;// 标题
}
