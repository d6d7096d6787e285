/*
 * Runs a task through an ApiExecutor and schedules another attempt on the Handler after each
 * failure and each result carrying an exception, at a fixed interval or a doubling delay. Only
 * results reach the caller's listener; failures just trigger the next attempt. Nothing runs until
 * run is called, and cancel stops both the current and any queued attempt.
 */
package si.garratia.inuit.android.serverapi;

import android.os.Handler;

public class RetryRunner<T> implements Runnable {
    private final ApiExecutor<T> apiExecutor;
    private final Task<T> task;
    private final TaskListener<T> resultListener;
    private final Mode mode;
    private int retryDelayMs;

    /**
     * Built without a Looper argument, so retries run on the thread that created the runner.
     */
    private Handler handler = new Handler();

    private RetryListener retryListener = new RetryListener();
    private TaskRunner<T> currentRunner;

    public RetryRunner(ApiExecutor<T> apiExecutor, Task<T> task, TaskListener<T> listener, int retryDelayMs, Mode mode) {
        this.apiExecutor = apiExecutor;
        this.task = task;
        this.resultListener = listener;
        this.retryDelayMs = retryDelayMs;
        this.mode = mode;
    }

    private void scheduleRetry() {
        // The delay doubles after posting: starting at 1000 ms, exponential retries wait 1000,
        // 2000, then 4000 ms.
        handler.postDelayed(this, retryDelayMs);
        if (mode == Mode.EXPONENTIAL_BACK_OF) {
            retryDelayMs *= 2;
        }
    }

    public void cancel() {
        if (currentRunner != null) {
            currentRunner.cancel(true);
        }

        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        currentRunner = apiExecutor.executeTask(task, retryListener);
    }

    public interface ApiExecutor<T> {
        TaskRunner<T> executeTask(Task<T> task, TaskListener<T> retryListener);
    }

    public enum Mode {
        EXPONENTIAL_BACK_OF,
        INTERVAL
    }

    private class RetryListener implements TaskListener<T> {

        @Override
        public void onFailed(Throwable throwable) {
            currentRunner = null;
            scheduleRetry();
        }

        @Override
        public void onSuccess(Result<T> result) {
            currentRunner = null;
            resultListener.onSuccess(result);
            // A result that carries an exception is still delivered, yet another attempt follows.
            if (result.getException() != null) {
                scheduleRetry();
            }
        }
    }
}
