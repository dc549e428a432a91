/*
 * Gathers small static helpers: hash combiners that add two codes and scale the sum, string
 * joiners for fixed sequences of pieces, paired Compose composer and key calls, and a close
 * routine that branches on the resource's type. The methods hold no state and do not call each
 * other, so each can be used alone in any order.
 */
package alt.foss.brunothg.tacl.misc;

import android.content.res.TypedArray;

import androidx.compose.foundation.layout.Arrangement$$ExternalSyntheticLambda0;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater$$ExternalSyntheticLambda1;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.input.key.Key_androidKt;
import androidx.compose.ui.internal.InlineClassHelperKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.util.ListUtilsKt;
import androidx.startup.StartupException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.text.MatcherMatchResult;

public abstract class Helpers {
    /**
     * Adds the two codes and then multiplies, rather than multiplying before adding:
     * hashCombine(3, 4, 31) gives 31 * 7 = 217, and int overflow simply wraps.
     */
    public static int hashCombine(int hashCode1, int hashCode2, int multiplier) {
        return multiplier * (hashCode1 + hashCode2);
    }

    public static void restoreAndSetSize(MatcherMatchResult result, long size) {
        result.getCanvas().restore();
        result.setSize_uvyYCjk(size);
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, so hashCombine(0, 31, true) is 31 *
     * 1231 = 38161.
     */
    public static int hashCombine(int hashCode2, int multiplier, boolean value) {
        return multiplier * (hashCode2 + Boolean.hashCode(value));
    }

    public static int hashCombine(TextStyle style, int hashCode2, int multiplier) {
        return multiplier * (hashCode2 + style.hashCode());
    }

    /**
     * The value is stored as the composer's remembered value before apply runs the block with the
     * result action.
     */
    public static void updateAndApply(int value, GapComposer composer, int block, Updater$$ExternalSyntheticLambda1 resultAction) {
        composer.updateRememberedValue(value);
        composer.apply(block, resultAction);
    }

    /**
     * Runs the composable lambda against the composer first, then calls end on that composer with
     * the flag.
     */
    public static void invokeAndEnd(int value, ComposableLambdaImpl lambda, GapComposer block, boolean resultAction) {
        lambda.invoke(block, value);
        block.end(resultAction);
    }

    /**
     * Long.hashCode XORs the high and low 32 bits together before the sum is scaled.
     */
    public static int hashCombine(long hashCode1, int hashCode2, int multiplier) {
        return multiplier * (hashCode2 + Long.hashCode(hashCode1));
    }

    public static void appendColor(long color, StringBuilder builder, String suffix) {
        builder.append(Color.toString_impl(color));
        builder.append(suffix);
    }

    /**
     * Float.hashCode uses the float's bit pattern, so 0.0f and -0.0f add different values.
     */
    public static int hashCombine(float hashCode1, int hashCode2, int multiplier) {
        return multiplier * (hashCode2 + Float.hashCode(hashCode1));
    }

    /**
     * A null value returns at once, so the call below happens only for non-null input.
     */
    public static void handleNonNull(Object value) {
        if (value == null) {
            return;
        }
        Arrangement$$ExternalSyntheticLambda0.m();
    }

    /**
     * The helper is called first, and a StartupException is returned only if that call comes back
     * normally.
     */
    public static StartupException noSuchElement(String message) {
        ListUtilsKt.throwNoSuchElementException(message);
        return new StartupException();
    }

    /**
     * Passes each of the five ints to Key in the order given and discards the results.
     */
    public static void keyAll(int first, int last, int step, int ignorecase, int shift) {
        Key_androidKt.Key(first);
        Key_androidKt.Key(last);
        Key_androidKt.Key(step);
        Key_androidKt.Key(ignorecase);
        Key_androidKt.Key(shift);
    }

    /**
     * Branches on the runtime type. A null argument matches no instanceof test and ends in
     * IllegalArgumentException.
     */
    public static void closeResource(AutoCloseable closeable) throws Exception {
        if (closeable instanceof AutoCloseable) {
            closeable.close();
            return;

        } else if (closeable instanceof ExecutorService) {
            ExecutorService service = (ExecutorService) closeable;
            // The shared common ForkJoinPool is never shut down here.
            if (service != ForkJoinPool.commonPool()) {
                boolean terminated = service.isTerminated();
                if (!terminated) {
                    // shutdown refuses new tasks, and the loop then waits in one-day slices until
                    // the executor reports termination.
                    service.shutdown();
                    boolean interrupted = false;

                    while (!terminated) {
                        try {
                            terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            // The first interrupt escalates to shutdownNow, but the wait goes on.
                            // The interrupt flag is set again after the loop so it is not lost.
                            if (!interrupted) {
                                interrupted = true;
                                service.shutdownNow();
                            }
                        }
                    }

                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }

            return;

        } else if (closeable instanceof TypedArray) {
            ((TypedArray) closeable).recycle();
            return;

        } else {
            throw new IllegalArgumentException();
        }
    }

    public static StartupException illegalState(String message) {
        InlineClassHelperKt.throwIllegalStateExceptionForNullCheck(message);
        return new StartupException();
    }

    public static StartupException illegalArgument(String message) {
        androidx.compose.foundation.internal.InlineClassHelperKt.throwIllegalArgumentExceptionForNullCheck(message);
        return new StartupException();
    }

    /**
     * Files the finished list under the boxed key, replacing any list already there, and starts a
     * new list with the given capacity whose first element is the given string.
     */
    public static ArrayList putAndNewList(int key, HashMap map, ArrayList list, int initialCapacity, String element) {
        map.put(key, list);
        ArrayList newList = new ArrayList(initialCapacity);
        newList.add(element);
        return newList;
    }

    public static String concat(String str1, String str2, String str3) {
        StringBuilder builder = new StringBuilder(str1);
        builder.append(str2);
        builder.append(str3);
        return builder.toString();
    }

    public static String concat(String str1, int str2, String str3, int str4, String str5) {
        StringBuilder builder = new StringBuilder(str1);
        builder.append(str2);
        builder.append(str3);
        builder.append(str4);
        builder.append(str5);
        return builder.toString();
    }

    /**
     * The prefix comes first despite its parameter position: concat(3, 4, "(", ", ") yields "(3,
     * 4)".
     */
    public static String concat(int first, int second, String prefix, String separator) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        return builder.toString();
    }

    /**
     * Returns the builder itself so the caller can keep appending. Floats print in Float.toString
     * form, so 1.5f appears as 1.5.
     */
    public static StringBuilder concatBuilder(String str1, float str2, String str3, float str4, String str5) {
        StringBuilder builder = new StringBuilder(str1);
        builder.append(str2);
        builder.append(str3);
        builder.append(str4);
        builder.append(str5);
        return builder;
    }

    public static StringBuilder concatBuilder(String str1, String str2, String str3, String str4, String str5) {
        StringBuilder builder = new StringBuilder(str1);
        builder.append(str2);
        builder.append(str3);
        builder.append(str4);
        builder.append(str5);
        return builder;
    }

    public static String concat(String str1, int str2) {
        StringBuilder builder = new StringBuilder(str1);
        builder.append(str2);
        return builder.toString();
    }

    public static String concat(int value, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Appends to the caller's builder, changing it, then returns its whole content, including any
     * text that was already there.
     */
    public static String concat(StringBuilder builder, String str1, String str2) {
        builder.append(str1);
        builder.append(str2);
        return builder.toString();
    }

    public static String concat(String str1, String str2, String str3, String str4, String str5) {
        StringBuilder builder = new StringBuilder(str1);
        builder.append(str2);
        builder.append(str3);
        builder.append(str4);
        builder.append(str5);
        return builder.toString();
    }
}
