/*
 * Animates the sea by cycling through three wave images that are loaded and scaled once, and it
 * picks a frame from elapsed wall-clock time on each getImage call.
 */
package net.garvalor.norlalia.games.inaba;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.games.GameUtils;

public class InabaOcean {

    public static final double REPEAT_TIME_MILLS = 1000 * 2.0;
    /**
     * Frame order over one 2 s cycle; the middle image repeats, so each index shows for 500 ms.
     */
    private static final int[] ALGORITHM = { 0, 1, 2, 1 };

    private long mStartTimeMills;
    private List<Bitmap> mUmiImages = new ArrayList<>();

    public InabaOcean(Resources resources, int scale) {
        mUmiImages.add(GameUtils.scaleBitmap(
                BitmapFactory.decodeResource(resources, R.drawable.umi01), scale + 1));
        mUmiImages.add(GameUtils.scaleBitmap(
                BitmapFactory.decodeResource(resources, R.drawable.umi02), scale + 1));
        mUmiImages.add(GameUtils.scaleBitmap(
                BitmapFactory.decodeResource(resources, R.drawable.umi03), scale + 1));
        mStartTimeMills = System.currentTimeMillis();
    }

    public Bitmap getImage() {
        long currentTimeMills = System.currentTimeMillis();
        long diffMills = currentTimeMills - mStartTimeMills;
        if (diffMills < REPEAT_TIME_MILLS) {
            // Example: 1200 ms into the cycle gives 1200*4/2000 = 2.4, cast to 2, and ALGORITHM[2]
            // selects the third image.
            int result = (int) ((diffMills) * ALGORITHM.length / REPEAT_TIME_MILLS);
            return mUmiImages.get(ALGORITHM[(int) Math.floor(result)]);
        } else {
            // Past 2 s the clock restarts and frame 0 is shown, so a late call simply begins a new
            // cycle.
            mStartTimeMills = currentTimeMills;
            return mUmiImages.get(0);
        }
    }
}
