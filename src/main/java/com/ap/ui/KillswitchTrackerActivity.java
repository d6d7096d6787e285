/*
 * Kills the app process after destruction whenever the inherited exitFlag is set.
 */
package com.ap.ui;

public abstract class KillswitchTrackerActivity extends HomeActivity
{
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (exitFlag)
        {
            System.runFinalization();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

}
