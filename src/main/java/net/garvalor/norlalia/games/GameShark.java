/*
 * Moves one shark up through a long list of levels. Each level is a timed pass with an optional
 * start delay and a count of passes needed before moving on. reset builds the list: two opening
 * levels, 10000 random single passes and a final level that never ends. update is polled each
 * frame; it interpolates sharkY and counts a pass whenever one finishes.
 */
package net.garvalor.norlalia.games;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GameShark {

    private int depth;
    private int startY;

    public int sharkY;

    private List<SharkLevel> levels;

    private int completedLevels;

    private int levelIndex;
    private int levelProgress;
    private long levelStartTime;

    public GameShark(int depth, int startY) {
        this.depth = depth;
        this.startY = startY;

        reset();
    }

    public void reset() {
        sharkY = startY;

        completedLevels = 0;

        levelStartTime = System.currentTimeMillis();
        levelIndex = 0;
        levelProgress = 0;

        levels = new ArrayList<>();
        levels.add(new SharkLevel(2, 1000, 2000));
        levels.add(new SharkLevel(2, 500, 2000));

        int shortCount = 0;
        boolean justHadLongOne = false;

        // A pass of 800 to 899 ms is the fast case. rand 0..9 picks it with a chance of 1 in 3,
        // and it is forced once shortCount reaches 5, so at most five slower passes come between
        // fast ones.
        for (int i = 0; i < 10000; i++) {
            int rand = new Random().nextInt(30);
            if (justHadLongOne) {
                // 速いサメが連続する確率を減らす
                rand += 10;
                justHadLongOne = false;
            } else {
                shortCount++;
            }

            if (rand > 9 && shortCount < 5) {
                if (rand <= 12) {
                    levels.add(new SharkLevel(1, 0, 1200));
                } else if (rand <= 15) {
                    levels.add(new SharkLevel(1, 0, 1500));
                } else if (rand <= 20) {
                    levels.add(new SharkLevel(1, 0, 2000));
                } else {
                    levels.add(new SharkLevel(1, 0, 3000));
                }
            } else {
                levels.add(new SharkLevel(1, 0, 800 + (new Random()).nextInt(100)));
                shortCount = 0;
                justHadLongOne = true;
            }
        }

        // 回数が負なので、このレベルからは先へ進まない
        levels.add(new SharkLevel(-1, 0, 500));
    }

    public int getCompletedLevels() {
        return completedLevels;
    }

    public void update() {
        long now = System.currentTimeMillis();
        long elapsed = now - levelStartTime;

        SharkLevel level = levels.get(levelIndex);
        SharkAlgorithm algo = level.getAlgorithm();
        float progress = algo.progressAt(elapsed);

        if (progress < 1.0f) {
            // sharkY runs from startY to -depth. With startY 500, depth 100 and progress 0.5, it
            // is 500 - 0.5 * 600 = 200.
            sharkY = Math.round(startY - progress * (startY + depth));
        } else {
            // サメが1回通り過ぎた
            levelProgress++;
            completedLevels++;

            // A requiredCount of zero or less never passes this test, which keeps levelIndex on
            // the final level.
            if (level.getRequiredCount() > 0 && level.getRequiredCount() <= levelProgress) {
                levelIndex++;
            }

            sharkY = startY;
            levelStartTime = System.currentTimeMillis();
        }
    }

    static class SharkAlgorithm {
        private final int startDelay;
        private final int duration;

        public SharkAlgorithm(int startDelay, int duration) {
            this.startDelay = startDelay;
            this.duration = duration;
        }

        /**
         * Returns 0 during the delay, then a linear fraction that reaches 1 at startDelay +
         * duration. With delay 1000 and duration 2000, time 2000 gives 0.5.
         */
        public float progressAt(long time) {
            if (time <= startDelay) {
                // まだ動き出していない
                return 0.0f;
            } else if (time >= startDelay + duration) {
                // クリア
                return 1.0f;
            } else {
                return (1.0f * (time - startDelay)) / duration;
            }
        }
    }

    static class SharkLevel {
        private int requiredCount;
        private SharkAlgorithm algorithm;

        public SharkLevel(int requiredCount, int startDelay, int duration) {
            this.requiredCount = requiredCount;
            algorithm = new SharkAlgorithm(startDelay, duration);
        }

        public int getRequiredCount() {
            return requiredCount;
        }

        public SharkAlgorithm getAlgorithm() {
            return algorithm;
        }
    }
}
