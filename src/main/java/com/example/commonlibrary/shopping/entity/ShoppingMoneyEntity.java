package com.example.commonlibrary.shopping.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The cart totals kept under a type key: the count, the total and the discount.
 */
@Entity(tableName = "shopping_money_entity_table")
public class ShoppingMoneyEntity {

    @PrimaryKey
    public int id;

    public String type;

    @ColumnInfo(name = "goods_money_count")
    public int goodsMoneyCount;

    @ColumnInfo(name = "goods_money")
    public double goodsMoney;

    @ColumnInfo(name = "goods_dis_money")
    public double goodsDisMoney;
}
