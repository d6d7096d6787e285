/*
 * Hosts a Compose screen for editing feature flag overrides inside a view-based fragment.
 * onCreateView inflates the binding and keeps it, and onViewCreated then fills its compose view
 * with the screen. The screen is wired to show toasts and to pop the navigation back stack. The
 * overrides view model is shared through the activity.
 */
package com.torvalix.app.ui.preferences.featureflag.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import net.sydalor.android.databinding.FragmentFeatureFlagOverridesBinding
import net.sydalor.android.featureflag.FeatureFlagViewModel
import net.sydalor.android.overrides.FeatureFlagOverridesViewModel

class FeatureFlagOverridesFragment : Fragment() {
    private lateinit var binding: FragmentFeatureFlagOverridesBinding

    private val featureFlagViewModel: FeatureFlagViewModel by viewModels()
    /**
     * Activity-scoped, so the same instance is shared with other fragments of the host activity
     * and survives this fragment's view being recreated.
     */
    private val overridesViewModel: FeatureFlagOverridesViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding =
            FragmentFeatureFlagOverridesBinding.inflate(
                inflater,
                container,
                false,
            )
        // Must be stored before returning, because onViewCreated reads this lateinit field and
        // would throw if it were unset.
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        binding.featureFlagOverridesComposeView.setContent {
            FeatureFlagOverridesScreen(
                viewModel = overridesViewModel,
                onShowToast = { message ->
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                },
                onEditValue = { _, _ -> },
                onGoBack = {
                    findNavController().popBackStack()
                },
            )
        }
    }
}
