/*
 * Loads three sea frames, each enlarged by sizeScale + 1, and plays them in the order 0, 1, 2, 1
 * at 500 ms per frame. The clock is read on each currentFrame call.
 */
package net.garvalor.norlalia.games;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;

import net.garvalor.norlalia.R;

public class GameOcean {
    private List<Bitmap> frames = new ArrayList<Bitmap>();
    private long startTime;

    private static final int[] frameOrder = {0, 1, 2, 1};

    public GameOcean(Resources res, int sizeScale) {

        frames.add(GameUtils.scaleBitmap(BitmapFactory.decodeResource(res, R.drawable.umi01), sizeScale + 1));
        frames.add(GameUtils.scaleBitmap(BitmapFactory.decodeResource(res, R.drawable.umi02), sizeScale + 1));
        frames.add(GameUtils.scaleBitmap(BitmapFactory.decodeResource(res, R.drawable.umi03), sizeScale + 1));

        startTime = System.currentTimeMillis();
    }

    public Bitmap currentFrame() {
        long now = System.currentTimeMillis();
        long elapsed = now - startTime;
        Bitmap retVal;

        if (elapsed < 2000) {
            // An elapsed time below 2000 keeps the index in 0..3. At 1200 ms, 4800 / 2000 = 2.4,
            // which floors to 2.
            retVal = frames.get(frameOrder[(int) Math.floor((elapsed * 4) / 2000.0)]);
        } else {
            // Restarts the cycle; this call returns the first frame.
            retVal = frames.get(0);
            startTime = now;
        }

        return retVal;
    }
}
