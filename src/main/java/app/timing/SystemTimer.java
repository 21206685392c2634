package app.timing;

import logging.Logger;

import java.util.concurrent.TimeUnit;

public class SystemTimer implements Timer {

  final long startEpochNanos;
  final long startNanos;

  public SystemTimer() {
    Logger.log("creating system timer");
    // Wall-clock time is read once. For example, created at 1000 ms, startEpochNanos is
    // 1,000,000,000, and 5 ms later now() gives 1,005,000,000.
    startEpochNanos = TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis());
    startNanos = System.nanoTime();
  }

  /**
   * Waits on the monitor until the given deadline is reached.
   *
   * @param monitor the object to wait on.
   * @param timeInNanos the deadline, in nanoseconds on this timer's clock.
   * @throws InterruptedException - if any thread has interrupted the current thread.
   */
  @Override
  public void timedWait(Object monitor, long timeInNanos) throws InterruptedException {
    // Holds now() in nanoseconds, on the same clock as the deadline.
    long millis = now();
    if (millis > timeInNanos) {
      // A passed deadline still waits 1 ms, briefly releasing the monitor. The caller must hold
      // the monitor's lock.
      monitor.wait(1);
    } else {
      TimeUnit.NANOSECONDS.timedWait(monitor, timeInNanos - millis);
    }
  }

  /**
   * Current wall-clock time in nanoseconds, advanced by the monotonic clock.
   * @return time based on the millisecond clock at creation
   */
  @Override
  public long now() {
    return System.nanoTime() - startNanos + startEpochNanos;
  }

  @Override
  public void notifyWaiters(Object monitor) {
    // Caller must hold the monitor's lock, as with wait().
    monitor.notifyAll();
  }

  @Override
  public void await(Object monitor) throws InterruptedException {
    monitor.wait();
  }

}
