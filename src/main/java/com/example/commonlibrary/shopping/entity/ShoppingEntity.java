package com.example.commonlibrary.shopping.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One cart line kept on the phone: the goods, its standard and how many are bought.
 */
@Entity(tableName = "shopping_entity_table")
public class ShoppingEntity {

    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "goods_id")
    public long goodsId;

    @ColumnInfo(name = "goods_standard_id")
    public long goodsStandardId;

    @ColumnInfo(name = "buy_number")
    public int buyNumber;
}
