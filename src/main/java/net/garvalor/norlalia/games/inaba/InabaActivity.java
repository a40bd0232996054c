/*
 * Runs the game screen around InabaView. It wires the layout's views and listens to the view's
 * callbacks to update the count label and show or hide the result panel. When a run ends it saves
 * a new best score, or on some runs shows an interstitial ad; start counts runs down toward that
 * ad and dead checks the countdown. The continue button restarts the view. The share button checks
 * a storage permission, draws the count onto an image and hands it with a text to Utils.share.
 */
package net.garvalor.norlalia.games.inaba;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.games.GameUtils;
import net.garvalor.norlalia.activity.InterstitialAdsActivity;
import net.garvalor.norlalia.database.NorlaLiaPreferences;
import net.garvalor.norlalia.util.AnalyticsUtils;
import net.garvalor.norlalia.utils.PermissionUtils;
import net.garvalor.norlalia.util.Utils;
import net.garvalor.norlalia.view.MisakiTextView;

public class InabaActivity extends InterstitialAdsActivity {

    /**
     * Passed to the permission check and matched in onRequestPermissionsResult, so that a grant
     * for this request resumes share.
     */
    private static final int REQUEST_CODE_PERMISSION_SHARE = 1;

    @InjectView(R.id.game_view) InabaView mGameView;
    @InjectView(R.id.game_button_share) Button mShareButton;
    @InjectView(R.id.game_container_result) View mResultContainer;
    @InjectView(R.id.game_button_continue) Button mContinueButton;
    @InjectView(R.id.game_text_count) MisakiTextView mCountTextView;
    @InjectView(R.id.game_text_start) MisakiTextView mStartTextView;
    @InjectView(R.id.game_image_title) ImageView mTitleImageView;

    /**
     * A count of at least this picks the first share image and the "Sharks!" text; a lower count
     * picks the other image and a text without "!".
     */
    private static final int THRESHOLD_COUNT = 20;
    private static final int ADS_INTERVAL_COUNT = 5;
    private int mCount;
    /**
     * Each start lowers this and dead only shows an ad below zero, so from 5 an ad can appear only
     * after six runs have started; showing one resets it to ADS_INTERVAL_COUNT.
     */
    private int adsShowCountDown = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        ButterKnife.inject(this);

        // The view gets the screen width before getScale is read below to size the title image.
        mGameView.initResources(GameUtils.getScreenWidth(this));
        mGameView.setGameListener(new InabaView.GameListener() {
            @Override
            public void changeCount(int count) {
                mCountTextView.setText(String.valueOf(count));
                // Kept so that dead and share work from the last count the view reported.
                mCount = count;
            }

            @Override
            public void standBy() {
                mResultContainer.setVisibility(View.GONE);
            }

            @Override
            public void dead() {
                // A run that sets a new best score never shows an ad. Otherwise an ad shows only
                // if one is loaded and the countdown is below zero.
                if (NorlaLiaPreferences.getInabaBestScore() < mCount) {
                    NorlaLiaPreferences.setInabaBestScore(mCount);
                } else if (interstitialAdsIsLoaded() && adsShowCountDown < 0) {
                    adsShowCountDown = ADS_INTERVAL_COUNT;
                    showInterstitialAds();
                }
                mResultContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void start() {
                adsShowCountDown--;
                mStartTextView.setVisibility(View.GONE);
                mTitleImageView.setVisibility(View.GONE);
                mCountTextView.setVisibility(View.VISIBLE);
            }
        });
        // Scales the title art by the factor the game view reports.
        Bitmap bitmap = GameUtils.scaleBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.game_title), mGameView.getScale());
        mTitleImageView.setImageBitmap(bitmap);
    }

    @OnClick(R.id.game_button_share)
    public void onGameShareButtonClicked() {
        share();
    }

    @OnClick(R.id.game_button_continue)
    public void onGameContinueButtonClicked() {
        AnalyticsUtils.logGameEvent("continue");
        mGameView.reset();
        mGameView.start();
    }

    private void share() {
        // If the check reports no permission, share stops here; onRequestPermissionsResult calls
        // share again once this request code is granted.
        if (!PermissionUtils.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                REQUEST_CODE_PERMISSION_SHARE)) {
            return;
        }
        AnalyticsUtils.logGameEvent("share");

        Typeface typeface = Typeface.createFromAsset(getAssets(), "misaki_gothic.ttf");
        Paint paint = new Paint();
        paint.setTextSize(48);
        paint.setColor(getResources().getColor(R.color.primary));
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.CENTER);

        Bitmap usakoBitmap;
        if (mCount >= THRESHOLD_COUNT) {
            usakoBitmap = BitmapFactory
                    .decodeResource(getResources(), R.drawable.usako_share_normal);
        } else {
            usakoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.usako_share_porno);
        }

        // Decoded resources are not mutable by default, so the art is drawn onto a new ARGB_8888
        // bitmap of the same size, which the Canvas can write text onto.
        Bitmap homyaBitmap =
                Bitmap.createBitmap(usakoBitmap.getWidth(), usakoBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(homyaBitmap);
        canvas.drawBitmap(usakoBitmap, 0, 0, null);
        // With Align.CENTER the count is centred on x=132 with its baseline at y=114, in the
        // image's own pixels rather than scaled screen units.
        canvas.drawText("" + mCount, 132, 114, paint);

        if (mCount >= THRESHOLD_COUNT) {
            Utils.share(this, mCount + " Sharks! #garvalor", homyaBitmap);
        } else {
            Utils.share(this, mCount + " Sharks #garvalor", homyaBitmap);
        }
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        // Only a granted first result for the share request retries share; a denial or an empty
        // result does nothing.
        if (requestCode == REQUEST_CODE_PERMISSION_SHARE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            share();
        }
    }

}
