/*
 * Declares the binder-facing contract of a mobile ads settings manager. It holds an enabled flag,
 * an option flag, a float level, identifier and label strings, and request params. It also has
 * lifecycle calls (initialize, prepare, resetState) and registration of item and settings
 * listeners.
 */
package net.sydalor.android.ads2;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzfr;

import java.util.List;

import net.sydalor.android.ads4.AdRequestParams;
import net.sydalor.android.ads4.ItemListener;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface MobileAdsSettingsManager extends IInterface {
    /**
     * An ItemListener such as InitializationCallbackStub is then given status lists through
     * onItemsUpdated.
     */
    void addItemListener(ItemListener listener);

    void setEnabled(boolean enabled);

    void prepare();

    void applyConfiguration(zzfr configuration);

    /**
     * The wrapper carries an object across the binder boundary together with the string.
     */
    void openWrapped(IObjectWrapper wrapper, String value);

    void setIdentifier(String identifier);

    void setAdRequestParams(AdRequestParams params);

    void resetState();

    void handleWrapped(IObjectWrapper wrapper, String value);

    List getStatusList();

    void setSourceName(String name);

    void setOptionEnabled(boolean enabled);

    float getLevel();

    boolean isEnabled();

    void setLevel(float level);

    void setSettingsListener(SettingsListener listener);

    void initialize();

    String getLabel();

    void setCustomValue(String value);
}
