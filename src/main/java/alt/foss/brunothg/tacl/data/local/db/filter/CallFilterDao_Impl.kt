/*
 * Maps CallFilterEntity rows to and from the call_filters table for Room. All writes go through
 * adapters. The upsert adapter pairs an INSERT with an UPDATE keyed by id, and both bind values
 * through one shared binder, so parameters 1 to 11 must match the column order in both queries.
 * getAll builds entities column by column into a Flow that Room re-runs when call_filters changes.
 * The suspend writes run inside a database transaction. Ids are stored as text via encode,
 * booleans as 0/1 integers, and nullable fields as SQL NULL.
 */
package alt.foss.brunothg.tacl.data.local.db.filter

import alt.foss.brunothg.tacl.bl.filter.BlockType
import alt.foss.brunothg.tacl.data.local.db.filter.matchers.CallMatcherDto
import alt.foss.brunothg.tacl.data.local.db.misc.converters.CallMatcherDtoConverter
import alt.foss.brunothg.tacl.misc.ID

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import kotlinx.coroutines.flow.Flow

class CallFilterDao_Impl(
  private val __db: RoomDatabase,
) : CallFilterDao {
  /**
   * Room's upsert adapter tries the INSERT first and runs the UPDATE only when the insert hits a
   * key conflict, so an existing id is overwritten in place.
   */
  private val __upsertAdapterOfCallFilterEntity: EntityUpsertAdapter<CallFilterEntity> = EntityUpsertAdapter<CallFilterEntity>(object : EntityInsertAdapter<CallFilterEntity>() {
    protected override fun createQuery(): String = "INSERT INTO `call_filters` (`id`,`order_index`,`name`,`description`,`enabled`,`invert_match`,`matcher`,`action_block`,`action_ring`,`action_notification`,`action_call_log`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: CallFilterEntity) {
      bindCallFilterEntity(statement, entity)
    }
  }, object : EntityDeleteOrUpdateAdapter<CallFilterEntity>() {
    // SET also rewrites id, but the WHERE clause binds the same encoded id, so the key stays
    // unchanged.
    protected override fun createQuery(): String = "UPDATE `call_filters` SET `id` = ?,`order_index` = ?,`name` = ?,`description` = ?,`enabled` = ?,`invert_match` = ?,`matcher` = ?,`action_block` = ?,`action_ring` = ?,`action_notification` = ?,`action_call_log` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: CallFilterEntity) {
      bindCallFilterEntity(statement, entity)
      // Parameter 12 is the WHERE id. Parameters 1 to 11 are filled by the shared binder, so this
      // index must stay one past its last column.
      statement.bindText(12, encode(entity.id))
    }
  })

  /**
   * Deletes by primary key only; every other field of the passed entity is ignored.
   */
  private val __deleteAdapterOfCallFilterEntity: EntityDeleteOrUpdateAdapter<CallFilterEntity> = object : EntityDeleteOrUpdateAdapter<CallFilterEntity>() {
    protected override fun createQuery(): String = "DELETE FROM `call_filters` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: CallFilterEntity) {
      statement.bindText(1, encode(entity.id))
    }
  }

  // Binds all columns of the entity to the parameters 1 to 11
  private fun bindCallFilterEntity(statement: SQLiteStatement, entity: CallFilterEntity) {
    statement.bindText(1, encode(entity.id))
    statement.bindLong(2, entity.orderIndex.toLong())
    statement.bindText(3, entity.name)
    val _tmpDescription: String? = entity.description
    if (_tmpDescription == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpDescription)
    }
    // Booleans are written as 1 or 0; getAll reads any non-zero value back as true.
    statement.bindLong(5, if (entity.enabled) 1L else 0L)
    statement.bindLong(6, if (entity.invertMatch) 1L else 0L)
    // The matcher is stored as the JSON that CallMatcherDtoConverter writes, regex options included.
    statement.bindText(7, CallMatcherDtoConverter.toDb(entity.matcher)!!)
    // A null block type is written as NULL; otherwise its id string is stored, and getAll maps it
    // back through BlockType.fromDb.
    val _tmpAction: FilterActionEmbeddable = entity.action
    val _tmpBlock: BlockType? = _tmpAction.block
    if (_tmpBlock == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpBlock.id)
    }
    // The three optional flags each keep three states: NULL, 0 or 1. For example, ring = false
    // binds 0, not NULL.
    bindNullableBoolean(statement, 9, _tmpAction.ring)
    bindNullableBoolean(statement, 10, _tmpAction.notification)
    bindNullableBoolean(statement, 11, _tmpAction.callLog)
  }

  /**
   * Writes null as SQL NULL and true/false as 1/0 at the given parameter index, mirroring how
   * getAll reads these columns.
   */
  private fun bindNullableBoolean(statement: SQLiteStatement, index: Int, value: Boolean?) {
    if (value == null) {
      statement.bindNull(index)
    } else {
      statement.bindLong(index, if (value) 1L else 0L)
    }
  }

  /**
   * Rows come sorted by order_index ascending; saveCallFilter relies on this order when it shifts
   * filters by list position.
   */
  public override fun getAll(): Flow<List<CallFilterEntity>> {
    val _sql: String = "SELECT * FROM call_filters ORDER BY order_index"
    // The false argument runs the query outside a transaction. The table list makes Room re-run
    // the query whenever call_filters is written, so collectors get a fresh list after each upsert
    // or delete.
    return createFlow(__db, false, arrayOf("call_filters")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once before stepping, so the SELECT * column
        // order does not matter; a missing column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "order_index")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "enabled")
        val _columnIndexOfInvertMatch: Int = getColumnIndexOrThrow(_stmt, "invert_match")
        val _columnIndexOfMatcher: Int = getColumnIndexOrThrow(_stmt, "matcher")
        val _columnIndexOfActionBlock: Int = getColumnIndexOrThrow(_stmt, "action_block")
        val _columnIndexOfActionRing: Int = getColumnIndexOrThrow(_stmt, "action_ring")
        val _columnIndexOfActionNotification: Int = getColumnIndexOrThrow(_stmt, "action_notification")
        val _columnIndexOfActionCallLog: Int = getColumnIndexOrThrow(_stmt, "action_call_log")
        val _result: MutableList<CallFilterEntity> = mutableListOf<CallFilterEntity>()
        while (_stmt.step()) {
          val _item: CallFilterEntity
          val _tmpId: ID
          _tmpId = ID(_stmt.getText(_columnIndexOfId))
          val _tmpOrderIndex: Int
          // order_index is read as a 64-bit value and truncated to Int.
          _tmpOrderIndex = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpEnabled: Boolean
          val _tmp: Long
          _tmp = _stmt.getLong(_columnIndexOfEnabled)
          _tmpEnabled = _tmp != 0L
          val _tmpInvertMatch: Boolean
          val _tmp_1: Long
          _tmp_1 = _stmt.getLong(_columnIndexOfInvertMatch)
          _tmpInvertMatch = _tmp_1 != 0L
          val _tmpMatcher: CallMatcherDto
          // If the converter returns null for a stored matcher, the !! throws and the whole
          // emission fails instead of skipping that row.
          _tmpMatcher = CallMatcherDtoConverter.fromDb(_stmt.getText(_columnIndexOfMatcher))!!
          val _tmpAction: FilterActionEmbeddable
          val _tmpBlock: BlockType?
          if (_stmt.isNull(_columnIndexOfActionBlock)) {
            _tmpBlock = null
          } else {
            // Block type is stored by its id; an id no entry has reads as null.
            _tmpBlock = BlockType.fromDb(_stmt.getText(_columnIndexOfActionBlock))
          }
          val _tmpRing: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfActionRing)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfActionRing).toInt()
          }
          // Non-zero becomes true, zero becomes false and NULL stays null. For example, a stored 2
          // reads as true.
          _tmpRing = _tmp_2?.let { it != 0 }
          val _tmpNotification: Boolean?
          val _tmp_3: Int?
          if (_stmt.isNull(_columnIndexOfActionNotification)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfActionNotification).toInt()
          }
          _tmpNotification = _tmp_3?.let { it != 0 }
          val _tmpCallLog: Boolean?
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfActionCallLog)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfActionCallLog).toInt()
          }
          _tmpCallLog = _tmp_4?.let { it != 0 }
          _tmpAction = FilterActionEmbeddable(_tmpBlock, _tmpRing, _tmpNotification, _tmpCallLog)
          // The arguments are positional and must follow CallFilterEntity's constructor order.
          _item = CallFilterEntity(_tmpId,_tmpOrderIndex,_tmpName,_tmpDescription,_tmpEnabled,_tmpInvertMatch,_tmpMatcher,_tmpAction)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed even when a row conversion throws.
        _stmt.close()
      }
    }
  }

  /**
   * performSuspending is called with isReadOnly = false and inTransaction = true.
   */
  public override suspend fun upsert(filter: CallFilterEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfCallFilterEntity.upsert(_connection, filter)
  }

  /**
   * The whole list is upserted within one transaction, so a failure part way through rolls back
   * every row of this call.
   */
  public override suspend fun upsertAll(filters: List<CallFilterEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfCallFilterEntity.upsert(_connection, filters)
  }

  public override suspend fun delete(filter: CallFilterEntity) {
    performSuspending(__db, false, true) { _connection ->
      __deleteAdapterOfCallFilterEntity.handle(_connection, filter)
    }
  }

  /**
   * Removes every row with one statement; step executes it and yields no rows.
   */
  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM call_filters"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Ids are stored as their raw text value. Every id binding goes through here, so inserted keys
   * and WHERE clauses agree.
   */
  private fun encode(id: ID): String = id.value
}
