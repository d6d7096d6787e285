package mnn.Android.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import mnn.Android.extensions.getGenericClassParameter

/**
 * Fragment of a screen that sends data through its [PostDataViewModel] and shows the answer:
 * [onSuccess] with the data, [onFailure] with the error. The view model keeps the last answer
 * across rotation.
 */
abstract class PostDataFragment<in TInput, TData, TModel : PostDataViewModel<TInput, TData>> : BaseFragment() {
    /**
     * Reads the third type argument (TModel) from the concrete subclass.
     */
    @Suppress("UNCHECKED_CAST")
    protected val viewModelClass = getGenericClassParameter<TModel>(javaClass, PostDataFragment::class.java, 2)

    protected val viewModel: TModel by lazy { ViewModelProviders.of(this).get(viewModelClass) }

    /**
     * Sends the input to the server; the answer arrives in [onSuccess] or [onFailure].
     */
    fun postData(input: TInput) {
        viewModel.postData(input)
    }

    abstract fun onSuccess(data: TData)

    abstract fun onFailure(exception: Throwable)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel(viewLifecycleOwner)
    }

    protected open fun observeViewModel(lifecycleOwner: LifecycleOwner) {
        viewModel.isLoading.observe(lifecycleOwner, Observer { value ->
            if (value == true) {
                showLoading()
            } else {
                hideLoading()
            }
        })
        viewModel.data.observe(lifecycleOwner, Observer { data ->
            if (data != null) {
                onSuccess(data)
            }
        })
        viewModel.error.observe(lifecycleOwner, Observer { error ->
            if (error != null) {
                // Shown once: a recreated view does not report the same error again.
                viewModel.error.value = null
                onFailure(error)
            }
        })
    }
}
