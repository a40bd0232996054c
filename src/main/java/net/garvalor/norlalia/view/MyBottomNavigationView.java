/*
 * Shows a four-item bottom bar inflated through data binding and reports taps to one listener,
 * telling a new selection apart from a second tap on the current item. Every tap goes through
 * navigationItemSelected, which tints all four icons, picks the selected or reselected callback by
 * comparing with the stored item, and then stores the new item. Taps do nothing until
 * setOnNavigationItemSelectedListener is called, and that call fires the first selection itself.
 */
package net.garvalor.norlalia.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.databinding.ViewMyBottomNavigationBinding;

public class MyBottomNavigationView extends LinearLayout {

    public enum MyNavigationItem {
        HOME, PALETTE, GALLERY, MYPAGE
    }

    public interface OnMyNavigationItemSelectedListener {
        void onMyNavigationItemSelected(final MyNavigationItem item);

        void onMyNavigationItemReselected(final MyNavigationItem item);
    }

    private ViewMyBottomNavigationBinding binding;
    private OnMyNavigationItemSelectedListener listener;
    /**
     * This is null until the first selection, so the first report is always
     * onMyNavigationItemSelected.
     */
    private MyNavigationItem selectedNavigationItem;

    public MyBottomNavigationView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyNavigationItem getSelectedNavigationItem() {
        return selectedNavigationItem;
    }

    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_my_bottom_navigation, this, true);
        binding.homeContainer.setOnClickListener(v -> navigationItemSelected(MyNavigationItem.HOME));
        binding.paletteContainer.setOnClickListener(v -> navigationItemSelected(MyNavigationItem.PALETTE));
        binding.galleryContainer.setOnClickListener(v -> navigationItemSelected(MyNavigationItem.GALLERY));
        binding.myPageContainer.setOnClickListener(v -> navigationItemSelected(MyNavigationItem.MYPAGE));
    }

    public ViewMyBottomNavigationBinding getBinding() {
        return binding;
    }

    /**
     * Fires the default item at once. If that item is already stored from an earlier call, the
     * listener gets onMyNavigationItemReselected instead.
     */
    public void setOnNavigationItemSelectedListener(final OnMyNavigationItemSelectedListener listener,
                                                    final MyNavigationItem defaultSelectedNavigationItem) {
        this.listener = listener;
        navigationItemSelected(defaultSelectedNavigationItem);
    }

    private void navigationItemSelected(final MyNavigationItem item) {
        // With no listener, a tap neither tints the icons nor changes the stored item.
        if (listener == null) {
            return;
        }
        // item must be non-null because equals is called on it, and exactly one icon gets the
        // selected color.
        setColor(binding.homeImageView, item.equals(MyNavigationItem.HOME));
        setColor(binding.paletteImageView, item.equals(MyNavigationItem.PALETTE));
        setColor(binding.galleryImageView, item.equals(MyNavigationItem.GALLERY));
        setColor(binding.myPageImageView, item.equals(MyNavigationItem.MYPAGE));
        if (item.equals(selectedNavigationItem)) {
            listener.onMyNavigationItemReselected(item);
        } else {
            listener.onMyNavigationItemSelected(item);
        }
        // The item is stored after the callback, so getSelectedNavigationItem still returns the
        // previous item while the listener runs.
        selectedNavigationItem = item;
    }

    private void setColor(final ImageView v, final boolean isSelected) {
        // fixme レガシーっぽい対応を
        v.setColorFilter(getResources().getColor(isSelected ? R.color.navigation_selected : R.color.navigation_deselected));
    }

    public void setMyGalleryBadgeVisibility(final boolean isVisible) {
        binding.badgeView.setVisibility(isVisible ? VISIBLE : GONE);
    }
}
