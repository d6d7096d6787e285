/*
 * MapSource subtype that narrows getParameters to return a raw Map.
 */
package net.sydalor.android.ads4;

import java.util.Map;

public interface ExtraMapProvider extends MapSource {

    @Override
    Map getParameters();

}
