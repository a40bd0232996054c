/*
 * Hosts the game on a transparent SurfaceView and hands all drawing and game logic to a
 * SurfaceViewThread. The surface callbacks start that thread when the surface appears and stop and
 * join it when the surface goes away. initLayout must run with the view width before frames are
 * drawn. It loads and scales the sprites, builds the sky, ocean, usako and shark objects, and sets
 * initialized, which the render loop checks. The holder object is the lock shared with the thread,
 * so touch input, start and reset never interleave with a frame.
 */
package net.garvalor.norlalia.games;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import net.garvalor.norlalia.R;

public class GameView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Replaced in surfaceCreated once it has terminated, because a Thread cannot be started twice.
     */
    private SurfaceViewThread thread;
    GameSky sky;
    GameOcean ocean;
    GameUsako usako;
    GameShark shark;

    /**
     * Stays false until initLayout finishes; until then the render thread skips the scene.
     */
    boolean initialized;
    /**
     * Pixel multiplier for every sprite and layout offset, set to the view width divided by 126.
     */
    int scale;
    Bitmap waveBitmap;
    Bitmap sharkJumpBitmap;
    Bitmap usakoBitmap;
    Bitmap usakoOchiBitmap;
    Bitmap usakoChakuchiBitmap;
    Bitmap usakoDeadBitmap;
    Bitmap usakoEndBitmap;
    Bitmap usakoEnd20Bitmap;

    Paint oceanPaint;
    private Paint textPaint;

    /**
     * May stay null; every place that posts a callback checks it first.
     */
    GameListener listener;
    /**
     * Bound to the thread that constructs the view, so posted listener callbacks run there and not
     * on the render thread.
     */
    Handler handler;
    /**
     * Also the monitor that serializes game-state changes between UI calls and the render loop.
     */
    SurfaceHolder holder;
    private int clearColor = Color.WHITE;

    /**
     * Opacity of the end image, kept in 0–255; the render thread moves it by 50 per frame.
     */
    int endAlpha;

    public GameView(final Context context) {
        super(context);
        this.initView();

    }

    public GameView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.initView();
    }

    private void initView() {
        this.handler = new Handler();
        this.holder = this.getHolder();
        this.holder.setFormat(PixelFormat.TRANSPARENT);
        this.holder.addCallback(this);
        this.thread = new SurfaceViewThread(this, this.getContext());
    }

    /**
     * resetGame locks the same monitor again, which Java allows because the lock is re-entrant.
     */
    public final void reset() {
        synchronized (this.holder) {
            this.thread.resetGame();
        }
    }

    public final void initLayout(final int _w) {
        // Integer division: a width of 1080 gives scale 8, and any width under 126 gives 0.
        this.scale = _w / 126;

        final Resources r = this.getResources();
        final Bitmap bitmapWave = BitmapFactory.decodeResource(r,
                R.drawable.shark);
        this.waveBitmap = GameUtils.scaleBitmap(bitmapWave, this.scale);

        final Bitmap sharkBitmaps = BitmapFactory.decodeResource(r,
                R.drawable.shark_jump);
        this.sharkJumpBitmap = GameUtils.scaleBitmap(sharkBitmaps, this.scale);

        final Bitmap usakoBitmaps = BitmapFactory.decodeResource(r,
                R.drawable.usako);
        this.usakoBitmap = GameUtils.scaleBitmap(usakoBitmaps, this.scale);

        final Bitmap usakoOchiBitmaps = BitmapFactory.decodeResource(r,
                R.drawable.usako_ochi);
        this.usakoOchiBitmap = GameUtils.scaleBitmap(usakoOchiBitmaps, this.scale);

        final Bitmap usakoChakuchiBitmaps = BitmapFactory.decodeResource(r,
                R.drawable.usako_chakuchi);
        this.usakoChakuchiBitmap = GameUtils.scaleBitmap(usakoChakuchiBitmaps, this.scale);

        final Bitmap usakoDeadBitmaps = BitmapFactory.decodeResource(r,
                R.drawable.usako_dead);
        this.usakoDeadBitmap = GameUtils.scaleBitmap(usakoDeadBitmaps, this.scale);

        // The end images use scale + 1, one step larger than the other sprites.
        this.usakoEndBitmap = GameUtils.scaleBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.usako_end), this.scale + 1);
        this.usakoEnd20Bitmap = GameUtils.scaleBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.usako_end_20), this.scale + 1);


        this.ocean = new GameOcean(r, this.scale);
        this.usako = new GameUsako();

        // The shark needs its scaled sprite width and the full width, so it is built after
        // sharkJumpBitmap.
        final int w = this.sharkJumpBitmap.getWidth();
        this.shark = new GameShark(w, _w);

        this.sky = new GameSky(r, this.scale, _w);

        this.initialized = true;

        this.oceanPaint = new Paint();
        this.textPaint = new Paint();
        this.oceanPaint.setColor(this.getResources().getColor(R.color.ocean));
        this.textPaint.setColor(Color.WHITE);
        this.textPaint.setTextSize(100);

        this.invalidate();
    }

    public final void setListener(final GameListener listener) {
        this.listener = listener;
    }

    public final void start() {
        synchronized (this.holder) {
            this.thread.startGame();
        }
    }

    @Override
    protected void onMeasure(final int _w, final int _h) {

        super.onMeasure(_w, _h);

        final int w = MeasureSpec.getSize(_w);
        final int h = MeasureSpec.getSize(_h);

        this.setMeasuredDimension(w, h);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        synchronized (this.holder) {
            // The first touch only starts play; it does not also make usako jump.
            if (!this.thread.isStarted()) {
                this.thread.startGame();
                return super.onTouchEvent(event);
            }

            // Later touches are ignored unless usako is standing, so there are no jumps in mid-air
            // or after death.
            if (this.usako.getState() == GameUsako.UsakoState.STAND) {
                this.usako.jump();
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void surfaceChanged(final SurfaceHolder holder, final int format,
                               final int width, final int height) {


        // Only takes and releases the holder lock, so it returns after any frame the render thread
        // is drawing.
        synchronized (this.thread.view.holder) {
        }
    }

    @Override
    public void surfaceCreated(final SurfaceHolder holder) {

        // A never-started thread is reused; one that ended in surfaceDestroyed is replaced.
        if (this.thread.getState() == Thread.State.TERMINATED) {
            this.thread = new SurfaceViewThread(this, getContext());
        }

        // Paints the surface white once before the render loop takes over.
        Canvas c = this.holder.lockCanvas();
        if (c != null) {
            synchronized (this.holder) {
                c.drawColor(this.clearColor);
            }
            this.holder.unlockCanvasAndPost(c);
        }
        this.thread.setRunning(true);
        this.thread.start();
    }

    @Override
    public void surfaceDestroyed(final SurfaceHolder holder) {

        boolean retry = true;
        this.thread.setRunning(false);
        // Keeps joining through interrupts, so the loop has exited before the surface is released.
        while (retry) {
            try {
                this.thread.join();
                retry = false;
            } catch (final InterruptedException e) {
            }
        }
    }
}
