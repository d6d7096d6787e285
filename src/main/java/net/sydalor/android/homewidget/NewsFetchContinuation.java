/*
 * Keeps the locals of HomeWidgetNewsFetchWorker.doWork across suspensions: a page store, the
 * widget, a story list, two linked maps, separate iterators over topics and stories, the current
 * topic id and item, and two ints. Each resume re-enters doWork with this frame.
 */
package net.sydalor.android.homewidget;

import com.torvalix.app.ui.widgets.HomeWidgetNewsFetchWorker;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import net.sydalor.android.pageloader.PageStore;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NewsFetchContinuation extends ContinuationImpl {
    public PageStore pageStore;
    public TopNewsWidget widget;
    public List stories;
    public LinkedHashMap storiesById;
    public Iterator topicIterator;
    public Iterator storyIterator;
    public String topicId;
    public LinkedHashMap topicStories;
    public Object item;
    public int index;
    public int count;
    public Object result;
    public int label;
    public final HomeWidgetNewsFetchWorker worker;

    public NewsFetchContinuation(HomeWidgetNewsFetchWorker homeWidgetNewsFetchWorker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = homeWidgetNewsFetchWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // doWork takes only the continuation, so all progress after a resume must come from these
        // fields.
        return this.worker.doWork(this);
    }
}
