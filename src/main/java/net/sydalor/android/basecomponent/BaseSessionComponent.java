/*
 * Abstract base type that joins the component marker and continuation marker interfaces and adds
 * no members of its own.
 */
package net.sydalor.android.basecomponent;

import net.sydalor.android.componentmarker.ComponentMarker;
import net.sydalor.android.continuations2.ContinuationMarker;

public abstract class BaseSessionComponent implements ComponentMarker, ContinuationMarker {
}
