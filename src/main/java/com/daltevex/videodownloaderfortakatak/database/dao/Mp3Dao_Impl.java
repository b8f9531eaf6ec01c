/*
 * Inserts each SoundItem into the `C1574a` table with one anonymous Room insertion adapter built
 * in the constructor. insert runs Room's assertNotSuspendingTransaction check, then opens a
 * transaction, runs the adapter and marks success. endTransaction in finally rolls back if the
 * adapter throws.
 */
package com.daltevex.videodownloaderfortakatak.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.daltevex.videodownloaderfortakatak.database.entity.SoundItem;

public final class Mp3Dao_Impl implements Mp3Dao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<SoundItem> insertAdapter;

    public Mp3Dao_Impl(RoomDatabase database) {
        this.__db = database;
        this.insertAdapter = new EntityInsertionAdapter<SoundItem>(database) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL and keeps other ids, and nullable strings are
                // bound with bindNull when null.
                return "INSERT OR ABORT INTO `C1574a` (`id`,`post_id`,`sound_share_url`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SoundItem value) {
                stmt.bindLong(1, value.id);
                if (value.postId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.postId);
                }
                if (value.soundShareUrl == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.soundShareUrl);
                }
            }
        };
    }

    @Override
    public void insert(SoundItem mp3Dataype) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            insertAdapter.insert(mp3Dataype);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
