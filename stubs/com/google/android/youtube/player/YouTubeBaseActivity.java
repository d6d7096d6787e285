// Stand-in for the YouTube Android Player API (its jar is served by no registry here): the base
// activity of screens that host a player. The player service (an app on the device) is not
// present here, so no player is ever initialised.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
