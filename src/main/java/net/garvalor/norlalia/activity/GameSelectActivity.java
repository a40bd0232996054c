/*
 * Binds its layout to this activity in onCreate. The public onClick methods each take the clicked
 * View and start the matching game screen, through that game's intent factory or a plain explicit
 * intent.
 */
package net.garvalor.norlalia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.databinding.ActivityGameSelectBinding;
import net.garvalor.norlalia.games.fish.FishActivity;
import net.garvalor.norlalia.games.inaba.InabaActivity;
import net.garvalor.norlalia.games.music.MusicGameActivity;

/**
 * Lists the mini-games; each image starts its game.
 */
public class GameSelectActivity extends AdActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, GameSelectActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityGameSelectBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_game_select);
        // Passes this activity as the layout's view variable, the route by which binding
        // expressions in the layout can reach the click methods below.
        binding.setView(this);
    }

    public void onClickGameFishImageView(View view) {
        startActivity(FishActivity.createIntent(false));
    }

    /**
     * The cube game is in no version of the app, so its image starts nothing.
     */
    public void onClickGameCubeImageView(View view) {
    }

    public void onClickGameInabaImageView(View view) {
        // InabaActivity is started with an explicit intent built here rather than through a
        // factory.
        startActivity(new Intent(this, InabaActivity.class));
    }

    public void onClickGameMusicImageView(View view) {
        startActivity(MusicGameActivity.createIntent(this));
    }
}
