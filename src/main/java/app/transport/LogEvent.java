/*
 * Represents one logged event record: timestamps, client info, sequence number, metadata, log
 * source and payload list. It is an abstract value filled in through the builder that builder()
 * returns.
 */
package app.transport;

import java.util.List;

public abstract class LogEvent {

  public abstract long getEventTimeMillis();

  public abstract long getUptimeMillis();

  public abstract ClientInfo getClientInfo();

  /**
   * Boxed Integer, unlike the primitive long timestamps, so the value type can hold null.
   */
  public abstract Integer getSequenceNumber();

  public abstract EventSource getEventMetadata();

  public abstract String getLogSource();

  public abstract List<EventPayload> getEvents();

  public abstract static class LogEventBuilder {

    public abstract LogEvent.LogEventBuilder setEventTimeMillis(long eventTimeMillis);

    public abstract LogEvent.LogEventBuilder setUptimeMillis(long uptimeMillis);

    public abstract LogEvent.LogEventBuilder setClientInfo(ClientInfo clientInfo);

    /**
     * Package-private raw setter. Callers outside the package go through setSequenceNumber, which
     * takes a primitive int and so can never pass null.
     */
    abstract LogEvent.LogEventBuilder setSequenceNumberValue(Integer sequenceNumber);

    /**
     * Autoboxes the int and delegates, so 7 becomes Integer 7.
     */
    public LogEvent.LogEventBuilder setSequenceNumber(int sequenceNumber) {
      return setSequenceNumberValue(sequenceNumber);
    }

    public abstract LogEvent.LogEventBuilder setEventMetadata(EventSource eventMetadata);

    abstract LogEvent.LogEventBuilder setLogSourceValue(String logSource);

    /**
     * Public wrapper over the package-private setLogSourceValue, which keeps the raw setter out of
     * the public builder surface.
     */
    public LogEvent.LogEventBuilder setLogSource(String logSource) {
      return setLogSourceValue(logSource);
    }

    public abstract LogEvent.LogEventBuilder setEvents(List<EventPayload> events);

    public abstract LogEvent build();

  }

  public static LogEvent.LogEventBuilder builder() {
    return new LogEventValue.LogEventValueBuilder();
  }

}
