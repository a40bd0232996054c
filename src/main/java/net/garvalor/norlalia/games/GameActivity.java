/*
 * Runs the game screen. After binding views, it gives the game view a listener that shows or hides
 * the start text, title, counter, result panel and ad wrapper as a round starts, scores, ends and
 * resets. The latest score stays in a field. Game-over uses it to update the saved best score, and
 * the share button draws it onto an image.
 */
package net.garvalor.norlalia.games;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.activity.AdActivity;
import net.garvalor.norlalia.database.NorlaLiaPreferences;
import net.garvalor.norlalia.events.NorlaliaEvents.UpdateInabaBestScore;
import net.garvalor.norlalia.utils.AnalyticsUtils;
import net.garvalor.norlalia.utils.Utils;
import net.garvalor.norlalia.view.MisakiTextView;

public class GameActivity extends AdActivity {

    GameView gameView;

    View resultContainer;

    MisakiTextView countTextView;
    MisakiTextView startTextView;
    ImageView titleImageView;

    View adViewWrapper;

    View adBorderView;

    /**
     * Last value reported through onScore; onGameOver and shareScore both read it.
     */
    int score;

    public void shareScore() {
        AnalyticsUtils.logGameEvent("share");

        String fontPath = "misaki_gothic.ttf";
        Typeface tfMono = Typeface.createFromAsset(getAssets(), fontPath);
        int fontSize = 48;
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        paint.setColor(getResources().getColor(R.color.theme));
        paint.setTypeface(tfMono);
        paint.setTextAlign(Paint.Align.CENTER);

        Bitmap shareImage;
        // Scores of 20 or more pick one share drawable and lower scores the other; the same
        // threshold picks the share text below.
        if (score >= 20) {
            shareImage = BitmapFactory.decodeResource(getResources(), R.drawable.usako_share_normal);
        } else {
            shareImage = BitmapFactory.decodeResource(getResources(), R.drawable.usako_share_porno);
        }
        // Drawing goes onto a fresh ARGB_8888 bitmap of the same size, so the decoded resource
        // bitmap is not drawn on.
        Bitmap myBitmap = Bitmap.createBitmap(shareImage.getWidth(), shareImage.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas myCanvas = new Canvas(myBitmap);
        myCanvas.drawBitmap(shareImage, 0, 0, null);
        // With CENTER alignment the x coordinate is the text's horizontal middle, so scores of any
        // digit count stay centred on that point.
        myCanvas.drawText(score + "", 132, 114, paint);
        if (score >= 20)
            Utils.share(GameActivity.this, score + " Sharks! #garvalor", myBitmap);
        else
            Utils.share(GameActivity.this, score + " Sharks #garvalor", myBitmap);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_game_view);
        // Must follow setContentView, because the injector finds each field's view in the layout
        // just set.
        ButterKnife.inject(this);

        // The ad area stays hidden until onGameOver shows it.
        adBorderView.setVisibility(View.GONE);
        adViewWrapper.setVisibility(View.GONE);

        gameView.initLayout(GameUtils.getScreenWidth(this));
        gameView.setListener(new GameListener() {
            @Override
            public void onStart() {
                startTextView.setVisibility(View.GONE);
                titleImageView.setVisibility(View.GONE);
                countTextView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onScore(int score) {
                countTextView.setText(String.valueOf(score));
                // The parameter shadows the field, so the assignment has to be qualified.
                GameActivity.this.score = score;
            }

            @Override
            public void onGameOver() {

                // Here score is the field. The best score is replaced and the event posted only on
                // a strict improvement, so a tie posts nothing.
                if (NorlaLiaPreferences.getInabaBestScore() < score) {

                    NorlaLiaPreferences.setInabaBestScore(score);

                    EventBus.getDefault().post(new UpdateInabaBestScore());
                }

                adViewWrapper.setVisibility(View.VISIBLE);
                resultContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReset() {
                adViewWrapper.setVisibility(View.GONE);
                resultContainer.setVisibility(View.GONE);
            }
        });

        final Bitmap titleImage = BitmapFactory.decodeResource(getResources(), R.drawable.game_title);
        // Reads the game view's scale only after initLayout has been given the screen width, then
        // enlarges the title by that integer factor.
        final Bitmap bitmap = GameUtils.scaleBitmap(titleImage, gameView.scale);
        titleImageView.setImageBitmap(bitmap);
    }

    public void onGameContinueButtonClicked() {
        AnalyticsUtils.logGameEvent("continue");
        gameView.reset();
        gameView.start();
    }
}
