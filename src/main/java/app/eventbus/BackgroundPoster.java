/*
 * Delivers queued events one after another on a single executor task that starts when needed and
 * ends once a second passes with nothing queued.
 */
package app.eventbus;

import java.util.logging.Level;

final class BackgroundPoster implements Runnable, Subscriber {

    private final EventQueue queue;
    private final EventBus eventBus;

    /**
     * True while a drain task is scheduled or running; written under this object's lock so post
     * and run agree on it.
     */
    private volatile boolean running;

    BackgroundPoster(EventBus eventBus) {
        this.eventBus = eventBus;
        queue = new EventQueue();
    }

    @Override
    public void post(Event2 subscription, Object event) {
        PendingPost pendingPost = PendingPost.obtainPendingPost(subscription, event);
        synchronized (this) {
            queue.enqueue(pendingPost);
            // Only a post that finds no task active submits one, so deliveries stay sequential.
            if(!running) {
                running = true;
                eventBus.getExecutorService().execute(this);
            }
        }
    }

    @Override
    public void run() {
        boolean stopped = false;
        try {
            try {
                while(true) {
                    // Waits up to 1000 ms for an entry before trying to stop.
                    PendingPost pendingPost = queue.poll(1000);
                    if(pendingPost == null) {
                        synchronized (this) {
                            // Check again, this time in synchronized
                            pendingPost = queue.poll();
                            if(pendingPost == null) {
                                running = false;
                                stopped = true;
                                return;
                            }
                        }
                    }
                    eventBus.invokeSubscriber(pendingPost);
                }
            } catch (InterruptedException e) {
                eventBus.getLogger().log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", e);
            }
        } finally {
            // Reached after an interruption or an exception thrown by a subscriber; clearing
            // running lets the next post start a fresh task.
            if(!stopped) {
                synchronized (this) {
                    running = false;
                }
            }
        }
    }

}
