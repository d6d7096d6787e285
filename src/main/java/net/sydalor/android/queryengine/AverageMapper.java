/*
 * Acts as a one-argument callback with two unrelated jobs, chosen by which constructor is used.
 * The first job averages one numeric field over the list entries that pass a filter and passes the
 * average on. The second attaches a popup view to its window and returns a DisposableAction around
 * it. The five Object fields hold different types in each mode, so each constructor fixes what
 * invoke may cast them to.
 */
package net.sydalor.android.queryengine;

import androidx.compose.ui.unit.LayoutDirection;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import net.sydalor.android.command.CommandRunner;
import net.sydalor.android.effects.DisposableAction;
import net.sydalor.android.popup.PopupOptions;
import net.sydalor.android.popup.PopupView;

public final class AverageMapper extends Lambda implements Function1 {
    /**
     * Written only by the constructors, as 0 for averaging and 1 for the popup; invoke sends any
     * value other than 0 to the popup branch.
     */
    public final int mode;
    public final Object input;
    public final Object context;
    public final Object callback;
    public final Object secondary;
    public final Object list;

    /**
     * Mode 0: paths locate the list on the runner, filter picks entries from it, valueKeys locate
     * the number inside each entry, and onAverage receives the result.
     */
    public AverageMapper(List<String> paths, PathValueResolver pathValueResolver, Function1 filter, Function1 onAverage, List<String> valueKeys) {
        super(1);
        this.mode = 0;
        this.input = paths;
        this.context = pathValueResolver;
        this.callback = filter;
        this.secondary = onAverage;
        this.list = valueKeys;
    }

    /**
     * Mode 1: the dismiss callback is stored in list and the layout direction in secondary,
     * whatever the field names suggest.
     */
    public AverageMapper(PopupView popupView, Function0 onDismiss, PopupOptions popupOptions, String tag, LayoutDirection layoutDirection) {
        super(1);
        this.mode = 1;
        this.input = popupView;
        this.list = onDismiss;
        this.context = popupOptions;
        this.callback = tag;
        this.secondary = layoutDirection;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // Averages the numeric values of the matching entries; no match reports 0.
                CommandRunner commandRunner = (CommandRunner) obj;
                PathValueResolver pathValueResolver = (PathValueResolver) this.context;
                Object executeAsync = commandRunner.executeAsync((List) this.input);
                // A null result from the runner skips filtering and is handled the same as an
                // empty match list.
                List classificationPaths = executeAsync != null ? PathValueResolver.filterMatching(pathValueResolver, executeAsync, (Function1) this.callback) : null;
                boolean empty = true;
                Function1 function1 = (Function1) this.secondary;
                if (classificationPaths != null && !classificationPaths.isEmpty()) {
                    empty = false;
                }
                Object valueKeys = this.list;
                if (empty) {
                    // The early return keeps the division below from ever running with a size of
                    // 0.
                    return function1.invoke(Double.valueOf(0.0d));
                }
                Iterator it = classificationPaths.iterator();
                double sum = 0.0d;
                while (it.hasNext()) {
                    Double asDouble = PathValueResolver.asDouble(pathValueResolver, ((CommandRunner) it.next()).executeAsync((List) valueKeys));
                    // Entries whose value is missing or not numeric add 0 but still count in the
                    // divisor, so values 4, missing and 8 give 12 / 3 = 4.0.
                    sum += asDouble != null ? asDouble.doubleValue() : 0.0d;
                }
                return function1.invoke(Double.valueOf(sum / classificationPaths.size()));
            default:
                PopupView popupView = (PopupView) this.input;
                // The view is added with its current layout params first, and only then are its
                // callback, options, tag and direction applied.
                popupView.windowManager.addView(popupView, popupView.layoutParams);
                popupView.updateParameters((Function0) this.list, (PopupOptions) this.context, (String) this.callback, (LayoutDirection) this.secondary);
                return new DisposableAction(popupView, 5);
        }
    }
}
