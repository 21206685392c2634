/*
 * Container that disposes every Disposable it holds in one call and disposes any added afterwards
 * at once. A volatile flag gives a lock-free fast path, and every change re-checks it inside
 * synchronized(this). Disposal swaps the list out under the lock, then disposes its members
 * outside it and gathers their errors.
 */
package disposables;

import io.reactivex.disposables.Disposable;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import io.reactivex.internal.functions.ObjectHelper;

/**
 * A Disposable container that can hold onto multiple other Disposables.
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {


    volatile boolean disposed;

    /**
     * Created on first add and set to null by dispose. It is a LinkedList, so the same Disposable
     * can be held twice, and remove drops only one occurrence.
     */
    List<Disposable> disposables;

    void disposeAll(List<Disposable> subscriptions) {
        if (subscriptions == null) {
            return;
        }
        List<Throwable> errors = null;
        for (Disposable s : subscriptions) {
            try {
                s.dispose();
            } catch (Throwable e) {
                // Fatal errors are rethrown at once and skip the remaining members; others are
                // collected so that each remaining Disposable still gets disposed.
                Exceptions.throwIfFatal(e);
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(e);
            }
        }

        if (errors != null) {
            // A single error is rethrown through wrapOrThrow; two or more become one
            // CompositeException.
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }

            throw new CompositeException(errors);
        }
    }

    @Override
    public boolean isDisposed() {
       return disposed;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        List<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            set = disposables;
            disposables = null;
        }
        // Runs outside the lock, so member dispose calls do not hold up add or remove on this
        // container.
        disposeAll(set);
    }

    @Override
    public boolean add(Disposable d) {
        ObjectHelper.requireNonNull(d, "d is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    List<Disposable> set = disposables;
                    if (set == null) {
                        set = new LinkedList<>();
                        disposables = set;
                    }
                    set.add(d);
                    return true;
                }
            }
        }
        // Adding after disposal disposes d right away and reports false.
        d.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable d) {
        ObjectHelper.requireNonNull(d, "Disposable item is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            List<Disposable> set = disposables;
            if (set == null || !set.remove(d)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean removeAndDispose(Disposable d) {
        // d is disposed only if it was actually removed, so a Disposable not held here is left
        // alone.
        if (remove(d)) {
            d.dispose();
            return true;
        }
        return false;
    }
}
