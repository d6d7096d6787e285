/*
 * Hands media pipelines an HTTP data source: each createDataSource call builds a new
 * DefaultHttpDataSource from the context stored at construction, so every source from one factory
 * shares that context.
 */
package net.sydalor.android.bandwidth;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSource.Factory;
import androidx.media3.datasource.DataSpec;
import net.sydalor.android.datasource.DefaultHttpDataSource;

/**
 * A {@link Factory} that produces {@link DefaultHttpDataSource} instances.
 */
public final class BandwidthDataSourceFactory implements Factory {

    public final Context context;

    public BandwidthDataSourceFactory(Context appContext) {
        context = appContext;
    }

    @Override
    public DataSource createDataSource() {
        return new DefaultHttpDataSource(context);
    }

}
