package mnn.Android.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import si.garratia.inuit.android.serverapi.NoContentException
import si.garratia.inuit.android.serverapi.Result
import si.garratia.inuit.android.serverapi.TaskListener
import si.garratia.inuit.android.serverapi.TaskStaleDataListener

/**
 * A replaceable part of the [ServerDataFragment] that ensures data retention during UI rotation.
 *
 * Based on Android Architecture View Model.
 */
abstract class ServerDataViewModel<TInput, TData> : ViewModel(), TaskListener<TData>, TaskStaleDataListener<TData> {
    /**
     * Triggered on start, if Fragment was started without initial data.
     */
    var isInitialLoadNeeded = true
    /**
     * Kept between loads; load without newInput reuses the last input.
     */
    protected var input: TInput? = null
    val isLoading = MutableLiveData<Boolean>()
    val data = MutableLiveData<TData>()
    val error = MutableLiveData<Throwable?>()
    val fallback = MutableLiveData<Boolean>()

    open fun load(forceLoad: Boolean = false, newInput: TInput? = null) {
        if (newInput != null) {
            input = newInput
        }
        // Set before the call so a later setInitialData or observer pass does not start a second
        // initial load.
        isInitialLoadNeeded = false
        isLoading.value = true
        if (forceLoad) {
            invalidateCache(input)
        }
        // Forced loads pass no stale listener, so cached data cannot briefly appear after a
        // refresh.
        callRepository(input, this, staleDataListener = if (forceLoad) null else this)
    }

    abstract fun callRepository(input: TInput?, listener: TaskListener<TData>, staleDataListener: TaskStaleDataListener<TData>?)

    abstract fun invalidateCache(input: TInput?)

    override fun onFailed(exception: Throwable?) {
        isLoading.value = false
        error.value = exception
    }

    /**
     * Stale data is shown while loading continues; isLoading stays true.
     */
    override fun onStaleData(staleData: TData) {
        data.value = staleData
    }

    override fun onSuccess(result: Result<TData>?) {
        isLoading.value = false
        // An empty result becomes NoContentException and previous data stays in place.
        if (isEmptyResponse(result?.data))
            error.value = NoContentException()
        else {
            data.value = result?.data
            // Assigned after data, so a successful result clears any earlier error.
            error.value = result?.exception
        }
    }

    abstract fun isEmptyResponse(data: TData?): Boolean

    open fun setInitialData(input: TInput?, data: TData?) {
        if (input != null) {
            this.input = input
        }
        if (data != null) {
            this.data.value = data
        }
        // A load stays required until initial data is given or a load has started; given data counts as loaded.
        isInitialLoadNeeded = isInitialLoadNeeded && data == null
    }
}
