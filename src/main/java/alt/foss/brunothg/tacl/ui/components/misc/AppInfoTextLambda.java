/*
 * Supplies the text content for parts of the app info section as a composable lambda. Kind 0 draws
 * the text in the typography's bodyMedium style, kinds 1 to 3 draw it with default arguments, and
 * any other kind shows it as a link. Each branch reads the change flags passed at call time and
 * either draws or skips its group, so the same instance can be called again on recomposition.
 */
package alt.foss.brunothg.tacl.ui.components.misc;

import android.net.Uri;

import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Text content of the app info section; {@code kind} selects plain text, styled text or a link. */
public final class AppInfoTextLambda implements Function2 {
    public final String text;
    /**
     * Chooses the branch in invoke; values 1, 2 and 3 lead to the same drawing code.
     */
    public final byte kind;

    public AppInfoTextLambda(String text, byte kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte variant = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0: {
                GapComposer composer = (GapComposer) composerArg;
                int changed = (Integer) changedArg;
                // The flags decide whether to draw. Bit 0, and whether the low two bits differ
                // from 2, go to shouldExecute, so changed 2 sends false for the second test while
                // 3 sends true.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The style is read from the typography provided through composition rather
                    // than fixed here.
                    TextStyle bodyMedium = ((Typography) composer.consume(TypographyKt.LocalTypography)).bodyMedium;
                    TextKt.Text_Nvy7gAk(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyMedium,
                            composer, 0, 0, 131070);
                } else {
                    // When shouldExecute says no, the group's earlier content is kept by skipping
                    // to its end.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                GapComposer composer = (GapComposer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text_Nvy7gAk(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0,
                            0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                GapComposer composer = (GapComposer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text_Nvy7gAk(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0,
                            0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                GapComposer composer = (GapComposer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text_Nvy7gAk(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0,
                            0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                GapComposer composer = (GapComposer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    String url = this.text;
                    // Parsing only splits the text; a value without an authority part, such as a
                    // bare word, yields a null host.
                    Uri uri = Uri.parse(url);
                    String host = uri.getHost();
                    // Show the host as link text, the full address if it has none
                    String linkName = host == null ? url : host;
                    // The full text stays the link target, while linkName is only what is shown.
                    LinkKt.Link_fWhpE4E(url, null, linkName, 0L,
                            ((Typography) composer.consume(TypographyKt.LocalTypography)).bodyMedium, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
