/*
 * Packs many small deferred actions into one zero-argument function. The opcode chosen at
 * construction picks a branch of invoke, and the two stored objects act as that branch's receiver
 * and argument. Each branch casts them to the types it expects, so an opcode paired with the wrong
 * objects throws ClassCastException on the first call, not at construction. Branches include
 * running two actions in order, persisting a generated preference, dropping a network callback,
 * mapping transformed text, placing a drag magnifier, searching a slot table, setting up a video
 * player and building log or error text. The object holds no mutable state of its own; every
 * change lands on the objects it was given.
 */
package net.sydalor.android.coroutines;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.compose.foundation.text.Handle;

import com.torvalix.app.activity.MainActivity;
import com.torvalix.app.core.common.model.graphql.KitchenSinkData;
import com.torvalix.app.core.common.model.video.VideoSettings;
import com.torvalix.app.core.common.model.video.YtVideoModel;
import com.torvalix.app.ui.article.presentation.web.SingleWebArticleFragment;
import com.welredor.android.common.model.RequestError;
import com.welredor.android.common.model.RequestErrorDetails;
import com.welredor.android.event.api.model.ClientInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import net.sydalor.android.node.BookmarkViewModel;
import net.sydalor.android.node.NodeHolder;
import net.sydalor.android.lambdas2.InputState;
import net.sydalor.android.lambdas2.ChatHost;
import net.sydalor.android.lambdas2.ScrollAdapter;
import net.sydalor.android.lambdas2.TransformedText;
import net.sydalor.android.tracking.WatsonApiHolder;
import net.sydalor.android.actions.TextFieldController;
import net.sydalor.android.ui.DefaultValues;
import net.sydalor.android.insets.LegacyController;
import net.sydalor.android.insets.ApiR11Controller;
import net.sydalor.android.insets.Api35Controller;
import androidx.compose.ui.platform.CompositionLocalsKt;
import net.sydalor.android.coroutine.LinkRenderer;
import net.sydalor.android.coroutine.FocusState;
import net.sydalor.android.coroutine.FocusStateImpl;
import net.sydalor.android.graphql.Web;
import net.sydalor.android.textlayout.TextLayoutData;
import net.sydalor.android.textlayout.TextRangeDefaults;
import net.sydalor.android.runtime.RecomposeScopeRef;
import androidx.compose.runtime.MutableState;

public final class DispatchingThunk implements kotlin.jvm.functions.Function0 {
    /**
     * Fixed at construction. Opcodes 0 to 13, 16 and 20 to 28 have their own branches, and every
     * other value runs the default article branch.
     */
    public final int opcode;
    /**
     * Read as the receiver in invoke; for opcode 9 it is the action run last.
     */
    public final Object first;
    /**
     * Read as the argument in invoke; for opcode 9 it is the action run first.
     */
    public final Object second;

    /**
     * Note the swapped parameter order: the first parameter is stored in second and so runs first.
     * new DispatchingThunk(a, b) calls a and then b. Neither action is checked for null here; a
     * null one fails only when invoke reaches it.
     */
    public DispatchingThunk(kotlin.jvm.functions.Function0 second, kotlin.jvm.functions.Function0 first) {
        this.opcode = 9;
        this.second = second;
        this.first = first;
    }

    /**
     * Nothing here checks that first and second fit the opcode; a mismatch shows up only as a cast
     * failure inside invoke.
     */
    public DispatchingThunk(int opcode, Object first, Object second) {
        this.opcode = opcode;
        this.first = first;
        this.second = second;
    }

    /**
     * Runs the branch for opcode once per call. Calling it again repeats the side effects, except
     * where a branch itself stores what it produced.
     */
    @Override
    public final Object invoke() {
        // Multiplier opcode 6 uses when its adapter is disabled or unfocused.
        int unfocusedFactor = 2;
        int op = this.opcode;
        // Char position in the source text, advanced only by opcode 8.
        int charIndex = 0;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Set by opcode 25 when the search finds the target; stays null when nothing matches.
        net.sydalor.android.inspection.SlotLocation location = null;
        // Default return value: opcode 8 leaves it null when no code point changed, and opcode 28
        // returns it still null when the player is missing at the mute step.
        Object result = null;
        Object argument = this.second;
        Object receiver = this.first;
        switch (op) {
            case 0: {
                net.sydalor.android.preferences.StringPreference preference = (net.sydalor.android.preferences.StringPreference) receiver;
                kotlin.jvm.functions.Function0 fallback = (kotlin.jvm.functions.Function0) argument;
                // Wraps the stored preference as a Maybe; only the Missing and Found kinds are
                // handled below.
                net.sydalor.android.option.Maybe stored = com.uber.rxdogtag.p.O(preference.get());
                if (stored instanceof net.sydalor.android.option.Missing) {
                    // The fallback runs only when nothing is stored. Its result is saved, so later
                    // calls return the same value instead of generating a new one.
                    String generated = (String) fallback.invoke();
                    preference.setValue(generated);
                    return new VersionTag(generated);
                }
                if (!(stored instanceof net.sydalor.android.option.Found)) {
                    // Any other Maybe kind throws instead of returning a tag.
                    throw new NoWhenBranchMatchedException();
                }
                String value = (String) ((net.sydalor.android.option.Found) stored).value;
                return new VersionTag(value);
            }
            // Hands the user to the repository as its engine config and returns Unit.
            case 1:
                ((SessionRepository) receiver).setEngineConfig((net.sydalor.android.engine.model.User) argument);
                return unit;
            case 2:
                // Builds log text only. A map {a=1} yields text that starts with "Persisted tpd
                // usage - {a=1} (", followed by the list's own text and a closing parenthesis.
                return "Persisted tpd usage - " + ((LinkedHashMap) receiver) + " (" + ((List) argument) + ")";
            case 3: {
                ConnectivityManager connectivityManager = (ConnectivityManager) receiver;
                net.sydalor.android.callbacks.ConnectivityCallback callback = (net.sydalor.android.callbacks.ConnectivityCallback) argument;
                // A null manager is skipped, so teardown returns Unit instead of throwing.
                if (connectivityManager != null) {
                    connectivityManager.unregisterNetworkCallback(callback);
                }
                return unit;
            }
            case 4: {
                NodeHolder nodeHolder = (NodeHolder) receiver;
                androidx.compose.ui.layout.MeasureScope measureScope = (androidx.compose.ui.layout.MeasureScope) argument;
                // The outline uses whatever size and layout direction the scope reports at this
                // call, and it replaces the previous outline.
                nodeHolder.outline = nodeHolder.shape.createOutline(measureScope.drawScope.getSize(), measureScope.getLayoutDirection(), measureScope);
                return unit;
            }
            // Resolves the value for the view model with DefaultValues.DEFAULT and stores it in
            // the ref's source, replacing any earlier value.
            case 5:
                ((net.sydalor.android.internal.ObjectRef) receiver).source = net.sydalor.android.layout.LocalResolver.resolve((BookmarkViewModel) argument, DefaultValues.DEFAULT);
                return unit;
            case 6: {
                ScrollAdapter scrollAdapter = (ScrollAdapter) receiver;
                kotlin.jvm.internal.Ref.IntRef sign = (kotlin.jvm.internal.Ref.IntRef) argument;
                // Invalidate runs first on every call, whatever factor results.
                scrollAdapter.scrollTracker.invalidate();
                // The factor is 1 only when the adapter is enabled and its resolved focus state
                // reports focused. A disabled adapter skips the resolve call and gets 2.
                int factor = scrollAdapter.enabled && ((FocusState) (FocusStateImpl) net.sydalor.android.layout.LocalResolver.resolve(scrollAdapter, CompositionLocalsKt.getLocalLayoutDirection())).isFocused() ? 1 : unfocusedFactor;
                int current = sign.value;
                // Flip the sign for the next call
                sign.value = current * (-1);
                // Example: with sign 1 and focus, the call returns 1 and the next returns -1.
                // Without focus the calls return 2, -2, 2 and so on.
                return Integer.valueOf(factor * current);
            }
            case 7: {
                net.sydalor.android.input.InputSession session = (net.sydalor.android.input.InputSession) receiver;
                ChatHost chatHost = (ChatHost) argument;
                // Cancels only when the session never initialized and the node is still active. An
                // initialized session or an inactive node leaves everything as it was.
                if (!session.initialized) {
                    BookmarkViewModel node = chatHost.node;
                    if (node.isActive) {
                        net.sydalor.android.scopes.Scopes.cancel(node.state);
                    }
                }
                return unit;
            }
            case 8: {
                InputState inputState = (InputState) receiver;
                net.sydalor.android.lambdas2.CodepointTransformation transformation = (net.sydalor.android.lambdas2.CodepointTransformation) argument;
                net.sydalor.android.text.AnnotatedString annotatedString = inputState.textBuffer.getText();
                net.sydalor.android.lambdas2.WedgeAffinity wedgeAffinity = (net.sydalor.android.lambdas2.WedgeAffinity) inputState.wedgeAffinity.getValue();
                // Collects every replacement so offsets in the original text can later be mapped
                // to the transformed text.
                net.sydalor.android.lambdas2.OffsetMappingCalculator mapping = new net.sydalor.android.lambdas2.OffsetMappingCalculator(0, false);
                StringBuilder builder = new StringBuilder();
                boolean changed = false;
                int codepointIndex = 0;
                // Transform each code point and record every replacement in the offset mapping
                while (charIndex < annotatedString.text.length()) {
                    // codePointAt reads a surrogate pair as one code point, so charCount below is
                    // 1 or 2.
                    int codePoint = Character.codePointAt(annotatedString, charIndex);
                    // The transformation gets the code point index, not the char index, so a
                    // two-char character counts as one position.
                    int transformed = transformation.transform(codepointIndex, codePoint);
                    int charCount = Character.charCount(codePoint);
                    if (transformed != codePoint) {
                        int transformedCharCount = Character.charCount(transformed);
                        // The edit starts at the transformed length so far and spans the original
                        // char count. A one-char letter replaced at builder length 3 records 3..4
                        // to 1 char, and a surrogate pair replaced by one char records 3..5 to 1
                        // char.
                        mapping.recordEditOperation(builder.length(), builder.length() + charCount, transformedCharCount);
                        changed = true;
                    }
                    builder.appendCodePoint(transformed);
                    charIndex += charCount;
                    codepointIndex++;
                }
                String transformedString = builder.toString();
                CharSequence sequence;
                // If no code point changed, the original string is kept, the block below is
                // skipped and null is returned, which tells the caller nothing was transformed.
                if (changed) {
                    sequence = transformedString;
                } else {
                    sequence = annotatedString;
                }
                if (sequence != annotatedString) {
                    // Selection and composition move into transformed coordinates, using the wedge
                    // affinity read before the loop.
                    long selection = net.sydalor.android.lambdas2.OffsetMappings.mapToTransformed(annotatedString.selection, mapping, wedgeAffinity);
                    TextRangeDefaults composition = annotatedString.composition;
                    TextRangeDefaults mappedComposition;
                    if (composition != null) {
                        long mapped = net.sydalor.android.lambdas2.OffsetMappings.mapToTransformed(composition.packedValue, mapping, wedgeAffinity);
                        mappedComposition = new TextRangeDefaults(mapped);
                    } else {
                        mappedComposition = null;
                    }
                    // Only the text, the mapped selection and the mapped composition carry over;
                    // the remaining slots are passed as null.
                    net.sydalor.android.text.AnnotatedString transformedText = new net.sydalor.android.text.AnnotatedString(sequence, selection, mappedComposition, null, null, null, 56);
                    result = new TransformedText(transformedText, mapping);
                }
                return result;
            }
            case 9: {
                // The order matters: argument runs before receiver, and if it throws, receiver
                // never runs.
                kotlin.jvm.functions.Function0 secondAction = (kotlin.jvm.functions.Function0) argument;
                kotlin.jvm.functions.Function0 firstAction = (kotlin.jvm.functions.Function0) receiver;
                secondAction.invoke();
                firstAction.invoke();
                return unit;
            }
            case 10: {
                net.sydalor.android.callbacks.NavigationHelper navigationHelper = (net.sydalor.android.callbacks.NavigationHelper) receiver;
                KitchenSinkData data = (KitchenSinkData) argument;
                // A null helper is skipped. A non-null one must be the MainActivity, or the cast
                // throws.
                if (navigationHelper != null) {
                    ((MainActivity) navigationHelper).openSection(data);
                }
                return unit;
            }
            case 11: {
                com.lansano.otpublishers.headless.UI.DataModels.j holder = (com.lansano.otpublishers.headless.UI.DataModels.j) receiver;
                ClientInfo clientInfo = (ClientInfo) argument;
                // The API holder comes from the holder's d_3 field, cast without a check.
                WatsonApiHolder watsonApiHolder = (WatsonApiHolder) holder.d_3;
                String url = clientInfo.a;
                // Requests with the url from clientInfo.a and the flag true, and returns the
                // result of calling h on that request to the caller.
                return watsonApiHolder.api.getWatsonInformation(url, true).h(io.reactivex.schedulers.e.c);
            }
            case 12: {
                net.sydalor.android.events.EventPublisher publisher = (net.sydalor.android.events.EventPublisher) receiver;
                RequestError requestError = (RequestError) argument;
                // Reads the request id, the code and the detail strings before any formatting. A
                // null details object throws here.
                String eventName = publisher.eventName;
                String requestId = requestError.a;
                RequestErrorDetails details = requestError.b;
                int code = details.b;
                String status = details.a;
                String message = details.c;
                String docs = details.e;
                String cause = details.d;
                // The labelled lines are built with an eight-space indent. The whole block goes
                // through trimIndent and is then prefixed with the event name in quotes and a
                // colon.
                StringBuilder builder = net.sydalor.android.strings.StringOutlines.builderWith("\n        RequestId: ", code, requestId,
                        "\n        Code: ", "\n        Status: ");
                net.sydalor.android.builders.BuilderOutlines.appendAll(builder, status, "\n        Message: ", message, "\n        Docs: ");
                return net.sydalor.android.strings.StringOutlines.concat("Error publishing event with name \"", eventName, "\":\n",
                        net.sydalor.android.textutil.Indents.trimIndent(builder.append(docs).append("\n        Cause: ").append(cause)
                        .append("\n        ").toString()));
            }
            case 13:
                // Counting copies the whole sequence into a list, so each item is iterated once
                // just for this text. Three items give text ending in " - 3".
                return "SegmentEventProcessor::processEvents(" + (String) receiver + ") - "
                        + kotlin.sequences.SequencesKt.toList((net.sydalor.android.sequences.ItemSequence) argument).size();
            case 16: {
                net.sydalor.android.concurrent.TaskScope scope = (net.sydalor.android.concurrent.TaskScope) receiver;
                MutableState state = (MutableState) argument;
                // Launches a StateTask for the state in the given scope and returns Unit without
                // waiting for the task.
                net.sydalor.android.concurrent.Launchers.launch(scope, null, null, new net.sydalor.android.jobs.StateTask(state, null, 1), 3);
                return unit;
            }
            // Passes only the email string from the form to the lambda.
            case 20:
                ((net.sydalor.android.dispatch.DispatchLambda) receiver).invoke(((net.sydalor.android.auth.EmailForm) argument).email);
                return unit;
            // Hands the whole login form to the handler.
            case 21:
                ((net.sydalor.android.concurrent.EventHandler) receiver).invoke((net.sydalor.android.auth.LoginForm) argument);
                return unit;
            // Forwards the link event unchanged to the callback.
            case 22:
                ((kotlin.jvm.functions.Function1) receiver).invoke((net.sydalor.android.links.LinkEvent) argument);
                return unit;
            // Renders using only the target's url.
            case 23:
                ((LinkRenderer) receiver).render(((net.sydalor.android.links.LinkTarget) argument).url);
                return unit;
            case 24: {
                TextFieldController controller = (TextFieldController) receiver;
                // Container size is read first; later it only limits how far the drag may be from
                // the line.
                long containerSize = ((net.sydalor.android.units.PackedSize) ((MutableState) argument).getValue()).packed;
                net.sydalor.android.geometry.PackedOffset dragPosition = controller.getDragPosition();
                // Packed value of an unspecified offset
                long offset = 9205357640488583168L;
                if (dragPosition != null) {
                    long dragPacked = dragPosition.packedValue;
                    net.sydalor.android.textlayout.StyledText transformedText = controller.getTransformedText();
                    // Missing or empty transformed text leaves the offset unspecified.
                    if (transformedText != null && transformedText.text.length() != 0) {
                        Handle handle = (Handle) controller.draggingHandle.getValue();
                        int handleKind;
                        // When no handle is being dragged, the kind is -1 and the offset stays
                        // unspecified.
                        if (handle == null) {
                            handleKind = -1;
                        } else {
                            handleKind = net.sydalor.android.actions.HandleMappings.$SwitchMap$androidx$compose$foundation$text$Handle[handle.ordinal()];
                        }
                        if (handleKind != -1) {
                            long selectionEdge;
                            // Mapped kinds 1 and 2 read the selection's high 32 bits, kind 3 reads
                            // its low 32 bits, and any other mapped value throws.
                            if (handleKind != 1 && handleKind != 2) {
                                if (handleKind != 3) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                long selection = controller.getTextFieldValue().selection;
                                selectionEdge = selection & 0xffffffffL;
                            } else {
                                long selection = controller.getTextFieldValue().selection;
                                selectionEdge = selection >> 32;
                            }
                            // Truncated to int; this is an offset in the original, untransformed
                            // text.
                            int originalOffset = (int) selectionEdge;
                            net.sydalor.android.textfield.TextFieldState state = controller.state;
                            if (state != null) {
                                net.sydalor.android.textfield.TextLayoutResultProxy layoutResult = state.getLayoutResult();
                                if (layoutResult != null) {
                                    // The state is read a second time here, and both reads must
                                    // find it non-null.
                                    net.sydalor.android.textfield.TextFieldState currentState = controller.state;
                                    if (currentState != null) {
                                        net.sydalor.android.textlayout.StyledText text = currentState.textDelegate.text;
                                        if (text != null) {
                                            // Mapped into transformed coordinates and clamped to
                                            // 0..length, so an offset past the end lands at the
                                            // end of the text.
                                            int transformedOffset = kotlin.ranges.RangesKt.coerceIn(controller.offsetMapping.originalToTransformed(originalOffset), 0, text.text.length());
                                            // Only the drag's x, moved into the layout's inner
                                            // coordinates, is used; y comes from the line instead.
                                            float dragX = Float.intBitsToFloat((int) (layoutResult.toInnerCoordinates(dragPacked) >> 32));
                                            TextLayoutData layout = layoutResult.layout;
                                            net.sydalor.android.textlayout.ParagraphLayout paragraphs = layout.paragraphs;
                                            int line = paragraphs.getLineForOffset(transformedOffset);
                                            float lineLeft = layout.getLineLeft(line);
                                            float lineRight = layout.getLineRight(line);
                                            // Using min and max keeps the range valid whichever
                                            // edge of the line is larger.
                                            float x = kotlin.ranges.RangesKt.coerceIn(dragX, Math.min(lineLeft, lineRight),
                                                    Math.max(lineLeft, lineRight));
                                            // Keep the offset unspecified when the drag is more than half the width away from the line
                                            if (net.sydalor.android.units.PackedSize.isUnspecified(containerSize, 0L)
                                                    || !(Math.abs(dragX - x) > (int) (containerSize >> 32) / 2)) {
                                                // The limit is the integer half of the width held in
                                                // the high 32 bits. A width of 200 gives 100. With
                                                // edges 40 and 240, a drag at 350 clamps to 240,
                                                // lies 110 away and stays unspecified. A drag at 300
                                                // lies 60 away and gets x 240, with y at the line's
                                                // middle: top 20 and bottom 60 give 40.
                                                float lineTop = paragraphs.getLineTop(line);
                                                float centerY = (paragraphs.getLineBottom(line) - lineTop) / 2 + lineTop;
                                                // Packs x into the high 32 bits and y into the low
                                                // 32 bits. The mask stops a negative y from setting
                                                // the high bits.
                                                offset = (long) Float.floatToRawIntBits(x) << 32
                                                        | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return new net.sydalor.android.geometry.PackedOffset(offset);
            }
            case 25: {
                // Compares by identity: a slot or aux value matches if it is the argument itself
                // or a scope ref whose scope is the argument.
                androidx.compose.runtime.Composer composer = ((net.sydalor.android.inspection.CompositionInspector) receiver).composer;
                net.sydalor.android.runtime.SlotTable slotTable = composer.slotTable;
                net.sydalor.android.runtime.SlotReader reader = slotTable.openReader();
                int group = 0;
                // Find the first group whose aux value or slot holds the target
                try {
                    search:
                    while (group < slotTable.groupsSize) {
                        // The aux value is checked before the group's slots, so a match there
                        // gives a location with no slot offset.
                        if (reader.hasAux(group)) {
                            Object aux = reader.aux(group);
                            RecomposeScopeRef scopeRef = aux instanceof RecomposeScopeRef ? (RecomposeScopeRef) aux : null;
                            if (aux == argument || (scopeRef != null ? scopeRef.scope : null) == argument) {
                                location = new net.sydalor.android.inspection.SlotLocation(group, null);
                                break;
                            }
                        }
                        int[] groups = reader.groups;
                        int slotStart = net.sydalor.android.runtime.SlotTables.groupSize(group, groups);
                        int nextGroup = group + 1;
                        // The slot count runs from this group's start to the next group's start,
                        // or to the end of all slots for the last group.
                        int slotCount = (nextGroup < reader.groupsSize ? groups[nextGroup * 5 + 4] : reader.slotsSize) - slotStart;
                        for (int slot = 0; slot < slotCount; slot++) {
                            Object value = reader.slot(group, slot);
                            RecomposeScopeRef scopeRef = value instanceof RecomposeScopeRef ? (RecomposeScopeRef) value : null;
                            if (value == argument || (scopeRef != null ? scopeRef.scope : null) == argument) {
                                location = new net.sydalor.android.inspection.SlotLocation(group, Integer.valueOf(slot));
                                // Leaves both loops at the first match; any later matches are
                                // ignored.
                                break search;
                            }
                        }
                        group = nextGroup;
                    }
                } finally {
                    // The reader is closed even if the search throws.
                    reader.close();
                }
                List anchors;
                if (location != null) {
                    int index = location.index;
                    Integer offset = location.offset;
                    // A fresh reader collects anchors from the found group and slot, and is closed
                    // the same way.
                    net.sydalor.android.runtime.SlotReader anchorReader = slotTable.openReader();
                    ArrayList collected;
                    try {
                        collected = net.sydalor.android.traversal.SlotTraversal.collectAnchors(anchorReader, index, offset);
                    } finally {
                        anchorReader.close();
                    }
                    // Composer roots are appended after the collected anchors. With no match the
                    // result is an empty list, and roots are never read.
                    anchors = CollectionsKt.plus(collected, (Iterable) composer.collectRoots());
                    if (anchors == null) {
                        anchors = CollectionsKt.emptyList();
                    }
                } else {
                    anchors = CollectionsKt.emptyList();
                }
                return new net.sydalor.android.inspection.InspectionResult(anchors);
            }
            case 26: {
                net.sydalor.android.identify.AliasIdentifier identifier = (net.sydalor.android.identify.AliasIdentifier) receiver;
                List aliases = (List) argument;
                // Reads the user id through the session's identity at the moment the text is
                // built.
                return "Cannot identify aliases (userId: " + identifier.session.identity.getUserId() + ", aliases: " + aliases;
            }
            case 27: {
                net.sydalor.android.identify.IdentityProcessor processor = (net.sydalor.android.identify.IdentityProcessor) receiver;
                String message = (String) argument;
                // Logs through the processor's logger, using a supplier that wraps the message,
                // and returns Unit.
                com.uber.rxdogtag.p.w(processor.logger, new net.sydalor.android.ad.MessageSupplier(message, 6));
                return unit;
            }
            case 28: {
                YtVideoModel ytVideoModel = (YtVideoModel) receiver;
                net.sydalor.android.youtube3.YouTubePlayerHolder playerHolder = (net.sydalor.android.youtube3.YouTubePlayerHolder) argument;
                VideoSettings videoSettings = ytVideoModel.getVideoSettings();
                // Missing settings or a null flag count as false, so only an explicit TRUE starts
                // playback.
                boolean autoStart = videoSettings != null
                        ? kotlin.jvm.internal.Intrinsics.areEqual(videoSettings.getAppAutoStart(), Boolean.TRUE) : false;
                float defaultSeek = 0.0F;
                String defaultVideoId = "";
                // Auto-start loads the video at the seek point; otherwise the video is only cued.
                // In both cases a missing video id becomes "" and a missing seek becomes 0.
                if (autoStart) {
                    net.sydalor.android.player.VideoPlayer player = (net.sydalor.android.player.VideoPlayer) playerHolder.h;
                    if (player != null) {
                        String videoId = ytVideoModel.getPlayer().getVideoId();
                        String id = videoId != null ? videoId : defaultVideoId;
                        Double seekSeconds = ytVideoModel.getPlayer().getSeekSeconds();
                        // The seek is narrowed from double to float seconds.
                        float seek = seekSeconds != null ? (float) seekSeconds.doubleValue() : defaultSeek;
                        net.sydalor.android.youtube.WebVideoPlayer webPlayer = (net.sydalor.android.youtube.WebVideoPlayer) player;
                        webPlayer.execute(webPlayer.target, "loadVideo", id, seek);
                    }
                } else {
                    net.sydalor.android.player.VideoPlayer player = (net.sydalor.android.player.VideoPlayer) playerHolder.h;
                    if (player != null) {
                        String videoId = ytVideoModel.getPlayer().getVideoId();
                        String id = videoId != null ? videoId : defaultVideoId;
                        Double seekSeconds = ytVideoModel.getPlayer().getSeekSeconds();
                        float seek = seekSeconds != null ? (float) seekSeconds.doubleValue() : defaultSeek;
                        ((net.sydalor.android.youtube.WebVideoPlayer) player).cueVideo(id, seek);
                    }
                }
                VideoSettings videoSettings2 = ytVideoModel.getVideoSettings();
                // Muting follows the same rule: only an explicit TRUE sends mute, and anything
                // else sends unMute.
                if (videoSettings2 != null
                        ? kotlin.jvm.internal.Intrinsics.areEqual(videoSettings2.getAppMuteOnStart(), Boolean.TRUE) : false) {
                    net.sydalor.android.player.VideoPlayer player = (net.sydalor.android.player.VideoPlayer) playerHolder.h;
                    // A missing player at this point makes invoke return null instead of Unit.
                    if (player == null) {
                        return result;
                    }
                    net.sydalor.android.youtube.WebVideoPlayer webPlayer = (net.sydalor.android.youtube.WebVideoPlayer) player;
                    webPlayer.execute(webPlayer.target, "mute");
                } else {
                    net.sydalor.android.player.VideoPlayer player = (net.sydalor.android.player.VideoPlayer) playerHolder.h;
                    if (player == null) {
                        return result;
                    }
                    net.sydalor.android.youtube.WebVideoPlayer webPlayer = (net.sydalor.android.youtube.WebVideoPlayer) player;
                    webPlayer.execute(webPlayer.target, "unMute");
                }
                result = unit;
                return result;
            }
            default: {
                // Also reached by every opcode that has no case of its own.
                SingleWebArticleFragment singleWebArticleFragment = (SingleWebArticleFragment) receiver;
                Web webContent = (Web) argument;
                String contentType = singleWebArticleFragment.contentType;
                String headline = singleWebArticleFragment.headline;
                // An empty headline switches to the fallback; a null headline would throw here
                // instead.
                if (headline.length() == 0) {
                    headline = singleWebArticleFragment.fallbackHeadline;
                }
                String webViewLink = webContent.webViewLink;
                // A null or empty link switches to the fragment's fallback link.
                if (webViewLink == null || webViewLink.length() == 0) {
                    webViewLink = singleWebArticleFragment.fallbackWebLink();
                }
                return new net.sydalor.android.article.ArticleInfo(contentType, headline, webViewLink);
            }
        }
    }
}
