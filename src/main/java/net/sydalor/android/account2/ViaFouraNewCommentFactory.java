/*
 * Variants 0 to 2 hand the receiver the held EmailPwSignInUiState, the email field of an
 * EmailSignInUiState, or an OtpUiState, and do nothing when enabled is false. Variant 3 reads
 * NativeCommentsData from a NativeNewComment and returns null if it has no container id or url. It
 * then maps the action and container types onto the VF enums, attaches an optional comment UUID
 * and fills a new NewCommentFragment. In that variant enabled selects the theme rather than acting
 * as a gate.
 */
package net.sydalor.android.account2;

import android.content.Context;

import com.torvalix.app.core.common.model.commenting.ViaFouraCommentActionType;
import com.torvalix.app.core.common.model.commenting.ViaFouraContainerType;
import com.dorvolia.src.model.local.VFCommentsContainerType;
import com.dorvolia.src.model.local.VFNewCommentAction$VFNewCommentActionType;

import java.util.UUID;

import kotlin.NoWhenBranchMatchedException;

import net.sydalor.android.comments10.NativeCommentsData;
import net.sydalor.android.comments11.NativeNewComment;
import kotlin.Unit;
import net.sydalor.android.entry.EntryPoints;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.e20.LanguageParser;
import net.sydalor.android.viafoura4.ContainerTypeSwitchMaps;
import net.sydalor.android.newcomment.NewCommentFragment;
import net.sydalor.android.ui.state.EmailPwSignInUiState;
import net.sydalor.android.ui.state.EmailSignInUiState;
import net.sydalor.android.ui.state.OtpUiState;
import net.sydalor.android.text.StringUtils;
import net.sydalor.android.viafour.NewCommentAction;
import net.sydalor.android.viafour.ArticleMetadata;
import net.sydalor.android.viafour.ThemeState;

/**
 * Function0 whose variant picks the work: 0 to 2 forward a held value when enabled, and 3 builds a
 * NewCommentFragment for a new comment.
 */
public final class ViaFouraNewCommentFactory implements Function0 {

    public final int variant;
    /**
     * Serves two roles: a gate for variants 0 to 2, and the style-set argument to
     * EntryPoints.createStyleSet for variant 3.
     */
    public final boolean enabled;
    public final Object target;
    public final Object value;

    /**
     * For variants 0 to 2, receiver is called with value; each case casts both, so
     * the pair must match the variant.
     */
    public ViaFouraNewCommentFactory(int variant, Object value, Function1 receiver, boolean enabled) {
        this.variant = variant;
        this.enabled = enabled;
        this.target = receiver;
        this.value = value;
    }

    /**
     * This is the only constructor that produces variant 3. The other constructor takes its
     * variant from the caller, so passing 3 there would make invoke cast a Function1 to Context
     * and throw ClassCastException.
     */
    public ViaFouraNewCommentFactory(Context context, NativeNewComment nativeNewComment, boolean enabled) {
        this.variant = 3;
        this.target = context;
        this.value = nativeNewComment;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        VFNewCommentAction$VFNewCommentActionType newCommentActionType;
        VFCommentsContainerType vFCommentsContainerType;
        switch (this.variant) {
            case 0:
                Function1 callback = (Function1) this.target;
                EmailPwSignInUiState emailPwSignInUiState = (EmailPwSignInUiState) this.value;
                if (this.enabled) {
                    callback.invoke(emailPwSignInUiState);
                }
                return Unit.INSTANCE;
            case 1:
                Function1 dispatchLambda = (Function1) this.target;
                EmailSignInUiState emailSignInUiState = (EmailSignInUiState) this.value;
                if (this.enabled) {
                    // Only the email string is forwarded, not the whole state.
                    dispatchLambda.invoke(emailSignInUiState.email);
                }
                return Unit.INSTANCE;
            case 2:
                Function1 callbackDispatcher = (Function1) this.target;
                OtpUiState otpUiState = (OtpUiState) this.value;
                if (this.enabled) {
                    callbackDispatcher.invoke(otpUiState);
                }
                return Unit.INSTANCE;
            default:
                Context context = (Context) this.target;
                // value must be a NativeNewComment here. A null comments field makes the field
                // reads that follow throw NullPointerException.
                NativeCommentsData nativeCommentsData = ((NativeNewComment) this.value).comments;
                Intrinsics.checkNotNullParameter(context, "<this>");
                String contentUuid = nativeCommentsData.contentUuid;
                String containerId = nativeCommentsData.containerId;
                // A missing container id or article URL yields null instead of a fragment;
                // callers must handle null.
                if (containerId == null) {
                    return null;
                }
                String url = nativeCommentsData.url;
                if (url == null) {
                    return null;
                }
                ViaFouraCommentActionType actionType = nativeCommentsData.actionType;
                // Any constant other than CREATE, REPLY or EDIT reaches the default and throws
                // NoWhenBranchMatchedException. A null actionType throws NullPointerException from
                // the switch itself.
                switch (actionType) {
                    case CREATE:
                        newCommentActionType = VFNewCommentAction$VFNewCommentActionType.create;
                        break;
                    case REPLY:
                        newCommentActionType = VFNewCommentAction$VFNewCommentActionType.reply;
                        break;
                    case EDIT:
                        newCommentActionType = VFNewCommentAction$VFNewCommentActionType.edit;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                NewCommentAction newCommentAction = new NewCommentAction(newCommentActionType);
                // A null or blank content UUID leaves commentId unset; a non-blank value that is
                // not a valid UUID makes UUID.fromString throw IllegalArgumentException.
                if (contentUuid != null && !StringUtils.isBlank(contentUuid)) {
                    newCommentAction.commentId = UUID.fromString(contentUuid);
                }
                // This runs only after both null checks, so createCommentsConfig always receives a
                // non-null url.
                ArticleMetadata commentsConfig = LanguageParser.createCommentsConfig(context, url, nativeCommentsData);
                ThemeState styleSet = EntryPoints.createStyleSet(context, this.enabled);
                // The switch map is indexed by this value's ordinal. A null containerType throws
                // NullPointerException, and an ordinal that maps to neither 1 nor 2 throws
                // NoWhenBranchMatchedException.
                ViaFouraContainerType containerType = nativeCommentsData.containerType;
                // Maps the app's container type onto the SDK's container type
                switch (ContainerTypeSwitchMaps.$SwitchMap$com$dorvolia$src$model$local$VFCommentsContainerType[containerType.ordinal()]) {
                    case 1:
                        vFCommentsContainerType = VFCommentsContainerType.conversations;
                        break;
                    case 2:
                        vFCommentsContainerType = VFCommentsContainerType.reviews;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // The fields are set directly on a fresh fragment. containerId becomes its title,
                // and contentUuid reaches the fragment only through newCommentAction.
                NewCommentFragment connection = new NewCommentFragment();
                connection.newCommentAction = newCommentAction;
                connection.title = containerId;
                connection.articleMetadata = commentsConfig;
                connection.themeState = styleSet;
                connection.containerType = vFCommentsContainerType;
                return connection;
        }
    }
}
