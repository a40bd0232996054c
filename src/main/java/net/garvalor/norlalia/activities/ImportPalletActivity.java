/*
 * Lets the user build a 16-colour pallet from a picture. A button click checks permission, then
 * RxImagePicker fetches a gallery or camera image. loadImage fits it into a white square and shows
 * it in a zoomable PhotoView. updatePreview snapshots whatever part of the image is currently
 * visible, shrinks it to 128 x 128, reduces it to 16 colours and shows those colours. loadComplete
 * repeats that reduction on the current view, asks for a name and saves a Pallet before finishing
 * with RESULT_OK. mSubscription and mDestroyed are shared between the picker callbacks and
 * onDestroy.
 */
package net.garvalor.norlalia.activities;

import android.Manifest;
import android.content.Context;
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
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.InjectView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mlsdev.rximagepicker.RxImageConverters;
import com.mlsdev.rximagepicker.RxImagePicker;
import com.mlsdev.rximagepicker.Sources;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.activity.AdActivity;
import net.garvalor.norlalia.callback.SimpleAnimationListener;
import net.garvalor.norlalia.dialogs.TitleDialogListener;
import net.garvalor.norlalia.models.Pallet;
import net.garvalor.norlalia.utils.DialogUtils;
import app.colorconvert.ClusterColorConverter;
import net.garvalor.norlalia.common.model.application.DPDrawSize;
import net.garvalor.norlalia.utils.PermissionUtils;
import net.garvalor.norlalia.utils.ToastUtils;
import net.garvalor.norlalia.utils.Utils;
import net.garvalor.norlalia.views.SampleColorPalletView;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

import uk.co.senab.photoview.PhotoView;

public class ImportPalletActivity extends AdActivity {

    public static final String PARAM_CANVAS_ID = "canvas_id";

    @InjectView(R.id.downloadScrollview)
    ScrollView mScrollView;
    @InjectView(R.id.import_image_view)
    PhotoView mPreview;
    @InjectView(R.id.update_preview_button)
    Button mUpdatePreviewButton;
    @InjectView(R.id.generateContainer)
    ViewGroup mGenerateContainer;
    @InjectView(R.id.previewContainer)
    ViewGroup mPreviewContainer;
    @InjectView(R.id.color_pallet)
    SampleColorPalletView mSampleColorPalletView;

    private int[] mSizes;
    /**
     * Side, in pixels, of the square that loadImage fits every picked image into; 256 dp is
     * converted by Utils.dpToPixels when the activity object is built.
     */
    private int mFrameSize = (int) Utils.dpToPixels(256);

    /**
     * Side of the square image handed to ClusterColorConverter, so 128 x 128 = 16384 pixels.
     */
    private static final int IMPORT_PALLET_SIZE = 128;

    /**
     * Set in onDestroy; the picker success callbacks check it so a late bitmap is not pushed into
     * views of a destroyed activity.
     */
    private boolean mDestroyed;

    /**
     * Each import overwrites this, so onDestroy unsubscribes only the most recent picker request.
     */
    private Subscription mSubscription;

    public static Intent createIntent(Context context) {
        return new Intent(context, ImportPalletActivity.class);
    }

    @Override
    protected void onDestroy() {
        mDestroyed = true;
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_import);
        // Must follow setContentView so the binder can find the views; the field accesses on the
        // next lines depend on it.
        ButterKnife.inject(this);
        mSizes = getResources().getIntArray(R.array.canvas_sizes);
        // Allows zooming up to 10x; the zoomed and panned region is what later gets cropped from
        // the drawing cache.
        mPreview.setMaximumScale(10.0f);
        setupActionBar(getString(R.string.actionbar_title_import));
    }

    /**
     * Scales the bitmap to fit inside width x height while keeping its aspect ratio, then centres
     * it on a white square whose side is the larger scaled dimension. For example, 1000 x 500 into
     * 256 x 256 gives vRatio 1.95 and hRatio 3.91. The larger one, hRatio, is used, so scale is
     * 0.256, the result is 256 x 128, and it is drawn at (0, 64) on a 256 x 256 square. Smaller
     * images are scaled up the same way.
     */
    private Bitmap fitBitmap(Bitmap bitmap, int width, int height) {
        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();
        float vRatio = (float) imageHeight / height;
        float hRatio = (float) imageWidth / width;
        float scale;
        // Dividing by the larger ratio makes the side that overflows most fit exactly; on a tie
        // hRatio is used.
        if (vRatio > hRatio) {
            scale = 1f / vRatio;
        } else {
            scale = 1f / hRatio;

        }
        int scaledImageWidth = Math.round(imageWidth * scale);
        int scaledImageHeight = Math.round(imageHeight * scale);
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledImageWidth, scaledImageHeight, true);

        int dim = Math.max(scaledBitmap.getWidth(), scaledBitmap.getHeight());
        Bitmap dstBmp = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dstBmp);
        // The white fill becomes the padding bands above and below, or left and right of, a
        // non-square image.
        canvas.drawColor(Color.WHITE);
        // Integer division centres the image; an odd leftover puts the extra pixel on the right or
        // bottom.
        canvas.drawBitmap(scaledBitmap, (dim - scaledBitmap.getWidth()) / 2, (dim - scaledBitmap.getHeight()) / 2, null);
        return dstBmp;
    }

    /**
     * On the first load the generate section is made visible, faded in over 500 ms, and scrolled
     * to when the fade ends. Once it is visible, later loads only scroll to it. The preview image
     * is replaced in both cases.
     */
    private void loadImage(Bitmap bitmap) {
        if (mGenerateContainer.getVisibility() == View.VISIBLE) {
            mScrollView.smoothScrollTo(0, mGenerateContainer.getTop());
        } else {
            mGenerateContainer.setVisibility(View.VISIBLE);
            AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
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
        mPreview.setImageBitmap(fitBitmap(bitmap, mFrameSize, mFrameSize));
    }

    /**
     * Uses the same reveal-or-scroll pattern as loadImage for the preview section. It then turns
     * what the PhotoView currently displays, including zoom and pan, into a 16-colour list for the
     * sample pallet view.
     */
    private void updatePreview() {
        // 解説文のview（previewContainer）を表示にします
        if (mPreviewContainer.getVisibility() == View.VISIBLE) {
            mScrollView.smoothScrollTo(0, mPreviewContainer.getTop());
        } else {
            mPreviewContainer.setVisibility(View.VISIBLE);

            AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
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
        // プレビューの画像を切り抜きます
        mPreview.setDrawingCacheEnabled(true);
        // The cache is enabled just long enough to copy it. Bitmap.createBitmap makes an
        // independent copy, which is needed because disabling the cache destroys the cached
        // bitmap.
        Bitmap cropped = Bitmap.createBitmap(mPreview.getDrawingCache());
        mPreview.setDrawingCacheEnabled(false);

        // --------------------------------------------------------------
        // ビットマップを１６色のインデックスカラーに変えます
        // --------------------------------------------------------------
        Bitmap image = convertResizeAnd16colors(cropped, IMPORT_PALLET_SIZE);

        // Utils converts the reduced 128 x 128 image into a pixel grid and then into the colour
        // list for the sample view; loadComplete runs the same two steps before saving.
        int[][] pixels = Utils.bitmapToPixelData(image);
        int[] colors = Utils.pixelDataToColors(pixels);
        mSampleColorPalletView.setColors(colors);
    }

    /**
     * Requests a gallery image and converts the returned Uri to a Bitmap through flatMap. A
     * failure in either step reaches the error action and shows a failed-to-get-file alert.
     */
    private void importFromGallery() {
        mSubscription = RxImagePicker.with(this)
                .requestImage(Sources.GALLERY)
                .flatMap(new Func1<Uri, Observable<Bitmap>>() {
                    @Override
                    public Observable<Bitmap> call(Uri uri) {
                        return RxImageConverters.uriToBitmap(ImportPalletActivity.this, uri);
                    }
                })
                .subscribe(new Action1<Bitmap>() {
                    @Override
                    public void call(Bitmap bitmap) {
                        // The picker result can arrive after the activity has been destroyed, so
                        // its views are left alone in that case.
                        if (mDestroyed) {
                            return;
                        }
                        loadImage(bitmap);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtils.showAlert(ImportPalletActivity.this, getString(R.string.failed_to_get_file));
                    }
                });
    }

    /**
     * Same pipeline as importFromGallery, but the image comes from the camera.
     */
    private void importFromCamera() {
        mSubscription = RxImagePicker.with(this)
                .requestImage(Sources.CAMERA)
                .flatMap(new Func1<Uri, Observable<Bitmap>>() {
                    @Override
                    public Observable<Bitmap> call(Uri uri) {
                        return RxImageConverters.uriToBitmap(ImportPalletActivity.this, uri);
                    }
                })
                .subscribe(new Action1<Bitmap>() {
                    @Override
                    public void call(Bitmap bitmap) {
                        if (mDestroyed) {
                            return;
                        }
                        loadImage(bitmap);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtils.showAlert(ImportPalletActivity.this, getString(R.string.failed_to_get_file));
                    }
                });
    }

    /**
     * Stretches the source to an actualSize square, without cropping, and clusters it down to 16
     * colours. With the trampoline scheduler and blockingGet, the conversion runs synchronously on
     * the calling thread, which here is the UI thread from a click. An error from the converter is
     * rethrown to the caller.
     */
    private static Bitmap convertResizeAnd16colors(Bitmap sourceImage, int actualSize) {

        // filter is false, so pixels are sampled rather than blended; this avoids adding
        // in-between colours before clustering.
        Bitmap image = Bitmap.createScaledBitmap(sourceImage, actualSize, actualSize, false);
        Bitmap test = new ClusterColorConverter(io.reactivex.rxjava3.schedulers.Schedulers.trampoline()).convert(image, new DPDrawSize(actualSize, actualSize), 16).blockingGet();

        return test;

    }

    /**
     * Starts the import that matches the request code, but only when the first result is a grant.
     * An empty result array, as from an interrupted request, or a denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_PERMISSION_GALLERY: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    importFromGallery();
                }
                break;
            }

            case REQUEST_CODE_PERMISSION_CAMERA: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    importFromCamera();
                }
                break;
            }

            default:
                break;
        }
    }

    @OnClick(R.id.update_preview_button)
    public void onUpatePreviewButtonClicked() {
        updatePreview();
    }

    /**
     * Asks for a pallet name. The positive button snapshots the preview as it is now, not as it
     * was at the last Update Preview, so panning or zooming since then changes the saved colours.
     */
    @OnClick(R.id.loadCompleteButton)
    public void loadComplete() {
        String defaultPalletName = "";
        DialogUtils.showTitleEditDialog(this, getString(R.string.input_pallet_name), defaultPalletName, new TitleDialogListener() {
            @Override
            public void OnPositiveButtonPushed(String title) {
                mPreview.setDrawingCacheEnabled(true);
                Bitmap cropped = Bitmap.createBitmap(mPreview.getDrawingCache());
                mPreview.setDrawingCacheEnabled(false);

                Bitmap bitmap = convertResizeAnd16colors(cropped, IMPORT_PALLET_SIZE);

                // The single entered title fills both name fields.
                Pallet pallet = new Pallet();
                pallet.name = title;
                pallet.nameJa = title;
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // PNG is lossless, so the 16 colours survive storage; the quality argument of 100
                // has no effect for PNG.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                pallet.image = baos.toByteArray();
                // Records the creation day as year-month-day text, using the device's default time
                // zone.
                pallet.createdOn = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
                pallet.official = false;
                int[][] pixels = Utils.bitmapToPixelData(bitmap);
                pallet.colors = Utils.colorsToString(Utils.pixelDataToColors(pixels));

                pallet.save();

                ToastUtils.showInfo(ImportPalletActivity.this, getString(R.string.pallet_registered));
                // RESULT_OK with an empty Intent tells the caller a pallet was saved; the activity
                // then closes.
                setResult(RESULT_OK, new Intent());
                finish();
            }

            @Override
            public void OnNegativeButtonPushed() {
            }
        });
    }

    /**
     * The request code passed here is the one onRequestPermissionsResult matches to start the
     * gallery import after a grant.
     */
    @OnClick(R.id.import_from_gallery_button)
    public void onImportFromGalleryButtonClick() {
        if (PermissionUtils.isPermissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_CODE_PERMISSION_GALLERY)) {
            importFromGallery();
        }
    }

    @OnClick(R.id.import_from_camera_button)
    public void onImportFromCameraButtonClick() {
        // The camera path checks the same storage permission as the gallery, under the camera
        // request code.
        if (PermissionUtils.isPermissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_CODE_PERMISSION_CAMERA)) {
            importFromCamera();
        }
    }


    /**
     * The two codes must differ so that onRequestPermissionsResult can tell which import to
     * resume.
     */
    private static final int REQUEST_CODE_PERMISSION_GALLERY = 0x01;
    private static final int REQUEST_CODE_PERMISSION_CAMERA = 0x02;

}
