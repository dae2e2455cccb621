package ru.cynetra.wifiscanner.db;

import androidx.room.RoomDatabase;

/**
 * Keeps the database it was given and holds no other state.
 */
public final class VendorDao_Impl {
    public final RoomDatabase __db;

    public VendorDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
    }
}
