/*
 * Fixes the order of an activity's startup into four steps that subclasses fill in. initPassedData
 * and wireScreen run synchronously in onCreate, then an AsyncTask runs backgroundLoadData on a
 * worker thread and showDataOnScreen on the UI thread once loading returns. Each step and the
 * resume/pause callbacks are bracketed by TraceLog entries tagged with the concrete class.
 */
package com.ap.ui;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import com.ap.utils.TraceLog;

public abstract class AbstractSurrogateLifecycleActivity extends Activity {

    /**
     * Raw AsyncTask with no parameters or result; it is replaced on every onCreate.
     */
    private AsyncTask loadTask;

    protected void onCreate(Bundle savedInstanceState) {
    	// Runtime subclass, so trace lines name the concrete screen; the anonymous task captures
    	// it.
    	Class<? extends AbstractSurrogateLifecycleActivity> myClass = getClass();
    	TraceLog.i(myClass, "onCreate-before");
        super.onCreate(savedInstanceState);
    	TraceLog.i(myClass, "onCreate-after");
    	
    	TraceLog.i(myClass, "initPassedData-before");
        // Runs before wireScreen, so wiring can use passed or restored state; savedInstanceState
        // is null on first creation.
        this.initPassedData(savedInstanceState);
    	TraceLog.i(myClass, "initPassedData-after");
        
        TraceLog.i(myClass, "wireScreen-before");
        this.wireScreen();
    	TraceLog.i(myClass, "wireScreen-after");
        
        // A new task starts on every onCreate, including recreation; it is cancelled in onDestroy so
        // showDataOnScreen does not run after the activity has finished.
        loadTask = new AsyncTask() {
            @Override
            protected Object doInBackground(Object... params) {
            	TraceLog.i(myClass, "backgroundLoadData-before");
                AbstractSurrogateLifecycleActivity.this.backgroundLoadData();
            	TraceLog.i(myClass, "backgroundLoadData-after");
                // Nothing reaches onPostExecute, so backgroundLoadData must leave its results
                // where showDataOnScreen can read them.
                return null;
            }
            
            @Override
            protected void onPostExecute(Object result) {
            	TraceLog.i(myClass, "showDataOnScreen-before");
                AbstractSurrogateLifecycleActivity.this.showDataOnScreen();
            	TraceLog.i(myClass, "showDataOnScreen-after");
            };
        }.execute();
    }
    
    protected abstract void showDataOnScreen();

    protected abstract void backgroundLoadData();

    protected abstract void wireScreen();

    protected abstract void initPassedData(Bundle savedInstanceState);

    protected void onResume() {
    	TraceLog.i(getClass(), "onResume-before");
        super.onResume();
    	TraceLog.i(getClass(), "onResume-after");
    }

    protected void onPause() {
    	TraceLog.i(getClass(), "onPause-before");
        super.onPause();
    	TraceLog.i(getClass(), "onPause-after");
    }

    protected void onDestroy() {
        if (loadTask != null) {
            // Passing false lets a running backgroundLoadData finish rather than interrupting its
            // thread.
            loadTask.cancel(false);
        }
        super.onDestroy();
    }
}
