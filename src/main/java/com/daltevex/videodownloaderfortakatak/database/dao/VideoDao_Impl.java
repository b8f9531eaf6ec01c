/*
 * Writes VideoItem rows to the `C1575b` table with two anonymous Room adapters made in the
 * constructor: one for INSERT and one for DELETE by id. insert and delete follow the same steps.
 * Each runs Room's assertNotSuspendingTransaction check, begins a transaction, runs its adapter
 * and marks success. It then ends the transaction in finally, so an exception rolls the write
 * back. Both adapters read the same id field, so a row inserted here can be removed by passing any
 * VideoItem with that id.
 */
package com.daltevex.videodownloaderfortakatak.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.daltevex.videodownloaderfortakatak.database.entity.VideoItem;

public final class VideoDao_Impl implements VideoDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<VideoItem> insertionAdapter;

    public final EntityDeletionOrUpdateAdapter<VideoItem> deletionAdapter;

    public VideoDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.insertionAdapter = new EntityInsertionAdapter<VideoItem>(database) {
            @Override
            public String createQuery() {
                // An id of 0 becomes NULL through nullif, and other ids are stored as given. The
                // post id and both URLs are bound with bindNull when null.
                return "INSERT OR ABORT INTO `C1575b` (`id`,`post_id`,`video_share_url`,`video_thumb_url`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VideoItem value) {
                stmt.bindLong(1, value.id);
                if (value.postId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.postId);
                }
                if (value.videoShareUrl == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.videoShareUrl);
                }
                if (value.videoThumbUrl == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.videoThumbUrl);
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<VideoItem>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `C1575b` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VideoItem value) {
                // Only the id is bound, so the DELETE removes the row with that id, or nothing if
                // none has it.
                stmt.bindLong(1, value.id);
            }
        };
    }

    @Override
    public void insert(VideoItem videoType) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            insertionAdapter.insert(videoType);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(VideoItem videoType) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the count of deleted rows, which delete does not pass back to its
            // caller.
            deletionAdapter.handle(videoType);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
