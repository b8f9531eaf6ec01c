/*
 * Writes VideoItem rows into the MyDataTypeVideo table through Room statement helpers built in the
 * constructor. Each inner helper supplies its SQL text and binds entity fields to 1-based
 * placeholders. insert and delete each run their adapter inside a transaction that commits only
 * after the adapter returns normally. Delete matches rows by id alone, so a VideoItem needs only
 * the right id to be removed.
 */
package com.daltevex.videodownloaderfortakatak.database.dao;

import android.annotation.SuppressLint;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.daltevex.videodownloaderfortakatak.database.entity.VideoItem;

public final class VideoDaoImpl implements VideoDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter insertAdapter;

    public final EntityDeletionOrUpdateAdapter deleteAdapter;

    public VideoDaoImpl(RoomDatabase database) {
        super();
        this.database = database;
        this.insertAdapter = new VideoInsertAdapter(this, database);
        this.deleteAdapter = new VideoDeleteAdapter(this, database);
        // the update adapter and delete-by-id statement are created but never kept
        new VideoUpdateAdapter(this, database);
        new VideoDeleteByIdStatement(this, database);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void insert(VideoItem videoType) {
        // A thrown exception skips setTransactionSuccessful, so endTransaction in the finally
        // block rolls the insert back.
        database.beginTransaction();
        try {
            insertAdapter.insert(videoType);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void delete(VideoItem videoType) {
        database.beginTransaction();
        try {
            // handle binds the id and runs the DELETE, returning how many rows were removed. That
            // count is dropped here, so deleting an id that is not in the table is silent.
            deleteAdapter.handle(videoType);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletion is keyed on id alone; the URLs and post id are ignored, so any two items with the
     * same id delete the same row.
     */
    @SuppressLint("RestrictedApi")
    public class VideoDeleteAdapter extends EntityDeletionOrUpdateAdapter<VideoItem> {
        public VideoDeleteAdapter(VideoDaoImpl dao, RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return "DELETE FROM `MyDataTypeVideo` WHERE `id` = ?";
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, VideoItem entity) {
            stmt.bindLong(1, entity.id);
        }
    }

    /**
     * SharedSQLiteStatement compiles this text once and hands out the same statement through
     * acquire and release. It declares only the query; the id is bound on the acquired statement.
     */
    @SuppressLint("RestrictedApi")
    public class VideoDeleteByIdStatement extends SharedSQLiteStatement {
        public VideoDeleteByIdStatement(VideoDaoImpl dao, RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return "DELETE FROM MyDataTypeVideo WHERE id = ?";
        }
    }

    @SuppressLint("RestrictedApi")
    public class VideoInsertAdapter extends EntityInsertionAdapter<VideoItem> {
        public VideoInsertAdapter(VideoDaoImpl dao, RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            // nullif(?, 0) stores NULL for id 0 and the given id otherwise, so 0 becomes NULL and
            // 9 stays 9. With an integer primary key, SQLite then assigns the id. OR ABORT throws
            // if the insert breaks a constraint.
            return "INSERT OR ABORT INTO `MyDataTypeVideo`(`id`,`post_id`,`video_share_url`,`video_thumb_url`) VALUES (nullif(?, 0),?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, VideoItem entity) {
            stmt.bindLong(1, entity.id);
            // Each nullable string uses bindNull when null so the column holds SQL NULL.
            // Placeholders 2 to 4 follow the column order in the INSERT.
            if (entity.postId == null) {
                stmt.bindNull(2);
            } else {
                stmt.bindString(2, entity.postId);
            }
            if (entity.videoShareUrl == null) {
                stmt.bindNull(3);
            } else {
                stmt.bindString(3, entity.videoShareUrl);
            }
            if (entity.videoThumbUrl == null) {
                stmt.bindNull(4);
            } else {
                stmt.bindString(4, entity.videoThumbUrl);
            }
        }
    }

    @SuppressLint("RestrictedApi")
    public class VideoUpdateAdapter extends EntityDeletionOrUpdateAdapter<VideoItem> {
        public VideoUpdateAdapter(VideoDaoImpl dao, RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            // Five placeholders: four SET values in column order, then the id for WHERE.
            return "UPDATE OR ABORT `MyDataTypeVideo` SET `id` = ?,`post_id` = ?,`video_share_url` = ?,`video_thumb_url` = ? WHERE `id` = ?";
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, VideoItem entity) {
            stmt.bindLong(1, entity.id);
            if (entity.postId == null) {
                stmt.bindNull(2);
            } else {
                stmt.bindString(2, entity.postId);
            }
            if (entity.videoShareUrl == null) {
                stmt.bindNull(3);
            } else {
                stmt.bindString(3, entity.videoShareUrl);
            }
            if (entity.videoThumbUrl == null) {
                stmt.bindNull(4);
            } else {
                stmt.bindString(4, entity.videoThumbUrl);
            }
            // The id fills both the SET and the WHERE, so a row with id 4 is rewritten in place
            // and keeps id 4.
            stmt.bindLong(5, entity.id);
        }
    }
}
