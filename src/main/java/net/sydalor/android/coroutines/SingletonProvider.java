/*
 * Supplies dependencies that need no inputs, with caseIndex selecting among twenty cases plus a
 * default: new objects, library singletons, values from android.os.Build, JSON adapter registries,
 * schedulers and fixed constants. get keeps no state of its own, so cases that call new return a
 * fresh object every time, while the others hand back whatever static value they read. No case
 * uses another case's result, so the calls can come in any order.
 */
package net.sydalor.android.coroutines;

import android.os.Build;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import com.welredor.android.common.moshi.CRDTStateAdapter;
import com.welredor.android.common.moshi.DateAdapter;
import com.welredor.android.common.moshi.PlatformAdapter;
import com.welredor.android.common.moshi.QueryStateAdapter;
import com.welredor.android.common.moshi.QueryStatesAdapter;
import com.welredor.android.core.ExportedQueryLocalStateAdapter;
import com.welredor.android.core.StringWrapperAdapter;
import com.welredor.android.device.DeviceArchitecture;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.collections.ArraysKt;

import net.sydalor.android.abi.Arm32Architecture;
import net.sydalor.android.abi.Arm64Architecture;
import net.sydalor.android.abi.UnknownAbi;
import net.sydalor.android.abi.X86Architecture;
import net.sydalor.android.abi.X86_64Architecture;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import net.sydalor.android.concurrent.MainDispatcher;
import net.sydalor.android.au0.ThreadFactory2;
import net.sydalor.android.config2.ConfigProviderImpl;
import net.sydalor.android.coroutinecontext.ContextUtils;
import net.sydalor.android.identification.UserIdProviderImpl;
import javax.inject.Provider;
import net.sydalor.android.jsonadapters.JsonAdapterFactory;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.mapping.Mapper;
import net.sydalor.android.performance.PerformanceConfig;
import net.sydalor.android.welredor.WelredorLogger;
import net.sydalor.android.dao.Preconditions2;
import net.sydalor.android.registration2.LazyValueProvider;
import kotlinx.coroutines.CoroutineDispatcher;
import net.sydalor.android.scheduling.Resources2;
import net.sydalor.android.serialization.ArrayAdapter2;
import kotlin.text.StringsKt;
import net.sydalor.android.di.CurrentTimeMillisFunction;
import net.sydalor.android.ui2.MoshiAdapterRegistry;

public final class SingletonProvider implements Provider {
    /**
     * Fixed at construction; values 0 to 19 have their own case and every other value falls to the
     * default.
     */
    public final int caseIndex;

    public SingletonProvider(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object get() {
        switch (this.caseIndex) {
            case 0:
                // Cases 0, 1, 5 and 6 construct a new object on each call.
                return new SubjectHolder();
            case 1:
                return new UserIdProviderImpl();
            case 2: {
                // Cases 2 to 4 return each library's shared instance from getInstance, passed
                // through Preconditions2.checkNotNull first.
                PerformanceConfig performanceConfig = PerformanceConfig.getInstance();
                Preconditions2.checkNotNull(performanceConfig);
                return performanceConfig;
            }
            case 3: {
                RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance();
                Preconditions2.checkNotNull(remoteConfigManager);
                return remoteConfigManager;
            }
            case 4: {
                SessionManager sessionManager = SessionManager.getInstance();
                Preconditions2.checkNotNull(sessionManager);
                return sessionManager;
            }
            case 5:
                return new ConfigProviderImpl();
            case 6:
                return new Mapper();
            case 7:
                // Each call also sets the shared log level to 5 before returning the single
                // logger, so this case has a side effect on every get.
                WelredorLogger.logLevel = 5;
                return WelredorLogger.INSTANCE;
            case 8:
                return "configs";
            case 9: {
                // Reads the default dispatcher first, then hands out the IO scheduler.
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                Resources2 resources = Resources2.INSTANCE;
                Preconditions2.checkNotNull(resources);
                return resources;
            }
            case 10: {
                MainDispatcher mainDispatcher = Dispatchers.getMain();
                // A SupervisorJob lets a child coroutine fail without cancelling the scope or its
                // other children, and each call builds a new scope on the main dispatcher.
                CompletableJob job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
                return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(ContextUtils.plus(mainDispatcher, job));
            }
            case 11:
                return new LazyValueProvider(14);
            case 12: {
                // Registries 12 and 19 share their first eight entries; 12 then adds
                // ArrayAdapter2, while 19 adds ExportedQueryLocalStateAdapter and
                // StringWrapperAdapter, so the two cases differ only in those trailing entries.
                MoshiAdapterRegistry registry = new MoshiAdapterRegistry(5);
                registry.addAdapter(JsonAdapterFactory.EITHER);
                registry.addAdapter(JsonAdapterFactory.PAIR);
                registry.addAdapter(JsonAdapterFactory.ANY);
                registry.addAdapters(DateAdapter.a);
                registry.addAdapters(PlatformAdapter.a);
                registry.addAdapters(CRDTStateAdapter.a);
                registry.addAdapters(QueryStateAdapter.a);
                registry.addAdapters(QueryStatesAdapter.a);
                registry.addAdapter(new ArrayAdapter2(1));
                return new com.squareup.moshi.d(registry);
            }
            case 13: {
                // Cases 13 and 16 read fields of android.os.Build: the OS release string and the
                // manufacturer name.
                String string = Build.VERSION.RELEASE;
                Preconditions2.checkNotNull(string);
                return string;
            }
            case 14:
                return CurrentTimeMillisFunction.INSTANCE;
            case 15: {
                // The fallback "unknown" covers both an empty ABI list and a missing CPU_ABI.
                String abi = "unknown";
                String[] all;
                // If reading SUPPORTED_ABIS throws, the single legacy CPU_ABI value is used as a
                // one-element list instead.
                try {
                    all = Build.SUPPORTED_ABIS;
                } catch (Exception e) {
                    String cpuAbi = Build.CPU_ABI;
                    all = new String[]{cpuAbi == null ? "unknown" : cpuAbi};
                }
                Intrinsics.checkNotNull(all);
                // Only the first ABI, the device's preferred one, decides the result.
                String firstAbi = ArraysKt.firstOrNull(all);
                if (firstAbi != null) {
                    abi = firstAbi;
                }
                DeviceArchitecture architecture;
                // Order matters because the checks are plain case-sensitive prefixes: arm64-v8a
                // must match arm64 before arm, and x86_64 must match before x86. For example,
                // armeabi-v7a gives Arm32Architecture, and mips gives an UnknownAbi holding mips.
                if (StringsKt.startsWith(abi, "arm64", false)) {
                    architecture = Arm64Architecture.INSTANCE;
                } else if (StringsKt.startsWith(abi, "arm", false)) {
                    architecture = Arm32Architecture.INSTANCE;
                } else if (StringsKt.startsWith(abi, "x86_64", false)) {
                    architecture = X86_64Architecture.INSTANCE;
                } else if (StringsKt.startsWith(abi, "x86", false)) {
                    architecture = X86Architecture.INSTANCE;
                } else {
                    architecture = new UnknownAbi(abi);
                }
                Preconditions2.checkNotNull(architecture);
                return architecture;
            }
            case 16: {
                String manufacturer = Build.MANUFACTURER;
                Preconditions2.checkNotNull(manufacturer);
                return manufacturer;
            }
            case 17:
                return Boolean.FALSE;
            case 18: {
                // Each call creates a new single-thread executor whose threads come from a
                // ThreadFactory2.
                ExecutorService service = Executors.newSingleThreadExecutor(new ThreadFactory2(3));
                io.reactivex.x scheduler = io.reactivex.schedulers.e.a_4;
                return new io.reactivex.internal.schedulers.k(service);
            }
            case 19: {
                MoshiAdapterRegistry registry = new MoshiAdapterRegistry(5);
                registry.addAdapter(JsonAdapterFactory.EITHER);
                registry.addAdapter(JsonAdapterFactory.PAIR);
                registry.addAdapter(JsonAdapterFactory.ANY);
                registry.addAdapters(DateAdapter.a);
                registry.addAdapters(PlatformAdapter.a);
                registry.addAdapters(CRDTStateAdapter.a);
                registry.addAdapters(QueryStateAdapter.a);
                registry.addAdapters(QueryStatesAdapter.a);
                registry.addAdapters(new ExportedQueryLocalStateAdapter());
                registry.addAdapters(new StringWrapperAdapter());
                return new com.squareup.moshi.d(registry);
            }
            default: {
                // Taken for index 20 and for any other value not listed above.
                io.reactivex.x scheduler = io.reactivex.schedulers.e.c;
                Intrinsics.checkNotNullExpressionValue(scheduler, "io(...)");
                return scheduler;
            }
        }
    }

    /**
     * The owner argument is ignored and only the index is kept.
     */
    public SingletonProvider(Object owner, int caseIndex) {
        this.caseIndex = caseIndex;
    }
}
