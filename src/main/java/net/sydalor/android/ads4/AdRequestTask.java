/*
 * Builds an ad request result in one of three ways, chosen by which constructor created the task.
 * Each constructor stores the same collaborators plus a differently typed "extras" object and
 * records a variant number. buildResult first writes the incoming signal, bundle and response into
 * the shared RequestState. It then attaches optional pieces according to settings flags, assembles
 * a fresh component graph around that state, and runs prepare followed by finish on the facade the
 * graph supplies.
 */
package net.sydalor.android.ads4;

import android.os.Bundle;

import net.sydalor.android.ads2.AdsSingletons;

public final class AdRequestTask extends RequestTaskBase {
    /**
     * Set to 0, 1 or 2 by the constructor that ran; buildResult treats any value other than 0 or 1
     * as the response-source path.
     */
    public final int variant;
    public final ComponentGraph config;
    /**
     * Holds a DispatchHolder for variant 0, a SignalHolder for variant 1 and a ResponseSource for
     * variant 2; buildResult casts it back to match the variant.
     */
    public final Object extras;
    public final RequestState state;
    public final RequestContext requestContext;
    public final RequestListener listener;
    public final RequestHelper helper;

    public AdRequestTask(ComponentGraph config, DispatchHolder extras, RequestState state, RequestContext requestContext, RequestListener listener, RequestHelper helper) {
        this.variant = 0;
        this.config = config;
        this.extras = extras;
        this.state = state;
        this.requestContext = requestContext;
        this.listener = listener;
        this.helper = helper;
    }

    public AdRequestTask(ComponentGraph config, RequestState state, SignalHolder extras, RequestContext requestContext, RequestListener listener, RequestHelper helper) {
        this.variant = 1;
        this.config = config;
        this.state = state;
        this.extras = extras;
        this.requestContext = requestContext;
        this.listener = listener;
        this.helper = helper;
    }

    public AdRequestTask(ComponentGraph config, RequestState state, RequestContext requestContext, ResponseSource extras, RequestListener listener, RequestHelper helper) {
        this.variant = 2;
        this.config = config;
        this.state = state;
        this.requestContext = requestContext;
        this.extras = extras;
        this.listener = listener;
        this.helper = helper;
    }

    @Override
    public final RequestResult buildResult(AdSignal signal, Bundle extrasBundle, AdItem adRequest, AdResponse adResponse) {
        // The constructor used decides which component builds the facade and what "extras" holds.
        switch (this.variant) {
            case 0: {
                // The same RequestState object is written on every call, so a field this call does
                // not set, such as helper when the flag is off, keeps whatever an earlier call
                // left there.
                var state = this.state;
                state.signal = signal;
                state.extras = extrasBundle;
                state.responseBinding = new ResponseBinding(adResponse, 5, adRequest, listener);
                AdFlag flag = AdFlags.ATTACH_REQUEST_HELPER;
                // The flag is looked up on each call, so a changed setting affects later builds of
                // the same task.
                if (((Boolean) AdsSingletons.INSTANCE.settingsStore.get(flag)).booleanValue()) {
                    state.helper = helper;
                }
                ComponentChecks.checkBuilderRequirement(RequestContext.class, requestContext);
                ComponentChecks.checkBuilderRequirement(DispatchHolder.class, (DispatchHolder) extras);
                // A new component graph is assembled on every call, wrapping the state filled in
                // above.
                var unitBuilder = new DispatchUnitComponent(
                        config.root,
                        new DispatchModule(null, 15),
                        (DispatchHolder) extras,
                        new AdModule(28),
                        requestContext,
                        new StateModule(state),
                        new EventModule(27),
                        null,
                        null
                );
                var facade = (AdFacade) unitBuilder.facadeProvider.get();
                // The output of prepare goes straight into finish on the same facade, so finish
                // always works on this call's prepared data.
                return facade.finish(facade.prepare());
            }
            case 1: {
                var state = this.state;
                state.signal = signal;
                state.extras = extrasBundle;
                state.responseBinding = new ResponseBinding(adResponse, 5, adRequest, listener);
                AdFlag flag = AdFlags.ATTACH_REQUEST_HELPER;
                if (((Boolean) AdsSingletons.INSTANCE.settingsStore.get(flag)).booleanValue()) {
                    state.helper = helper;
                }
                // This path checks the signal holder where variant 0 checks the dispatch holder.
                ComponentChecks.checkBuilderRequirement(RequestContext.class, requestContext);
                ComponentChecks.checkBuilderRequirement(SignalHolder.class, (SignalHolder) extras);
                var unitBuilder = new SignalUnitComponent(
                        config.root,
                        new AdModule(28),
                        requestContext,
                        new StateModule(state),
                        new EventModule(27),
                        (SignalHolder) extras,
                        null,
                        null
                );
                var facade = (AdFacade) unitBuilder.facadeProvider.get();
                return facade.finish(facade.prepare());
            }
            // Variant 2 takes this branch, as would any other value.
            default: {
                var state = this.state;
                state.signal = signal;
                state.extras = extrasBundle;
                state.responseBinding = new ResponseBinding(adResponse, 5, adRequest, listener);
                var singletons = AdsSingletons.INSTANCE;

                AdFlag flag = AdFlags.ATTACH_RESPONSE_SOURCE;
                if (((Boolean) singletons.settingsStore.get(flag)).booleanValue()) {
                    // This local shadows the listener field; it is the stored ResponseSource, not
                    // a RequestListener.
                    var listener = (ResponseSource) extras;
                    // A null source or a disabled flag leaves any response source already on the
                    // state in place.
                    if (listener != null) {
                        state.responseSource = listener;
                    }
                }

                flag = AdFlags.ATTACH_REQUEST_HELPER;
                if (((Boolean) singletons.settingsStore.get(flag)).booleanValue()) {
                    state.helper = helper;
                }

                // Only the request context is checked here, because this graph takes no holder
                // argument.
                ComponentChecks.checkBuilderRequirement(RequestContext.class, this.requestContext);
                var unitBuilder = new ResponseUnitComponent(
                        config.root,
                        new AdModule(28),
                        this.requestContext,
                        new StateModule(state),
                        new EventModule(27),
                        null,
                        null
                );
                // The facade comes from createFacade, not from a facadeProvider as in the other
                // two variants.
                var facade = unitBuilder.createFacade();
                return facade.finish(facade.prepare());
            }
        }
    }
}
