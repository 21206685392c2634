/*
 * Each post adds the event and its subscription to a queue and submits one executor task; each
 * task delivers one queued entry, so deliveries may run in parallel and in any order.
 */
package app.eventbus;

/**
 * Posts events in background.
 */
class AsyncPoster implements Runnable, Subscriber {

    private final EventQueue queue;
    private final EventBus eventBus;

    AsyncPoster(EventBus eventBus) {
        this.eventBus = eventBus;
        queue = new EventQueue();
    }

    @Override
    public void post(Event2 subscription, Object event) {
        PendingPost pendingPost = PendingPost.obtainPendingPost(subscription, event);
        queue.enqueue(pendingPost);
        eventBus.getExecutorService().execute(this);
    }

    @Override
    public void run() {
        PendingPost pendingPost = queue.poll();
        // Every execute follows one enqueue, so an empty queue means the entries and tasks no
        // longer match up.
        if(pendingPost == null) {
            throw new IllegalStateException("No pending post available");
        }
        eventBus.invokeSubscriber(pendingPost);
    }

}
