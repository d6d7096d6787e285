package com.ap.startup;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the startup work of the app: each one runs once, at the app's startup, or when the app
 * is ready if it was added after the startup ran.
 */
public class StartupHandler {

    private final List<Startup> pending = new ArrayList<Startup>();

    public void addStartup(Startup startup) {
        pending.add(startup);
    }

    public void onStartup(Context context) {
        runPending(context);
    }

    public void onStartupWhenReady(Context context) {
        runPending(context);
    }

    private void runPending(Context context) {
        List<Startup> toRun = new ArrayList<Startup>(pending);
        pending.clear();
        for (Startup startup : toRun) {
            startup.onStartup(context);
        }
    }
}
