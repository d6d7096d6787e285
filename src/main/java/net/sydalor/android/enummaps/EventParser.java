/*
 * Subclasses turn an event constant and its JSON into an EventParser; owner stays null under the
 * no-argument constructor.
 */
package net.sydalor.android.enummaps;

import com.jwplayer.pub.api.JWPlayer;
import org.json.JSONObject;

public abstract class EventParser {

    public JWPlayer owner;

    public EventParser(JWPlayer owner){ this.owner = owner;}

    public abstract EventParser parse(Enum playerEvent, JSONObject data);

    public EventParser() {}

}
