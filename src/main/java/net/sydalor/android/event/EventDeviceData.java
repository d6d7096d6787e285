/*
 * Gson-mapped holder for device, app, network and location details sent with events. It has no
 * equals, hashCode or toString of its own, so two instances with equal fields are still unequal
 * under equals. Each field has a plain setter except sdkVersion, which can only be set to one
 * fixed string.
 */
package net.sydalor.android.event;

import com.google.gson.annotations.SerializedName;

public class EventDeviceData {
    @SerializedName("type")
    private String type;

    @SerializedName("bundle_id")
    private String bundleId;

    @SerializedName("os")
    private String os;

    @SerializedName("model")
    private String model;

    @SerializedName("sdk_version")
    private String sdkVersion;

    @SerializedName("app_name")
    private String appName;

    /**
     * Coordinates and accuracy are boxed, so an unknown location stays null and is left out of
     * Gson's default output. The serialized names are the short forms lon, lat and ha.
     */
    @SerializedName("lon")
    private Double longitude;

    @SerializedName("lat")
    private Double latitude;

    @SerializedName("ha")
    private Float horizontalAccuracy;

    @SerializedName("carrier_name")
    private String carrierName;

    @SerializedName("connection_type")
    private String connectionType;

    public EventDeviceData() {}

    public final void setSdkVersionDefault() {
        // The only way in this class to give sdkVersion a value; the string is fixed.
        this.sdkVersion = "146";
    }

    /**
     * Sets the bundle ID for the device data.
     *
     * @param bundleId the bundle ID to be set
     */
    public final void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public final void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setOs(String os) {
        this.os = os;
    }

    public final void setModel(String model) {
        this.model = model;
    }

    public final void setAppName(String appName) {
        this.appName = appName;
    }

    public final void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public final void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public final void setHorizontalAccuracy(Float horizontalAccuracy) {
        this.horizontalAccuracy = horizontalAccuracy;
    }

    /**
     * Ignores its argument; every field starts null.
     */
    public EventDeviceData(int ignored) {}

}
