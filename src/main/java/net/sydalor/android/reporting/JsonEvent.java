/*
 * A final JSONObject subclass with no members of its own.
 */
package net.sydalor.android.reporting;

import org.json.JSONObject;

public final class JsonEvent extends JSONObject {}
