/*
 * Holds an override type and an override source as an abstract value, created through the builder
 * that builder() returns. Each override type is tied to a numeric code.
 */
package app.transport;

import android.util.SparseArray;

public abstract class EventOverrideInfo {

  public abstract static class EventOverrideInfoBuilder {

    public abstract EventOverrideInfoBuilder setOverrideType(EventOverrideInfo.OverrideType overrideType);

    public abstract EventOverrideInfoBuilder setOverrideSource(OverrideSource overrideSource);

    public abstract EventOverrideInfo build();

  }

  public enum OverrideType {
    NOT_SET(0),
    EVENT_OVERRIDE(5);

    /**
     * Maps numeric codes back to their constants. SparseArray keys by primitive int, so no boxed
     * Integer keys are needed.
     */
    private static final SparseArray<EventOverrideInfo.OverrideType> VALUE_MAP;

    static {
      VALUE_MAP = new SparseArray<>();
      VALUE_MAP.put(0, NOT_SET);
      VALUE_MAP.put(5, EVENT_OVERRIDE);
    }

    private final int value;

    OverrideType(int value) {
      this.value = value;
    }
  }

  public static EventOverrideInfo.EventOverrideInfoBuilder builder() {
    return new EventOverrideValue.EventOverrideValueBuilder();
  }

  public abstract EventOverrideInfo.OverrideType getOverrideType();

  public abstract OverrideSource getOverrideSource();

}
