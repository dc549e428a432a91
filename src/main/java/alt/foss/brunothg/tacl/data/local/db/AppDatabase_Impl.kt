/*
 * Supplies the concrete Room database behind AppDatabase: it creates the call_filters and
 * filter_log_entries tables, tracks changes to them and hands out the two DAOs. Control enters
 * through createOpenDelegate, whose delegate creates or drops the tables, removes leftover FTS
 * sync triggers before a migration and starts invalidation tracking on open. Each DAO is built on
 * first request and then reused, and each holds a reference to this database. No type converters,
 * auto-migrations or auto-migration specs are registered.
 */
package alt.foss.brunothg.tacl.data.local.db

import alt.foss.brunothg.tacl.data.local.db.filter.CallFilterDao_Impl
import alt.foss.brunothg.tacl.data.local.db.log.FilterLogDao_Impl
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress("class_signature", "unchecked_cast", "LocalVariableName", "FunctionName",)
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Kotlin's lazy is synchronized by default, so concurrent first calls still yield a single DAO
   * instance.
   */
  private val _callFilterDao: Lazy<CallFilterDao_Impl> = lazy {
    CallFilterDao_Impl(this)
  }

  private val _filterLogDao: Lazy<FilterLogDao_Impl> = lazy {
    FilterLogDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Declares schema version 2; the first hash string is the one createAllTables writes into
    // room_master_table.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2, "4b1177736ea6439bf02b4acad6b91ae5", "35e406d4572433c8768ab8d68ef6b39f") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // FilterAction is flattened into nullable action_* columns, so a null field such as ring
        // stays NULL; booleans are stored as INTEGER.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `call_filters` (`id` TEXT NOT NULL, `order_index` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `enabled` INTEGER NOT NULL, `invert_match` INTEGER NOT NULL, `matcher` TEXT NOT NULL, `action_block` TEXT, `action_ring` INTEGER, `action_notification` INTEGER, `action_call_log` INTEGER, PRIMARY KEY(`id`))")
        // The logged call is flattened into call_* columns; only call_region may be NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `filter_log_entries` (`id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `call_identifier` TEXT NOT NULL, `call_region` TEXT, `call_is_emergency_call` INTEGER NOT NULL, `action_block` TEXT, `action_ring` INTEGER, `action_notification` INTEGER, `action_call_log` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single identity row for this id even when the statement runs
        // again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4b1177736ea6439bf02b4acad6b91ae5')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only the two app tables are dropped; room_master_table is left in place.
        connection.execSQL("DROP TABLE IF EXISTS `call_filters`")
        connection.execSQL("DROP TABLE IF EXISTS `filter_log_entries`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Without this call, writes would not notify observers of the tracked tables.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Drop leftover FTS content sync triggers before migrating
        val _triggers: MutableList<String> = mutableListOf()
        // Names are collected first and dropped in a second loop, so the SELECT statement is
        // closed before any DROP runs.
        connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { _stmt ->
          while (_stmt.step()) {
            _triggers.add(_stmt.getText(0))
          }
        }
        for (_trigger in _triggers) {
          // Triggers without this prefix are kept.
          if (_trigger.startsWith("room_fts_content_sync_")) {
            connection.execSQL("DROP TRIGGER IF EXISTS " + _trigger)
          }
        }
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Always reports the schema as valid, so existing columns are never compared against the
        // expected ones.
        return RoomOpenDelegate.ValidationResult(true, null)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // There are no shadow or view tables, so only these two table names are tracked.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "call_filters", "filter_log_entries")
  }

  public override fun clearAllTables() {
    super.performClear(false, "call_filters", "filter_log_entries")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Both DAOs map to an empty list because neither needs a type converter.
    _typeConvertersMap.put(CallFilterDao_Impl::class, emptyList())
    _typeConvertersMap.put(FilterLogDao_Impl::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Returns the same lazily built instance on every call.
   */
  public override fun callFilterDao(): CallFilterDao_Impl = _callFilterDao.value

  public override fun filterLogDao(): FilterLogDao_Impl = _filterLogDao.value
}
