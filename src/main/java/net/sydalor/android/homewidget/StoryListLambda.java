/*
 * Restart block that re-invokes one of two composables with the arguments it captured. Kind 0,
 * from the list constructor, calls WidgetComposables.renderStories with the stories and a click
 * callback. Kind 1, from the bitmap constructor, calls PhotoComposables.showPhotoCard with text
 * and a bitmap. content and attachment hold different types per kind, so the casts in invoke only
 * hold when kind matches the constructor used.
 */
package net.sydalor.android.homewidget;

import android.graphics.Bitmap;

import java.util.List;

import net.sydalor.android.aptopix.PhotoComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.state.ContentState;

public final class StoryListLambda implements Function2 {
    // 0 restarts the story list, 1 restarts a single photo story item
    public final int kind;
    public final String title;
    public final String subtitle;
    public final String author;
    /**
     * A List of stories for kind 0; a String for kind 1.
     */
    public final Object content;
    /**
     * A Function1 story-click handler for kind 0; a Bitmap for kind 1.
     */
    public final Object attachment;
    public final boolean isLive;
    public final ContentState onClick;

    /**
     * Photo-card form (kind 1): str4 becomes the text and the bitmap becomes the attachment.
     */
    public StoryListLambda(String str, String str2, String str3, String str4, Bitmap bitmap, boolean z, ContentState contentState, int i) {
        this.kind = 1;
        this.title = str;
        this.subtitle = str2;
        this.author = str3;
        this.content = str4;
        this.attachment = bitmap;
        this.isLive = z;
        this.onClick = contentState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                List stories = (List) this.content;
                Function1 onStoryClick = (Function1) this.attachment;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Sends flags of 1 whatever flags the original call had.
                int flags = ComposerUtils.updateChangedFlags(1);
                WidgetComposables.renderStories(this.title, stories, this.isLive, this.subtitle, this.author, onStoryClick, this.onClick, composer, flags);
                break;
            }
            default: {
                String text = (String) this.content;
                Bitmap bitmap = (Bitmap) this.attachment;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = ComposerUtils.updateChangedFlags(1);
                PhotoComposables.showPhotoCard(this.title, this.subtitle, this.author, text, bitmap, this.isLive, this.onClick, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Story-list form (kind 0). renderStories creates it as its restart block, passing its own
     * parameters in the same order.
     */
    public StoryListLambda(String str, List list, boolean z, String str2, String str3, Function1 function1, ContentState contentState, int i) {
        this.kind = 0;
        this.title = str;
        this.content = list;
        this.isLive = z;
        this.subtitle = str2;
        this.author = str3;
        this.attachment = function1;
        this.onClick = contentState;
    }
}
