/*
 * Writes SoundItem rows into the MyDataTypeMp3 table through Room statement helpers. The
 * constructor builds one inner helper per SQL statement. Each helper supplies its query text and
 * binds entity fields to 1-based placeholders. insert and deleteById run those helpers inside a
 * database transaction. A write commits only when it reaches setTransactionSuccessful; if it
 * throws, endTransaction in the finally block rolls the write back.
 */
package com.daltevex.videodownloaderfortakatak.database.dao;

import android.annotation.SuppressLint;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.daltevex.videodownloaderfortakatak.database.entity.SoundItem;

public final class Mp3DaoImpl implements Mp3Dao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter insertAdapter;

    /**
     * This compiled DELETE by id is reused across calls; deleteById borrows it with acquire and
     * must hand it back with release.
     */
    public final SharedSQLiteStatement deleteByIdStatement;

    public Mp3DaoImpl(RoomDatabase database) {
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
        // The transaction makes a failed INSERT OR ABORT, such as a clash on an existing id, throw
        // past setTransactionSuccessful, so endTransaction rolls back instead of committing.
        database.beginTransaction();
        try {
            insertAdapter.insert(mp3Dataype);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes the row whose id equals the argument. A missing id deletes nothing and raises no
     * error, and the affected-row count from executeUpdateDelete is discarded.
     */
    @SuppressLint("RestrictedApi")
    public void deleteById(int id) {
        // The statement is acquired before the transaction opens and released only in the finally
        // block after it ends, so it goes back for reuse even when binding or execution throws.
        SupportSQLiteStatement stmt = deleteByIdStatement.acquire();
        database.beginTransaction();
        try {
            // The int id is widened to a long for binding.
            stmt.bindLong(1, id);
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByIdStatement.release(stmt);
        }
    }

    /**
     * Builds a DELETE matched on the entity's id alone; the other SoundItem fields play no part.
     */
    @SuppressLint("RestrictedApi")
    public class Mp3DeleteAdapter extends EntityDeletionOrUpdateAdapter<SoundItem> {
        public Mp3DeleteAdapter(Mp3DaoImpl dao, RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return "DELETE FROM `MyDataTypeMp3` WHERE `id` = ?";
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, SoundItem entity) {
            stmt.bindLong(1, entity.id);
        }
    }

    /**
     * SharedSQLiteStatement compiles createQuery once and hands out that statement through acquire
     * while it is free. Binding happens on the acquired statement.
     */
    @SuppressLint("RestrictedApi")
    public class Mp3DeleteByIdStatement extends SharedSQLiteStatement {
        public Mp3DeleteByIdStatement(Mp3DaoImpl dao, RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return "DELETE FROM MyDataTypeMp3 WHERE id = ?";
        }
    }

    /**
     * Binds a SoundItem into an INSERT with three placeholders and no WHERE clause.
     */
    @SuppressLint("RestrictedApi")
    public class Mp3InsertAdapter extends EntityInsertionAdapter<SoundItem> {
        public Mp3InsertAdapter(Mp3DaoImpl dao, RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            // nullif(?, 0) turns an id of 0 into NULL and keeps any other id, so id 0 inserts NULL
            // and id 7 inserts 7. With an integer primary key, a NULL id lets SQLite choose the
            // row id. OR ABORT makes a conflicting insert fail with an exception.
            return "INSERT OR ABORT INTO `MyDataTypeMp3`(`id`,`post_id`,`sound_share_url`) VALUES (nullif(?, 0),?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, SoundItem entity) {
            stmt.bindLong(1, entity.id);
            // A null string is sent with bindNull so the column stores SQL NULL rather than being
            // passed to bindString.
            if (entity.postId == null) {
                stmt.bindNull(2);
            } else {
                stmt.bindString(2, entity.postId);
            }
            if (entity.soundShareUrl == null) {
                stmt.bindNull(3);
            } else {
                stmt.bindString(3, entity.soundShareUrl);
            }
        }
    }

    /**
     * Rewrites every column of the row found by the entity's id.
     */
    @SuppressLint("RestrictedApi")
    public class Mp3UpdateAdapter extends EntityDeletionOrUpdateAdapter<SoundItem> {
        public Mp3UpdateAdapter(Mp3DaoImpl dao, RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return "UPDATE OR ABORT `MyDataTypeMp3` SET `id` = ?,`post_id` = ?,`sound_share_url` = ? WHERE `id` = ?";
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, SoundItem entity) {
            stmt.bindLong(1, entity.id);
            if (entity.postId == null) {
                stmt.bindNull(2);
            } else {
                stmt.bindString(2, entity.postId);
            }
            if (entity.soundShareUrl == null) {
                stmt.bindNull(3);
            } else {
                stmt.bindString(3, entity.soundShareUrl);
            }
            // The id is bound twice. Placeholder 1 sets the id column and placeholder 4 selects
            // the row in WHERE. For id 12 both take 12, so the row keeps its id.
            stmt.bindLong(4, entity.id);
        }
    }
}
