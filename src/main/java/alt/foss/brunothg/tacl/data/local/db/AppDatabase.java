/*
 * Room database base class whose abstract methods return the call-filter and filter-log DAO
 * implementations; Room generates the concrete subclass.
 */
package alt.foss.brunothg.tacl.data.local.db;

import alt.foss.brunothg.tacl.data.local.db.filter.CallFilterDao_Impl;
import alt.foss.brunothg.tacl.data.local.db.log.FilterLogDao_Impl;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract CallFilterDao_Impl callFilterDao();

    public abstract FilterLogDao_Impl filterLogDao();
}
