package com.daltevex.videodownloaderfortakatak.database.dao;

import android.annotation.SuppressLint;

import b.r.b_2;
import b.r.c_2;
import b.r.h_2;
import b.r.k;
import b.t.a.f_2;
import b.t.a.g.e_2;

import com.daltevex.videodownloaderfortakatak.database.entity.SoundItem;

public final class Mp3DaoImpl implements Mp3Dao {
    public final h_2 database;

    public final c_2 insertAdapter;

    public final k deleteByIdStatement;

    public Mp3DaoImpl(h_2 database) {
        super();
        this.database = database;
        this.insertAdapter = new Mp3InsertAdapter(this, database);
        // the delete and update adapters are created but never kept
        new Mp3DeleteAdapter(this, database);
        new Mp3UpdateAdapter(this, database);
        this.deleteByIdStatement = new Mp3DeleteByIdStatement(this, database);
    }

    @Override
    public void insert(SoundItem mp3Dataype) {
        // Unlike the generated form, this path does not assert against a suspending transaction
        // before starting its own.
        database.beginTransaction();
        try {
            insertAdapter.insert(mp3Dataype);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @SuppressLint("RestrictedApi")
    public void deleteById(int id) {
        // The statement is acquired before the transaction and released only after it ends, so it
        // is always returned even when execution throws.
        f_2 stmt = deleteByIdStatement.acquire();
        database.beginTransaction();
        try {
            ((e_2) stmt).a.bindLong(1, id);
            ((b.t.a.g.f_2) stmt).g();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released last so the shared statement is not reused while this transaction still
            // holds it.
            deleteByIdStatement.release(stmt);
        }
    }

    @SuppressLint("RestrictedApi")
    public class Mp3DeleteAdapter extends b_2<SoundItem> {
        public Mp3DeleteAdapter(Mp3DaoImpl dao, h_2 database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return "DELETE FROM `MyDataTypeMp3` WHERE `id` = ?";
        }

        @Override
        public void bind(f_2 stmt, SoundItem entity) {
            ((e_2) stmt).a.bindLong(1, entity.id);
        }
    }

    @SuppressLint("RestrictedApi")
    public class Mp3DeleteByIdStatement extends k {
        public Mp3DeleteByIdStatement(Mp3DaoImpl dao, h_2 database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return "DELETE FROM MyDataTypeMp3 WHERE id = ?";
        }
    }

    @SuppressLint("RestrictedApi")
    public class Mp3InsertAdapter extends c_2<SoundItem> {
        public Mp3InsertAdapter(Mp3DaoImpl dao, h_2 database) {
            super(database);
        }

        @Override
        public String createQuery() {
            // An id of 0 means "let SQLite assign one"; a nonzero id that is already present makes
            // the insert abort.
            return "INSERT OR ABORT INTO `MyDataTypeMp3`(`id`,`post_id`,`sound_share_url`) VALUES (nullif(?, 0),?,?)";
        }

        @Override
        public void bind(f_2 stmt, SoundItem entity) {
            ((e_2) stmt).a.bindLong(1, entity.id);
            if (entity.postId == null) {
                ((e_2) stmt).a.bindNull(2);
            } else {
                ((e_2) stmt).a.bindString(2, entity.postId);
            }
            if (entity.soundShareUrl == null) {
                ((e_2) stmt).a.bindNull(3);
            } else {
                ((e_2) stmt).a.bindString(3, entity.soundShareUrl);
            }
        }
    }

    @SuppressLint("RestrictedApi")
    public class Mp3UpdateAdapter extends b_2<SoundItem> {
        public Mp3UpdateAdapter(Mp3DaoImpl dao, h_2 database) {
            super(database);
        }

        @Override
        public String createQuery() {
            // The id is bound twice, once as the new value and once in the WHERE clause, so both
            // must come from the same entity id.
            return "UPDATE OR ABORT `MyDataTypeMp3` SET `id` = ?,`post_id` = ?,`sound_share_url` = ? WHERE `id` = ?";
        }

        @Override
        public void bind(f_2 stmt, SoundItem entity) {
            ((e_2) stmt).a.bindLong(1, entity.id);
            if (entity.postId == null) {
                ((e_2) stmt).a.bindNull(2);
            } else {
                ((e_2) stmt).a.bindString(2, entity.postId);
            }
            if (entity.soundShareUrl == null) {
                ((e_2) stmt).a.bindNull(3);
            } else {
                ((e_2) stmt).a.bindString(3, entity.soundShareUrl);
            }
            ((e_2) stmt).a.bindLong(4, entity.id);
        }
    }
}
