package com.daltevex.videodownloaderfortakatak.database.dao;

import android.annotation.SuppressLint;

import b.r.b_2;
import b.r.c_2;
import b.r.h_2;
import b.r.k;
import b.t.a.f_2;
import b.t.a.g.e_2;

import com.daltevex.videodownloaderfortakatak.database.entity.VideoItem;

public final class VideoDaoImpl implements VideoDao {
    public final h_2 database;

    public final c_2 insertAdapter;

    public final b_2 deleteAdapter;

    public VideoDaoImpl(h_2 database) {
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
        // No suspending-transaction check is made here, unlike the generated implementation.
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
            // Deletes by the item's id only; if no row matches, nothing changes and no error is
            // raised.
            deleteAdapter.handle(videoType);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @SuppressLint("RestrictedApi")
    public class VideoDeleteAdapter extends b_2<VideoItem> {
        public VideoDeleteAdapter(VideoDaoImpl dao, h_2 database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return "DELETE FROM `MyDataTypeVideo` WHERE `id` = ?";
        }

        @Override
        public void bind(f_2 stmt, VideoItem entity) {
            ((e_2) stmt).a.bindLong(1, entity.id);
        }
    }

    @SuppressLint("RestrictedApi")
    public class VideoDeleteByIdStatement extends k {
        public VideoDeleteByIdStatement(VideoDaoImpl dao, h_2 database) {
            super(database);
        }

        @Override
        public String createQuery() {
            // Unquoted table name; it must match the quoted name used by the other statements in
            // this class.
            return "DELETE FROM MyDataTypeVideo WHERE id = ?";
        }
    }

    @SuppressLint("RestrictedApi")
    public class VideoInsertAdapter extends c_2<VideoItem> {
        public VideoInsertAdapter(VideoDaoImpl dao, h_2 database) {
            super(database);
        }

        @Override
        public String createQuery() {
            // Id 0 becomes NULL through nullif so SQLite assigns the id; an existing nonzero id
            // aborts the insert.
            return "INSERT OR ABORT INTO `MyDataTypeVideo`(`id`,`post_id`,`video_share_url`,`video_thumb_url`) VALUES (nullif(?, 0),?,?,?)";
        }

        @Override
        public void bind(f_2 stmt, VideoItem entity) {
            ((e_2) stmt).a.bindLong(1, entity.id);
            if (entity.postId == null) {
                ((e_2) stmt).a.bindNull(2);
            } else {
                ((e_2) stmt).a.bindString(2, entity.postId);
            }
            if (entity.videoShareUrl == null) {
                ((e_2) stmt).a.bindNull(3);
            } else {
                ((e_2) stmt).a.bindString(3, entity.videoShareUrl);
            }
            if (entity.videoThumbUrl == null) {
                ((e_2) stmt).a.bindNull(4);
            } else {
                ((e_2) stmt).a.bindString(4, entity.videoThumbUrl);
            }
        }
    }

    @SuppressLint("RestrictedApi")
    public class VideoUpdateAdapter extends b_2<VideoItem> {
        public VideoUpdateAdapter(VideoDaoImpl dao, h_2 database) {
            super(database);
        }

        @Override
        public String createQuery() {
            // Five placeholders: four new column values, then the id for the WHERE clause.
            return "UPDATE OR ABORT `MyDataTypeVideo` SET `id` = ?,`post_id` = ?,`video_share_url` = ?,`video_thumb_url` = ? WHERE `id` = ?";
        }

        @Override
        public void bind(f_2 stmt, VideoItem entity) {
            ((e_2) stmt).a.bindLong(1, entity.id);
            if (entity.postId == null) {
                ((e_2) stmt).a.bindNull(2);
            } else {
                ((e_2) stmt).a.bindString(2, entity.postId);
            }
            if (entity.videoShareUrl == null) {
                ((e_2) stmt).a.bindNull(3);
            } else {
                ((e_2) stmt).a.bindString(3, entity.videoShareUrl);
            }
            if (entity.videoThumbUrl == null) {
                ((e_2) stmt).a.bindNull(4);
            } else {
                ((e_2) stmt).a.bindString(4, entity.videoThumbUrl);
            }
            ((e_2) stmt).a.bindLong(5, entity.id);
        }
    }
}
