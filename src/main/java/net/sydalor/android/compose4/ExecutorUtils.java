/*
 * Submits a task built from the text and its styling to an Executor taken from a composition
 * local, but only for texts of moderate length on multi-core devices. runOnExecutor reads the
 * executor and checks shouldRunParallel. It then remembers one task keyed on the style, layout
 * direction, list, text, density and font resolver, and submits that task on every composition
 * that takes this path. The core-count result is computed once and cached in a static field.
 */
package net.sydalor.android.compose4;

import androidx.compose.ui.unit.LayoutDirection;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import androidx.compose.runtime.CompositionLocal;

public abstract class ExecutorUtils {
    /**
     * Null until the first call of shouldRunParallel with a length in range; it then holds whether
     * the device has four or more processors.
     */
    public static Boolean multiCoreCache;

    public static final CompositionLocal executorKey;

    static {
        DefaultValueProvider provider = new DefaultValueProvider(1);
        // Defaults to null through DefaultValueProvider kind 1, so nothing is submitted unless an
        // executor is provided.
        executorKey = new CompositionLocal(provider);
    }

    public static final void runOnExecutor(net.sydalor.android.textlayout.StyledText text,
            net.sydalor.android.textlayout.TextStyle textStyle, net.sydalor.android.font.FontResolver fontResolver,
            List list, androidx.compose.runtime.Composer composer, int i) {
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        Executor executor = (Executor) composerImpl.consume(ExecutorUtils.executorKey);
        // Each branch opens and closes exactly one replace group, so the group stack stays
        // balanced whichever branch runs.
        if (executor == null || !shouldRunParallel(text.text.length())) {
            composerImpl.startReplaceGroup(-523310345);
            composerImpl.endReplaceGroup();
            return;
        }
        composerImpl.startReplaceGroup(-518761746);
        LayoutDirection layoutDirection = (LayoutDirection) composerImpl.consume(
                androidx.compose.ui.platform.CompositionLocalsKt.LOCAL_LAYOUT_DIRECTION);
        androidx.compose.ui.unit.Density density2 = (androidx.compose.ui.unit.Density) composerImpl.consume(
                androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
        // & binds tighter than ^, so this is (i & 0x70) ^ 0x30. For i & 0x70 == 0 it is 48, and
        // the style is compared with changed. For i & 0x70 == 0x20 it is 16, and the style counts
        // as changed from the mask bits alone.
        int styleBits = i & 0x70 ^ 0x30;
        // A RejectedExecutionException from execute is caught and dropped, and control still
        // reaches endReplaceGroup.
        try {
            // The text counts as changed when i & 6 equals 4, or when (i & 0xe) ^ 6 is above 4 and
            // changed(text) reports a difference. For i & 0xe == 0 that value is 6, so the
            // composer is asked; for 6 it is 0, so it is not. The non-short-circuit | keeps the
            // later changed calls running even once invalid is true.
            boolean invalid = (styleBits > 32 && composerImpl.changed(textStyle) || (i & 0x30) == 32)
                    | composerImpl.changed(layoutDirection.ordinal()) | composerImpl.changedInstance(list)
                    | (((i & 0xe ^ 6) <= 4 || !composerImpl.changed(text)) && (i & 6) != 4 ? false : true)
                    | composerImpl.changed(density2) | composerImpl.changedInstance(fontResolver);
            // The task is rebuilt and stored when any input changed or nothing has been remembered
            // yet; otherwise the same task object is submitted again.
            Object task = composerImpl.rememberedValue();
            if (invalid || task == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                task = new com.lansano.otpublishers.headless.Internal.Network.e(textStyle, layoutDirection, list,
                        text, density2, fontResolver, 1);
                composerImpl.updateRememberedValue(task);
            }
            // Submitted on every pass through this branch, even when the remembered task was
            // reused.
            executor.execute((Runnable) task);
        } catch (RejectedExecutionException unused) {
        }
        composerImpl.endReplaceGroup();
    }

    public static final boolean shouldRunParallel(int i) {
        // Only texts of moderate length on devices with at least four cores.
        if (i >= 8 && i < 1000) {
            if (multiCoreCache == null) {
                multiCoreCache = Runtime.getRuntime().availableProcessors() >= 4;
            }
            Boolean bool = multiCoreCache;
            kotlin.jvm.internal.Intrinsics.checkNotNull(bool);
            if (bool.booleanValue()) {
                return true;
            }
        }
        return false;
    }
}
