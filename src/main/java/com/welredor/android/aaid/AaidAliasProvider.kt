/*
 * Keeps the alias of the AliasProvider base in step with the device advertising ID. Construction
 * starts a single AdIdClient lookup, and its result either clears the alias or sets it.
 */
package com.welredor.android.aaid

import android.content.Context
import androidx.annotation.Keep
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import io.reactivex.internal.operators.single.c
import java.io.IOException
import java.util.concurrent.Callable
import net.sydalor.android.adid.AdIdClient
import net.sydalor.android.alias.AliasProvider
import net.sydalor.android.rx.subscribeBy

@Keep
class AaidAliasProvider(private val context: Context) : AliasProvider() {

    init {
        c(Callable { AdIdClient.getInfo(context) }, 1)
            .h(io.reactivex.schedulers.e.c)
            .subscribeBy(
                {
                    // IO failures and missing or repairable Google Play Services leave the alias
                    // as it was and are not reported; any other error goes to reportError.
                    when (it) {
                        is IOException,
                        is GooglePlayServicesNotAvailableException,
                        is GooglePlayServicesRepairableException -> {
                            // no-op
                        }
                        else -> reportError(it)
                    }
                },
                {
                    if (it.limitAdTracking) {
                        clearAlias()
                    } else {
                        // If tracking is not limited but the ID is null, the alias is neither set
                        // nor cleared.
                        it.id?.let(::setAlias)
                    }
                }
            )
    }

    private companion object {
        private const val TAG = "aaid"
    }
}
