/*
 * A singleton Factory whose get builds a new, independent WeakValueMap on each call, so callers
 * never share map contents.
 */
package app.weakcache;

import di.Factory;

/**
 * Supplies a new WeakValueMap on each call.
 */
public final class WeakValueMapProvider implements Factory<WeakValueMap> {

    private static final WeakValueMapProvider instance = new WeakValueMapProvider();

    public static WeakValueMapProvider getInstance() {
        return instance;
    }

    @Override
    public WeakValueMap get() {
        return new WeakValueMap();
    }

}
