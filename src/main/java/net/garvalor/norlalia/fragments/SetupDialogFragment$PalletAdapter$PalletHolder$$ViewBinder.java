/*
 * Fills a PalletHolder from one inflated palette row. bind finds the name TextView and the
 * SampleColorPalletView swatch by id, casts them and stores them in the holder, and unbind clears
 * both fields.
 */
package net.garvalor.norlalia.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.views.SampleColorPalletView;

public class SetupDialogFragment$PalletAdapter$PalletHolder$$ViewBinder<T extends SetupDialogFragment.PalletAdapter.PalletHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.palette, "field 'palletView'");
    target.palletView = finder.castView(view, R.id.palette, "field 'palletView'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.palletView = null;
  }
}
