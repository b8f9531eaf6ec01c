package com.daltevex.videodownloaderfortakatak.database;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import b.r.h_2;
import b.t.a.g.d_2;

import com.daltevex.videodownloaderfortakatak.database.dao.Mp3Dao;
import com.daltevex.videodownloaderfortakatak.database.dao.VideoDao;

import java.util.concurrent.Executor;

public abstract class AppDatabase extends h_2 {

    public static volatile AppDatabase instance;

    public abstract VideoDao videoItemDao();

    public abstract Mp3Dao soundItemDao();

    /**
     * Synchronized so concurrent first calls cannot build two database instances.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        throw new UnsupportedOperationException("Method not decompiled: com.example.videodownloader.tik.database.AppDatabase.m2825c(android.content.Context):com.example.videodownloader.tik.database.AppDatabase");
    }

    public static AppDatabase buildDatabase(Context context) {
        if (context != null) {
            h_2.b_2 journalMode;
            d_2 factory = new d_2();
            h_2.c_2 migrations = new h_2.c_2();
            Executor ioExecutor = b.c.a.a.a.d;
            // Write-ahead logging unless the device reports low RAM
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            // Before API 19 there is no low-RAM query, so WAL is chosen whenever the
            // ActivityManager exists; a missing manager falls back to TRUNCATE.
            if (activityManager != null && (Build.VERSION.SDK_INT >= 19 ? !activityManager.isLowRamDevice() : true)) {
                journalMode = h_2.b_2.WRITE_AHEAD_LOGGING;
            } else {
                journalMode = h_2.b_2.TRUNCATE;
            }
            // The same executor serves both query and transaction work, and the file name
            // "Tiktok.db" fixes where existing user data lives, so renaming it starts an empty
            // database.
            b.r.a configuration = new b.r.a(context, "Tiktok.db", factory, migrations, null, false, journalMode, ioExecutor, ioExecutor, false, true, false, null, null, null);
            String name = AppDatabase.class.getPackage().getName();
            String canonicalName = AppDatabase.class.getCanonicalName();
            if (!name.isEmpty()) {
                // Strips the package prefix plus its dot, leaving nested class names such as
                // Outer.Inner to become Outer_Inner below.
                canonicalName = canonicalName.substring(name.length() + 1);
            }
            // The implementation is found by naming convention: AppDatabase becomes
            // AppDatabase_Impl in the same package, so renaming either class breaks this lookup.
            String implName = canonicalName.replace('.', '_') + "_Impl";
            try {
                String fullClassName = name.isEmpty() ? implName : name + "." + implName;
                // Reflection needs a public no-argument constructor on the implementation class.
                h_2 database = (h_2) Class.forName(fullClassName).newInstance();
                // init must run before the instance is returned, since it wires the configuration
                // into the open helper.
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
