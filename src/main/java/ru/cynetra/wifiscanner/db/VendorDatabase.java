package ru.cynetra.wifiscanner.db;

import androidx.room.RoomDatabase;

public abstract class VendorDatabase extends RoomDatabase {
    /**
     * Abstract, so only a concrete subclass can supply the DAO instance.
     */
    public abstract VendorDao_Impl getDao();
}
