/*
 * Room DAO for the after_entity_table rows, with batch insert, delete and update plus two queries.
 * SQLite table names ignore case, so AFTER_ENTITY_TABLE refers to the same table.
 */
package com.example.commonlibrary.shopping.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.example.commonlibrary.shopping.entity.AfterSaleApplyListBean;

import java.util.List;

@Dao
public interface AfterSaleAppleListDao {
    @Insert
    void insertWord(AfterSaleApplyListBean... entitys);

    @Delete
    void delete(AfterSaleApplyListBean... entitys);

    @Update
    void update(AfterSaleApplyListBean... entitys);

    @Query("DELETE FROM AFTER_ENTITY_TABLE")
    void deleteAll();

    /**
     * Returns one row for a position, or null if none matches; if several match, only the first is
     * returned.
     */
    @Query("SELECT * FROM AFTER_ENTITY_TABLE WHERE position = :position")
    AfterSaleApplyListBean loadComments(int position);

    @Query("SELECT * FROM AFTER_ENTITY_TABLE ORDER BY ID DESC")
    List<AfterSaleApplyListBean> getAll();


}
