package com.daltevex.videodownloaderfortakatak.database;

import android.content.Context;
import android.database.Cursor;

import b.r.f_2;
import b.r.h_2;
import b.r.i_2;

import com.daltevex.videodownloaderfortakatak.database.dao.Mp3Dao;
import com.daltevex.videodownloaderfortakatak.database.dao.Mp3Dao_Impl;
import com.daltevex.videodownloaderfortakatak.database.dao.VideoDao;
import com.daltevex.videodownloaderfortakatak.database.dao.VideoDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Concrete database; table names, column sets and the identity hash here must stay in step, or
 * schema validation fails on open.
 */
public final class AppDatabase_Impl extends AppDatabase {

    public volatile VideoDao videoDao;

    public volatile Mp3Dao soundDao;

    @Override
    public b.t.a.c_2 createOpenHelper(b.r.a configuration) {
        // Version 1 of the schema; bumping it without a migration in the configuration leads to a
        // migration failure or destructive rebuild.
        i_2 openHelper = new i_2(configuration, new i_2.a(1) {

            @Override
            public void createAllTables(b.t.a.b_2 db) {
                b.t.a.g.a database = (b.t.a.g.a) db;
                database.a.execSQL("CREATE TABLE IF NOT EXISTS `C1575b` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `post_id` TEXT, `video_share_url` TEXT, `video_thumb_url` TEXT)");
                database.a.execSQL("CREATE TABLE IF NOT EXISTS `C1574a` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `post_id` TEXT, `sound_share_url` TEXT)");
                database.a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed row id 42 and this hash record which schema created the file; the hash
                // must match the first hash passed to the helper below.
                database.a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4e35f81d8c5a072ae6c6be699e5f66c8')");
            }

            @Override
            public void dropAllTables(b.t.a.b_2 db) {
                b.t.a.g.a database = (b.t.a.g.a) db;
                database.a.execSQL("DROP TABLE IF EXISTS `C1575b`");
                database.a.execSQL("DROP TABLE IF EXISTS `C1574a`");
                // Callbacks are told after the drop so they can react to a destructive migration
                // that discarded user data.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((h_2.a) AppDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(b.t.a.b_2 db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((h_2.a) AppDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(b.t.a.b_2 db) {
                // The open database is stored before the invalidation tracker starts, since the
                // tracker works on this handle.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((h_2.a) AppDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(b.t.a.b_2 db) {
                ArrayList arrayList = new ArrayList();
                b.t.a.g.a database = (b.t.a.g.a) db;
                // Trigger names are collected first and dropped afterwards so the cursor is closed
                // before any schema change runs.
                Cursor cursor = database.h(new b.t.a.a("SELECT name FROM sqlite_master WHERE type = 'trigger'"));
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
                    // Only triggers with this prefix are dropped; any other trigger survives
                    // migration.
                    if (triggerName.startsWith("room_fts_content_sync_")) {
                        database.a.execSQL("DROP TRIGGER IF EXISTS " + triggerName);
                    }
                }
            }

            @Override
            public void onPostMigrate(b.t.a.b_2 db) {
            }

            @Override
            public i_2.b_2 onValidateSchema(b.t.a.b_2 db) {
                // Capacity 4 matches the four expected columns of C1575b.
                HashMap hashMap = new HashMap(4);
                // Expected shape: name, type, not-null flag, primary-key position (1 means first
                // key column, 0 means none), no default value.
                hashMap.put("id", new b.r.n.b_2.a("id", "INTEGER", true, 1, null, 1));
                hashMap.put("post_id", new b.r.n.b_2.a("post_id", "TEXT", false, 0, null, 1));
                hashMap.put("video_share_url", new b.r.n.b_2.a("video_share_url", "TEXT", false, 0, null, 1));
                hashMap.put("video_thumb_url", new b.r.n.b_2.a("video_thumb_url", "TEXT", false, 0, null, 1));
                b.r.n.b_2 videoInfo = new b.r.n.b_2("C1575b", hashMap, new HashSet(0), new HashSet(0));
                b.r.n.b_2 videoFound = b.r.n.b_2.a(db, "C1575b");
                // Any difference in columns, indices or foreign keys from the live table rejects
                // the open with this expected/found message.
                if (!videoInfo.equals(videoFound)) {
                    return new i_2.b_2(false, "C1575b(com.daltevex.videodownloaderfortakatak.database.p100a.C1575b).\n Expected:\n" + videoInfo + "\n Found:\n" + videoFound);
                }
                // Capacity 3 matches the three expected columns of C1574a.
                HashMap hashMap2 = new HashMap(3);
                hashMap2.put("id", new b.r.n.b_2.a("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("post_id", new b.r.n.b_2.a("post_id", "TEXT", false, 0, null, 1));
                hashMap2.put("sound_share_url", new b.r.n.b_2.a("sound_share_url", "TEXT", false, 0, null, 1));
                b.r.n.b_2 soundInfo = new b.r.n.b_2("C1574a", hashMap2, new HashSet(0), new HashSet(0));
                b.r.n.b_2 soundFound = b.r.n.b_2.a(db, "C1574a");
                if (!soundInfo.equals(soundFound)) {
                    return new i_2.b_2(false, "C1574a(com.daltevex.videodownloaderfortakatak.database.p100a.C1574a).\n Expected:\n" + soundInfo + "\n Found:\n" + soundFound);
                }
                return new i_2.b_2(true, null);
            }
        }, "4e35f81d8c5a072ae6c6be699e5f66c8", "54aa095dcfcd8b4afaa7a57550284187");
        Context context = configuration.b;
        String name = configuration.c;
        if (context != null) {
            // Context is checked here because the factory cannot build an open helper without one.
            return configuration.a.a(new b.t.a.c_2.b_2(context, name, openHelper));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public f_2 createInvalidationTracker() {
        // Only these two tables are tracked, so observers of other tables get no change
        // notifications.
        return new f_2(this, new HashMap(0), new HashMap(0), "C1575b", "C1574a");
    }

    @Override
    public void clearAllTables() {
        // Deletes run on disk I/O and are refused on the main thread.
        super.assertNotMainThread();
        b.t.a.b_2 database = super.getOpenHelper().b();
        try {
            // Both tables are emptied in one transaction so a failure leaves neither half cleared.
            super.beginTransaction();
            ((b.t.a.g.a) database).a.execSQL("DELETE FROM `C1575b`");
            ((b.t.a.g.a) database).a.execSQL("DELETE FROM `C1574a`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            ((b.t.a.g.a) database).h(new b.t.a.a("PRAGMA wal_checkpoint(FULL)")).close();
            // VACUUM cannot run inside a transaction, so it is skipped while one is still open.
            if (!((b.t.a.g.a) database).g()) {
                ((b.t.a.g.a) database).a.execSQL("VACUUM");
            }
        }
    }

    @Override
    public VideoDao videoItemDao() {
        VideoDao dao;
        // Double-checked lazy creation: the volatile field gives a lock-free fast path, and the
        // lock ensures at most one DAO instance.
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
        Mp3Dao dao;
        // Same double-checked pattern as the video DAO, keeping a single sound DAO per database.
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
