/*
 * Connects the drawing screen's layout to a DrawViewModel. It finds the screen's views once, then
 * keeps their visibility, texts, background colour, animation state and frame images in step with
 * the view model's LiveData values. A change reaches onFieldChange, which sets one bit per source
 * in mDirtyFlags. executeBindings later takes and clears those bits under a lock, re-reads only
 * the sources whose bits are set and writes only the views those sources feed. Four included
 * layouts (shapes, canvas, pen and eraser menus) have bindings of their own, which this class
 * hands the same view model and lifecycle owner, invalidates together with itself and executes
 * after its own views.
 */
package net.garvalor.norlalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import net.garvalor.norlalia.BR;
import net.garvalor.norlalia.R;

/**
 * Holds the binding logic for the screen. The view fields it writes to, such as animationPlayView
 * or layerTextView, are declared in ActivityDrawBinding and filled through the long super call in
 * the private constructor.
 */
public class ActivityDrawBindingImpl extends ActivityDrawBinding  {

    /**
     * Shared by every instance and passed to mapBindings when each new view tree is walked.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Shared by every instance, like sIncludes, and passed to mapBindings alongside it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 90, the same count passed to mapBindings, so its slots line up with the bindings
        // array. Each setIncludes call names the slot of the parent view that holds the include,
        // the included layout's name, the slot that receives the included binding, and its layout
        // resource. For example, slot 15 is the MaterialCardView passed as the shapes container,
        // and the binding for activity_draw_shapes lands in slot 26, which the constructor casts
        // to ActivityDrawShapesBinding.
        sIncludes = new IncludedLayouts(90);
        sIncludes.setIncludes(15, 
            new String[] {"activity_draw_shapes"},
            new int[] {26},
            new int[] {R.layout.activity_draw_shapes});
        // The canvas menu sits inside the card in slot 21, and its binding in slot 27 becomes the
        // canvasMenu field.
        sIncludes.setIncludes(21, 
            new String[] {"activity_draw_canvas_menu"},
            new int[] {27},
            new int[] {R.layout.activity_draw_canvas_menu});
        // The pen menu sits inside the card in slot 22, and its binding lands in slot 28 as
        // penMenu.
        sIncludes.setIncludes(22, 
            new String[] {"activity_draw_pen_menu"},
            new int[] {28},
            new int[] {R.layout.activity_draw_pen_menu});
        // The eraser menu sits inside the card in slot 23, and its binding lands in slot 29 as
        // eraserMenu.
        sIncludes.setIncludes(23, 
            new String[] {"activity_draw_eraser_menu"},
            new int[] {29},
            new int[] {R.layout.activity_draw_eraser_menu});
        // Views reached only by id. None of the views listed here is written in executeBindings.
        // mapBindings finds each one by its resource id and stores it in the slot given here.
        // These slots run from 30 to 89, after the root, the bound views and the includes in slots
        // 0 to 29, so every index stays below the array size of 90.
        sViewsWithIds = new SparseIntArray();
        // Slot 30 reaches the base class cast to ConstraintLayout. Only the slot numbers matter
        // here, and they must match the indexes the constructor casts.
        sViewsWithIds.put(R.id.container, 30);
        sViewsWithIds.put(R.id.ads_view, 31);
        sViewsWithIds.put(R.id.back_image_view, 32);
        sViewsWithIds.put(R.id.layer1_color_map_view, 33);
        sViewsWithIds.put(R.id.layer2_color_map_view, 34);
        sViewsWithIds.put(R.id.layer3_color_map_view, 35);
        sViewsWithIds.put(R.id.change_color_map_view, 36);
        sViewsWithIds.put(R.id.selection_image_view, 37);
        sViewsWithIds.put(R.id.canvas_view_container, 38);
        // Slot 39 is cast to CanvasView and slot 38, its container, to ConstraintLayout.
        sViewsWithIds.put(R.id.canvas_view, 39);
        sViewsWithIds.put(R.id.tools_top_anchor_space, 40);
        sViewsWithIds.put(R.id.rect_select_button_view, 41);
        sViewsWithIds.put(R.id.rect_select_text_view, 42);
        sViewsWithIds.put(R.id.magic_wand_button_view, 43);
        sViewsWithIds.put(R.id.magic_wand_text_view, 44);
        sViewsWithIds.put(R.id.copy_button_view, 45);
        sViewsWithIds.put(R.id.copy_text_view, 46);
        sViewsWithIds.put(R.id.cut_button_view, 47);
        sViewsWithIds.put(R.id.cut_text_view, 48);
        sViewsWithIds.put(R.id.paste_button_view, 49);
        sViewsWithIds.put(R.id.paste_text_view, 50);
        sViewsWithIds.put(R.id.flip_horizontal_button_view, 51);
        sViewsWithIds.put(R.id.flip_horizontal_text_view, 52);
        sViewsWithIds.put(R.id.flip_vertical_button_view, 53);
        sViewsWithIds.put(R.id.flip_vertical_text_view, 54);
        sViewsWithIds.put(R.id.canvas_menu_button_view, 55);
        sViewsWithIds.put(R.id.canvas_menu_text_view, 56);
        sViewsWithIds.put(R.id.tools_bottom_anchor_space, 57);
        sViewsWithIds.put(R.id.color_pencil_container, 58);
        sViewsWithIds.put(R.id.color_pencil_view, 59);
        sViewsWithIds.put(R.id.undo_selection_button_view, 60);
        sViewsWithIds.put(R.id.undo_selection_text_view, 61);
        sViewsWithIds.put(R.id.move_button_view, 62);
        sViewsWithIds.put(R.id.move_text_view, 63);
        sViewsWithIds.put(R.id.dropper_button_view, 64);
        sViewsWithIds.put(R.id.dropper_text_view, 65);
        sViewsWithIds.put(R.id.eraser_button_view, 66);
        sViewsWithIds.put(R.id.eraser_text_view, 67);
        sViewsWithIds.put(R.id.eraser_size_text_view, 68);
        sViewsWithIds.put(R.id.pen_button_view, 69);
        sViewsWithIds.put(R.id.pen_text_view, 70);
        sViewsWithIds.put(R.id.pen_size_text_view, 71);
        sViewsWithIds.put(R.id.bucket_button_view, 72);
        sViewsWithIds.put(R.id.bucket_text_view, 73);
        sViewsWithIds.put(R.id.shape_button_view, 74);
        sViewsWithIds.put(R.id.shape_text_view, 75);
        sViewsWithIds.put(R.id.palette_recycler_view_container, 76);
        // Slot 77 is cast to RecyclerView, and slot 76, its container, to ConstraintLayout.
        sViewsWithIds.put(R.id.palette_recycler_view, 77);
        sViewsWithIds.put(R.id.dot_button, 78);
        sViewsWithIds.put(R.id.animation_frame_recycler_view, 79);
        sViewsWithIds.put(R.id.edit_palette_container, 80);
        sViewsWithIds.put(R.id.edit_palette_fragment_container, 81);
        sViewsWithIds.put(R.id.edit_color_preset_text_view, 82);
        sViewsWithIds.put(R.id.edit_color_value_text_view, 83);
        sViewsWithIds.put(R.id.edit_color_my_palette_text_view, 84);
        sViewsWithIds.put(R.id.palette_prevent_click_view, 85);
        sViewsWithIds.put(R.id.popup_prevent_click_view, 86);
        sViewsWithIds.put(R.id.setting_view_button, 87);
        sViewsWithIds.put(R.id.draw_preview_view, 88);
        // Slot 89 is the last one. Another id-only view would need a larger size in both
        // IncludedLayouts and the mapBindings call.
        sViewsWithIds.put(R.id.info_view, 89);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    /**
     * mapBindings walks root and fills a 90-element array. Slot 0 is the root itself, tagged views
     * land at their tag's index, included layouts get bindings of their own in the slots set by
     * sIncludes, and id-only views land at the slot from sViewsWithIds. The filled array then goes
     * to the private constructor.
     */
    public ActivityDrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 90, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the array by casting each slot to the type the base class declares for that field. A
     * layout whose view types no longer match these casts fails here with a ClassCastException.
     */
    private ActivityDrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 18 is the count of observable local ids, matching ids 0 to 17 in onFieldChange and
        // in the updateLiveDataRegistration calls. The slot order in this argument list must
        // follow the base class's constructor parameters, not the slot numbers.
        super(bindingComponent, root, 18
            , (com.google.android.gms.ads.AdView) bindings[31]
            , (net.garvalor.norlalia.ui.draw.animation.DotRoundRectView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[79]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (net.garvalor.norlalia.ui.draw.canvas.button.AnimationPlayButton) bindings[20]
            , (android.view.View) bindings[25]
            , (net.garvalor.norlalia.ui.draw.canvas.button.AnimationSettingButton) bindings[19]
            , (android.widget.Space) bindings[16]
            , (net.garvalor.norlalia.component.DotImageView) bindings[32]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[24]
            , (net.garvalor.norlalia.ui.draw.canvas.button.BorderButtonView) bindings[3]
            , (net.garvalor.norlalia.component.DotTextView) bindings[4]
            , (net.garvalor.norlalia.ui.draw.canvas.button.BucketButtonView) bindings[72]
            , (net.garvalor.norlalia.component.DotTextView) bindings[73]
            , (net.garvalor.norlalia.databinding.ActivityDrawCanvasMenuBinding) bindings[27]
            , (net.garvalor.norlalia.ui.draw.canvas.button.CanvasMenuButtonView) bindings[55]
            , (com.google.android.material.card.MaterialCardView) bindings[21]
            , (net.garvalor.norlalia.component.DotTextView) bindings[56]
            , (net.garvalor.norlalia.ui.draw.canvas.CanvasView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (net.garvalor.norlalia.ui.draw.canvas.ColorMapView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (net.garvalor.norlalia.ui.draw.canvas.ColorPencilView) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (net.garvalor.norlalia.ui.draw.canvas.CopyButtonView) bindings[45]
            , (net.garvalor.norlalia.component.DotTextView) bindings[46]
            , (net.garvalor.norlalia.ui.draw.canvas.button.CutButtonView) bindings[47]
            , (net.garvalor.norlalia.component.DotTextView) bindings[48]
            , (net.garvalor.norlalia.ui.draw.canvas.button.DiscardSelectionButtonView) bindings[13]
            , (net.garvalor.norlalia.component.DotTextView) bindings[14]
            , (net.garvalor.norlalia.ui.draw.canvas.button.DotButton) bindings[78]
            , (net.garvalor.norlalia.component.DrawPreviewView) bindings[88]
            , (net.garvalor.norlalia.ui.draw.canvas.button.DropperButtonView) bindings[64]
            , (net.garvalor.norlalia.component.DotTextView) bindings[65]
            , (net.garvalor.norlalia.component.DotTextView) bindings[84]
            , (net.garvalor.norlalia.component.DotTextView) bindings[82]
            , (net.garvalor.norlalia.component.DotTextView) bindings[83]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[80]
            , (android.widget.FrameLayout) bindings[81]
            , (net.garvalor.norlalia.ui.draw.canvas.button.EraserButtonView) bindings[66]
            , (net.garvalor.norlalia.databinding.ActivityDrawEraserMenuBinding) bindings[29]
            , (com.google.android.material.card.MaterialCardView) bindings[23]
            , (net.garvalor.norlalia.component.DotTextView) bindings[68]
            , (net.garvalor.norlalia.component.DotTextView) bindings[67]
            , (net.garvalor.norlalia.ui.draw.canvas.button.FlipHorizontalButtonView) bindings[51]
            , (net.garvalor.norlalia.component.DotTextView) bindings[52]
            , (net.garvalor.norlalia.ui.draw.canvas.button.FlipVerticalButtonView) bindings[53]
            , (net.garvalor.norlalia.component.DotTextView) bindings[54]
            , (net.garvalor.norlalia.ui.draw.animation.FrameImageView) bindings[2]
            , (net.garvalor.norlalia.component.InfoView) bindings[89]
            , (net.garvalor.norlalia.ui.draw.canvas.ColorMapView) bindings[33]
            , (net.garvalor.norlalia.ui.draw.canvas.ColorMapView) bindings[34]
            , (net.garvalor.norlalia.ui.draw.canvas.ColorMapView) bindings[35]
            , (net.garvalor.norlalia.ui.draw.canvas.button.LayerButtonView) bindings[5]
            , (net.garvalor.norlalia.component.DotTextView) bindings[6]
            , (net.garvalor.norlalia.ui.draw.canvas.button.MagicWandButtonView) bindings[43]
            , (net.garvalor.norlalia.component.DotTextView) bindings[44]
            , (net.garvalor.norlalia.ui.draw.canvas.button.MoveButtonView) bindings[62]
            , (net.garvalor.norlalia.component.DotTextView) bindings[63]
            , (android.view.View) bindings[85]
            , (androidx.recyclerview.widget.RecyclerView) bindings[77]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[76]
            , (net.garvalor.norlalia.ui.draw.canvas.button.PasteButtonView) bindings[49]
            , (net.garvalor.norlalia.component.DotTextView) bindings[50]
            , (net.garvalor.norlalia.ui.draw.canvas.button.PenButtonView) bindings[69]
            , (net.garvalor.norlalia.databinding.ActivityDrawPenMenuBinding) bindings[28]
            , (com.google.android.material.card.MaterialCardView) bindings[22]
            , (net.garvalor.norlalia.component.DotTextView) bindings[71]
            , (net.garvalor.norlalia.component.DotTextView) bindings[70]
            , (android.view.View) bindings[86]
            , (net.garvalor.norlalia.ui.draw.canvas.button.RectSelectButtonView) bindings[41]
            , (net.garvalor.norlalia.component.DotTextView) bindings[42]
            , (net.garvalor.norlalia.ui.draw.canvas.button.RedoButtonView) bindings[9]
            , (net.garvalor.norlalia.component.DotTextView) bindings[10]
            , (net.garvalor.norlalia.component.DotImageView) bindings[37]
            , (net.garvalor.norlalia.component.DotTextView) bindings[12]
            , (net.garvalor.norlalia.ui.draw.canvas.button.SettingButtonView) bindings[11]
            , (android.view.View) bindings[87]
            , (net.garvalor.norlalia.databinding.ActivityDrawShapesBinding) bindings[26]
            , (net.garvalor.norlalia.ui.draw.canvas.button.ShapeButtonView) bindings[74]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (net.garvalor.norlalia.component.DotTextView) bindings[75]
            , (android.widget.Space) bindings[57]
            , (android.widget.Space) bindings[40]
            , (net.garvalor.norlalia.ui.draw.canvas.button.UndoButtonView) bindings[7]
            , (net.garvalor.norlalia.ui.draw.canvas.button.UndoButtonView) bindings[60]
            , (net.garvalor.norlalia.component.DotTextView) bindings[61]
            , (net.garvalor.norlalia.component.DotTextView) bindings[8]
            );
        // mapBindings locates bound views by marker tags set in the binding layout. Clearing those
        // tags leaves getTag and setTag free for other code. Only views that carry bindings or
        // hold an include get this step.
        this.animationFrameBackgroundView.setTag(null);
        this.animationFrameRecyclerViewContainer.setTag(null);
        this.animationPlayView.setTag(null);
        this.animationPlayViewButton.setTag(null);
        this.animationSettingButton.setTag(null);
        this.animationToolsAnchorSpace.setTag(null);
        this.backgroundColorView.setTag(null);
        this.blockUserInteractionView.setTag(null);
        this.borderButtonView.setTag(null);
        this.borderTextView.setTag(null);
        // Links the included binding to this one, so a rebind that the include requests is routed
        // through this binding and not scheduled on its own.
        setContainedBinding(this.canvasMenu);
        this.canvasMenuContainerView.setTag(null);
        this.discardSelectionButtonView.setTag(null);
        this.discardSelectionTextView.setTag(null);
        setContainedBinding(this.eraserMenu);
        this.eraserMenuContainerView.setTag(null);
        this.frameImageView.setTag(null);
        this.layerButtonView.setTag(null);
        this.layerTextView.setTag(null);
        // The root CoordinatorLayout has no field in the base class, so it is kept here. Slot 0 of
        // the array is the root that was passed to mapBindings.
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        setContainedBinding(this.penMenu);
        this.penMenuContainerView.setTag(null);
        this.redoButtonView.setTag(null);
        this.redoTextView.setTag(null);
        this.settingTextView.setTag(null);
        this.settingView.setTag(null);
        setContainedBinding(this.shape);
        this.shapeContainerView.setTag(null);
        this.undoButtonView.setTag(null);
        this.undoTextView.setTag(null);
        // Stores this binding on the root view, which lets DataBindingUtil.getBinding on that root
        // find it later.
        setRootTag(root);
        // Construction ends in the invalidate-all state, so the first pass writes every view. With
        // no view model set yet, views get null, false or 0.
        invalidateAll();
    }

    /**
     * Assigns flag 19 (0x80000) rather than OR-ing it in. Every mask that executeBindings tests
     * contains that bit, so the next pass re-reads every source and rewrites every view, and any
     * bits set earlier become redundant.
     */
    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags takes this same lock.
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        // Each include is invalidated too, so all four rewrite their views in the same pass.
        // Because the includes are contained, their own rebind requests come back through this
        // binding.
        shape.invalidateAll();
        canvasMenu.invalidateAll();
        penMenu.invalidateAll();
        eraserMenu.invalidateAll();
        // Schedules executeBindings, so invalidateAll itself touches no views.
        requestRebind();
    }

    /**
     * Returns true when this binding has any dirty bit or any of the four includes has pending
     * work. The includes must be asked because one can have changes of its own while this
     * binding's flags are 0.
     */
    @Override
    public boolean hasPendingBindings() {
        // Only the flag read is locked. The include checks run after the lock is released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Stops at the first include that reports work, in the order shape, canvas menu, pen menu,
        // eraser menu.
        if (shape.hasPendingBindings()) {
            return true;
        }
        if (canvasMenu.hasPendingBindings()) {
            return true;
        }
        if (penMenu.hasPendingBindings()) {
            return true;
        }
        if (eraserMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic entry for code that only knows variable ids. Id 16 is routed to setViewModel through
     * an unchecked cast, which throws ClassCastException for any non-null object that is not a
     * DrawViewModel; null passes the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((net.garvalor.norlalia.ui.draw.canvas.DrawViewModel) variable);
        }
        else {
            // Any other id changes nothing and returns false, so a caller can tell the variable
            // does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, then sets flag 18 (0x40000). That bit is in every view model mask of
     * executeBindings, so the next pass re-reads all fourteen LiveData sources from the new model
     * and moves each observer registration off the old LiveData. The same pass also hands the
     * model to the four includes.
     */
    @Override
    public void setViewModel(@Nullable net.garvalor.norlalia.ui.draw.canvas.DrawViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ed in rather than assigned, so bits already set for pending LiveData changes
            // survive until the next pass.
            mDirtyFlags |= 0x40000L;
        }
        // Tells observers of this binding that the variable with id 16 changed, the same id that
        // setVariable routes here. requestRebind then schedules the pass.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Sets the owner here first, then hands the same owner to each include, so LiveData observed
     * inside the menus follows the same lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        shape.setLifecycleOwner(lifecycleOwner);
        canvasMenu.setLifecycleOwner(lifecycleOwner);
        penMenu.setLifecycleOwner(lifecycleOwner);
        eraserMenu.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a source registered under localFieldId changes. Each case casts the source back
     * to the type registered for that id and hands it to a handler that reacts only to BR._all.
     * Ids 0, 1, 4 and 15 belong to the included bindings, and the rest to LiveData read from the
     * view model. Returning true makes the base class request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEraserMenu((net.garvalor.norlalia.databinding.ActivityDrawEraserMenuBinding) object, fieldId);
            case 1 :
                return onChangeCanvasMenu((net.garvalor.norlalia.databinding.ActivityDrawCanvasMenuBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsVisibleUndo((androidx.lifecycle.MediatorLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsVisibleFrameImageView((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeShape((net.garvalor.norlalia.databinding.ActivityDrawShapesBinding) object, fieldId);
            case 5 :
                return onChangeViewModelIsVisibleBorderButton((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelAnimationPlayingFrameImages((androidx.lifecycle.MutableLiveData<java.util.List<android.graphics.Bitmap>>) object, fieldId);
            case 7 :
                return onChangeViewModelIsVisibleAnimationTools((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelIsVisibleSetting((androidx.lifecycle.MediatorLiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelLayerTextResourceId((androidx.lifecycle.MediatorLiveData<Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelIsVisibleDiscardSelection((androidx.lifecycle.MediatorLiveData<Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelIsVisibleUserBlockInteractionView((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelIsVisibleRedo((androidx.lifecycle.MediatorLiveData<Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelIsAnimationPlaying((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelIsAnimation((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 15 :
                return onChangePenMenu((net.garvalor.norlalia.databinding.ActivityDrawPenMenuBinding) object, fieldId);
            case 16 :
                return onChangeViewModelIsVisibleLayer((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 17 :
                return onChangeViewModelBackgroundColor((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        // An id outside 0 to 17 falls through to false and leaves the views alone.
        return false;
    }
    /**
     * Sets bit 0 (0x1). No mask that executeBindings tests for its own views contains that bit, so
     * the only effect is a pass whose final executeBindingsOn(eraserMenu) does the work. Any field
     * other than BR._all is ignored.
     */
    private boolean onChangeEraserMenu(net.garvalor.norlalia.databinding.ActivityDrawEraserMenuBinding EraserMenu, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) plays the same role for the canvas menu: it triggers a pass but no reads or
     * writes in this binding.
     */
    private boolean onChangeCanvasMenu(net.garvalor.norlalia.databinding.ActivityDrawCanvasMenuBinding CanvasMenu, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 2 (0x4). In executeBindings, 0x4 & 0xf7fec and 0x4 & 0xc0004 are both nonzero,
     * while the other blocks test 0, so only the undo source is re-read and only the undo button
     * and text are rewritten.
     */
    private boolean onChangeViewModelIsVisibleUndo(androidx.lifecycle.MediatorLiveData<Boolean> ViewModelIsVisibleUndo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) re-reads isVisibleFrameImageView and rewrites only the visibility of
     * frameImageView, not its frame images.
     */
    private boolean onChangeViewModelIsVisibleFrameImageView(androidx.lifecycle.MutableLiveData<Boolean> ViewModelIsVisibleFrameImageView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) marks the shapes include. Like bits 0, 1 and 15, it is left out of the 0xf7fec
     * test.
     */
    private boolean onChangeShape(net.garvalor.norlalia.databinding.ActivityDrawShapesBinding Shape, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) rewrites the visibility of the border button and its text together.
     */
    private boolean onChangeViewModelIsVisibleBorderButton(androidx.lifecycle.LiveData<Boolean> ViewModelIsVisibleBorderButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) re-reads the frame image list and passes it to FrameImageView.setFrameImages.
     * Another list assigned to the same LiveData reaches this handler the same way.
     */
    private boolean onChangeViewModelAnimationPlayingFrameImages(androidx.lifecycle.MutableLiveData<java.util.List<android.graphics.Bitmap>> ViewModelAnimationPlayingFrameImages, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) drives six views at once: the animation frame background, the frame list
     * container, the play view, its button, the setting button and the anchor space.
     */
    private boolean onChangeViewModelIsVisibleAnimationTools(androidx.lifecycle.MutableLiveData<Boolean> ViewModelIsVisibleAnimationTools, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) rewrites the visibility of the setting view and its text.
     */
    private boolean onChangeViewModelIsVisibleSetting(androidx.lifecycle.MediatorLiveData<Boolean> ViewModelIsVisibleSetting, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) re-reads the layer text resource id. A null value is unboxed to 0 before it
     * reaches setTextResourceId.
     */
    private boolean onChangeViewModelLayerTextResourceId(androidx.lifecycle.MediatorLiveData<Integer> ViewModelLayerTextResourceId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400) rewrites the discard-selection button and text.
     */
    private boolean onChangeViewModelIsVisibleDiscardSelection(androidx.lifecycle.MediatorLiveData<Boolean> ViewModelIsVisibleDiscardSelection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 (0x800) rewrites only blockUserInteractionView.
     */
    private boolean onChangeViewModelIsVisibleUserBlockInteractionView(androidx.lifecycle.LiveData<Boolean> ViewModelIsVisibleUserBlockInteractionView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 12 (0x1000). Step by step: mDirtyFlags becomes 0x1000; 0x1000 & 0xf7fec is nonzero,
     * so the read section runs; 0x1000 & 0xc1000 re-reads isVisibleRedo; and the write block with
     * the same mask updates both redo views.
     */
    private boolean onChangeViewModelIsVisibleRedo(androidx.lifecycle.MediatorLiveData<Boolean> ViewModelIsVisibleRedo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 (0x2000) re-reads isAnimationPlaying. A null value reaches
     * AnimationPlayButton.setAnimationPlaying as false.
     */
    private boolean onChangeViewModelIsAnimationPlaying(androidx.lifecycle.MutableLiveData<Boolean> ViewModelIsAnimationPlaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 (0x4000) passes the boxed isAnimation value, which can be null, to
     * LayerButtonView.setAnimation.
     */
    private boolean onChangeViewModelIsAnimation(androidx.lifecycle.MutableLiveData<Boolean> ViewModelIsAnimation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 (0x8000) marks the pen menu. 0xf7fec leaves it clear, so a pen-only change skips
     * every view model read.
     */
    private boolean onChangePenMenu(net.garvalor.norlalia.databinding.ActivityDrawPenMenuBinding PenMenu, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 (0x10000) is tested through mask 0xd0000, which combines it with bits 18 and 19.
     */
    private boolean onChangeViewModelIsVisibleLayer(androidx.lifecycle.LiveData<Boolean> ViewModelIsVisibleLayer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 (0x20000) is tested through mask 0xe0000, which combines it with bits 18 and 19.
     */
    private boolean onChangeViewModelBackgroundColor(androidx.lifecycle.MutableLiveData<Integer> ViewModelBackgroundColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in four stages. It snapshots the dirty bits, re-reads only the sources whose bit, or
     * bit 18 or 19, is set, writes only the views those sources feed, and then runs the four
     * includes. Each write block tests the same mask as the read block it depends on, so no view
     * is written with an initial null, 0 or false that was not actually read in this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change that arrives while views
        // are being written sets a fresh bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start as null, false or 0, which are also the values the views get when
        // there is no view model.
        java.lang.Boolean viewModelIsVisibleAnimationToolsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<android.graphics.Bitmap>> viewModelAnimationPlayingFrameImages = null;
        java.lang.Boolean viewModelIsVisibleLayerGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsAnimationPlaying = false;
        java.lang.Boolean viewModelIsVisibleFrameImageViewGetValue = null;
        // The field is read once, so every source in this pass comes from the same model even if
        // setViewModel runs in the meantime.
        net.garvalor.norlalia.ui.draw.canvas.DrawViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsVisibleDiscardSelectionGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVisibleAnimationTools = null;
        java.lang.Boolean viewModelIsVisibleSettingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisibleLayer = false;
        androidx.lifecycle.MediatorLiveData<java.lang.Integer> viewModelLayerTextResourceId = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelIsVisibleRedo = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelIsVisibleDiscardSelection = null;
        // Starts at 0 but is replaced before any use, because its only reader sits in the same
        // 0xe0000 block that reassigns it.
        java.lang.Integer viewModelBackgroundColorGetValue = 0;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelIsVisibleSetting = null;
        java.lang.Boolean viewModelIsVisibleBorderButtonGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVisibleFrameImageView = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsAnimationPlaying = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelBackgroundColor = 0;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelIsVisibleUndo = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsAnimation = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelBackgroundColor = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsVisibleBorderButton = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsVisibleUserBlockInteractionView = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisibleRedo = false;
        java.lang.Boolean viewModelIsVisibleRedoGetValue = null;
        java.util.List<android.graphics.Bitmap> viewModelAnimationPlayingFrameImagesGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsVisibleLayer = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLayerTextResourceId = 0;
        java.lang.Integer viewModelLayerTextResourceIdGetValue = null;
        java.lang.Boolean viewModelIsAnimationPlayingGetValue = null;
        java.lang.Boolean viewModelIsVisibleUserBlockInteractionViewGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisibleUndo = false;
        java.lang.Boolean viewModelIsVisibleUndoGetValue = null;
        java.lang.Boolean viewModelIsAnimationGetValue = null;

        // 0xf7fec has every bit from 0 to 19 set except 0, 1, 4 and 15, the four include bits. A
        // pass caused only by an include, such as 0x8000 from the pen menu, skips to the write
        // stage, where no own-view block matches either.
        if ((dirtyFlags & 0xf7fecL) != 0) {



                // Each block follows the same steps. It fetches the LiveData, which is null
                // without a view model. It registers the LiveData under its local id, so the next
                // change reaches onFieldChange and any LiveData that held that id before is
                // dropped. It then reads the current value. Registering null unregisters the id,
                // so clearing the view model stops those updates.
                if ((dirtyFlags & 0xc0004L) != 0) {
                        // read viewModel != null ? viewModel.isVisibleUndo() : null
                        viewModelIsVisibleUndo = ((viewModel != null) ? viewModel.isVisibleUndo() : null);
                        // read ViewModel.isVisibleUndo()
                        updateLiveDataRegistration(2, viewModelIsVisibleUndo);


                        // read ViewModel.isVisibleUndo().getValue()
                        viewModelIsVisibleUndoGetValue = (viewModelIsVisibleUndo != null) ? viewModelIsVisibleUndo.getValue() : null;
                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isVisibleUndo().getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisibleUndo = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleUndoGetValue);
                }
                // The value stays boxed because setVisible takes a Boolean, so a null value
                // reaches it unchanged.
                if ((dirtyFlags & 0xc0008L) != 0) {
                        // read viewModel != null ? viewModel.isVisibleFrameImageView() : null
                        viewModelIsVisibleFrameImageView = ((viewModel != null) ? viewModel.isVisibleFrameImageView() : null);
                        // read ViewModel.isVisibleFrameImageView()
                        updateLiveDataRegistration(3, viewModelIsVisibleFrameImageView);


                        // read ViewModel.isVisibleFrameImageView().getValue()
                        viewModelIsVisibleFrameImageViewGetValue = (viewModelIsVisibleFrameImageView != null) ? viewModelIsVisibleFrameImageView.getValue() : null;
                }
                // Read once here and used for both the border button and its text.
                if ((dirtyFlags & 0xc0020L) != 0) {
                        // read viewModel != null ? viewModel.isVisibleBorderButton() : null
                        viewModelIsVisibleBorderButton = ((viewModel != null) ? viewModel.isVisibleBorderButton() : null);
                        // read ViewModel.isVisibleBorderButton()
                        updateLiveDataRegistration(5, viewModelIsVisibleBorderButton);


                        // read ViewModel.isVisibleBorderButton().getValue()
                        viewModelIsVisibleBorderButtonGetValue = (viewModelIsVisibleBorderButton != null) ? viewModelIsVisibleBorderButton.getValue() : null;
                }
                // The list reference goes straight to setFrameImages and may be null when the
                // model or its value is missing.
                if ((dirtyFlags & 0xc0040L) != 0) {
                        // read viewModel != null ? viewModel.getAnimationPlayingFrameImages() : null
                        viewModelAnimationPlayingFrameImages = ((viewModel != null) ? viewModel.getAnimationPlayingFrameImages() : null);
                        // read ViewModel.getAnimationPlayingFrameImages()
                        updateLiveDataRegistration(6, viewModelAnimationPlayingFrameImages);


                        // read ViewModel.getAnimationPlayingFrameImages().getValue()
                        viewModelAnimationPlayingFrameImagesGetValue = (viewModelAnimationPlayingFrameImages != null) ? viewModelAnimationPlayingFrameImages.getValue() : null;
                }
                // The single value read here is reused for all six views in the matching write
                // block.
                if ((dirtyFlags & 0xc0080L) != 0) {
                        // read viewModel != null ? viewModel.isVisibleAnimationTools() : null
                        viewModelIsVisibleAnimationTools = ((viewModel != null) ? viewModel.isVisibleAnimationTools() : null);
                        // read ViewModel.isVisibleAnimationTools()
                        updateLiveDataRegistration(7, viewModelIsVisibleAnimationTools);


                        // read ViewModel.isVisibleAnimationTools().getValue()
                        viewModelIsVisibleAnimationToolsGetValue = (viewModelIsVisibleAnimationTools != null) ? viewModelIsVisibleAnimationTools.getValue() : null;
                }
                // Kept boxed for setVisible, like the other visibility sources that are not
                // unboxed.
                if ((dirtyFlags & 0xc0100L) != 0) {
                        // read viewModel != null ? viewModel.isVisibleSetting() : null
                        viewModelIsVisibleSetting = ((viewModel != null) ? viewModel.isVisibleSetting() : null);
                        // read ViewModel.isVisibleSetting()
                        updateLiveDataRegistration(8, viewModelIsVisibleSetting);


                        // read ViewModel.isVisibleSetting().getValue()
                        viewModelIsVisibleSettingGetValue = (viewModelIsVisibleSetting != null) ? viewModelIsVisibleSetting.getValue() : null;
                }
                // safeUnbox turns a null resource id into 0.
                if ((dirtyFlags & 0xc0200L) != 0) {
                        // read viewModel != null ? viewModel.getLayerTextResourceId() : null
                        viewModelLayerTextResourceId = ((viewModel != null) ? viewModel.getLayerTextResourceId() : null);
                        // read ViewModel.getLayerTextResourceId()
                        updateLiveDataRegistration(9, viewModelLayerTextResourceId);


                        // read ViewModel.getLayerTextResourceId().getValue()
                        viewModelLayerTextResourceIdGetValue = (viewModelLayerTextResourceId != null) ? viewModelLayerTextResourceId.getValue() : null;
                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.getLayerTextResourceId().getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelLayerTextResourceId = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLayerTextResourceIdGetValue);
                }
                // Feeds the discard-selection button and text with the same boxed value.
                if ((dirtyFlags & 0xc0400L) != 0) {
                        // read viewModel != null ? viewModel.isVisibleDiscardSelection() : null
                        viewModelIsVisibleDiscardSelection = ((viewModel != null) ? viewModel.isVisibleDiscardSelection() : null);
                        // read ViewModel.isVisibleDiscardSelection()
                        updateLiveDataRegistration(10, viewModelIsVisibleDiscardSelection);


                        // read ViewModel.isVisibleDiscardSelection().getValue()
                        viewModelIsVisibleDiscardSelectionGetValue = (viewModelIsVisibleDiscardSelection != null) ? viewModelIsVisibleDiscardSelection.getValue() : null;
                }
                // Feeds the one view that blocks user interaction.
                if ((dirtyFlags & 0xc0800L) != 0) {
                        // read viewModel != null ? viewModel.isVisibleUserBlockInteractionView() : null
                        viewModelIsVisibleUserBlockInteractionView = ((viewModel != null) ? viewModel.isVisibleUserBlockInteractionView() : null);
                        // read ViewModel.isVisibleUserBlockInteractionView()
                        updateLiveDataRegistration(11, viewModelIsVisibleUserBlockInteractionView);


                        // read ViewModel.isVisibleUserBlockInteractionView().getValue()
                        viewModelIsVisibleUserBlockInteractionViewGetValue = (viewModelIsVisibleUserBlockInteractionView != null) ? viewModelIsVisibleUserBlockInteractionView.getValue() : null;
                }
                // safeUnbox turns a null value into false, and the redo views get it through
                // setVisibilityFlag.
                if ((dirtyFlags & 0xc1000L) != 0) {
                        // read viewModel != null ? viewModel.isVisibleRedo() : null
                        viewModelIsVisibleRedo = ((viewModel != null) ? viewModel.isVisibleRedo() : null);
                        // read ViewModel.isVisibleRedo()
                        updateLiveDataRegistration(12, viewModelIsVisibleRedo);


                        // read ViewModel.isVisibleRedo().getValue()
                        viewModelIsVisibleRedoGetValue = (viewModelIsVisibleRedo != null) ? viewModelIsVisibleRedo.getValue() : null;
                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isVisibleRedo().getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisibleRedo = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleRedoGetValue);
                }
                // A null value is unboxed to false before it is handed to the play button.
                if ((dirtyFlags & 0xc2000L) != 0) {
                        // read viewModel != null ? viewModel.isAnimationPlaying() : null
                        viewModelIsAnimationPlaying = ((viewModel != null) ? viewModel.isAnimationPlaying() : null);
                        // read ViewModel.isAnimationPlaying()
                        updateLiveDataRegistration(13, viewModelIsAnimationPlaying);


                        // read ViewModel.isAnimationPlaying().getValue()
                        viewModelIsAnimationPlayingGetValue = (viewModelIsAnimationPlaying != null) ? viewModelIsAnimationPlaying.getValue() : null;
                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isAnimationPlaying().getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsAnimationPlaying = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAnimationPlayingGetValue);
                }
                // Kept boxed because LayerButtonView.setAnimation receives the Boolean as is.
                if ((dirtyFlags & 0xc4000L) != 0) {
                        // read viewModel != null ? viewModel.isAnimation() : null
                        viewModelIsAnimation = ((viewModel != null) ? viewModel.isAnimation() : null);
                        // read ViewModel.isAnimation()
                        updateLiveDataRegistration(14, viewModelIsAnimation);


                        // read ViewModel.isAnimation().getValue()
                        viewModelIsAnimationGetValue = (viewModelIsAnimation != null) ? viewModelIsAnimation.getValue() : null;
                }
                // Mask 0xd0000 covers bits 16, 18 and 19. A missing value becomes false through
                // safeUnbox.
                if ((dirtyFlags & 0xd0000L) != 0) {
                        // read viewModel != null ? viewModel.isVisibleLayer() : null
                        viewModelIsVisibleLayer = ((viewModel != null) ? viewModel.isVisibleLayer() : null);
                        // read ViewModel.isVisibleLayer()
                        updateLiveDataRegistration(16, viewModelIsVisibleLayer);


                        // read ViewModel.isVisibleLayer().getValue()
                        viewModelIsVisibleLayerGet = (viewModelIsVisibleLayer != null) ? viewModelIsVisibleLayer.getValue() : null;
                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isVisibleLayer().getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisibleLayer = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleLayerGet);
                }
                // Mask 0xe0000 covers bits 17, 18 and 19. A missing colour is unboxed to 0, so
                // setBackgroundColor receives 0, the fully transparent colour int.
                if ((dirtyFlags & 0xe0000L) != 0) {
                        // read viewModel != null ? viewModel.getBackgroundColor() : null
                        viewModelBackgroundColor = ((viewModel != null) ? viewModel.getBackgroundColor() : null);
                        // read ViewModel.getBackgroundColor()
                        updateLiveDataRegistration(17, viewModelBackgroundColor);


                        // read ViewModel.getBackgroundColor().getValue()
                        viewModelBackgroundColorGetValue = (viewModelBackgroundColor != null) ? viewModelBackgroundColor.getValue() : null;
                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.getBackgroundColor().getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelBackgroundColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBackgroundColorGetValue);
                }
        }
        // All six animation-tool views get the same boxed value, so they always show or hide
        // together.
        if ((dirtyFlags & 0xc0080L) != 0) {
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisible(this.animationFrameBackgroundView, viewModelIsVisibleAnimationToolsGetValue);
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisible(this.animationFrameRecyclerViewContainer, viewModelIsVisibleAnimationToolsGetValue);
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisible(this.animationPlayView, viewModelIsVisibleAnimationToolsGetValue);
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisible(this.animationPlayViewButton, viewModelIsVisibleAnimationToolsGetValue);
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisible(this.animationSettingButton, viewModelIsVisibleAnimationToolsGetValue);
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisible(this.animationToolsAnchorSpace, viewModelIsVisibleAnimationToolsGetValue);
        }
        // Passes the unboxed flag, so a null LiveData value arrives as false.
        if ((dirtyFlags & 0xc2000L) != 0) {
            net.garvalor.norlalia.ui.draw.canvas.button.AnimationPlayButton.setAnimationPlaying(this.animationPlayView, androidxDatabindingViewDataBindingSafeUnboxViewModelIsAnimationPlaying);
        }
        if ((dirtyFlags & 0xe0000L) != 0) {
            this.backgroundColorView.setBackgroundColor(androidxDatabindingViewDataBindingSafeUnboxViewModelBackgroundColor);
        }
        // Uses the boxed value read under mask 0xc0800.
        if ((dirtyFlags & 0xc0800L) != 0) {
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisible(this.blockUserInteractionView, viewModelIsVisibleUserBlockInteractionViewGetValue);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisible(this.borderButtonView, viewModelIsVisibleBorderButtonGetValue);
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisible(this.borderTextView, viewModelIsVisibleBorderButtonGetValue);
        }
        // Only a new view model or invalidateAll, bits 18 or 19, reaches here. The same model,
        // possibly null, goes to all four includes, so they read the same state as this binding.
        if ((dirtyFlags & 0xc0000L) != 0) {
            this.canvasMenu.setViewModel(viewModel);
            this.eraserMenu.setViewModel(viewModel);
            this.penMenu.setViewModel(viewModel);
            this.shape.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisible(this.discardSelectionButtonView, viewModelIsVisibleDiscardSelectionGetValue);
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisible(this.discardSelectionTextView, viewModelIsVisibleDiscardSelectionGetValue);
        }
        // frameImageView gets its visibility from bit 3 and its images from bit 6 in separate
        // blocks, so either can change without the other being rewritten.
        if ((dirtyFlags & 0xc0008L) != 0) {
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisible(this.frameImageView, viewModelIsVisibleFrameImageViewGetValue);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {
            net.garvalor.norlalia.ui.draw.animation.FrameImageView.setFrameImages(this.frameImageView, viewModelAnimationPlayingFrameImagesGetValue);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {
            // layerButtonView gets its animation state from bit 14 and its visibility flag from
            // bit 16, again in separate blocks.
            net.garvalor.norlalia.ui.draw.canvas.button.LayerButtonView.setAnimation(this.layerButtonView, viewModelIsAnimationGetValue);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {
            // setVisibilityFlag takes an unboxed boolean, unlike setVisible, so a missing value
            // arrives as false.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.layerButtonView, androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisibleLayer);
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.layerTextView, androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisibleLayer);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            // The layer text resource id reaches setTextResourceId as an int, 0 when the LiveData
            // value is missing.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setTextResourceId(this.layerTextView, androidxDatabindingViewDataBindingSafeUnboxViewModelLayerTextResourceId);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {
            // Both redo views get the same unboxed flag from bit 12.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.redoButtonView, androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisibleRedo);
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.redoTextView, androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisibleRedo);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisible(this.settingTextView, viewModelIsVisibleSettingGetValue);
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisible(this.settingView, viewModelIsVisibleSettingGetValue);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            // Both undo views get the same unboxed flag from bit 2.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.undoButtonView, androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisibleUndo);
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.undoTextView, androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisibleUndo);
        }
        // The includes run after this binding's own views, in the order shape, canvas menu, pen
        // menu, eraser menu. Each then processes the pending changes of its own, including the
        // view model set a few lines above.
        executeBindingsOn(shape);
        executeBindingsOn(canvasMenu);
        executeBindingsOn(penMenu);
        executeBindingsOn(eraserMenu);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eraserMenu
        flag 1 (0x2L): canvasMenu
        flag 2 (0x4L): viewModel.isVisibleUndo
        flag 3 (0x8L): viewModel.isVisibleFrameImageView
        flag 4 (0x10L): shape
        flag 5 (0x20L): viewModel.isVisibleBorderButton
        flag 6 (0x40L): viewModel.animationPlayingFrameImages
        flag 7 (0x80L): viewModel.isVisibleAnimationTools
        flag 8 (0x100L): viewModel.isVisibleSetting
        flag 9 (0x200L): viewModel.layerTextResourceId
        flag 10 (0x400L): viewModel.isVisibleDiscardSelection
        flag 11 (0x800L): viewModel.isVisibleUserBlockInteractionView
        flag 12 (0x1000L): viewModel.isVisibleRedo
        flag 13 (0x2000L): viewModel.isAnimationPlaying
        flag 14 (0x4000L): viewModel.isAnimation
        flag 15 (0x8000L): penMenu
        flag 16 (0x10000L): viewModel.isVisibleLayer
        flag 17 (0x20000L): viewModel.backgroundColor
        flag 18 (0x40000L): viewModel
        flag 19 (0x80000L): null
    flag mapping end*/
}
