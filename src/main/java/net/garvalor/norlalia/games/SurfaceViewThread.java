/*
 * Runs the game loop. Each pass locks the surface canvas, draws one frame under the holder lock,
 * and then spins until the pass has taken about 17 ms. A frame paints, in this order, the sky
 * color, clouds, waves, shark, ocean band, usako and, when usako is dead, a fading end image, so
 * later layers cover earlier ones. Game state lives in the view's objects and in this thread's
 * started, collided and gameOverPosted flags, which startGame and resetGame change under the same
 * lock. Listener callbacks are posted to the view's handler rather than called from here.
 */
package net.garvalor.norlalia.games;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.List;

public class SurfaceViewThread extends Thread {

    /**
     * Loop condition; surfaceDestroyed clears it through setRunning(false).
     */
    private boolean running = false;
    private boolean started = false;
    final GameView view;

    /**
     * Scrolling uses wall time since construction; the elapsed values stop updating once collided,
     * which freezes the scroll.
     */
    private long waveStartTime = System.currentTimeMillis();
    private long waveElapsed = 0;

    private long oceanStartTime = System.currentTimeMillis();
    private long oceanElapsed = 0;

    /**
     * Set on the frame the shark hits usako; it stops cloud, wave, ocean and shark motion and
     * further hit tests.
     */
    private boolean collided;
    /**
     * Limits onGameOver to one post per game.
     */
    private boolean gameOverPosted;
    /**
     * Level count at the moment of the hit, used to pick the end image.
     */
    private int collisionScore;


    public SurfaceViewThread(final GameView view, final Context context) {
        this.view = view;
    }

    /**
     * Spins on currentTimeMillis without sleeping until the given count has passed; run passes the
     * milliseconds left in a 17 ms frame.
     */
    private static void busyWait(long nanos) {
        long start = System.currentTimeMillis();
        // 早い話が処理を進めずに待つ
        while (nanos > (System.currentTimeMillis() - start))
            ;
    }


    private void drawClouds(Canvas canvas) {
        List<GameCloud> clouds = view.sky.getClouds();
        for (int i = 0; i < clouds.size(); i++) {
            GameCloud cloud = clouds.get(i);
            if (!collided)
                cloud.update();

            Paint paint = new Paint();
            // Opacity follows the 60-level cycle: full for 0–19, 255 down to 15 across 20–39, then
            // back to 255 across 40–59. For example, level 30 gives t = 10/19 and alpha 255 − 126
            // = 129.
            int score = view.shark.getCompletedLevels() % 60;
            int alpha = 255;
            if (score >= 40) {
                float t = (float) (score - 40) / 19.0f;
                alpha = (int) (240 * t) + 15;
            } else if (score >= 20) {
                float t = (float) (score - 20) / 19.0f;
                alpha = 255 - (int) (240 * t);
            }
            paint.setAlpha(alpha);

            canvas.drawBitmap(view.sky.getCloudBitmap(), cloud.currentX, cloud.baseX, paint);
        }
    }


    private void drawWaves(Canvas canvas) {
        long newElapsed = System.currentTimeMillis();
        if (!collided)
            waveElapsed = newElapsed - waveStartTime;
        // Slides left one tile per 500 ms. With a 1080-wide view, 80-wide tiles and 250 ms
        // elapsed, x starts at 1120 and tiles are drawn from 1040 down to 0.
        int x = view.getWidth() + view.waveBitmap.getWidth()
                - (int) (view.waveBitmap.getWidth() * (1.0f * waveElapsed % 500 / 500));
        // Subtracting before drawing makes the last tile land at x ≤ 0, which covers the left
        // edge.
        while (x > 0) {
            x -= view.waveBitmap.getWidth();
            canvas.drawBitmap(view.waveBitmap, x,
                    view.getHeight() - (view.scale * 70) - view.waveBitmap.getHeight(), null);
        }
    }


    private void drawOcean(Canvas canvas) {
        final Bitmap b = view.ocean.currentFrame();
        // The ocean band is the bottom scale × 70 pixels; the waves sit just above it.
        canvas.drawRect(0, view.getHeight() - (view.scale * 70),
                view.getWidth(), view.getHeight(), view.oceanPaint);
        final long newElapsed = System.currentTimeMillis();
        if (!collided)
            oceanElapsed = newElapsed - oceanStartTime;
        // Same tiling as the waves, but one tile per 2000 ms.
        int x = view.getWidth() + b.getWidth()
                - (int) (b.getWidth() * (1.0f * oceanElapsed % 2000 / 2000));
        while (x > 0) {
            x -= b.getWidth();
            canvas.drawBitmap(b, x, view.getHeight()
                    - (view.scale * 70), null);
        }
    }


    /**
     * Returns to the pre-start state; the next touch starts a new game and the end image fades out
     * once usako leaves DEAD_END.
     */
    public final void resetGame() {
        synchronized (view.holder) {
            view.usako.reset();
            view.shark.reset();
            started = false;
            collided = false;
            gameOverPosted = false;
            if (view.listener != null)
                view.handler.post(new OnResetRunnable(this));
        }
    }

    public final void setRunning(final boolean run) {
        synchronized (view.holder) {
            running = run;
        }
    }

    /**
     * Resets the shark but not usako; only resetGame restores usako after a death.
     */
    public final void startGame() {
        synchronized (view.holder) {
            started = true;
            view.shark.reset();
            if (view.listener != null)
                view.handler.post(new OnStartRunnable(this));
        }
    }

    public final boolean isStarted() {
        return started;
    }


    @Override
    public void run() {
        while (running) {
            long startTime = System.currentTimeMillis();

            // Null while the surface is unavailable; the frame is then skipped but the pacing
            // still runs.
            Canvas c = view.holder.lockCanvas(null);
            if (c != null) {
                synchronized (view.holder) {
                    if (view.initialized) {
                        {
                            // Sky color cycles every 60 levels through three linear blends: 0–19
                            // from (132,186,228) to (243,199,195), 20–39 on to (54,60,114), and
                            // 40–59 back to (132,186,228). Level 59 therefore matches level 0.
                            int score = view.shark.getCompletedLevels() % 60;
                            if (score >= 40) {
                                Paint p = new Paint();
                                float t = (float) (score - 40) / 19.0f;
                                p.setColor(Color.argb(255, (int) (t * 78) + 54, (int) (t * 126) + 60, (int) (t * 114) + 114));
                                c.drawRect(0, 0, view.getWidth(), view.getHeight() - (view.scale * 70), p);
                            } else if (score >= 20) {
                                Paint p = new Paint();
                                float t = (float) (score - 20) / 19.0f;
                                p.setColor(Color.argb(255, (int) (-t * 189) + 243, (int) (-t * 139) + 199, (int) (-t * 81) + 195));
                                c.drawRect(0, 0, view.getWidth(), view.getHeight() - (view.scale * 70), p);
                            } else {
                                Paint p = new Paint();
                                float t = (float) score / 19.0f;
                                p.setColor(Color.argb(255, (int) (111 * t) + 132, (int) (13 * t) + 186, (int) (-33 * t) + 228));
                                c.drawRect(0, 0, view.getWidth(), view.getHeight() - (view.scale * 70), p);
                            }
                        }

                        drawClouds(c);
                        drawWaves(c);

                        // The shark moves only during play and before a hit, yet it is drawn every
                        // frame.
                        if (!collided && started)
                            view.shark.update();
                        // Drawn after the waves so it covers them; sharkY gives the x position,
                        // and the sprite's bottom rests on the top of the ocean band.
                        c.drawBitmap(view.sharkJumpBitmap, view.shark.sharkY, view.getHeight()
                                - (view.scale * 70) - view.sharkJumpBitmap.getHeight(), null);

                        drawOcean(c);

                        final int usakoX = view.scale * 32;
                        final int waveTopY = view.getHeight() - (view.scale * 70) - view.waveBitmap.getHeight();
                        // Updated even after a hit, unlike the shark and scenery.
                        view.usako.update();

                        Bitmap sprite = null;
                        // Indexes 2, 3 and 4 pick the ochi, chakuchi and dead sprites; any other
                        // index gives the standing sprite.
                        switch (view.usako.getSpriteIndex()) {
                            case 2:
                                sprite = view.usakoOchiBitmap;
                                break;
                            case 3:
                                sprite = view.usakoChakuchiBitmap;
                                break;
                            case 4:
                                sprite = view.usakoDeadBitmap;
                                break;
                            default:
                                sprite = view.usakoBitmap;
                                break;
                        }
                        // Centered on usakoX, with its bottom on the wave top raised by offsetY ×
                        // scale pixels.
                        c.drawBitmap(sprite, usakoX - (sprite.getWidth() / 2), waveTopY - sprite.getHeight() - (view.usako.offsetY * view.scale), null);

                        // Posted every frame while a listener is set.
                        if (view.listener != null)
                            view.handler.post(new OnScoreRunnable(this));

                        // Fades in by 50 per frame while usako is DEAD_END and out by 50 after
                        // that. From 0 it reaches 250 and then clamps to 255 on the sixth frame;
                        // fading out runs 255, 205 … 5 and then clamps to 0.
                        if (view.usako.getState() == GameUsako.UsakoState.DEAD_END || view.endAlpha > 0) {

                            if (view.usako.getState() == GameUsako.UsakoState.DEAD_END && view.endAlpha < 255)
                                view.endAlpha += 50;
                            else if (view.usako.getState() != GameUsako.UsakoState.DEAD_END)
                                view.endAlpha -= 50;

                            if (view.endAlpha > 255) view.endAlpha = 255;
                            else if (view.endAlpha < 0) view.endAlpha = 0;

                            // Uses the alternate end image when the hit came at level 20 or later.
                            Bitmap end = collisionScore >= 20 ? view.usakoEnd20Bitmap : view.usakoEndBitmap;
                            Paint p = new Paint();
                            p.setAlpha(view.endAlpha);
                            c.drawBitmap(end, 0, 0, p);
                        }
                    }

                    if (!collided) {
                        final int st = view.shark.sharkY;
                        final int sp = view.sharkJumpBitmap.getWidth() + st;
                        final int sm = view.scale * 32;
                        // A hit needs the shark span st..sp to overlap the range from sm + 12 ×
                        // scale to sm + usako width − 12 × scale. It also needs offsetY × scale
                        // plus the wave height to be under the shark sprite's height. With scale
                        // 8, that range starts at 352.
                        collided = st < (view.usakoBitmap.getWidth() + sm - view.scale * 12) && (sm + view.scale * 12) < sp
                                && view.usako.offsetY * view.scale + view.waveBitmap.getHeight() < view.sharkJumpBitmap.getHeight();

                        if (collided) {
                            // Captured before die(), so the end image reflects the level reached
                            // at the hit.
                            collisionScore = view.shark.getCompletedLevels();
                            view.usako.die();
                        }
                    } else if (!gameOverPosted && view.usako.getState() == GameUsako.UsakoState.DEAD_END && view.listener != null) {
                        // Set before posting, so later frames cannot post onGameOver again.
                        gameOverPosted = true;
                        view.handler.post(new OnGameOverRunnable(this));
                    }
                }
                view.holder.unlockCanvasAndPost(c);
            }

            // Time this pass took; any remainder up to 17 ms is spun away, which holds the loop
            // near 60 frames per second, and slower passes continue at once.
            long sleepTime = System.currentTimeMillis() - startTime;
            if (17L > sleepTime)
                busyWait(17L - sleepTime);
        }
    }
}
