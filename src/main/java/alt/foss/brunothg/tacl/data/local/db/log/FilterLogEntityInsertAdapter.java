/*
 * Binds entity fields to Room insert statements for two tables. Kind 0 writes a
 * FilterLogEntryEntity into filter_log_entries, and any other kind writes a CallFilterEntity into
 * call_filters. createQuery and bind must agree, since each bind index matches the column order in
 * the SQL of the same kind. Nullable values become SQL NULL, booleans become 1 or 0 and timestamps
 * become epoch milliseconds. Block types are stored by their id string, and matchers go through
 * CallMatcherDtoConverter.
 */
package alt.foss.brunothg.tacl.data.local.db.log;

import alt.foss.brunothg.tacl.bl.filter.BlockType;
import alt.foss.brunothg.tacl.data.local.db.call.CallEmbeddable;
import alt.foss.brunothg.tacl.data.local.db.filter.CallFilterEntity;
import alt.foss.brunothg.tacl.data.local.db.filter.FilterActionEmbeddable;
import alt.foss.brunothg.tacl.data.local.db.misc.converters.CallMatcherDtoConverter;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import kotlin.time.Instant;

public final class FilterLogEntityInsertAdapter extends EntityInsertAdapter {
   // 0 inserts a FilterLogEntryEntity, any other value a CallFilterEntity
   public final byte kind;

   public FilterLogEntityInsertAdapter(final byte kind) {
      super();
      this.kind = kind;
   }

   @Override
   public final String createQuery() {
      // The same kind value picks both the SQL and the bind branch. An adapter built with kind 0
      // must be given only FilterLogEntryEntity items, or the cast in bind fails.
      switch (kind) {
         case 0:
            return "INSERT INTO `filter_log_entries` (`id`,`timestamp`,`call_identifier`,`call_region`,`call_is_emergency_call`,`action_block`,`action_ring`,`action_notification`,`action_call_log`) VALUES (?,?,?,?,?,?,?,?,?)";
         default:
            return "INSERT INTO `call_filters` (`id`,`order_index`,`name`,`description`,`enabled`,`invert_match`,`matcher`,`action_block`,`action_ring`,`action_notification`,`action_call_log`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }
   }

   @Override
   public final void bind(final SQLiteStatement statement, final Object item) {
      switch (kind) {
         case 0: {
            final FilterLogEntryEntity entity = (FilterLogEntryEntity) item;
            // Index 1 is the id; the write adapter's kind 0 also binds the id as its WHERE key.
            statement.bindText(1, entity.id.value);
            final Instant tmpTimestamp = entity.timestamp;
            // An Instant becomes milliseconds since the epoch, so 1.5 seconds after the epoch is
            // stored as 1500. A null timestamp is stored as NULL.
            final Long _tmp = tmpTimestamp != null ? tmpTimestamp.toEpochMilliseconds() : null;
            if (_tmp == null) {
               statement.bindNull(2);
            } else {
               statement.bindLong(2, _tmp);
            }
            final CallEmbeddable _tmpCall = entity.call;
            // The call identifier is stored as its string form, which the paging reader parses
            // back with new URI.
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
            // is_emergency_call is always 0 or 1, because this flag is a primitive boolean and
            // cannot be null.
            final int _tmp_3 = _tmpCall.isEmergencyCall ? 1 : 0;
            statement.bindLong(5, _tmp_3);
            final FilterActionEmbeddable _tmpAction = entity.action;
            final BlockType _tmp_4 = _tmpAction.block;
            // Only the BlockType's id string is stored; a null block type leaves the column NULL.
            final String _tmp_5 = _tmp_4 != null ? _tmp_4.id : null;
            if (_tmp_5 == null) {
               statement.bindNull(6);
            } else {
               statement.bindText(6, _tmp_5);
            }
            final Boolean _tmpRing = _tmpAction.ring;
            // The three action flags are nullable Booleans with three stored states: true as 1,
            // false as 0 and null as NULL. This keeps an unset flag distinct from false.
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
            return;
         }
         default: {
            // Any kind other than 0 binds the eleven call_filters columns in the order of the
            // INSERT above.
            final CallFilterEntity entity = (CallFilterEntity) item;
            final String _tmpId = entity.id.value;
            if (_tmpId == null) {
               statement.bindNull(1);
            } else {
               statement.bindText(1, _tmpId);
            }
            // orderIndex, name, enabled and invertMatch are bound without NULL branches; enabled
            // and invertMatch become 1 or 0.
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
            statement.bindText(7, CallMatcherDtoConverter.toDb(entity.matcher));
            final FilterActionEmbeddable _tmpAction = entity.action;
            // The action columns 8 to 11 use the same encoding as columns 6 to 9 of the log
            // branch.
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
            return;
         }
      }
   }
}
