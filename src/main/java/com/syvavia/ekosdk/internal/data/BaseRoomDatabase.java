/*
 * Shared Room setup for the SDK's databases. init builds a database of the given subclass under a
 * file name on the application context, or returns the instance passed in if there is one. The
 * shorter overload supplies an empty callback, and allowMainThreadQueries decides whether the
 * builder permits queries on the main thread.
 */
package com.syvavia.ekosdk.internal.data;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;

import com.elvivik.socialcloud.sdk.log.AmityLog;
import com.google.common.base.Preconditions;

abstract class BaseRoomDatabase extends RoomDatabase {

    /**
     * Empty callback used when the caller has none, so the builder always receives a non-null
     * callback.
     */
    @SuppressWarnings("CheckResult")
    private static final Callback NO_CALLBACK = new Callback() {};

    static synchronized <T extends BaseRoomDatabase> T init(
            @NonNull Context context,
            @NonNull Class<T> klass,
            @NonNull String name,
            @Nullable T database,
            @NonNull boolean allowMainThreadQueries
    ) {
        return init(context, klass, name, database, allowMainThreadQueries, NO_CALLBACK);

    }

    static synchronized <T extends BaseRoomDatabase> T init(
            @NonNull Context context,
            @NonNull Class<T> klass,
            @NonNull String name,
            @Nullable T database,
            @NonNull boolean allowMainThreadQueries,
            @NonNull Callback callback
    ) {
        // Only the application context reaches the builder, so the database holds on to no
        // shorter-lived context that was passed in.
        Context appContext = context.getApplicationContext();
        if (database == null) {
            Preconditions.checkNotNull(callback, "RoomDatabase.Callback is null");
            Builder<T> builder = RoomUtil.databaseBuilder(appContext, klass, name).addCallback(callback);
            if (allowMainThreadQueries) {
                builder.allowMainThreadQueries();
            }
            return builder.build();
        } else {
            // A non-null instance is logged as an error and returned as it is, so calling init
            // again builds nothing new.
            AmityLog.INSTANCE.tag(klass.getName()).e("Database is not null (%s). Called init multiple times?", database);
            return database;
        }
    }
}
