/*
 * Shows the onboarding privacy screen. It asks for tracking consent in a dialog and turns the
 * terms-of-use and privacy-policy phrases into tappable spans that open their URLs in a browser.
 * The accept button is passed on to the view model. The consent answer survives recreation through
 * the saved state, so the dialog is not shown again after rotation, and an accepted state passed
 * to renderPrivacyState leaves the screen.
 */
package com.torvalix.app.ui.onboarding

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torvalix.app.core.common.models.TermsAccepting
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import mnn.Android.R
import mnn.Android.databinding.FragmentPrivacyPolicyBinding
import net.sydalor.android.browser.openWebLinkFromBrowser
import net.sydalor.android.dialog.TrackingDialog
import net.sydalor.android.dispatch3.PrivacyPolicySuspendLambda
import net.sydalor.android.onboarding.OnboardingViewModel
import net.sydalor.android.span.WavyLineSpan
import timber.log.Timber

@AndroidEntryPoint
class PrivacyPolicyFragment : Fragment() {

    val viewModelProvider = viewModels<OnboardingViewModel>()
    private val viewModel by viewModelProvider
    private var trackingDialog: TrackingDialog? = null

    private var _binding: FragmentPrivacyPolicyBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val consentStatus = "CONFIRMED"
    /**
     * Empty means the user has not answered the tracking dialog yet; either button sets it to
     * consentStatus.
     */
    private var trackingConsent = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the answer saved in onSaveInstanceState under the same key, falling back to
        // empty on a first start.
        trackingConsent = savedInstanceState?.getString("tracking_consent") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPrivacyPolicyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dismissing here keeps the dialog from outliving the view that showed it.
        trackingDialog?.dismiss()
        trackingDialog = null
        _binding = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("tracking_consent", trackingConsent)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs in the view lifecycle scope, so the coroutine is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            PrivacyPolicySuspendLambda(1, this@PrivacyPolicyFragment).invokeSuspend()
        }

        if (trackingConsent.length <= 0) {
            if (trackingDialog?.isShowing != true) {
                val ctx = requireContext()
                trackingDialog = TrackingDialog(ctx).apply {
                    setTitle(ctx.getString(R.string.tracking_pop_up_title))
                    setMessage(ctx.getString(R.string.tracking_pop_up_description))
                    setPositiveButton(ctx.getString(R.string.tracking_pop_up_opt_in), {
                        trackingConsent = consentStatus
                        dismiss()
                    }, 1)
                    setNegativeButton(ctx.getString(R.string.tracking_pop_up_opt_out)) {
                        trackingConsent = consentStatus
                        dismiss()
                    }
                    setOnDismissListener {
                        // The identity check keeps a late dismiss of an older dialog from clearing
                        // a newer reference.
                        if (trackingDialog === this) trackingDialog = null
                    }
                }.also { it.show() }
            }
        }

        val spannableString = SpannableString(binding.textPrivacyPolicy.text)
        // Each pair links the visible phrase to the action run when it is tapped.
        val links = arrayOf(
            Pair(
                requireContext().getString(R.string.terms_of_use),
                { openUrlFromResource(R.string.terms_url) }
            ),
            Pair(
                requireContext().getString(R.string.privacy_policy),
                { openUrlFromResource(R.string.privacy_url) }
            )
        )
        var startIndex = -1

        for (link in links) {
            // Each search starts just past the previous match, so with the terms phrase at index
            // 40 the privacy phrase is sought from 41; a miss resets startIndex to -1 and the next
            // search starts from 0.
            startIndex =
                binding.textPrivacyPolicy.text.toString().indexOf(link.first, startIndex + 1)
            if (startIndex != -1) {
                val endIndex = startIndex + link.first.length
                val wavyLineSpan =
                    WavyLineSpan(
                        link,
                    )
                spannableString.setSpan(wavyLineSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        binding.textPrivacyPolicy.apply {
            // Taps on clickable spans are only dispatched with LinkMovementMethod set; the
            // transparent highlight hides the tap selection colour.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
            setText(spannableString, TextView.BufferType.SPANNABLE)
        }
        binding.buttonAccept.setOnClickListener {
            viewModel.acceptTerms()
        }
    }

    /** Once the terms are accepted, the main screen starts again and wires its tabs. */
    fun renderPrivacyState(state: TermsAccepting) {
        if (state.wereTermsAccepted()) {
            findNavController().popBackStack()
            // activity may be null if the fragment is already detached, in which case nothing is
            // recreated.
            activity?.recreate()
        }
    }

    private fun openUrlFromResource(@StringRes urlResId: Int) {
        // Both context lookups tolerate a detached fragment; parsing or browser failures are
        // logged instead of crashing.
        val uriString = context?.getString(urlResId)
        try {
            val uri = uriString?.toUri()
            if (uri != null) {
                context?.let {
                    openWebLinkFromBrowser(uri, it)
                }
            }
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }
}
