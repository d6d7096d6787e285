/*
 * Declares one boolean feature flag, "measurement.edpb.service", which defaults to false.
 */
package net.sydalor.android.proto2;

public final class ServiceFlags implements FeatureFlags {
    public static final Flag edpbService = FlagFactory.DEFAULT.createFlag("measurement.edpb.service", false);
}
