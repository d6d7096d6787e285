/*
 * Bundles four required collaborators, each rejected if null at construction, together with a
 * mutable geoCountry string that callers can fill in later.
 */
package net.sydalor.android.identification;

import net.sydalor.android.config2.ConfigProvider;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.log.ErrorLogger;
import net.sydalor.android.welredor.Logger2;
import net.sydalor.android.tracking.CachedRequestMarker;

public final class GeoInfoDependencies {
    public final CachedRequestMarker geoInformationProvider;
    public final ConfigProvider configProvider;
    public final ErrorLogger errorReporter;
    public final Logger2 logger;
    /**
     * The only non-final field; the constructor leaves it null, so readers must expect null until
     * something assigns it.
     */
    public String geoCountry;

    public GeoInfoDependencies(CachedRequestMarker geoInformationProvider, ConfigProvider configProvider, ErrorLogger errorReporter, Logger2 logger) {
        // Each check throws a NullPointerException that names the offending parameter, so a
        // missing dependency fails here and not on first use.
        Intrinsics.checkNotNullParameter(geoInformationProvider, "geoInformationProvider");
        Intrinsics.checkNotNullParameter(configProvider, "configProvider");
        Intrinsics.checkNotNullParameter(errorReporter, "errorReporter");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.geoInformationProvider = geoInformationProvider;
        this.configProvider = configProvider;
        this.errorReporter = errorReporter;
        this.logger = logger;
    }
}
