package Hb;

import Ab.l_2;
import Bb.c_2;
import functional.ValueConsumer;
import io.reactivex.internal.operators.observable.J_2;
import plugins.RxPlugins;

public abstract class a_2<T> extends l_2<T> {

    public abstract void G0(ValueConsumer<? super c_2> connection);

    public l_2<T> E0(int numberOfSubscribers) {
        return F0(numberOfSubscribers, Fb.a_2.d());
    }

    /**
     * A count of zero or less connects at once and returns this source itself. Otherwise the count
     * and the connection callback are passed to the wrapper.
     */
    public l_2<T> F0(int numberOfSubscribers, ValueConsumer<? super c_2> connection) {
        if (numberOfSubscribers <= 0) {
            G0(connection);
            return RxPlugins.onAssembly(this);
        }
        return RxPlugins.onAssembly(new io.reactivex.internal.operators.observable.c_2<>(this, numberOfSubscribers, connection));
    }

    public l_2<T> H0() {
        return RxPlugins.onAssembly(new J_2<>(this));
    }
}
