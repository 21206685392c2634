/*
 * Wraps a list of log events as one batch and supplies an encoder configuration built from
 * LogEventBatchEncoder.CONFIG.
 */
package app.transport;

import java.util.List;

public abstract class LogEventBatch {

  public abstract List<LogEvent> getLogEvents();

  /**
   * Chains j, k and i on a new j5.d_2, passing LogEventBatchEncoder.CONFIG and true, and returns
   * the result.
   */
  public static h5.a_2 createEncoderConfig() {
    return new j5.d_2()
            .j(LogEventBatchEncoder.CONFIG)
            .k(true)
            .i();
  }

  /**
   * The list is handed to EventBatchValue as given.
   */
  public static LogEventBatch create(List<LogEvent> logEvents) {
    return new EventBatchValue(logEvents);
  }

}
