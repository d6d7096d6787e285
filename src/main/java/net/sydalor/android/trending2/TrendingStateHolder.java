/*
 * Holds a TrendingViewModel reference that is fixed at construction.
 */
package net.sydalor.android.trending2;

public final class TrendingStateHolder {

    public final TrendingViewModel viewModel;

    public TrendingStateHolder(TrendingViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
