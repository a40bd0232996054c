/*
 * A SurfaceView that runs a side-scrolling game on a worker thread. Surface callbacks create,
 * start and stop that thread. Each loop pass locks the canvas, draws the whole frame, then tests
 * for a collision between the character and the jumping shark. Touches start a round or make the
 * character jump. Listener callbacks are posted through a Handler to the thread that built the
 * view. Shared game state is read and changed while holding mSurfaceHolder as the lock. Nothing is
 * drawn until initResources has been called with the view width.
 */
package net.garvalor.norlalia.games.inaba;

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
import android.view.View;

import java.util.List;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.games.GameUtils;

public class InabaView extends SurfaceView implements SurfaceHolder.Callback {
	private static final int DEFAULT_BACKGROUND_COLOR = Color.WHITE;
	/**
	 * Height of the bottom band in unscaled pixels. Every use multiplies it by mImageScale to find
	 * the y where the ocean begins.
	 */
	private static final int UMI_HEIGHT = 70;
	private static final int ORIGINAL_WIDTH = 126;

	private Handler mHandler;

	private SurfaceHolder mSurfaceHolder;
	private SurfaceViewThread mThread;

	/**
	 * Alpha of the ending overlay, kept in 0..255. It rises while the character is in DEAD_END and
	 * falls back afterwards.
	 */
	private int mFadeCount;
	
	private int mBackgroundColor = DEFAULT_BACKGROUND_COLOR;
	
	private Bitmap mSharkImage;
	private Bitmap mSharkJumpImage;
	private Bitmap mUsakoStandImage;
	private Bitmap mUsakoFallImage;
	private Bitmap mUsakoLandingImage;
	private Bitmap mUsakoDeadImage;
	private Bitmap mUsakoEndImage;
	private Bitmap mUsakoEnd20Image;

	private Paint mOceanPaint;
	private Paint mSharkCountPaint;
	
	int mImageScale;

	private InabaUsako mUsako;
	private InabaOcean mOcean;
	private InabaShark mShark;
	private InabaSky mSky;
	
	private GameListener mListener;
	
	/**
	 * Set at the end of the resource setup; draw returns at once while it is false.
	 */
	boolean mInitCompletion;

	public InabaView(Context context) {
		super(context);
		init();
	}

	public InabaView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public void setGameListener(GameListener listener) {
		mListener = listener;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec),
				View.MeasureSpec.getSize(heightMeasureSpec));
	}

	private void init() {
		// Handler() binds to the Looper of the constructing thread, so listener callbacks posted
		// from the game thread run there.
		mHandler = new Handler();

		// SurfaceHolderを取得
		mSurfaceHolder = getHolder();
		// 透過色を扱えるようにする
		mSurfaceHolder.setFormat(PixelFormat.TRANSPARENT);
		// コールバックを有効にする
		mSurfaceHolder.addCallback(this);

		// スレッドを作成
		mThread = new SurfaceViewThread(getContext());
	}

	public void initResources(int viewWidth) {
		
		// 元の画像の縮尺を算出
		mImageScale = viewWidth / ORIGINAL_WIDTH;
		
		Resources res = getResources();
		mSharkImage = GameUtils.scaleBitmap(BitmapFactory.decodeResource(res,
				R.drawable.shark), mImageScale);
		mSharkJumpImage = GameUtils.scaleBitmap(BitmapFactory.decodeResource(
				res, R.drawable.shark_jump), mImageScale);
		mUsakoStandImage = GameUtils.scaleBitmap(BitmapFactory	.decodeResource(res, R.drawable.usako), mImageScale);
		mUsakoFallImage = GameUtils.scaleBitmap(BitmapFactory .decodeResource(res, R.drawable.usako_ochi), mImageScale);
		mUsakoLandingImage = GameUtils.scaleBitmap(BitmapFactory .decodeResource(res, R.drawable.usako_chakuchi), mImageScale);
		mUsakoDeadImage = GameUtils.scaleBitmap(BitmapFactory .decodeResource(res, R.drawable.usako_dead), mImageScale);
		// Both ending images use one scale step more than the other bitmaps.
		mUsakoEndImage = GameUtils.scaleBitmap(BitmapFactory .decodeResource(getResources(), R.drawable.usako_end), mImageScale+1);

		mUsakoEnd20Image = GameUtils.scaleBitmap(BitmapFactory .decodeResource(getResources(), R.drawable.usako_end_20), mImageScale+1);
		
		mOcean = new InabaOcean(res, mImageScale);
		mUsako = new InabaUsako();
		mShark = new InabaShark(mSharkJumpImage.getWidth(), viewWidth);
		mSky = new InabaSky(res, mImageScale, viewWidth);

		mInitCompletion = true;
		
		initPaints();
		invalidate();
	}

	/**
	 * @return resource image scale
	 */
	public int getScale() {
		return mImageScale;
	}
	
	private void initPaints() {
		// Paintオブジェクトを新規作成
		mOceanPaint = new Paint();
		mSharkCountPaint = new Paint();

		// Paintオブジェクトに色をセット
		mOceanPaint.setColor(getResources().getColor(R.color.ocean));
		mSharkCountPaint.setColor(Color.WHITE);
		mSharkCountPaint.setTextSize(100);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The first touch after a reset starts the round. Later touches jump only from STAND, so
		// taps while airborne do nothing.
		synchronized (mSurfaceHolder) {
			if (!mThread.getStart()) {
				mThread.gameStart();
			} else {
				if (mUsako.getState() == InabaUsako.UsakoState.STAND) {
					mUsako.jump();
				}
			}
		}
		return super.onTouchEvent(event);
	}

	public void surfaceCreated(SurfaceHolder holder) {
		// A terminated Thread cannot be started again, so a fresh one is made when the surface
		// returns. Its flags and scroll timers start over from that moment.
		if (mThread.getState() == Thread.State.TERMINATED) {
			// スレッドを作成
			mThread = new SurfaceViewThread(getContext());
		}

		// 初期画面背景設定
		Canvas c = mSurfaceHolder.lockCanvas();
		if (c != null) {
			synchronized (mSurfaceHolder) {
				c.drawColor(mBackgroundColor);
			}
			mSurfaceHolder.unlockCanvasAndPost(c);
		}

		// スレッドを動作状態に
		mThread.setRunning(true);
		mThread.start();
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		// サーフェスの大きさが変化したときスレッドに伝える
		mThread.setSurfaceSize(w, h);
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		// スレッドを停止し、終了するまで待つ
		mThread.setRunning(false);
		// Retries join until it succeeds, ignoring interrupts, so this callback cannot return
		// while the thread may still lock the canvas.
		boolean retry = true;
		while (retry) {
			try {
				mThread.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
	}

	public class SurfaceViewThread extends Thread {
		
		/**
		 * Puts the character and shark back, clears the start and collision flags, and asks the
		 * listener to show the waiting screen.
		 */
		public void reset() {
			synchronized (mSurfaceHolder) {
				mUsako.reset();
				mShark.reset();
				
				mStart = false;
				mCollision = false;

				// スタート待ち画面の表示 (コールバック)
				if (mListener != null) {
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							mListener.standBy();
						}
					});
				}
			}
		}

		/**
		 * Setting mStart lets drawShark advance the shark. mCollision is left as it is.
		 */
		public void gameStart() {
			synchronized (mSurfaceHolder) {
				mStart = true;
				
				mShark.reset();
				
				if (mListener != null) {
					// スタート時のコールバック
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							mListener.start();
						}
					});
				}
			}
		}

		public boolean getStart() {
			return mStart;
		}
		
		public boolean getCollision() {
			return mCollision;
		}

		/**
		 * Shark count captured on the collision frame; it picks the ending image (20 or more uses
		 * the second one).
		 */
		private int deadSharkCount;
		
		private int mViewWidth;
		private int mViewHeight;
		private boolean mRunning = false;
		private boolean mCollision;
		private boolean mStart = false;

		/**
		 * Scroll clocks start when the thread object is created. While mCollision is true their
		 * differences are frozen, which stops the scrolling.
		 */
		private long mSharkStartMills = System.currentTimeMillis();
		private long mSharkDiffMills = 0L;

		private long mOceanStartMills = System.currentTimeMillis();
		private long mOceanDiffMills = 0L;

		private Context mContext;

		public SurfaceViewThread(Context ctx) {
			mContext = ctx;
		}

		public void setRunning(boolean f) {
			synchronized (mSurfaceHolder) {
				mRunning = f;
			}
		}

		public void setSurfaceSize(int width, int height) {
			synchronized (mSurfaceHolder) {
				mViewWidth = width;
				mViewHeight = height;
			}
		}

		@Override
		public void run() {
			Canvas c;
			while (mRunning) {
				long sysMills = System.currentTimeMillis();

				c = mSurfaceHolder.lockCanvas(null);
				if (c != null) {
					synchronized (mSurfaceHolder) {
						draw(c);
						// Collision is tested only until the first hit. After that, dead() is
						// posted on every frame for as long as the state stays DEAD_END.
						if (!mCollision) {
							mCollision = checkCollision();
							if (mCollision) {
								deadSharkCount = mShark.getSharkCount();
								mUsako.dead();
							}
						} else {
							// サメに当たったあとの処理
							if (mUsako.getState() == InabaUsako.UsakoState.DEAD_END) {
								if (mListener != null) {
									mHandler.post(new Runnable() {
										@Override
										public void run() {
											mListener.dead();
										}
									});
								}
							}
						}
					}
					mSurfaceHolder.unlockCanvasAndPost(c);
				}

				// Paces the loop to at most one frame per 17 ms, about 59 per second. A 5 ms frame
				// waits 12 ms; a frame of 17 ms or more does not wait.
				long difMills = System.currentTimeMillis() - sysMills;
				if (difMills < 17) {
					sleepMillisTime(17 - difMills);
				}
			}
		}

		/**
		 * Waits by polling the clock in a tight loop, keeping the thread busy instead of sleeping.
		 */
		private void sleepMillisTime(long millis) {
			if (millis <= 0) {
				return;
			}
			long startTime = System.currentTimeMillis();
			while (true) {
				if (startTime + millis <= System.currentTimeMillis()) {
					break;
				}
			}
		}

		private boolean checkCollision() {
			
			int sharkLeft = mShark.x;
			int sharkRight = sharkLeft
					+ mSharkJumpImage.getWidth();

			int usakoLeft = 32*mImageScale;
			int usakoRight = usakoLeft + mUsakoStandImage.getWidth();

			int usakoPadding = 12 * mImageScale;
			int usakoYPadding = mSharkImage.getHeight();

			// Horizontal overlap, with the character narrowed by 12*scale on each side. At scale 8
			// its left edge is 256 and the inset is 96, so a hit needs sharkRight > 352 and
			// sharkLeft < usakoRight - 96.
			if (sharkLeft < usakoRight - usakoPadding
					&& usakoLeft + usakoPadding < sharkRight) {
				// X座標が重なっている状態でウサギがサメより下にいるならば
				// 衝突判定ありとする
				int usakoDefaultY = usakoYPadding + mUsako.y  * mImageScale;
				// Hit when the shark-row height plus the scaled jump height is below the jumping
				// shark's height. With a row height of 80, a shark height of 200 and scale 8: y=10
				// gives 160 (hit), and y=15 gives 200 (miss).
				if (usakoDefaultY < mSharkJumpImage.getHeight()) {
					return true;
				}
				return false;
			}
			return false;
		}
		
		public void draw(Canvas canvas) {
			// リソースの初期化が完了していなければ描画しない
			if (!mInitCompletion) {
				return;
			}
			
			// The sky colour cycles every 60 sharks in three 20-count phases, each interpolated
			// linearly with scount going from 0 to 1. Each phase ends on the next phase's start
			// colour, so the cycle is continuous. At count 30, scount is 10/19, about 0.526,
			// giving red 243-99 = 144, green 199-73 = 126 and blue 195-42 = 153.
			int SharkCount = mShark.getSharkCount() % 60;

			if (SharkCount >= 40) {
				Paint ac = new Paint();
				float scount = (float)(SharkCount - 40) / (float)19;
				ac.setColor(Color.argb(255, 54 + (int) (78 * scount), 60 + (int) (126 * scount), 114 + (int) (114 * scount)));
				canvas.drawRect(0, 0, getWidth(), getHeight()
						- UMI_HEIGHT * mImageScale, ac);
			} else if (SharkCount >= 20){
				Paint ac = new Paint();
				float scount = (float)(SharkCount - 20) / (float)19;
				ac.setColor(Color.argb(255, 243 + (int) (-189 * scount), 199 + (int) (-139 * scount), 195 + (int) (-81 * scount)));
				canvas.drawRect(0, 0, getWidth(), getHeight()
						- UMI_HEIGHT * mImageScale, ac);
			} else {
				Paint ac = new Paint();
				float scount = (float)SharkCount / (float)19;
				ac.setColor(Color.argb(255, 132 + (int) (111 * scount), 186 + (int) (13 * scount), 228 + (int) (-33 * scount)));
				canvas.drawRect(0, 0, getWidth(), getHeight()
						- UMI_HEIGHT * mImageScale, ac);
			}

			// Drawn back to front: clouds, the shark row, the jumping shark, the ocean over them,
			// then the character.
			drawCloud(canvas);
			
			drawSharks(canvas);
			drawShark(canvas);
			drawOcean(canvas);	
			drawUsako(canvas);
			updateSharkCount();

			// At 50 per frame the overlay goes 0, 50, …, 250, then 300 is clamped to 255. That is
			// full opacity after six DEAD_END frames.
			if (mUsako.getState() == InabaUsako.UsakoState.DEAD_END || mFadeCount > 0) {
				if (mUsako.getState() == InabaUsako.UsakoState.DEAD_END && mFadeCount < 255) {
					mFadeCount += 50;
				} else if (mUsako.getState() != InabaUsako.UsakoState.DEAD_END) {
					mFadeCount -= 50;
				}
				if (mFadeCount > 255) {
					mFadeCount = 255;
				} else if (mFadeCount < 0) {
					mFadeCount = 0;
				}
				Bitmap tmp = deadSharkCount >= 20 ? mUsakoEnd20Image : mUsakoEndImage;
				Paint applePaint = new Paint();
				applePaint.setAlpha(mFadeCount);
				canvas.drawBitmap(tmp, 0, 0, applePaint);
			}
			
		}

		private void drawCloud(Canvas canvas) {
			List<InabaCloud> kumos = mSky.getKumos();
			for (int i = 0;i < kumos.size();i++) {
				InabaCloud k = kumos.get(i);
				// Clouds stop moving once a collision has happened.
				if (!mCollision) {
					k.incrementKumo();
				}

				Paint fadePaint = new Paint();
				
				int SharkCount = mShark.getSharkCount() % 60;
				
				int alp = 255;
				// Cloud alpha is 255 for counts 0..19. It falls from 255 to 15 over counts 20..39
				// and rises from 15 to 255 over counts 40..59.
				if(SharkCount >= 40){
					SharkCount -= 40;
					alp = 15 + (int)(240*((float)SharkCount / (float)19));
				} else if(SharkCount >= 20){
					SharkCount -= 20;
					alp =  255 - (int)(240*((float)SharkCount / (float)19));
				}
				
				fadePaint.setAlpha(alp);
				canvas.drawBitmap(mSky.getKumoImage(), k.x, k.y, fadePaint);
			}			
		}
		
		private void drawShark(Canvas canvas) {
			// The shark advances only after the start and before any collision.
			if (!mCollision && mStart) {
				mShark.incrementSame();
			}

			// Top of the ocean band; the shark's bottom edge rests on it.
			int y = getHeight() - UMI_HEIGHT * mImageScale;
			canvas.drawBitmap(mSharkJumpImage, mShark.x, y
					- mSharkJumpImage.getHeight(), null);
		}

		private void drawSharks(Canvas canvas) {
			long sysMills = System.currentTimeMillis();
			if (!mCollision) {
				mSharkDiffMills = sysMills - mSharkStartMills;
			}
			
			int sharkWidth = mSharkImage.getWidth();
			// The row shifts one image width every 500 ms; at 250 ms it is half a width. Tiles are
			// stepped left from one width past the right edge until x <= 0, so the last tile
			// covers the left edge.
			int padding = (int) (sharkWidth * (1.0f * mSharkDiffMills % 500f / 500f));
			int x = getWidth() + mSharkImage.getWidth()	- padding;
			
			while (x > 0) {
				x -= mSharkImage.getWidth();
				canvas.drawBitmap(mSharkImage, x, getHeight() - UMI_HEIGHT * mImageScale
						- mSharkImage.getHeight(), null);
			}
		}

		private void drawOcean(Canvas canvas) {
			Bitmap ocean = mOcean.getImage();
			int y = getHeight() - UMI_HEIGHT * mImageScale;

			// 海を塗りつぶし (ボトム部分の青色)
			canvas.drawRect(0, getHeight() - UMI_HEIGHT*mImageScale,
					getWidth(), getHeight(), mOceanPaint);

			long sysMills = System.currentTimeMillis();
			if (!mCollision) {
				mOceanDiffMills = sysMills - mOceanStartMills;
			}

			int oceanWidth = ocean.getWidth();
			// Same tiling as the shark row, with a 2000 ms period over the ocean image width.
			int padding = (int) (oceanWidth * (1.0f * mOceanDiffMills % 2000f / 2000f));
			int x = getWidth() + ocean.getWidth() - padding;
			while (x > 0) {
				x -= ocean.getWidth();
				canvas.drawBitmap(ocean, x, y, null);
			}
		}

		private void drawUsako(Canvas canvas) {
			int w = getWidth();
			int h = getHeight();

			int x = 32 * mImageScale;
			
			// Advances the character each frame before its image is chosen.
			mUsako.update();

			Bitmap tmp;
			switch (mUsako.getImageState()) {
			case InabaUsako.USAKO_IMAGE_FALLING:		// 落下
				tmp = mUsakoFallImage;
				break;
			case InabaUsako.USAKO_IMAGE_LANDING:		// 着地
				tmp = mUsakoLandingImage;
				break;
			case InabaUsako.USAKO_IMAGE_DEAD:		// 死亡
				tmp = mUsakoDeadImage;
				break;
			default:
				tmp = mUsakoStandImage;
				break;
			}
			
			// Centred on x = 32*scale. Its bottom sits one shark-row height above the ocean top
			// (70 is the same value as UMI_HEIGHT) and is raised by y*scale.
			canvas.drawBitmap(tmp, x - (tmp.getWidth()/2),
					(h - 70 * mImageScale - mSharkImage.getHeight() - tmp.getHeight()) - mUsako.y * mImageScale,
					null);
		}

		private void updateSharkCount() {
			// カウントを通知する
			if (mListener != null) {
				// Posted on every frame. The count is read when the runnable runs on the handler's
				// thread, not when it is posted.
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						mListener.changeCount(mShark.getSharkCount());
					}
				});
			}
		}
	}

	public void reset() {
		synchronized (mSurfaceHolder) {
				// Java monitors are reentrant, so the thread's own lock on the same holder nests
				// safely.
				mThread.reset();
		}
	}

	public void start() {
		synchronized (mSurfaceHolder) {
				mThread.gameStart();
		}
	}

	/**
	 * Every callback arrives through mHandler, on the thread that constructed the view.
	 */
	public interface GameListener {
		public void start();

		public void dead();

		public void standBy();

		public void changeCount(int num);
	}
}
