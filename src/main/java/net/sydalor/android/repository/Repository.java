package net.sydalor.android.repository;

import android.content.Context;

import net.sydalor.android.inject.Mapper;
import net.sydalor.android.scheduling.Scheduler;

/**
 * The repository the application component builds from the application context, its mapper and
 * its scheduler module.
 */
public final class Repository {
    public final Context context;
    public final Mapper mapper;
    public final Scheduler scheduler;

    public Repository(Context context, Mapper mapper, Scheduler scheduler) {
        this.context = context;
        this.mapper = mapper;
        this.scheduler = scheduler;
    }
}
