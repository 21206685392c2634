package tracing;

import Q4.c_2;
import Q4.e_2;
import Q4.j_2;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

public class TracedComponentRegistry implements j_2 {
    /**
     * Push before the factory call and pop in finally, so the trace stack stays balanced even when
     * creation throws.
     */
    private static Object traceComponent(String name, c_2 component, e_2 componentContainer) {
        try {
            ComponentTrace.push(name);
            return component.h().a(componentContainer);
        } finally {
            ComponentTrace.pop();
        }
    }

    @Override
    public List<c_2<?>> a(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (c_2 component : componentRegistrar.getComponents()) {
            // Components without a name are added unchanged.
            final String name = component.i();
            if (name != null) {
                // The loop variable is reassigned below, so the lambda captures this final copy.
                final c_2 original = component;
                // Wrap the factory so that creating a named component is traced under its name
                component = component.t(componentContainer -> traceComponent(name, original, componentContainer));
            }
            arrayList.add(component);
        }
        return arrayList;
    }
}
