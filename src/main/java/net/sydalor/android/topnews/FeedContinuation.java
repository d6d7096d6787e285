package net.sydalor.android.topnews;

import com.torvalix.app.core.common.model.graphql.KitchenSinkData;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.Job;
import net.sydalor.android.ut0.e;

/**
 * Holds processTopNews's locals while it is suspended. invokeSuspend stores the result and
 * re-enters processTopNews with this frame.
 */
public final class FeedContinuation extends ContinuationImpl {
    public KitchenSinkData kitchenSinkData;
    public ArrayList items;
    public Job holder;
    public e itemList;
    public Object result;
    public int label;
    public final TopNewsViewModel viewModel;

    public FeedContinuation(TopNewsViewModel topNewsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = topNewsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label marks a resumption, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.processTopNews(null, null, null, this);
    }
}
