/*
 * Single-method callback that receives a Disposable.
 */
package disposables;

import io.reactivex.disposables.Disposable;

public interface DisposableConsumer {

    void accept(Disposable u);
}
