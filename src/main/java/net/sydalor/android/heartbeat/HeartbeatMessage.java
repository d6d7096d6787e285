package net.sydalor.android.heartbeat;

import com.google.gson.annotations.SerializedName;

/** The keep-alive message the comments socket sends every 20 s ({"type":"heartbeat"}). */
public final class HeartbeatMessage {
    @SerializedName("type")
    public final String type = "heartbeat";
}
