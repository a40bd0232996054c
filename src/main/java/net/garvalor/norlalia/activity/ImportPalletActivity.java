/*
 * Builds a colour palette from a photo. After a permission check, the user picks an image from the
 * gallery or camera; it is fitted into a white square frame and shown in a zoomable view. Updating
 * the preview snapshots what that view currently displays, including the user's zoom and pan. The
 * snapshot is shrunk to 128×128 and reduced to 16 colours, and those colours are shown. Confirming
 * asks for a name, repeats the same snapshot and reduction, stores the PNG bytes and colour string
 * as a Palette, and finishes with RESULT_OK. The shared state is the binding, the frame size and
 * the destroyed flag.
 */
package net.garvalor.norlalia.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.mlsdev.rximagepicker.RxImageConverters;
import com.mlsdev.rximagepicker.RxImagePicker;
import com.mlsdev.rximagepicker.Sources;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.callback.SimpleAnimationListener;
import net.garvalor.norlalia.databinding.ActivityImportBinding;
import net.garvalor.norlalia.dialog.TitleDialogListener;
import net.garvalor.norlalia.model.NorlaliaDatabase;
import net.garvalor.norlalia.model.Palette;
import net.garvalor.norlalia.util.DialogUtils;
import app.colorconvert.ClusterColorConverter;
import net.garvalor.norlalia.common.model.application.DPDrawSize;
import net.garvalor.norlalia.util.PermissionUtils;
import net.garvalor.norlalia.util.ToastUtils;
import net.garvalor.norlalia.util.Utils;

/**
 * Turns a picked or captured image into a palette: the image is fitted into a square frame, the
 * visible area is snapshotted, reduced by ClusterColorConverter and stored as a Palette.
 */
public class ImportPalletActivity extends AdActivity {

  /**
   * Edge length in pixels of the snapshot before colour reduction; 128 gives 16384 pixels to
   * cluster.
   */
  private static final int IMPORT_PALLET_SIZE = 128;

  /**
   * Protected so subclasses can adjust the same layout, as SettingBackgroundActivity does with the
   * preview button.
   */
  protected ActivityImportBinding binding;

  private static final int REQUEST_CODE_PERMISSION_GALLERY = 1;
  private static final int REQUEST_CODE_PERMISSION_CAMERA = 2;

  private int[] mSizes;
  /**
   * Pixel size of the square frame that imported images are fitted into; set once to 256dp.
   */
  private int mFrameSize;
  /**
   * Set in onDestroy; the gallery callback checks it before touching views that are being torn
   * down.
   */
  private boolean mDestroyed;

  public static final String PARAM_CANVAS_ID = "canvas_id";

  public static Intent createIntent(Context context) {
    return new Intent(context, ImportPalletActivity.class);
  }

  public ImportPalletActivity() {
    mFrameSize = (int) Utils.dpToPixels(256);
  }

  @Override
  protected void onDestroy() {
    // Set before super.onDestroy() so a picker result arriving during teardown already sees it.
    mDestroyed = true;
    super.onDestroy();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_import);
    binding.setView(this);

    mSizes = getResources().getIntArray(R.array.canvas_sizes);
    binding.importImageView.setMaximumScale(10f);

    setupActionBar(getString(R.string.actionbar_title_import));
  }

  /**
   * Scales by whichever ratio is larger, so both sides fit the limits; small images are enlarged.
   * Example: 1024×512 into 256×256 gives ratios 2 (height) and 4 (width), so the scale is 0.25 and
   * the result is 256×128. A 128×64 image gives scale 2 and the same 256×128.
   */
  private Bitmap fitBitmap(Bitmap sourceBitmap, int widthLimit, int heightLimit) {
    int imageWidth = sourceBitmap.getWidth();
    int imageHeight = sourceBitmap.getHeight();
    float heightScaleRatio = (float) imageHeight / (float) heightLimit;
    float widthScaleRatio = (float) imageWidth / (float) widthLimit;

    float scale;
    // On equal ratios the width branch is used, which gives the same scale.
    if (heightScaleRatio > widthScaleRatio) {
      scale = 1.0f / heightScaleRatio;
    } else {
      scale = 1.0f / widthScaleRatio;
    }

    Bitmap scaledBitmap =
        Bitmap.createScaledBitmap(
            sourceBitmap,
            Math.round(imageWidth * scale),
            Math.round(imageHeight * scale),
            true);

    // The square side is the larger scaled side, so the image sits in white bars on its shorter
    // axis. For 256×128, the canvas is 256×256 and the image is drawn at (0, 64).
    int maxSize = Math.max(scaledBitmap.getWidth(), scaledBitmap.getHeight());
    Bitmap bitmap = Bitmap.createBitmap(maxSize, maxSize, Bitmap.Config.ARGB_8888);

    Canvas canvas = new Canvas(bitmap);
    canvas.drawColor(Color.WHITE);

    // Integer offsets; with an odd leftover, the extra pixel of white goes to the bottom or right.
    canvas.drawBitmap(
        scaledBitmap,
        (maxSize - scaledBitmap.getWidth()) / 2,
        (maxSize - scaledBitmap.getHeight()) / 2,
        null);
    return bitmap;
  }

  private void loadImage(Bitmap image) {
    // If the section is already shown, it only scrolls. Otherwise the section fades in over 500 ms
    // and the scroll waits for the animation to end.
    if (binding.generateContainer.getVisibility() == View.VISIBLE) {
      binding.downloadScrollview.smoothScrollTo(0, binding.generateContainer.getTop());
    } else {
      binding.generateContainer.setVisibility(View.VISIBLE);
      AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
      animation.setDuration(500);
      animation.setAnimationListener(
          new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
              super.onAnimationEnd(animation);
              binding.downloadScrollview.smoothScrollTo(0, binding.generateContainer.getTop());
            }
          });
      binding.generateContainer.startAnimation(animation);
    }

    // Each load replaces the previous image in the zoomable view.
    binding.importImageView.setImageBitmap(fitBitmap(image, mFrameSize, mFrameSize));
  }

  private void updatePreview() {
    if (binding.previewContainer.getVisibility() == View.VISIBLE) {
      binding.downloadScrollview.smoothScrollTo(0, binding.previewContainer.getTop());
    } else {
      binding.previewContainer.setVisibility(View.VISIBLE);
      AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
      animation.setDuration(500);
      animation.setAnimationListener(
          new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
              super.onAnimationEnd(animation);
              binding.downloadScrollview.smoothScrollTo(0, binding.previewContainer.getTop());
            }
          });
      binding.previewContainer.startAnimation(animation);
    }

    // The drawing cache renders the view as displayed, so the palette comes from the visible,
    // zoomed region rather than the full image. The cache is switched off again right after being
    // copied.
    binding.importImageView.setDrawingCacheEnabled(true);
    Bitmap sample =
        Bitmap.createBitmap(binding.importImageView.getDrawingCache());
    binding.importImageView.setDrawingCacheEnabled(false);

    // Same reduction as the save path in loadComplete, so the preview colours match what gets
    // stored.
    Bitmap convertBitmap =
        convertResizeAnd16colors(sample, IMPORT_PALLET_SIZE);

    int[] colors =
        Utils.pixelDataToColors(Utils.bitmapToPixelData(convertBitmap));

    binding.colorPallet.setColors(colors);
  }

  private void importFromGallery() {
    // The picked URI is converted to a bitmap. Errors, including a cancelled pick, are ignored, so
    // nothing changes on screen.
    RxImagePicker.with(this)
        .requestImage(Sources.GALLERY)
        .flatMap(uri -> RxImageConverters.uriToBitmap(ImportPalletActivity.this, uri))
        .subscribe(bitmap -> {
          if (!mDestroyed) {
            loadImage(bitmap);
          }
        }, throwable -> { });
  }

  private void importFromCamera() {
    RxImagePicker.with(this)
        .requestImage(Sources.CAMERA)
        .flatMap(uri -> RxImageConverters.uriToBitmap(ImportPalletActivity.this, uri))
        .subscribe(this::loadImage, throwable -> { });
  }

  /**
   * The converter runs on the trampoline scheduler and blockingGet waits for it, so the whole
   * reduction runs synchronously on the calling thread, here the UI thread.
   */
  private static Bitmap convertResizeAnd16colors(Bitmap bitmap, int size) {
    // Scaling without filtering keeps original pixel colors instead of blending neighbours before
    // the colour reduction.
    return new ClusterColorConverter(io.reactivex.rxjava3.schedulers.Schedulers.trampoline()).convert(
        Bitmap.createScaledBitmap(bitmap, size, size, false), new DPDrawSize(size, size), 16).blockingGet();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         @NonNull String[] permissions,
                                         @NonNull int[] grantResults) {
    // Routes a permission result back to the import that asked for it. An empty grantResults, such
    // as an interrupted request, counts as denied. Unknown request codes are ignored.
    switch (requestCode) {
      case REQUEST_CODE_PERMISSION_GALLERY:
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          importFromGallery();
        }
        break;
      case REQUEST_CODE_PERMISSION_CAMERA:
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          importFromCamera();
        }
        break;
    }
  }

  public void onUpatePreviewButtonClicked(View v) {
    updatePreview();
  }

  public void loadComplete(View v) {
    // The name dialog starts empty; nothing is stored unless the positive button is pressed.
    DialogUtils.showTitleEditDialog(ImportPalletActivity.this,
        getString(R.string.input_pallet_name),
        "",
        new TitleDialogListener() {
      @Override
      public void OnPositiveButtonPushed(String title) {

        binding.importImageView.setDrawingCacheEnabled(true);
        Bitmap sample = Bitmap.createBitmap(binding.importImageView.getDrawingCache());
        binding.importImageView.setDrawingCacheEnabled(false);
        Bitmap convertBitmap = convertResizeAnd16colors(sample, IMPORT_PALLET_SIZE);

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the bytes.
        convertBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        int[][] pixelData = Utils.bitmapToPixelData(convertBitmap);
        int[] colors = Utils.pixelDataToColors(pixelData);

        Palette palette = new Palette(null,
            null,
            null,
            null,
            title,
            "",
            stream.toByteArray(),
            Utils.colorsToString(colors),
            false,
            Calendar.getInstance().getTime());

        // The insert runs on the calling thread before the toast and finish.
        NorlaliaDatabase.getDatabase().paletteDao().insertAll(palette);

        ToastUtils.showInfo(ImportPalletActivity.this, getString(R.string.pallet_registered));

        // RESULT_OK with an empty intent tells the caller a palette was added without passing data
        // back.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
      }

      @Override
      public void OnNegativeButtonPushed() {
      }
    });
  }

  public void onImportFromGalleryButtonClick(View v) {
    // Imports right away when the permission is already held. Otherwise the request code lets
    // onRequestPermissionsResult resume the gallery path.
    if (PermissionUtils.isPermissionGranted(this,
        Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_CODE_PERMISSION_GALLERY)) {
      importFromGallery();
    }
  }

  public void onImportFromCameraButtonClick(View v) {
    // A separate request code makes a granted result resume the camera path instead of the
    // gallery.
    if (PermissionUtils.isPermissionGranted(this,
        Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_CODE_PERMISSION_CAMERA)) {
      importFromCamera();
    }
  }
}
