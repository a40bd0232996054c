/*
 * Moves one cloud leftward from initialX until it is fully off the left edge, taking 10 to 19
 * seconds per pass. It then restarts at initialX with a new duration and step count. baseX is
 * startX shifted by 0 to 9 spacing steps.
 */
package net.garvalor.norlalia.games;

import java.util.Random;

public class GameCloud {
    private int startX;

    private int spacing;

    public int baseX;
    public int currentX;

    private int initialX;
    private int cloudWidth;

    private long startTime;
    private double duration; // ミリ秒

    private int randomSteps;

    public GameCloud(int startX, int spacing, int initialX, int cloudWidth) {
        currentX = initialX;
        this.startX = startX;
        randomSteps = (new Random()).nextInt(10);
        baseX = this.startX + randomSteps * spacing;

        this.spacing = spacing;

        this.initialX = initialX;

        this.cloudWidth = cloudWidth;

        startTime = System.currentTimeMillis();
        duration = 10000 + (new Random()).nextInt(10) * 1000;
    }

    public void update() {
        long now = System.currentTimeMillis();
        long elapsed = now - startTime;
        if (elapsed < duration) {
            // Travel is linear over initialX + cloudWidth pixels. With initialX 1080, cloudWidth
            // 100, duration 10000 and elapsed 5000, currentX = 1080 - 590 = 490.
            currentX = initialX - (int) (elapsed * (initialX + cloudWidth) / duration);
            baseX = startX + randomSteps * spacing;
        } else {
            // The new step count reaches baseX only at the next update that falls inside the
            // duration.
            randomSteps = (new Random()).nextInt(10);
            duration = 10000 + (new Random()).nextInt(10) * 1000;
            startTime = now;
            currentX = initialX;
        }
    }
}
