/*
 * Lets the user import a picture from the gallery, the camera or a typed URL, shows it fitted into
 * a white square in a zoomable preview, and turns the visible region into a canvas with a reduced
 * palette. Every loaded bitmap goes through loadImage, which reveals the generate section.
 * updatePreview and loadComplete both snapshot what the preview currently shows, resize it to the
 * size picked in the spinner and reduce it to 16 colours. loadComplete also saves the result as a
 * Canvas record and returns its id to the caller. Gallery and camera imports pass a permission
 * check first and continue in onRequestPermissionsResult when the user has to be asked.
 */
package net.garvalor.norlalia.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.mlsdev.rximagepicker.RxImageConverters;
import com.mlsdev.rximagepicker.RxImagePicker;
import com.mlsdev.rximagepicker.Sources;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.activity.AdActivity;
import net.garvalor.norlalia.callback.SimpleAnimationListener;
import app.colorconvert.ClusterColorConverter;
import net.garvalor.norlalia.common.model.application.DPDrawSize;
import net.garvalor.norlalia.utils.PermissionUtils;
import net.garvalor.norlalia.utils.Utils;
import net.garvalor.norlalia.component.DotImageView;
import net.garvalor.norlalia.views.SampleColorPalletView;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

import uk.co.senab.photoview.PhotoView;

public class ImportImageActivity extends AdActivity {

    /**
     * Extra key under which loadComplete returns the id of the saved canvas in the result intent.
     */
    public static final String PARAM_CANVAS_ID = "canvas_id";
    @InjectView(R.id.import_image_view)
    PhotoView mPreview;
    @InjectView(R.id.croppedImage)
    DotImageView mCroppedImageView;
    @InjectView(R.id.downloadForm)
    EditText mDownloadForm;
    @InjectView(R.id.downloadButton)
    View mDownloadButton;
    @InjectView(R.id.sizeSpinner)
    Spinner mSizeSpinner;
    @InjectView(R.id.generateContainer)
    ViewGroup mGenerateContainer;
    @InjectView(R.id.previewContainer)
    ViewGroup mPreviewContainer;
    @InjectView(R.id.color_pallet)
    SampleColorPalletView mSampleColorPalletView;
    @InjectView(R.id.downloadScrollview)
    ScrollView mScrollView;
    /**
     * Set in onDestroy so that a URL download finishing after the activity is gone does not update
     * its views.
     */
    private boolean mDestroyed;
    /**
     * Side length in pixels of the square bitmap handed to the preview; it is converted from 256
     * dp so it follows screen density.
     */
    private int mFrameSize = (int) Utils.dpToPixels(256);
    /**
     * Canvas edge lengths from R.array.canvas_sizes, indexed by spinner position, so
     * canvas_size_names must list its entries in the same order and count.
     */
    private int[] mSizes;
    /**
     * The two request codes tell onRequestPermissionsResult which import to resume.
     */
    private final static int REQUEST_CODE_PERMISSION_GALLERY = 1;
    private final static int REQUEST_CODE_PERMISSION_CAMERA = 2;

    public static Intent createIntent(Context context) {
        return new Intent(context, ImportImageActivity.class);
    }

    @Override
    protected void onDestroy() {
        mDestroyed = true;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation instead of leaving at once: OK finishes the activity, and
        // Cancel only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.import_cancel_message));
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.show();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_import_image);
        // Must follow setContentView so the views exist; every later line uses the injected
        // fields.
        ButterKnife.inject(this);

        mSizes = getResources().getIntArray(R.array.canvas_sizes);
        // A maximum zoom of 10 lets the user frame a small part of the image before it is
        // captured.
        mPreview.setMaximumScale(10);
        setupSizeSpinner();
        setupActionBar(getString(R.string.actionbar_title_import));
    }

    private void setupSizeSpinner() {
        ArrayAdapter<CharSequence> sizeAdapter = ArrayAdapter.createFromResource(
                this,
                R.array.canvas_size_names,
                android.R.layout.simple_spinner_item
        );
        sizeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSizeSpinner.setAdapter(sizeAdapter);
        // Starts on the middle entry: with 5 names, 5 / 2 = 2 selects the third item.
        mSizeSpinner.setSelection(sizeAdapter.getCount() / 2);
    }

    /**
     * Scales the source by the single factor that fits its more constrained side, which keeps the
     * aspect ratio, then centres it on a white square. Example: 1000x500 into 256x256 gives wbd ≈
     * 3.906 and hbd ≈ 1.953, so s ≈ 0.256, the scaled size is 256x128, and it is drawn at (0, 64)
     * on a 256x256 square.
     */
    private Bitmap fitBitmap(Bitmap source, int dstWidth, int dstHeight) {
        int wbs = source.getWidth();
        int hbs = source.getHeight();
        float hbd = (float) hbs / dstHeight;
        float wbd = (float) wbs / dstWidth;
        float s;
        // The larger ratio is the side that overflows most, so dividing by it makes both sides
        // fit.
        if (hbd > wbd) {
            s = 1 / hbd;
        } else {
            s = 1 / wbd;
        }
        int rw = Math.round(wbs * s);
        int rh = Math.round(hbs * s);
        source = Bitmap.createScaledBitmap(source, rw, rh, true);

        // The square's side is the longer scaled side, not dstWidth by dstHeight, so the output is
        // square even when the targets differ.
        int dim = Math.max(source.getWidth(), source.getHeight());
        Bitmap dstBmp = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dstBmp);
        canvas.drawColor(Color.WHITE);
        // Integer halving centres the image; an odd leftover pixel lands on the right or bottom.
        canvas.drawBitmap(source, (dim - source.getWidth()) / 2, (dim - source.getHeight()) / 2, null);
        return dstBmp;
    }

    private void loadImage(Bitmap bitmap) {
        // On later loads the section is already shown and is only scrolled to. On the first load
        // it fades in over 500 ms, and the scroll waits for the animation to end so the section
        // has been laid out before its top is read.
        if (mGenerateContainer.getVisibility() == View.VISIBLE) {
            mScrollView.smoothScrollTo(0, mGenerateContainer.getTop());
        } else {
            mGenerateContainer.setVisibility(View.VISIBLE);
            AlphaAnimation animation = new AlphaAnimation(0, 1);
            animation.setDuration(500);
            animation.setAnimationListener(new SimpleAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    mScrollView.smoothScrollTo(0, mGenerateContainer.getTop());
                }
            });
            mGenerateContainer.startAnimation(animation);
        }
        // The preview image is replaced in both branches, and the fade does not delay it.
        mPreview.setImageBitmap(fitBitmap(bitmap, mFrameSize, mFrameSize));
    }

    private void updatePreview() {
        // Uses the same reveal-or-scroll pattern as loadImage, applied to the preview section.
        if (mPreviewContainer.getVisibility() == View.VISIBLE) {
            mScrollView.smoothScrollTo(0, mPreviewContainer.getTop());
        } else {
            mPreviewContainer.setVisibility(View.VISIBLE);
            AlphaAnimation animation = new AlphaAnimation(0, 1);
            animation.setDuration(500);
            animation.setAnimationListener(new SimpleAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    mScrollView.smoothScrollTo(0, mPreviewContainer.getTop());
                }
            });
            mPreviewContainer.startAnimation(animation);
        }

        int size = mSizes[mSizeSpinner.getSelectedItemPosition()];
        // The drawing cache captures the preview as drawn, including the user's zoom and pan, so
        // only the visible region becomes the canvas. The copy is made before the cache is
        // disabled, because disabling it discards the cache.
        mPreview.setDrawingCacheEnabled(true);
        Bitmap cropped = Bitmap.createBitmap(mPreview.getDrawingCache());
        mPreview.setDrawingCacheEnabled(false);
        Bitmap image = convertResizeAnd16colors(cropped, size);
        mCroppedImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        mCroppedImageView.setImageBitmap(image);

        // The palette view shows the colours that occur in the reduced image.
        int[][] pixelData = Utils.bitmapToPixelData(image);
        int[] colors = Utils.pixelDataToColors(pixelData);
        mSampleColorPalletView.setColors(colors);
    }

    private void importFromGallery() {
        // The picker emits a Uri and flatMap turns it into a Bitmap; an error in either step ends
        // up in the toast handler.
        RxImagePicker.with(this).requestImage(Sources.GALLERY).flatMap(new Func1<Uri, Observable<Bitmap>>() {
            @Override
            public Observable<Bitmap> call(Uri uri) {
                return RxImageConverters.uriToBitmap(ImportImageActivity.this, uri);
            }
        }).subscribe(new Action1<Bitmap>() {
            @Override
            public void call(Bitmap bitmap) {
                loadImage(bitmap);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Toast.makeText(ImportImageActivity.this, "Load failed", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void importFromCamera() {
        // Same chain as importFromGallery, with the camera as the source.
        RxImagePicker.with(this).requestImage(Sources.CAMERA).flatMap(new Func1<Uri, Observable<Bitmap>>() {
            @Override
            public Observable<Bitmap> call(Uri uri) {
                return RxImageConverters.uriToBitmap(ImportImageActivity.this, uri);
            }
        }).subscribe(new Action1<Bitmap>() {
            @Override
            public void call(Bitmap bitmap) {
                loadImage(bitmap);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Toast.makeText(ImportImageActivity.this, "Load failed", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Scaling is done with filtering off, so each cell takes an existing source pixel colour
     * instead of a blend, and then the image is clustered into 16 colours. The trampoline
     * scheduler with blockingGet makes the conversion run synchronously on the calling thread.
     */
    private static Bitmap convertResizeAnd16colors(Bitmap bitmap, int size) {
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, size, size, false);
        return new ClusterColorConverter(io.reactivex.rxjava3.schedulers.Schedulers.trampoline()).convert(resizedBitmap, new DPDrawSize(size, size), 16).blockingGet();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // Unknown request codes are ignored, and so is an empty grantResults array, which is what
        // a cancelled request produces.
        switch (requestCode) {

            case REQUEST_CODE_PERMISSION_GALLERY: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    importFromGallery();
                }
                break;
            }
            case REQUEST_CODE_PERMISSION_CAMERA: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    importFromCamera();
                }
                break;
            }
        }
    }

    @OnClick(R.id.downloadButton)
    public void download() {
        String url = mDownloadForm.getText().toString();
        // Initialises the shared ImageLoader on every click so that it is configured before
        // loadImage is called.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).build();
        ImageLoader.getInstance().init(config);

        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.loadImage(url, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Skips the update when the activity has already been destroyed or no bitmap was
                // produced.
                if (!mDestroyed && loadedImage != null) {
                    loadImage(loadedImage);
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                Toast.makeText(ImportImageActivity.this, "Load failed", Toast.LENGTH_LONG).show();
            }
        });
    }

    @OnTextChanged(R.id.downloadForm)
    public void onImportFromUrlTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text gives a discreet, disabled button, and any text at all gives a themed,
        // enabled one.
        mDownloadButton.setBackgroundResource(
                s.length() == 0 ? R.drawable.button_discreet : R.drawable.button_theme
        );
        mDownloadButton.setEnabled(s.length() != 0);
    }

    @OnClick(R.id.update_preview_button)
    public void onUpatePreviewButtonClicked() {
        updatePreview();
    }

    @OnClick(R.id.loadCompleteButton)
    public void loadComplete() {
        // Repeats the capture and conversion from updatePreview rather than reusing the preview
        // image, so the saved canvas reflects the current zoom and spinner choice even if the
        // preview was never refreshed.
        int size = mSizes[mSizeSpinner.getSelectedItemPosition()];
        mPreview.setDrawingCacheEnabled(true);
        Bitmap cropped = Bitmap.createBitmap(mPreview.getDrawingCache());
        mPreview.setDrawingCacheEnabled(false);
        Bitmap bitmap = convertResizeAnd16colors(cropped, size);

        net.garvalor.norlalia.models.Canvas canvas = new net.garvalor.norlalia.models.Canvas();
        canvas.size = size;
        int[][] pixelData = Utils.bitmapToPixelData(bitmap);
        // Pixel data and palette are stored on the model as strings produced by Utils.
        canvas.pixelData = Utils.pixelDataToString(pixelData);
        canvas.colors = Utils.colorsToString(Utils.pixelDataToColors(pixelData));
        canvas.save();

        Intent intent = new Intent();
        // The id comes from findAtLast right after save, so the returned id is correct only if
        // that lookup yields the record just written.
        intent.putExtra(PARAM_CANVAS_ID, net.garvalor.norlalia.models.Canvas.findAtLast().getId());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.import_from_gallery_button)
    public void onImportFromGalleryButtonClick() {
        //現在のpermissionの設定を確認する
        if (PermissionUtils.isPermissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_CODE_PERMISSION_GALLERY)) {
            // 許諾済みの場合の処理
            importFromGallery();
        }
    }

    @OnClick(R.id.import_from_camera_button)
    public void onImportFromCameraButtonClick() {
        // Checks the same storage permission as the gallery path but passes the camera request
        // code, so a granted result resumes importFromCamera.
        if (PermissionUtils.isPermissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_CODE_PERMISSION_CAMERA)) {
            // 許諾済みの場合の処理
            importFromCamera();
        }
    }

}
