/*
 * Rebuilds a registrar's component list so that named components are created inside trace
 * sections, each one copied with a TracedCall as its factory.
 */
package trace;

import cf.b_2;
import cf.f_2;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

public final class TracingComponentProvider implements f_2 {
    /** Replaces the factory of every named component with one that traces its creation. */
    @Override
    public final List<b_2<?>> a(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList<>();
        for (b_2<?> component : componentRegistrar.getComponents()) {
            String str = component.a;
            // A component with a null name is added unchanged. The rest are copied with every
            // other argument kept, and the original order is preserved.
            if (str != null) {
                TracedCall tracedCall = new TracedCall(str, component);
                component = new b_2<>(str, component.b, component.c, component.d, component.e, tracedCall, component.g);
            }
            arrayList.add(component);
        }
        return arrayList;
    }
}
