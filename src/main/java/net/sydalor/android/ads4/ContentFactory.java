/*
 * Builds one of two ad content objects from a shared component source, chosen by the mode fixed at
 * construction. Callers assign handler and callback (and optionally config and options) on the
 * public fields before calling build. Both builders check that handler and callback are set, then
 * pass every field into the chosen content type.
 */
package net.sydalor.android.ads4;

public final class ContentFactory {

    public AdCallback callback;
    public final ComponentSource source;
    public AdHandler handler;
    public AdOptions options;
    public Placeholder config;
    public final int mode;

    public ContentFactory(ComponentSource source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    /**
     * Mode 0 yields PrimaryContent. Any other value, negative ones included, yields
     * SecondaryContent.
     */
    public final Object build()
    {
        switch (mode)
        {
            case 0:
                return buildFirst();

            default:
                return buildSecond();
        }
    }

    public SecondaryContent buildSecond() {
        Preconditions2.checkSet(AdHandler.class, handler);
        Preconditions2.checkSet(AdCallback.class, callback);

        EventStore eventStore = new EventStore(28);

        return new SecondaryContent(source, eventStore, handler, callback, new ModuleProvider(27), config, options
        );
    }

    public PrimaryContent buildFirst() {
        Preconditions2.checkSet(AdHandler.class, handler);
        Preconditions2.checkSet(AdCallback.class, callback);

        EventStore eventStore = new EventStore(28);

        return new PrimaryContent(source, eventStore, handler, callback, new ModuleProvider(27), config, options
        );
    }
    }
