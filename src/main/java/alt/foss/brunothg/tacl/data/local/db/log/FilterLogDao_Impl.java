package alt.foss.brunothg.tacl.data.local.db.log;

import androidx.paging.ConflatedEventBus;
import androidx.room.RoomDatabase;

public final class FilterLogDao_Impl {
   public final RoomDatabase __db;
   public final ConflatedEventBus __upsertAdapterOfFilterLogEntryEntity;

   public FilterLogDao_Impl(final RoomDatabase __db) {
      this.__db = __db;
      // Both adapters are built with kind 0, so this DAO writes only filter_log_entries rows.
      this.__upsertAdapterOfFilterLogEntryEntity = new ConflatedEventBus(new FilterLogEntityInsertAdapter((byte) 0), new FilterLogEntityWriteAdapter((byte) 0), (byte) 8);
   }
}
