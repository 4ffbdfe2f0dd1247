/*
 * Implements ShoppingBase on top of Room's runtime. It supplies the open helper that creates,
 * validates and opens the three tables, an invalidation tracker over them, a bulk clear and the
 * DAO getters. When the database opens, RoomOpenHelper checks the identity hash passed here
 * against the one stored in room_master_table. It calls createAllTables for a new file and
 * validateMigration after a migration. onOpen then records the database and starts invalidation
 * tracking before any user callback runs. Each DAO is created lazily once and then shared, and
 * every DAO uses this instance for its statements and transactions.
 */
package com.example.commonlibrary.shopping.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.example.commonlibrary.shopping.dao.AfterSaleAppleListDao;
import com.example.commonlibrary.shopping.dao.AfterSaleAppleListDao_Impl;
import com.example.commonlibrary.shopping.dao.ShoppingDao;
import com.example.commonlibrary.shopping.dao.ShoppingDao_Impl;
import com.example.commonlibrary.shopping.dao.ShoppingMoneyDao;
import com.example.commonlibrary.shopping.dao.ShoppingMoneyDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShoppingBase_Impl extends ShoppingBase {
  // volatile, so the unsynchronized first read in the getter sees a DAO that another thread has
  // fully assigned.
  private volatile ShoppingDao _shoppingDao;

  private volatile ShoppingMoneyDao _shoppingMoneyDao;

  private volatile AfterSaleAppleListDao _afterSaleAppleListDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) matches version = 1 in ShoppingBase's @Database. A stored version that differs
    // makes RoomOpenHelper look for a migration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These definitions must stay identical to the TableInfo expectations in
        // validateMigration, or a migrated database fails validation when opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shopping_entity_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `goods_id` INTEGER NOT NULL, `goods_standard_id` INTEGER NOT NULL, `buy_number` INTEGER NOT NULL)");
        // Unlike the other two tables, id has no AUTOINCREMENT, which is why the money DAO binds
        // id itself on insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shopping_money_entity_table` (`id` INTEGER NOT NULL, `type` TEXT, `goods_money_count` INTEGER NOT NULL, `goods_money` REAL NOT NULL, `goods_dis_money` REAL NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `after_entity_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `position` INTEGER NOT NULL, `goods_standard_id` INTEGER NOT NULL, `after_number` INTEGER NOT NULL, `discount` REAL)");
        // room_master_table holds the identity hash that Room checks on every later open. IF NOT
        // EXISTS and INSERT OR REPLACE let this run again without failing on existing rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b4b8a6507f05152bf8fdc45c80e8a034\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three entity tables are dropped. room_master_table stays, and its row is
        // rewritten by the INSERT OR REPLACE in createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `shopping_entity_table`");
        _db.execSQL("DROP TABLE IF EXISTS `shopping_money_entity_table`");
        _db.execSQL("DROP TABLE IF EXISTS `after_entity_table`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks given to the builder, such as the logging callback in
        // ShoppingBase. It is null when none were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Assigned, and tracking set up, before the user callbacks run, so any query issued from
        // them finds the database already in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each table is described as expected columns (name, SQL type, not-null flag, primary-key
        // position) and compared with what TableInfo.read finds in the file. Any mismatch throws
        // and stops the open.
        final HashMap<String, TableInfo.Column> _columnsShoppingEntityTable = new HashMap<String, TableInfo.Column>(4);
        // Key position 1 marks id as the first and only primary-key column. A position of 0 means
        // the column is not part of the key.
        _columnsShoppingEntityTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsShoppingEntityTable.put("goods_id", new TableInfo.Column("goods_id", "INTEGER", true, 0));
        _columnsShoppingEntityTable.put("goods_standard_id", new TableInfo.Column("goods_standard_id", "INTEGER", true, 0));
        _columnsShoppingEntityTable.put("buy_number", new TableInfo.Column("buy_number", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingEntityTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShoppingEntityTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShoppingEntityTable = new TableInfo("shopping_entity_table", _columnsShoppingEntityTable, _foreignKeysShoppingEntityTable, _indicesShoppingEntityTable);
        final TableInfo _existingShoppingEntityTable = TableInfo.read(_db, "shopping_entity_table");
        if (! _infoShoppingEntityTable.equals(_existingShoppingEntityTable)) {
          throw new IllegalStateException("Migration didn't properly handle shopping_entity_table(com.example.commonlibrary.shopping.entity.ShoppingEntity).\n"
                  + " Expected:\n" + _infoShoppingEntityTable + "\n"
                  + " Found:\n" + _existingShoppingEntityTable);
        }
        final HashMap<String, TableInfo.Column> _columnsShoppingMoneyEntityTable = new HashMap<String, TableInfo.Column>(5);
        _columnsShoppingMoneyEntityTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        // type is expected nullable (false), matching the TEXT column with no NOT NULL in
        // createAllTables.
        _columnsShoppingMoneyEntityTable.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsShoppingMoneyEntityTable.put("goods_money_count", new TableInfo.Column("goods_money_count", "INTEGER", true, 0));
        _columnsShoppingMoneyEntityTable.put("goods_money", new TableInfo.Column("goods_money", "REAL", true, 0));
        _columnsShoppingMoneyEntityTable.put("goods_dis_money", new TableInfo.Column("goods_dis_money", "REAL", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingMoneyEntityTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShoppingMoneyEntityTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShoppingMoneyEntityTable = new TableInfo("shopping_money_entity_table", _columnsShoppingMoneyEntityTable, _foreignKeysShoppingMoneyEntityTable, _indicesShoppingMoneyEntityTable);
        final TableInfo _existingShoppingMoneyEntityTable = TableInfo.read(_db, "shopping_money_entity_table");
        if (! _infoShoppingMoneyEntityTable.equals(_existingShoppingMoneyEntityTable)) {
          throw new IllegalStateException("Migration didn't properly handle shopping_money_entity_table(com.example.commonlibrary.shopping.entity.ShoppingMoneyEntity).\n"
                  + " Expected:\n" + _infoShoppingMoneyEntityTable + "\n"
                  + " Found:\n" + _existingShoppingMoneyEntityTable);
        }
        final HashMap<String, TableInfo.Column> _columnsAfterEntityTable = new HashMap<String, TableInfo.Column>(5);
        _columnsAfterEntityTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAfterEntityTable.put("position", new TableInfo.Column("position", "INTEGER", true, 0));
        _columnsAfterEntityTable.put("goods_standard_id", new TableInfo.Column("goods_standard_id", "INTEGER", true, 0));
        _columnsAfterEntityTable.put("after_number", new TableInfo.Column("after_number", "INTEGER", true, 0));
        // discount is the one nullable column in this table, matching its REAL column with no NOT
        // NULL.
        _columnsAfterEntityTable.put("discount", new TableInfo.Column("discount", "REAL", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAfterEntityTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAfterEntityTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAfterEntityTable = new TableInfo("after_entity_table", _columnsAfterEntityTable, _foreignKeysAfterEntityTable, _indicesAfterEntityTable);
        final TableInfo _existingAfterEntityTable = TableInfo.read(_db, "after_entity_table");
        if (! _infoAfterEntityTable.equals(_existingAfterEntityTable)) {
          throw new IllegalStateException("Migration didn't properly handle after_entity_table(com.example.commonlibrary.shopping.entity.AfterSaleApplyListBean).\n"
                  + " Expected:\n" + _infoAfterEntityTable + "\n"
                  + " Found:\n" + _existingAfterEntityTable);
        }
      }
    }, "b4b8a6507f05152bf8fdc45c80e8a034", "52e1385150b6ee14cecaf181d6d688ac");
    // Combines the configured file name with the RoomOpenHelper callback, so the helper the
    // factory builds runs the schema logic above whenever it opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Every table whose writes should notify observers must be listed here. A table left out would
    // never trigger invalidation.
    return new InvalidationTracker(this, "shopping_entity_table","shopping_money_entity_table","after_entity_table");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, which ShoppingBase
    // does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The three deletes share one transaction, so on failure no table is emptied.
      _db.execSQL("DELETE FROM `shopping_entity_table`");
      _db.execSQL("DELETE FROM `shopping_money_entity_table`");
      _db.execSQL("DELETE FROM `after_entity_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes logged pages back into the main
      // file. VACUUM, which cannot run inside a transaction, then shrinks the file. It is skipped
      // while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ShoppingDao getShoppingDao() {
    // The fast path returns an existing DAO without locking. The second null check inside
    // synchronized stops two racing threads from each creating one.
    if (_shoppingDao != null) {
      return _shoppingDao;
    } else {
      synchronized(this) {
        if(_shoppingDao == null) {
          _shoppingDao = new ShoppingDao_Impl(this);
        }
        return _shoppingDao;
      }
    }
  }

  @Override
  public ShoppingMoneyDao getShoppingMoneyDao() {
    // Same double-checked creation as getShoppingDao: one ShoppingMoneyDao_Impl bound to this
    // database is built and reused by every caller.
    if (_shoppingMoneyDao != null) {
      return _shoppingMoneyDao;
    } else {
      synchronized(this) {
        if(_shoppingMoneyDao == null) {
          _shoppingMoneyDao = new ShoppingMoneyDao_Impl(this);
        }
        return _shoppingMoneyDao;
      }
    }
  }

  @Override
  public AfterSaleAppleListDao getAfterSaleAppleListDao() {
    // Same double-checked creation. The after-sale DAO is built once on first request and shared
    // afterwards.
    if (_afterSaleAppleListDao != null) {
      return _afterSaleAppleListDao;
    } else {
      synchronized(this) {
        if(_afterSaleAppleListDao == null) {
          _afterSaleAppleListDao = new AfterSaleAppleListDao_Impl(this);
        }
        return _afterSaleAppleListDao;
      }
    }
  }
}
