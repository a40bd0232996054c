/*
 * Posted by resetGame to call the view listener's onReset on the handler's thread.
 */
package net.garvalor.norlalia.games;

class OnResetRunnable implements Runnable {

    OnResetRunnable(final SurfaceViewThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {

        this.thread.view.listener.onReset();
    }

    private SurfaceViewThread thread;

}
