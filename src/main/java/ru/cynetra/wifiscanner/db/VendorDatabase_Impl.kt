/*
 * Builds a Room database holding one table, Vendor, keyed by macPrefix and storing a vendorName.
 * The open delegate creates that table plus the master row holding the identity hash. On open it
 * checks that the stored schema matches the expected columns and fails with both descriptions if
 * it differs. The DAO is created lazily, and clearAllTables empties Vendor.
 */
package ru.cynetra.wifiscanner.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress("ConvertSecondaryConstructorToPrimary")
public class VendorDatabase_Impl : VendorDatabase() {

  /**
   * lazy makes getDao return one VendorDao_Impl per database instance, built on the first call.
   */
  private val _vendorDao: Lazy<VendorDao> = lazy {
    VendorDao_Impl(this)
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Vendor")
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Schema version 1. The first hash is the one written into room_master_table below, so the two
    // must stay equal.
    val _openDelegate = object : RoomOpenDelegate(1, "9a4f0a88332759e33d2a16761f525664",
        "ac830b096bbc6a2540a1d3096c4e26ab") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // macPrefix is the primary key, so two rows can never share a prefix.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Vendor` (`macPrefix` TEXT NOT NULL, `vendorName` TEXT NOT NULL, PRIMARY KEY(`macPrefix`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Id 42 is the single fixed master row, and INSERT OR REPLACE overwrites it, so exactly
        // one hash is stored.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9a4f0a88332759e33d2a16761f525664')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `Vendor`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Connects the invalidation tracker to each opened connection so that writes to Vendor
        // reach it.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Positions 1 and 0 mark macPrefix as the only primary key column, and both columns are NOT
      // NULL with no default. A missing column or changed type returns false, with the expected
      // and found tables in the message.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsVendor: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsVendor.put("macPrefix", TableInfo.Column("macPrefix", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVendor.put("vendorName", TableInfo.Column("vendorName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVendor: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesVendor: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoVendor: TableInfo = TableInfo("Vendor", _columnsVendor, _foreignKeysVendor,
            _indicesVendor)
        val _existingVendor: TableInfo = read(connection, "Vendor")
        if (!_infoVendor.equals(_existingVendor)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Vendor(ru.cynetra.wifiscanner.db.Vendor).
              | Expected:
              |""".trimMargin() + _infoVendor + """

              | Found:
              |""".trimMargin() + _existingVendor)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  protected override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(VendorDao::class, VendorDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun getDao(): VendorDao = _vendorDao.value

  public override fun clearAllTables() {
    // false matches the empty foreign-key set in validation: Vendor has no foreign keys.
    super.performClear(false, "Vendor")
  }
}
