/*
 * Runs several independent requests as one and folds their outputs into two shared accumulators,
 * one for final results and one for stale data. Each Request gets a RequestListener2 that merges
 * its callbacks and reports back here, where the pending and stale lists track which requests are
 * outstanding. Add requests, then call execute; onFinished fires when the pending list empties,
 * and onStaleData fires when every request has supplied stale data while some are still pending.
 */
package si.garratia.inuit.android.serverapi;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class MultiRequest<TMergedResult, TStaleMergedResult> implements TaskRunner<TMergedResult> {
    private final TMergedResult mergedResult;
    private final TStaleMergedResult staleMergedResult;
    private final Listener<TMergedResult, TStaleMergedResult> listener;

    /**
     * Every added request; execute copies it into both tracking lists, which callbacks then
     * shrink.
     */
    private final List<Request<?, TMergedResult, TStaleMergedResult>> requests = new ArrayList<>();
    private final List<Request<?, TMergedResult, TStaleMergedResult>> pendingRequests = new ArrayList<>();
    private final List<Request<?, TMergedResult, TStaleMergedResult>> staleRequests = new ArrayList<>();

    public MultiRequest(TMergedResult mergedResult,
                        TStaleMergedResult staleMergedResult,
                        Listener<TMergedResult, TStaleMergedResult> listener) {
        this.mergedResult = mergedResult;
        this.staleMergedResult = staleMergedResult;
        this.listener = listener;
    }

    /**
     * Fires only on the removal that empties the list, and only while results are outstanding.
     * With A and B: A sends stale data, leaving stale {B}; B succeeds, leaving pending {A} and
     * stale {}, so onStaleData fires; when A later succeeds, remove returns false and nothing
     * fires.
     */
    private void onRequestStale(Request<?, TMergedResult, TStaleMergedResult> request) {
        boolean removed = staleRequests.remove(request);
        if (removed && staleRequests.isEmpty() && !pendingRequests.isEmpty()) {
            listener.onStaleData(staleMergedResult);

        }
    }

    /**
     * Success and failure both count as finished here.
     */
    private void onRequestFinished(Request<?, TMergedResult, TStaleMergedResult> request) {
        pendingRequests.remove(request);
        if (pendingRequests.isEmpty()) {
            listener.onFinished(mergedResult);
        }
    }

    public <TRequestResult> void addRequest(Request<TRequestResult, TMergedResult, TStaleMergedResult> request) {
        requests.add(request);
    }

    /**
     * Cancels only requests still pending, then empties both tracking lists.
     */
    @Override
    public void cancel(boolean mayInterruptIfRunning) {
        for (Request<?, TMergedResult, TStaleMergedResult> request : pendingRequests) {
            request.cancel(mayInterruptIfRunning);
        }
        pendingRequests.clear();
        staleRequests.clear();
    }

    public void execute() {
        pendingRequests.addAll(requests);
        // Both lists are filled before any request starts, so callbacks arriving during start find
        // them complete.
        staleRequests.addAll(requests);

        // Walking backwards keeps the indices still to visit valid if a request finishes during
        // start and removes itself.
        for (int i = pendingRequests.size() - 1; i >= 0; i--) {
            Request<?, TMergedResult, TStaleMergedResult> r = pendingRequests.get(i);
            //noinspection unchecked,rawtypes
            RequestListener2 taskListener = (RequestListener2) r.createListener(this, r, mergedResult, staleMergedResult);
            r.start(taskListener, taskListener);
        }
    }

    /**
     * Subclasses supply the real task and how its output is folded into the shared accumulators.
     */
    public abstract static class Request<TRequestResult, TMergedResult, TStaleMergedResult> {
        private TaskRunner<TRequestResult> taskRunner;

        private RequestListener2<?, TMergedResult, TStaleMergedResult> createListener(
                MultiRequest<TMergedResult, TStaleMergedResult> multiRequest,
                Request<?, TMergedResult, TStaleMergedResult> r,
                TMergedResult mergedResult,
                TStaleMergedResult staleMergedResult) {
            return new RequestListener2<>(multiRequest, r, mergedResult, staleMergedResult);
        }

        /**
         * Keeps the runner from makeRequest so cancel can reach it; before start it is null and
         * cancel does nothing.
         */
        private void start(TaskListener<?> taskListener,
                           TaskStaleDataListener<?> taskStaleDataListener) {
            //noinspection unchecked
            taskRunner = makeRequest((TaskListener<TRequestResult>) taskListener,
                    (TaskStaleDataListener<TRequestResult>) taskStaleDataListener);
        }

        private void cancel(boolean mayInterruptIfRunning) {
            if (taskRunner != null) {
                taskRunner.cancel(mayInterruptIfRunning);
            }
        }

        protected abstract TaskRunner<TRequestResult> makeRequest(TaskListener<TRequestResult> taskListener, TaskStaleDataListener<TRequestResult> staleData);

        protected abstract void merge(TRequestResult result, @Nullable Throwable throwable, TMergedResult mergedResult);
        protected abstract void mergeStale(TRequestResult result, TStaleMergedResult mergedResult);
        protected abstract void mergeError(Throwable throwable, TMergedResult mergedResult);
    }

    /**
     * One instance serves both listener roles, so execute passes the same object twice to start.
     */
    private static class RequestListener2<TRequestResult, TMergedResult, TStaleMergedResult> implements TaskListener<TRequestResult>,
            TaskStaleDataListener<TRequestResult> {
        private final MultiRequest<TMergedResult, TStaleMergedResult> multiRequest;
        private final Request<TRequestResult, TMergedResult, TStaleMergedResult> request;
        private final TStaleMergedResult staleMergedResult;
        private final TMergedResult mergedResult;

        public RequestListener2(MultiRequest<TMergedResult, TStaleMergedResult> multiRequest,
                                Request<TRequestResult, TMergedResult, TStaleMergedResult> request,
                                TMergedResult mergedResult,
                                TStaleMergedResult staleMergedResult) {
            this.multiRequest = multiRequest;
            this.request = request;
            this.mergedResult = mergedResult;
            this.staleMergedResult = staleMergedResult;

        }

        @Override
        public void onFailed(Throwable throwable) {
            // A request that fails before sending stale data stays in the stale list, so that list
            // then never empties.
            request.mergeError(throwable, mergedResult);
            multiRequest.onRequestFinished(request);
        }

        @Override
        public void onStaleData(TRequestResult result) {
            request.mergeStale(result, staleMergedResult);
            multiRequest.onRequestStale(request);
        }

        @Override
        public void onSuccess(Result<TRequestResult> result) {
            TRequestResult data = result.getData();
            // Final data is merged into the stale accumulator too; finish is reported first, so
            // for the last pending request onRequestStale sees no pending work and stays silent.
            request.mergeStale(data, staleMergedResult);
            request.merge(data, result.getException(), mergedResult);
            multiRequest.onRequestFinished(request);
            multiRequest.onRequestStale(request);
        }
    }

    public interface Listener<TMergedResult, TStaleMergedResult> {
        void onFinished(TMergedResult result);
        void onStaleData(TStaleMergedResult result);
    }


}
