// Stand-in for the native-ad SDK's config service. Its own file,
// src/main/java/com/sydalor/core/CoreConfigService.kt, stays out of the build: it fetches the config
// from the ad server through the SDK's network layer (CoreRequestService, CoreSessionManager). This
// holds the SDK's default config, which the service keeps until a fetched one parses; with no ad
// server here nothing is fetched.
package com.sydalor.core

internal object CoreConfigService {
    var config: CoreConfig = CoreConfig(GAMParameters(), GAMTest(), UrlConfiguration(), TestAdConfiguration())
}
