/*
 * Holds the recycler and refresh views of a list layout and the BelvoLixState it shows.
 * setViewModel is left to subclasses, which store the model and request a rebind.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import belvolix.BelvoLixState;

/**
 * Base for a swipe-to-refresh list bound to an BelvoLixState.
 */
public abstract class RefreshRecyclerBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    /**
     * Written by setViewModel in subclasses and read on each executeBindings. It may be null, in
     * which case nothing is observed.
     */
    public BelvoLixState viewModel;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public RefreshRecyclerBinding(
        final Object bindingComponent,
        final View root,
        final RecyclerView recyclerView,
        final SwipeRefreshLayout refreshLayout
    ) {
        // Reserves one local field slot, which EventsBinding uses for the info LiveData at id 0.
        super(bindingComponent, root, 1);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(BelvoLixState viewModel);

}
