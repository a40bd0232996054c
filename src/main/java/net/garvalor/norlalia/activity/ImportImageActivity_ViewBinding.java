/*
 * Connects ImportImageActivity to its layout: the constructor looks up each required view under a
 * root, stores most of them in the activity's fields, and attaches listeners that forward text
 * changes and clicks to activity methods. The bound views are also kept here, so unbind() can
 * later detach exactly those listeners and clear the activity's fields. unbind() can succeed only
 * once; a second call throws.
 */
package net.garvalor.norlalia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.view.DotImageView;
import net.garvalor.norlalia.view.SampleColorPalletView;

import uk.co.senab.photoview.PhotoView;

public class ImportImageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null to detect that it already ran.
   */
  private ImportImageActivity target;

  /**
   * Kept with its watcher so unbind() can remove the same TextWatcher instance that was added.
   */
  private View view2131558589;

  private TextWatcher view2131558589TextWatcher;

  /**
   * Click-bound views are held only so unbind() can clear their listeners.
   */
  private View view2131558593;

  private View view2131558600;

  private View view2131558604;

  private View view2131558602;

  private View view2131558599;

  @UiThread
  public ImportImageActivity_ViewBinding(ImportImageActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the activity's whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImportImageActivity_ViewBinding(final ImportImageActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error when the id is absent or the view has the wrong
    // type; the quoted text names the field in that error.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.downloadScrollview, "field 'mScrollView'", ScrollView.class);
    target.mPreview = Utils.findRequiredViewAsType(source, R.id.import_image_view, "field 'mPreview'", PhotoView.class);
    target.mCroppedImageView = Utils.findRequiredViewAsType(source, R.id.croppedImage, "field 'mCroppedImageView'", DotImageView.class);
    // Lookup and cast are separate steps because the same view is both stored in a field and given
    // a watcher.
    view = Utils.findRequiredView(source, R.id.downloadForm, "field 'mDownloadForm' and method 'onImportFromUrlTextChanged'");
    target.mDownloadForm = Utils.castView(view, R.id.downloadForm, "field 'mDownloadForm'", EditText.class);
    view2131558589 = view;
    // Only onTextChanged reaches the activity; the before and after callbacks are intentionally
    // empty.
    view2131558589TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onImportFromUrlTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131558589TextWatcher);
    view = Utils.findRequiredView(source, R.id.downloadButton, "field 'mDownloadButton' and method 'download'");
    target.mDownloadButton = view;
    view2131558593 = view;
    // Debounced so that a rapid double tap does not call download() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.download();
      }
    });
    target.mSizeSpinner = Utils.findRequiredViewAsType(source, R.id.sizeSpinner, "field 'mSizeSpinner'", Spinner.class);
    target.mGenerateContainer = Utils.findRequiredViewAsType(source, R.id.generateContainer, "field 'mGenerateContainer'", ViewGroup.class);
    target.mPreviewContainer = Utils.findRequiredViewAsType(source, R.id.previewContainer, "field 'mPreviewContainer'", ViewGroup.class);
    target.mSampleColorPalletView = Utils.findRequiredViewAsType(source, R.id.color_pallet, "field 'mSampleColorPalletView'", SampleColorPalletView.class);
    // This button has no field on the activity; view2131558600 is its only reference, kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.update_preview_button, "method 'onUpatePreviewButtonClicked'");
    view2131558600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpatePreviewButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.loadCompleteButton, "method 'loadComplete'");
    view2131558604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadComplete();
      }
    });
    view = Utils.findRequiredView(source, R.id.import_from_gallery_button, "method 'onImportFromGalleryButtonClick'");
    view2131558602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImportFromGalleryButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.import_from_camera_button, "method 'onImportFromCameraButtonClick'");
    view2131558599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImportFromCameraButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so a repeated call fails at the check above instead
    // of touching null views.
    this.target = null;

    target.mScrollView = null;
    target.mPreview = null;
    target.mCroppedImageView = null;
    target.mDownloadForm = null;
    target.mDownloadButton = null;
    target.mSizeSpinner = null;
    target.mGenerateContainer = null;
    target.mPreviewContainer = null;
    target.mSampleColorPalletView = null;

    ((TextView) view2131558589).removeTextChangedListener(view2131558589TextWatcher);
    view2131558589TextWatcher = null;
    view2131558589 = null;
    // Dropping each click listener removes the anonymous listener's hold on the old target.
    view2131558593.setOnClickListener(null);
    view2131558593 = null;
    view2131558600.setOnClickListener(null);
    view2131558600 = null;
    view2131558604.setOnClickListener(null);
    view2131558604 = null;
    view2131558602.setOnClickListener(null);
    view2131558602 = null;
    view2131558599.setOnClickListener(null);
    view2131558599 = null;
  }
}
