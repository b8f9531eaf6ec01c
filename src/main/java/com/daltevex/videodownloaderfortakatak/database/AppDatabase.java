/*
 * Provides one shared database object for the process, built by hand instead of through a builder.
 * buildDatabase picks a journal mode, assembles a DatabaseConfiguration, loads the generated
 * implementation class by reflection and initializes it with that configuration. getInstance
 * caches the result so later calls return the same object, and that implementation class fills in
 * the two abstract DAO accessors.
 */
package com.daltevex.videodownloaderfortakatak.database;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.daltevex.videodownloaderfortakatak.database.dao.Mp3Dao;
import com.daltevex.videodownloaderfortakatak.database.dao.VideoDao;

import java.util.concurrent.Executor;

public abstract class AppDatabase extends RoomDatabase {

    /**
     * Set by getInstance; volatile so a thread reading the field directly sees a fully published
     * object.
     */
    public static volatile AppDatabase instance;

    public abstract VideoDao videoItemDao();

    public abstract Mp3Dao soundItemDao();

    /**
     * Synchronized on the class so concurrent first calls build only one database. The application
     * context is kept instead of the caller's, which may be shorter-lived, such as an activity.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = buildDatabase(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Throws IllegalArgumentException for a null context and RuntimeException when the
     * implementation class is missing, inaccessible or cannot be instantiated. It neither reads
     * nor sets the cached instance, so calling it directly yields a separate database object.
     */
    public static AppDatabase buildDatabase(Context context) {
        if (context != null) {
            RoomDatabase.JournalMode journalMode;
            FrameworkSQLiteOpenHelperFactory factory = new FrameworkSQLiteOpenHelperFactory();
            RoomDatabase.MigrationContainer migrations = new RoomDatabase.MigrationContainer();
            Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
            // Write-ahead logging unless the device reports low RAM
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            // A null ActivityManager falls back to TRUNCATE, while below KitKat the low-RAM check
            // is skipped and any non-null manager gives write-ahead logging.
            if (activityManager != null && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? !activityManager.isLowRamDevice() : true)) {
                journalMode = RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING;
            } else {
                journalMode = RoomDatabase.JournalMode.TRUNCATE;
            }
            DatabaseConfiguration configuration = new DatabaseConfiguration(context, "Tiktok.db", factory, migrations, null, false, journalMode, ioExecutor, ioExecutor, false, true, false, null, null, null);
            String name = AppDatabase.class.getPackage().getName();
            String canonicalName = AppDatabase.class.getCanonicalName();
            if (!name.isEmpty()) {
                canonicalName = canonicalName.substring(name.length() + 1);
            }
            // The name comes from the class itself: the canonical name minus the package prefix is
            // AppDatabase, giving AppDatabase_Impl in the same package, while a nested Outer.Inner
            // would become Outer_Inner_Impl.
            String implName = canonicalName.replace('.', '_') + "_Impl";
            try {
                String fullClassName = name.isEmpty() ? implName : name + "." + implName;
                RoomDatabase database = (RoomDatabase) Class.forName(fullClassName).newInstance();
                // init is where the implementation's createOpenHelper runs with this
                // configuration.
                database.init(configuration);
                return (AppDatabase) database;
            } catch (ClassNotFoundException e) {
                StringBuilder message = new StringBuilder("cannot find implementation for ");
                message.append(AppDatabase.class.getCanonicalName());
                message.append(". ");
                message.append(implName);
                message.append(" does not exist");
                throw new RuntimeException(message.toString());
            } catch (IllegalAccessException e) {
                StringBuilder message = new StringBuilder("Cannot access the constructor");
                message.append(AppDatabase.class.getCanonicalName());
                throw new RuntimeException(message.toString());
            } catch (InstantiationException e) {
                StringBuilder message = new StringBuilder("Failed to create an instance of ");
                message.append(AppDatabase.class.getCanonicalName());
                throw new RuntimeException(message.toString());
            }
        } else {
            throw new IllegalArgumentException("Cannot provide null context for the database.");
        }
    }
}
