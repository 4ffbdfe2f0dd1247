/*
 * Stores and reads ShoppingMoneyEntity rows in shopping_money_entity_table through the
 * RoomDatabase passed to the constructor. The constructor prepares four reusable statements:
 * insert, delete by id, update by id and delete-all. Each write method runs its statement inside a
 * transaction on the shared database, so a varargs call applies either every entity or, if any
 * statement throws, none. loadComments runs a one-parameter query and maps at most the first
 * matching row back into an entity.
 */
package com.example.commonlibrary.shopping.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.commonlibrary.shopping.entity.ShoppingMoneyEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShoppingMoneyDao_Impl implements ShoppingMoneyDao {
  // The database that every statement here is compiled against and whose transactions each method
  // opens.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfShoppingMoneyEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfShoppingMoneyEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfShoppingMoneyEntity;

  // Shared by all calls to deleteAll, so each use must acquire it and then release it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ShoppingMoneyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShoppingMoneyEntity = new EntityInsertionAdapter<ShoppingMoneyEntity>(__db) {
      @Override
      public String createQuery() {
        // id is a plain primary key without AUTOINCREMENT, so the caller's id is stored as given.
        // A duplicate id raises a constraint error, and the surrounding transaction then rolls
        // back the whole batch.
        return "INSERT OR ABORT INTO `shopping_money_entity_table`(`id`,`type`,`goods_money_count`,`goods_money`,`goods_dis_money`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingMoneyEntity value) {
        // Indexes are 1-based and follow the column order in the query: 1 id, 2 type, 3 count, 4
        // money, 5 discounted money.
        stmt.bindLong(1, value.id);
        // type is the only nullable column, so null is bound as SQL NULL instead of being passed
        // to bindString.
        if (value.type == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.type);
        }
        stmt.bindLong(3, value.goodsMoneyCount);
        stmt.bindDouble(4, value.goodsMoney);
        stmt.bindDouble(5, value.goodsDisMoney);
      }
    };
    this.__deletionAdapterOfShoppingMoneyEntity = new EntityDeletionOrUpdateAdapter<ShoppingMoneyEntity>(__db) {
      @Override
      public String createQuery() {
        // Only id is bound, so a row is deleted whatever its other columns hold. An entity whose
        // id has no row changes nothing.
        return "DELETE FROM `shopping_money_entity_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingMoneyEntity value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfShoppingMoneyEntity = new EntityDeletionOrUpdateAdapter<ShoppingMoneyEntity>(__db) {
      @Override
      public String createQuery() {
        // value.id is bound both as the new id (parameter 1) and as the WHERE key (parameter 6),
        // so this update never changes a row's id.
        return "UPDATE OR ABORT `shopping_money_entity_table` SET `id` = ?,`type` = ?,`goods_money_count` = ?,`goods_money` = ?,`goods_dis_money` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingMoneyEntity value) {
        stmt.bindLong(1, value.id);
        if (value.type == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.type);
        }
        stmt.bindLong(3, value.goodsMoneyCount);
        stmt.bindDouble(4, value.goodsMoney);
        stmt.bindDouble(5, value.goodsDisMoney);
        stmt.bindLong(6, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed. SQLite table names are
        // case-insensitive, so this upper-case name matches the lower-case table.
        final String _query = "DELETE FROM SHOPPING_MONEY_ENTITY_TABLE";
        return _query;
      }
    };
  }

  @Override
  public void insertWord(ShoppingMoneyEntity... shoppingEntity) {
    // endTransaction in finally commits only if setTransactionSuccessful was reached; if insert
    // throws, the whole batch rolls back.
    __db.beginTransaction();
    try {
      // Executes the compiled insert once per entity. An empty array writes nothing but still
      // opens and commits a transaction.
      __insertionAdapterOfShoppingMoneyEntity.insert(shoppingEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ShoppingMoneyEntity... shoppingEntity) {
    __db.beginTransaction();
    try {
      // Runs the delete once per entity and returns a count of affected rows, which is discarded
      // here.
      __deletionAdapterOfShoppingMoneyEntity.handleMultiple(shoppingEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ShoppingMoneyEntity... shoppingEntity) {
    __db.beginTransaction();
    try {
      // Entities whose id matches no row update nothing and raise no error.
      __updateAdapterOfShoppingMoneyEntity.handleMultiple(shoppingEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement is returned even when the delete throws.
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
  public ShoppingMoneyEntity loadComments(String type) {
    // In SQL, comparing a value with NULL is never true, so loadComments(null) matches no row and
    // returns null even if rows with a null type exist.
    final String _sql = "SELECT * FROM SHOPPING_MONEY_ENTITY_TABLE WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once per query. getColumnIndexOrThrow throws if the
      // result lacks one of them.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfGoodsMoneyCount = _cursor.getColumnIndexOrThrow("goods_money_count");
      final int _cursorIndexOfGoodsMoney = _cursor.getColumnIndexOrThrow("goods_money");
      final int _cursorIndexOfGoodsDisMoney = _cursor.getColumnIndexOrThrow("goods_dis_money");
      final ShoppingMoneyEntity _result;
      // Only the first row is mapped. With no ORDER BY, which row comes first is not fixed when
      // several rows share a type. No match gives null.
      if(_cursor.moveToFirst()) {
        _result = new ShoppingMoneyEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.type = _cursor.getString(_cursorIndexOfType);
        _result.goodsMoneyCount = _cursor.getInt(_cursorIndexOfGoodsMoneyCount);
        _result.goodsMoney = _cursor.getDouble(_cursorIndexOfGoodsMoney);
        _result.goodsDisMoney = _cursor.getDouble(_cursorIndexOfGoodsDisMoney);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both steps run in finally even if mapping throws, and release returns the pooled query
      // object for reuse.
      _cursor.close();
      _statement.release();
    }
  }
}
