/*
 * Holder for solid item rows; the adapter detects this type and binds it with the row's
 * combined-list position.
 */
package com.github.valletra.flexibleitemadapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public abstract class SolidItemViewHolder extends RecyclerView.ViewHolder {

    public SolidItemViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void onBindViewHolder(int position);
}
