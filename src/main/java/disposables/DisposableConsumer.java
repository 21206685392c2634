package disposables;

import Bb.c_2;

public interface DisposableConsumer {

    /**
     * This is the only method, so a lambda can implement this interface.
     */
    void accept(c_2 u);
}
