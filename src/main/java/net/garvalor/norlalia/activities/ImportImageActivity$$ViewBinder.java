/*
 * Connects an ImportImageActivity to its inflated layout. bind looks up each required view by
 * resource id in the given source, casts it into the matching activity field, and attaches
 * listeners that forward text edits and clicks to the activity's handler methods. unbind clears
 * the nine view fields again but leaves the listeners set in bind in place. bind must run after
 * the layout exists, because findRequiredView throws when an id cannot be found.
 */
package net.garvalor.norlalia.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.views.DotImageView;
import net.garvalor.norlalia.views.SampleColorPalletView;

import uk.co.senab.photoview.PhotoView;

@SuppressWarnings("ALL")
public class ImportImageActivity$$ViewBinder<T extends net.garvalor.norlalia.activities.ImportImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.downloadScrollview, "field 'mScrollView'");
    target.mScrollView = finder.<ScrollView>castView(view, R.id.downloadScrollview, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.import_image_view, "field 'mPreview'");
    target.mPreview = finder.<PhotoView>castView(view, R.id.import_image_view, "field 'mPreview'");
    view = finder.findRequiredView(source, R.id.croppedImage, "field 'mCroppedImageView'");
    target.mCroppedImageView = finder.<DotImageView>castView(view, R.id.croppedImage, "field 'mCroppedImageView'");
    // The URL field backs both a field and a text handler, so it is looked up once and the same
    // view is used for both.
    view = finder.findRequiredView(source, R.id.downloadForm, "field 'mDownloadForm' and method 'onImportFromUrlTextChanged'");
    target.mDownloadForm = finder.<EditText>castView(view, R.id.downloadForm, "field 'mDownloadForm'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Only onTextChanged reaches the activity, with all four arguments passed through unchanged;
      // the other two TextWatcher callbacks do nothing.
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onImportFromUrlTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.downloadButton, "field 'mDownloadButton' and method 'download'");
    // Stored without a cast because the activity declares mDownloadButton as a plain View.
    target.mDownloadButton = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so
    // download is not started twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.download();
      }
    });
    view = finder.findRequiredView(source, R.id.sizeSpinner, "field 'mSizeSpinner'");
    target.mSizeSpinner = finder.<Spinner>castView(view, R.id.sizeSpinner, "field 'mSizeSpinner'");
    view = finder.findRequiredView(source, R.id.generateContainer, "field 'mGenerateContainer'");
    target.mGenerateContainer = finder.<ViewGroup>castView(view, R.id.generateContainer, "field 'mGenerateContainer'");
    view = finder.findRequiredView(source, R.id.previewContainer, "field 'mPreviewContainer'");
    target.mPreviewContainer = finder.<ViewGroup>castView(view, R.id.previewContainer, "field 'mPreviewContainer'");
    view = finder.findRequiredView(source, R.id.color_pallet, "field 'mSampleColorPalletView'");
    target.mSampleColorPalletView = finder.<SampleColorPalletView>castView(view, R.id.color_pallet, "field 'mSampleColorPalletView'");
    // This and the three buttons below have no activity field, only a click handler, so the
    // looked-up view is used just to attach the listener.
    view = finder.findRequiredView(source, R.id.update_preview_button, "method 'onUpatePreviewButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpatePreviewButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.loadCompleteButton, "method 'loadComplete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadComplete();
      }
    });
    view = finder.findRequiredView(source, R.id.import_from_gallery_button, "method 'onImportFromGalleryButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImportFromGalleryButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.import_from_camera_button, "method 'onImportFromCameraButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImportFromCameraButtonClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields assigned in bind; the handler-only buttons have nothing to clear.
    target.mScrollView = null;
    target.mPreview = null;
    target.mCroppedImageView = null;
    target.mDownloadForm = null;
    target.mDownloadButton = null;
    target.mSizeSpinner = null;
    target.mGenerateContainer = null;
    target.mPreviewContainer = null;
    target.mSampleColorPalletView = null;
  }
}
