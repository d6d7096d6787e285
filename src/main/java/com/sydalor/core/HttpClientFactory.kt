package com.sydalor.core

import com.lansano.otpublishers.headless.UI.fragment.r
import net.sydalor.android.ap0.e
import net.sydalor.android.ap0.h
import net.sydalor.android.au0.z
import net.sydalor.android.ep0.d
import net.sydalor.android.ep0.g

/**
 * Creates the shared HTTP client of CoreRequestService.
 */
internal object HttpClientFactory : () -> e {
    override fun invoke(): e {
        // The client config is filled by HttpClientBlock before the engine is built.
        val config = h()
        HttpClientBlock(config)
        val engineConfig = net.sydalor.android.ep0.h()
        engineConfig.a = g.d
        engineConfig.b = g.c
        // The engine settings pass through the config's own engine block after the two fields are
        // set, so that block runs last.
        config.d.invoke(engineConfig)
        val engine = d(engineConfig)
        val client = e(engine, config)
        // Close the engine once the client's job completes.
        client.e.R(z.c)!!.e0(r(engine, 3))
        return client
    }
}
