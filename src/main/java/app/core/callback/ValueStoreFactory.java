/*
 * A single shared factory is created lazily through the holder class, while each get() or create()
 * returns a new, empty ValueStore.
 */
package app.core.callback;

import di.Factory;

public final class ValueStoreFactory implements Factory<ValueStore> {
  public ValueStoreFactory() {
  }

  public static ValueStoreFactory instance() {
    return InstanceHolder.getInstance();
  }

  // Injection and getter
  public static ValueStore create() {
    return new ValueStore();
  }

  @Override
  public ValueStore get() {
    return create();
  }

  private static final class InstanceHolder {
    /**
     * Created by JVM class initialization when InstanceHolder is first used.
     */
    private static final ValueStoreFactory INSTANCE = new ValueStoreFactory();

    private static ValueStoreFactory getInstance() {
      return INSTANCE;
    }
  }
}
