/*
 * Holds the database, source query and DAO, a CommonLimitOffsetImpl built for the given tables,
 * and an invalidation tracker under which each registered callback runs at most once. invalidate
 * and registerInvalidatedCallback share this tracker. Its _isOpen flag marks the source as
 * invalidated. Its spareList object is the monitor guarding that flag and the awaiters list of
 * pending callbacks. The function in its lock field is applied to each callback.
 */
package alt.foss.brunothg.tacl.data.local.db.log;

import android.os.Build;
import android.util.Log;

import androidx.compose.runtime.Latch;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.paging.CommonLimitOffsetImpl;
import androidx.room.paging.LimitOffsetPagingSource$implementation$1;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.time.Duration$Companion;
import kotlin.time.InstantKt$$ExternalSyntheticLambda0;

public final class FilterLogPagingSource {
   public final RoomDatabase db;
   public final CommonLimitOffsetImpl implementation;
   public final RoomRawQuery sourceQuery;
   public final Latch invalidateCallbackTracker;
   public final FilterLogDao_Impl dao;

   public FilterLogPagingSource(final RoomRawQuery sourceQuery,
       final FilterLogDao_Impl dao, final RoomDatabase db,
       final String[] tables) {
      this.dao = dao;
      invalidateCallbackTracker = new Latch(new InstantKt$$ExternalSyntheticLambda0((byte) 10));
      this.sourceQuery = sourceQuery;
      this.db = db;
      implementation = new CommonLimitOffsetImpl(tables, this, new LimitOffsetPagingSource$implementation$1(3, this, FilterLogPagingSource.class, "convertRows", "convertRows(Landroidx/room/RoomRawQuery;ILkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0));
   }

   public final void invalidate() {
      final Latch tracker = invalidateCallbackTracker;
      boolean invalidated = false;
      // A lock-free first check skips the monitor once the source is already invalidated.
      if (!tracker._isOpen) {
         Iterable callbacks = null;
         synchronized ((Duration$Companion) tracker.spareList) {
            // re-check under the lock so the callbacks run only once
            if (!tracker._isOpen) {
               invalidated = true;
               tracker._isOpen = true;
               // Callbacks are copied and the list is cleared while the monitor is held. They run
               // only after it is released, so no callback ever runs while holding the monitor.
               callbacks = CollectionsKt.toList((ArrayList) tracker.awaiters);
               ((ArrayList) tracker.awaiters).clear();
            }
         }
         if (invalidated) {
            final InstantKt$$ExternalSyntheticLambda0 onInvalidated = (InstantKt$$ExternalSyntheticLambda0) tracker.lock;
            for (Object callback : callbacks) {
               onInvalidated.invoke(callback);
            }
         }
      }
      // Logs only from the call that performed the invalidation, and only when the Paging tag is
      // loggable at DEBUG.
      if (invalidated && Build.ID != null && Log.isLoggable("Paging", Log.DEBUG)) {
         Log.d("Paging", "Invalidated PagingSource " + this, null);
      }
   }

   public final void registerInvalidatedCallback(final Function0 onInvalidatedCallback) {
      final Latch tracker = invalidateCallbackTracker;
      // Once the source is invalidated, a new callback runs immediately instead of being queued,
      // since nothing would run it later.
      if (tracker._isOpen) {
         ((InstantKt$$ExternalSyntheticLambda0) tracker.lock).invoke(onInvalidatedCallback);
         return;
      }
      boolean alreadyInvalidated;
      synchronized ((Duration$Companion) tracker.spareList) {
         if (tracker._isOpen) {
            alreadyInvalidated = true;
         } else {
            ((ArrayList) tracker.awaiters).add(onInvalidatedCallback);
            alreadyInvalidated = false;
         }
      }
      // invalidated in the meantime: run the callback right away
      if (alreadyInvalidated) {
         ((InstantKt$$ExternalSyntheticLambda0) tracker.lock).invoke(onInvalidatedCallback);
      }
   }
}
