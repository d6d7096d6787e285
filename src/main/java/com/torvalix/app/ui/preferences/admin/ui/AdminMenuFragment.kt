/*
 * Shows the admin menu as Compose content inside a view-binding layout and forwards each menu
 * action to the admin view model. onAttach builds that view model from the application context
 * after the superclass call, so it exists before any view is created.
 */
package com.torvalix.app.ui.preferences.admin.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mnn.Android.databinding.FragmentAdminMenuBinding
import net.sydalor.android.admin.AdminMenuViewModel

@AndroidEntryPoint
class AdminMenuFragment : Fragment() {

    @Inject
    lateinit var viewModel: AdminMenuViewModel

    /**
     * Set in onCreateView; accessing it earlier throws an uninitialized-property error.
     */
    private lateinit var binding: FragmentAdminMenuBinding

    /** Hilt's part, by hand as the app's other settings screens do it. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = AdminMenuViewModel(context.applicationContext)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAdminMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.adminMenuComposeView.setContent {
            // The callbacks are references bound to the view model instance and its
            // bcpUpdateHelper as they are when setContent runs.
            AdminMenuContent(
                onResetOnboarding = viewModel::resetOnboarding,
                onTriggerBreakingNews = viewModel::triggerBreakingNewsPush,
                onTriggerInfoPush = viewModel::triggerInfoPush,
                onToggleDevMode = viewModel::toggleDevMode,
                onCheckBcpUpdate = viewModel.bcpUpdateHelper::onForceAppUpgrade
            )
        }
    }
}
