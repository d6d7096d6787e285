/*
 * Runs a named script with arguments through a ScriptRunner, and registers each task with the
 * shared task registry when it is created. fetchFuture runs the work on the task executor only
 * when the backgroundScripts setting is on and the runner is a BackgroundScriptRunner. Otherwise
 * the base class supplies the future.
 */
package net.sydalor.android.ads4;

import com.google.common.util.concurrent.ListenableFuture;

import net.sydalor.android.ads2.AdsSingletons;
import net.sydalor.android.pool.BaseWrapper;
import net.sydalor.android.core.AdServices;
import net.sydalor.android.util.IoUtils;

public final class ScriptExecutionTask extends BaseWrapper {

    @Override
    public final void refresh() {
        try {
            callback.execute(scriptName, arguments);
        } finally {
            // Posted in finally, so the main-thread follow-up still runs when execute throws.
            IoUtils.mainHandler.post(new TaskRunnable( this, 21));
        }
    }

    public final ScriptRunner callback;
    public final AdWebView webView;
    public final String scriptName;
    public final String[] arguments;

    @Override
    public final ListenableFuture fetchFuture() {
        if (((Boolean) AdsSingletons.INSTANCE.settingsStore.get(AdConfig.backgroundScripts)).booleanValue()) {
            ScriptRunner runner = this.callback;
            if (runner instanceof BackgroundScriptRunner) {
                return FutureBridge.taskExecutor.submit(new ScriptCallable(this, 2));
            }
            return super.fetchFuture();
        }
        return super.fetchFuture();
    }

    public ScriptExecutionTask(AdWebView adWebview, ScriptRunner runner, String name, String[] args) {
        super(5);
        this.callback = runner;
        this.webView = adWebview;
        this.scriptName = name;
        this.arguments = args;
        // Registration happens in the constructor, so the task is listed before any of its methods
        // run.
        AdServices.instance.taskRegistry.tasks.add(this);
    }
}
