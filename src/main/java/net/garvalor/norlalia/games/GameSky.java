/*
 * Holds three clouds that share one cloud bitmap enlarged by sizeScale. Their start values are 5,
 * 40 and 75 times the scale, and each enters from screenWidth.
 */
package net.garvalor.norlalia.games;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;

import net.garvalor.norlalia.R;

public class GameSky {

    private List<GameCloud> clouds;
    private Bitmap cloudBitmap;

    private int screenWidth;
    private int scale;

    public GameSky(Resources res, int sizeScale, int screenWidth) {
        this.scale = sizeScale;
        this.screenWidth = screenWidth;

        cloudBitmap = GameUtils.scaleBitmap(BitmapFactory.decodeResource(res, R.drawable.cloud), scale);
        clouds = new ArrayList<GameCloud>();
        clouds.add(new GameCloud(scale * 5, scale, screenWidth, cloudBitmap.getWidth()));
        clouds.add(new GameCloud(scale * 40, scale, screenWidth, cloudBitmap.getWidth()));
        clouds.add(new GameCloud(scale * 75, scale, screenWidth, cloudBitmap.getWidth()));
    }

    /**
     * Returns the live list, so callers see each cloud's updates.
     */
    public List<GameCloud> getClouds() {
        return clouds;
    }

    public Bitmap getCloudBitmap() {
        return cloudBitmap;
    }
}
