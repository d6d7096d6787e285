/*
 * Shows the font size settings screen: four sliders, each with a sample text for the headline,
 * excerpt, body and topic styles, plus a reset button and a version line. Hilt wiring comes first.
 * Either onAttach overload builds a wrapping context and injects the analytics dispatcher once,
 * through a component holder that is created lazily. onCreateView binds every required view and
 * sets the version text on the ThemeStateHolder. onViewCreated then starts collection tied to the
 * view lifecycle and wires two click listeners, and onResume reports the screen. The companion and
 * progressToScale convert between a stored scale and a 0–100 slider position.
 */
package com.torvalix.app.ui.topstories

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.fragment.app.Fragment

import com.torvalix.app.core.common.model.screen.CurrentScreen
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledBodyTextView
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView
import com.torvalix.app.core.storage.db.paper.screen.CurrentScreenBook

import mnn.Android.R

import net.sydalor.android.adliteconfig.AdLiteConfig
import net.sydalor.android.fanout.AnalyticsDispatcher
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import net.sydalor.android.results.ResultChecks
import net.sydalor.android.managers.ComponentHolder
import net.sydalor.android.managers.LayoutInflaterContext
import dagger.hilt.android.flags.FragmentGetContextFix
import net.sydalor.android.fontsize.FontSizeCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.sydalor.android.display.DisplayScale
import net.sydalor.android.preferences.FontSize
import net.sydalor.android.lifecycle.LifecycleOwners
import net.sydalor.android.logging.LogTree
import net.sydalor.android.provider.DataProvider
import net.sydalor.android.routing.AppRoutes
import net.sydalor.android.routing.ArticleShareRouter
import net.sydalor.android.settings2.FontSizeResetClickListener
import net.sydalor.android.settings2.FontSizeViewModelAccessor
import net.sydalor.android.settings2.PreferencesMarker
import net.sydalor.android.event3.ThemeStateHolder
import net.sydalor.android.viewbinding.ScaledTextFormBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import net.sydalor.android.views.ViewFinder

class FontSizeFragment : Fragment(), DataProvider {
    /**
     * Resolved lazily on first read, which here is the setVersionText call in onCreateView. The
     * three FontSizeViewModelAccessor instances differ only by their index argument and supply the
     * store, factory and creation extras in the ViewModelLazy parameter order.
     */
    val viewModel: ThemeStateHolder by androidx.lifecycle.ViewModelLazy(
        ThemeStateHolder::class,
        FontSizeViewModelAccessor(this, 0) as () -> ViewModelStore,
        FontSizeViewModelAccessor(this, 2) as () -> ViewModelProvider.Factory,
        FontSizeViewModelAccessor(this, 1) as () -> CreationExtras
    )

    /**
     * Set in onCreateView only after all twelve views are found. onViewCreated, applyTextSizes and
     * applySliderProgress read it, so they must run after a successful onCreateView or the
     * lateinit access throws.
     */
    lateinit var binding: ScaledTextFormBinding

    /**
     * Filled once by inject during attach and used in onResume to report the screen.
     */
    private lateinit var analyticsManager: AnalyticsDispatcher

    lateinit var fontSize: FontSize

    /**
     * Wrapper around the attach-time context. initializeComponentContext creates it once, and
     * getContext returns it from then on.
     */
    private var _context: LayoutInflaterContext? = null
    /**
     * When true, getContext keeps returning the wrapper even after the base context is gone. Its
     * value comes from the Hilt flag read at the first initialization.
     */
    private var contextRetained = false
    @Volatile
    private var _componentManager: ComponentHolder? = null
    private val componentLock = Any()
    /**
     * Guards inject so that the two onAttach overloads, which may both run, inject only once.
     */
    private var injected = false

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val existingContext = _context
        // Rejects reattachment to a different activity than the one the wrapper was first built
        // from, because the wrapper is never rebuilt.
        ResultChecks.checkState(
            existingContext == null || ComponentHolder.unwrapContext(existingContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        // Both steps are idempotent, so repeating them from the Context overload is harmless.
        initializeComponentContext()
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Written once per creation rather than on each resume.
        CurrentScreenBook.write(CurrentScreen.PREFERENCES)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated unattached, so the container only supplies layout params and the fragment
        // manager adds the view later.
        val rootView = inflater.inflate(R.layout.fragment_font_size, container, false)
        // id always holds the ID of the view currently being looked up, so the exception after the
        // nested checks names the first missing view. For example, a layout without sliderExcerpt
        // fails with that resource name, and the later views are never searched.
        var id = R.id.btnReset
        val selectedBtn = ViewFinder.findChildView(rootView, id) as Button?
        if (selectedBtn != null) {
            id = R.id.layoutToolbar
            val toolbar = ViewFinder.findChildView(rootView, id)
            if (toolbar != null) {
                val layoutToolbar = com.lansano.otpublishers.headless.databinding.b.a(toolbar)
                id = R.id.loading_container
                val loadingContainer = ViewFinder.findChildView(rootView, id) as LinearLayout?
                if (loadingContainer != null) {
                    id = R.id.sliderBody
                    val seekBarBody = ViewFinder.findChildView(rootView, id) as AppCompatSeekBar?
                    if (seekBarBody != null) {
                        id = R.id.sliderExcerpt
                        val seekBarExcerpt = ViewFinder.findChildView(rootView, id) as AppCompatSeekBar?
                        if (seekBarExcerpt != null) {
                            id = R.id.sliderHeadline
                            val seekBarHeadline = ViewFinder.findChildView(rootView, id) as AppCompatSeekBar?
                            if (seekBarHeadline != null) {
                                id = R.id.sliderTopics
                                val seekBarTopics = ViewFinder.findChildView(rootView, id) as AppCompatSeekBar?
                                if (seekBarTopics != null) {
                                    id = R.id.tvBodyExample
                                    val tvBody = ViewFinder.findChildView(rootView, id) as ScaledBodyTextView?
                                    if (tvBody != null) {
                                        id = R.id.tvExcerptExample
                                        val tvExcerpt = ViewFinder.findChildView(rootView, id) as ScaledExcerptTextView?
                                        if (tvExcerpt != null) {
                                            id = R.id.tvHeadlineExample
                                            val tvHeadline = ViewFinder.findChildView(rootView, id) as ScaledHeadlineTextView?
                                            if (tvHeadline != null) {
                                                id = R.id.tvTopicsExample
                                                val tvTopics = ViewFinder.findChildView(rootView, id) as ScaledTagTextView?
                                                if (tvTopics != null) {
                                                    // The cast throws ClassCastException if the layout's
                                                    // root is some other view type.
                                                    this.binding = ScaledTextFormBinding(
                                                        (rootView as LinearLayout?)!!,
                                                        selectedBtn,
                                                        layoutToolbar,
                                                        loadingContainer,
                                                        seekBarBody,
                                                        seekBarExcerpt,
                                                        seekBarHeadline,
                                                        seekBarTopics,
                                                        tvBody,
                                                        tvExcerpt,
                                                        tvHeadline,
                                                        tvTopics
                                                    )
                                                    // This is the first read of viewModel, so it creates
                                                    // the model through the accessors. The version text
                                                    // is formatted from a string resource with two fixed
                                                    // arguments.
                                                    this.viewModel.setVersionText(requireContext().getString(R.string.using_ap_news_version, "6.32.1 PROD", "10464"))
                                                    return this.binding.root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + rootView.getResources()
            .getResourceName(id))

    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning with a LayoutInflaterContext bound to this fragment gives views inflated through
        // this inflater that wrapper as their context instead of the bare activity context.
        return inflater.cloneInContext(LayoutInflaterContext(inflater, this))
    }

    override fun onResume() {
        super.onResume()
        // Tags the logger for lifecycle events before writing a debug entry.
        LogTree.logger.tag("FragmentLifecycle")
        LogTree.debug()
        val analytics = this.analyticsManager
        val fragment = requireActivity()
        // Reports the screen view with the "Font Size" labels, this class name and the font size
        // route. A null AdLiteConfig.enabled counts as false, and the remaining arguments are
        // fixed values.
        ArticleShareRouter.showArticleDialogDefaults(
            analytics,
            fragment,
            "Font Size",
            "FontSizeFragment",
            null,
            null,
            null,
            null,
            null,
            null,
            "Font Size",
            "NO",
            null,
            AppRoutes.fontSizeUrl,
            null,
            null,
            null,
            null,
            null,
            null,
            AdLiteConfig.enabled ?: false,
            AdLiteConfig.isEnabled(),
            false,
            83705848
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs in the view lifecycle's scope, so the collection is cancelled when the view is
        // destroyed even if the fragment itself lives on.
        LifecycleOwners.scopeOf(viewLifecycleOwner).launch(
            block = FontSizeCollector.collectWhileStarted(this@FontSizeFragment)
        )
        // Both buttons use the same listener class, as two instances that differ only in their
        // index argument.
        binding.button.setOnClickListener(FontSizeResetClickListener(this, 0))
        binding.consentBinding.d.setOnClickListener(FontSizeResetClickListener(this, 1))
    }

    override fun provideData(): Any {
        // Double-checked locking. The unlocked check skips the lock once the holder exists, and
        // the second check inside the lock stops two threads from each creating a holder.
        if (this._componentManager == null) {
            synchronized(this.componentLock) {
                if (this._componentManager == null) {
                    this._componentManager = ComponentHolder(this)
                }
            }
        }
        // This result is what inject casts to the component type.
        return this._componentManager!!.provideData()
    }

    /**
     * Wraps the default factory with Hilt's fragment factory so that view models created through
     * this fragment's default provider can receive injected dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    private fun initializeComponentContext() {
        // Called from both onAttach overloads and from getContext. Only the first call creates the
        // wrapper, so later calls keep the first base context.
        if (this._context == null) {
            this._context = LayoutInflaterContext(super.getContext(), this)
            this.contextRetained = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    private fun inject() {
        if (!this.injected) {
            // Set before the lookup, so a failing cast is not retried on a later attach.
            this.injected = true
            val component = provideData() as PreferencesMarker
            // Throws ClassCastException if the provided component is not a FragmentComponentImpl.
            this.analyticsManager =
                (component as net.sydalor.android.appdi.FragmentComponentImpl).appComponent.dmProvider.get() as AnalyticsDispatcher
        }
    }

    /**
     * Restores each sample text to a fixed size: 28, 14, 12 and 16. These match the defaultSize
     * values that applySliderProgress passes for the headline, excerpt, topic and body.
     */
    fun applyTextSizes() {
        binding.headlineText.setTextSize(28.0f)
        binding.excerptText.setTextSize(14.0f)
        binding.tagText.setTextSize(12.0f)
        binding.bodyText.setTextSize(16.0f)
    }

    /**
     * Positions each slider from the scale held in DisplayScale. For the headline at scale 1.0:
     * (28 × 1.0 − 21) × 100 / (40 − 21) = 700 / 19 ≈ 36.8, rounded to 37.
     */
    fun applySliderProgress() {
        binding.seekBarThird.setProgress(
            scaleToProgress(
                21.0f,
                28.0f,
                40.0f,
                DisplayScale.headlineScale(),
            ),
        )
        // The excerpt minimum equals its default, so scale 1.0 gives progress 0. Scale 1.5 gives
        // (21 − 14) × 100 / 10 = 70.
        binding.seekBarSecond.setProgress(
            scaleToProgress(
                14.0f,
                14.0f,
                24.0f,
                DisplayScale.excerptScale(),
            )
        )
        // Works like the excerpt: 12 is both minimum and default. Scale 2.0 gives (24 − 12) × 100
        // / 12 = 100, the top of the range.
        binding.seekBarFourth.setProgress(
            scaleToProgress(
                12.0f,
                12.0f,
                24.0f,
                DisplayScale.topicsScale(),
            )
        )
        // The body default of 16 sits above the minimum of 14, so scale 1.0 gives (16 − 14) × 100
        // / 14 ≈ 14.3, rounded to 14.
        binding.seekBarFirst.setProgress(
            scaleToProgress(
                14.0f,
                16.0f,
                28.0f,
                DisplayScale.bodyScale(),
            )
        )
    }

    override fun getContext(): Context? {
        // Returns null once the base context is gone, unless the Hilt flag asked to keep it.
        // Otherwise it returns the wrapper built from the first attach context.
        if (super.getContext() == null && !this.contextRetained) {
            return null
        }
        initializeComponentContext()
        return this._context
    }

    // Maps a slider position (0-100) to a text scale relative to the default size.
    fun progressToScale(
        minSize: Float,
        defaultSize: Float,
        maxSize: Float,
        progress: Int,
    ): Float {
        // Inverse of scaleToProgress: the position picks a size linearly between minSize and
        // maxSize, which is then divided by defaultSize. For the headline, progress 37 gives (19 ×
        // 37 / 100 + 21) / 28 = 28.03 / 28 ≈ 1.001, so scale 1.0 survives the round trip almost
        // unchanged. defaultSize must be non-zero.
        return ((maxSize - minSize) * progress / 100.0f + minSize) / defaultSize
    }

    companion object {

        // Maps a text scale to a slider position (0-100) between the minimum and maximum sizes.
        fun scaleToProgress(
            minSize: Float,
            defaultSize: Float,
            maxSize: Float,
            scale: Float,
        ): Int {
            // Gives where defaultSize × scale falls between minSize and maxSize as a percentage,
            // rounded to the nearest whole number. minSize and maxSize must differ. A size outside
            // the range gives a value outside 0–100: headline scale 1.5 gives (42 − 21) × 100 / 19
            // ≈ 110.5, rounded to 111.
            return Math.round(
                (defaultSize * scale - minSize) * 100.0f / (maxSize - minSize)
            )
        }
    }
}
