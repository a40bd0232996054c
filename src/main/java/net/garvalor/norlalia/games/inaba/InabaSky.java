/*
 * Loads and scales the cloud image once and creates three InabaCloud instances at fixed heights of
 * 5, 40 and 75 times scale, each crossing the given window width. Callers fetch the cloud list and
 * the shared image to advance and draw each cloud.
 */
package net.garvalor.norlalia.games.inaba;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.games.GameUtils;

public class InabaSky {

    private static final int SORA_HEIGHT = 60;
    private List<InabaCloud> mGameClouds;

    private int mScale;
    private int mScaledHeight;
    private Bitmap mKumoImage;
    private int mWindowWidth;

    public InabaSky(Resources resources, int scale, int windowWidth) {
        this.mScale = scale;
        mScaledHeight = SORA_HEIGHT * mScale;
        this.mWindowWidth = windowWidth;
        mKumoImage = GameUtils.scaleBitmap(
                BitmapFactory.decodeResource(resources, R.drawable.cloud), mScale);
        mGameClouds = new ArrayList<>();
        mGameClouds.add(new InabaCloud(5 * mScale, mScale, mWindowWidth, mKumoImage.getWidth()));
        mGameClouds.add(new InabaCloud(40 * mScale, mScale, mWindowWidth, mKumoImage.getWidth()));
        mGameClouds.add(new InabaCloud(75 * mScale, mScale, mWindowWidth, mKumoImage.getWidth()));
    }

    /**
     * Returns the held list itself, so callers advance the same cloud objects this class created.
     */
    public List<InabaCloud> getKumos() {
        return mGameClouds;
    }

    public Bitmap getKumoImage() {
        return mKumoImage;
    }
}
