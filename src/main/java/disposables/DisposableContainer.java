package disposables;

import io.reactivex.disposables.Disposable;

/**
 * Represents a container for resources which may be disposed of (f.ex. Disposable instances).
 */
public interface DisposableContainer {
    /**
     * Add the Disposable to this container or dispose it if the container has been disposed.
     * @param d the Disposable to add or to dispose when this container has already been disposed
     * @return false if the container has been disposed
     */
    boolean add(Disposable d);

    /**
     * Removes (but does not dispose) an active resource Disposable from this container.
     * @param d the Disposable to remove
     * @return true if the operation was successful
     */
    boolean remove(Disposable d);

    /**
     * Removes (and disposes) an active resource Disposable from this container.
     * @param d the Disposable to remove and dispose
     * @return true if the operation was successful
     */
    boolean removeAndDispose(Disposable d);
}
