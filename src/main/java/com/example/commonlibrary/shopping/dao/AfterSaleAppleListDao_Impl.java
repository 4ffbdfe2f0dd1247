/*
 * Carries out the after-sale DAO on a RoomDatabase. The constructor builds one insert adapter, one
 * delete adapter and one update adapter, plus a reusable delete-all statement. Each write method
 * runs its whole batch in a single transaction, so a failure partway through leaves no rows
 * changed. The read methods bind their arguments into a pooled query and map cursor columns by
 * name onto new beans. They close the cursor and release the query in finally blocks, so cleanup
 * also happens when an exception is thrown.
 */
package com.example.commonlibrary.shopping.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.commonlibrary.shopping.entity.AfterSaleApplyListBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AfterSaleAppleListDao_Impl implements AfterSaleAppleListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAfterSaleApplyListBean;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAfterSaleApplyListBean;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAfterSaleApplyListBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AfterSaleAppleListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAfterSaleApplyListBean = new EntityInsertionAdapter<AfterSaleApplyListBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new rowid. OR ABORT makes a
        // constraint clash throw, which rolls back the batch.
        return "INSERT OR ABORT INTO `after_entity_table`(`id`,`position`,`goods_standard_id`,`after_number`,`discount`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AfterSaleApplyListBean value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.position);
        stmt.bindLong(3, value.goodsStandardId);
        stmt.bindLong(4, value.afterNumber);
        // A null discount is stored as SQL NULL instead of being unboxed, which would throw.
        if (value.discount == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.discount);
        }
      }
    };
    this.__deletionAdapterOfAfterSaleApplyListBean = new EntityDeletionOrUpdateAdapter<AfterSaleApplyListBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `after_entity_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AfterSaleApplyListBean value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfAfterSaleApplyListBean = new EntityDeletionOrUpdateAdapter<AfterSaleApplyListBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `after_entity_table` SET `id` = ?,`position` = ?,`goods_standard_id` = ?,`after_number` = ?,`discount` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AfterSaleApplyListBean value) {
        // The id is bound twice, once as the new value and once in the WHERE clause, so rows are
        // matched by their current id.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.position);
        stmt.bindLong(3, value.goodsStandardId);
        stmt.bindLong(4, value.afterNumber);
        if (value.discount == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.discount);
        }
        // Parameter 6 is the WHERE id; a bean whose id matches no row updates nothing without an
        // error.
        stmt.bindLong(6, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AFTER_ENTITY_TABLE";
        return _query;
      }
    };
  }

  @Override
  public void insertWord(AfterSaleApplyListBean... entitys) {
    // endTransaction commits only if setTransactionSuccessful was reached, so an exception from
    // the adapter rolls everything back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAfterSaleApplyListBean.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(AfterSaleApplyListBean... entitys) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the bound statement once per bean inside the same transaction.
      __deletionAdapterOfAfterSaleApplyListBean.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(AfterSaleApplyListBean... entitys) {
    __db.beginTransaction();
    try {
      __updateAdapterOfAfterSaleApplyListBean.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The compiled statement is borrowed from the shared holder and must be released in finally,
    // or later calls cannot reuse it.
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
  public AfterSaleApplyListBean loadComments(int position) {
    final String _sql = "SELECT * FROM AFTER_ENTITY_TABLE WHERE position = ?";
    // The second argument is the bind count, 1 here; release in finally returns the query to
    // Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, position);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once; a missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfGoodsStandardId = _cursor.getColumnIndexOrThrow("goods_standard_id");
      final int _cursorIndexOfAfterNumber = _cursor.getColumnIndexOrThrow("after_number");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final AfterSaleApplyListBean _result;
      // Only the first matching row is mapped, and an empty result gives null, not an exception.
      if(_cursor.moveToFirst()) {
        _result = new AfterSaleApplyListBean();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.position = _cursor.getInt(_cursorIndexOfPosition);
        _result.goodsStandardId = _cursor.getLong(_cursorIndexOfGoodsStandardId);
        _result.afterNumber = _cursor.getInt(_cursorIndexOfAfterNumber);
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _result.discount = null;
        } else {
          _result.discount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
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
  public List<AfterSaleApplyListBean> getAll() {
    final String _sql = "SELECT * FROM AFTER_ENTITY_TABLE ORDER BY ID DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfGoodsStandardId = _cursor.getColumnIndexOrThrow("goods_standard_id");
      final int _cursorIndexOfAfterNumber = _cursor.getColumnIndexOrThrow("after_number");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      // The list is pre-sized to the row count; an empty table returns an empty list, never null.
      final List<AfterSaleApplyListBean> _result = new ArrayList<AfterSaleApplyListBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AfterSaleApplyListBean _item;
        _item = new AfterSaleApplyListBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.position = _cursor.getInt(_cursorIndexOfPosition);
        _item.goodsStandardId = _cursor.getLong(_cursorIndexOfGoodsStandardId);
        _item.afterNumber = _cursor.getInt(_cursorIndexOfAfterNumber);
        // Reading isNull first keeps a NULL discount null instead of turning it into 0.0.
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _item.discount = null;
        } else {
          _item.discount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
