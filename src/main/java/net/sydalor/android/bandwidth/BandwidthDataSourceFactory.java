package net.sydalor.android.bandwidth;

import android.content.Context;

import net.sydalor.android.datasource.DataSourceFactory;
import net.sydalor.android.datasource.DataSpec;
import net.sydalor.android.datasource.DefaultHttpDataSource;

/**
 * A {@link DataSourceFactory} that produces {@link DefaultHttpDataSource} instances.
 */
public final class BandwidthDataSourceFactory implements DataSourceFactory {

    /**
     * Passed to every created data source.
     */
    public final Context context;

    public BandwidthDataSourceFactory(Context appContext) {
        context = appContext;
    }

    @Override
    public DataSpec createDataSource() {
        return new DefaultHttpDataSource(context);
    }

}
