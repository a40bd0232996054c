/*
 * Moves one cloud from the right window edge leftward until it is fully off the left edge, then
 * restarts it with a new random height offset and pass length. Position comes from wall-clock time
 * since the pass began, so incrementKumo can be called at any frame rate, and x and y are read
 * afterwards for drawing.
 */
package net.garvalor.norlalia.games.inaba;

import java.util.Random;

public class InabaCloud {
    private static final int DELTA_RANDAM_FLOW_TIME_SECONDS = 5;
    private static final int RANDOM_START_Y_POSITOIN = 10;
    /**
     * Base pass length of 10 s; each pass adds a random 0 to 9 whole seconds.
     */
    public static final double DEFAULT_FLOW_TIME_MILLS = 1000 * 10.0;

    public int x;
    public int y;
    public int deltaY;
    public final int originalY;

    private long mStartTimeMills;
    private boolean mShouldShowing;
    private double mFlowTimeMills;
    private int mScale;
    private int mWidth;
    private int mImageWidth;
    private long mDelayTImeMills;

    public InabaCloud(int originalY, int scale, int x, int imageWidth) {
        this.x = x;
        this.originalY = originalY;
        deltaY = new Random().nextInt(RANDOM_START_Y_POSITOIN);
        y = this.originalY + deltaY * mScale;
        this.mScale = scale;
        // The starting x doubles as the width the cloud crosses.
        mWidth = x;
        mImageWidth = imageWidth;
        mStartTimeMills = System.currentTimeMillis();
        mFlowTimeMills = DEFAULT_FLOW_TIME_MILLS
                + (new Random().nextInt(RANDOM_START_Y_POSITOIN) * 1000.0);
    }

    public boolean shouldShowing() {
        return mShouldShowing;
    }

    public void incrementKumo() {
        long loopTimeMills = System.currentTimeMillis();
        // Example: width 1080, image 200, pass 10000 ms, elapsed 5000 gives x = 1080 - 1280*0.5 =
        // 440; elapsed 0 gives 1080 and the full pass gives -200, just past the left edge.
        if ((loopTimeMills - mStartTimeMills) < mFlowTimeMills) {
            x = mWidth - (int) ((mWidth + mImageWidth) * (loopTimeMills - mStartTimeMills)
                    / mFlowTimeMills);
            y = originalY + deltaY * mScale;
        } else {
            // The new offset of 0 to 9 is applied, times scale, from the next call onward.
            deltaY = new Random().nextInt(RANDOM_START_Y_POSITOIN);
            mFlowTimeMills = DEFAULT_FLOW_TIME_MILLS
                    + (new Random().nextInt(RANDOM_START_Y_POSITOIN) * 1000.0);
            mStartTimeMills = loopTimeMills;
            x = mWidth;
        }
    }
}
