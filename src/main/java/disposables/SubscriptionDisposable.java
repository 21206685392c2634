package disposables;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Disposable that exposes the cancel operation of the wrapped cancellable.
 */
public final class SubscriptionDisposable extends AtomicReference<Db.c_2> implements Bb.c_2 {

    private static final long serialVersionUID = 5718521705281392066L;

    /**
     * Constructs a Disposable that cancels the given cancellable once when disposed.
     * @param cancelable the initial cancellable
     */
    public SubscriptionDisposable(Db.c_2 cancelable) {
        super(cancelable);
    }

    @Override
    public void dispose() {
        // The plain read is a cheap early exit. getAndSet(null) lets only one caller take the
        // cancellable, so cancel runs at most once.
        if (get() != null) {
            Db.c_2 c;
            c = getAndSet(null);
            if (c != null) {
                try {
                    c.cancel();
                } catch (Exception ex) {
                    Cb.a_2.a(ex);
                    Jb.a_2.q(ex);
                }
            }
        }
    }

    @Override
    public boolean h() {
        // Counts as disposed whenever the reference is null, including when it was constructed
        // with null.
        return get() == null;
    }
}
