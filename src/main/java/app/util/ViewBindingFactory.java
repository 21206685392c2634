package app.util;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates the view binding of a screen from the binding class its class names as type argument
 * (for example MyActivity extends BaseActivity&lt;ActivityMyBinding&gt;), through the binding's
 * generated static inflate method.
 */
public final class ViewBindingFactory {

    private ViewBindingFactory() {
    }

    public static ViewBinding createBinding(Class<?> screen, LayoutInflater inflater) {
        try {
            Method inflate = bindingClass(screen).getMethod("inflate", LayoutInflater.class);
            return (ViewBinding) inflate.invoke(null, inflater);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate the binding of " + screen.getName(), e);
        }
    }

    /**
     * The binding of a fragment, inflated into its container without attaching it.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewBinding> T create(Class<?> screen, LayoutInflater inflater, ViewGroup container) {
        try {
            Method inflate = bindingClass(screen).getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return (T) inflate.invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate the binding of " + screen.getName(), e);
        }
    }

    /**
     * The first ViewBinding class among the type arguments, looked up from the class towards its
     * bases.
     */
    private static Class<?> bindingClass(Class<?> screen) {
        for (Class<?> c = screen; c != null; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) t).getActualTypeArguments()) {
                    if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                }
            }
        }
        throw new IllegalArgumentException("No binding class in the type of " + screen.getName());
    }
}
