/*
 * Room database with the single Vendor table at schema version 1, exposing its DAO.
 */
package ru.cynetra.wifiscanner.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {Vendor.class}, version = 1)
public abstract class VendorDatabase extends RoomDatabase {
    public abstract VendorDao getDao();
}
