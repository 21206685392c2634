/*
 * Creates a dynamic ProxiedService. Each interface call on it is served by a MethodHandler that is
 * built once per Method and then cached. Calls declared on Object, such as toString or equals, run
 * on the invocation handler itself instead.
 */
package proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MethodDispatchProxy {
    private final Map<Method, MethodHandler> handlerCache = new ConcurrentHashMap<>();
    public ProxiedService proxy = (ProxiedService) Proxy.newProxyInstance(
            ProxiedService.class.getClassLoader(),
            new Class[]{ProxiedService.class},
            new InvocationHandler() {
                private final Object[] EMPTY_ARGS = new Object[0];

                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    // Methods with no parameters get null args from the proxy, so an empty array
                    // is passed in their place.
                    return handlerFor(method).invoke(args == null ? EMPTY_ARGS : args);
                }
            });

    /**
     * Double-checked lookup: the lock-free get serves the common case. The recheck under the lock
     * creates and stores only one handler for each Method, even when threads race.
     */
    MethodHandler handlerFor(Method method) {
        MethodHandler cached = handlerCache.get(method);
        if (cached != null) {
            return cached;
        }
        synchronized (handlerCache) {
            cached = handlerCache.get(method);
            if (cached == null) {
                cached = MethodHandler.create(this, method);
                handlerCache.put(method, cached);
            }
            return cached;
        }
    }
}
