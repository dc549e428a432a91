package alt.foss.brunothg.tacl.ui.screens.setup;

import androidx.tracing.Trace;

import java.util.List;

public abstract class PagesKt {
    /**
     * List order is pager order, and a page index from the pager selects its entry here.
     */
    public static final List SetupPages = Trace.listOf(new SetupPage[]{new SetupPage(EulaPageKt._lambda$_771973901), new SetupPage(EulaPageKt._lambda$_256453452), new SetupPage(EulaPageKt.lambda$259066997), new SetupPage(EulaPageKt.lambda$774587446)});
}
