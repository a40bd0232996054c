/*
 * Abstract base that keeps the container FrameLayout, InfoView, RecyclerView and
 * SwipeRefreshLayout passed in by a subclass as public final fields. It passes zero to
 * ViewDataBinding as the observed-field count, so it reserves no slots for LiveData or
 * observables.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.garvalor.norlalia.viewcommon.view.androidview.InfoView;

public abstract class RefreshableListBindingBase extends ViewDataBinding {
    public final FrameLayout containerLayout;
    public static final int DEFAULT_ID = 0;
    public final InfoView infoView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    public RefreshableListBindingBase(Object _bindingComponent, View _root, FrameLayout containerLayout, InfoView infoView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, 0);
        this.containerLayout = containerLayout;
        this.infoView = infoView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
