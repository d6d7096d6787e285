package net.sydalor.android.location2;

import com.huawei.hms.location.LocationCallback;
import com.onesignal.common.AndroidUtils;

/**
 * Checks whether the Huawei Mobile Services location classes are present at runtime.
 */
public final class HmsAvailability {

    public static final HmsAvailability instance = new HmsAvailability();

    private HmsAvailability() {}

    /**
     * Referencing LocationCallback throws NoClassDefFoundError when the library is not on the
     * classpath, so that error is mapped to false.
     */
    public static boolean isHmsAvailable() {
        try {
            return AndroidUtils.INSTANCE.opaqueHasClass(LocationCallback.class);
        } catch (NoClassDefFoundError ignored) {
            return false;
        }
    }
}
