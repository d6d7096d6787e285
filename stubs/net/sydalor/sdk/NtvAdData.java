// Stand-in for the native-ad SDK's ad data type (no registry serves that SDK). The app only
// passes it through the section listener; the stand-in SDK serves no ads, so none is ever made.
package net.sydalor.sdk;

public final class NtvAdData {
    private NtvAdData() {
    }
}
