/*
 * Binds entities to Room update and delete statements keyed by id. Kind 0 updates every column of
 * a filter_log_entries row, kind 1 deletes a call_filters row, and any other kind updates every
 * column of a call_filters row. Each UPDATE both sets the id column and matches on it. The id is
 * therefore bound twice: once as the first SET value and again as the last parameter, for the
 * WHERE clause. Column encodings match the insert adapter, so a row updated here reads back the
 * same as one inserted there.
 */
package alt.foss.brunothg.tacl.data.local.db.log;

import alt.foss.brunothg.tacl.bl.filter.BlockType;
import alt.foss.brunothg.tacl.data.local.db.call.CallEmbeddable;
import alt.foss.brunothg.tacl.data.local.db.filter.CallFilterEntity;
import alt.foss.brunothg.tacl.data.local.db.filter.FilterActionEmbeddable;
import alt.foss.brunothg.tacl.data.local.db.misc.converters.CallMatcherDtoConverter;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import kotlin.time.Instant;

public final class FilterLogEntityWriteAdapter extends EntityDeleteOrUpdateAdapter {
   // 0 updates a FilterLogEntryEntity, 1 deletes a CallFilterEntity, any other value updates a CallFilterEntity
   public final byte kind;

   public FilterLogEntityWriteAdapter(final byte kind) {
      super();
      this.kind = kind;
   }

   @Override
   public final String createQuery() {
      switch (kind) {
         case 0:
            // Ten placeholders: nine SET values in column order, then the id for WHERE `id` = ?.
            return "UPDATE `filter_log_entries` SET `id` = ?,`timestamp` = ?,`call_identifier` = ?,`call_region` = ?,`call_is_emergency_call` = ?,`action_block` = ?,`action_ring` = ?,`action_notification` = ?,`action_call_log` = ? WHERE `id` = ?";
         case 1:
            // One placeholder, the id of the filter to delete.
            return "DELETE FROM `call_filters` WHERE `id` = ?";
         default:
            // Twelve placeholders: eleven SET values, then the id for the WHERE clause.
            return "UPDATE `call_filters` SET `id` = ?,`order_index` = ?,`name` = ?,`description` = ?,`enabled` = ?,`invert_match` = ?,`matcher` = ?,`action_block` = ?,`action_ring` = ?,`action_notification` = ?,`action_call_log` = ? WHERE `id` = ?";
      }
   }

   @Override
   public final void bind(final SQLiteStatement statement, final Object item) {
      switch (kind) {
         case 0: {
            final FilterLogEntryEntity entity = (FilterLogEntryEntity) item;
            // The id is read once and reused for index 1 and index 10. The row keeps its id, and
            // the WHERE clause finds the row being replaced.
            final String _tmpId = entity.id.value;
            statement.bindText(1, _tmpId);
            final Instant tmpTimestamp = entity.timestamp;
            // Same encoding as the insert: epoch milliseconds, or NULL for a null timestamp.
            final Long _tmp = tmpTimestamp != null ? tmpTimestamp.toEpochMilliseconds() : null;
            if (_tmp == null) {
               statement.bindNull(2);
            } else {
               statement.bindLong(2, _tmp);
            }
            final CallEmbeddable _tmpCall = entity.call;
            final String _tmp_1 = _tmpCall.identifier.toString();
            if (_tmp_1 == null) {
               statement.bindNull(3);
            } else {
               statement.bindText(3, _tmp_1);
            }
            final String _tmp_2 = _tmpCall.region;
            if (_tmp_2 == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, _tmp_2);
            }
            // Boolean flags become 1 or 0. For the nullable action flags below, null stays NULL,
            // so an unset flag is not read back as false.
            final int _tmp_3 = _tmpCall.isEmergencyCall ? 1 : 0;
            statement.bindLong(5, _tmp_3);
            final FilterActionEmbeddable _tmpAction = entity.action;
            final BlockType _tmp_4 = _tmpAction.block;
            final String _tmp_5 = _tmp_4 != null ? _tmp_4.id : null;
            if (_tmp_5 == null) {
               statement.bindNull(6);
            } else {
               statement.bindText(6, _tmp_5);
            }
            final Boolean _tmpRing = _tmpAction.ring;
            final Integer _tmp_6 = _tmpRing != null ? (_tmpRing ? 1 : 0) : null;
            if (_tmp_6 == null) {
               statement.bindNull(7);
            } else {
               statement.bindLong(7, _tmp_6);
            }
            final Boolean _tmpNotification = _tmpAction.notification;
            final Integer _tmp_7 = _tmpNotification != null ? (_tmpNotification ? 1 : 0) : null;
            if (_tmp_7 == null) {
               statement.bindNull(8);
            } else {
               statement.bindLong(8, _tmp_7);
            }
            final Boolean _tmpCallLog = _tmpAction.callLog;
            final Integer _tmp_8 = _tmpCallLog != null ? (_tmpCallLog ? 1 : 0) : null;
            if (_tmp_8 == null) {
               statement.bindNull(9);
            } else {
               statement.bindLong(9, _tmp_8);
            }
            // The last parameter fills the WHERE clause; if no row has this id, the update changes
            // nothing.
            statement.bindText(10, _tmpId);
            return;
         }
         case 1: {
            // Deletion needs only the id. A null id value binds NULL, and `id` = NULL matches no
            // row in SQL.
            final CallFilterEntity entity = (CallFilterEntity) item;
            final String _tmpId = entity.id.value;
            if (_tmpId == null) {
               statement.bindNull(1);
            } else {
               statement.bindText(1, _tmpId);
            }
            return;
         }
         default: {
            final CallFilterEntity entity = (CallFilterEntity) item;
            // The id is bound with a NULL branch at both index 1 and index 12, so both places
            // always carry the same value.
            final String _tmpId = entity.id.value;
            if (_tmpId == null) {
               statement.bindNull(1);
            } else {
               statement.bindText(1, _tmpId);
            }
            // order_index, name, enabled and invert_match have no NULL branch; enabled and
            // invert_match become 1 or 0.
            statement.bindLong(2, entity.orderIndex);
            statement.bindText(3, entity.name);
            final String _tmpDescription = entity.description;
            if (_tmpDescription == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, _tmpDescription);
            }
            statement.bindLong(5, entity.enabled ? 1 : 0);
            statement.bindLong(6, entity.invertMatch ? 1 : 0);
            // The matcher is stored as the text produced by CallMatcherDtoConverter.toDb, as in
            // the insert adapter.
            statement.bindText(7, CallMatcherDtoConverter.toDb(entity.matcher));
            final FilterActionEmbeddable _tmpAction = entity.action;
            final BlockType _tmp_4 = _tmpAction.block;
            final String _tmp_5 = _tmp_4 != null ? _tmp_4.id : null;
            if (_tmp_5 == null) {
               statement.bindNull(8);
            } else {
               statement.bindText(8, _tmp_5);
            }
            final Boolean _tmpRing = _tmpAction.ring;
            final Integer _tmp_6 = _tmpRing != null ? (_tmpRing ? 1 : 0) : null;
            if (_tmp_6 == null) {
               statement.bindNull(9);
            } else {
               statement.bindLong(9, _tmp_6);
            }
            final Boolean _tmpNotification = _tmpAction.notification;
            final Integer _tmp_7 = _tmpNotification != null ? (_tmpNotification ? 1 : 0) : null;
            if (_tmp_7 == null) {
               statement.bindNull(10);
            } else {
               statement.bindLong(10, _tmp_7);
            }
            final Boolean _tmpCallLog = _tmpAction.callLog;
            final Integer _tmp_8 = _tmpCallLog != null ? (_tmpCallLog ? 1 : 0) : null;
            if (_tmp_8 == null) {
               statement.bindNull(11);
            } else {
               statement.bindLong(11, _tmp_8);
            }
            if (_tmpId == null) {
               statement.bindNull(12);
            } else {
               statement.bindText(12, _tmpId);
            }
            return;
         }
      }
   }
}
