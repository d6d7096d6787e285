package co.touchlab.android.superbus;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/*
 * Small replacement for Touchlab's Superbus service (co.touchlab.android.superbus; not served):
 * commands sent in the "SERVICE_COMMAND" extra are queued (one the same as a queued one is
 * dropped) and run one at a time on a worker thread. A command that fails for now is tried again
 * later, up to three times; one that fails for good is dropped. The subclass keeps the queue in
 * its storage; the service stops when the queue is empty.
 */
public abstract class SuperbusService extends Service {

    private static final String TAG = "superbus";
    private static final String COMMAND_EXTRA = "SERVICE_COMMAND";
    private static final int MAX_TRIES = 3;
    private static final long RETRY_DELAY_MS = 5000;

    private final LinkedList<Command> queue = new LinkedList<Command>();
    private Thread worker;

    public abstract void addCommandToStorage(Command cmd) throws StorageException;

    public abstract void loadCommandsOnStartup(List<Command> queue) throws StorageException;

    public abstract void removeCommandFromStorage(Command cmd, boolean successful) throws StorageException;

    @Override
    public void onCreate() {
        super.onCreate();
        List<Command> stored = new ArrayList<Command>();
        try {
            loadCommandsOnStartup(stored);
        } catch (StorageException e) {
            Log.w(TAG, "Stored commands not loaded", e);
        }
        synchronized (queue) {
            queue.addAll(stored);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Command command = intent == null ? null : (Command) intent.getSerializableExtra(COMMAND_EXTRA);
        if (command != null) {
            synchronized (queue) {
                boolean queued = false;
                for (Command c : queue) {
                    if (c.same(command)) {
                        queued = true;
                        break;
                    }
                }
                if (!queued) {
                    try {
                        addCommandToStorage(command);
                    } catch (StorageException e) {
                        Log.w(TAG, "Command not stored: " + command.logSummary(), e);
                    }
                    queue.add(command);
                }
            }
        }
        startWorker();
        return START_NOT_STICKY;
    }

    private synchronized void startWorker() {
        if (worker != null && worker.isAlive()) {
            return;
        }
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                processQueue();
            }
        }, "superbus");
        worker.start();
    }

    private void processQueue() {
        while (true) {
            Command command;
            synchronized (queue) {
                command = queue.poll();
            }
            if (command == null) {
                break;
            }
            boolean successful = false;
            for (int attempt = 1; attempt <= MAX_TRIES && !successful; attempt++) {
                try {
                    command.callCommand(this);
                    successful = true;
                } catch (TransientException e) {
                    Log.w(TAG, "Command failed for now: " + command.logSummary(), e);
                    try {
                        Thread.sleep(RETRY_DELAY_MS);
                    } catch (InterruptedException ie) {
                        Thread.currentThread().interrupt();
                        break;
                    }
                } catch (PermanentException e) {
                    Log.w(TAG, "Command failed: " + command.logSummary(), e);
                    break;
                } catch (RuntimeException e) {
                    Log.w(TAG, "Command failed: " + command.logSummary(), e);
                    break;
                }
            }
            try {
                removeCommandFromStorage(command, successful);
            } catch (StorageException e) {
                Log.w(TAG, "Command not removed from storage: " + command.logSummary(), e);
            }
        }
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
