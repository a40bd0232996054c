/*
 * Abstract base binding that pairs an InfoView with a RecyclerView and holds a
 * UserStatusFragmentViewModel state. Its constructor takes the root and the list before the
 * binding component, and it passes 1 to ViewDataBinding to reserve one local slot for observed
 * data.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.garvalor.norlalia.viewcommon.view.androidview.InfoView;
import app.recommend.UserStatusFragmentViewModel;

public abstract class RecyclerInfoBaseBinding extends ViewDataBinding {
    public RecyclerInfoBaseBinding(View _root, RecyclerView recyclerView, Object _bindingComponent
                                      ,InfoView infoView) {
        super(_bindingComponent, _root, 1);
        this.infoView = infoView;
        this.recyclerView = recyclerView;
    }
    public static final int VIEWS_WITH_IDS = 0;

    public final InfoView infoView;
    public final RecyclerView recyclerView;

    public UserStatusFragmentViewModel state;

    public abstract void setState(UserStatusFragmentViewModel state);
}
