/*
 * Decides whether a feature test is on for the running SDK version by comparing a random roll
 * against a configured threshold and keeping the outcome in three preference slots: version,
 * threshold and result. The constructor seeds an in-memory fallback from those slots and starts
 * collecting configuration updates in the supplied scope. isEnabled waits briefly for
 * configuration, finds the test named after sdkVersion with findTestByName, and passes it to
 * evaluateTest, which reuses or recomputes the stored outcome. Because the slots persist, a result
 * survives restarts until the version or threshold changes.
 */
package net.sydalor.android.coroutines;

import com.welredor.android.config.api.model.SdkConfiguration;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.CoroutineScope;
import net.sydalor.android.config2.ConfigProvider;
import net.sydalor.android.config2.ConfigProviderImpl;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.storage.PreferenceSlot;

public final class AbTestGate {
    public final ConfigProvider configProvider;
    public final Function0 randomGenerator;
    public final PreferenceSlot percentageRepository;
    public final PreferenceSlot resultRepository;
    public final PreferenceSlot versionRepository;
    public final String sdkVersion;
    /**
     * Fallback answer returned by isEnabled when configuration cannot be read in time; starts
     * false.
     */
    public final AtomicBoolean cachedResult;

    public AbTestGate(ConfigProvider configProvider, Function0 randomNumberFrom1To100Generator,
            CoroutineScope scope, PreferenceSlot versionRepository, PreferenceSlot percentageRepository,
            PreferenceSlot resultRepository, String sdkVersion) {
        Intrinsics.checkNotNullParameter(configProvider, "configProvider");
        Intrinsics.checkNotNullParameter(randomNumberFrom1To100Generator, "randomNumberFrom1To100Generator");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(versionRepository, "versionRepository");
        Intrinsics.checkNotNullParameter(percentageRepository, "percentageRepository");
        Intrinsics.checkNotNullParameter(resultRepository, "resultRepository");
        Intrinsics.checkNotNullParameter(sdkVersion, "sdkVersion");
        this.configProvider = configProvider;
        this.randomGenerator = randomNumberFrom1To100Generator;
        this.versionRepository = versionRepository;
        this.percentageRepository = percentageRepository;
        this.resultRepository = resultRepository;
        this.sdkVersion = sdkVersion;
        this.cachedResult = new AtomicBoolean(false);

        // restores the stored result when it was computed for this SDK version
        String storedVersion = (String) versionRepository.get();
        Integer storedPercentage = (Integer) percentageRepository.get();
        // A null or negative stored threshold, or a result saved under another SDK version, leaves
        // the fallback at false; a stored null result also maps to false.
        if (storedPercentage != null && storedPercentage >= 0 && Intrinsics.areEqual(storedVersion, sdkVersion)) {
            Boolean storedResult = (Boolean) resultRepository.get();
            this.cachedResult.set(storedResult != null ? storedResult.booleanValue() : false);
        }

        // collects configuration updates in the given scope
        FlowKt.launchIn(
                FlowKt.onEach(
                        FlowKt.distinctUntilChanged(new AbTestConfigFlow(0, ((ConfigProviderImpl) configProvider).configurationFlow, this)),
                        new CoreEngineAbTestCollector(this, null)),
                scope);
    }

    public final boolean isEnabled() {
        AtomicBoolean atomicBoolean = this.cachedResult;
        SdkConfiguration sdkConfiguration;
        try {
            // keeps the separate TimeoutException handler legal
            if (false) {
                throw (TimeoutException) null;
            }
            // Blocks the calling thread for at most 100 ms waiting for the first configuration; a
            // timeout or any other failure returns cachedResult instead of hanging.
            sdkConfiguration = (SdkConfiguration) ((ConfigProviderImpl) this.configProvider)
                    .configuration
                    .timeout(100L, TimeUnit.MILLISECONDS)
                    .blockingFirst();
        } catch (TimeoutException timeout) {
            return atomicBoolean.get();
        } catch (Exception exception) {
            return atomicBoolean.get();
        }
        Intrinsics.checkNotNull(sdkConfiguration);
        SdkConfiguration.CoreEngineAbTest test = findTestByName(sdkConfiguration, this.sdkVersion);
        // No test named after sdkVersion means the gate is off, whatever result is stored.
        if (test == null) {
            return false;
        }
        return evaluateTest(test);
    }

    public static SdkConfiguration.CoreEngineAbTest findTestByName(SdkConfiguration sdkConfiguration, String name) {
        // Scans list B in order and takes the first entry whose field a equals name, so with
        // duplicates the earliest wins; only when none matches is A checked, and a null name
        // matches only a null a.
        Iterator it = ((Iterable) sdkConfiguration.B).iterator();
        Object match;
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            Object next = it.next();
            if (Intrinsics.areEqual(((SdkConfiguration.CoreEngineAbTest) next).a, name)) {
                match = next;
                break;
            }
        }
        SdkConfiguration.CoreEngineAbTest coreEngineAbTest = (SdkConfiguration.CoreEngineAbTest) match;
        if (coreEngineAbTest != null) {
            return coreEngineAbTest;
        }
        // falls back to the default test when no listed test matches
        SdkConfiguration.CoreEngineAbTest defaultTest = sdkConfiguration.A;
        if (Intrinsics.areEqual(defaultTest.a, name)) {
            return defaultTest;
        }
        return null;
    }

    public final boolean evaluateTest(SdkConfiguration.CoreEngineAbTest coreEngineAbTest) {
        String storedVersion = (String) this.versionRepository.get();
        Integer storedPercentage = (Integer) this.percentageRepository.get();
        String version = this.sdkVersion;
        int percentage = coreEngineAbTest.b;
        // reuses the stored result while the version and percentage are unchanged
        if (Intrinsics.areEqual(storedVersion, version) && storedPercentage != null && storedPercentage.intValue() == percentage) {
            Boolean storedResult = (Boolean) this.resultRepository.get();
            return storedResult != null ? storedResult.booleanValue() : false;
        } else {
            Object roll = this.randomGenerator.invoke();
            // The comparison is inclusive: with b = 30 a roll of 30 enables and 31 disables; all
            // three slots are then rewritten so later calls reuse this outcome.
            boolean enabled = ((Number) roll).intValue() <= coreEngineAbTest.b;
            this.versionRepository.setValue(version);
            this.percentageRepository.setValue(coreEngineAbTest.b);
            this.resultRepository.setValue(enabled);
            return enabled;
        }
    }
}
