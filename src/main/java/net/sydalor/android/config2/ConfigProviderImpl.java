package net.sydalor.android.config2;

import kotlinx.coroutines.channels.BufferOverflow;

import net.sydalor.android.flow.CollectionRunner;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class ConfigProviderImpl implements ConfigProvider {

    public final io.reactivex.subjects.BehaviorSubject configurationSubject;

    public final io.reactivex.subjects.BehaviorSubject configuration;

    public final MutableSharedFlow configurationFlowSource;

    public final MutableSharedFlow configurationFlow;

    public ConfigProviderImpl() {
        // Both fields refer to the same subject, so emitting on configurationSubject is what
        // configuration subscribers see.
        io.reactivex.subjects.BehaviorSubject subject = new io.reactivex.subjects.BehaviorSubject();
        this.configurationSubject = subject;
        this.configuration = subject;
        // Replays up to two values and drops the oldest when full, so tryEmit never blocks or
        // fails on a slow collector.
        MutableSharedFlow flow = CollectionRunner.create(BufferOverflow.DROP_OLDEST, 2);
        this.configurationFlowSource = flow;
        this.configurationFlow = flow;
    }
}
