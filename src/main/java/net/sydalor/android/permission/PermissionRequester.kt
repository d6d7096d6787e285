package net.sydalor.android.permission

import androidx.lifecycle.ViewModel
import com.onesignal.core.activities.PermissionsActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import net.sydalor.android.core.CoreService
import net.sydalor.android.platform.Platform
import net.sydalor.android.preferences.PreferencesService

class PermissionRequester : ViewModel() {
    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Services
     */
    private val preferencesService by lazy {
        // Looked up on first use; the cast throws if the registered service is another type.
        Platform.getServices().getService(PreferencesService::class.java) as PreferencesService
    }

    private val coreServiceInstance: CoreService by
    lazy { (Platform.getServices().getService(CoreService::class.java)) as CoreService }

    /**
     * Set to true when the permission is not granted or the request is incomplete
     */
    private val _resultState = MutableStateFlow(false)

    private val resultFlow: StateFlow<Boolean> = _resultState.asStateFlow()

    /**
     * Id taken from the last complete, granted request
     */
    private var cachedId: String? = null

    private val busyState = MutableStateFlow(false)
    fun getResultState(): StateFlow<Boolean> = this.resultFlow

    val coreService get() = this.coreServiceInstance

    override fun onCleared() {
    }

    /**
     * Returns true only when the permission is granted and both [id] and [extra] are present
     */
    suspend fun requestPermission(
        activity: PermissionsActivity,
        id: String?,
        extra: String?
    ): Boolean {
        // The permission is asked for before the arguments are checked, so the prompt appears even
        // when id or extra is null.
        val request = Platform.requestPermission(activity)
        if(!request) {
            // A denial marks the result state; nothing shown here sets it back to false.
            _resultState.value = true
            return false
        }
        else {
            // Both values must be non-null; extra is checked but not kept.
            if(!(id != null && extra != null)){
                _resultState.value = true
                return false
            }
            // Only a full success replaces cachedId, so a failed call leaves the previous id in
            // place.
            this.cachedId = (id)
        }

        return true
    }
}
