package net.sydalor.android.overlay

import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.res.ColorStateList
import android.graphics.Path
import android.transition.TransitionValues
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.leanback.transition.FadeAndShortSlide
import com.torvalix.app.activity.MainActivity
import com.torvalix.app.core.common.model.article.Topics
import com.jwplayer.api.json.helpers.CaptionJsonHelper
import com.jwplayer.api.json.helpers.PlaylistItemJsonHelper
import com.jwplayer.pub.api.media.ads.AdBreak
import com.jwplayer.pub.api.media.ads.AdPosition
import java.io.BufferedReader
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.lang.reflect.Method
import java.util.Date
import java.util.concurrent.atomic.AtomicLong
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassKind
import mnn.Android.R
import net.sydalor.android.annotations.AnnotationDefaults
import net.sydalor.android.annotations.Annotations
import net.sydalor.android.annotations.AnnotationsImpl
import net.sydalor.android.annotations.BuiltInAnnotationDescriptor
import net.sydalor.android.article.ArticleFragment
import net.sydalor.android.builders.StringValuesBuilderImpl
import net.sydalor.android.builtins.BuiltInFqNames
import net.sydalor.android.builtins.BuiltInNames
import net.sydalor.android.builtins.KotlinBuiltIns
import net.sydalor.android.clicks.CommentsClickAction
import net.sydalor.android.comments.CommentCountTask
import net.sydalor.android.common.CommonHelper
import androidx.compose.runtime.internal.ComposableLambda
import net.sydalor.android.config.Endpoints
import net.sydalor.android.constants.IntValue
import net.sydalor.android.constantvalues.StringValue
import kotlinx.coroutines.launch
import net.sydalor.android.counts.CommentsCountCallback
import net.sydalor.android.defaultactions.DefaultActionLambdas
import net.sydalor.android.defaultcallbacks.DefaultCallbackLambdas
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import net.sydalor.android.descriptors.ClassifierDescriptor
import net.sydalor.android.descriptorutils.DescriptorUtils
import net.sydalor.android.creationextras.EmptyCreationExtras
import net.sydalor.android.flowstate.FlowStates
import net.sydalor.android.followed.FollowedTopics
import net.sydalor.android.functionkinds.FunctionKindResolver
import net.sydalor.android.functions.Action
import net.sydalor.android.functions.Callback
import net.sydalor.android.gestures.PointerLambdas
import net.sydalor.android.handles.SelectionHandles
import net.sydalor.android.http.Parameters
import net.sydalor.android.http.ParametersBuilderImpl
import net.sydalor.android.http.ParametersImpl
import net.sydalor.android.http.UrlCodec
import net.sydalor.android.json.JsonBuilder
import net.sydalor.android.jsonconfig.JsonConfigHelper
import net.sydalor.android.jsonextras.ExtrasJsonParser
import net.sydalor.android.jsonmisc.MetadataJsonParser
import net.sydalor.android.jsonparsers.AdJsonParser
import net.sydalor.android.jsonparsers.SourceJsonParser
import net.sydalor.android.jsontracks.TrackJsonParser
import net.sydalor.android.koin.KoinCompose
import net.sydalor.android.layout.LayoutGroup
import net.sydalor.android.layout.LayoutItem
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwnerKt
import net.sydalor.android.names.Name
import net.sydalor.android.overlayui.OverlayContent
import net.sydalor.android.player.PlaylistJsonHelper
import net.sydalor.android.pointer.PointerInputModifiers
import kotlin.jvm.internal.PropertyReference
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import net.sydalor.android.runtime.RuntimeLambdas
import net.sydalor.android.scopes.ChainedMemberScope
import net.sydalor.android.scopes.EmptyMemberScope
import net.sydalor.android.scopes.MemberScope
import net.sydalor.android.scopes.TypeIntersectionScope
import net.sydalor.android.scopeutils.ScopeUtils
import net.sydalor.android.selection.OffsetProvider
import net.sydalor.android.selection.SelectionHandleDragObserver
import net.sydalor.android.selection.SelectionHandleOffsetProvider
import net.sydalor.android.selection.SelectionHandleRestarter
import net.sydalor.android.selection.TextFieldSelectionManager
import net.sydalor.android.comments.CommentsController
import net.sydalor.android.smartcollections.CollectionHelpers
import net.sydalor.android.sqlite.SQLiteConnection
import net.sydalor.android.storage.LazyValue
import net.sydalor.android.textfield.TextDragObserver
import net.sydalor.android.textfield.TextLayoutHelpers
import net.sydalor.android.textrange.TextRanges
import net.sydalor.android.topicdata.TopicsModuleData
import net.sydalor.android.topics.TopicsViewModel
import net.sydalor.android.topicslambdas.RestartLambdas
import net.sydalor.android.topicsui.TopicsComposables
import net.sydalor.android.tracking.TrackingRequest
import net.sydalor.android.transitions.TranslationListener
import net.sydalor.android.typeprojections.TypeProjections
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import net.sydalor.android.types.SimpleType
import net.sydalor.android.types.TypeAttributes
import net.sydalor.android.types.TypeFactory
import net.sydalor.android.types.TypeProjection
import androidx.compose.ui.Modifier
import net.sydalor.android.urls.UrlPatterns
import net.sydalor.android.viewdrag.CollectionUtils
import net.sydalor.android.values.StringValues
import net.sydalor.android.viewmodelowner.ViewModelStoreOwners
import net.sydalor.android.viewmodels.ViewModelResolver
import net.sydalor.android.viewutils.ViewExtensions
import net.sydalor.android.widgets.CommentsFlipper

abstract class HtmlFormatter {

    abstract fun setState(value: Int)

    abstract fun isActive(): Boolean

    abstract fun setActive(active: Boolean)

    abstract fun setExpanded(expanded: Boolean)

    abstract fun setProgress(value: Int)

    abstract fun setMode(value: Int)

    companion object {
        @JvmField
        var sReady: Boolean = false
        @JvmField
        var sCachedMethod: Method? = null
        @JvmField
        var sDefaultHelper: CommonHelper? = null

        @JvmStatic
        fun bindFooter(composeView: ComposeView, overlay: View, showState: MutableState<Boolean>, viewModel: CommentsController) {
            // Hides the overlay: clears showState, closes the comments sheet, and sets both views
            // to GONE. showView reverses the visibility and the state.
            showState.value = false
            viewModel.isSheetOpen.value = false
            ViewExtensions.setGone(composeView)
            ViewExtensions.setGone(overlay)
        }

        @JvmStatic
        fun showSnackbar(
            fragment: Fragment,
            overlay: ComposeView,
            showState: MutableState<Boolean>,
            isSelection: Boolean,
            navBackStackEntry: Action?
        ) {
            val activity = fragment.activity
            // A missing or non-MainActivity host passes null on to OverlayContent.
            val activity1: MainActivity? = activity as? MainActivity
            val composable = OverlayContent(isSelection, showState, fragment, activity1, navBackStackEntry)
            overlay.setContent(ComposableLambda(-608987126, composable, true))
        }

        @JvmStatic
        fun setCheckBoxTint(states: Array<IntArray>, colors: IntArray, checkBox: CheckBox) {
            // ColorStateList pairs states[i] with colors[i], so both arrays must be the same
            // length.
            checkBox.setButtonTintList(ColorStateList(states, colors))
        }

        @JvmStatic
        fun getAdPosition(ab: AdBreak): AdPosition {
            // A null or empty offset is UNKNOWN. The exact strings "pre" and "post" map to PRE and
            // POST, and any other value is MID. Matching is case-sensitive.
            return if (ab.getOffset() == null || ab.getOffset().isEmpty()) AdPosition.UNKNOWN else if (ab.getOffset() == "pre") AdPosition.PRE else if (ab.getOffset() == "post") AdPosition.POST else AdPosition.MID
        }

        @JvmStatic
        fun isWriteMethod(method: String): Boolean {
            // Case-sensitive, so lower-case method names never match.
            return method == "POST" || method == "PATCH" || method == "PUT" || method == "DELETE" || method == "MOVE"
        }

        @JvmStatic
        fun isFunctionType(type: KotlinType): Boolean {
            // True for both plain and suspend function types. isSuspendFunctionType matches only
            // the suspend kind.
            val kind = classKind(type.typeConstructor().declaration())
            return kind == FunctionClassKind.Function || kind == FunctionClassKind.SuspendFunction
        }

        @JvmStatic
        fun isSuspendFunctionType(type: KotlinType): Boolean {
            return classKind(type.typeConstructor().declaration()) == FunctionClassKind.SuspendFunction
        }

        @JvmStatic
        fun isNonReadMethod(method: String): Boolean {
            // Everything except GET and HEAD counts, including unknown methods. A lower-case "get"
            // returns true.
            return method != "GET" && method != "HEAD"
        }

        // Subtracts produced items from the outstanding request count. Long.MAX_VALUE means
        // unbounded and is never decreased. Producing more than requested is reported to
        // CollectionUtils.onError, and the count is stored as 0 instead of going negative. The
        // loop retries when another thread changed the value between get and compareAndSet.
        // Example: 10 requested and 4 produced leaves 6; 3 requested and 5 produced reports -2 and
        // stores 0.
        @JvmStatic
        fun requestAtomic(requested: AtomicLong, produced: Long) {
            do {
                val current = requested.get()
                if (current == Long.MAX_VALUE) {
                    return
                }
                var next = current - produced
                if (next < 0L) {
                    CollectionUtils.onError(IllegalStateException("More produced than requested: $next"))
                    next = 0L
                }
            } while (!requested.compareAndSet(current, next))
        }

        // Items and the playlist use separate config helpers: the playlist's comes from
        // defaultConfigFactory, not from the JsonConfigHelper built for items.
        @JvmStatic
        fun createJsonHelper(): PlaylistJsonHelper {
            val sourceParser = SourceJsonParser()
            val configHelper = JsonConfigHelper(9)
            val helper = CaptionJsonHelper()
            val trackParser = TrackJsonParser(9)
            val adParser = AdJsonParser()
            val itemHelper = PlaylistItemJsonHelper(sourceParser, configHelper, helper, trackParser, adParser)
            val defaults = defaultConfigFactory()
            val jsonHelper = PlaylistJsonHelper()
            jsonHelper.itemHelper = itemHelper
            jsonHelper.configHelper = defaults
            return jsonHelper
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readLines(reader: BufferedReader): ArrayList<String> {
            val lines: ArrayList<String> = ArrayList()
            // forEachLine closes the reader when it finishes.
            reader.forEachLine { lines.add(it) }
            return lines
        }

        @JvmStatic
        fun readAll(reader: Reader): String {
            val sb = StringWriter()
            // Reads in 8192-char chunks until read returns -1. The reader is not closed here, and
            // an empty reader yields an empty string.
            val buffer = CharArray(8192)
            var chars: Int = reader.read(buffer)
            while (chars >= 0) {
                sb.write(buffer, 0, chars)
                chars = reader.read(buffer)
            }
            return sb.toString()
        }

        @JvmStatic
        fun showView(view: ComposeView?, view2: View?, showState: MutableState<Boolean>) {
            ViewExtensions.setVisible(view)
            ViewExtensions.setVisible(view2)
            showState.value = true
        }

        @JvmStatic
        fun toAbsoluteUrl(url: String): String {
            var sb: String = url
            // The scheme check ignores case. Any other URL that UrlPatterns.isSpecialUrl does not
            // match gets baseUrl() prefixed as is, with no slash inserted: "news/1" becomes
            // baseUrl() + "news/1".
            if (!url.startsWith("http://", true) && !url.startsWith("https://", true) && !UrlPatterns.isSpecialUrl(url)) {
                sb = Endpoints.baseUrl() + url
            }
            return sb
        }

        @JvmStatic
        fun loadClassOrNull(loader: ClassLoader?, fqName: String): Class<*>? {
            return try {
                // initialize = false keeps static initializers from running, and a null loader
                // means the bootstrap loader. Only ClassNotFoundException becomes null; linkage
                // errors still propagate.
                Class.forName(fqName, false, loader)
            } catch (exception: ClassNotFoundException) {
                null
            }
        }

        // The division truncates. Example: sizes 3, 4 and 4 with offset 2 give 11 / 3 + 2 = 5. An
        // empty group returns 0 without adding the offset.
        @JvmStatic
        fun averageOrZero(holder: LayoutGroup): Int {
            val list = holder.items
            if (list.isEmpty()) {
                return 0
            }
            var avg: Int = 0
            for (index in 0 until list.size) {
                avg += (list[index] as LayoutItem).size
            }
            return avg / list.size + holder.offset
        }

        /** Maps a zero-based index to its 1-based constant, falling back to 1. */
        @JvmStatic
        fun roundToSixStep(value: Int): Int {
            val steps: IntArray = intArrayOf(1, 2, 3, 4, 5, 6)
            for (i in 0 until 6) {
                if (steps[i] - 1 == value) {
                    return steps[i]
                }
            }
            return 1
        }

        @JvmStatic
        fun followedTopicsSection(
            data: TopicsModuleData,
            modifier: Modifier?,
            viewModel: TopicsViewModel?,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-196678414)
            // data fills bits 1-3 with 4 or 2. 0xb0 sets the "same" bits of the modifier and
            // viewModel slots, so only data and bit 0 decide whether the body runs (0x93 against
            // 146).
            val dirty = changed or (if (composerImpl.changedInstance(data)) 4 else 2) or 0xb0
            val currentModifier: Modifier?
            val currentViewModel: TopicsViewModel?
            if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                composerImpl.startDefaults()
                // With bit 0 set and defaults still valid, the default block is skipped and the
                // passed modifier and viewModel are used as given.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                    currentModifier = modifier
                    currentViewModel = viewModel
                } else {
                    // Otherwise both defaults are recomputed. The view model is resolved through
                    // the Koin scope of the current ViewModelStoreOwner, using the owner's
                    // creation extras when it supplies them, and the modifier becomes
                    // Modifier. This throws when no owner is provided.
                    val owner = ViewModelStoreOwners.current(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val scope = KoinCompose.currentScope(owner, composerImpl)
                    val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else EmptyCreationExtras.INSTANCE
                    currentViewModel = ViewModelResolver.resolveViewModel(
                        TopicsViewModel::class, owner, scope, extras, composerImpl
                    ) as TopicsViewModel
                    currentModifier = Modifier.Companion
                }
                composerImpl.endDefaults()
                val followed = FlowStates.collectAsState(currentViewModel!!.followedTopics, composerImpl).value as FollowedTopics
                val topics = data.topics
                // Marks each topic as followed when its reference is in the followed set
                val marked = topics.topics.map { topic ->
                    topic.copy(isFollowed = followed.references.contains(topic.reference))
                }
                val updated = Topics(CollectionUtils.toImmutableList(marked))
                // An empty list still opens an empty replace group, so both branches close exactly
                // one group below.
                if (!updated.topics.isEmpty()) {
                    composerImpl.startReplaceGroup(-910815803)
                    // The click callback is rebuilt only when the view model or data instance
                    // changes. Otherwise the remembered one is reused.
                    val invalid = composerImpl.changedInstance(currentViewModel) or composerImpl.changedInstance(data)
                    var onClick = composerImpl.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = RuntimeLambdas(22, currentViewModel, data)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    TopicsComposables.topicsList(updated, currentModifier, onClick as Callback, composerImpl, 48)
                } else {
                    composerImpl.startReplaceGroup(-911641488)
                }
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.skipToGroupEnd()
                currentModifier = modifier
                currentViewModel = viewModel
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(RestartLambdas(changed, 19, data, currentModifier, currentViewModel))
            }
        }

        @JvmStatic
        fun textFieldSelectionHandle(
            isStartHandle: Boolean,
            direction: ResolvedTextDirection,
            manager: TextFieldSelectionManager,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1344558920)
            var dirty: Int
            // Each parameter owns a three-bit slot of changed: isStartHandle bits 1-3, direction
            // bits 4-6, manager bits 7-9. When a slot's low bits are zero, the parameter is
            // compared here and its slot gets 4 (changed) or 2 (same). Otherwise the caller's
            // marking is kept.
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changed(isStartHandle)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(direction.ordinal)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(manager)) 256 else 128)
            }
            // 0x93 selects bit 0 and the "same" bit of each of the three slots. The second
            // argument is false only when all three parameters are marked same and bit 0 is clear
            // (146 is 2 | 16 | 128).
            if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                // startChanged == 4 means isStartHandle differs from the last composition, so the
                // observer and the offset provider built from it are recreated.
                val startChanged = dirty and 0xe
                val observerInvalid = (startChanged == 4) or composerImpl.changed(manager)
                var observer = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (observerInvalid || observer === empty) {
                    observer = SelectionHandleDragObserver(manager, isStartHandle)
                    composerImpl.updateRememberedValue(observer)
                }
                val dragObserver = observer as TextDragObserver
                val providerInvalid = composerImpl.changedInstance(manager) or (startChanged == 4)
                var provider = composerImpl.rememberedValue()
                if (providerInvalid || provider === empty) {
                    provider = SelectionHandleOffsetProvider(manager, isStartHandle)
                    composerImpl.updateRememberedValue(provider)
                }
                val offsetProvider = provider as OffsetProvider
                val handlesCrossed = TextRanges.isReversed(manager.currentValue().selection)
                val value = manager.currentValue()
                // The selection packs start in the high and end in the low 32 bits
                val offset = (if (isStartHandle) value.selection shr 32 else value.selection and 0xffffffffL).toInt()
                val state = manager.state
                val layoutResult = state?.layoutResult()
                // Until a layout result exists, the handle is drawn with line height 0.
                val lineHeight: Float = if (layoutResult != null) {
                    TextLayoutHelpers.getLineHeight(layoutResult.value, offset)
                } else {
                    0.0f
                }
                val handlerInvalid = composerImpl.changedInstance(dragObserver)
                var handler = composerImpl.rememberedValue()
                if (handlerInvalid || handler === empty) {
                    // The handler is keyed only on the observer instance, so a new observer always
                    // brings a new handler.
                    handler = PointerLambdas(dragObserver, 5)
                    composerImpl.updateRememberedValue(handler)
                }
                // (dirty shl 3) and 0x3f0 moves the isStartHandle and direction slots up by one
                // slot, because they are the second and third parameters of selectionHandle. Bit 0
                // and manager's slot fall outside the mask and are dropped.
                SelectionHandles.selectionHandle(
                    offsetProvider,
                    isStartHandle,
                    direction,
                    handlesCrossed,
                    0L,
                    lineHeight,
                    PointerInputModifiers.pointerInput(Modifier.Companion, dragObserver, handler as PointerInputEventHandler),
                    composerImpl,
                    (dirty shl 3) and 0x3f0,
                    16
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(SelectionHandleRestarter(isStartHandle, direction, manager, changed))
            }
        }

        // Adds n to the request count and returns the value before the addition. Example: 5 plus 3
        // stores 8 and returns 5. Once the count is Long.MAX_VALUE it stays there, and MAX_VALUE
        // is returned.
        @JvmStatic
        fun addRequested(requested: AtomicLong, n: Long): Long {
            var current: Long
            do {
                current = requested.get()
                if (current == Long.MAX_VALUE) {
                    return Long.MAX_VALUE
                }
            } while (!requested.compareAndSet(current, addCapped(current, n)))
            return current
        }

        /** Adds two values, saturating at [Long.MAX_VALUE] on overflow. */
        @JvmStatic
        fun addCapped(first: Long, second: Long): Long {
            // A negative sum is taken as overflow, which holds only for non-negative inputs.
            // Example: Long.MAX_VALUE + 1 gives Long.MAX_VALUE.
            val sum = first + second
            return if (sum < 0L) Long.MAX_VALUE else sum
        }

        // When the end view carries a transitionPosition tag, the start translation is derived
        // from it instead of from startTransX and startTransY. Example: pos[0] = 120, startX = 100
        // and current translationX 5 give finalX = 25 and x = round(25 - 5) + 100 = 120.
        @JvmStatic
        fun animateTranslation(
            view: View,
            endValues: TransitionValues,
            startX: Int,
            startY: Int,
            startTransX: Float,
            startTransY: Float,
            endTransX: Float,
            endTransY: Float,
            interpolator: TimeInterpolator,
            listener: FadeAndShortSlide
        ): ObjectAnimator? {
            var finalX = startTransX
            var finalY = startTransY
            val transX = view.getTranslationX()
            val transY = view.getTranslationY()
            val pos = endValues.view.getTag(R.id.transitionPosition) as IntArray?
            if (pos != null) {
                finalX = (pos[0].toFloat() - startX.toFloat()) + transX
                finalY = (pos[1].toFloat() - startY.toFloat()) + transY
            }
            val x = Math.round(finalX - transX) + startX + 0
            val y = Math.round(finalY - transY) + startY + 0
            view.setTranslationX(finalX)
            view.setTranslationY(finalY)
            // Returns null when the start already equals the end translation. The view has still
            // been moved to the start translation.
            if (finalX != endTransX || finalY != endTransY) {
                val path: Path = Path()
                path.moveTo(finalX, finalY)
                path.lineTo(endTransX, endTransY)
                val animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, View.TRANSLATION_Y, path)
                val callback = TranslationListener(
                    view, endValues.view, x, y, transX, transY
                )
                // The same callback listens to the transition and to the animator, including its
                // pauses.
                listener.addListener(callback)
                animator.addListener(callback)
                animator.addPauseListener(callback)
                animator.setInterpolator(interpolator)
                return animator
            }
            return null
        }

        // Type arguments are ordered as context receivers, receiver, parameters, then the return
        // type last. The arity that picks FunctionN or the suspend variant counts everything
        // except the return type. Example: context receiver C, receiver R, parameters P1 and P2,
        // and return T give Function4 with arguments [C, R, P1, P2, T].
        @JvmStatic
        fun createFunctionType(
            builtIns: KotlinBuiltIns,
            annotations: Annotations,
            receiverType: KotlinType?,
            contextReceiverTypes: List<KotlinType>,
            parameterTypes: List<KotlinType>,
            returnType: KotlinType,
            isSuspendFunction: Boolean
        ): SimpleType {
            var typeAnnotations = annotations
            val size = parameterTypes.size
            val capacity = contextReceiverTypes.size + size + (if (receiverType != null) 1 else 0) + 1
            val arguments = ArrayList<TypeProjection>(capacity)
            arguments.addAll(contextReceiverTypes.map { TypeProjections.asTypeProjection(it) })
            CollectionHelpers.addIfNotNull(
                arguments,
                if (receiverType != null) TypeProjections.asTypeProjection(receiverType) else null
            )
            for (parameterType in parameterTypes) {
                arguments.add(TypeProjections.asTypeProjection(parameterType))
            }
            arguments.add(TypeProjections.asTypeProjection(returnType))
            val parameterCount = contextReceiverTypes.size + parameterTypes.size + (if (receiverType == null) 0 else 1)
            val classDescriptor: ClassDescriptor = if (isSuspendFunction) {
                builtIns.getSuspendFunction(parameterCount)
            } else {
                builtIns.getBuiltInClassByName("Function$parameterCount")
            }
            val empty = AnnotationDefaults.EMPTY
            // The extension marker is added only when absent, so existing annotations are never
            // duplicated.
            if (receiverType != null) {
                val fqName = BuiltInFqNames.EXTENSION_FUNCTION_TYPE
                if (!typeAnnotations.hasAnnotation(fqName)) {
                    val list = typeAnnotations + BuiltInAnnotationDescriptor(builtIns, fqName, emptyMap())
                    typeAnnotations = if (list.isEmpty()) empty else AnnotationsImpl(list, 0)
                }
            }
            // Records how many leading arguments are context receivers. contextReceiverTypes,
            // receiverType and bodyArgs read this count back through annotationIntValue.
            if (!contextReceiverTypes.isEmpty()) {
                val count = contextReceiverTypes.size
                val fqName = BuiltInFqNames.CONTEXT_FUNCTION_TYPE_PARAMS
                if (!typeAnnotations.hasAnnotation(fqName)) {
                    val list = typeAnnotations + BuiltInAnnotationDescriptor(
                        builtIns, fqName, mapOf(BuiltInNames.COUNT to IntValue(count))
                    )
                    typeAnnotations = if (!list.isEmpty()) AnnotationsImpl(list, 0) else empty
                }
            }
            return TypeFactory.simpleNotNullType(TypeAttributes.fromAnnotations(typeAnnotations), classDescriptor, arguments)
        }

        @JvmStatic
        fun decodeParameters(parameters: StringValues): Parameters {
            val builder: StringValuesBuilderImpl = ParametersBuilderImpl(10)
            for (key in parameters.names()) {
                val values = parameters.getAll(key) ?: emptyList()
                // Both keys and values are URL-decoded. A key with no values is appended with an
                // empty list.
                val decodedKey = UrlCodec.decodeQueryComponent(0, 0, key, 15)
                builder.appendAll(decodedKey, values.map { UrlCodec.decodeQueryComponent(0, 0, it, 11) })
            }
            return ParametersImpl(builder.values as Map<String, List<String>>)
        }

        @JvmStatic
        fun parameterNameOf(type: KotlinType): Name? {
            val annotation = type.annotations.findAnnotation(BuiltInFqNames.PARAMETER_NAME)
            if (annotation != null) {
                // Returns null unless the annotation has exactly one argument, that argument is a
                // string, and the string is a valid identifier.
                val value = annotation.allValueArguments().values.singleOrNull()
                val stringValue = value as? StringValue
                if (stringValue != null) {
                    val name = stringValue.value as String?
                    if (name != null && Name.isValidIdentifier(name)) {
                        return Name.identifier(name)
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun setupCommentsCount(
            fragment: Fragment,
            contentId: String?,
            commentsIcon: View,
            amountView: TextView,
            vfAmountOfComments: CommentsFlipper,
            onCommentsClick: Action?,
            onCountResolved: Callback
        ) {
            // A null or empty id hides the icon with INVISIBLE, which keeps its layout space, and
            // makes it neither clickable nor focusable. Otherwise CommentCountTask loads the count
            // in the fragment's lifecycle scope.
            if (contentId != null && contentId.length != 0) {
                val activity = fragment.activity as? MainActivity
                launch(
                    LifecycleOwnerKt.getLifecycleScope(fragment), null, null,
                    CommentCountTask(vfAmountOfComments, contentId, activity, onCommentsClick, amountView, commentsIcon, onCountResolved, null),
                    3
                )
                return
            }
            ViewExtensions.setInvisible(commentsIcon)
            commentsIcon.setClickable(false)
            commentsIcon.setFocusable(false)
        }

        @JvmStatic
        fun setupCommentsCountDefault(
            fragment: Fragment,
            contentId: String?,
            commentsIcon: View,
            amountView: TextView,
            vfAmountOfComments: CommentsFlipper,
            onCountResolved: Callback?,
            mask: Int
        ) {
            // Bit 0x20 of mask swaps in the default callback. Without that bit, onCountResolved
            // must be non-null, or the !! below throws. The click action is always the default
            // one.
            val callback: Callback? = if ((mask and 0x20) != 0) DefaultCallbackLambdas(25) else onCountResolved
            setupCommentsCount(fragment, contentId, commentsIcon, amountView, vfAmountOfComments, DefaultActionLambdas(7), callback!!)
        }

        @JvmStatic
        fun setupCommentsCountFromBinding(
            fragment: Fragment,
            contentId: String?,
            binding: com.lansano.otpublishers.headless.databinding.h,
            vfAmountOfComments: CommentsFlipper,
            onCommentsClick: CommentsClickAction?,
            onCountResolved: CommentsCountCallback?,
            mask: Int
        ) {
            // Bit 8 selects the default click action and bit 0x10 the default callback. If 0x10 is
            // unset and onCountResolved is null, the !! throws.
            val action: Action? = if ((mask and 8) != 0) DefaultActionLambdas(7) else onCommentsClick
            val callback: Callback? = if ((mask and 0x10) != 0) DefaultCallbackLambdas(25) else onCountResolved
            setupCommentsCount(fragment, contentId, binding.j as ConstraintLayout, binding.e, vfAmountOfComments, action, callback!!)
        }

        @JvmStatic
        fun defaultConfigFactory(): JsonConfigHelper =
            JsonConfigHelper(SourceJsonParser(), MetadataJsonParser(9), AdJsonParser(), ExtrasJsonParser(8))

        // The first count arguments are the context receivers. count is 0 when the type has no
        // context annotation.
        @JvmStatic
        fun contextReceiverTypes(type: KotlinType): List<KotlinType> {
            isFunctionType(type)
            val count = annotationIntValue(type)
            if (count == 0) {
                return emptyList()
            }
            return type.arguments().subList(0, count).map { it.type() }
        }

        @JvmStatic
        fun classKind(descriptor: ClassifierDescriptor?): FunctionClassKind? {
            // Only classes under the kotlin package are considered. Unsafe or root names return
            // null, as does a name the resolver does not recognize.
            if (descriptor is ClassDescriptor && KotlinBuiltIns.isUnderKotlinPackage(descriptor)) {
                val classFqName = DescriptorUtils.getFqName(descriptor)
                if (classFqName.isSafe() && !classFqName.fqName.isEmpty()) {
                    val shortName = classFqName.shortName().asString()
                    val packageName = classFqName.parent().toSafe()
                    return FunctionKindResolver.resolve(shortName, packageName)?.kind
                }
            }
            return null
        }

        @JvmStatic
        fun pageViewEvent(properties: Map<*, *>): TrackingRequest {
            val map = HashMap<String, Any>()
            map["type"] = listOf("PAGEVIEW")
            map["interaction"] = ArrayList<Any>()
            return TrackingRequest("createEvent", map, null)
        }

        @JvmStatic
        fun queryLastInsertId(connection: SQLiteConnection): Long {
            // last_insert_rowid() keeps the id of an earlier insert. When the last statement
            // changed no rows, -1 is returned instead of that stale id.
            if (HtmlFormatter.changesCount(connection) == 0) {
                return -1L
            }
            val stmt = connection.prepare("SELECT last_insert_rowid()")
            return stmt.use {
                it.step()
                it.getLong(0)
            }
        }

        // The receiver sits right after the context receivers, so its index equals their count. A
        // type without the extension annotation returns null.
        @JvmStatic
        fun receiverType(type: KotlinType): KotlinType? {
            isFunctionType(type)
            if (type.annotations.findAnnotation(BuiltInFqNames.EXTENSION_FUNCTION_TYPE) != null) {
                val index = annotationIntValue(type)
                return type.arguments()[index].type()
            }
            return null
        }

        /** Builds a timeline event, wrapping every data value (and nested map value) in a list. */
        @JvmStatic
        fun timelineEvent(eventType: String, map: HashMap<String, Any?>): TrackingRequest {
            val event = HashMap<String, List<Any?>>()
            // profile is required: a missing or non-string value makes this cast throw. The
            // optional ids and the timestamp must also be strings when present.
            event["profile"] = listOf(map["profile"] as String)
            event["type"] = listOf(eventType)
            if (map.containsKey("interactionId")) {
                event["eventSource"] = listOf(map["interactionId"] as String)
            }
            if (map.containsKey("eventId")) {
                event["eventId"] = listOf(map["eventId"] as String)
            }
            if (map.containsKey("timestamp")) {
                event["timestamp"] = listOf(map["timestamp"] as String)
            }
            val data = LinkedHashMap<String, Any?>()
            // data must be a Map, or the event data stays empty. Wrapping reaches one level of
            // nesting: {"a": 1, "b": [{"c": 2}]} becomes {"a": [1], "b": [{"c": [2]}]}. Only the
            // top-level map is copied. Nested maps are the caller's own objects and are rewritten
            // in place.
            if (map["data"] != null && map["data"] is Map<*, *> && map["data"] !is List<*>) {
                data.putAll(map["data"] as Map<String, Any?>)
                val keys = data.keys.map { it.toString() }
                for (key in keys) {
                    val value = data[key]
                    data[key] = if (value is List<*>) value else listOf(value)
                    val wrapped = data[key]
                    if (wrapped != null && wrapped is List<*> && !wrapped.isEmpty()) {
                        if (wrapped[0] is Map<*, *> && wrapped[0] !is Date) {
                            for (item in data[key] as List<*>) {
                                if (item is Map<*, *>) {
                                    val itemMap = item as MutableMap<String, Any?>
                                    val itemKeys = item.keys.map { it.toString() }
                                    for (itemKey in itemKeys) {
                                        val itemValue = itemMap[itemKey]
                                        itemMap[itemKey] = if (itemValue is List<*>) itemValue else listOf(itemValue)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val json: Any? = JsonBuilder().create().toJson(data)
            // The JSON result is always sent as a list.
            val list: List<Any?> = if (json is List<*>) json as List<Any?> else listOf(json)
            event["data"] = list
            return TrackingRequest("createTimelineEvent", event, null)
        }

        @JvmStatic
        fun changesCount(connection: SQLiteConnection): Int {
            val stmt = connection.prepare("SELECT changes()")
            val result: Long = stmt.use {
                it.step()
                it.getLong(0)
            }
            // The row count is narrowed to Int.
            return result.toInt()
        }

        @JvmStatic
        fun invokeWith(function: LazyValue<*>, ignored: PropertyReference<*>): Any? {
            // The property reference is ignored. The value always comes from function.
            return function.invoke()
        }

        // Returns only the parameter arguments. It skips the counted context receivers, skips one
        // more argument for an extension function type, and drops the trailing return type.
        // Example: [C, R, P1, T] with count 1 and the extension annotation gives [P1].
        @JvmStatic
        fun bodyArgs(type: KotlinType): List<TypeProjection> {
            isFunctionType(type)
            val allTypeArgs = type.arguments()
            val suspendOffset: Int = annotationIntValue(type) + 0
            val hasReceiver = isFunctionType(type)
            var continuationTail: Int = 0
            if (hasReceiver) {
                continuationTail = continuationTail + if (type.annotations.findAnnotation(BuiltInFqNames.EXTENSION_FUNCTION_TYPE) != null) 1 else 0
            }
            return allTypeArgs.subList(
                suspendOffset + continuationTail,
                allTypeArgs.size - 1
            )
        }

        // Returns 0 when the annotation is absent. When the annotation is present it must carry
        // COUNT, or getValue throws.
        @JvmStatic
        fun annotationIntValue(type: KotlinType): Int {
            val ann = type.annotations.findAnnotation(BuiltInFqNames.CONTEXT_FUNCTION_TYPE_PARAMS) ?: return 0
            val payload = ann.allValueArguments().getValue(BuiltInNames.COUNT) as IntValue
            return (payload.value as Number).toInt()
        }

        @JvmStatic
        fun combineMessages(message: String, types: Collection<KotlinType>): MemberScope {
            val parts: ArrayList<MemberScope> = ArrayList()
            for (source in types) {
                parts.add(source.memberScope())
            }
            // Empty scopes are dropped first. None gives the empty scope and one is returned as
            // is. Several are chained under message and wrapped in a TypeIntersectionScope.
            val scopes = ScopeUtils.listOfNonEmptyScopes(parts)
            val scope: MemberScope
            when (scopes.count) {
                0 -> scope = EmptyMemberScope.INSTANCE
                1 -> scope = scopes.get(0) as MemberScope
                else -> scope = ChainedMemberScope(message, scopes.toTypedArray())
            }
            return if (scopes.count <= 1) scope else TypeIntersectionScope(scope)
        }
    }
}
