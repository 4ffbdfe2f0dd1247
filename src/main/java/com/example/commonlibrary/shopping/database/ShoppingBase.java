/*
 * Declares the Room database that holds the shopping, money and after-sale tables, and hands out
 * one shared instance of it. The nested Holder class builds that instance the first time
 * getAppDataBase is called, using ModuleApplication's instance as the context. ShoppingBase_Impl
 * supplies the three abstract DAO getters.
 */
package com.example.commonlibrary.shopping.database;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.example.commonlibrary.shopping.dao.AfterSaleAppleListDao;
import com.example.commonlibrary.shopping.dao.ShoppingDao;
import com.example.commonlibrary.shopping.dao.ShoppingMoneyDao;
import com.example.commonlibrary.shopping.entity.AfterSaleApplyListBean;
import com.example.commonlibrary.shopping.entity.ShoppingEntity;
import com.example.commonlibrary.shopping.entity.ShoppingMoneyEntity;
import com.example.videolibra.video.ModuleApplication;

/**
 * @描述： 商品数据库类
 */
@Database(entities = {ShoppingEntity.class, ShoppingMoneyEntity.class, AfterSaleApplyListBean.class}, version = 1, exportSchema = false)
public abstract class ShoppingBase extends RoomDatabase {
    // Name of the database file. The open and create callbacks also use it as their log tag.
    private static final String DB_NAME = "room_db";
    public abstract ShoppingDao getShoppingDao();

    public abstract ShoppingMoneyDao getShoppingMoneyDao();
    public abstract AfterSaleAppleListDao getAfterSaleAppleListDao();


    // Returns Holder's single instance. The JVM initializes Holder once, on the first call, even
    // under concurrent calls, so no explicit locking is needed.
    public static ShoppingBase getAppDataBase(Context context) {
        return Holder.SHOPPING_BASE;
    }

    private static class Holder {
        /**
         * If building throws here, Holder fails to initialize and every later getAppDataBase call
         * fails as well.
         */
        private static final ShoppingBase SHOPPING_BASE = buildDatabase(ModuleApplication.getInstance());

        private static ShoppingBase buildDatabase(Context context) {
            // build() only configures the database. The file is created or opened on first real
            // access, and the callbacks below fire at that point.
            ShoppingBase mShoppingBase = Room.databaseBuilder(context, ShoppingBase.class, DB_NAME)
                    //默认情况下Room的操作禁止在主线程，否则会抛出Exception:Cannot access database on the main thread
                    .allowMainThreadQueries()
                    /*
                     每当创建或打开数据库时，Room都会调用回调。onCreate()在创建数据库的所有表后调用。
                     onOpen()数据库打开后调用，然后再调用onOpen()。
                    */
                    .addCallback(new Callback() {
                        @Override
                        public void onCreate(@NonNull SupportSQLiteDatabase db) {
                            super.onCreate(db);
                            Log.e(DB_NAME, DB_NAME + " 数据库第一次创建成功！");
                        }

                        @Override
                        public void onOpen(@NonNull SupportSQLiteDatabase db) {
                            super.onOpen(db);
                            Log.e(DB_NAME, DB_NAME + " 数据库 onOpen！");
                        }
                    })
                    .build();
            return mShoppingBase;
        }
    }
}
