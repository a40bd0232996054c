/*
 * Hosts the drawing canvas as a FrameLayout that stacks background, onion-skin, layer and overlay
 * views and turns touches into a cursor in pixels and a cell pointer in drawing coordinates. Zoom
 * is held as a visible DrawArea (origin and size in cells). updateZoomAndVisibleArea derives that
 * area from zoomScale, and layoutCanvasChildren derives cellSize and canvasOffsetPoint from it.
 * Each private setter pushes its new value to the child views that use it. onTouchEvent moves the
 * cursor relative to the press point (absolutely in pen mode), scrolls the area when zoomed, and
 * reports through emitters and observable states.
 */
package net.garvalor.norlalia.ui.draw.canvas.canvasview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Iterator;

import net.garvalor.norlalia.common.model.application.DPDrawSize;
import net.garvalor.norlalia.common.model.application.DPPoint;
import net.garvalor.norlalia.common.model.application.DPRect;
import net.garvalor.norlalia.common.model.application.DropperInfo;
import net.garvalor.norlalia.common.model.application.ViewFlip;
import net.garvalor.norlalia.ui.draw.canvas.LayerContainerView;
import net.garvalor.norlalia.viewcommon.view.DotImageView;

import unnamed.BackgroundImageView;
import unnamed.BucketDrawMode;
import unnamed.CanvasBitmaps;
import unnamed.CanvasGestureListener;
import unnamed.CanvasScaleGestureListener;
import unnamed.CellOffset;
import unnamed.ChangeColorMapView;
import unnamed.ClassRef;
import unnamed.ClassRefs;
import unnamed.CursorMode;
import unnamed.CursorSize;
import unnamed.CursorView;
import unnamed.DiApplication;
import unnamed.DiContainer;
import unnamed.DiGlobal;
import unnamed.Dimens;
import unnamed.DrawArea;
import unnamed.DrawMode;
import unnamed.DropperView;
import unnamed.EllipseDrawMode;
import unnamed.Equality;
import unnamed.EraserDrawMode;
import unnamed.EventEmitter;
import unnamed.Failures;
import unnamed.GuideType;
import unnamed.GuideView;
import unnamed.HitTests;
import unnamed.LineDrawMode;
import unnamed.ListUtils;
import unnamed.MoveDrawMode;
import unnamed.MutableObservableState;
import unnamed.NibShape;
import unnamed.ObservableState;
import unnamed.ObservableStates;
import unnamed.OnionSkinView;
import unnamed.PenDrawMode;
import unnamed.PenStyle;
import unnamed.PenView;
import unnamed.PointerView;
import unnamed.PreferenceStore;
import unnamed.PreferenceStoreImpl;
import unnamed.RectOffsets;
import unnamed.RectangleDrawMode;
import unnamed.ResizeCorner;
import unnamed.SelectDrawMode;
import unnamed.SelectResizeView;
import unnamed.SelectionImage;
import unnamed.SelectionView;
import unnamed.ShapeDrawMode;
import unnamed.StampDrawMode;
import unnamed.SymmetryType;
import unnamed.SymmetryView;
import unnamed.TransformDrawMode;
import unnamed.ValuePair;
import unnamed.ViewOnlyDrawMode;
import unnamed.VoidValue;
import unnamed.bb;
import unnamed.eb;

/**
 * Children are added in a fixed order, so the later ones draw on top: background bitmap,
 * background color, background image, both onion skins, layers, color map, selection, guide,
 * symmetry, pen, cursor, resize handles, pointer and dropper.
 */
public final class CanvasView extends FrameLayout {

    public final BackgroundImageView backgroundImageView;
    public final DotImageView bitmapBackgroundView;
    /**
     * Absolute cell in drawing coordinates: the visible origin plus the cursor's cell inside the
     * visible area. Writes go through setCellPointerPosition so penView stays in step.
     */
    public DPPoint cellPointerPosition;
    /**
     * Screen pixels per drawing cell, equal to drawPixelSize divided by the long side of the
     * visible area; it changes with zoom.
     */
    public float cellSize;
    public final ChangeColorMapView changeColorMapView;
    /**
     * Top-left pixel of the visible drawing inside this view; cursor coordinates are relative to
     * it.
     */
    public DPPoint canvasOffsetPoint;
    /**
     * Read by layoutCanvasChildren as the space to fit the canvas into; this class never assigns
     * them.
     */
    public int viewWidth;
    public int viewHeight;
    /**
     * Pixel length of the square the canvas is fitted into: the shorter of the usable width and
     * height.
     */
    public int drawPixelSize;
    /**
     * Extra space above the canvas, read from resources; it is left out of the offset while the
     * view is flipped vertically.
     */
    public int extraMarginTop;
    public boolean longPressEnabled;
    /**
     * Delay in seconds before the long-press task runs after a press.
     */
    public float dropperSeconds;
    public final View drawBackgroundColorView;
    /**
     * Read by updateZoomAndVisibleArea to choose which way the origin shifts when the visible size
     * changes.
     */
    public DPPoint focusCellPoint;
    /**
     * Upper bound for zoomScale; resetView recomputes it from the drawing size.
     */
    public float maxZoom;
    /**
     * While true, down and move events skip the drawing path and only clear long-press state.
     */
    public boolean gestureBlocked;
    public float zoomScale;
    public float pinchScale;
    public DPDrawSize drawSize;
    public final EventEmitter onScaleBeginEvent;
    public final EventEmitter onPanBeginEvent;
    public final EventEmitter onLongPressBeganEvent;
    public final EventEmitter onLongPressChangedEvent;
    public final EventEmitter onLongPressEndedEvent;
    public boolean panInProgress;
    /**
     * Cleared on up or cancel; while true, events skip the drawing path.
     */
    public boolean scaleInProgress;
    public final SelectionView selectionView;
    public final GuideView guideView;
    public final SelectResizeView selectResizeView;
    public final PointerView pointerView;
    public final SymmetryView symmetryView;
    public final CursorView cursorView;
    public final PenView penView;
    public final DropperView dropperView;
    public final ScaleGestureDetector scaleGestureDetector;

    /** ズーム・パンの対象となる見えているエリア */
    public DrawArea visibleDrawArea;

    public final OnionSkinView onionSkinPreviousFrameView;
    public final OnionSkinView onionSkinAfterFrameView;
    public final PreferenceStore preferenceStore;
    public final LayerContainerView layerContainerView;

    /**
     * Cursor position in pixels relative to canvasOffsetPoint, kept inside the visible area by
     * setCursorClamped.
     */
    public PointF cursorPoint;

    /**
     * Press snapshots: screen point, cursor and cell at ACTION_DOWN. Move events measure their
     * total offset from these.
     */
    public final PointF pressScreenPoint;
    public PointF cursorPointAtPress;
    public DPPoint pressCellPosition;
    /**
     * Side length of the square hit area around each resize handle, 44dp converted to pixels.
     */
    public final float selectResizeTouchRadius;
    public final GestureDetector gestureDetector;

    public int pointerCount;
    /**
     * Set once an event carries two or more pointers, and held until up or cancel, so lifting one
     * finger does not resume drawing for that gesture.
     */
    public boolean multiTouchStarted;
    public final MutableObservableState symmetryTouchedState;
    public final MutableObservableState visibleDrawAreaState;
    /**
     * Platform touch slop in pixels; a move beyond it from the press point cancels the scheduled
     * long-press task.
     */
    public final int touchSlop;
    /**
     * Position of the last accepted move, used by the jump filter when pen mode is off.
     */
    public final PointF lastTouchPoint;
    public DrawMode drawMode;
    /**
     * True while a long press is active. When set, moves emit onLongPressChangedEvent instead of
     * the pen phase, and up or cancel emits onLongPressEndedEvent.
     */
    public boolean longPressPending;
    /**
     * Handler on the main looper that runs the long-press task. Cancelling clears all callbacks
     * and messages on it.
     */
    public final Handler mainHandler;
    public boolean initialized;
    public final EventEmitter pointerUpdatedEvent;
    public final EventEmitter touchPhaseForPenEvent;
    public final EventEmitter pointerMovedEvent;
    public ViewFlip viewFlip;
    public boolean selectResizeEnabled;
    public DPRect selectResizeRect;
    public final MutableObservableState selectResizeEdgeTouchState;
    /**
     * Last cell offset from the press that was reported by pointerMovedEvent, so only changes are
     * emitted as deltas.
     */
    public DPPoint lastMoveCellOffset;
    /**
     * Last event seen, read when deciding whether pointerView shows during a move.
     */
    public MotionEvent lastMotionEvent;
    /**
     * Decided at ACTION_DOWN and kept for the whole gesture: when true, the gesture's events are
     * consumed without effect.
     */
    public boolean fingerTouchIgnored;
    /**
     * While true, pointerView is shown regardless of draw mode or touch phase.
     */
    public boolean pushing;
    public int pointerCountHint;
    /**
     * Pen mode places the cursor where the finger lands, ignores cursor speed and the jump filter,
     * and enables the stylus-only filter.
     */
    public boolean penModeEnabled;
    public boolean stylusOnlyEnabled;

    /**
     * Passes 6, whose bit 2 is set, so the attribute set is dropped (it is null here anyway).
     */
    public CanvasView(Context context) {
        this(context, null, 6);
    }

    /**
     * Passes 4, whose bit 2 is clear, so the given attribute set reaches FrameLayout.
     */
    public CanvasView(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    // defStyleAttr is a bit mask of defaulted arguments: bit 2 drops the attribute set
    public CanvasView(Context context, AttributeSet attrs, int defStyleAttr) {
        // FrameLayout always gets 0 as its default style attribute; the third argument only
        // chooses whether attrs is kept.
        super(
                context,
                (defStyleAttr & 2) != 0 ? null : attrs,
                0
        );
        // The preference store comes from the global dependency container's root scope.
        // Construction fails if that container has not been started, because the throw after the
        // failure call always ends it.
        ClassRef preferenceStoreClass = ClassRefs.of(PreferenceStore.class);
        DiApplication application = DiGlobal.application;
        if (application == null) {
            Failures.illegalState("KoinApplication has not been started");
            throw null;
        }
        preferenceStore = (PreferenceStore) ((DiContainer) application.koin).rootScope.get(preferenceStoreClass, null, null);
        bitmapBackgroundView = new DotImageView(context, null, 6);
        // CENTER_CROP fills the canvas rectangle with the bitmap and crops any overflow, so the
        // aspect ratio is kept.
        bitmapBackgroundView.setImageBitmap((Bitmap) CanvasBitmaps.backgroundBitmap.getValue());
        bitmapBackgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        drawBackgroundColorView = new View(context);
        guideView = new GuideView(context);
        selectionView = new SelectionView(context);
        // Hidden until setSelectionImage supplies an image.
        selectionView.setVisibility(View.GONE);
        selectResizeView = new SelectResizeView(context);
        pointerView = new PointerView(context);
        symmetryView = new SymmetryView(context);
        cursorView = new CursorView(context);
        penView = new PenView(context);
        dropperView = new DropperView(context);
        // Hidden until setDropperInfo is given a non-null value.
        dropperView.setVisibility(View.GONE);
        backgroundImageView = new BackgroundImageView(context);
        changeColorMapView = new ChangeColorMapView(context);
        changeColorMapView.setVisibility(GONE);
        onionSkinPreviousFrameView = new OnionSkinView(context);
        onionSkinAfterFrameView = new OnionSkinView(context);
        layerContainerView = new LayerContainerView(context, null, 6);
        cellPointerPosition = new DPPoint(0, 0, 3, null);
        new DPPoint(0, 0, 3, null);
        pressCellPosition = new DPPoint(0, 0, 3, null);
        pressScreenPoint = new PointF();
        lastTouchPoint = new PointF();
        cursorPoint = new PointF();
        cursorPointAtPress = new PointF();
        // Zoom starts at 1 (whole drawing) with a default cap of 3 until resetView computes the
        // cap from the drawing.
        zoomScale = 1.0f;
        pinchScale = 1.0f;
        focusCellPoint = new DPPoint(0, 0, 3, null);
        maxZoom = 3.0f;
        drawSize = new DPDrawSize(0, 0);
        // The observable state and the plain field start as separate empty areas;
        // updateVisibleDrawArea keeps them equal from its first call on.
        visibleDrawAreaState = ObservableStates.create(new DrawArea(new DPPoint(0, 0, 3, null), new DPDrawSize(0, 0)));
        visibleDrawArea = new DrawArea(new DPPoint(0, 0, 3, null), new DPDrawSize(0, 0));
        // Read once here, so later resource changes need a new view.
        extraMarginTop = getResources().getDimensionPixelSize(net.garvalor.norlalia.R.dimen.draw_canvas_extra_margin_top);
        canvasOffsetPoint = new DPPoint(0, 0, 3, null);
        onScaleBeginEvent = new EventEmitter();
        onPanBeginEvent = new EventEmitter();
        onLongPressBeganEvent = new EventEmitter();
        onLongPressChangedEvent = new EventEmitter();
        onLongPressEndedEvent = new EventEmitter();
        dropperSeconds = 1.0f;
        longPressEnabled = true;
        // The long-press task is posted here, so it runs on the UI thread alongside the touch
        // handling.
        mainHandler = new Handler(Looper.getMainLooper());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Pen with normal style until setDrawMode is called.
        drawMode = new PenDrawMode(PenStyle.NORMAL);
        initialized = true;
        pointerUpdatedEvent = new EventEmitter();
        touchPhaseForPenEvent = new EventEmitter();
        pointerMovedEvent = new EventEmitter();
        lastMoveCellOffset = new DPPoint(0, 0, 3, null);
        // Converted once at construction; it is not refreshed if the density changes.
        selectResizeTouchRadius = Dimens.dpToPx(this, 44f);
        selectResizeRect = new DPRect(0, 0, 0, 0, 15, null);
        // Observers read the corner touched at the last press; up and cancel reset it to NONE.
        selectResizeEdgeTouchState = ObservableStates.create(ResizeCorner.NONE);
        symmetryTouchedState = ObservableStates.create(false);
        viewFlip = ViewFlip.NONE;
        // addView without params gives each child FrameLayout default LayoutParams (MATCH_PARENT).
        // That is why layoutCanvasChildren finds non-null FrameLayout.LayoutParams to cast and
        // edit.
        addView(bitmapBackgroundView);
        addView(drawBackgroundColorView);
        addView(backgroundImageView);
        addView(onionSkinPreviousFrameView);
        addView(onionSkinAfterFrameView);
        addView(layerContainerView);
        addView(changeColorMapView);
        addView(selectionView);
        addView(guideView);
        addView(symmetryView);
        addView(penView);
        addView(cursorView);
        addView(selectResizeView);
        addView(pointerView);
        addView(dropperView);
        // Both detectors get this view, and onTouchEvent feeds them every event before its own
        // handling.
        scaleGestureDetector = new ScaleGestureDetector(context, new CanvasScaleGestureListener(this));
        gestureDetector = new GestureDetector(context, new CanvasGestureListener(this, 0));
        // Registers a global layout listener on this view's tree observer.
        getViewTreeObserver().addOnGlobalLayoutListener(new bb(this, 1));
    }

    /**
     * Static entry point that lets other classes reach the private updateVisibleDrawArea.
     */
    public static final void applyVisibleDrawArea(CanvasView canvasView, DrawArea area) {
        canvasView.updateVisibleDrawArea(area);
    }

    /**
     * The cursor, resize, pointer and dropper views fill the whole view rather than the canvas
     * rectangle, so they are given the offset.
     */
    private final void setCanvasOffsetPoint(DPPoint point) {
        this.canvasOffsetPoint = point;
        this.cursorView.setCanvasOffsetPoint(point);
        this.selectResizeView.setCanvasOffsetPoint(point);
        this.pointerView.setCanvasOffsetPoint(point);
        this.dropperView.setCanvasOffsetPoint(point);
    }

    private final void setCellPointerPosition(DPPoint value) {
        this.cellPointerPosition = value;
        this.penView.setCellPointerPosition(value);
    }

    /**
     * The guide, resize, pointer and pen views get the new size. The layer views are placed by
     * layout params instead.
     */
    private final void setCellSize(float size) {
        this.cellSize = size;
        this.guideView.setCellSize(size);
        this.selectResizeView.setCellSize(size);
        this.pointerView.setCellSize(size);
        this.penView.setCellSize(size);
    }

    private final void setCursorPoint(PointF floatPoint) {
        this.cursorPoint = floatPoint;
        this.cursorView.setCursorPoint(floatPoint);
        this.dropperView.setCursorPoint(floatPoint);
    }

    private final void setDrawSize(DPDrawSize size) {
        this.drawSize = size;
        this.guideView.setDrawSize(size);
    }

    /**
     * pointerView shows while pushing, or during ACTION_MOVE (action 2) when the draw mode asks
     * for it. setPushing and setDrawMode apply the same rule.
     */
    private final void setTouchPhase(MotionEvent event) {
        this.lastMotionEvent = event;
        this.pointerView.setVisibility(
                (this.pushing || (this.drawMode.showsPointerWhileMoving() && this.lastMotionEvent != null && this.lastMotionEvent.getAction() == 2))
                        ? View.VISIBLE : View.GONE);
    }

    /**
     * Stores the area, publishes it to observers, and hands it to every child that draws in
     * visible-area coordinates. It does not lay out again, so cellSize stays as it is.
     */
    private final void updateVisibleDrawArea(DrawArea area) {
        this.visibleDrawArea = area;
        this.visibleDrawAreaState.setValue(area);
        this.guideView.setVisibleDrawArea(area);
        this.selectResizeView.setVisibleDrawArea(area);
        this.pointerView.setVisibleDrawArea(area);
        this.symmetryView.setVisibleDrawArea(area);
        this.penView.setVisibleDrawArea(area);
        this.backgroundImageView.setVisibleDrawArea(area);
        this.layerContainerView.setVisibleDrawArea(area);
        this.onionSkinPreviousFrameView.setVisibleDrawArea(area);
        this.onionSkinAfterFrameView.setVisibleDrawArea(area);
    }

    /**
     * A null size ends in a NullPointerException. Layout runs first with the old visible area.
     * resetView then recomputes zoom, and any change to the visible size triggers a second layout.
     */
    public final void updateDrawSize(DPDrawSize size) {
        if (size == null) {
            throw null;
        }
        setDrawSize(size);
        layoutCanvasChildren();
        resetView();
    }

    /**
     * The cursor goes to the middle of the full drawing in pixels, and the cell pointer to its
     * middle cell. For 64x32 cells the pointer becomes (32,16).
     */
    public final void resetView() {
        setCursorPoint(new PointF(cellSize * drawSize.getWidth() / 2f, cellSize * drawSize.getHeight() / 2f));
        setCellPointerPosition(new DPPoint(drawSize.getWidth() / 2, drawSize.getHeight() / 2));
        // The cap grows with the drawing, so the most zoomed view shows about 8 cells on its long
        // side. For 64x32 the cap is max(3, 64/8) = 8, and for 16x16 it is 3.
        maxZoom = Math.max(3.0f, drawSize.getLongSize() / 8f);
        // Zoom returns to 1, and the update then shrinks nothing, so the whole drawing becomes
        // visible.
        zoomScale = 1f;
        updateZoomAndVisibleArea();
    }

    /**
     * x and y are cell units inside the visible area, usually cursor pixels divided by cellSize.
     * They are floored, clamped to the drawing's cell range and shifted by the visible origin.
     * With origin (10,4), x 3.7 and y 0.2 give (13,4).
     */
    public final void moveCellPointer(float x, float y) {
        // Copied before the update so the emitted pair holds both the old and the new cell.
        DPPoint oldCellPointerPosition = new DPPoint(cellPointerPosition.getX(), cellPointerPosition.getY());
        int floorX = (int) Math.floor(x);
        int floorY = (int) Math.floor(y);
        if (floorX >= this.drawSize.getWidth()) {
            floorX = this.drawSize.getWidth() - 1;
        }
        if (floorY >= this.drawSize.getHeight()) {
            floorY = this.drawSize.getHeight() - 1;
        }
        if (floorX < 0) {
            floorX = 0;
        }
        if (floorY < 0) {
            floorY = 0;
        }
        setCellPointerPosition(new DPPoint(this.visibleDrawArea.origin.getX() + floorX, this.visibleDrawArea.origin.getY() + floorY));
        // Moves within the same cell emit nothing; only a change of cell reaches
        // pointerUpdatedEvent.
        if (cellPointerPosition.getX() == oldCellPointerPosition.getX() && cellPointerPosition.getY() == oldCellPointerPosition.getY()) {
            return;
        }
        pointerUpdatedEvent.emit(new ValuePair(oldCellPointerPosition, new DPPoint(cellPointerPosition.getX(), cellPointerPosition.getY())));
    }

    /**
     * Clamps pixels to the range from 0 up to one pixel below the visible area's pixel size. With
     * 16 visible columns of 20px, x 400 becomes 319 and x -5 becomes 0.
     */
    public final void setCursorClamped(float x, float y) {
        if (x < 0.0f) {
            x = 0.0f;
        } else if (x >= this.visibleDrawArea.size.getWidth() * this.cellSize) {
            x = (this.visibleDrawArea.size.getWidth() * this.cellSize) - 1.0f;
        }
        if (y < 0.0f) {
            y = 0.0f;
        } else if (y >= this.visibleDrawArea.size.getHeight() * this.cellSize) {
            y = (this.visibleDrawArea.size.getHeight() * this.cellSize) - 1.0f;
        }
        setCursorPoint(new PointF(x, y));
    }

    /**
     * Fits the visible area into the largest square that the view allows, then places every child
     * on the canvas rectangle. It ends by recentring the cursor, so any relayout moves the cursor
     * and cell pointer to the middle of the visible area.
     */
    public final void layoutCanvasChildren() {
        int offsetY;
        int extraTop = this.extraMarginTop;
        int dimensionPixelSize = getResources().getDimensionPixelSize(net.garvalor.norlalia.R.dimen.canvas_margin);
        float border = Dimens.dpToPx(this, 2.0f);
        // Canvas margins apply only left and right; vertically the square is limited by
        // extraMarginTop and a 2dp border on each side.
        int availableWidth = this.viewWidth - (dimensionPixelSize * 2);
        int doubleBorder = ((int) border) * 2;
        int maxWidth = availableWidth - doubleBorder;
        int maxHeight = (this.viewHeight - extraTop) - doubleBorder;
        // A wide view fits the square to the height and centres it horizontally. Otherwise it is
        // fitted to the width and centred in the height left below extraMarginTop.
        if (maxWidth > maxHeight) {
            this.drawPixelSize = maxHeight;
            // With a 0x0 visible area, as before the first zoom update, this divides by zero and
            // gives an infinite cellSize. resetView's zoom update later replaces it.
            setCellSize((maxHeight * 1.0f) / this.visibleDrawArea.size.getLongSize());
            int offsetX = (this.viewWidth - this.drawPixelSize) / 2;
            // setViewFlip mirrors the whole view with scaleY -1, so space placed at the top would
            // appear at the bottom; the extra top margin is dropped while flipped.
            setCanvasOffsetPoint(new DPPoint(offsetX, !this.viewFlip.isFlippedVertical() ? ((int) border) + extraTop : (int) border));
        } else {
            this.drawPixelSize = maxWidth;
            setCellSize((maxWidth * 1.0f) / this.visibleDrawArea.size.getLongSize());
            int remainingHeight = (this.viewHeight - this.drawPixelSize) - extraTop;
            if (this.viewFlip.isFlippedVertical()) {
                offsetY = remainingHeight / 2;
            } else {
                offsetY = (remainingHeight / 2) + extraTop;
            }
            setCanvasOffsetPoint(new DPPoint(dimensionPixelSize + ((int) border), offsetY));
        }
        // Centres the shorter side of the visible area inside the square by shifting half the cell
        // difference. Example: 1000x1600 view, 20px margin, 2px border, 32x16 visible cells. Then
        // drawPixelSize is 956, cellSize 29.875 and the offset (22,322), and the y shift is
        // (int)(8*29.875) = 239.
        int abs = Math.abs(this.visibleDrawArea.size.getHeight() - this.visibleDrawArea.size.getWidth());
        // The drawing's shape picks the axis. A drawing wider than tall shifts down; otherwise the
        // shift is sideways.
        if (drawSize.getWidth() > drawSize.getHeight()) {
            setCanvasOffsetPoint(new DPPoint(canvasOffsetPoint.getX(), canvasOffsetPoint.getY() + ((int) ((abs / 2.0f) * this.cellSize))));
        } else {
            setCanvasOffsetPoint(new DPPoint(canvasOffsetPoint.getX() + ((int) ((abs / 2.0f) * this.cellSize)), canvasOffsetPoint.getY()));
        }
        int x = this.canvasOffsetPoint.getX();
        int y = this.canvasOffsetPoint.getY();
        // Pixel size of the visible area. In the example above this is 956x478.
        int width = (int) (this.visibleDrawArea.size.getWidth() * this.cellSize);
        int height = (int) (this.visibleDrawArea.size.getHeight() * this.cellSize);
        ViewGroup.LayoutParams layoutParams = this.selectionView.getLayoutParams();
        if (layoutParams == null) {
            throw null;
        }
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) layoutParams;
        // Selection and guide views reach 2dp past each edge, so they can draw on the canvas
        // border; the pen view reaches 1dp.
        layoutParams2.leftMargin = x - Dimens.dpToPxInt(2, this);
        layoutParams2.topMargin = y - Dimens.dpToPxInt(2, this);
        layoutParams2.width = (Dimens.dpToPxInt(4, this) + width);
        layoutParams2.height = (Dimens.dpToPxInt(4, this) + height);
        SelectionView selectionView = this.selectionView;
        selectionView.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams3 = this.guideView.getLayoutParams();
        if (layoutParams3 == null) {
            throw null;
        }
        FrameLayout.LayoutParams layoutParams4 = (FrameLayout.LayoutParams) layoutParams3;
        layoutParams4.leftMargin = x - ((int) Dimens.dpToPx(this, 2.0f));
        layoutParams4.topMargin = y - ((int) Dimens.dpToPx(this, 2.0f));
        layoutParams4.width = (((int) Dimens.dpToPx(this, 4.0f)) + width);
        layoutParams4.height = (((int) Dimens.dpToPx(this, 4.0f)) + height);
        GuideView guideView = this.guideView;
        guideView.setLayoutParams(layoutParams3);

        ViewGroup.LayoutParams layoutParams5 = this.penView.getLayoutParams();
        if (layoutParams5 == null) {
            throw null;
        }
        FrameLayout.LayoutParams layoutParams6 = (FrameLayout.LayoutParams) layoutParams5;
        layoutParams6.leftMargin = x - ((int) Dimens.dpToPx(this, 1.0f));
        layoutParams6.topMargin = y - ((int) Dimens.dpToPx(this, 1.0f));
        layoutParams6.width = (((int) Dimens.dpToPx(this, 2.0f)) + width);
        layoutParams6.height = (((int) Dimens.dpToPx(this, 2.0f)) + height);
        PenView penView = this.penView;
        penView.setLayoutParams(layoutParams5);

        ViewGroup.LayoutParams layoutParams7 = this.bitmapBackgroundView.getLayoutParams();
        if (layoutParams7 == null) {
            throw null;
        }
        FrameLayout.LayoutParams layoutParams8 = (FrameLayout.LayoutParams) layoutParams7;
        layoutParams8.leftMargin = x;
        layoutParams8.topMargin = y;
        layoutParams8.width = width;
        layoutParams8.height = height;
        DotImageView dotImageView = this.bitmapBackgroundView;
        dotImageView.setLayoutParams(layoutParams7);

        ViewGroup.LayoutParams layoutParams9 = this.backgroundImageView.getLayoutParams();
        if (layoutParams9 == null) {
            throw null;
        }
        FrameLayout.LayoutParams layoutParams10 = (FrameLayout.LayoutParams) layoutParams9;
        layoutParams10.leftMargin = x;
        layoutParams10.topMargin = y;
        layoutParams10.width = width;
        layoutParams10.height = height;
        BackgroundImageView backgroundImageView = this.backgroundImageView;
        backgroundImageView.setLayoutParams(layoutParams9);

        ViewGroup.LayoutParams layoutParams11 = this.drawBackgroundColorView.getLayoutParams();
        if (layoutParams11 == null) {
            throw null;
        }
        FrameLayout.LayoutParams layoutParams12 = (FrameLayout.LayoutParams) layoutParams11;
        layoutParams12.leftMargin = x;
        layoutParams12.topMargin = y;
        layoutParams12.width = width;
        layoutParams12.height = height;
        View view = this.drawBackgroundColorView;
        view.setLayoutParams(layoutParams11);

        ViewGroup.LayoutParams layoutParams13 = this.changeColorMapView.getLayoutParams();
        if (layoutParams13 == null) {
            throw null;
        }
        FrameLayout.LayoutParams layoutParams14 = (FrameLayout.LayoutParams) layoutParams13;
        layoutParams14.leftMargin = x;
        layoutParams14.topMargin = y;
        layoutParams14.width = width;
        layoutParams14.height = height;
        ChangeColorMapView changeColorMapView = this.changeColorMapView;
        changeColorMapView.setLayoutParams(layoutParams13);

        ViewGroup.LayoutParams layoutParams15 = this.onionSkinPreviousFrameView.getLayoutParams();
        if (layoutParams15 == null) {
            throw null;
        }
        FrameLayout.LayoutParams layoutParams16 = (FrameLayout.LayoutParams) layoutParams15;
        layoutParams16.leftMargin = x;
        layoutParams16.topMargin = y;
        layoutParams16.width = width;
        layoutParams16.height = height;
        OnionSkinView previousFrameView = this.onionSkinPreviousFrameView;
        previousFrameView.setLayoutParams(layoutParams15);

        ViewGroup.LayoutParams layoutParams17 = this.onionSkinAfterFrameView.getLayoutParams();
        if (layoutParams17 == null) {
            throw null;
        }
        FrameLayout.LayoutParams layoutParams18 = (FrameLayout.LayoutParams) layoutParams17;
        layoutParams18.leftMargin = x;
        layoutParams18.topMargin = y;
        layoutParams18.width = width;
        layoutParams18.height = height;
        OnionSkinView afterFrameView = this.onionSkinAfterFrameView;
        afterFrameView.setLayoutParams(layoutParams17);

        ViewGroup.LayoutParams layoutParams19 = this.layerContainerView.getLayoutParams();
        if (layoutParams19 == null) {
            throw null;
        }
        FrameLayout.LayoutParams layoutParams20 = (FrameLayout.LayoutParams) layoutParams19;
        layoutParams20.leftMargin = x;
        layoutParams20.topMargin = y;
        layoutParams20.width = width;
        layoutParams20.height = height;
        LayerContainerView layerContainerView = this.layerContainerView;
        layerContainerView.setLayoutParams(layoutParams19);

        ViewGroup.LayoutParams layoutParams21 = this.symmetryView.getLayoutParams();
        if (layoutParams21 == null) {
            throw null;
        }
        FrameLayout.LayoutParams layoutParams22 = (FrameLayout.LayoutParams) layoutParams21;
        layoutParams22.leftMargin = x;
        layoutParams22.topMargin = y;
        layoutParams22.width = width;
        layoutParams22.height = height;
        SymmetryView symmetryView = this.symmetryView;
        symmetryView.setLayoutParams(layoutParams21);

        // These overlays fill the whole view (-1 is MATCH_PARENT) and use canvasOffsetPoint for
        // placement instead.
        FrameLayout.LayoutParams layoutParams23 = new FrameLayout.LayoutParams(-1, -1);
        this.cursorView.setLayoutParams(layoutParams23);
        FrameLayout.LayoutParams layoutParams24 = new FrameLayout.LayoutParams(-1, -1);
        this.selectResizeView.setLayoutParams(layoutParams24);
        FrameLayout.LayoutParams layoutParams25 = new FrameLayout.LayoutParams(-1, -1);
        this.pointerView.setLayoutParams(layoutParams25);
        FrameLayout.LayoutParams layoutParams26 = new FrameLayout.LayoutParams(-1, -1);
        this.dropperView.setLayoutParams(layoutParams26);
        // Recentring must come after the new cellSize and offset, since both the clamp and the
        // cell conversion depend on them.
        setCursorClamped((this.visibleDrawArea.size.getWidth() * this.cellSize) / 2, (this.visibleDrawArea.size.getHeight() * this.cellSize) / 2);
        moveCellPointer(this.cursorPoint.x / this.cellSize, this.cursorPoint.y / this.cellSize);
    }

    /**
     * Clamps zoomScale into 1 to maxZoom and derives the visible size. Only when that size changed,
     * or the origin lies past the drawing's edge, does it resize cells, shift the origin and lay out
     * again.
     */
    public final void updateZoomAndVisibleArea() {
        int visibleWidth;
        if (this.zoomScale > this.maxZoom) {
            this.zoomScale = this.maxZoom;
        } else if (this.zoomScale < 1.0f) {
            this.zoomScale = 1.0f;
        }
        // Fewest cells the long side may show at maxZoom. For 64x32 with cap 8 this is ceil(64/8)
        // = 8.
        int longSize = (int) Math.ceil(drawSize.getLongSize() / maxZoom);
        // The long axis shows long/zoom cells. The short axis uses the same count, capped at its
        // own length, so a zoomed view stays square until it reaches the short edge. For 64x32 at
        // zoom 2 the result is 32x32; at zoom 4 it is 16x16; at zoom 1 it is 64x32.
        if (drawSize.getWidth() > drawSize.getHeight()) {
            visibleWidth = Math.max(longSize, (int) Math.floor(drawSize.getWidth() / zoomScale));
        } else {
            visibleWidth = Math.min(drawSize.getWidth(), Math.max(longSize, (int) Math.floor(drawSize.getHeight() / zoomScale)));
        }
        int visibleHeight;
        if (drawSize.getHeight() > drawSize.getWidth()) {
            visibleHeight = Math.max(longSize, (int) Math.floor(drawSize.getHeight() / zoomScale));
        } else {
            visibleHeight = Math.min(drawSize.getHeight(), Math.max(longSize, (int) Math.floor(drawSize.getWidth() / zoomScale)));
        }
        DPDrawSize visibleSize = new DPDrawSize(visibleWidth, visibleHeight);
        // Recomputes only when the size changed or the current origin would let the area run past
        // the drawing. Otherwise cellSize and layout stay as they are.
        if (!Equality.areEqual(visibleDrawArea.size, visibleSize) || visibleDrawArea.origin.getX() > drawSize.getWidth() - visibleWidth || visibleDrawArea.origin.getY() > drawSize.getHeight() - visibleHeight) {
            // cellSize follows the new long side. With drawPixelSize 960, 16 visible columns give
            // 60px cells.
            setCellSize((drawPixelSize * 1.0f) / visibleSize.getLongSize());
            int widthDiff = Math.abs(visibleDrawArea.size.getWidth() - visibleSize.getWidth());
            int heightDiff = Math.abs(visibleDrawArea.size.getHeight() - visibleSize.getHeight());
            // The origin shifts by the size difference, left or up when the focus cell lies in the
            // near half of the new span, otherwise the other way. Example: origin x 10, old width
            // 32, new 16, focus x 15. Then 5 < 8, so x becomes -6, which the clamp turns into 0.
            int x = focusCellPoint.getX() - visibleDrawArea.origin.getX() < visibleSize.getWidth() / 2
                    ? visibleDrawArea.origin.getX() - widthDiff
                    : visibleDrawArea.origin.getX() + widthDiff;

            int y;
            y = focusCellPoint.getY() - visibleDrawArea.origin.getY() < visibleSize.getHeight() / 2
                    ? visibleDrawArea.origin.getY() - heightDiff
                    : visibleDrawArea.origin.getY() + heightDiff;
            // The origin is kept between 0 and drawing size minus visible size. The area then
            // never starts before 0 or runs past the far edge.
            if (x < 0) {
                x = 0;
            } else if (x >= drawSize.getWidth() - visibleWidth) {
                x = drawSize.getWidth() - visibleWidth;
            }
            if (y < 0) {
                y = 0;
            } else if (y >= drawSize.getHeight() - visibleHeight) {
                y = drawSize.getHeight() - visibleHeight;
            }
            updateVisibleDrawArea(new DrawArea(new DPPoint(x, y), visibleSize));
            // While cellSize is 0, as when drawPixelSize is still 0, the pointer and layout
            // updates are skipped; x / cellSize would otherwise be infinite or NaN.
            if (cellSize != 0.0f) {
                float cursorX = this.cursorPoint.x;
                float size = this.cellSize;
                // The cell pointer is re-derived from the current cursor and the new origin before
                // layout recentres both.
                moveCellPointer(cursorX / size, this.cursorPoint.y / size);
                layoutCanvasChildren();
            }
        }
    }

    public final BackgroundImageView getBackgroundImageView() {
        return this.backgroundImageView;
    }

    public final DPPoint getCellPointerPosition() {
        return this.cellPointerPosition;
    }

    public final ChangeColorMapView getChangeColorMapView() {
        return this.changeColorMapView;
    }

    public final DrawMode getDrawMode() {
        return this.drawMode;
    }

    public final float getDropperSeconds() {
        return this.dropperSeconds;
    }

    public final LayerContainerView getLayerContainerView() {
        return this.layerContainerView;
    }

    public final EventEmitter getOnLongPressBegan() {
        return this.onLongPressBeganEvent;
    }

    public final EventEmitter getOnLongPressChanged() {
        return this.onLongPressChangedEvent;
    }

    public final EventEmitter getOnLongPressEnded() {
        return this.onLongPressEndedEvent;
    }

    public final EventEmitter getOnPanBegin() {
        return this.onPanBeginEvent;
    }

    public final EventEmitter getOnScaleBegin() {
        return this.onScaleBeginEvent;
    }

    public final OnionSkinView getOnionSkinAfterFrameView() {
        return this.onionSkinAfterFrameView;
    }

    public final OnionSkinView getOnionSkinPreviousFrameView() {
        return this.onionSkinPreviousFrameView;
    }

    public final EventEmitter getPointerMoved() {
        return this.pointerMovedEvent;
    }

    public final EventEmitter getPointerUpdated() {
        return this.pointerUpdatedEvent;
    }

    public final ObservableState getSelectResizeEdgeTouchState() {
        return this.selectResizeEdgeTouchState;
    }

    /**
     * Reports whether resize-handle hit testing is active on press.
     */
    public final boolean getSelectResizeIsEnabledTouch() {
        return this.selectResizeEnabled;
    }

    public final DPRect getSelectResizeRect() {
        return this.selectResizeRect;
    }

    public final EventEmitter getTouchPhaseForPenMode() {
        return this.touchPhaseForPenEvent;
    }

    public final ViewFlip getViewFlip() {
        return this.viewFlip;
    }

    /**
     * Returns the observable wrapper, not the current area; the same value is kept in
     * visibleDrawArea.
     */
    public final ObservableState getVisibleDrawArea() {
        return this.visibleDrawAreaState;
    }

    /**
     * Consumes every event, including ignored ones, so this view keeps receiving the rest of the
     * gesture. A null event ends in a NullPointerException.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent start) {
        if (start == null) {
            throw null;
        }
        // Both detectors see every event before any filtering below, so pinch and gesture tracking
        // run even while drawing is blocked or finger input is ignored.
        scaleGestureDetector.onTouchEvent(start);
        gestureDetector.onTouchEvent(start);
        this.setTouchPhase(start);

        // Any event with two or more pointers switches this gesture to the non-drawing path until
        // up or cancel.
        if (start.getPointerCount() >= 2) {
            this.multiTouchStarted = true;
        }
        int action = start.getAction();
        // Action 1 is ACTION_UP and 3 is ACTION_CANCEL. getAction is compared raw, so
        // secondary-pointer events carry index bits and never match 0 to 3.
        if (action == 1 || start.getAction() == 3) {
            this.scaleInProgress = false;
            this.panInProgress = false;
            this.multiTouchStarted = false;
            if (this.longPressEnabled) {
                // Cancels the long-press task if it has not run yet.
                this.mainHandler.removeCallbacksAndMessages(null);
            }
            // Ending an active long press emits the end event and re-shows the pen and cursor
            // views. Such an up is not sent to the pen phase.
            if (this.longPressPending) {
                this.longPressPending = false;
                this.onLongPressEndedEvent.emit(VoidValue.INSTANCE);

                this.penView.setVisibility(View.VISIBLE);
                this.cursorView.setVisibility(View.VISIBLE);
            } else if (!this.fingerTouchIgnored) {
                this.touchPhaseForPenEvent.emit(start);
            }
            // Reset here so the next ACTION_DOWN decides the filter again.
            this.fingerTouchIgnored = false;
            this.selectResizeEdgeTouchState.updateState(null, ResizeCorner.NONE);
            this.symmetryTouchedState.updateState(null, false);
            return true;
        }
        // Drawing path: taken only while nothing blocks it, no pinch is active, and the gesture
        // never had a second pointer.
        if (!this.gestureBlocked && !this.scaleInProgress && !this.multiTouchStarted) {
            if (start.getAction() == 0) {
                // Tool type 2 is stylus and 4 is eraser. A finger, or any other tool, is ignored
                // only when pen mode and stylus-only are both on.
                this.fingerTouchIgnored = this.penModeEnabled && stylusOnlyEnabled && (start.getToolType(0) != 2) && (start.getToolType(0) != 4);
            }
            if (this.fingerTouchIgnored) {
                return true;
            }
            // Pen mode is absolute: the cursor jumps to the touch point, converted to
            // canvas-relative pixels, before the press snapshot is taken.
            if (this.penModeEnabled && start.getAction() == 0) {
                setCursorClamped(start.getX() - this.canvasOffsetPoint.getX(), start.getY() - this.canvasOffsetPoint.getY());
                moveCellPointer(this.cursorPoint.x / this.cellSize, this.cursorPoint.y / this.cellSize);
            }
            // The press snapshots let later moves place the cursor from the press rather than by
            // adding deltas, so rounding does not build up.
            if (start.getAction() == 0) {
                this.pressScreenPoint.set(start.getX(), start.getY());
                this.lastTouchPoint.set(start.getX(), start.getY());
                this.pressCellPosition = new DPPoint(this.cellPointerPosition.getX(), this.cellPointerPosition.getY());
                new DPPoint(this.cellPointerPosition.getX(), this.cellPointerPosition.getY());
                this.cursorPointAtPress = new PointF(this.cursorPoint.x, this.cursorPoint.y);
                // Offsets reported by pointerMovedEvent restart from zero at each press.
                this.lastMoveCellOffset = new DPPoint(0, 0);
                // Hit tests the four handles only when touch resizing is on and the rectangle has
                // a valid size. The first match in the order left-top, left-bottom, right-top,
                // right-bottom wins, and no match gives NONE.
                if (selectResizeEnabled && this.selectResizeRect.isValidSize()) {
                    ResizeCorner resizeCorner = ResizeCorner.NONE;
                    FrameLayout.LayoutParams selectResizeParams = (FrameLayout.LayoutParams) this.selectResizeView.getLayoutParams();
                    // Handle rects are shifted by the resize view's margins. After
                    // layoutCanvasChildren those margins are 0, so the rects are compared with raw
                    // view coordinates.
                    PointF selectResizeOrigin = new PointF(selectResizeParams.leftMargin, selectResizeParams.topMargin);
                    ValuePair[] corners = new ValuePair[4];
                    corners[0] = new ValuePair(RectOffsets.offset(this.selectResizeView.getSelectResizeLeftTopRect(), selectResizeOrigin), ResizeCorner.LEFT_TOP);
                    corners[1] = new ValuePair(RectOffsets.offset(this.selectResizeView.getSelectResizeLeftBottomRect(), selectResizeOrigin), ResizeCorner.LEFT_BOTTOM);
                    corners[2] = new ValuePair(RectOffsets.offset(this.selectResizeView.getSelectResizeRightTopRect(), selectResizeOrigin), ResizeCorner.RIGHT_TOP);
                    corners[3] = new ValuePair(RectOffsets.offset(this.selectResizeView.getSelectResizeRightBottomRect(), selectResizeOrigin), ResizeCorner.RIGHT_BOTTOM);
                    Iterator iterator = ListUtils.listOf(corners).iterator();
                    Object found;
                    while (true) {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                        RectF selectResizeTouchRect = (RectF) ((ValuePair) found).first;
                        // The hit square's side equals the touch radius. For a 44px radius and a
                        // corner at (100,200) the square spans 78 to 122 by 178 to 222.
                        float halfRadius = selectResizeTouchRadius / 2.0f;
                        // Touch area is a square around the handle rect's right-bottom corner
                        if (HitTests.contains(new RectF((selectResizeTouchRect.width() + selectResizeTouchRect.left) - halfRadius, (selectResizeTouchRect.height() + selectResizeTouchRect.top) - halfRadius, (selectResizeTouchRect.width() + selectResizeTouchRect.left) + halfRadius, (selectResizeTouchRect.height() + selectResizeTouchRect.top) + halfRadius), new PointF(start.getX(), start.getY()))) {
                            break;
                        }
                    }

                    ValuePair cornerPair = (ValuePair) found;
                    // The loop leaves found null when no square contains the touch, so NONE is
                    // kept.
                    if (cornerPair != null && cornerPair.second != null) {
                        resizeCorner = (ResizeCorner) cornerPair.second;
                    }

                    this.selectResizeEdgeTouchState.updateState(null, resizeCorner);
                }
                // Checked only when a symmetry type is set, using canvas-relative coordinates.
                // While true, moves leave the cursor and cell pointer where they are.
                if (this.symmetryView.getSymmetryType() != null && HitTests.contains(this.symmetryView.getTouchableRect(), new PointF(start.getX() - this.canvasOffsetPoint.getX(), start.getY() - this.canvasOffsetPoint.getY()))) {
                    this.symmetryTouchedState.updateState(null, true);
                }
                // Each press clears any active long press and schedules the task after
                // dropperSeconds. For 1.0 that is 1000 ms, unless up, cancel, a move past the
                // slop, or setEnabledLongPress(false) removes it first.
                if (this.longPressEnabled) {
                    this.longPressPending = false;
                    this.mainHandler.postDelayed(new eb(this, 5), (long) (this.dropperSeconds * 1000));
                }
                this.touchPhaseForPenEvent.emit(start);
                return true;
            }
            // Other actions, such as secondary-pointer events, are consumed without effect.
            if (start.getAction() != 2) {
                return true;
            }
            // Only a pending task is cancelled by movement. Once a long press is active, moving
            // past the slop does not end it. With a touch slop of 24px, a 30px move cancels.
            if (this.longPressEnabled && !this.longPressPending && (Math.abs(start.getX() - this.pressScreenPoint.x) > ((float) this.touchSlop) || Math.abs(start.getY() - this.pressScreenPoint.y) > ((float) this.touchSlop))) {
                this.longPressPending = false;
                this.mainHandler.removeCallbacksAndMessages(null);
            }
            // Moves are sent to the pen phase before the jump filter, so even a filtered jump
            // reaches the listeners.
            if (this.longPressPending) {
                this.onLongPressChangedEvent.emit(VoidValue.INSTANCE);
            } else {
                this.touchPhaseForPenEvent.emit(start);
            }
            // Without pen mode, jumps larger than a fifth of the canvas are ignored
            if (!this.penModeEnabled && (Math.abs(this.lastTouchPoint.x - start.getX()) >= this.drawPixelSize / 5f || Math.abs(this.lastTouchPoint.y - start.getY()) >= this.drawPixelSize / 5f)) {
                // With drawPixelSize 956 the threshold is 191.2px. lastTouchPoint is not updated
                // on a skip, so the next move is measured from the same point.
                return true;
            }
            new DPPoint(this.cellPointerPosition.getX(), this.cellPointerPosition.getY());
            this.lastTouchPoint.set(start.getX(), start.getY());
            // Total movement from the press, not from the previous event.
            float moveX = (start.getX() - this.pressScreenPoint.x);
            float moveY = (start.getY() - this.pressScreenPoint.y);
            // Relative mode scales movement by the stored cursor speed, default 1. At speed 1.5, a
            // 40px finger move moves the cursor 60px.
            float speed = this.penModeEnabled ? 1f : ((PreferenceStoreImpl) this.preferenceStore).preferences().getFloat("cursor_speed_v2", 1.0f);
            float scaledMoveX = moveX * speed;
            float scaledMoveY = speed * moveY;

            // While the symmetry handle is held, the cursor stays put, but cell offsets are still
            // reported below.
            if (!((Boolean) this.symmetryTouchedState.getValue())) {
                setCursorClamped(this.cursorPointAtPress.x + scaledMoveX, this.cursorPointAtPress.y + scaledMoveY);
                // When zoomed in, the visible area scrolls so the target cell stays in view: the
                // press cell plus the moved whole cells.
                if (this.zoomScale != 1f) {
                    int tmpX = this.pressCellPosition.getX() + ((int) (scaledMoveX / cellSize));
                    int tmpY = this.pressCellPosition.getY() + ((int) (scaledMoveY / cellSize));
                    int newX, newY;
                    int width;

                    // Target before 0 pins the origin to 0; past the drawing end, to the last full
                    // window. Left of the window, the target becomes the origin; inside, the
                    // origin is kept; right of it, the target becomes the last visible column.
                    // Example: origin 10, width 16 (cells 10 to 25). Target 30 gives 15, and
                    // target 7 gives 7.
                    if (tmpX < 0) {
                        newX = 0;
                    } else if (tmpX >= drawSize.getWidth()) {
                        newX = drawSize.getWidth() - visibleDrawArea.size.getWidth();
                    } else if (tmpX < this.visibleDrawArea.origin.getX()) {
                        newX = tmpX;
                    } else if (tmpX <= this.visibleDrawArea.origin.getX() + this.visibleDrawArea.size.getWidth() - 1) {
                        newX = this.visibleDrawArea.origin.getX();
                    } else {
                        width = tmpX - (this.visibleDrawArea.size.getWidth() - 1);
                        newX = width;
                    }

                    if (tmpY < 0) {
                        newY = 0;
                    } else if (tmpY >= drawSize.getHeight()) {
                        newY = drawSize.getHeight() - visibleDrawArea.size.getHeight();
                    } else if (tmpY < this.visibleDrawArea.origin.getY()) {
                        newY = tmpY;
                    } else if (tmpY <= this.visibleDrawArea.origin.getY() + this.visibleDrawArea.size.getHeight() - 1) {
                        newY = this.visibleDrawArea.origin.getY();
                    } else {
                        newY = tmpY - (this.visibleDrawArea.size.getHeight() - 1);
                    }

                    DPPoint origin = new DPPoint(newX, newY);
                    // The size is unchanged, so cellSize and layout stay valid and only the origin
                    // moves.
                    this.updateVisibleDrawArea(new DrawArea(origin, this.visibleDrawArea.size));
                }

                // Re-derived after any scroll, so the cell pointer reflects the new origin.
                moveCellPointer(this.cursorPoint.x / this.cellSize, this.cursorPoint.y / this.cellSize);
            }

            // Uses unscaled movement, so cell offsets ignore cursor speed. Floor makes small
            // negative moves count as -1: with 20px cells, -5px gives -1 and 45px gives 2.
            int moveOffsetX = (int) Math.floor(moveX / this.cellSize);
            int moveOffsetY = (int) Math.floor(moveY / this.cellSize);

            // Only a change of whole cells is reported.
            if (moveOffsetX == this.lastMoveCellOffset.getX() && moveOffsetY == this.lastMoveCellOffset.getY()) {
                return true;
            }

            // Emits the delta since the last report. Moving from offset 1 to 3 emits (2,0).
            this.pointerMovedEvent.emit(new CellOffset(moveOffsetX - this.lastMoveCellOffset.getX(), moveOffsetY - this.lastMoveCellOffset.getY()));

            this.lastMoveCellOffset = new DPPoint(moveOffsetX, moveOffsetY);

            return true;
        }
        // Non-drawing path: any pending task is cancelled, and an active long press ends as it
        // would on up.
        if (this.longPressEnabled) {
            this.mainHandler.removeCallbacksAndMessages(null);
        }
        if (this.longPressPending) {
            this.longPressPending = false;
            this.onLongPressEndedEvent.emit(VoidValue.INSTANCE);
            this.penView.setVisibility(View.VISIBLE);
            this.cursorView.setVisibility(View.VISIBLE);
        }
        return true;
    }

    public final void setActiveLayerVisible(boolean half) {
        cursorView.setActiveLayerVisible(half);
    }

    public final void setCurrentColor(int newColor) {
        cursorView.setCurrentColor(newColor);
    }

    public final void setCursorMode(CursorMode cellPaletteMode) {
        if (cellPaletteMode == null) {
            throw null;
        }
        cursorView.setCursorMode(cellPaletteMode);
    }

    public final void setCursorSize(CursorSize cursorSize) {
        if (cursorSize == null) {
            throw null;
        }
        cursorView.setCursorSize(cursorSize);
    }

    public final void setDrawBackgroundColor(int color) {
        drawBackgroundColorView.setBackgroundColor(color);
    }

    /**
     * A null mode ends in a NullPointerException. The mode is stored before the type check, so a
     * mode outside all three groups is kept while the visibilities stay as they were.
     */
    public final void setDrawMode(DrawMode mode) {
        if (mode == null) {
            throw null;
        }
        this.drawMode = mode;
        // Painting and shape tools show both the pen preview and the cursor.
        if (mode instanceof PenDrawMode ||
                mode instanceof EraserDrawMode ||
                mode instanceof BucketDrawMode ||
                mode instanceof LineDrawMode ||
                mode instanceof RectangleDrawMode ||
                mode instanceof EllipseDrawMode ||
                mode instanceof ShapeDrawMode ||
                mode instanceof StampDrawMode) {
            this.penView.setVisibility(View.VISIBLE);
            this.cursorView.setVisibility(View.VISIBLE);
        } else if (mode instanceof MoveDrawMode) {
            this.penView.setVisibility(View.GONE);
            this.cursorView.setVisibility(View.VISIBLE);
        } else if (mode instanceof SelectDrawMode ||
                mode instanceof TransformDrawMode ||
                mode instanceof ViewOnlyDrawMode) {
            this.penView.setVisibility(View.GONE);
            this.cursorView.setVisibility(View.GONE);
        } else {
            Failures.noWhenBranchMatched();
            return;
        }

        // Same rule as setTouchPhase, re-run because the new mode may change whether the pointer
        // shows during a move.
        boolean pushing = this.pushing || (this.drawMode.showsPointerWhileMoving() && lastMotionEvent != null && lastMotionEvent.getAction() == MotionEvent.ACTION_MOVE);
        this.pointerView.setVisibility(pushing ? View.VISIBLE : View.GONE);
    }

    public final void setDropperInfo(DropperInfo dropperInfo) {
        // 0 is VISIBLE and 8 is GONE, so a null info hides the dropper.
        this.dropperView.setVisibility((dropperInfo != null) ? 0 : 8);
        this.dropperView.setDropperInfo(dropperInfo);
    }

    /**
     * Read when a press schedules the task, so a change affects the next press, not a task already
     * posted.
     */
    public final void setDropperSeconds(float seconds) {
        this.dropperSeconds = seconds;
    }

    public final void setEditingPalette(boolean half) {
        this.cursorView.setEditingPalette(half);
        this.penView.setEditingPalette(half);
    }

    /**
     * Disabling clears every callback and message on mainHandler, including a long-press task
     * already scheduled.
     */
    public final void setEnabledLongPress(boolean enabled) {
        this.longPressEnabled = enabled;
        if (!enabled) {
            this.mainHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Read only at ACTION_DOWN, so it applies from the next gesture.
     */
    public final void setEnabledStylusOnly(boolean enabled) {
        this.stylusOnlyEnabled = enabled;
    }

    public final void setGridMode(GuideType guideType) {
        if (guideType == null) {
            throw null;
        }
        this.guideView.setGuideType(guideType);
    }

    public final void setGuideColor(int color) {
        this.guideView.setGuideColor(color);
    }

    public final void setMoveOffsetPoint(DPPoint point) {
        if (point == null) {
            throw null;
        }
        this.selectionView.setMoveOffsetPoint(point);
    }

    /**
     * Also forwarded to the cursor and pen views; the touch handling reads penModeEnabled
     * directly.
     */
    public final void setPenMode(boolean enabled) {
        this.penModeEnabled = enabled;
        this.cursorView.setPenMode(enabled);
        this.penView.setPenMode(enabled);
    }

    public final void setPointerNibShape(NibShape nibShape) {
        if (nibShape == null) {
            throw null;
        }
        this.penView.setPointerNibShape(nibShape);
    }

    /**
     * Forces the pointer on while true; when false, the mode and move rule decides.
     */
    public final void setPushing(boolean pushing) {
        this.pushing = pushing;
        this.pointerView.setVisibility(
                (this.pushing || (this.drawMode.showsPointerWhileMoving() && lastMotionEvent != null && lastMotionEvent.getAction() == 2))
                        ? View.VISIBLE : View.GONE);
    }

    /**
     * Hit testing also needs selectResizeRect to have a valid size; see onTouchEvent.
     */
    public final void setSelectResizeIsEnabledTouch(boolean enabled) {
        this.selectResizeEnabled = enabled;
        this.selectResizeView.setSelectResizeIsEnabledTouch(enabled);
    }

    /**
     * A null rectangle ends in a NullPointerException. The pointer view receives the same
     * rectangle as the resize view.
     */
    public final void setSelectResizeRect(DPRect rect) {
        if (rect == null) {
            throw null;
        }
        this.selectResizeRect = rect;
        this.selectResizeView.setSelectResizeRect(rect);
        this.pointerView.setRect(rect);
    }

    /**
     * A null image leaves the view INVISIBLE, so it keeps its space, whereas the constructor
     * starts it GONE.
     */
    public final void setSelectionImage(SelectionImage selectionImage) {
        this.selectionView.setSelectionImage(selectionImage);
        this.selectionView.setVisibility((selectionImage != null) ? View.VISIBLE : View.INVISIBLE);
    }

    public final void setStrokeSize(int strokeSize) {
        this.penView.setStrokeSize(strokeSize);
    }

    public final void setSymmetryLocked(boolean isLocked) {
        this.symmetryView.setLocked(isLocked);
    }

    public final void setSymmetryPoint(DPPoint symmetryPoint) {
        if (symmetryPoint == null) {
            throw null;
        }
        this.symmetryView.setSymmetryPoint(symmetryPoint);
    }

    public final void setSymmetryType(SymmetryType symmetryType) {
        this.symmetryView.setSymmetryType(symmetryType);
    }

    public final void setViewFlip(ViewFlip viewFlip) {
        if (viewFlip == null) {
            throw null;
        }
        this.viewFlip = viewFlip;
        this.cursorView.setViewFlip(viewFlip);
        this.pointerView.setViewFlip(this.viewFlip);
        ValuePair flipScale;
        // Each flip becomes scale factors for the whole view: -1 mirrors along that axis, so BOTH
        // turns it 180 degrees.
        switch (this.viewFlip) {
            case NONE:
                flipScale = new ValuePair(1f, 1f);
                break;
            case HORIZONTAL:
                flipScale = new ValuePair(-1f, 1f);
                break;
            case VERTICAL:
                flipScale = new ValuePair(1f, -1f);
                break;
            case BOTH:
                flipScale = new ValuePair(-1f, -1f);
                break;
            default:
                Failures.noWhenBranchMatched();
                return;
        }
        this.setScaleX(((Number) flipScale.first).floatValue());
        this.setScaleY(((Number) flipScale.second).floatValue());
        // Layout runs again because a vertical flip changes where extraMarginTop is applied. It
        // also recentres the cursor.
        this.layoutCanvasChildren();
    }

    public final void setVisibleGuide(boolean half) {
        this.guideView.setVisibleGuide(half);
    }
}
