/*
 * Base for heart-rate sensors that register under one id in an HrStore. activate asks the store to
 * acquire an id with a listener and String tags. On success it stores the id and listener, enables
 * the sensor and calls removeUsers with the sensor's type. reset and release undo this with remove
 * and addUsers. release also drops the store, so afterwards isActive stays false and activate does
 * nothing. clear only resets the local flag and id and leaves the store as it is.
 */
package hr.velraria;

import app.util.EmptyUtils;
import app.util.EqualityUtils;

public abstract class AbstractHrSensor implements HrSensor, ManagedHrSensor {
    protected String activeId;
    protected boolean enabled;
    protected LivestreamListener listener;
    protected String name;
    protected HrStore store;

    /**
     * Every extra argument must be a String, because each one is cast; with no arguments the tags
     * are null. If tryAcquire fails, the sensor is left disabled. With a null store the call does
     * nothing.
     */
    @Override // hr.velraria.ManagedHrSensor
    public void activate(String str, LivestreamListener livestreamListener, Object... args) {
        String[] tags;
        HrStore hrStore = this.store;
        if (hrStore != null) {
            String str2 = this.activeId;
            // Re-activating, with the same id or another, first drops the old registration, so the
            // store never holds two.
            if (!EmptyUtils.isEmptyString(str2)) {
                unregisterStore();
            }
            if (!EmptyUtils.isEmptyObjects(args)) {
                tags = new String[args.length];
                for (int i = 0; i < args.length; i++) {
                    tags[i] = (String) args[i];
                }
            } else {
                tags = null;
            }
            if (hrStore.tryAcquire(str, livestreamListener, tags)) {
                this.store.removeUsers(getType());
                this.listener = livestreamListener;
                this.activeId = str;
                this.enabled = true;
                return;
            }
            this.enabled = false;
        }
    }

    public void clear() {
        this.enabled = false;
        this.activeId = null;
    }

    /**
     * Gives back what a successful activate took: it removes the id and returns the type through
     * addUsers. It needs a non-null store, and both callers check for that and for an id first.
     */
    protected void unregisterStore() {
        this.store.remove(this.activeId);
        this.store.addUsers(getType());
    }

    /**
     * Acts only when both a store and an id are set. Because it nulls store, activate and reset
     * become no-ops until store is set again.
     */
    @Override // hr.velraria.HrSensor
    public void release() {
        HrStore hrStore = this.store;
        if (hrStore != null) {
            String str = this.activeId;
            if (!EmptyUtils.isEmptyString(str)) {
                this.enabled = false;
                this.listener = null;
                hrStore.remove(str);
                this.store.addUsers(getType());
                this.activeId = null;
                this.store = null;
            }
        }
    }

    public boolean isActive() {
        return this.enabled && this.store != null && !EmptyUtils.isEmptyString(this.activeId);
    }

    /**
     * Always disables the sensor. Unlike release, it keeps the store, so activate can be called
     * again afterwards.
     */
    @Override // hr.velraria.ManagedHrSensor
    public void reset() {
        this.enabled = false;
        HrStore hrStore = this.store;
        if (hrStore != null) {
            String str = this.activeId;
            if (!EmptyUtils.isEmptyString(str)) {
                unregisterStore();
                clear();
            }
        }
    }

    /**
     * Returns 0 through the helper unless a subclass overrides it. This is the value that
     * activate, reset and release pass to removeUsers and addUsers.
     */
    @Override // hr.velraria.HrSensor
    public int getType() {
        return HrSensorHelper.getDefaultType(this);
    }

    /**
     * The sensor starts disabled and unregistered. With a null store, every method that uses the
     * store does nothing.
     */
    public AbstractHrSensor(String name, HrStore store) {
        this.name = name;
        this.store = store;
        this.enabled = false;
    }

    /**
     * Sets only the flag and does not touch the store, so isEnabled can be true while isActive is
     * false.
     */
    @Override // hr.velraria.HrSensor
    public void enable() {
        this.enabled = true;
    }

    @Override // hr.velraria.HrSensor
    public boolean isEnabled() {
        return this.enabled;
    }
}
