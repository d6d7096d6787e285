package net.sydalor.android.callbacks;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import java.util.function.Consumer;

import net.sydalor.android.bottompicker.BottomPickerDialog;
import net.sydalor.android.comments.CommentsViewModel;
import net.sydalor.android.comments8.CommentContainerByIdResponse;

/**
 * Callbacks picked by kind: 8 the bottom picker's window insets (its content is kept above the
 * navigation bar: the bar's height as the content's bottom padding, a guess); 9 and 12 the
 * answer of the new-comment view model's container request (reviews, conversations).
 */
public final class MultiCallback implements OnApplyWindowInsetsListener, Consumer<CommentContainerByIdResponse> {
    public final Object owner;
    public final int kind;

    public MultiCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        if (kind == 8) {
            BottomPickerDialog dialog = (BottomPickerDialog) owner;
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            View content = dialog.contentLayout;
            content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(), bars.bottom);
        }
        return insets;
    }

    @Override
    public void accept(CommentContainerByIdResponse response) {
        if (kind == 9 || kind == 12) {
            ((CommentsViewModel) owner).onContainerLoaded(response);
        }
    }
}
