/*
 * Posted by the render thread to call the listener's onGameOver on the handler's thread.
 */
package net.garvalor.norlalia.games;

class OnGameOverRunnable implements Runnable {
    OnGameOverRunnable(final SurfaceViewThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        this.thread.view.listener.onGameOver();
    }

    private SurfaceViewThread thread;
}
