/*
 * Gives every SDK database the same Room builder setup, one that wipes and rebuilds a file whose
 * stored version has no migration path.
 */
package com.syvavia.ekosdk.internal.data;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Builder settings shared by the SDK databases.
 */
final class RoomUtil {

    /**
     * Holds only a static helper, so it is never instantiated.
     */
    private RoomUtil() {
    }

    /**
     * A database file whose stored version has no migration path is dropped and built again: the
     * databases only cache server data and local state that can be fetched again.
     */
    static <T extends RoomDatabase> RoomDatabase.Builder<T> databaseBuilder(
            @NonNull Context context,
            @NonNull Class<T> klass,
            @NonNull String name
    ) {
        // Callers still chain their own options before build().
        return Room.databaseBuilder(context, klass, name)
                .fallbackToDestructiveMigration();
    }
}
