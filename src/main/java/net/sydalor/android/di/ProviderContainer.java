/*
 * Acts as a plain mutable holder for dependency providers. It has no constructor logic and no
 * methods, so every field starts as null and stays null until code outside the class assigns it.
 * Most fields are typed only as javax.inject.Provider, so callers must cast what get returns,
 * while a few carry a concrete provider or factory type. Because the fields are public and not
 * final, nothing enforces an order of assignment or stops reassignment, and calling get on a field
 * that was never set throws NullPointerException.
 */
package net.sydalor.android.di;

import net.sydalor.android.audiencesync.AudienceMatchingServiceFactory;
import net.sydalor.android.audiencesync.HeadersProvider;
import net.sydalor.android.audiencesync.ProviderSwitch;
import net.sydalor.android.coroutine2.ModuleProvider;
import net.sydalor.android.coroutine2.TrackerFactory;
import net.sydalor.android.coroutines.ComponentFactory;
import net.sydalor.android.coroutines.ProviderFactory;
import net.sydalor.android.coroutines.ServiceFactory;
import net.sydalor.android.coroutines.ServiceProvider;
import net.sydalor.android.coroutines.SingletonProvider;
import net.sydalor.android.engine.CoreEngineProvider;
import net.sydalor.android.tracking.DependencyProvider;
import net.sydalor.android.tracking.SegmentComponentFactory;
import javax.inject.Provider;

public final class ProviderContainer {
    public Provider providerA;
    public Provider providerA0;
    public Provider providerB;
    public Provider providerB0;
    public Provider providerC;
    public Provider providerC0;
    public Provider providerD;
    public Provider providerD0;
    public Provider providerE;
    /**
     * Most fields share the Provider type, so a field assigned to the wrong slot would not be
     * caught at compile time; keep each assignment paired with its intended slot.
     */
    public ModuleProvider moduleProviderE0;
    public Provider providerF;
    public Provider providerF0;
    public Provider providerG;
    public Provider providerG0;
    public Provider providerH;
    public Provider providerH0;
    public Provider providerI;
    /**
     * Typed as ComponentFactory rather than Provider, so only that type fits here;
     * componentFactoryV0 shares the type, so the slot alone tells the two apart.
     */
    public ComponentFactory componentFactoryI0;
    public Provider providerJ;
    public Provider providerJ0;
    public Provider providerK;
    public Provider providerK0;
    public Provider providerL;
    public CoreEngineProvider coreEngineProviderL0;
    /**
     * DependencyProvider fills three slots: this one, dependencyProviderK and dependencyProviderW.
     * The same is true of ModuleProvider in moduleProviderE0, moduleProviderQ and
     * moduleProviderLowE0.
     */
    public DependencyProvider dependencyProviderM;
    public Provider providerM0;
    public Provider providerN;
    public Provider providerN0;
    public Provider providerO;
    public Provider providerO0;
    public Provider providerP;
    public Provider providerP0;
    public ModuleProvider moduleProviderQ;
    public Provider providerQ0;
    public Provider providerR;
    public Provider providerR0;
    /**
     * This and contextProviderI0 both hold a ContextProvider, whose result depends on the id it
     * was built with, so the two may return quite different values.
     */
    public ContextProvider contextProviderS;
    public ProviderFactory providerFactoryS0;
    public Provider providerT;
    public ProviderFactory providerFactoryT0;
    public Provider providerU;
    public Provider providerU0;
    public Provider providerV;
    public ComponentFactory componentFactoryV0;
    public Provider providerW;
    public SegmentComponentFactory segmentComponentFactoryW0;
    public Provider providerX;
    /**
     * ServiceFactory fills three slots: this one, serviceFactoryB0 and serviceFactoryW0. Their
     * type does not distinguish them, so the slot a value goes into carries its role.
     */
    public ServiceFactory serviceFactoryX0;
    public Provider providerY;
    public Provider providerY0;
    public Provider providerZ;
    public Provider providerZ0;
    public Provider providerLowA;
    public Provider providerLowA0;
    public Provider providerLowA1;
    public Provider providerLowB;
    public ServiceFactory serviceFactoryB0;
    public Provider providerLowB1;
    public SingletonProvider singletonProviderC;
    /**
     * This is the type CdnRetrofitBuilderProvider accepts as its headers-interceptor supplier,
     * whose results it casts to HeadersInterceptor.
     */
    public HeadersProvider audienceHolderC0;
    public TrackerFactory trackerFactoryC1;
    public Provider providerLowD;
    public Provider providerLowD0;
    public Provider providerLowD1;
    public Provider providerLowE;
    public ModuleProvider moduleProviderLowE0;
    public Provider providerLowE1;
    public Provider providerLowF;
    public ProviderSwitch providerSwitchF0;
    public Provider providerLowG;
    public AudienceMatchingServiceFactory audienceMatchingServiceFactoryG0;
    public Provider providerLowH;
    public Provider providerLowH0;
    public Provider providerLowI;
    public ContextProvider contextProviderI0;
    public Provider providerLowJ;
    public Provider providerLowJ0;
    public DependencyProvider dependencyProviderK;
    public Provider providerLowK0;
    public Provider providerLowL;
    public Provider providerLowL0;
    public Provider providerLowM;
    public Provider providerLowM0;
    public Provider providerLowN;
    public Provider providerLowN0;
    public Provider providerLowO;
    public Provider providerLowO0;
    public Provider providerLowP;
    public Provider providerLowP0;
    public Provider providerLowQ;
    public Provider providerLowQ0;
    public Provider providerLowR;
    public Provider providerLowR0;
    public Provider providerLowS;
    public ServiceProvider serviceProviderS0;
    public Provider providerLowT;
    public Provider providerLowT0;
    public Provider providerLowU;
    public Provider providerLowU0;
    public Provider providerLowV;
    public Provider providerLowV0;
    public DependencyProvider dependencyProviderW;
    public ServiceFactory serviceFactoryW0;
    public Provider providerLowX;
    public Provider providerLowX0;
    public Provider providerLowY;
    public Provider providerLowY0;
    public Provider providerLowZ;
    public Provider providerLowZ0;
}
