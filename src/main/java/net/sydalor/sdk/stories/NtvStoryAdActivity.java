/*
 * Abstract Activity subclass that adds no members; subclasses supply all behavior.
 */
package net.sydalor.sdk.stories;

import android.app.Activity;

public abstract class NtvStoryAdActivity extends Activity {
}
