/*
 * Runs posted tasks one at a time on a single worker thread that is created on demand and shut
 * down once no posted task is pending. post counts each task under the class lock and creates the
 * executor if needed. Each wrapped task decrements that count when it ends, and the thread factory
 * records the worker thread so runOrPost can run tasks inline when already on it.
 */
package events;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.logging.Level;
import java.util.logging.Logger;

public class EventThread extends Thread {

    private static final Logger logger = Logger.getLogger(EventThread.class.getName());

    private static ExecutorService executor;

    private static EventThread eventThread;

    private static final ThreadFactory threadFactory = new ThreadFactory() {
        @Override public Thread newThread(Runnable runnable) {
            // isEventThread compares against this field, which is cleared at shutdown.
            eventThread = new EventThread(runnable);
            eventThread.setName("EventThread");
            eventThread.setDaemon(Thread.currentThread().isDaemon());
            return eventThread;
        }
    };

    private static int taskCount;

    public static void runOrPost(Runnable task) {
        // An inline run bypasses the queue and the task count.
        if (isEventThread()) {
            task.run();
        }
        else {
            post(task);
        }
    }

    public static boolean isEventThread() {
        return Thread.currentThread() == eventThread;
    }

    public static void post(final Runnable task) {
        Executor executor;
        synchronized (EventThread.class) {
            // The count rises before submission, so a finishing task cannot reach zero and shut
            // down the executor captured below.
            taskCount++;
            if (EventThread.executor == null) {
                EventThread.executor = Executors.newSingleThreadExecutor(threadFactory);
            }
            executor = EventThread.executor;
        }
        executor.execute(new Runnable() {
            @Override public void run() {
                try {
                    task.run();
                }
                catch (Throwable e) {
                    logger.log(Level.SEVERE, "Task threw exception", e);
                    // The task is logged, then rethrown.
                    throw e;
                }
                finally {
                    // Shut the executor down once the last pending task has finished
                    synchronized (EventThread.class) {
                        taskCount--;
                        // Two posts give a count of 2; the count drops to 1 and then 0, and the
                        // next post creates a fresh executor.
                        if (taskCount == 0) {
                            EventThread.executor.shutdown();
                            EventThread.executor = null;
                            EventThread.eventThread = null;
                        }
                    }
                }
            }
        });
    }

    private EventThread(Runnable runnable) {
        super(runnable);
    }

}
