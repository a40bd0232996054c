/*
 * Keeps the data binding for the thumbnail layout, so an adapter can inflate the row once and
 * later set its values through the binding instead of looking up child views.
 */
package net.garvalor.norlalia.view.viewholder;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.databinding.ViewThumbnailBinding;

public class HomeThumbnailViewHolder extends RecyclerView.ViewHolder {
    private final ViewThumbnailBinding binding;

    public static HomeThumbnailViewHolder createViewHolder(final ViewGroup parent) {
        // Passes the parent for layout parameters but attachToParent false, because RecyclerView
        // attaches the holder's view itself.
        ViewThumbnailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_thumbnail, parent, false);
        return new HomeThumbnailViewHolder(binding);
    }

    public HomeThumbnailViewHolder(final ViewThumbnailBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Callers bind data through this object; the holder keeps no other state.
     */
    public ViewThumbnailBinding getBinding() {
        return this.binding;
    }
}
