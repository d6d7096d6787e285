/*
 * A Component that offers a Location both as a direct read and as a suspending wait.
 */
package net.sydalor.android.location3;

import android.location.Location;

import net.sydalor.android.components.Component;
import kotlin.coroutines.Continuation;

public interface LocationProvider extends Component {
    Location getLocation();

    Object awaitLocation(Continuation callback);
}
