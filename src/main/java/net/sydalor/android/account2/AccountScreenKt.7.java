package net.sydalor.android.account2;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import com.torvalix.app.core.designsystem.components.bottomsheet.signin.state.BottomSheetHeaderLeftConfig;

import java.util.ArrayList;
import java.util.List;

import mnn.Android.R;

import net.sydalor.android.accountdata.AccountInfo;
import net.sydalor.android.accountui.ComposableAction;
import net.sydalor.android.signin.SignInComposables;
import net.sydalor.android.callbacks.DialogStateAction;
import net.sydalor.android.callbacks5.CarouselBuilder;
import net.sydalor.android.colors.AppIcons;
import net.sydalor.android.colors.AppIconsLocal;
import net.sydalor.android.colors.ColorScheme;
import net.sydalor.android.colors.ColorsLocal;
import net.sydalor.android.theme3.Palette;
import net.sydalor.android.coroutine.CompositionLocals;
import net.sydalor.android.dimens.Dimens;
import net.sydalor.android.foundation.FoundationModifiers;
import net.sydalor.android.foundation.LayoutScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import net.sydalor.android.graphics.SolidColor;
import net.sydalor.android.icons.IconCache;
import net.sydalor.android.intents.ContextAction;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import net.sydalor.android.layout.FlexModifiers;
import net.sydalor.android.layout.LayoutModifiers;
import net.sydalor.android.measure.SizeObservers;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import net.sydalor.android.node.NodeInitializer;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.painters.Painters;
import net.sydalor.android.path.PathBuilder;
import net.sydalor.android.resources.Strings;
import net.sydalor.android.carousel.CarouselImageContent;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionLocal;
import java.lang.Object;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.ScopeUpdateScope;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.spacing.Spacing;
import net.sydalor.android.spacing.SpacingLocal;
import net.sydalor.android.style.TextAlign;
import androidx.compose.ui.text.TextStyle;
import net.sydalor.android.textui.TextViews;
import net.sydalor.android.typography.Typography;
import net.sydalor.android.typography.TypographyLocal;
import androidx.compose.ui.Alignment;
import net.sydalor.android.ui.ComposedModifierFactory;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Horizontal;
import androidx.compose.ui.Alignment.Vertical;
import androidx.compose.ui.unit.Density;
import net.sydalor.android.vector.HorizontalTo;
import net.sydalor.android.vector.ImageVector;
import net.sydalor.android.vector.ImageVectorBuilder;
import net.sydalor.android.vector.VectorDefaults;

public abstract class AccountScreenKt {

    public static final void AccountScreen(Modifier modifier, AccountInfo accountInfo, boolean showUsername,
            Function0 onSignIn, Function0 onManage, Function0 onDonate,
            Function0 onDeleteConfirm, Function0 onSignOut, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1940231680);
        int dirty;
        // Each parameter owns a three-bit slot in the changed mask. A zero slot means the caller
        // gave no answer, so the composer is asked directly. A result of 4 in a slot marks the
        // value as different and 2 marks it as the same.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(accountInfo) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(showUsername) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onSignIn) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(onManage) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onDonate) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onDeleteConfirm) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onSignOut) ? 8388608 : 4194304;
        }
        // 0x492493 picks the low bit of each slot plus bit 0. It equals 0x492492 only when all
        // eight slots report "same" and bit 0 is clear. In that case the body is skipped and the
        // old output is kept.
        if (composerImpl.shouldExecute((dirty & 0x492493) != 4793490, dirty & 1)) {
            composerImpl.startDefaults();
            // Bit 0 of changed forces defaults to be re-read. Without invalid defaults it jumps
            // past the defaults group, which holds nothing here.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            }
            composerImpl.endDefaults();
            // The dialog flag is created once on first composition and then read back from the
            // same slot. The order of rememberedValue calls must stay fixed, because slots are
            // matched by position.
            Object dialogSlot = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (dialogSlot == empty) {
                dialogSlot = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(dialogSlot);
            }
            MutableState showDeleteDialog = (MutableState) dialogSlot;
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Configuration configuration = (Configuration) composerImpl.consume(
                    AndroidCompositionLocals_androidKt.getLocalConfiguration());
            Density density = (Density) composerImpl.consume(CompositionLocals.LOCAL_DENSITY);
            Object donateHeightSlot = composerImpl.rememberedValue();
            if (donateHeightSlot == empty) {
                // Holds the measured donate section height in pixels. It starts at 0, so on the
                // first frame bottomPadding is at most SECTION_SPACING.
                donateHeightSlot = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
                composerImpl.updateRememberedValue(donateHeightSlot);
            }
            MutableIntState donateSectionHeight = (MutableIntState) donateHeightSlot;
            // The height is stored in pixels and converted to dp here. For example, at a density
            // of 2.0, 300 px gives 150 dp.
            float donateSectionHeightDp = density.toDp(donateSectionHeight.getIntValue());
            Object viewportHeightSlot = composerImpl.rememberedValue();
            if (viewportHeightSlot == empty) {
                viewportHeightSlot = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
                composerImpl.updateRememberedValue(viewportHeightSlot);
            }
            MutableIntState viewportHeight = (MutableIntState) viewportHeightSlot;
            Object contentHeightSlot = composerImpl.rememberedValue();
            if (contentHeightSlot == empty) {
                contentHeightSlot = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
                composerImpl.updateRememberedValue(contentHeightSlot);
            }
            MutableIntState contentHeight = (MutableIntState) contentHeightSlot;
            // The two heights are filled in by the size observers below. The content counts as
            // overflowing only when it is strictly taller than the viewport, and equal heights
            // give 0.
            int overflows = contentHeight.getIntValue() > viewportHeight.getIntValue() ? 1 : 0;
            boolean recurringDonor = accountInfo.recurringDonor;
            // The donor banner and the donate section both hinge on recurringDonor. Non-donors get
            // the donate section and donors get the banner.
            boolean showDonorBanner = accountInfo.recurringDonor;
            // Leave room for the donate section when the content is taller than the viewport
            float bottomPadding = !recurringDonor && overflows != 0
                    ? donateSectionHeightDp + Dimens.SECTION_SPACING : 0;
            // Caps the sheet at 60% of the screen height. For example, an 800 dp screen gives a
            // 480 dp maximum.
            float maxHeight = configuration.screenHeightDp * 0.6F;
            Modifier sizedModifier = LayoutModifiers.heightIn(LayoutModifiers.fillMaxWidth(modifier, 1.0F), 0.0F,
                    maxHeight, 1);
            CompositionLocal localColors = ColorsLocal.LOCAL_COLORS;
            Modifier backgroundModifier = FoundationModifiers.background(sizedModifier,
                    ((ColorScheme) composerImpl.consume(localColors)).background, RectangleShapeKt.getRectangleShape());
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = LayoutModifiers.measurePolicy(top, start, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierFactory.materialize(backgroundModifier, composerImpl);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // Every node below follows the same sequence: create on insert, otherwise reuse, then
            // set the policy, locals, key hash and modifier. Each start must be balanced by an
            // end(true) further down.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerUtils.set(columnPolicy, composerImpl, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerUtils.set(locals, composerImpl, setLocals);
            Integer integer = hashCode;
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerUtils.setCompositeKeyHash(composerImpl, integer, setHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerUtils.set(materialized, composerImpl, setModifier);
            CompositionLocal localSpacing = SpacingLocal.LOCAL_SPACING;
            float horizontalSpacing = ((Spacing) composerImpl.consume(localSpacing)).horizontal();
            Modifier modifierBase = Modifier.Companion;
            Modifier headerModifier = LayoutModifiers.paddingSymmetric(modifierBase, horizontalSpacing, 0.0F, 2);
            BottomSheetHeaderLeftConfig config = BottomSheetHeaderLeftConfig.AP;
            // 0x1c00 is the onSignIn slot. 2048 means the caller reported it as different, which
            // forces a new wrapper. Otherwise the remembered wrapper is kept.
            int onSignInChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object signInSlot = composerImpl.rememberedValue();
            if (onSignInChanged != 0 || signInSlot == empty) {
                signInSlot = new ComposableAction(24, onSignIn);
                composerImpl.updateRememberedValue(signInSlot);
            }
            SignInComposables.header(headerModifier, config, null, null, null, (Function0) signInSlot, composerImpl,
                    48, 28);
            Modifier bodyModifier = LayoutModifiers.paddingHorizontalVertical(
                    FlexModifiers.fillRemaining(LayoutModifiers.fillMaxWidth(modifierBase, 1.0F)),
                    ((Spacing) composerImpl.consume(localSpacing)).horizontal(),
                    ((Spacing) composerImpl.consume(localSpacing)).vertical());
            MeasurePolicy bodyPolicy = LayoutModifiers.measurePolicy(top, start, composerImpl, 0);
            int bodyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap bodyLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier bodyMaterialized = ComposedModifierFactory.materialize(bodyModifier, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(bodyPolicy, composerImpl, setMeasurePolicy);
            ComposerUtils.set(bodyLocals, composerImpl, setLocals);
            ComposerUtils.setKeyHashAndApply(bodyHash, composerImpl, setHash, composerImpl, initNode);
            ComposerUtils.set(bodyMaterialized, composerImpl, setModifier);
            // Delete account confirmation dialog
            if ((Boolean) showDeleteDialog.getValue()) {
                // Each branch uses its own group key, so the dialog's remembered slots are not
                // confused with the empty branch.
                composerImpl.startReplaceGroup(-1968830409);
                int onDeleteChanged = (dirty & 0x380000) == 1048576 ? 1 : 0;
                Object confirmSlot = composerImpl.rememberedValue();
                if (onDeleteChanged != 0 || confirmSlot == empty) {
                    // Rebuilt whenever onDeleteConfirm changes, so the confirm action always calls
                    // the latest callback.
                    confirmSlot = new StateToggleAction(onDeleteConfirm, showDeleteDialog, 0);
                    composerImpl.updateRememberedValue(confirmSlot);
                }
                Function0 onConfirm = (Function0) confirmSlot;
                Object dismissSlot = composerImpl.rememberedValue();
                // The dismiss action depends only on the remembered dialog flag, which never
                // changes identity, so it is created once.
                if (dismissSlot == empty) {
                    dismissSlot = new DialogStateAction(showDeleteDialog, 9);
                    composerImpl.updateRememberedValue(dismissSlot);
                }
                showLoginPrompt(onConfirm, (Function0) dismissSlot, composerImpl, 48);
            } else {
                composerImpl.startReplaceGroup(-1974627378);
            }
            // Closes whichever replace group was opened above.
            composerImpl.endReplaceGroup();
            LayoutScope scrollState = FoundationModifiers.rememberScrollState(composerImpl);
            Modifier boxBase = FlexModifiers.fillRemaining(LayoutModifiers.fillMaxWidth(modifierBase, 1.0F));
            Object viewportObserverSlot = composerImpl.rememberedValue();
            if (viewportObserverSlot == empty) {
                // Writes the box's measured height into viewportHeight, which feeds the overflow
                // test on the next composition.
                viewportObserverSlot = new FillContentAction(viewportHeight, 2);
                composerImpl.updateRememberedValue(viewportObserverSlot);
            }
            Modifier boxModifier = SizeObservers.onSizeChanged(boxBase, (Function1) viewportObserverSlot);
            MeasurePolicy boxPolicy = LayoutModifiers.measurePolicy(Alignment.Companion.getTopStart(), false);
            int boxHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierFactory.materialize(boxModifier, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(boxPolicy, composerImpl, setMeasurePolicy);
            ComposerUtils.set(boxLocals, composerImpl, setLocals);
            ComposerUtils.setKeyHashAndApply(boxHash, composerImpl, setHash, composerImpl, initNode);
            ComposerUtils.set(boxMaterialized, composerImpl, setModifier);
            Modifier contentBase = LayoutModifiers.fillMaxWidth(modifierBase, 1.0F);
            Object contentObserverSlot = composerImpl.rememberedValue();
            if (contentObserverSlot == empty) {
                // Writes the content's measured height into contentHeight for the overflow test.
                contentObserverSlot = new FillContentAction(contentHeight, 0);
                composerImpl.updateRememberedValue(contentObserverSlot);
            }
            // bottomPadding is applied inside the scrolling content. When the content overflows,
            // its last rows can then scroll clear of the donate section below.
            Modifier contentModifier = LayoutModifiers.insetsPadding(LayoutModifiers.paddingEach(
                    FoundationModifiers.verticalScroll(SizeObservers.onSizeChanged(contentBase,
                    (Function1) contentObserverSlot), scrollState, true), 0.0F, 0.0F, 0.0F, bottomPadding, 7));
            Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            // The content column centres its children horizontally, unlike the outer columns,
            // which align to the start.
            MeasurePolicy contentPolicy = LayoutModifiers.measurePolicy(top, centerHorizontally, composerImpl, 48);
            int contentHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap contentLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = ComposedModifierFactory.materialize(contentModifier, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(contentPolicy, composerImpl, setMeasurePolicy);
            ComposerUtils.set(contentLocals, composerImpl, setLocals);
            ComposerUtils.setKeyHashAndApply(contentHash, composerImpl, setHash, composerImpl, initNode);
            ComposerUtils.set(contentMaterialized, composerImpl, setModifier);
            String myAccountTitle = Strings.stringResource(composerImpl, R.string.my_account);
            CompositionLocal localTypography = TypographyLocal.LOCAL_TYPOGRAPHY;
            TextStyle titleStyle = ((Typography) composerImpl.consume(localTypography)).title();
            long textColor = Palette.TEXT;
            TextViews.text(null, myAccountTitle, null, titleStyle, 0L, 0.0F, false, null, false,
                    new Color(textColor), null, composerImpl, 0, 6, 3053);
            TextViews.text(null, Strings.stringResource(composerImpl, R.string.profile_and_supporter_benefits),
                    null, ((Typography) composerImpl.consume(localTypography)).subtitle(), 0L, 0.0F, false,
                    new TextAlign(3), false, new Color(textColor), null, composerImpl, 0, 6, 2797);
            if (showDonorBanner) {
                composerImpl.startReplaceGroup(1959971540);
                LayoutModifiers.spacer(LayoutModifiers.height(modifierBase, Dimens.LARGE_SPACING), composerImpl);
                recurringDonorBanner(composerImpl, 0);
                LayoutModifiers.spacer(LayoutModifiers.height(modifierBase, Dimens.MEDIUM_SPACING), composerImpl);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1960226639);
                CarouselBuilder.divider(LayoutModifiers.paddingEach(modifierBase, 0.0F, Dimens.LARGE_SPACING, 0.0F,
                        Dimens.SMALL_SPACING, 5), 1, Palette.DIVIDER, composerImpl, 438, 0);
                composerImpl.endReplaceGroup();
            }
            String emailLabel = Strings.stringResource(composerImpl, R.string.email);
            String email = accountInfo.email;
            // A null email is shown as "-" rather than as an empty row. The name and username rows
            // below follow the same rule.
            SignInComposables.infoRow(emailLabel, email == null ? "-" : email, null, false, composerImpl, 0, 12);
            String firstNameLabel = Strings.stringResource(composerImpl, R.string.first_name);
            String firstName = accountInfo.firstName;
            SignInComposables.infoRow(firstNameLabel, firstName == null ? "-" : firstName, null, false, composerImpl,
                    0, 12);
            String lastNameLabel = Strings.stringResource(composerImpl, R.string.last_name);
            String lastName = accountInfo.lastName;
            // Shifting left by 3 moves the showUsername slot from 0x380 to 0x1c00, which is the
            // slot of infoRow's fourth argument. This lets infoRow reuse the change state.
            SignInComposables.infoRow(lastNameLabel, lastName == null ? "-" : lastName, null, showUsername,
                    composerImpl, dirty << 3 & 0x1c00, 4);
            // The username row is added only when requested, and it carries the bottom section
            // spacing instead of the last-name row.
            if (showUsername) {
                composerImpl.startReplaceGroup(1961135838);
                Modifier usernameModifier = LayoutModifiers.paddingEach(modifierBase, 0.0F, 0.0F, 0.0F,
                        Dimens.SECTION_SPACING, 7);
                String usernameLabel = Strings.stringResource(composerImpl, R.string.username);
                String username = accountInfo.username;
                SignInComposables.infoRow(usernameLabel, username == null ? "-" : username, usernameModifier, false,
                        composerImpl, 3456, 0);
            } else {
                composerImpl.startReplaceGroup(1952567562);
            }
            composerImpl.endReplaceGroup();
            SignInComposables.actionRow(Strings.stringResource(composerImpl, R.string.manage_my_account), null, 0L,
                    onManage, composerImpl, dirty >> 3 & 0x1c00);
            SignInComposables.actionRow(Strings.stringResource(composerImpl, R.string.sign_out), null, 0L,
                    onSignOut, composerImpl, dirty >> 12 & 0x1c00);
            String helpLabel = Strings.stringResource(composerImpl, R.string.account_get_help);
            // The help and contact actions capture the Context, so they are rebuilt if a different
            // Context is provided.
            boolean helpContextChanged = composerImpl.changedInstance(context);
            Object helpSlot = composerImpl.rememberedValue();
            if (helpContextChanged || helpSlot == empty) {
                helpSlot = new ContextAction(context, 4);
                composerImpl.updateRememberedValue(helpSlot);
            }
            SignInComposables.actionRow(helpLabel, null, 0L, (Function0) helpSlot, composerImpl, 0);
            String contactLabel = Strings.stringResource(composerImpl, R.string.donation_contact_us);
            boolean contactContextChanged = composerImpl.changedInstance(context);
            Object contactSlot = composerImpl.rememberedValue();
            if (contactContextChanged || contactSlot == empty) {
                contactSlot = new ContextAction(context, 5);
                composerImpl.updateRememberedValue(contactSlot);
            }
            SignInComposables.actionRow(contactLabel, null, 0L, (Function0) contactSlot, composerImpl, 0);
            Object deleteClickSlot = composerImpl.rememberedValue();
            if (deleteClickSlot == empty) {
                // Tapping anywhere on the delete block opens the confirmation dialog. The account
                // is deleted only through the dialog's confirm action.
                deleteClickSlot = new DialogStateAction(showDeleteDialog, 8);
                composerImpl.updateRememberedValue(deleteClickSlot);
            }
            Modifier deleteModifier = LayoutModifiers.fillMaxWidth(FoundationModifiers.clickable(modifierBase, false,
                    null, null, (Function0) deleteClickSlot, 15), 1.0F);
            MeasurePolicy deletePolicy = LayoutModifiers.measurePolicy(top, start, composerImpl, 0);
            int deleteHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap deleteLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier deleteMaterialized = ComposedModifierFactory.materialize(deleteModifier, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(deletePolicy, composerImpl, setMeasurePolicy);
            ComposerUtils.set(deleteLocals, composerImpl, setLocals);
            ComposerUtils.setKeyHashAndApply(deleteHash, composerImpl, setHash, composerImpl, initNode);
            ComposerUtils.set(deleteMaterialized, composerImpl, setModifier);
            float sectionSpacing = Dimens.SECTION_SPACING;
            CarouselBuilder.divider(LayoutModifiers.paddingEach(modifierBase, 0.0F, 0.0F, 0.0F, sectionSpacing, 7), 1,
                    Palette.DIVIDER, composerImpl, 438, 0);
            Modifier deleteRowModifier = LayoutModifiers.fillMaxWidth(modifierBase, 1.0F);
            Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // The row places the label and the chevron at opposite ends and centres them
            // vertically.
            MeasurePolicy rowPolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getSpaceBetween(), centerVertically,
                    composerImpl, 54);
            int rowHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierFactory.materialize(deleteRowModifier, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(rowPolicy, composerImpl, setMeasurePolicy);
            ComposerUtils.set(rowLocals, composerImpl, setLocals);
            ComposerUtils.setKeyHashAndApply(rowHash, composerImpl, setHash, composerImpl, initNode);
            ComposerUtils.set(rowMaterialized, composerImpl, setModifier);
            String deleteLabel = Strings.stringResource(composerImpl, R.string.delete_account_permanently);
            TextStyle labelStyle = ((Typography) composerImpl.consume(localTypography)).label();
            long accentColor = Palette.ACCENT;
            TextViews.text(null, deleteLabel, null, labelStyle, accentColor, 0.0F, false, null, false,
                    new Color(textColor), null, composerImpl, 196608, 6, 3021);
            FoundationModifiers.image(Painters.painterResource(
                    ((AppIcons) composerImpl.consume(AppIconsLocal.LOCAL_ICONS)).chevron, 0, composerImpl),
                    null, null, null, null, 0.0F, null, composerImpl, 56, 124);
            // Closes the delete row.
            composerImpl.endNode();
            TextViews.text(LayoutModifiers.paddingEach(modifierBase, 0.0F, 0.0F, 0.0F, Dimens.LARGE_SPACING, 7),
                    Strings.stringResource(composerImpl,
                    R.string.request_to_permanently_delete_your_account_and_all_associated_personal_data), null,
                    ((Typography) composerImpl.consume(localTypography)).body(),
                    ((ColorScheme) composerImpl.consume(localColors)).secondaryText, 0.0F, false,
                    null, false, new Color(textColor), null, composerImpl, 6, 6, 3020);
            // Closes the delete column.
            composerImpl.endNode();
            // Closes the scrolling content column.
            composerImpl.endNode();
            // Closes the viewport box. The donate section that follows is a sibling of the box
            // inside the body column, so it stays fixed below the scrolling area.
            composerImpl.endNode();
            // Donate section for users who are not recurring donors
            if (!showDonorBanner) {
                composerImpl.startReplaceGroup(-1962788044);
                Modifier donateBase = LayoutModifiers.fillMaxWidth(modifierBase, 1.0F);
                Object donateObserverSlot = composerImpl.rememberedValue();
                if (donateObserverSlot == empty) {
                    // Records the donate section's own height, which becomes bottomPadding on the
                    // next pass.
                    donateObserverSlot = new FillContentAction(donateSectionHeight, 1);
                    composerImpl.updateRememberedValue(donateObserverSlot);
                }
                // Navigation-bar and inset padding are applied after measurement is hooked, so the
                // measured height includes that padding.
                Modifier donateModifier = LayoutModifiers.insetsPadding(LayoutModifiers.navigationPadding(
                        SizeObservers.onSizeChanged(donateBase, (Function1) donateObserverSlot)));
                MeasurePolicy donatePolicy = LayoutModifiers.measurePolicy(top, centerHorizontally, composerImpl, 48);
                int donateHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap donateLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier donateMaterialized = ComposedModifierFactory.materialize(donateModifier, composerImpl);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                ComposerUtils.set(donatePolicy, composerImpl, setMeasurePolicy);
                ComposerUtils.set(donateLocals, composerImpl, setLocals);
                ComposerUtils.setKeyHashAndApply(donateHash, composerImpl, setHash, composerImpl, initNode);
                ComposerUtils.set(donateMaterialized, composerImpl, setModifier);
                // The subtitle and the button share one fixed width of 318 dp, so they line up.
                float contentWidth = 318;
                Modifier subtitleBase = LayoutModifiers.wrapContentSize(LayoutModifiers.width(modifierBase, contentWidth));
                float contentPadding = Dimens.MEDIUM_SPACING;
                TextViews.text(LayoutModifiers.paddingEach(subtitleBase, 0.0F, contentPadding, 0.0F, 0.0F, 13),
                        Strings.stringResource(composerImpl, R.string.sign_up_success_subtitle_not_recurring_donor),
                        null, ((Typography) composerImpl.consume(localTypography)).body(), 0L, 0.0F, false,
                        new TextAlign(3), false, new Color(textColor), null, composerImpl, 6, 6, 2796);
                Modifier buttonModifier = LayoutModifiers.padding(LayoutModifiers.width(modifierBase, contentWidth),
                        contentPadding, sectionSpacing, contentPadding, sectionSpacing);
                long buttonContentColor = Palette.BUTTON_CONTENT;
                String donateLabel = Strings.stringResource(composerImpl, R.string.donate_now);
                // The arrow icon is built once and cached
                ImageVector arrowForward = IconCache.arrowForward;
                // Checked before building, so the first composition creates the vector and later
                // ones reuse the stored instance.
                if (arrowForward == null) {
                    ImageVectorBuilder builder = new ImageVectorBuilder("Filled.ArrowForward", 24.0F, 24.0F, 24.0F,
                            24.0F, 0L, 0, false, 96);
                    List emptyPath = VectorDefaults.EMPTY_PATH;
                    SolidColor fill = new SolidColor(Color.BLACK);
                    // The path draws a 24 x 24 forward arrow. The shaft runs from x 4 to x 16.17
                    // at y 11 to 13, and the head has its tip at (20, 12).
                    PathBuilder path = new PathBuilder(2);
                    path.moveTo(12.0F, 4.0F);
                    path.lineToRelative(-1.41F, 1.41F);
                    path.lineTo(16.17F, 11.0F);
                    HorizontalTo horizontalTo = new HorizontalTo(4.0F);
                    ArrayList nodes = path.nodes;
                    nodes.add(horizontalTo);
                    path.verticalLineToRelative(2.0F);
                    path.horizontalLineToRelative(12.17F);
                    path.lineToRelative(-5.58F, 5.59F);
                    path.lineTo(12.0F, 20.0F);
                    path.lineToRelative(8.0F, -8.0F);
                    path.close();
                    ImageVectorBuilder.addPath(builder, nodes, fill);
                    arrowForward = builder.build();
                    IconCache.arrowForward = arrowForward;
                }
                // 0x70000 is the onDonate slot. 131072 marks it as different, which forces a new
                // click wrapper.
                int onDonateChanged = (dirty & 0x70000) == 131072 ? 1 : 0;
                Object donateSlot = composerImpl.rememberedValue();
                if (onDonateChanged != 0 || donateSlot == empty) {
                    donateSlot = new ComposableAction(23, onDonate);
                    composerImpl.updateRememberedValue(donateSlot);
                }
                com.uber.rxdogtag.p.a(donateLabel, buttonModifier, false, arrowForward, accentColor,
                        buttonContentColor, 0L, 0L, null, 0.0F, (Function0) donateSlot,
                        composerImpl, 221184, 0, 964);
                composerImpl.endNode();
            } else {
                composerImpl.startReplaceGroup(-1974627378);
            }
            // Closes the replace group opened by either branch.
            composerImpl.endReplaceGroup();
            // Closes the body column.
            composerImpl.endNode();
            // Closes the root column.
            composerImpl.endNode();
        } else {
            // Nothing changed, so the previous output is reused as is.
            composerImpl.skipToGroupEnd();
        }
        // Registers a restart block that re-runs this function with the same arguments and the
        // original changed mask, so only this scope recomposes when the state it read changes.
        ScopeUpdateScope updateScope = composerImpl.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new CarouselImageContent(modifier, accountInfo, showUsername, onSignIn, onManage,
                    onDonate, onDeleteConfirm, onSignOut, changed));
        }
    }
}
