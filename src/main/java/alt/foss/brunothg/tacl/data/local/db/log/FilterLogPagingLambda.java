/*
 * Reads the results of a RoomRawQuery in one of two ways, chosen by kind. With kind 0 it is given
 * a connection: it prepares the query, binds its arguments and turns each row into a
 * FilterLogEntryEntity. With any other kind it is given an already prepared statement, binds the
 * same query's arguments and returns the integer in the first column of the first row.
 * FilterLogDao_Impl creates it with kind 0 inside convertRows. Every throwable, checked or not,
 * leaves invoke unchanged through sneakyThrow.
 */
package alt.foss.brunothg.tacl.data.local.db.log;

import alt.foss.brunothg.tacl.bl.filter.BlockType;
import alt.foss.brunothg.tacl.data.local.db.call.CallEmbeddable;
import alt.foss.brunothg.tacl.data.local.db.filter.FilterActionEmbeddable;
import alt.foss.brunothg.tacl.misc.ID;

import androidx.room.RoomRawQuery;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.time.Instant;

public final class FilterLogPagingLambda implements Function1 {
   // 0 reads the page rows from a connection, any other value reads the row count from a statement
   public final byte kind;
   /**
    * Supplies both the SQL text and the function that binds its arguments; invoke uses it
    * unchanged.
    */
   public final RoomRawQuery query;

   public FilterLogPagingLambda(final RoomRawQuery query, final byte kind) {
      this.kind = kind;
      this.query = query;
   }

   @Override
   public final Object invoke(final Object p) {
      // Catching Throwable here covers both branches. This lets a checked URISyntaxException from
      // new URI leave invoke, which declares no checked exceptions.
      try {
         switch (kind) {
            case 0: {
               final SQLiteConnection _connection = (SQLiteConnection) p;
               Object _funresult;
               // The binding function runs right after prepare and before any step, since
               // parameters must be bound before the statement executes.
               final SQLiteStatement _stmt = _connection.prepare(query.getSql());
               query.getBindingFunction().invoke(_stmt);
               try {
                  // Column positions are looked up by name once, before the loop, so the code does
                  // not depend on the column order of SELECT *. A missing column throws here
                  // rather than once per row.
                  final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                  final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
                  final int _columnIndexOfCallIdentifier = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "call_identifier");
                  final int _columnIndexOfCallRegion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "call_region");
                  final int _columnIndexOfCallIsEmergencyCall = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "call_is_emergency_call");
                  final int _columnIndexOfActionBlock = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "action_block");
                  final int _columnIndexOfActionRing = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "action_ring");
                  final int _columnIndexOfActionNotification = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "action_notification");
                  final int _columnIndexOfActionCallLog = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "action_call_log");
                  final List<FilterLogEntryEntity> _result = new ArrayList<FilterLogEntryEntity>();
                  // Each step moves to the next row and the loop ends when step returns false. An
                  // empty page therefore yields an empty list, not null.
                  while (_stmt.step()) {
                     final FilterLogEntryEntity _item;
                     final String _tmpId;
                     final String _tmp;
                     // id, timestamp and call_identifier are required. A NULL in any of them
                     // throws IllegalStateException, which leaves the loop and aborts the whole
                     // page.
                     if (_stmt.isNull(_columnIndexOfId)) {
                        _tmp = null;
                     } else {
                        _tmp = _stmt.getText(_columnIndexOfId);
                     }
                     final String _tmp_1;
                     if (_tmp == null) {
                        _tmp_1 = null;
                     } else {
                        _tmp_1 = _tmp;
                     }
                     if (_tmp_1 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'alt.foss.brunothg.tacl.misc.ID', but it was NULL.");
                     } else {
                        _tmpId = _tmp_1;
                     }
                     final Instant _tmpTimestamp;
                     final Long _tmp_2;
                     if (_stmt.isNull(_columnIndexOfTimestamp)) {
                        _tmp_2 = null;
                     } else {
                        _tmp_2 = _stmt.getLong(_columnIndexOfTimestamp);
                     }
                     final Instant _tmp_3;
                     if (_tmp_2 != null) {
                        final long it = _tmp_2.longValue();
                        // Stored milliseconds become an Instant again, so 1500 reads back as 1.5
                        // seconds after the epoch, matching what the adapters wrote.
                        _tmp_3 = Instant.Companion.fromEpochMilliseconds(it);
                     } else {
                        _tmp_3 = null;
                     }
                     if (_tmp_3 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
                     } else {
                        _tmpTimestamp = _tmp_3;
                     }
                     final CallEmbeddable _tmpCall;
                     final URI _tmpIdentifier;
                     final String _tmp_4;
                     if (_stmt.isNull(_columnIndexOfCallIdentifier)) {
                        _tmp_4 = null;
                     } else {
                        _tmp_4 = _stmt.getText(_columnIndexOfCallIdentifier);
                     }
                     if (_tmp_4 != null) {
                        // The identifier text is parsed as a URI. Text that is not valid URI
                        // syntax throws URISyntaxException, which the catch below rethrows.
                        _tmpIdentifier = new URI(_tmp_4);
                     } else {
                        _tmpIdentifier = null;
                     }
                     if (_tmpIdentifier == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.net.URI', but it was NULL.");
                     }
                     final String _tmpRegion;
                     // call_region is optional and stays null when the column is NULL.
                     if (_stmt.isNull(_columnIndexOfCallRegion)) {
                        _tmpRegion = null;
                     } else {
                        _tmpRegion = _stmt.getText(_columnIndexOfCallRegion);
                     }
                     final boolean _tmpIsEmergencyCall;
                     final int _tmp_5;
                     // Read without a NULL check; any nonzero stored value becomes true.
                     _tmp_5 = (int) (_stmt.getLong(_columnIndexOfCallIsEmergencyCall));
                     _tmpIsEmergencyCall = (_tmp_5 != 0);
                     _tmpCall = new CallEmbeddable(_tmpIdentifier, _tmpRegion, _tmpIsEmergencyCall);
                     final FilterActionEmbeddable _tmpAction;
                     final BlockType _tmpBlock;
                     final String _tmp_6;
                     if (_stmt.isNull(_columnIndexOfActionBlock)) {
                        _tmp_6 = null;
                     } else {
                        _tmp_6 = _stmt.getText(_columnIndexOfActionBlock);
                     }
                     // The stored block id, which may be null, is passed to BlockType.fromDb to get
                     // a BlockType.
                     _tmpBlock = BlockType.fromDb(_tmp_6);
                     final Boolean _tmpRing;
                     final Integer _tmp_7;
                     // Each action flag keeps three states: NULL becomes null, 0 becomes false and
                     // any other integer becomes true.
                     if (_stmt.isNull(_columnIndexOfActionRing)) {
                        _tmp_7 = null;
                     } else {
                        _tmp_7 = (int) (_stmt.getLong(_columnIndexOfActionRing));
                     }
                     if (_tmp_7 == null) {
                        _tmpRing = null;
                     } else {
                        final int it_1 = _tmp_7.intValue();
                        _tmpRing = (it_1 != 0);
                     }
                     final Boolean _tmpNotification;
                     final Integer _tmp_8;
                     if (_stmt.isNull(_columnIndexOfActionNotification)) {
                        _tmp_8 = null;
                     } else {
                        _tmp_8 = (int) (_stmt.getLong(_columnIndexOfActionNotification));
                     }
                     if (_tmp_8 == null) {
                        _tmpNotification = null;
                     } else {
                        final int it_2 = _tmp_8.intValue();
                        _tmpNotification = (it_2 != 0);
                     }
                     final Boolean _tmpCallLog;
                     final Integer _tmp_9;
                     if (_stmt.isNull(_columnIndexOfActionCallLog)) {
                        _tmp_9 = null;
                     } else {
                        _tmp_9 = (int) (_stmt.getLong(_columnIndexOfActionCallLog));
                     }
                     if (_tmp_9 == null) {
                        _tmpCallLog = null;
                     } else {
                        final int it_3 = _tmp_9.intValue();
                        _tmpCallLog = (it_3 != 0);
                     }
                     _tmpAction = new FilterActionEmbeddable(_tmpBlock, _tmpRing, _tmpNotification, _tmpCallLog);
                     // The id text is wrapped in ID and the other values go into the embeddables,
                     // the reverse of how the adapters split them into columns.
                     _item = new FilterLogEntryEntity(new ID(_tmpId), _tmpTimestamp, _tmpCall, _tmpAction);
                     _result.add(_item);
                  }
                  _funresult = _result;
               } finally {
                  // The statement is closed in finally, whether mapping finishes or throws.
                  _stmt.close();
               }
               return _funresult;
            }
            default: {
               final SQLiteStatement _stmt = (SQLiteStatement) p;
               query.getBindingFunction().invoke(_stmt);
               // If the query yields no row the result is 0; otherwise it is the integer in column
               // 0 of the first row.
               return _stmt.step() ? _stmt.getInt(0) : 0;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions (e.g. from new URI) unchanged through Function1.invoke
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable is thrown as is. The
      // RuntimeException return type only lets callers write throw sneakyThrow(...); the method
      // never returns normally.
      throw (T) thrown;
   }
}
