/*
 * Binds a layout with an app bar, a fragment container, an InfoView and a FooterAdsView. It has no
 * variables or observed data, so after mapping the views it only tracks whether a rebind is
 * pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.FooterAdsView;
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView;

public final class ProfileInfoBinding extends FooterAdsBaseBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * The constructor's invalidateAll sets this to 1 and executeBindings clears it, since there is
     * nothing else to evaluate. hasPendingBindings reports whether it is non-zero.
     */
    public long dirtyFlags = -1;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is ever registered, so there is no field change to react to.
        return false;
    }

    static {
        VIEWS_WITH_IDS.put(R.id.fragment_container, 1);
        VIEWS_WITH_IDS.put(R.id.app_bar_layout, 2);
        VIEWS_WITH_IDS.put(R.id.toolbar, 3);
        VIEWS_WITH_IDS.put(R.id.back_image_view, 4);
        VIEWS_WITH_IDS.put(R.id.profile_container, 5);
        VIEWS_WITH_IDS.put(R.id.title_text_view, 6);
        VIEWS_WITH_IDS.put(R.id.info_view, 7);
        VIEWS_WITH_IDS.put(R.id.ads_view, 8);
    }

    public ProfileInfoBinding(DataBindingComponent bindingComponent, View root) {
        // There are nine slots: 0 is the root RelativeLayout, and 1 to 8 come from the ids in
        // VIEWS_WITH_IDS. The casts below throw ClassCastException if the layout's views have
        // other types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, VIEWS_WITH_IDS));
    }

    private ProfileInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 8, 4, 1 and 6 are passed in the order the superclass declares its parameters, not
        // in slot order.
        super(bindingComponent, root, (FooterAdsView) bindings[8], (ImageView) bindings[4], (FrameLayout) bindings[1], (TextView) bindings[6]
        );

        AppBarLayout appBarLayout = (AppBarLayout) bindings[2];
        InfoView infoView = (InfoView) bindings[7];
        LinearLayout profileContainer = (LinearLayout) bindings[5];
        Toolbar toolbar = (Toolbar) bindings[3];
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
