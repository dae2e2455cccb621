package ru.cynetra.wifiscanner.viewmodel

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ru.cynetra.StoreSpecific
import ru.cynetra.logger.Logger
import ru.cynetra.wifiscanner.Settings
import ru.cynetra.wifiscanner.db.VendorDatabase

class DebugViewModel(
    val log: Logger,
    val settings: Settings,
    val vendorDatabase: VendorDatabase,
    val storeSpecific: StoreSpecific,
    val context: Context
) : ViewModel() {
    val tag = "[ Debug ]"
    val adsEnabled: MutableState<Boolean> = settings.adsEnabledState

    // The review sheet is launched from an activity, which a view model must not keep: the debug
    // screen watches this flag and starts the review with its own activity.
    val reviewRequested = mutableStateOf(false)

    fun toggleAdsEnabled() {
        // The message reads the flag back from settings after the flip, so it logs the stored
        // value.
        settings.adsEnabled = !settings.adsEnabled
        log.d("Ads enabled: ${settings.adsEnabled}", true, tag)
    }

    fun requestReview() {
        log.d("Review requested", true, tag)
        reviewRequested.value = true
    }

    /**
     * Fills the Vendor table from the vendor data the app ships (the asset Room also creates the
     * database from): each shipped row is written over the table's own, so missing prefixes come
     * back and changed names take the shipped value.
     */
    fun populateVendorDb() {
        viewModelScope.launch(Dispatchers.IO) { populateFromAsset() }
    }

    private fun populateFromAsset() {
        // SQLite opens files only, so the asset is copied out first.
        val shipped = File(context.cacheDir, "shipped_vendors.db")
        try {
            context.assets.open("databases/vendors.db").use { input -> shipped.outputStream().use { input.copyTo(it) } }
            var count = 0
            SQLiteDatabase.openDatabase(shipped.path, null, SQLiteDatabase.OPEN_READONLY).use { source ->
                source.rawQuery("SELECT macPrefix, vendorName FROM Vendor", null).use { rows ->
                    val target = vendorDatabase.openHelper.writableDatabase
                    val insert = target.compileStatement("INSERT OR REPLACE INTO Vendor (macPrefix, vendorName) VALUES (?, ?)")
                    target.beginTransaction()
                    try {
                        while (rows.moveToNext()) {
                            insert.bindString(1, rows.getString(0))
                            insert.bindString(2, rows.getString(1))
                            insert.executeInsert()
                            count++
                        }
                        target.setTransactionSuccessful()
                    } finally {
                        target.endTransaction()
                    }
                }
            }
            log.d("Vendor db populated: $count vendors", true, tag)
        } catch (e: Exception) {
            log.e("Can't populate vendor db", e)
        } finally {
            shipped.delete()
        }
    }

}
