package com.example.commonlibrary.shopping.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The amount chosen for one goods line of an after-sale application, kept while the user edits and
 * then sent in goodsList.
 */
@Entity(tableName = "after_entity_table")
public class AfterSaleApplyListBean {

    @PrimaryKey(autoGenerate = true)
    public int id;

    public int position;

    @ColumnInfo(name = "goods_standard_id")
    public long goodsStandardId;

    @ColumnInfo(name = "after_number")
    public int afterNumber;

    public Double discount;
}
