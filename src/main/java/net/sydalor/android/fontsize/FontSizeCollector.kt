package net.sydalor.android.fontsize

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.torvalix.app.ui.topstories.FontSizeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import net.sydalor.android.preferences.FontSize
import net.sydalor.android.settings2.FontSizeSeekBarListener

/**
 * Shows the font sizes the view model holds on the font size screen: the screen keeps them as its
 * `fontSize`, its sliders and samples are redrawn from them, and each slider gets its listener
 * (0 headline, 1 excerpt, 2 topics, 3 body) once sizes are known.
 */
class FontSizeCollector(
    private val fragment: FontSizeFragment,
    private val scope: CoroutineScope,
) : FlowCollector<FontSize> {

    override suspend fun emit(value: FontSize) {
        fragment.fontSize = value
        fragment.applySliderProgress()
        fragment.applyTextSizes()
        val binding = fragment.binding
        binding.seekBarThird.setOnSeekBarChangeListener(FontSizeSeekBarListener(fragment, 0))
        binding.seekBarSecond.setOnSeekBarChangeListener(FontSizeSeekBarListener(fragment, 1))
        binding.seekBarFourth.setOnSeekBarChangeListener(FontSizeSeekBarListener(fragment, 2))
        binding.seekBarFirst.setOnSeekBarChangeListener(FontSizeSeekBarListener(fragment, 3))
    }

    companion object {
        /**
         * The font size screen's view-state collection (the obfuscated build had it as case 9 of
         * the merged continuations2.DispatchingSuspendLambda): the sizes are collected while the
         * screen's view is at least started, and the collection stops below that.
         */
        @JvmStatic
        fun collectWhileStarted(fragment: FontSizeFragment): suspend CoroutineScope.() -> Unit = {
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Dispatched (not Main.immediate): a slider hands on its size before it stores its
                // scale (FontSizeSeekBarListener), and the sliders are redrawn from the stored scales.
                withContext(Dispatchers.Main) { fragment.viewModel.fontSizeState.collect(FontSizeCollector(fragment, this)) }
            }
        }
    }
}
