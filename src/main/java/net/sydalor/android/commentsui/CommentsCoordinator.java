package net.sydalor.android.commentsui;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import net.sydalor.android.comments10.NativeCommentsData;
import net.sydalor.android.comments11.NativeComments;

/**
 * Which comments screen the comments sheet shows: [navigation] holds a NativeComments (the list)
 * or a NativeNewComment (writing one), null before anything is opened.
 */
public final class CommentsCoordinator {
    public final MutableStateFlow navigation = StateFlowKt.MutableStateFlow(null);

    /** Shows the comments list of the page [data] describes. */
    public final void open(NativeCommentsData data) {
        navigation.setValue(new NativeComments(data));
    }
}
