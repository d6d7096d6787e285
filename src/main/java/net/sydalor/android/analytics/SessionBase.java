/*
 * Abstract MeasurementApi implementation base that adds no members, so subclasses supply every
 * method.
 */
package net.sydalor.android.analytics;

import net.sydalor.android.analytics2.MeasurementApi;

public abstract class SessionBase implements MeasurementApi {
}
