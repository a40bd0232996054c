/*
 * Base binding holding final references to a RecyclerView and a title TextView, which a subclass
 * passes in that order; no observed fields are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTitleBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final TextView titleText;

    public RecyclerTitleBinding(Object obj, View view, RecyclerView recyclerView, TextView textView) {
        super(obj, view, 0);
        this.recyclerView = recyclerView;
        this.titleText = textView;
    }
}
