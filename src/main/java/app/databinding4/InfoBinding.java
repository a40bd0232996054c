/*
 * Abstract binding that holds an InfoView and the InfoViewItem it displays; it reserves one
 * observable field slot, which the concrete binding uses for the item's LiveData.
 */
package app.databinding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.viewcommon.view.InfoViewItem;
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView;

public abstract class InfoBinding extends ViewDataBinding
{
    public final InfoView infoView;
    public InfoViewItem mInfoViewModel;
    
    public InfoBinding(final Object o, final View view, final InfoView infoView) {
        super(o, view, 1);
        this.infoView = infoView;
    }
    
    public abstract void setInfoViewModel(final InfoViewItem infoViewModel);
}
