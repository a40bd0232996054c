package trace;

import android.os.Trace;

import cf.b_2;
import cf.e_2;
import cf.w_2;

/** Factory that runs the wrapped component's factory inside a trace section named after the component. */
public final class TracedCall implements e_2 {
    /**
     * Name used as the trace section label for this component's creation.
     */
    public final String traceName;
    /**
     * The original component; its own factory does the work inside the section.
     */
    public final b_2 component;

    public TracedCall(String traceName, b_2 component) {
        this.traceName = traceName;
        this.component = component;
    }

    @Override
    public final Object b(w_2 componentContainer) {
        String str = this.traceName;
        b_2 component = this.component;
        try {
            Trace.beginSection(str);
            return component.f.b(componentContainer);
        } finally {
            // Runs in finally so the section closes even when the factory throws; begin and end
            // calls must pair on the same thread.
            Trace.endSection();
        }
    }
}
