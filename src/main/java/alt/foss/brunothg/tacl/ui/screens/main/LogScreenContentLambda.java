/*
 * Implements several four-argument bodies chosen by classId, each working on one captured object.
 * Ids 0, 1, 2 and the default are composable bodies. They read Compose's changed bit flags from
 * the fourth argument, compare the relevant input with composer.changed when the caller left its
 * bits at zero, and then either emit content or skip to the group end. Id 0 draws one paged log
 * entry. Id 1 switches between the setup scaffold and the main scaffold. Id 2 forwards a lazy item
 * scope. Id 3 resolves a typeface for text layout. Id 4 creates an SQLite cursor after binding
 * stored arguments. The default draws a library licence body.
 */
package alt.foss.brunothg.tacl.ui.screens.main;

import alt.foss.brunothg.tacl.bl.log.FilterLogEntry;
import alt.foss.brunothg.tacl.ui.screens.setup.EulaPageKt;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteQuery;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;

import androidx.compose.foundation.layout.Arrangement$$ExternalSyntheticLambda0;
import androidx.compose.foundation.lazy.LazyItemScopeImpl;
import androidx.compose.material3.ListItemColors;
import androidx.compose.material3.TooltipKt$$ExternalSyntheticLambda1;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AndroidParagraphIntrinsics;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamily$Resolver;
import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.TypefaceResult$Immutable;
import androidx.paging.HintHandler;
import androidx.paging.ItemSnapshotList;
import androidx.paging.PageStore;
import androidx.paging.compose.LazyPagingItems;
import androidx.paging.compose.LazyPagingItems$pagingDataPresenter$1;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;
import androidx.sqlite.driver.SupportSQLiteStatement$RowSQLiteStatement;
import androidx.tracing.Trace;

import com.mikepenz.aboutlibraries.entity.Library;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.text.MatcherMatchResult;

import kotlinx.coroutines.flow.StateFlowImpl;

public final class LogScreenContentLambda implements Function4 {
   // selects which of the merged lambda bodies runs
   public final byte classId;
   public final Object captured;

   public LogScreenContentLambda(final Object captured, final byte classId) {
      super();
      this.classId = classId;
      this.captured = captured;
   }

   @Override
   public final Object invoke(final Object first, final Object second, final Object third, final Object fourth) {
      switch (this.classId) {
         case 0: {
            LazyPagingItems items = (LazyPagingItems)this.captured;
            int index = (Integer) second;
            GapComposer composer = (GapComposer)third;
            int changed = (Integer) fourth;
            // Bits 16 and 32 describe the index argument. When both are clear, the caller gave no
            // stability information, so the composer is asked whether index differs from the last
            // pass. It sets 32 if it does and 16 if it does not.
            if ((changed & 48) == 0) {
               changed |= composer.changed(index) ? 32 : 16;
            }

            // Skips only when the bits under mask 145 equal exactly 144. For example, changed = 16
            // from a fresh comparison gives 16 & 145 = 16, so the body runs.
            if (composer.shouldExecute(changed & 1, (changed & 145) != 144)) {
               LazyPagingItems$pagingDataPresenter$1 presenter = items.pagingDataPresenter;
               StateFlowImpl inGetItem = presenter.inGetItem;
               Object previous;
               // A compare-and-set retry loop marks the presenter as inside an item read. It is
               // set back to FALSE after the page lookup further down.
               do {
                  previous = inGetItem.getValue();
               } while (!inGetItem.compareAndSet(previous, Boolean.TRUE));
               // Records the index as the last one accessed, and marks it unfulfilled, before the
               // hint and page lookups run.
               presenter.lastAccessedIndexUnfulfilled = true;
               presenter.lastAccessedIndex = index;
               // Log level 2 is Android's VERBOSE, so this line is written only when verbose
               // logging is enabled for the "Paging" tag.
               if (Build.ID != null && Log.isLoggable("Paging", 2)) {
                  Log.v("Paging", "Accessing item index[" + index + "]", null);
               }
               HintHandler hintReceiver = presenter.hintReceiver;
               // A hint is sent only when a receiver is attached. The hint is built from the page
               // store for this exact index.
               if (hintReceiver != null) {
                  hintReceiver.processHint(presenter.pageStore.createAccessHintForIndex(index));
               }
               PageStore pageStore = presenter.pageStore;
               // An index below zero or at or past the page store size stops here, and the body
               // returns null instead of Unit.
               if (index < 0) {
                  Arrangement$$ExternalSyntheticLambda0.m(index, pageStore.getSize(), ", Size: ", "Index: ");
                  return null;
               }
               if (index >= pageStore.getSize()) {
                  Arrangement$$ExternalSyntheticLambda0.m(index, pageStore.getSize(), ", Size: ", "Index: ");
                  return null;
               }
               // Placeholder slots come before the loaded data. For example, with
               // placeholdersBefore = 5, index 7 maps to data position 2, and that position is
               // read only if it is below dataCount.
               int dataIndex = index - pageStore.placeholdersBefore;
               if (dataIndex >= 0 && dataIndex < pageStore.dataCount) {
                  pageStore.getItem(dataIndex);
               }
               inGetItem = presenter.inGetItem;
               do {
                  previous = inGetItem.getValue();
               } while (!inGetItem.compareAndSet(previous, Boolean.FALSE));
               // The entry that is drawn comes from the snapshot list at the original index, not
               // from the page store read above. It is cast to FilterLogEntry.
               RoutingKt.LogListPaneItem((FilterLogEntry)((ItemSnapshotList)items.itemSnapshotList$delegate.getValue()).get(index), null, composer, 8);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 1: {
            MutableState state = (MutableState)this.captured;
            boolean showSetup = (Boolean) second;
            GapComposer composer = (GapComposer)third;
            int changed = (Integer) fourth;
            if ((changed & 48) == 0) {
               changed |= composer.changed(showSetup) ? 32 : 16;
            }

            if (composer.shouldExecute(changed & 1, (changed & 145) != 144)) {
               // Each branch opens a replace group with its own key, so switching between setup
               // and main content replaces the old subtree instead of matching it against the
               // other one.
               if (showSetup) {
                  composer.startReplaceGroup(1285201777);
                  Object onFinished = composer.rememberedValue();
                  // The finish callback is built once and stored in the slot table. Later passes
                  // reuse it until the group is discarded.
                  if (onFinished == Composer$Companion.Empty) {
                     onFinished = new TooltipKt$$ExternalSyntheticLambda1(state, (byte) 1);
                     composer.updateRememberedValue(onFinished);
                  }

                  EulaPageKt.SetupScaffold(null, (Function0)onFinished, composer, 48, 1);
                  composer.end(false);
               } else {
                  composer.startReplaceGroup(1285440043);
                  RoutingKt.MainScaffold(0, composer);
                  composer.end(false);
               }
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 2: {
            ComposableLambdaImpl content = (ComposableLambdaImpl)this.captured;
            LazyItemScopeImpl scope = (LazyItemScopeImpl)first;
            ((Integer) second).intValue();
            GapComposer composer = (GapComposer)third;
            int changed = (Integer) fourth;
            // Bits 2 and 4 describe the scope argument. They are filled from composer.changed only
            // when the caller left both clear.
            if ((changed & 6) == 0) {
               changed |= composer.changed(scope) ? 4 : 2;
            }

            // Skips when the bits under mask 131 equal 130. That happens when the scope is
            // unchanged and bit 128 is set.
            if (composer.shouldExecute(changed & 1, (changed & 131) != 130)) {
               // Only the scope's three flag bits (mask 14) are passed on to the wrapped content.
               content.invoke(scope, composer, Integer.valueOf(changed & 14));
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 3: {
            AndroidParagraphIntrinsics intrinsics = (AndroidParagraphIntrinsics)this.captured;
            FontFamily family = (FontFamily)first;
            FontWeight weight = (FontWeight)second;
            FontStyle style = (FontStyle)third;
            FontSynthesis synthesis = (FontSynthesis)fourth;
            // The four arguments are a font family, weight, style and synthesis. Style and
            // synthesis are unwrapped to their int values before resolution.
            FontFamily$Resolver resolver = intrinsics.fontFamilyResolver;
            int styleValue = style.value;
            int synthesisValue = synthesis.value;
            TypefaceResult$Immutable result = ((FontFamilyResolverImpl)resolver).resolve_DPcqOEQ(family, weight, styleValue, synthesisValue);
            Typeface typeface;
            // A result that is not immutable is chained onto the previous resolvedTypefaces, and
            // that chain is stored back on the intrinsics. The typeface is then read from it. An
            // immutable result yields its value directly.
            if (!(result instanceof TypefaceResult$Immutable)) {
               MatcherMatchResult resolved = new MatcherMatchResult(result, intrinsics.resolvedTypefaces);
               intrinsics.resolvedTypefaces = resolved;
               typeface = (Typeface)resolved.groups;
            } else {
               typeface = (Typeface)result.value;
            }

            return typeface;
         }
         case 4: {
            HintHandler handler = (HintHandler)this.captured;
            SQLiteCursorDriver driver = (SQLiteCursorDriver)second;
            String editTable = (String)third;
            SQLiteQuery query = (SQLiteQuery)fourth;
            // Wraps the query so that bindings can be applied through the SupportSQLiteProgram
            // interface before the cursor reads it.
            SupportSQLiteProgram program = new FrameworkSQLiteProgram(Objects.requireNonNull(query));
            SupportSQLiteStatement$RowSQLiteStatement statement = (SupportSQLiteStatement$RowSQLiteStatement)handler.state;
            int length = statement.bindingTypes.length;

            // copy every stored binding onto the query before the cursor is created
            for (int index = 1; index < length; ++index) {
               int type = statement.bindingTypes[index];
               // Type codes map as follows: 1 long, 2 double, 3 string, 4 blob, 5 null. Any other
               // code, such as 0, leaves that position unbound.
               if (type != 1) {
                  if (type != 2) {
                     if (type != 3) {
                        if (type != 4) {
                           if (type == 5) {
                              program.bindNull(index);
                           }
                        } else {
                           byte[] blob = statement.blobBindings[index];
                           // A string or blob slot that is marked with its type but holds null
                           // throws a NullPointerException here.
                           Objects.requireNonNull(blob);
                           program.bindBlob(index, blob);
                        }
                     } else {
                        String text = statement.stringBindings[index];
                        Objects.requireNonNull(text);
                        program.bindString(index, text);
                     }
                  } else {
                     program.bindDouble(index, statement.doubleBindings[index]);
                  }
               } else {
                  program.bindLong(index, statement.longBindings[index]);
               }
            }

            // The cursor is created over the query that already has its bindings, using the driver
            // and edit table that were passed in.
            return new SQLiteCursor(driver, editTable, query);
         }
         default: {
            ListItemColors colors = (ListItemColors)this.captured;
            Library library = (Library)first;
            Modifier modifier = (Modifier)second;
            GapComposer composer = (GapComposer)third;
            int changed = (Integer) fourth;
            int flags;
            // Bits 2 and 4 track the library argument and bits 16 and 32 track the modifier. Each
            // is computed only when the caller left it blank.
            if ((changed & 6) == 0) {
               flags = changed | (composer.changed(library) ? 4 : 2);
            } else {
               flags = changed;
            }

            if ((changed & 48) == 0) {
               flags |= composer.changed(modifier) ? 32 : 16;
            }

            // Skips only when the bits under mask 147 equal 146. That means both inputs are
            // unchanged, bit 128 is set and bit 1 is clear.
            if (composer.shouldExecute(flags & 1, (flags & 147) != 146)) {
               // Library bits stay in place and the modifier's bits move up three places, because
               // modifier is the third parameter. For example, flags = 18 gives 2 | (144 & 896) =
               // 2 | 128 = 130.
               Trace.LicenseDialogBody(library, colors, modifier, composer, flags & 14 | flags << 3 & 896);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
