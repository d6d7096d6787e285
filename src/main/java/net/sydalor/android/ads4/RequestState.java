/*
 * Holds a request spec, config source, timing and priority in final fields set once by the
 * constructor. It returns the request, priority and timing through the AbstractRequestState
 * getters. The config is reachable only through its public field.
 */
package net.sydalor.android.ads4;

public final class RequestState extends AbstractRequestState {
    public final RequestSpec request;
    public final ConfigSource config;
    public final TimingInfo timing;
    public final Integer priority;

    public RequestState(RequestSpec request, ConfigSource config, TimingInfo timing, Integer priority) {
        this.request = request;
        this.config = config;
        this.timing = timing;
        this.priority = priority;
    }

    @Override
    public final BaseRequest getRequest() {
        return request;
    }

    @Override
    public final Integer getPriority() {
        return priority;
    }

    @Override
    public final TimingInfo getTiming() {
        return timing;
    }
}
