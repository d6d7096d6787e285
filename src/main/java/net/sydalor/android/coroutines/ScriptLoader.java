/*
 * Keeps the engine's script in step with local storage and a remote source. The constructor seeds
 * currentScript from the stored copy, dropping one that the validator rejects. fetchScript
 * assembles the remote chain, in which ScriptStep stages first validate the fetched text and then
 * store it. currentScript is the state shared with ScriptStep, which reads it to time fetches and
 * to fall back on errors, and replaces it when a new script is stored.
 */
package net.sydalor.android.coroutines;

import net.sydalor.android.ad.ResultMapper;
import net.sydalor.android.ad.ValueProvider;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.config2.ConfigProvider;
import net.sydalor.android.log.ErrorLogger;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.network2.NetworkSource;
import net.sydalor.android.option.None;
import net.sydalor.android.option.Result2;
import net.sydalor.android.option.Some;
import net.sydalor.android.storage.PreferenceSlot;
import net.sydalor.android.text.StringUtils;
import kotlin.text.StringsKt;

public final class ScriptLoader {
    public final SubjectHolder scriptProvider;
    public final PreferenceSlot repository;
    /**
     * Supplies the Single attached in fetchScript and the connectivity Single that ScriptStep step
     * 3 attaches to each fetch.
     */
    public final NetworkSource networkErrorHandler;
    /**
     * Returns a Boolean for a script string; it is applied to the cached copy here and to fetched
     * text in ScriptStep step 1, so both pass the same rule.
     */
    public final Function1 scriptValidator;
    /**
     * The only argument passed to remoteScriptProvider.
     */
    public final String workspaceId;
    /**
     * None until a usable script has been loaded from storage or fetched. It is mutable because
     * ScriptStep step 2 replaces it.
     */
    public Result2 currentScript;
    /**
     * Called with workspaceId and expected to return an io.reactivex.Single of the script text.
     */
    public final Function1 remoteScriptProvider;
    public final ConfigProvider configProvider;

    /**
     * errorReporter is used only while constructing and is not kept.
     */
    public ScriptLoader(
        SubjectHolder scriptProvider,
        String workspaceId,
        PreferenceSlot repository,
        ConfigProvider configProvider,
        NetworkSource networkErrorHandler,
        Function1 remoteScriptProvider,
        Function1 scriptValidator,
        ErrorLogger errorReporter
    ) {
        Intrinsics.checkNotNullParameter(scriptProvider, "scriptProvider");
        Intrinsics.checkNotNullParameter(workspaceId, "workspaceId");
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(configProvider, "configProvider");
        Intrinsics.checkNotNullParameter(networkErrorHandler, "networkErrorHandler");
        Intrinsics.checkNotNullParameter(remoteScriptProvider, "remoteScriptProvider");
        Intrinsics.checkNotNullParameter(scriptValidator, "scriptValidator");
        Intrinsics.checkNotNullParameter(errorReporter, "errorReporter");
        this.scriptProvider = scriptProvider;
        this.workspaceId = workspaceId;
        this.repository = repository;
        this.configProvider = configProvider;
        this.networkErrorHandler = networkErrorHandler;
        this.remoteScriptProvider = remoteScriptProvider;
        this.scriptValidator = scriptValidator;
        
        // A cached script the engine cannot use is dropped and reported.
        String cached = (String) repository.get();
        Result2 current = None.INSTANCE;
        if (cached != null) {
            // Surrounding whitespace is removed first, so the trimmed text is both what gets
            // validated and what is kept.
            String trimmed = StringUtils.trim(cached).toString();
            if (trimmed != null) {
                String script = trimmed;
                boolean isUsable = ((Boolean) scriptValidator.invoke(script)).booleanValue();
                if (!isUsable) {
                    // Clearing storage leaves currentScript as None, which makes ScriptStep step 4
                    // start its first fetch at once.
                    repository.setValue(null);
                    String scriptKind;
                    if (StringsKt.startsWith(script, "{", false)) {
                        scriptKind = "json";
                    } else if (StringsKt.startsWith(script, "/*!", false)) {
                        scriptKind = "legacy javascript";
                    } else {
                        scriptKind = "unknown";
                    }
                    String message = "Discarding cached script not usable by the engine (type: " + scriptKind + ")";
                    errorReporter.log(message, null);
                } else {
                    current = new Some(trimmed);
                }
            }
        }
        this.currentScript = current;
    }

    /**
     * remoteScriptProvider is invoked as soon as this runs; the rest only attaches stages to its
     * Single. Step 1 is attached before the networkErrorHandler Single and step 2 after it, so
     * storing comes last in the chain.
     */
    public final io.reactivex.internal.operators.single.d fetchScript() {
        io.reactivex.Single remoteScriptResult = (io.reactivex.Single) this.remoteScriptProvider.invoke(this.workspaceId);

        ResultMapper mappedScriptResult = new ResultMapper(5);
        com.lansano.otpublishers.headless.UI.viewmodel.e mapFunction =
                new com.lansano.otpublishers.headless.UI.viewmodel.e(mappedScriptResult, 17);
        io.reactivex.internal.operators.single.f mapped =
                new io.reactivex.internal.operators.single.f(remoteScriptResult, mapFunction, 1);

        // Step 1 throws IllegalArgumentException for text the validator rejects instead of passing
        // it on.
        ScriptStep validatedScript = new ScriptStep(this, 1);
        com.lansano.otpublishers.headless.UI.viewmodel.e validateFunction =
                new com.lansano.otpublishers.headless.UI.viewmodel.e(validatedScript, 10);
        io.reactivex.Single validationMapped = new io.reactivex.internal.operators.single.f(mapped, validateFunction, 1);

        ValueProvider scriptOrError = new ValueProvider(2);
        io.reactivex.Single networkScript = validationMapped.c(this.networkErrorHandler.createSingle(scriptOrError));

        // Step 2 writes both repository and currentScript, so a newly fetched script becomes the
        // fallback and the value that later polling reads.
        ScriptStep storeScript = new ScriptStep(this, 2);
        com.lansano.otpublishers.headless.UI.viewmodel.e storeFunction =
                new com.lansano.otpublishers.headless.UI.viewmodel.e(storeScript, 11);
        io.reactivex.internal.operators.single.d scriptStored =
                new io.reactivex.internal.operators.single.d(networkScript, storeFunction, 1);

        return scriptStored;
    }
}
