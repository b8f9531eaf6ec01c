/*
 * Concrete database that creates, opens and checks the on-disk schema of two tables and hands out
 * their DAOs. createOpenHelper wraps a delegate in RoomOpenHelper and passes it to the configured
 * SQLite helper factory. The delegate creates the tables, validates their shape when an existing
 * file is opened, drops full-text sync triggers before migration and forwards create, open and
 * destructive-migration events to registered callbacks. The DAO accessors share this object's
 * monitor and create each DAO at most once.
 */
package com.daltevex.videodownloaderfortakatak.database;

import android.content.Context;
import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.daltevex.videodownloaderfortakatak.database.dao.Mp3Dao;
import com.daltevex.videodownloaderfortakatak.database.dao.Mp3Dao_Impl;
import com.daltevex.videodownloaderfortakatak.database.dao.VideoDao;
import com.daltevex.videodownloaderfortakatak.database.dao.VideoDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Created lazily by videoItemDao; volatile so the unlocked first check there sees a fully
     * constructed DAO.
     */
    public volatile VideoDao videoDao;

    public volatile Mp3Dao soundDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1. The two strings after the delegate are the expected identity hash and
        // a legacy hash, which RoomOpenHelper compares with the value stored in room_master_table.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                SupportSQLiteDatabase database = db;
                database.execSQL("CREATE TABLE IF NOT EXISTS `C1575b` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `post_id` TEXT, `video_share_url` TEXT, `video_thumb_url` TEXT)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `C1574a` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `post_id` TEXT, `sound_share_url` TEXT)");
                // The master table keeps a single row with id 42, which INSERT OR REPLACE
                // overwrites. Its hash must match the identity hash passed to RoomOpenHelper
                // below, or the identity check fails when the file is opened.
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4e35f81d8c5a072ae6c6be699e5f66c8')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                SupportSQLiteDatabase database = db;
                database.execSQL("DROP TABLE IF EXISTS `C1575b`");
                database.execSQL("DROP TABLE IF EXISTS `C1574a`");
                // Callbacks learn of the destructive migration only after both tables are gone.
                // The null check covers a database with no callbacks registered.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The live database is recorded and the invalidation tracker started before
                // callbacks run, so a callback that queries through this object finds it ready.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                ArrayList arrayList = new ArrayList();
                SupportSQLiteDatabase database = db;
                // Trigger names are all collected and the cursor closed before any DROP runs, so
                // the schema is not altered while it is still being read. Only triggers with the
                // room_fts_content_sync_ prefix are dropped.
                Cursor cursor = database.query(new SimpleSQLiteQuery("SELECT name FROM sqlite_master WHERE type = 'trigger'"));
                try {
                    while (cursor.moveToNext()) {
                        arrayList.add(cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                }
                Iterator iterator = arrayList.iterator();
                while (iterator.hasNext()) {
                    String triggerName = (String) iterator.next();
                    if (triggerName.startsWith("room_fts_content_sync_")) {
                        database.execSQL("DROP TRIGGER IF EXISTS " + triggerName);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each Column gives name, type, not-null flag, primary-key position, default value
                // and origin, so only id is NOT NULL and primary key 1. The empty sets mean no
                // foreign keys or indices are expected. Checking stops at the first table that
                // differs, so a mismatch in the first table hides any in the second.
                HashMap hashMap = new HashMap(4);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("post_id", new TableInfo.Column("post_id", "TEXT", false, 0, null, 1));
                hashMap.put("video_share_url", new TableInfo.Column("video_share_url", "TEXT", false, 0, null, 1));
                hashMap.put("video_thumb_url", new TableInfo.Column("video_thumb_url", "TEXT", false, 0, null, 1));
                TableInfo videoInfo = new TableInfo("C1575b", hashMap, new HashSet(0), new HashSet(0));
                TableInfo videoFound = TableInfo.read(db, "C1575b");
                // On mismatch the message carries both the expected and the found description,
                // showing which column or key differs.
                if (!videoInfo.equals(videoFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "C1575b(com.daltevex.videodownloaderfortakatak.database.p100a.C1575b).\n Expected:\n" + videoInfo + "\n Found:\n" + videoFound);
                }
                HashMap hashMap2 = new HashMap(3);
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("post_id", new TableInfo.Column("post_id", "TEXT", false, 0, null, 1));
                hashMap2.put("sound_share_url", new TableInfo.Column("sound_share_url", "TEXT", false, 0, null, 1));
                TableInfo soundInfo = new TableInfo("C1574a", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo soundFound = TableInfo.read(db, "C1574a");
                if (!soundInfo.equals(soundFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "C1574a(com.daltevex.videodownloaderfortakatak.database.p100a.C1574a).\n Expected:\n" + soundInfo + "\n Found:\n" + soundFound);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "4e35f81d8c5a072ae6c6be699e5f66c8", "54aa095dcfcd8b4afaa7a57550284187");
        Context context = configuration.context;
        String name = configuration.name;
        if (context != null) {
            // The RoomOpenHelper becomes the SQLite open callback, so its create, upgrade and open
            // handling runs when the factory's helper opens the named file.
            return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The empty maps declare no shadow tables and no views; only the two listed tables are
        // watched for changes.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "C1575b", "C1574a");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so a failure leaves both tables untouched.
            super.beginTransaction();
            database.execSQL("DELETE FROM `C1575b`");
            database.execSQL("DELETE FROM `C1574a`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Being in finally, these steps run even if a delete threw. The FULL checkpoint moves
            // write-ahead log content into the main file. VACUUM runs only outside a transaction
            // because SQLite refuses to vacuum inside one.
            database.query(new SimpleSQLiteQuery("PRAGMA wal_checkpoint(FULL)")).close();
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    @Override
    public VideoDao videoItemDao() {
        // Double-checked creation: once the DAO exists it is returned without locking. The second
        // check under the lock on this makes concurrent first callers get the same VideoDao_Impl.
        VideoDao dao;
        if (this.videoDao != null) {
            return this.videoDao;
        }
        synchronized (this) {
            if (this.videoDao == null) {
                this.videoDao = new VideoDao_Impl(this);
            }
            dao = this.videoDao;
        }
        return dao;
    }

    @Override
    public Mp3Dao soundItemDao() {
        // Same scheme and same lock as videoItemDao, so creating either DAO briefly blocks the
        // other.
        Mp3Dao dao;
        if (this.soundDao != null) {
            return this.soundDao;
        }
        synchronized (this) {
            if (this.soundDao == null) {
                this.soundDao = new Mp3Dao_Impl(this);
            }
            dao = this.soundDao;
        }
        return dao;
    }
}
