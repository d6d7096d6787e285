/*
 * Composes one story card for a given index of a lazy row: the scope, index, composer and change
 * flags arrive as the four arguments of invoke. It works out whether the scope or the index
 * changed, looks up the story at that index, and hands it to NewsComposables.StoryCard with the
 * shared style, width and line limit. The click handler is kept in remembered state, so it is
 * rebuilt only when the story or the callback changes.
 */
package net.sydalor.android.news;

import java.util.List;

import net.sydalor.android.compose2.BranchedCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyItemScope;
import net.sydalor.android.model.Story;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

public final class NewsSectionContent implements Function4 {
    public final List $stories;
    public final boolean $showHeader;
    public final long $storyWidth;
    public final TextStyle $textStyle;
    public final int $maxLines;
    public final Function1 $onStoryClick;

    public NewsSectionContent(List stories, boolean showHeader, long storyWidth, TextStyle textStyle, int maxLines, Function1 onStoryClick) {
        this.$stories = stories;
        this.$showHeader = showHeader;
        this.$storyWidth = storyWidth;
        this.$textStyle = textStyle;
        this.$maxLines = maxLines;
        this.$onStoryClick = onStoryClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        int iIntValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int iIntValue2 = ((Number) obj4).intValue();
        int i;
        // A caller that supplies no change bits for the scope or the index gets them from the
        // composer: 4 or 32 mean changed, 2 or 16 mean the same.
        if ((iIntValue2 & 6) == 0) {
            i = (((Composer) composer).changed(itemScope) ? 4 : 2) | iIntValue2;
        } else {
            i = iIntValue2;
        }
        if ((iIntValue2 & 48) == 0) {
            i |= ((Composer) composer).changed(iIntValue) ? 32 : 16;
        }
        // 147 masks bit 1 and the two "same" bits, so the item is skipped only when neither the
        // scope nor the index changed and bit 1 is clear.
        boolean shouldRun = (i & 147) != 146;
        int i2 = i & 1;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(shouldRun, i2)) {
            // The index has to be below the list's size; the list throws otherwise, so the row
            // count must match this list.
            Story story = (Story) this.$stories.get(iIntValue);
            composerImpl.startReplaceGroup(1900216270);
            Function1 function1 = this.$onStoryClick;
            // The non-short-circuit OR makes the composer record both checks every time, keeping
            // its slot sequence the same.
            boolean zChanged = composerImpl.changed(function1) | composerImpl.changed(story);
            Object objRememberedValue = composerImpl.rememberedValue();
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new BranchedCallback(4, function1, story);
                composerImpl.updateRememberedValue(objRememberedValue);
            }
            Function0 onClick = (Function0) objRememberedValue;
            // The card gets the callback bound to this story, so a click reports that story to
            // onStoryClick.
            NewsComposables.StoryCard(story, this.$showHeader, this.$storyWidth, this.$textStyle, this.$maxLines, onClick, null, composerImpl, 0);
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
