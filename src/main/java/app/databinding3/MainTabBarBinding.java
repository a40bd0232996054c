/*
 * Binds a layout of five containers (home, palette, gallery, notification and my page), each
 * paired with an ImageView, plus a badge view, to AbstractColorLayersBinding. The public
 * constructor maps 12 slots once, and the private constructor reorders them into the superclass
 * arguments. It then clears the LinearLayout root's tag, stores the binding on the root and
 * requests a rebind, which only resets the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

public final class MainTabBarBinding extends AbstractColorLayersBinding {

    /**
     * Eleven ids in slots 1 to 11, plus root slot 0, give the 12 passed to mapBindings. Each
     * container sits directly before its image, with badge_view alone at 7.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.home_container, 1);
        viewIds.put(R.id.home_image_view, 2);
        viewIds.put(R.id.palette_container, 3);
        viewIds.put(R.id.palette_image_view, 4);
        viewIds.put(R.id.gallery_container, 5);
        viewIds.put(R.id.gallery_image_view, 6);
        viewIds.put(R.id.badge_view, 7);
        viewIds.put(R.id.notification_container, 8);
        viewIds.put(R.id.notification_image_view, 9);
        viewIds.put(R.id.my_page_container, 10);
        viewIds.put(R.id.my_page_image_view, 11);
    }

    public long dirtyFlags = -1L;

    public MainTabBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIds));
    }

    // Takes the views found by mapBindings so the layout is mapped only once.
    private MainTabBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters: the badge (slot 7) comes first, then gallery
        // (slots 5 and 6), home (1 and 2), my page (10 and 11), notification (8 and 9) and palette
        // (3 and 4).
        super(bindingComponent, root,
                (View) bindings[7],
                (RelativeLayout) bindings[5],
                (ImageView) bindings[6],
                (FrameLayout) bindings[1],
                (ImageView) bindings[2],
                (FrameLayout) bindings[10],
                (ImageView) bindings[11],
                (FrameLayout) bindings[8],
                (ImageView) bindings[9],
                (FrameLayout) bindings[3],
                (ImageView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Called after every reference is set, since it schedules executeBindings.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
