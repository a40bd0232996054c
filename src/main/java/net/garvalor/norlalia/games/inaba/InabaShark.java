/*
 * Drives a single shark across the screen from right to left, taking each crossing's wait and
 * duration from a list of levels. reset builds that list: two opening levels of two sharks each,
 * 10000 random single-shark levels, and a closing level that never ends. incrementSame, called per
 * frame, places x from the time since the current crossing began. It counts each finished crossing
 * for getSharkCount.
 */
package net.garvalor.norlalia.games.inaba;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class InabaShark {

    public int x;

    private int mWindowWidth;
    private int mSharkWidth;
    private long mStartMills;
    private int mCurrentJumps;
    private List<SharkLevel> mSharkLevels;
    private int mLevel;
    private int mSharkCount;

    public InabaShark(int sharkWidth, int windowWidth) {
        mSharkWidth = sharkWidth;
        mWindowWidth = windowWidth;
        reset();
    }

    /**
     * The whole level list is rebuilt, so each reset draws a fresh random order.
     */
    public void reset() {
        x = mWindowWidth;
        mSharkCount = 0;
        mStartMills = System.currentTimeMillis();
        mLevel = 0;
        mCurrentJumps = 0;
        mSharkLevels = new ArrayList<>();
        mSharkLevels.add(
                new SharkLevel(2, 1000, 2000)); //猶予ありで2回跳ぶシャーク
        mSharkLevels.add(new SharkLevel(2, 500, 2000));
        // After a very fast shark, shouldNotRandom adds 10 to the next roll so that it lands in
        // 10..39 and can't be fast. seralConstantLevel counts sharks since the last fast one, and
        // reaching 5 forces a fast shark, so at most five non-fast sharks follow a fast one.
        boolean shouldNotRandom = false;
        int seralConstantLevel = 0;
        for (int i = 0; i < 10000; i++) {
            int value = new Random().nextInt(30);
            if (shouldNotRandom) value += 10;
            if (shouldNotRandom) shouldNotRandom = false;
            else seralConstantLevel++;
            // Tiers: rolls of 10-12 give 1200 ms, 13-15 give 1500, 16-20 give 2000 and 21 or more
            // give 3000. A roll of 0-9, or the counter reaching 5, gives an 800-899 ms shark.
            if (value > 9 && seralConstantLevel < 5) {
                if (value <= 12) {
                    mSharkLevels.add(
                            new SharkLevel(1, 0, 1200)); //急いで泳ぐシャーク(難)
                } else if (value <= 15) {
                    mSharkLevels.add(new SharkLevel(1, 0, 1500));
                } else if (value <= 20) {
                    mSharkLevels.add(new SharkLevel(1, 0, 2000));
                } else {
                    mSharkLevels.add(
                            new SharkLevel(1, 0, 3000)); //ゆっくり泳ぐシャーク(易)
                }
            } else {
                mSharkLevels.add(new SharkLevel(1, 0, 800 + (new Random().nextInt(100))));
                //とても速いシャーク、次は速いものを出さない
                shouldNotRandom = true;
                seralConstantLevel = 0;
            }
        }
        // A jump count of -1 never passes the advance check below, so mLevel stays inside the list
        // however many sharks pass.
        mSharkLevels.add(new SharkLevel(-1, 0, 500));
    }

    public int getSharkCount() {
        return mSharkCount;
    }

    public void incrementSame() {
        long loopTimeMills = System.currentTimeMillis();
        SharkLevel sharkLevel = mSharkLevels.get(mLevel);
        SharkAlgorithm sharkAlgorithm = sharkLevel.getSharkAlgorithm();
        float progressRate = sharkAlgorithm.getProgress(loopTimeMills - mStartMills);
        if (progressRate < 1f) {
            // Example: window 1000, shark 100, progress 0.25 gives 1000 - 275 = 725. Progress 0
            // puts the shark at the right edge and 1 puts it at -sharkWidth.
            x = Math.round(mWindowWidth - ((mWindowWidth + mSharkWidth) * progressRate));
        } else {
            mCurrentJumps++;
            mSharkCount++;
            // Levels with a positive jump count advance after that many crossings and reset the
            // per-level counter.
            if (sharkLevel.getNumberOfJumps() > 0
                    && sharkLevel.getNumberOfJumps() <= mCurrentJumps) {
                mLevel++;
                mCurrentJumps = 0;
            }
            x = mWindowWidth;
            mStartMills = System.currentTimeMillis();
        }
    }

    private static class SharkAlgorithm {
        private final int mDelayMills;
        private final int mMaxMills;

        public SharkAlgorithm(int delayMills, int maxMills) {
            mDelayMills = delayMills;
            mMaxMills = maxMills;
        }

        public float getProgress(long currentTimeGap) {
            // Example with delay 1000 and max 2000: a gap of 800 gives 0, 2000 gives 0.5, and 3000
            // or more gives 1.
            if (currentTimeGap <= mDelayMills) {
                return 0f;
            } else if (currentTimeGap >= (mDelayMills + mMaxMills)) {
                return 1f;
            } else {
                float progress = 1f * (currentTimeGap - mDelayMills) / mMaxMills;
                return progress;
            }
        }
    }

    private static class SharkLevel {
        private int mNumberOfJumps;
        private SharkAlgorithm mAlgorithm;

        public SharkLevel(int numberOfJumps, int delayMills, int maxMills) {
            mNumberOfJumps = numberOfJumps;
            mAlgorithm = new SharkAlgorithm(delayMills, maxMills);
        }

        public int getNumberOfJumps() {
            return mNumberOfJumps;
        }

        public SharkAlgorithm getSharkAlgorithm() {
            return mAlgorithm;
        }
    }
}
