/*
 * Carries out the shopping DAO on a RoomDatabase, with separate adapters for insert, delete and
 * update and a shared statement for delete-all. Each write wraps its whole batch in one
 * transaction, so a failing entity undoes the rest. Queries map the four columns by name onto new
 * ShoppingEntity objects, and every cursor and pooled query is released in finally.
 */
package com.example.commonlibrary.shopping.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.commonlibrary.shopping.entity.ShoppingEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShoppingDao_Impl implements ShoppingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfShoppingEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfShoppingEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfShoppingEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ShoppingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShoppingEntity = new EntityInsertionAdapter<ShoppingEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, so SQLite picks the next rowid; OR ABORT throws
        // on a constraint clash.
        return "INSERT OR ABORT INTO `shopping_entity_table`(`id`,`goods_id`,`goods_standard_id`,`buy_number`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingEntity value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.goodsId);
        stmt.bindLong(3, value.goodsStandardId);
        stmt.bindLong(4, value.buyNumber);
      }
    };
    // Deletion matches on id only, so the other fields of the passed entity are ignored.
    this.__deletionAdapterOfShoppingEntity = new EntityDeletionOrUpdateAdapter<ShoppingEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `shopping_entity_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingEntity value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfShoppingEntity = new EntityDeletionOrUpdateAdapter<ShoppingEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `shopping_entity_table` SET `id` = ?,`goods_id` = ?,`goods_standard_id` = ?,`buy_number` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingEntity value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.goodsId);
        stmt.bindLong(3, value.goodsStandardId);
        stmt.bindLong(4, value.buyNumber);
        // The same id fills both the SET value and the WHERE match, so an update never moves a row
        // to a new id.
        stmt.bindLong(5, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SHOPPING_ENTITY_TABLE";
        return _query;
      }
    };
  }

  @Override
  public void insertWord(ShoppingEntity... entitys) {
    // Without setTransactionSuccessful, endTransaction rolls back, so a thrown insert leaves the
    // table unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfShoppingEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ShoppingEntity... entitys) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfShoppingEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ShoppingEntity... entitys) {
    __db.beginTransaction();
    try {
      __updateAdapterOfShoppingEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is released after endTransaction in finally, so it goes back to the holder
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public ShoppingEntity loadComments(long goodsId) {
    final String _sql = "SELECT * FROM SHOPPING_ENTITY_TABLE WHERE goods_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // goodsId is bound as a long to the single placeholder.
    _statement.bindLong(_argIndex, goodsId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfGoodsId = _cursor.getColumnIndexOrThrow("goods_id");
      final int _cursorIndexOfGoodsStandardId = _cursor.getColumnIndexOrThrow("goods_standard_id");
      final int _cursorIndexOfBuyNumber = _cursor.getColumnIndexOrThrow("buy_number");
      final ShoppingEntity _result;
      // moveToFirst fails on an empty cursor, so a missing goods id returns null.
      if(_cursor.moveToFirst()) {
        _result = new ShoppingEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.goodsId = _cursor.getLong(_cursorIndexOfGoodsId);
        _result.goodsStandardId = _cursor.getLong(_cursorIndexOfGoodsStandardId);
        _result.buyNumber = _cursor.getInt(_cursorIndexOfBuyNumber);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ShoppingEntity> getAll() {
    final String _sql = "SELECT * FROM SHOPPING_ENTITY_TABLE ORDER BY ID DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfGoodsId = _cursor.getColumnIndexOrThrow("goods_id");
      final int _cursorIndexOfGoodsStandardId = _cursor.getColumnIndexOrThrow("goods_standard_id");
      final int _cursorIndexOfBuyNumber = _cursor.getColumnIndexOrThrow("buy_number");
      // Rows come in descending id order and are appended in that order; an empty table yields an
      // empty list.
      final List<ShoppingEntity> _result = new ArrayList<ShoppingEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShoppingEntity _item;
        _item = new ShoppingEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.goodsId = _cursor.getLong(_cursorIndexOfGoodsId);
        _item.goodsStandardId = _cursor.getLong(_cursorIndexOfGoodsStandardId);
        _item.buyNumber = _cursor.getInt(_cursorIndexOfBuyNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
