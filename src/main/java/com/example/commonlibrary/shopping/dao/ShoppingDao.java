/*
 * Room DAO for shopping_entity_table, with batch writes, delete-all, a lookup by goods id and a
 * full listing with the highest id first.
 */
package com.example.commonlibrary.shopping.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.example.commonlibrary.shopping.entity.ShoppingEntity;

import java.util.List;

@Dao
public interface ShoppingDao {
    @Insert
    void insertWord(ShoppingEntity... entitys);

    @Delete
    void delete(ShoppingEntity... entitys);

    @Update
    void update(ShoppingEntity... entitys);

    @Query("DELETE FROM SHOPPING_ENTITY_TABLE")
    void deleteAll();

    /**
     * Returns the row for a goods id, or null; only the first row counts if several share a goods
     * id.
     */
    @Query("SELECT * FROM SHOPPING_ENTITY_TABLE WHERE goods_id = :goodsId")
    ShoppingEntity loadComments(long goodsId);

    @Query("SELECT * FROM SHOPPING_ENTITY_TABLE ORDER BY ID DESC")
    List<ShoppingEntity> getAll();


}
