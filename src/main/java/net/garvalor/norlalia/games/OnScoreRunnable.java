/*
 * Posted every frame to report the shark's completed levels, which are read when the runnable
 * runs.
 */
package net.garvalor.norlalia.games;

class OnScoreRunnable implements Runnable {

    OnScoreRunnable(final SurfaceViewThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {

        this.thread.view.listener.onScore(this.thread.view.shark
                .getCompletedLevels());
    }

    private SurfaceViewThread thread;
}
