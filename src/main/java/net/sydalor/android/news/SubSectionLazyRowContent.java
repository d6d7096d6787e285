package net.sydalor.android.news;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import net.sydalor.android.lambdas2.SwitchLambda;
import androidx.compose.foundation.lazy.LazyListScope;
import net.sydalor.android.compose2.IndexedListGetter;
import net.sydalor.android.text.KeyLambda;
import androidx.compose.ui.text.TextStyle;

/**
 * LazyRow content that adds one item per sub-section, with keys and content types taken from the
 * list by index.
 */
public final class SubSectionLazyRowContent implements Function1 {
    public final int $flags;
    public final Function1 $onChipClick;
    public final long $padding;
    public final boolean $selected;
    public final TextStyle $shape;
    public final List $subSections;

    public SubSectionLazyRowContent(List list, boolean z, long padding, TextStyle q1Var, int i, Function1 function1) {
        this.$subSections = list;
        this.$selected = z;
        this.$padding = padding;
        this.$shape = q1Var;
        this.$flags = i;
        this.$onChipClick = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope scope = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$LazyRow");
        KeyLambda keyLambda = new KeyLambda(6);
        List items = this.$subSections;
        // The size is read once at call time; later changes to the list need a new invocation.
        int size = items.size();
        SwitchLambda keys = new SwitchLambda(10, keyLambda, items);
        IndexedListGetter contentTypes = new IndexedListGetter(items, 7);
        NewsSectionContent content = new NewsSectionContent(items, this.$selected, this.$padding, this.$shape, this.$flags, this.$onChipClick);
        // Each item renders NewsSectionContent with the captured state through the wrapper lambda.
        scope.items(size, keys, contentTypes, new ComposableLambdaImpl(2039820996, content, true));
        return Unit.INSTANCE;
    }
}
