/*
 * Implements the filter log DAO on Room. Writes run as suspending calls through
 * DBUtil.performSuspending. Reads come back as a paging source over filter_log_entries, newest
 * timestamp first. upsert hands the list to an upsert adapter whose insert and write adapters both
 * use kind 0, so both address filter_log_entries. deleteAll and prune share one private helper
 * that prepares, optionally binds, steps and closes a single statement inside a write transaction.
 */
package alt.foss.brunothg.tacl.data.local.db.log;

import androidx.paging.PagingSource;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FilterLogDao_Impl implements FilterLogDao {
   public final RoomDatabase __db;
   public final EntityUpsertAdapter<FilterLogEntryEntity> __upsertAdapterOfFilterLogEntryEntity;

   public FilterLogDao_Impl(final RoomDatabase __db) {
      this.__db = __db;
      // Kind 0 selects the filter_log_entries insert and update. Room's upsert adapter tries the
      // insert first and runs the update when that insert fails on a unique-key conflict.
      this.__upsertAdapterOfFilterLogEntryEntity = new EntityUpsertAdapter<>(new FilterLogEntityInsertAdapter((byte) 0), new FilterLogEntityWriteAdapter((byte) 0));
   }

   @Override
   public Object upsert(final List<FilterLogEntryEntity> entries, final Continuation<? super Unit> $completion) {
      // Runs as a write inside one transaction, so a failure part-way through the list leaves none
      // of it applied.
      return DBUtil.performSuspending(__db, false, true, _connection -> {
         __upsertAdapterOfFilterLogEntryEntity.upsert(_connection, entries);
         return Unit.INSTANCE;
      }, $completion);
   }

   @Override
   public PagingSource<Integer, FilterLogEntryEntity> pagingSource() {
      final RoomRawQuery _rawQuery = new RoomRawQuery("SELECT * FROM filter_log_entries ORDER BY timestamp DESC");
      // Room watches the table name given here, so any write to filter_log_entries invalidates
      // this source and the pager reloads.
      return new LimitOffsetPagingSource<FilterLogEntryEntity>(_rawQuery, __db, "filter_log_entries") {
         @Override
         protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
               final Continuation<? super List<? extends FilterLogEntryEntity>> $completion) {
            // The page is read read-only and without a transaction; kind 0 of the lambda maps each
            // row to an entity.
            return DBUtil.performSuspending(__db, true, false, new FilterLogPagingLambda(limitOffsetQuery, (byte) 0), $completion);
         }
      };
   }

   @Override
   public Object deleteAll(final Continuation<? super Unit> $completion) {
      return execute("DELETE FROM filter_log_entries", -1, $completion);
   }

   @Override
   public Object prune(final int maxEntries, final Continuation<? super Unit> $completion) {
      // prune(500) binds 500, so the subquery keeps the ids of the 500 newest rows and everything
      // older is deleted. prune(0) selects no ids and so empties the table.
      return execute("DELETE FROM filter_log_entries WHERE id NOT IN (SELECT id FROM filter_log_entries ORDER BY timestamp DESC LIMIT ?)", maxEntries, $completion);
   }

   // Runs one write statement; a limit of -1 binds nothing.
   private Object execute(final String _sql, final int limit, final Continuation<? super Unit> $completion) {
      return DBUtil.performSuspending(__db, false, true, _connection -> {
         final SQLiteStatement _stmt = _connection.prepare(_sql);
         try {
            if (limit >= 0) {
               _stmt.bindLong(1, limit);
            }
            _stmt.step();
         } finally {
            _stmt.close();
         }
         return Unit.INSTANCE;
      }, $completion);
   }
}
