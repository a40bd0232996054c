/*
 * Keeps an info view and a list view typed only as View. InfoListBinding2 passes an InfoView and a
 * RecyclerView in, so readers must cast back.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractListBinding extends ViewDataBinding {
    public final View infoView;
    public final View recyclerView;

    public AbstractListBinding(Object component, View rootView, View infoView, View recyclerView) {
        super(component, rootView, 0);
        this.infoView = infoView;
        this.recyclerView = recyclerView;
    }
}
