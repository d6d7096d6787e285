/*
 * Provides one no-argument action whose behaviour is picked by kind, with first, second and third
 * holding that branch's inputs, cast inside invoke. Kind 0 builds a text naming a cohort, an
 * activation and a joined list. Kind 1 swaps a composer's change batch and reader, then puts them
 * back. Kind 2 navigates to a full-screen image gallery. Kind 3 builds a SourceTrace. Kind 4 hides
 * the keyboard and requests the comments screen. Kind 5 dispatches a share item. Any other kind
 * fetches a session key. Callers must store objects of the types each branch casts to, or invoke
 * throws ClassCastException.
 */
package net.sydalor.android.welredor;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import com.torvalix.app.core.common.model.article.ArticleGallery;
import com.torvalix.app.core.common.model.article.ArticleImage;
import com.torvalix.app.core.common.model.commenting.ViaFouraScreenType;
import com.welredor.android.logging.ActivationType;
import com.welredor.android.logging.CohortType;
import com.welredor.android.state.PersistedState;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import mnn.Android.R;

import net.sydalor.android.article4.ArticleImageOrSponsorItem;
import kotlin.Unit;
import net.sydalor.android.changes.ChangeBatch;
import net.sydalor.android.changes.ChangeRecorder;
import net.sydalor.android.changes.TraceProvider;
import net.sydalor.android.results.ResultChecks;
import net.sydalor.android.collections.ProviderMap;
import net.sydalor.android.comments10.NativeCommentsData;
import net.sydalor.android.callbacks.ComponentFactory;
import net.sydalor.android.engine.model.EngineState;
import net.sydalor.android.events.OpenCommentsEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.input.DefaultKeyboardController;
import net.sydalor.android.input.KeyboardController;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.navhost.DefaultLocation;
import androidx.navigation.NavController;
import net.sydalor.android.queryengine.QueryStatesBase;
import net.sydalor.android.readers.ClassListReader;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import net.sydalor.android.runtime.ContentReference;
import net.sydalor.android.runtime.GroupAnchor;
import net.sydalor.android.runtime.GroupReader;
import net.sydalor.android.runtime.GroupWriter;
import net.sydalor.android.coroutines.SessionRepository;
import net.sydalor.android.sharecard.PlatformShareItem;
import net.sydalor.android.sharecard.ShareItem;
import net.sydalor.android.sharecard.SingleShareItem;
import net.sydalor.android.traces.SourceFrame;
import net.sydalor.android.traces.SourceTrace;

public final class BranchedAction implements Function0 {
    /**
     * Branch selector. Values 0 to 5 have their own branch, and every other value, including
     * negatives, takes the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The argument order differs from the field order: first comes before kind.
     */
    public BranchedAction(Object first, int kind, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Always selects kind 1, with first, second and third holding the composer, the batch to
     * install and the reader to install.
     */
    public BranchedAction(Composer first, ChangeBatch second, GroupReader third, ContentReference reference) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CohortType cohortType = (CohortType) this.first;
                String cohortName = cohortType.getCohortName();
                String activationName = ((ActivationType) this.second).getActivationName();
                // Joins with ", " and no prefix or postfix. A limit of -1 means no truncation, so
                // a list ["a", "b"] gives "a, b".
                String joined = CollectionsKt.joinToString((List) this.third, ", ", "", "", -1, "...", null);
                // Only an empty list joins to an empty string. In that case the fallback text is
                // built from the cohort name and " list is empty".
                if (joined.length() == 0) {
                    joined = com.lansano.otpublishers.headless.Internal.Helper.a.i(cohortType.getCohortName(), " list is empty");
                }
                return ClassListReader.join("Welredor ", cohortName, " appended to ", activationName, " Ad request: ")
                        .append((Object) joined).toString();
            case 1:
                Composer composer = (Composer) this.first;
                ChangeBatch changes = (ChangeBatch) this.second;
                GroupReader reader = (GroupReader) this.third;
                // Each value replaced below is saved first and restored in a finally block,
                // innermost first, so the recorder and composer get their previous batch, reader,
                // o and v back even when the body throws.
                ChangeRecorder recorder = composer.M;
                ChangeBatch savedChanges = recorder.changes;
                try {
                    recorder.changes = changes;
                    GroupReader savedReader = composer.G;
                    int[] savedCounts = composer.o;
                    ProviderMap savedProviders = composer.v;
                    // o and v are cleared to null rather than swapped, for as long as the inner
                    // block runs.
                    composer.o = null;
                    composer.v = null;
                    try {
                        composer.G = reader;
                        boolean savedStart = recorder.startPending;
                        try {
                            // startPending is forced to false only while the innermost body runs,
                            // and its saved value is restored afterwards.
                            recorder.startPending = false;
                            throw null;
                        } finally {
                            recorder.startPending = savedStart;
                        }
                    } finally {
                        composer.G = savedReader;
                        composer.o = savedCounts;
                        composer.v = savedProviders;
                    }
                } finally {
                    recorder.changes = savedChanges;
                }
            case 2:
                ArticleImageOrSponsorItem articleImageOrSponsorItem = (ArticleImageOrSponsorItem) this.first;
                String anchorText = (String) this.second;
                ArrayList images = (ArrayList) this.third;
                try {
                    // payload must be a FragmentActivity and data an ArticleImage. Any exception
                    // in this block, including a failed cast or a navigation failure, is caught,
                    // logged under the "ArticleGalleryItem" tag, and the action still returns
                    // Unit.
                    NavController navController = DefaultLocation.findNavController((FragmentActivity) articleImageOrSponsorItem.payload);
                    ArticleGallery articleGallery = new ArticleGallery(null, ((ArticleImage) articleImageOrSponsorItem.data).getImage().getAnchorId(), String.valueOf(anchorText != null ? ComponentFactory.convert(anchorText) : null), "", images, 1, null);
                    Bundle bundle = new Bundle();
                    // The gallery always opens at its first image.
                    bundle.putInt("startPosition", 0);
                    // The gallery's class is checked at runtime, first for Parcelable and then for
                    // Serializable. If it is neither, the UnsupportedOperationException is thrown
                    // here and handled by the catch below.
                    if (Parcelable.class.isAssignableFrom(ArticleGallery.class)) {
                        bundle.putParcelable("data", articleGallery);
                    } else if (Serializable.class.isAssignableFrom(ArticleGallery.class)) {
                        bundle.putSerializable("data", (Serializable) (Object) articleGallery);
                    } else {
                        throw new UnsupportedOperationException(ArticleGallery.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                    }
                    navController.navigate(R.id.action_article_to_image_full, bundle, null);
                } catch (Exception e) {
                    LogTree.tree.tag("ArticleGalleryItem");
                    LogTree.logException();
                }
                return Unit.INSTANCE;
            case 3:
                GroupAnchor anchor = (GroupAnchor) this.first;
                GroupWriter writer = (GroupWriter) this.second;
                TraceProvider traceProvider = (TraceProvider) this.third;
                // With an anchor, the writer moves by the distance from currentGroup to the
                // anchor's index. For example, currentGroup 3 and an anchor at index 7 give
                // advanceBy(4). A null anchor leaves the position as it is.
                if (anchor != null) {
                    writer.advanceBy(writer.indexOf(anchor) - writer.currentGroup);
                }
                int currentGroup = writer.currentGroup;
                Integer key = null;
                // The lookup key comes from the last collected frame. If no frames are collected,
                // the key stays null.
                List frames = ResultChecks.collectFrames(writer, null, currentGroup, null);
                SourceFrame lastFrame = (SourceFrame) CollectionsKt.lastOrNull(frames);
                if (lastFrame != null) {
                    key = lastFrame.key;
                }
                List rest = traceProvider.framesFor(key);
                // When a key exists and the provider returns frames, the first returned frame is
                // swapped for a new SourceFrame that keeps its index and carries the key. So [f1,
                // f2] becomes [SourceFrame(f1.index, null, key), f2]. The trace is the collected
                // frames followed by these.
                if (key != null && !rest.isEmpty()) {
                    SourceFrame firstFrame = (SourceFrame) CollectionsKt.first(rest);
                    rest = CollectionsKt.plus((Collection) CollectionsKt.listOf(new SourceFrame(firstFrame.index, null, key)), (Iterable) CollectionsKt.drop((Iterable) rest, 1));
                }
                return new SourceTrace(CollectionsKt.plus((Collection) frames, (Iterable) rest));
            case 4:
                KeyboardController keyboardController = (KeyboardController) this.first;
                Function1 onAction = (Function1) this.second;
                NativeCommentsData nativeCommentsData = (NativeCommentsData) this.third;
                // The keyboard is hidden only when a controller is present. The controller is cast
                // to DefaultKeyboardController, so any other implementation would fail that cast.
                if (keyboardController != null) {
                    ((DefaultKeyboardController) keyboardController).hide();
                }
                // onAction receives an event carrying a copy of the comments data, with its screen
                // type set to COMMENTS.
                onAction.invoke(new OpenCommentsEvent(NativeCommentsData.copy(nativeCommentsData, null, null, null, null, ViaFouraScreenType.COMMENTS, 511)));
                return Unit.INSTANCE;
            case 5:
                ShareItem shareItem = (ShareItem) this.first;
                Function1 onShare = (Function1) this.second;
                MutableState booleanState = (MutableState) this.third;
                // A single item sends its target to onShare, and a platform item writes its value
                // into the state. Any other ShareItem type throws NoWhenBranchMatchedException.
                if (shareItem instanceof SingleShareItem) {
                    onShare.invoke(((SingleShareItem) shareItem).target);
                } else if (shareItem instanceof PlatformShareItem) {
                    booleanState.setValue(((PlatformShareItem) shareItem).value);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            default:
                // Pairs the query states with the persisted state's c in an EngineState and
                // returns the repository's session key for it.
                QueryStatesBase queryStates = (QueryStatesBase) this.first;
                PersistedState persistedState = (PersistedState) this.second;
                return ((SessionRepository) this.third).getSessionKey(new EngineState(queryStates, persistedState.c));
        }
    }
}
