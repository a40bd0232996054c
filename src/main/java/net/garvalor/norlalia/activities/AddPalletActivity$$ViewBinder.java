/*
 * Binds an AddPalletActivity's injected view fields and click handlers against a view source,
 * using the library's Finder for lookup. bind first resolves eight required views by id and casts
 * each onto the matching target field. It then wires six image views so that a click calls the
 * target's hue, saturation or brightness increment or decrement method. unbind clears only the
 * eight field references. The quoted strings name the field or method a lookup serves, for use in
 * failure messages.
 */
package net.garvalor.norlalia.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import net.garvalor.norlalia.R;

public class AddPalletActivity$$ViewBinder<T extends net.garvalor.norlalia.activities.AddPalletActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call fails with its description string when the id is absent from
   * source, so binding stops at the first missing view. castView checks that the found view
   * matches the field's declared type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.preview, "field 'mPreview'");
    target.mPreview = finder.castView(view, R.id.preview, "field 'mPreview'");
    view = finder.findRequiredView(source, R.id.pallet, "field 'mPalletView'");
    target.mPalletView = finder.castView(view, R.id.pallet, "field 'mPalletView'");
    view = finder.findRequiredView(source, R.id.hue_bar, "field 'mHueBar'");
    target.mHueBar = finder.castView(view, R.id.hue_bar, "field 'mHueBar'");
    view = finder.findRequiredView(source, R.id.hue_bar_meter, "field 'mHueBarMeter'");
    target.mHueBarMeter = finder.castView(view, R.id.hue_bar_meter, "field 'mHueBarMeter'");
    view = finder.findRequiredView(source, R.id.saturation_bar, "field 'mSaturationBar'");
    target.mSaturationBar = finder.castView(view, R.id.saturation_bar, "field 'mSaturationBar'");
    view = finder.findRequiredView(source, R.id.saturation_bar_meter, "field 'mSaturationBarMeter'");
    target.mSaturationBarMeter = finder.castView(view, R.id.saturation_bar_meter, "field 'mSaturationBarMeter'");
    view = finder.findRequiredView(source, R.id.brightness_bar, "field 'mBrightnessBar'");
    target.mBrightnessBar = finder.castView(view, R.id.brightness_bar, "field 'mBrightnessBar'");
    view = finder.findRequiredView(source, R.id.brightness_bar_meter, "field 'mBrightnessBarMeter'");
    target.mBrightnessBarMeter = finder.castView(view, R.id.brightness_bar_meter, "field 'mBrightnessBarMeter'");
    // The listener captures target, which is declared final for that reason.
    // DebouncingOnClickListener ignores rapid repeat clicks, so a burst of taps on one of these
    // buttons reaches the target method once rather than several times.
    view = finder.findRequiredView(source, R.id.hue_decrement_image_view, "method 'onHueDecrementClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onHueDecrementClick();
        }
      });
    view = finder.findRequiredView(source, R.id.hue_increment_image_view, "method 'onHueIncrementClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onHueIncrementClick();
        }
      });
    view = finder.findRequiredView(source, R.id.saturation_decrement_image_view, "method 'onSaturationDecrementClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSaturationDecrementClick();
        }
      });
    view = finder.findRequiredView(source, R.id.saturation_increment_image_view, "method 'onSaturationIncrementClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSaturationIncrementClick();
        }
      });
    view = finder.findRequiredView(source, R.id.brightness_decrement_image_view, "method 'onBrightnessDecrementClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBrightnessDecrementClick();
        }
      });
    view = finder.findRequiredView(source, R.id.brightness_increment_image_view, "method 'onBrightnessIncrementClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBrightnessIncrementClick();
        }
      });
  }

  /**
   * Only the injected fields are cleared here; the click listeners set in bind stay attached to
   * their views and keep their reference to target.
   */
  @Override public void unbind(T target) {
    target.mPreview = null;
    target.mPalletView = null;
    target.mHueBar = null;
    target.mHueBarMeter = null;
    target.mSaturationBar = null;
    target.mSaturationBarMeter = null;
    target.mBrightnessBar = null;
    target.mBrightnessBarMeter = null;
  }
}
