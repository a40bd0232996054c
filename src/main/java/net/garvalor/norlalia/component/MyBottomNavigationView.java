/*
 * A custom bottom navigation bar built from a data-binding layout inflated into this LinearLayout.
 * Clicks on five containers each call updateSelection with a fixed item. That method tints the
 * five icons so only the matching one takes the selected color, tells the listener whether the
 * item is new or a repeat, and records it as selectedItem. Clicks do nothing until a listener is
 * set. The gallery badge is shown or hidden separately through setMyGalleryBadgeVisibility.
 */
package net.garvalor.norlalia.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding3.AbstractColorLayersBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.common.model.application.MyNavigationItem;

public class MyBottomNavigationView extends LinearLayout {
    public static final int DEFAULT_POSITION = 0;

    public AbstractColorLayersBinding binding;
    /**
     * Stays null until the first handled click, so the first selection is always reported through
     * onItemSelected.
     */
    public MyNavigationItem selectedItem;
    /**
     * Must be assigned before clicks take effect, since no setter is involved and updateSelection
     * checks this field.
     */
    public NavigationListener listener;

    public interface NavigationListener {
        void onItemSelected(MyNavigationItem myNavigationItem);
        void onItemReselected(MyNavigationItem myNavigationItem);
    }

    public MyBottomNavigationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // With attachToRoot set to true, the inflated views become children of this layout.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.view_my_bottom_navigation,
                this,
                true
        );
        // Each item selects the tab whose icon it holds (the one updateSelection tints): home,
        // my page, notification and palette containers; the gallery item is the container that
        // also holds its badge.
        binding.imageContainer1.setOnClickListener(v -> updateSelection(MyNavigationItem.HOME));
        binding.imageContainer2.setOnClickListener(v -> updateSelection(MyNavigationItem.MYPAGE));
        binding.container.setOnClickListener(v -> updateSelection(MyNavigationItem.GALLERY));
        binding.imageContainer3.setOnClickListener(v -> updateSelection(MyNavigationItem.NOTIFICATION));
        binding.imageContainer4.setOnClickListener(v -> updateSelection(MyNavigationItem.PALETTE));
    }

    public final void updateSelection(MyNavigationItem navigationItem) {
        // The early return also skips tinting and leaves selectedItem unchanged, so clicks made
        // before a listener exists are lost.
        if (listener == null) {
            return;
        }

        // At most one of these equality tests is true, so at most one icon shows the selected
        // color.
        tintIcon(binding.image2, navigationItem.equals(MyNavigationItem.HOME));
        tintIcon(binding.image5, navigationItem.equals(MyNavigationItem.PALETTE));
        tintIcon(binding.image1, navigationItem.equals(MyNavigationItem.GALLERY));
        tintIcon(binding.image4, navigationItem.equals(MyNavigationItem.NOTIFICATION));
        tintIcon(binding.image3, navigationItem.equals(MyNavigationItem.MYPAGE));

        // The new item is compared with the previous one before selectedItem is overwritten. For
        // example, tapping HOME twice calls onItemSelected and then onItemReselected.
        if (navigationItem.equals(selectedItem)) {
            listener.onItemReselected(navigationItem);
        } else {
            listener.onItemSelected(navigationItem);
        }
        selectedItem = navigationItem;
    }

    public final void tintIcon(ImageView icon, boolean selected) {
        final int iconColor = selected
                ? R.color.navigation_selected
                : R.color.navigation_deselected;
        // setColorFilter with a plain color uses SRC_ATOP, so the icon keeps its shape and is
        // painted in that color.
        icon.setColorFilter(getResources().getColor(iconColor));
    }

    public AbstractColorLayersBinding getBinding() {
        return binding;
    }

    public MyNavigationItem getSelectedNavigationItem() {
        return selectedItem;
    }

    public void setMyGalleryBadgeVisibility(boolean visible) {
        // GONE is used instead of INVISIBLE, so the hidden badge takes no layout space.
        binding.background.setVisibility(visible? VISIBLE: GONE);
    }
}
