/*
 * Renders one of three live-blog pieces as a composable function of (Composer, changed flags). The
 * branch comes from variant, which each constructor fixes to 0, 1 or 2. The shared Object slots
 * hold different types per variant, so invoke casts them back in the order the matching
 * constructor stored them. Variant 0 forwards a post to PostItems.postItem. Variant 1 shows a
 * list, a preview screen or a label, and variant 2 shows a photo, a source line or a credit; both
 * skip their body when the composer reports nothing to redo.
 */
package net.sydalor.android.liveblog;

import android.graphics.Bitmap;

import com.torvalix.app.core.common.model.liveblog.post.PostItemData;

import java.util.Collection;
import java.util.List;

import net.sydalor.android.state.ContentState;
import net.sydalor.android.helpers.AppUtils;
import androidx.compose.ui.Modifier;
import net.sydalor.android.posts.PostItems;
import net.sydalor.android.textstyle.StyleOptions;
import net.sydalor.android.textstyle.TextStyleSpec;
import kotlin.Unit;
import net.sydalor.android.colors.ColorValue;
import net.sydalor.android.graphics.ColorFilter2;
import net.sydalor.android.interop2.InteropUtils;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.aptopix.PhotoComposables;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.liststate.ListState;
import net.sydalor.android.liststate.StateKey;
import net.sydalor.android.listitems.ItemListLambda;
import net.sydalor.android.units.TextUnits;
import net.sydalor.android.fonts.FontSizeSpec;
import net.sydalor.android.textviews.TextComposables;

public final class LiveBlogComposableLambda implements Function2 {
    /**
     * Selects the branch in invoke; 0, 1 and 2 come from the three constructors, and any other
     * value would fall to the photo branch.
     */
    public final int variant;
    /**
     * Slot types depend on variant: content is a PostItemData, List or Bitmap; title is a Modifier
     * or String; onClick is a Function1, ContentState or String; item and label are a Function1 or
     * String.
     */
    public final Object content;
    public final Object title;
    public final Object item;
    public final Object onClick;
    public final boolean showPlaceholder;
    public final Object label;

    /**
     * The flags argument is not stored.
     */
    public LiveBlogComposableLambda(PostItemData content, Modifier title, boolean showPlaceholder, Function1 item, Function1 onClick, Function1 label, int flags) {
        this.variant = 0;
        this.content = content;
        this.title = title;
        this.showPlaceholder = showPlaceholder;
        this.item = item;
        this.onClick = onClick;
        this.label = label;
    }

    /**
     * The ContentState goes into the onClick slot and the heading text into title; invoke reads
     * them back from those same slots.
     */
    public LiveBlogComposableLambda(List content, Function1 item, String title, ContentState onClick, boolean showPlaceholder, String label) {
        this.variant = 1;
        this.content = content;
        this.item = item;
        this.title = title;
        this.onClick = onClick;
        this.showPlaceholder = showPlaceholder;
        this.label = label;
    }

    /**
     * Every text slot holds a String here, and a null bitmap selects the source-line or credit
     * branch instead of the photo.
     */
    public LiveBlogComposableLambda(Bitmap content, String title, String item, String onClick, boolean showPlaceholder, String label) {
        this.variant = 2;
        this.content = content;
        this.title = title;
        this.item = item;
        this.onClick = onClick;
        this.showPlaceholder = showPlaceholder;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                PostItemData post = (PostItemData) this.content;
                Modifier modifier = (Modifier) this.title;
                Function1 itemCallback = (Function1) this.item;
                Function1 clickCallback = (Function1) this.onClick;
                Function1 labelCallback = (Function1) this.label;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // changedArg is only null-checked by the cast and getClass call above; the flags
                // given to postItem are derived from the constant 1, not from the caller's value.
                int changed = ComposerUtils.updateChangedFlags(1);
                PostItems.postItem(post, modifier, this.showPlaceholder, itemCallback, clickCallback, labelCallback, composer, changed);
                break;
            }
            case 1: {
                List items = (List) this.content;
                Function1 itemCallback = (Function1) this.item;
                String titleText = (String) this.title;
                ContentState contentState = (ContentState) this.onClick;
                String labelText = (String) this.label;
                int changed = (Integer) changedArg;
                // The low two bits compared with 2 and the low bit are handed to shouldExecute;
                // when it returns false the body is skipped and the previously emitted UI is kept.
                boolean shouldRun = (changed & 3) != 2;
                Composer composer = (Composer) (Composer) composerArg;
                if (composer.shouldExecute(shouldRun, changed & 1)) {
                    if (!((Collection) items).isEmpty()) {
                        // Each branch opens its own replace group with a distinct key, so
                        // switching between list, preview and label drops whatever the previous
                        // branch remembered.
                        composer.startReplaceGroup(1047878133);
                        ListState listState = InteropUtils.rememberState(StateKey.DEFAULT);
                        // Non-short-circuit | makes every changed call run and record its current
                        // argument; with || a later input would not be stored once an earlier one
                        // differed.
                        boolean invalid = composer.changedInstance(items) | composer.changed(itemCallback)
                                | composer.changed(titleText) | composer.changedInstance(contentState);
                        Object itemsContent = composer.rememberedValue();
                        // The ItemListLambda is built on first composition, when rememberedValue
                        // is Empty, or when the list, callback, title or state changed; otherwise
                        // the remembered instance is reused.
                        if (invalid || itemsContent == Composer.Companion.getEmpty()) {
                            ItemListLambda lambda = new ItemListLambda(13, titleText, items, itemCallback, contentState);
                            composer.updateRememberedValue(lambda);
                            itemsContent = lambda;
                        }
                        InteropUtils.ShowSemanticsContent(listState, (Function1) itemsContent, composer, 0);
                        composer.endReplaceGroup();
                    } else if (this.showPlaceholder) {
                        composer.startReplaceGroup(1047910002);
                        long color = ColorFilter2.defaultColor;
                        AppUtils.ScreenPreview(null, new ColorValue(color), composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1047913009);
                        long color = ColorFilter2.defaultColor;
                        ColorValue colorValue = new ColorValue(color);
                        // The label is drawn in the default color at 13 sp.
                        long size = TextUnits.sp(13);
                        FontSizeSpec fontSize = new FontSizeSpec(size);
                        StyleOptions options = new StyleOptions();
                        TextComposables.text(labelText, null, new TextStyleSpec(colorValue, fontSize, null, options, 108), 3,
                                composer, 3072, 2);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            default: {
                Bitmap bitmap = (Bitmap) this.content;
                String titleText = (String) this.title;
                String itemText = (String) this.item;
                String extraText = (String) this.onClick;
                String labelText = (String) this.label;
                int changed = (Integer) changedArg;
                boolean shouldRun = (changed & 3) != 2;
                Composer composer = (Composer) (Composer) composerArg;
                if (composer.shouldExecute(shouldRun, changed & 1)) {
                    // A present bitmap wins over showPlaceholder; the flag only chooses between
                    // source line and credit when there is no image.
                    if (bitmap != null) {
                        composer.startReplaceGroup(1547375165);
                        PhotoComposables.showPhoto(titleText, itemText, extraText, bitmap, composer, 0);
                        composer.endReplaceGroup();
                    } else if (this.showPlaceholder) {
                        composer.startReplaceGroup(1547381155);
                        PhotoComposables.showSourceLine(titleText, itemText, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1547382959);
                        // Only the credit branch uses the label text.
                        PhotoComposables.showCredit(titleText, itemText, labelText, composer, 0);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
