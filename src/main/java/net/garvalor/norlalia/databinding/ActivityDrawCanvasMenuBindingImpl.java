/*
 * Keeps the visibility of the canvas menu's move, resize and flip controls in step with three
 * Boolean LiveData values read from a DrawViewModel. The constructor maps the views and calls
 * invalidateAll to schedule a first pass. After that, setViewModel and the LiveData change
 * callbacks set bits in the shared mDirtyFlags word and request a rebind. executeBindings takes
 * and clears those bits under the instance lock, re-reads and re-registers only the LiveData whose
 * bits are set, and passes each value to setVisible on the matching button and label views. The
 * bits are 0x1 resize, 0x2 move, 0x4 flip, 0x8 view model and 0x10 full invalidation.
 */
package net.garvalor.norlalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.garvalor.norlalia.R;

/**
 * Concrete binding for the canvas menu layout; the view fields it fills are declared on
 * ActivityDrawCanvasMenuBinding, and the view model is the only variable it accepts.
 */
public class ActivityDrawCanvasMenuBindingImpl extends ActivityDrawCanvasMenuBinding  {

    /**
     * No nested layouts are included, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to their slots in the bindings array; slots 9 to 17 come from here, while
     * slot 0 is the root ConstraintLayout and slots 1 to 8 are the eight views whose visibility is
     * bound.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.canvas_menu_title_text_view, 9);
        sViewsWithIds.put(R.id.canvas_menu_column_one, 10);
        sViewsWithIds.put(R.id.canvas_menu_column_two, 11);
        sViewsWithIds.put(R.id.guide_visibility_button_view, 12);
        sViewsWithIds.put(R.id.guide_visibility_text_view, 13);
        sViewsWithIds.put(R.id.guide_type_button_view, 14);
        sViewsWithIds.put(R.id.guide_type_text_view, 15);
        sViewsWithIds.put(R.id.guide_color_button_view, 16);
        sViewsWithIds.put(R.id.guide_color_text_view, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDrawCanvasMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen is the array size, one slot for each index 0 to 17 that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityDrawCanvasMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of local observable fields, matching LiveData slots 0, 1 and 2
        // registered in executeBindings; each cast must line up with the superclass parameter
        // order, so bindings[3] becomes the horizontal flip button and bindings[16] the guide
        // color button.
        super(bindingComponent, root, 3
            , (net.garvalor.norlalia.ui.draw.canvas.button.FlipHorizontalButtonView) bindings[3]
            , (net.garvalor.norlalia.component.DotTextView) bindings[4]
            , (net.garvalor.norlalia.ui.draw.canvas.button.FlipVerticalButtonView) bindings[5]
            , (net.garvalor.norlalia.component.DotTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (net.garvalor.norlalia.component.DotTextView) bindings[9]
            , (net.garvalor.norlalia.ui.draw.canvas.button.MoveButtonView) bindings[1]
            , (net.garvalor.norlalia.component.DotTextView) bindings[2]
            , (net.garvalor.norlalia.ui.draw.canvas.button.CanvasResizeButtonView) bindings[7]
            , (net.garvalor.norlalia.component.DotTextView) bindings[8]
            , (net.garvalor.norlalia.ui.draw.canvas.button.GuideColorButtonView) bindings[16]
            , (net.garvalor.norlalia.component.DotTextView) bindings[17]
            , (net.garvalor.norlalia.ui.draw.canvas.button.GuideTypeButtonView) bindings[14]
            , (net.garvalor.norlalia.component.DotTextView) bindings[15]
            , (net.garvalor.norlalia.ui.draw.canvas.button.GuideVisibilityButtonView) bindings[12]
            , (net.garvalor.norlalia.component.DotTextView) bindings[13]
            );
        // Clears the tags on the eight bound views, and below on the root, once they have been
        // mapped into fields.
        this.canvasFlipHorizontalButtonView.setTag(null);
        this.canvasFlipHorizontalTextView.setTag(null);
        this.canvasFlipVerticalButtonView.setTag(null);
        this.canvasFlipVerticalTextView.setTag(null);
        this.canvasMoveButtonView.setTag(null);
        this.canvasMoveTextView.setTag(null);
        this.canvasResizeButtonView.setTag(null);
        this.canvasResizeTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first pass so the views reflect the view model before any change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits instead of OR-ing them in; 0x10 lies in each of the masks
                // 0x19, 0x1a and 0x1c, so the next pass re-reads all three LiveData values and
                // updates all eight views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change or invalidation until executeBindings has taken and cleared the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 is accepted and routed to setViewModel; any other id returns false
        // and changes nothing, and a value of the wrong type fails with ClassCastException at the
        // cast.
        if (16 == variableId) {
            setViewModel((net.garvalor.norlalia.ui.draw.canvas.DrawViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable net.garvalor.norlalia.ui.draw.canvas.DrawViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x8 lies in all three masks, so the next pass fetches fresh LiveData objects
            // from the new model and moves the observers onto them; a null model drops every
            // registration and hands null values to setVisible.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of bindable property 16 before the rebind is requested.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so 0 is resize, 1 move and
        // 2 flip; a true result tells the base class a rebind is needed, and an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsVisibleCanvasResize((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsVisibleCanvasMove((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsVisibleCanvasFlip((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets only the resize bit 0x1, and only for field id 0, the id a whole-object change arrives
     * with; any other field id leaves the flags alone and returns false.
     */
    private boolean onChangeViewModelIsVisibleCanvasResize(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelIsVisibleCanvasResize, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same as the resize handler, but it sets the move bit 0x2.
     */
    private boolean onChangeViewModelIsVisibleCanvasMove(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelIsVisibleCanvasMove, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same as the resize handler, but it sets the flip bit 0x4.
     */
    private boolean onChangeViewModelIsVisibleCanvasFlip(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelIsVisibleCanvasFlip, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change arriving while the views are
        // updated sets new bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one view model even if setViewModel is
        // called meanwhile.
        net.garvalor.norlalia.ui.draw.canvas.DrawViewModel viewModel = mViewModel;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelIsVisibleCanvasResize = null;
        java.lang.Boolean viewModelIsVisibleCanvasMoveGetValue = null;
        java.lang.Boolean viewModelIsVisibleCanvasFlipGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelIsVisibleCanvasMove = null;
        java.lang.Boolean viewModelIsVisibleCanvasResizeGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelIsVisibleCanvasFlip = null;

        // 0x1f covers all five flags; each inner block re-reads one LiveData only when its own
        // bit, the view model bit 0x8 or the invalidation bit 0x10 is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x1 | 0x8 | 0x10; for example a flip change alone gives flags 0x4, and 0x4 &
            // 0x19 is 0, so resize is neither re-read nor re-registered.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isVisibleCanvasResize
                        viewModelIsVisibleCanvasResize = viewModel.isVisibleCanvasResize();
                    }
                    // Called even with null, so slot 0 follows the current LiveData and its
                    // observer is dropped when there is none, keeping onFieldChange slot 0 tied to
                    // resize.
                    updateLiveDataRegistration(0, viewModelIsVisibleCanvasResize);


                    // A missing LiveData leaves the value null, which is still passed to
                    // setVisible below.
                    if (viewModelIsVisibleCanvasResize != null) {
                        // read viewModel.isVisibleCanvasResize.getValue()
                        viewModelIsVisibleCanvasResizeGetValue = viewModelIsVisibleCanvasResize.getValue();
                    }
            }
            // 0x1a is 0x2 | 0x8 | 0x10; slot 1 carries the move observer.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isVisibleCanvasMove
                        viewModelIsVisibleCanvasMove = viewModel.isVisibleCanvasMove();
                    }
                    updateLiveDataRegistration(1, viewModelIsVisibleCanvasMove);


                    if (viewModelIsVisibleCanvasMove != null) {
                        // read viewModel.isVisibleCanvasMove.getValue()
                        viewModelIsVisibleCanvasMoveGetValue = viewModelIsVisibleCanvasMove.getValue();
                    }
            }
            // 0x1c is 0x4 | 0x8 | 0x10; slot 2 carries the flip observer.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isVisibleCanvasFlip
                        viewModelIsVisibleCanvasFlip = viewModel.isVisibleCanvasFlip();
                    }
                    updateLiveDataRegistration(2, viewModelIsVisibleCanvasFlip);


                    if (viewModelIsVisibleCanvasFlip != null) {
                        // read viewModel.isVisibleCanvasFlip.getValue()
                        viewModelIsVisibleCanvasFlipGetValue = viewModelIsVisibleCanvasFlip.getValue();
                    }
            }
        }
        // The view updates reuse the same masks, so views are written only when their value was
        // re-read above; with flags 0x4 only this flip group runs.
        if ((dirtyFlags & 0x1cL) != 0) {

            // One flip value drives both flip buttons and both of their labels.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisible(this.canvasFlipHorizontalButtonView, viewModelIsVisibleCanvasFlipGetValue);
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisible(this.canvasFlipHorizontalTextView, viewModelIsVisibleCanvasFlipGetValue);
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisible(this.canvasFlipVerticalButtonView, viewModelIsVisibleCanvasFlipGetValue);
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisible(this.canvasFlipVerticalTextView, viewModelIsVisibleCanvasFlipGetValue);
        }
        // The move button and its label share the move value.
        if ((dirtyFlags & 0x1aL) != 0) {

            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisible(this.canvasMoveButtonView, viewModelIsVisibleCanvasMoveGetValue);
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisible(this.canvasMoveTextView, viewModelIsVisibleCanvasMoveGetValue);
        }
        // The resize button and its label share the resize value.
        if ((dirtyFlags & 0x19L) != 0) {

            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisible(this.canvasResizeButtonView, viewModelIsVisibleCanvasResizeGetValue);
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisible(this.canvasResizeTextView, viewModelIsVisibleCanvasResizeGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isVisibleCanvasResize
        flag 1 (0x2L): viewModel.isVisibleCanvasMove
        flag 2 (0x4L): viewModel.isVisibleCanvasFlip
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
