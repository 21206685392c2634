package injection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands each object to the generated component's inject overload for its own class, or for the
 * nearest superclass that has one, so that a subclass gets its own fields and those of its bases.
 * Called from a base class, the overload is still picked by the object's runtime class.
 */
public final class AppComponentImpl implements AppComponent {

    private final M9.AppComponent component;
    private final Map<Class<?>, Method> methods = new ConcurrentHashMap<>();

    public AppComponentImpl(M9.AppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(Object target) {
        Method method = methodFor(target.getClass());
        if (method == null) {
            throw new IllegalArgumentException("No inject method for " + target.getClass().getName());
        }
        try {
            method.invoke(component, target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        }
    }

    private Method methodFor(Class<?> type) {
        Method cached = methods.get(type);
        if (cached != null) {
            return cached;
        }
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Method m = M9.AppComponent.class.getMethod("inject", c);
                methods.put(type, m);
                return m;
            } catch (NoSuchMethodException e) {
                // try the superclass
            }
        }
        return null;
    }
}
