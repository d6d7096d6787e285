package mnn.Android.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import si.garratia.inuit.android.serverapi.NoContentException
import si.garratia.inuit.android.serverapi.Result
import si.garratia.inuit.android.serverapi.TaskListener

/**
 * View model of a screen that sends data to the server (sign-in, registration, search...) and
 * shows the answer. Unlike [ServerDataViewModel] nothing is loaded on start: each [postData] sends
 * one request, and the answer survives rotation.
 */
abstract class PostDataViewModel<in TInput, TData> : ViewModel(), TaskListener<TData> {
    val isLoading = MutableLiveData<Boolean>()
    val data = MutableLiveData<TData>()
    val error = MutableLiveData<Throwable?>()

    fun postData(input: TInput) {
        isLoading.value = true
        callRepository(input, this)
    }

    abstract fun callRepository(input: TInput, listener: TaskListener<TData>)

    abstract fun isEmptyResponse(data: TData?): Boolean

    override fun onFailed(exception: Throwable?) {
        isLoading.value = false
        error.value = exception
    }

    /**
     * An empty answer is reported as [NoContentException].
     */
    override fun onSuccess(result: Result<TData>?) {
        isLoading.value = false
        if (isEmptyResponse(result?.data)) {
            error.value = NoContentException()
        } else {
            error.value = null
            data.value = result?.data
        }
    }
}
