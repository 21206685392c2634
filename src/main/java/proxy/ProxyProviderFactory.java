/*
 * Factory for MethodDispatchProxy. The holder class creates the factory's own single instance
 * lazily and only once. get and create both return a new proxy on every call.
 */
package proxy;

import di.Factory;

public final class ProxyProviderFactory implements Factory<MethodDispatchProxy> {
    @Override
    public MethodDispatchProxy get() {
        return create();
    }

    public static ProxyProviderFactory getInstance() {
        return Holder.getInstance();
    }

    public static MethodDispatchProxy create() {
        return new MethodDispatchProxy();
    }

    private static final class Holder {

        private static final ProxyProviderFactory INSTANCE = new ProxyProviderFactory();

        static ProxyProviderFactory getInstance() {
            return INSTANCE;
        }
    }
}
