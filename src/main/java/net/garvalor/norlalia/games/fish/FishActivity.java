/*
 * Runs a reaction game. Each round, init() resets the screen and shows a start banner that blocks
 * touches until it slides out. It also posts a runnable that, after a base delay plus a random
 * extra, marks the fish catchable and records that instant. onFishButtonTouch switches on init,
 * bestRecord and lockOperation: a touch during a round scores it, and a touch after a round either
 * opens the new-record dialog or starts the next round. The next round sometimes starts through an
 * interstitial ad, whose close callback calls init. The best time is kept in NorlaLiaPreferences,
 * and share() draws it onto a card image after a storage permission check.
 */
package net.garvalor.norlalia.games.fish;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.android.gms.ads.AdListener;

import net.garvalor.norlalia.NorlaLia;
import net.garvalor.norlalia.R;
import net.garvalor.norlalia.activity.InterstitialAdsActivity;
import net.garvalor.norlalia.callback.SimpleAnimationListener;
import net.garvalor.norlalia.database.NorlaLiaPreferences;
import net.garvalor.norlalia.utils.PermissionUtils;
import net.garvalor.norlalia.util.Utils;
import net.garvalor.norlalia.viewcommon.view.DotImageView;
import net.garvalor.norlalia.view.MisakiTextView;

/**
 * One-tap reaction game. After a random wait the fish becomes catchable, and the time from then to
 * the next touch is the score. The best time is stored in NorlaLiaPreferences in milliseconds.
 */
public class FishActivity extends InterstitialAdsActivity {

    /**
     * Intent extra read once in onCreate; when it is true the interstitial is never shown.
     */
    private static final String BUNDLE_KEY_HIDE_ADS = "HIDE_ADS";
    /**
     * Matched in onRequestPermissionsResult, so that granting storage permission resumes share().
     */
    private static final int REQUEST_CODE_PERMISSION_SHARE = 1;

    /**
     * Takes seconds as a float, so a stored best of 1234 ms is shown as "BEST 1.23 sec".
     */
    private static final String BEST_TIME_FORMAT = "BEST %.2f sec";

    @InjectView(R.id.time_text_view)
    TextView timeTextView;

    @InjectView(R.id.main_image_view)
    DotImageView mainImageView;

    @InjectView(R.id.sao_stop_image_view)
    DotImageView saoStopImageView;

    @InjectView(R.id.sao_image_view)
    DotImageView saoImageView;

    @InjectView(R.id.sao_hit_image_view)
    DotImageView saoHitImageView;

    @InjectView(R.id.best_text_view)
    MisakiTextView bestTextView;

    @InjectView(R.id.game_start_text_view)
    TextView gameStartTextView;

    @InjectView(R.id.fish_button)
    FishButton fishButton;

    /**
     * Fixed part of the wait; init adds 0 to under 3000 ms, so the fish turns catchable 5400 to
     * 8399 ms after a round starts.
     */
    private long hitDelayMillis = 5400L;
    private Handler handler;
    /**
     * Stays at Long.MAX_VALUE until the runnable fires, which makes a touch before that produce a
     * negative time.
     */
    private long hitStartTimeMillis;

    /**
     * True once the current round has been scored and is waiting for the touch that starts the
     * next one.
     */
    private boolean init;
    /**
     * Set only when a touch beats an existing stored best, not when the first time is ever stored;
     * cleared by init.
     */
    private boolean bestRecord;
    /**
     * True while the start banner animates; touches are consumed and ignored until the slide-out
     * ends.
     */
    private boolean lockOperation;
    /**
     * Kept so that the touch and reset paths can cancel the pending runnable with removeCallbacks.
     */
    private Runnable runnable;

    private boolean hideAds;
    /**
     * Decremented on every init. An interstitial is considered only once this drops below zero,
     * after which it goes back to ADS_INTERVAL_COUNT. Starting from 5, the call in onCreate leaves
     * 4, and the sixth init reaches -1.
     */
    private int adsShowCountDown = 5;
    private static final int ADS_INTERVAL_COUNT = 5;

    /**
     * @param hideAds    広告を非表示にするかどうか
     */
    public static Intent createIntent(boolean hideAds) {
        Intent intent = new Intent(NorlaLia.getContext(), FishActivity.class);
        intent.putExtra(BUNDLE_KEY_HIDE_ADS, hideAds);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fish);
        ButterKnife.inject(this);

        // Defaults to false, so an Intent not built by createIntent still allows ads.
        hideAds = getIntent().getBooleanExtra(BUNDLE_KEY_HIDE_ADS, false);

        // Closing the ad starts the next round, because the touch that showed the ad skipped init.
        setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                init();
            }
        });
        NorlaLiaPreferences.setFishPlayed(true);

        ((AnimationDrawable) saoImageView.getDrawable()).start();
        ((AnimationDrawable) saoHitImageView.getDrawable()).start();

        init();
    }

    private void init() {
        adsShowCountDown--;
        init = false;
        bestRecord = false;
        if (NorlaLiaPreferences.containsFishBestTime()) {
            bestTextView.setText(String.format(BEST_TIME_FORMAT, (float) NorlaLiaPreferences.getFishBestTime() / 1000));
        } else {
            bestTextView.setText("");
        }
        mainImageView.setImageResource(R.drawable.fish_main);
        timeTextView.setVisibility(View.GONE);

        saoImageView.setVisibility(View.VISIBLE);
        saoStopImageView.setVisibility(View.INVISIBLE);
        saoHitImageView.setVisibility(View.INVISIBLE);

        // 魚が触れられる状態までの時間だけランダム要素
        long delayMillis = (long) (Math.random() * 3000);

        // A fresh Handler and runnable replace the previous ones each round, so the old runnable
        // must be cancelled before init is called.
        handler = new Handler();
        hitStartTimeMillis = Long.MAX_VALUE;
        runnable = () -> {
            hitStartTimeMillis = System.currentTimeMillis();
            mainImageView.setImageResource(R.drawable.fish_main02);
            saoImageView.setVisibility(View.INVISIBLE);
            saoHitImageView.setVisibility(View.VISIBLE);
        };
        handler.postDelayed(runnable, hitDelayMillis + delayMillis);

        // Cleared only by the slide-out animation's end callback below.
        lockOperation = true;

        gameStartTextView.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.fish_game_start_slide_in);
        animation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Keeps the banner on screen for 400 ms between slide-in and slide-out.
                handler.postDelayed(() -> {
                    Animation animationOut = AnimationUtils.loadAnimation(FishActivity.this.getBaseContext(), R.anim.fish_game_start_slide_out);
                    animationOut.setAnimationListener(new SimpleAnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            gameStartTextView.setVisibility(View.INVISIBLE);
                            lockOperation = false;
                        }
                    });
                    gameStartTextView.startAnimation(animationOut);
                }, 400L);
            }
        });
        gameStartTextView.startAnimation(animation);
    }

    /**
     * Takes the time in seconds. Negative values (an early touch) and values over 10 show the miss
     * image with no time text. Otherwise the time is printed, and the first threshold it falls
     * under picks the image; for example, 0.23 is not under 0.22 but is under 0.24, which gives
     * fish_04_kani. Anything from 0.35 up falls to the last image.
     */
    private void setResultView(float time) {

        if (time < 0 || time > 10) {
            mainImageView.setImageResource(R.drawable.fish_suka);
            return;
        }

        timeTextView.setVisibility(View.VISIBLE);
        timeTextView.setText(String.format("%.2f sec", time));
        if (time < 0.1f) {
            mainImageView.setImageResource(R.drawable.fish_01_same);
        } else if (time < 0.2f) {
            mainImageView.setImageResource(R.drawable.fish_02_maguro);
        } else if (time < 0.22f) {
            mainImageView.setImageResource(R.drawable.fish_03_tai);
        } else if (time < 0.24f) {
            mainImageView.setImageResource(R.drawable.fish_04_kani);
        } else if (time < 0.26f) {
            mainImageView.setImageResource(R.drawable.fish_05_tako);
        } else if (time < 0.3f) {
            mainImageView.setImageResource(R.drawable.fish_06_sanma);
        } else if (time < 0.35f) {
            mainImageView.setImageResource(R.drawable.fish_07_medaka);
        } else {
            mainImageView.setImageResource(R.drawable.fish_08_kan);
        }
    }

    /**
     * Does nothing when PermissionUtils reports the permission missing; a later grant reaches this
     * method again through onRequestPermissionsResult.
     */
    private void share() {
        if (PermissionUtils.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_PERMISSION_SHARE)) {
            Typeface typeface = Typeface.createFromAsset(getAssets(), "misaki_gothic.ttf");

            Paint textPaint = new Paint();
            textPaint.setTextSize(42);
            textPaint.setColor(Color.WHITE);
            textPaint.setTypeface(typeface);

            // Decoded resources are immutable, so the card is copied onto a new mutable ARGB_8888
            // bitmap that a Canvas can draw on.
            Bitmap base = BitmapFactory.decodeResource(getResources(), R.drawable.twitter_card_fish);
            Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(base, 0, 0, null);
            // Uses the stored best rather than the last round; both dialogs that lead here appear
            // only while a best time is stored.
            float time = (float) NorlaLiaPreferences.getFishBestTime() / 1000;
            // The y value of 185 is the text baseline, and the text uses the 42-pixel font set
            // above.
            canvas.drawText(String.format("%.2f sec", time), 227, 185, textPaint);

            Utils.share(this, String.format("%.2f sec #norlalia_catch_the_fish", time), bitmap);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_PERMISSION_SHARE:
                // An empty result array, as from a cancelled request, is treated as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    share();
                }
                break;
        }
    }

    /**
     * Returns true on every path so the button keeps receiving the rest of each gesture, though
     * only ACTION_DOWN acts.
     */
    @OnTouch(R.id.fish_button)
    public boolean onFishButtonTouch(View view, MotionEvent event) {

        if (lockOperation) {
            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // After a new record, the next touch opens this dialog instead of restarting. Share
            // leaves bestRecord set, so the touch after it shows the dialog again, while play
            // again restarts through init.
            if (bestRecord) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setTitle(R.string.fish_congratulations);
                alertDialog.setMessage(R.string.fish_share_best_time);
                alertDialog.setPositiveButton(R.string.fish_share, (dialog, which) -> share())
                        .setNegativeButton(R.string.fish_play_again, (dialog, which) -> init());
                alertDialog.show();
            } else if (init) {
                // All three conditions must hold for the ad; otherwise the next round starts at
                // once.
                if (interstitialAdsIsLoaded() && adsShowCountDown < 0 && !hideAds) {
                    adsShowCountDown = ADS_INTERVAL_COUNT;
                    showInterstitialAds();

                } else {
                    init();
                }
            } else {
                // Cancelling first stops an early touch from being followed by the fish turning
                // catchable on the result screen.
                handler.removeCallbacks(runnable);

                init = true;
                // If the runnable has not run yet, hitStartTimeMillis is Long.MAX_VALUE and this
                // is negative, so nothing is stored and setResultView shows the miss image.
                long time = System.currentTimeMillis() - hitStartTimeMillis;
                // Zero and negative times never reach the store. The first valid time is stored
                // without setting bestRecord, and later times replace the best only when strictly
                // smaller; for example, 180 ms beats a best of 200 ms and triggers the dialog.
                if (time > 0) {
                    if (!NorlaLiaPreferences.containsFishBestTime()) {
                        NorlaLiaPreferences.setFishBestTime(time);
                    } else if (time < NorlaLiaPreferences.getFishBestTime()) {
                        bestRecord = true;
                        NorlaLiaPreferences.setFishBestTime(time);
                    }
                }
                setResultView((float) time / 1000);
                saoImageView.setVisibility(View.INVISIBLE);
                saoHitImageView.setVisibility(View.INVISIBLE);
                saoStopImageView.setVisibility(View.INVISIBLE);
            }
        }

        return true;
    }

    /**
     * Returns without a dialog while no best is stored.
     */
    @OnClick(R.id.best_text_view)
    public void onBestTextViewClick() {
        if (!NorlaLiaPreferences.containsFishBestTime()) {
            return;
        }

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(FishActivity.this);
        alertDialog.setMessage(R.string.fish_share_best_time);
        alertDialog.setPositiveButton(R.string.fish_share, (dialog, which) -> share())
                .setNeutralButton(R.string.fish_reset_score, (dialog, which) -> {
                    NorlaLiaPreferences.removeFishBestTime();
                    // Must come before init, which replaces handler and runnable and would leave
                    // this round's pending runnable impossible to cancel.
                    handler.removeCallbacks(runnable);
                    init();
                })
                .setNegativeButton(android.R.string.cancel,
                        (dialog, which) -> {
                        });
        alertDialog.show();
    }
}
