/*
 * Keeps the locals of StoryRepository.fetchStories across suspensions: an id, a tag set, a
 * Firebase performance Trace, an app config, an article envelope, a path and a refresh flag.
 * Resuming re-enters fetchStories with this frame.
 */
package net.sydalor.android.stories;

import com.google.firebase.perf.metrics.Trace;

import java.util.Set;

import net.sydalor.android.graphql.AppConfig;
import net.sydalor.android.graphql.ArticleEnvelope;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageFetchContinuation extends ContinuationImpl {
    public String id;
    public Set tags;
    public Trace trace;
    public AppConfig config;
    public ArticleEnvelope envelope;
    public String path;
    public boolean refresh;
    public Object result;
    public int label;
    public final StoryRepository repository;

    public PageFetchContinuation(StoryRepository storyRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = storyRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed frame, and the low bits keep the step index.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchStories(null, false, null, this);
    }
}
