/*
 * Rewrites each registrar's component list, keeping registrar order. Every named component gets a
 * factory that pushes its name on ComponentTrace, runs the component's own factory, and pops the
 * name again. Unnamed components pass through unchanged.
 */
package tracing;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrarProcessor;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

public class TracedComponentRegistry implements ComponentRegistrarProcessor {
    private static Object traceComponent(String name, Component component, ComponentContainer componentContainer) {
        try {
            ComponentTrace.push(name);
            return component.getFactory().create(componentContainer);
        } finally {
            // Popping in finally keeps pushes and pops balanced even when the factory throws.
            ComponentTrace.pop();
        }
    }

    @Override
    public List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (Component component : componentRegistrar.getComponents()) {
            final String name = component.getName();
            if (name != null) {
                // original keeps the unwrapped component, because the loop variable is reassigned
                // to the wrapped one. Calling the wrapped factory from inside the lambda would
                // recurse.
                final Component original = component;
                // Wrap the factory so that creating a named component is traced under its name
                component = component.withFactory(componentContainer -> traceComponent(name, original, componentContainer));
            }
            arrayList.add(component);
        }
        return arrayList;
    }
}
