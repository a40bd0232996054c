/*
 * Wires ImportPalletActivity's layout to its fields and click handlers. bind looks up each view by
 * resource id, casts it to the field's type and stores it on the target. For four buttons it also
 * attaches a click listener that calls the matching activity method. unbind clears the stored
 * fields, so views must not be used through them after that call.
 */
package net.garvalor.norlalia.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.views.SampleColorPalletView;

import uk.co.senab.photoview.PhotoView;

/**
 * Generic over T so the same binder also serves subclasses of ImportPalletActivity, such as
 * SettingBackgroundActivity.
 */
public class ImportPalletActivity$$ViewBinder<T extends ImportPalletActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given description when the id is absent from the
        // inflated layout, so every id here must exist in activity_import.
        target.mScrollView = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.downloadScrollview, "field 'mScrollView'"), R.id.downloadScrollview, "field 'mScrollView'");
        target.mPreview = (PhotoView) finder.castView((View) finder.findRequiredView(source, R.id.import_image_view, "field 'mPreview'"), R.id.import_image_view, "field 'mPreview'");
        // One lookup serves both the field and the click listener, which is why the description
        // names both.
        View view = (View) finder.findRequiredView(source, R.id.update_preview_button, "field 'mUpdatePreviewButton' and method 'onUpatePreviewButtonClicked'");
        target.mUpdatePreviewButton = (Button) finder.castView(view, R.id.update_preview_button, "field 'mUpdatePreviewButton'");
        // DebouncingOnClickListener ignores a second tap that lands before it re-enables itself,
        // so a double tap triggers the preview update once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUpatePreviewButtonClicked();
            }
        });
        target.mGenerateContainer = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.generateContainer, "field 'mGenerateContainer'"), R.id.generateContainer, "field 'mGenerateContainer'");
        target.mPreviewContainer = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.previewContainer, "field 'mPreviewContainer'"), R.id.previewContainer, "field 'mPreviewContainer'");
        target.mSampleColorPalletView = (SampleColorPalletView) finder.castView((View) finder.findRequiredView(source, R.id.color_pallet, "field 'mSampleColorPalletView'"), R.id.color_pallet, "field 'mSampleColorPalletView'");
        ((View) finder.findRequiredView(source, R.id.loadCompleteButton, "method 'loadComplete'")).setOnClickListener(new DebouncingOnClickListener() {
            // loadCompleteButton, like the two import buttons below, is looked up only to attach a
            // listener; no field keeps it.
            @Override
            public void doClick(View p0) {
                target.loadComplete();
            }
        });
        ((View) finder.findRequiredView(source, R.id.import_from_gallery_button, "method 'onImportFromGalleryButtonClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImportFromGalleryButtonClick();
            }
        });
        ((View) finder.findRequiredView(source, R.id.import_from_camera_button, "method 'onImportFromCameraButtonClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImportFromCameraButtonClick();
            }
        });
    }

    /**
     * Only the six fields are nulled; the listeners set in bind stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.mScrollView = null;
        target.mPreview = null;
        target.mUpdatePreviewButton = null;
        target.mGenerateContainer = null;
        target.mPreviewContainer = null;
        target.mSampleColorPalletView = null;
    }
}
