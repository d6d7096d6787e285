package net.sydalor.android.config2;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class ConfigProviderImpl implements ConfigProvider {

    public final io.reactivex.subjects.BehaviorSubject configurationSubject;

    public final io.reactivex.subjects.BehaviorSubject configuration;

    public final MutableSharedFlow configurationFlowSource;

    public final MutableSharedFlow configurationFlow;

    public ConfigProviderImpl() {
        // Both fields refer to the same subject, so emitting on configurationSubject is what
        // configuration subscribers see.
        io.reactivex.subjects.BehaviorSubject subject = io.reactivex.subjects.BehaviorSubject.create();
        this.configurationSubject = subject;
        this.configuration = subject;
        // Replays the latest value and drops the oldest when full, so tryEmit never blocks or
        // fails on a slow collector.
        MutableSharedFlow flow = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
        this.configurationFlowSource = flow;
        this.configurationFlow = flow;
    }
}
