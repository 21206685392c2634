/*
 * Declares a clock reading plus waiting on, and waking threads blocked on, a monitor.
 */
package app.timing;

public interface Timer {
  void timedWait(Object monitor, long timeout) throws InterruptedException;

  long now();

  void notifyWaiters(Object monitor);

  void await(Object monitor) throws InterruptedException;
}
