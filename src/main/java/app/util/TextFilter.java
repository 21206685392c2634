/*
 * Debounces text filtering onto a background HandlerThread: filter queues a request after the
 * configured delay and drops any request still waiting. The subclass computes results off the
 * calling thread, and they come back through publishResults on the handler created in the
 * constructor. The worker thread starts lazily and quits about three seconds after the last filter
 * once nothing is queued, with lock guarding its creation, sends and shutdown.
 */
package app.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.Log;

public abstract class TextFilter<T> {

	private final Object lock = new Object();
	private Handler workHandler;	
	private Handler publishHandler;
	private int delay;

	public TextFilter(int filterDelay) {
		this.delay = filterDelay;
		// Handler() binds to the constructing thread's Looper, so the filter must be created on a
		// thread that has one, and publishResults runs on that thread.
		this.publishHandler = new PublishHandler();
	}

	private void ensureWorkHandler(){
		if(workHandler == null){
			HandlerThread workerThread = new HandlerThread("Filter", Process.THREAD_PRIORITY_BACKGROUND);
			workerThread.start();
			workHandler = new FilterHandler(workerThread.getLooper());
		}
	}
	
	public final void filter(CharSequence constraint) {
		filter(constraint, null);
	}

	public final void filter(CharSequence constraint, FilterListener listener) {
		synchronized (lock) {
			ensureWorkHandler();
			Message message = workHandler.obtainMessage(-791613427);

			final FilterRequest request = new FilterRequest();
			request.text = constraint != null ? constraint.toString() : null;

			message.obj = request;
			// Removing the pending filter and shutdown messages lets only the latest request run
			// and stops the thread from quitting before it does.
			workHandler.removeMessages(message.what);
			workHandler.removeMessages(-559038737);
			workHandler.sendMessageDelayed(message, delay);
		}
	}
	
	public void publish(Object message){
		synchronized (lock) {
			ensureWorkHandler();
			// A newer publish replaces one not yet handled.
			workHandler.removeMessages(286331153);
			Message msg = workHandler.obtainMessage(286331153, message);
			workHandler.sendMessage(msg);
		}
	}
	
	protected void onPublish(Object message){
		
	}
	
	protected abstract FilterResults performFiltering2(CharSequence text);
	protected abstract void publishResults(CharSequence text, FilterResults<T> results);

	public interface FilterListener {
	}


    private class PublishHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            FilterRequest req = (FilterRequest) msg.obj;
            publishResults(req.text, req.results);
        }
    }

	private class FilterHandler extends Handler {
		public FilterHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {			
			int action = msg.what;
			switch(action){
			case -791613427:
				FilterRequest req = (FilterRequest) msg.obj;
				try {
					req.results = performFiltering2(req.text);
				} catch (Exception e) {
					// A failure still publishes, with an empty FilterResults whose value is null.
					req.results = new FilterResults<T>();
					Log.w("Filter", "An exception occurred during performFiltering()!", e);
				} finally {
					Message message = publishHandler.obtainMessage(action); 
					message.obj = req;
					message.sendToTarget();
				}
				synchronized (lock) {
					if (workHandler != null) {
						Message finishMessage = workHandler.obtainMessage(-559038737);
						workHandler.sendMessageDelayed(finishMessage, 3000);
					}
				}				
				break;
			case -559038737:
				synchronized (lock) {
					// Quits only when no filter or publish work is pending; clearing workHandler
					// makes the next call build a new thread.
					if (workHandler != null && !workHandler.hasMessages(-791613427) && !workHandler.hasMessages(286331153)) {
						workHandler.getLooper().quit();
						workHandler = null;
					}
				}
				break;
			case 286331153:
				onPublish(msg.obj);
				break;
			}
		}
	}
	
	private static class FilterRequest {
		CharSequence text;
		FilterResults results;
	}

	public static class FilterResults<T> {	
		public T value;
		public FilterResults() {
		}
		public FilterResults(T value){
			this.value = value;
		}
	}
}
