/*
 * Room DAO for the shopping money table, with batch writes, delete-all and a lookup by its text
 * type column.
 */
package com.example.commonlibrary.shopping.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.example.commonlibrary.shopping.entity.ShoppingMoneyEntity;

@Dao
public interface ShoppingMoneyDao {
    @Insert
    void insertWord(ShoppingMoneyEntity... entitys);

    @Delete
    void delete(ShoppingMoneyEntity... entitys);

    @Update
    void update(ShoppingMoneyEntity... entitys);

    @Query("DELETE FROM SHOPPING_MONEY_ENTITY_TABLE")
    void deleteAll();

    /**
     * Looks up one row by the type string; with no match Room returns null, and with duplicates
     * only the first row is used.
     */
    @Query("SELECT * FROM SHOPPING_MONEY_ENTITY_TABLE WHERE type = :type")
    ShoppingMoneyEntity loadComments(String type);


}
