package net.sydalor.android.bindings

import android.view.View
import androidx.viewbinding.ViewBinding
import mnn.Android.R
import net.sydalor.android.databinding.NetworkRetrySnackbarBinding

/**
 * Binds an inflated view by the layout it came from; a layout it does not know gives null.
 */
class BindingRegistry {

    fun bind(view: View, layoutId: Int): ViewBinding? = when (layoutId) {
        R.layout.network_retry_snackbar_layout -> NetworkRetrySnackbarBinding.bind(view)
        else -> null
    }

    companion object {
        @JvmField
        val DEFAULT = BindingRegistry()
    }
}
