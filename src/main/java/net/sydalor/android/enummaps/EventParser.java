package net.sydalor.android.enummaps;

import net.sydalor.android.controller.PlayerController;
import org.json.JSONObject;

/**
 * Subclasses return an EventParser from parse, so calls can be chained or the parser replaced per
 * event.
 */
public abstract class EventParser {

    public PlayerController owner;

    public EventParser(PlayerController owner){ this.owner = owner;}

    public abstract EventParser parse(Enum playerEvent, JSONObject data);

    /**
     * Leaves owner null; parse code must not assume an owner is set.
     */
    public EventParser() {}

}
