/*
 * Posted by startGame to call the view listener's onStart on the handler's thread.
 */
package net.garvalor.norlalia.games;

class OnStartRunnable implements Runnable {

    OnStartRunnable(final SurfaceViewThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {

        this.thread.view.listener.onStart();
    }

    private SurfaceViewThread thread;

}
