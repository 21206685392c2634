/*
 * Tracks which group owns each key, so a key can be released through the registry without knowing
 * its group, and lets subclasses react to each release. Groups are inner objects that add their
 * keys to the shared entries map. Releasing a single key removes it from both the group and the
 * map, then calls onRelease. Subclass setup in initialize runs later on the main thread, not
 * inside the constructor.
 */
package app.marker;

import maps.MapController;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Base class for marker registries
 *
 */
public abstract class KeyedRegistry<O, C extends KeyedRegistry.Group2> {

    final protected MapController host;
    protected final Map<O, C> entries = new HashMap<>();
    private final Map<String, C> byId = new HashMap<>();

    public KeyedRegistry(MapController host) {
        this.host = host;
        // Register the listeners later on the main thread
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                initialize();
            }
        });
    }

    /**
     * Release a marker
     */
    public boolean release(O key) {
        // A key that belongs to no group returns false, and onRelease is not called.
        Group2 group = this.entries.get(key);
        if (group == null) {
            return false;
        } else {
            return group.releaseItem(key);
        }
    }

    protected abstract void onRelease(O key);

    abstract void initialize();

    public class Group2 {
        private final Set<O> members = new LinkedHashSet<>();

        protected void add(O item) {
            this.members.add(item);
            ((Map) KeyedRegistry.this.entries).put(item, this);
        }

        protected boolean releaseItem(O item) {
            boolean didRelease = this.members.remove(item);
            if (didRelease) {
                KeyedRegistry.this.entries.remove(item);
                KeyedRegistry.this.onRelease(item);
            }

            return didRelease;
        }

        public void releaseAll() {
            // Unlike releaseItem, this calls onRelease before the key leaves the entries map. The
            // member set is cleared only after the loop, so the set is not changed while it is
            // being iterated.
            for (O item : this.members) {
                KeyedRegistry.this.onRelease(item);
                KeyedRegistry.this.entries.remove(item);
            }

            this.members.clear();
        }
    }
}
