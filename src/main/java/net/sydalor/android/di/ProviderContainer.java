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
import net.sydalor.android.inject.Provider2;

/**
 * Mutable holder for provider fields that make up a dependency graph. Every field starts null and
 * must be assigned before it is read.
 */
public final class ProviderContainer {
    public Provider2 providerA;
    public Provider2 providerA0;
    public Provider2 providerB;
    public Provider2 providerB0;
    public Provider2 providerC;
    public Provider2 providerC0;
    public Provider2 providerD;
    public Provider2 providerD0;
    public Provider2 providerE;
    /**
     * Most fields share the Provider2 type, so a field assigned to the wrong slot would not be
     * caught at compile time; keep each assignment paired with its intended slot.
     */
    public ModuleProvider moduleProviderE0;
    public Provider2 providerF;
    public Provider2 providerF0;
    public Provider2 providerG;
    public Provider2 providerG0;
    public Provider2 providerH;
    public Provider2 providerH0;
    public Provider2 providerI;
    public ComponentFactory componentFactoryI0;
    public Provider2 providerJ;
    public Provider2 providerJ0;
    public Provider2 providerK;
    public Provider2 providerK0;
    public Provider2 providerL;
    public CoreEngineProvider coreEngineProviderL0;
    public DependencyProvider dependencyProviderM;
    public Provider2 providerM0;
    public Provider2 providerN;
    public Provider2 providerN0;
    public Provider2 providerO;
    public Provider2 providerO0;
    public Provider2 providerP;
    public Provider2 providerP0;
    public ModuleProvider moduleProviderQ;
    public Provider2 providerQ0;
    public Provider2 providerR;
    public Provider2 providerR0;
    public ContextProvider contextProviderS;
    public ProviderFactory providerFactoryS0;
    public Provider2 providerT;
    public ProviderFactory providerFactoryT0;
    public Provider2 providerU;
    public Provider2 providerU0;
    public Provider2 providerV;
    public ComponentFactory componentFactoryV0;
    public Provider2 providerW;
    public SegmentComponentFactory segmentComponentFactoryW0;
    public Provider2 providerX;
    public ServiceFactory serviceFactoryX0;
    public Provider2 providerY;
    public Provider2 providerY0;
    public Provider2 providerZ;
    public Provider2 providerZ0;
    public Provider2 providerLowA;
    public Provider2 providerLowA0;
    public Provider2 providerLowA1;
    public Provider2 providerLowB;
    public ServiceFactory serviceFactoryB0;
    public Provider2 providerLowB1;
    /**
     * Fields typed as concrete providers, such as SingletonProvider and HeadersProvider, can be
     * referenced directly by other providers without a cast.
     */
    public SingletonProvider singletonProviderC;
    public HeadersProvider audienceHolderC0;
    public TrackerFactory trackerFactoryC1;
    public Provider2 providerLowD;
    public Provider2 providerLowD0;
    public Provider2 providerLowD1;
    public Provider2 providerLowE;
    public ModuleProvider moduleProviderLowE0;
    public Provider2 providerLowE1;
    public Provider2 providerLowF;
    public ProviderSwitch providerSwitchF0;
    public Provider2 providerLowG;
    public AudienceMatchingServiceFactory audienceMatchingServiceFactoryG0;
    public Provider2 providerLowH;
    public Provider2 providerLowH0;
    public Provider2 providerLowI;
    public ContextProvider contextProviderI0;
    public Provider2 providerLowJ;
    public Provider2 providerLowJ0;
    public DependencyProvider dependencyProviderK;
    public Provider2 providerLowK0;
    public Provider2 providerLowL;
    public Provider2 providerLowL0;
    public Provider2 providerLowM;
    public Provider2 providerLowM0;
    public Provider2 providerLowN;
    public Provider2 providerLowN0;
    public Provider2 providerLowO;
    public Provider2 providerLowO0;
    public Provider2 providerLowP;
    public Provider2 providerLowP0;
    public Provider2 providerLowQ;
    public Provider2 providerLowQ0;
    public Provider2 providerLowR;
    public Provider2 providerLowR0;
    public Provider2 providerLowS;
    public ServiceProvider serviceProviderS0;
    public Provider2 providerLowT;
    public Provider2 providerLowT0;
    public Provider2 providerLowU;
    public Provider2 providerLowU0;
    public Provider2 providerLowV;
    public Provider2 providerLowV0;
    public DependencyProvider dependencyProviderW;
    public ServiceFactory serviceFactoryW0;
    public Provider2 providerLowX;
    public Provider2 providerLowX0;
    public Provider2 providerLowY;
    public Provider2 providerLowY0;
    public Provider2 providerLowZ;
    public Provider2 providerLowZ0;
}
