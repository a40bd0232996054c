/*
 * Looks up each view of a GameActivity layout by id, casts it to the field's type and stores it in
 * the activity, and hooks the share and continue buttons to activity methods. reset drops the
 * stored references again. inject has to run once the layout is set, since every lookup goes
 * through the finder against that source.
 */
package net.garvalor.norlalia.games;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.view.MisakiTextView;

public class GameActivity$$ViewInjector implements ButterKnife.Injector<GameActivity> {
    @Override public void inject(ButterKnife.Finder finder, final GameActivity activity, Object source) {
        View view;
        // findRequiredView fails when the id is absent, and the quoted text names the target in
        // that failure. The cast after it fails if the layout declares a different view class.
        view = finder.findRequiredView(source, R.id.game_view, "field 'mGameView'");
        activity.gameView = (GameView) view;
        // The share button is not kept in a field; only its listener holds on to the activity.
        view = finder.findRequiredView(source, R.id.game_button_share, "field 'mShareButton' and method 'onGameShareButtonClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                activity.shareScore();
            }
        });
        view = finder.findRequiredView(source, R.id.game_container_result, "field 'mResultContainer'");
        activity.resultContainer = view;
        view = finder.findRequiredView(source, R.id.game_button_continue, "field 'mContinueButton' and method 'onGameContinueButtonClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                activity.onGameContinueButtonClicked();
            }
        });

        view = finder.findRequiredView(source, R.id.game_text_count, "field 'mCountTextView'");
        activity.countTextView = (MisakiTextView) view;
        view = finder.findRequiredView(source, R.id.game_text_start, "field 'mStartTextView'");
        activity.startTextView = (MisakiTextView) view;
        view = finder.findRequiredView(source, R.id.game_image_title, "field 'mTitleImageView'");
        activity.titleImageView = (ImageView) view;
        view = finder.findRequiredView(source, R.id.adViewWrapper, "field 'mAdViewWrapper'");
        activity.adViewWrapper = view;
        view = finder.findRequiredView(source, R.id.view_ad_border, "field 'mAdBorderView'");
        activity.adBorderView = view;
    }

    /**
     * Only the seven stored fields are nulled; the click listeners stay attached to their views.
     */
    @Override public void reset(GameActivity activity) {
        activity.gameView = null;
        activity.resultContainer = null;
        activity.countTextView = null;
        activity.startTextView = null;
        activity.titleImageView = null;
        activity.adViewWrapper = null;
        activity.adBorderView = null;
    }
}
