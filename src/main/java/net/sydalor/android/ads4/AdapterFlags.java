/*
 * Declares eight boolean flags, each keyed by a fixed string and given a default value. All are
 * built once in the static block when the class is first initialized, so every reader shares the
 * same Flag objects.
 */
package net.sydalor.android.ads4;

public abstract class AdapterFlags {
    public static final Flag ADAPTER_INITIALIZATION_RED_BUTTON;
    public static final Flag ADAPTER_SETTINGS_RED_BUTTON;
    public static final Flag MEDIATION_SERVING_DOMAIN_RED_BUTTON;
    public static final Flag CSI_APP_EXIT_INFO_FORCE_STOP;
    public static final Flag BANNER_REFRESH_SEQUENTIAL_CACHING_RED_BUTTON;
    public static final Flag ADAPTIVE_BANNER_FAIL_INVALID_AD_SIZE;
    public static final Flag SIGNAL_ADAPTERS_RED_BUTTON;
    public static final Flag USE_NON_TEMPLATED_CLIENT_SDKCORE_ENABLED;

    static {
        // Every flag here defaults to false except one.
        ADAPTER_INITIALIZATION_RED_BUTTON = Flag.ofBoolean("gads:adapter_initialization:red_button", false);
        ADAPTER_SETTINGS_RED_BUTTON = Flag.ofBoolean("gads:adapter_settings:red_button", false);
        MEDIATION_SERVING_DOMAIN_RED_BUTTON = Flag.ofBoolean("gads:mediation_serving_domain:red_button", false);
        CSI_APP_EXIT_INFO_FORCE_STOP = Flag.ofBoolean("gads:csi:app_exit_info:force_stop", false);
        BANNER_REFRESH_SEQUENTIAL_CACHING_RED_BUTTON = Flag.ofBoolean("gads:banner_refresh_sequential_caching:red_button", false);
        // The only flag whose default is true, so code reading it gets true unless some other
        // value is supplied.
        ADAPTIVE_BANNER_FAIL_INVALID_AD_SIZE = Flag.ofBoolean("gads:adaptive_banner:fail_invalid_ad_size", true);
        SIGNAL_ADAPTERS_RED_BUTTON = Flag.ofBoolean("gads:signal_adapters:red_button", false);
        USE_NON_TEMPLATED_CLIENT_SDKCORE_ENABLED = Flag.ofBoolean("gads:use_non_templated_client_sdkcore:enabled", false);
    }
}
