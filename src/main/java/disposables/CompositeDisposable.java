package disposables;

import Bb.c_2;

import Cb.a_2;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A Disposable container that can hold onto multiple other Disposables.
 */
public final class CompositeDisposable implements c_2, DisposableContainer {


    /**
     * Volatile so the fast paths can read it without the lock. Every writer rechecks it under the
     * lock.
     */
    volatile boolean disposed;

    /**
     * Guarded by this. It stays null until the first add and becomes null again once disposed.
     */
    List<c_2> disposables;

    void disposeAll(List<c_2> subscriptions) {
        if (subscriptions == null) {
            return;
        }
        // Every entry is disposed even if an earlier one throws. A single failure is rethrown
        // through wrapOrThrow, and several are combined into a CompositeException.
        List<Throwable> errors = null;
        for (c_2 s : subscriptions) {
            try {
                s.dispose();
            } catch (Throwable e) {
                a_2.a(e);
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(e);
            }
        }

        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }

            throw new CompositeException(errors);
        }
    }

    @Override
    public boolean h() {
       return disposed;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        List<c_2> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            set = disposables;
            // The list is detached under the lock and disposed outside it, so no dispose callback
            // runs while the lock is held.
            disposables = null;
        }
        disposeAll(set);
    }

    @Override
    public boolean add(c_2 d) {
        Fb.b_2.e(d, "d is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    List<c_2> set = disposables;
                    if (set == null) {
                        set = new LinkedList<>();
                        disposables = set;
                    }
                    set.add(d);
                    return true;
                }
            }
        }
        // Adding after disposal disposes the item at once and returns false.
        d.dispose();
        return false;
    }

    @Override
    public boolean remove(c_2 d) {
        Fb.b_2.e(d, "Disposable item is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            List<c_2> set = disposables;
            // Removal uses equals and takes only the first match. add never rejects duplicates.
            if (set == null || !set.remove(d)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean removeAndDispose(c_2 d) {
        // Disposes only an item that was actually present.
        if (remove(d)) {
            d.dispose();
            return true;
        }
        return false;
    }
}
