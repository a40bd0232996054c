/*
 * Connects a drawing screen's view hierarchy to a DrawViewModel. The constructor picks 105 views
 * out of the layout by slot, and executeBindings copies the view model's LiveData and StateFlow
 * values onto nineteen of them. All methods share one long bit mask, changed inside
 * synchronized(this): bits 0 to 11 match the twelve observed slots, 0x1000 marks a new view model
 * and 0x2000 a full invalidation. Observer callbacks reach onFieldChange, which sets the slot's
 * bit, while setViewModel and invalidateAll set their own bits and request a rebind.
 * executeBindings then takes and clears the mask, re-reads only the sources whose bits are set,
 * re-registers their observers and updates the matching views.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import net.garvalor.norlalia.draw.common.customview.ColorPencilView;
import net.garvalor.norlalia.ui.draw.canvas.button.BorderButtonView;
import net.garvalor.norlalia.ui.draw.canvas.CopyButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.CutButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.DiscardSelectionButtonView;
import net.garvalor.norlalia.draw.common.customview.button.DropperButtonView;
import net.garvalor.norlalia.draw.common.customview.button.EraserButtonView;
import net.garvalor.norlalia.draw.common.customview.button.FillButtonView;
import net.garvalor.norlalia.draw.common.customview.button.FlipHorizontalButtonView;
import net.garvalor.norlalia.draw.common.customview.button.MoveButtonView;
import net.garvalor.norlalia.draw.common.customview.button.PasteButtonView;
import net.garvalor.norlalia.draw.common.customview.button.PenButtonView;
import net.garvalor.norlalia.draw.common.customview.button.RedoButtonView;
import net.garvalor.norlalia.draw.common.customview.button.RotateLeftButtonView;
import net.garvalor.norlalia.draw.common.customview.button.SelectButtonView;
import net.garvalor.norlalia.draw.common.customview.button.SelectResizeButtonView;
import net.garvalor.norlalia.draw.common.customview.button.SettingButtonView;
import net.garvalor.norlalia.draw.common.customview.button.ShapeButtonView;
import net.garvalor.norlalia.draw.common.customview.button.UndoButtonView;
import net.garvalor.norlalia.ui.draw.animation.DotRoundRectView;
import net.garvalor.norlalia.ui.draw.animation.OnionSkinView;
import net.garvalor.norlalia.ui.draw.canvas.CanvasView;
import net.garvalor.norlalia.ui.draw.canvas.LayerContainerView;
import net.garvalor.norlalia.ui.draw.canvas.LayerView;
import net.garvalor.norlalia.ui.draw.canvas.PreviewView;
import net.garvalor.norlalia.ui.draw.canvas.ScalableImageView;
import net.garvalor.norlalia.ui.draw.canvas.button.AnimationPlayButton;
import net.garvalor.norlalia.ui.draw.canvas.button.DotButton;
import net.garvalor.norlalia.ui.draw.canvas.button.EditPaletteButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.LayerButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.VisibleSettingsMenuButtonView;
import net.garvalor.norlalia.viewcommon.view.DotImageView;
import net.garvalor.norlalia.viewcommon.view.ViewExtensionsKt;
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView;

import app.draw.controller.DrawViewModel;

/**
 * Implements DrawScreenBinding by passing the looked-up views to its constructor and supplying the
 * rebinding logic; the view model lives in the inherited mViewModel field.
 */
public final class DrawScreenBindingImpl extends DrawScreenBinding {

    /**
     * Pending-update mask: bit n for n from 0 to 11 marks a change in observed slot n, 0x1000 a
     * new view model and 0x2000 a full invalidation. It starts at -1L with every bit set, but the
     * constructor's invalidateAll call replaces that with 0x2000, so only that bit is pending
     * after construction.
     */
    public long dirtyFlags = -1L;
    /**
     * Assigns view ids to slots 20 to 104 of the bindings array; the private constructor casts
     * each slot to the type expected at that index, so an id's slot must agree with the cast at
     * the same position.
     */
    public static final SparseIntArray idIndexMap;

    static {
        // Filled once when the class loads and shared by every instance.
        idIndexMap = new SparseIntArray();
        // Slots run from 20 here to 104 at the last entry without gaps, each matching the cast at
        // the same index in the private constructor.
        idIndexMap.put(net.garvalor.norlalia.R.id.container, 20);
        idIndexMap.put(net.garvalor.norlalia.R.id.ads_view, 21);
        idIndexMap.put(net.garvalor.norlalia.R.id.back_image_view, 22);
        idIndexMap.put(net.garvalor.norlalia.R.id.background_image_view_container, 23);
        idIndexMap.put(net.garvalor.norlalia.R.id.background_image_view, 24);
        idIndexMap.put(net.garvalor.norlalia.R.id.onion_skin_previous_frame_view, 25);
        idIndexMap.put(net.garvalor.norlalia.R.id.onion_skin_after_frame_view, 26);
        idIndexMap.put(net.garvalor.norlalia.R.id.layer_container_view, 27);
        idIndexMap.put(net.garvalor.norlalia.R.id.change_color_map_view, 28);
        idIndexMap.put(net.garvalor.norlalia.R.id.selection_image_view, 29);
        idIndexMap.put(net.garvalor.norlalia.R.id.canvas_view_container, 30);
        idIndexMap.put(net.garvalor.norlalia.R.id.canvas_view, 31);
        idIndexMap.put(net.garvalor.norlalia.R.id.tools_top_anchor_space, 32);
        idIndexMap.put(net.garvalor.norlalia.R.id.select_button_view, 33);
        idIndexMap.put(net.garvalor.norlalia.R.id.select_text_view, 34);
        idIndexMap.put(net.garvalor.norlalia.R.id.copy_button_view, 35);
        idIndexMap.put(net.garvalor.norlalia.R.id.copy_text_view, 36);
        idIndexMap.put(net.garvalor.norlalia.R.id.cut_button_view, 37);
        idIndexMap.put(net.garvalor.norlalia.R.id.cut_text_view, 38);
        idIndexMap.put(net.garvalor.norlalia.R.id.paste_button_view, 39);
        idIndexMap.put(net.garvalor.norlalia.R.id.paste_text_container, 40);
        idIndexMap.put(net.garvalor.norlalia.R.id.paste_text_view, 41);
        idIndexMap.put(net.garvalor.norlalia.R.id.paste_premium_image_view, 42);
        idIndexMap.put(net.garvalor.norlalia.R.id.view_settings_menu_button_view, 43);
        idIndexMap.put(net.garvalor.norlalia.R.id.view_settings_menu_text_view, 44);
        idIndexMap.put(net.garvalor.norlalia.R.id.flip_button_view, 45);
        idIndexMap.put(net.garvalor.norlalia.R.id.flip_text_view, 46);
        idIndexMap.put(net.garvalor.norlalia.R.id.rotate_button_view, 47);
        idIndexMap.put(net.garvalor.norlalia.R.id.rotate_text_view, 48);
        idIndexMap.put(net.garvalor.norlalia.R.id.select_resize_button_view, 49);
        idIndexMap.put(net.garvalor.norlalia.R.id.select_resize_text_view, 50);
        idIndexMap.put(net.garvalor.norlalia.R.id.tools_bottom_anchor_space, 51);
        idIndexMap.put(net.garvalor.norlalia.R.id.color_pencil_container, 52);
        idIndexMap.put(net.garvalor.norlalia.R.id.color_pencil_view, 53);
        idIndexMap.put(net.garvalor.norlalia.R.id.dropper_button_view, 54);
        idIndexMap.put(net.garvalor.norlalia.R.id.dropper_text_view, 55);
        idIndexMap.put(net.garvalor.norlalia.R.id.eraser_button_view, 56);
        idIndexMap.put(net.garvalor.norlalia.R.id.eraser_text_view, 57);
        idIndexMap.put(net.garvalor.norlalia.R.id.eraser_size_text_view, 58);
        idIndexMap.put(net.garvalor.norlalia.R.id.pen_button_view, 59);
        idIndexMap.put(net.garvalor.norlalia.R.id.pen_text_view, 60);
        idIndexMap.put(net.garvalor.norlalia.R.id.pen_size_text_view, 61);
        idIndexMap.put(net.garvalor.norlalia.R.id.fill_button_view, 62);
        idIndexMap.put(net.garvalor.norlalia.R.id.bucket_text_view, 63);
        idIndexMap.put(net.garvalor.norlalia.R.id.shape_line_size_text_view, 64);
        idIndexMap.put(net.garvalor.norlalia.R.id.shape_button_view, 65);
        idIndexMap.put(net.garvalor.norlalia.R.id.shape_text_view, 66);
        idIndexMap.put(net.garvalor.norlalia.R.id.undo_selection_button_view, 67);
        idIndexMap.put(net.garvalor.norlalia.R.id.undo_selection_text_view, 68);
        idIndexMap.put(net.garvalor.norlalia.R.id.move_button_view, 69);
        idIndexMap.put(net.garvalor.norlalia.R.id.move_text_view, 70);
        idIndexMap.put(net.garvalor.norlalia.R.id.edit_palette_horizontal_divider_view, 71);
        idIndexMap.put(net.garvalor.norlalia.R.id.edit_palette_close_container, 72);
        idIndexMap.put(net.garvalor.norlalia.R.id.edit_palette_close_image_view, 73);
        idIndexMap.put(net.garvalor.norlalia.R.id.edit_palette_close_text_view, 74);
        idIndexMap.put(net.garvalor.norlalia.R.id.palette_recycler_view_container, 75);
        idIndexMap.put(net.garvalor.norlalia.R.id.edit_palette_current_color_pencil_view, 76);
        idIndexMap.put(net.garvalor.norlalia.R.id.edit_palette_current_color_text_view, 77);
        idIndexMap.put(net.garvalor.norlalia.R.id.edit_palette_button_view, 78);
        idIndexMap.put(net.garvalor.norlalia.R.id.edit_palette_text_view, 79);
        idIndexMap.put(net.garvalor.norlalia.R.id.edit_palette_setting_view, 80);
        idIndexMap.put(net.garvalor.norlalia.R.id.edit_palette_setting_text_container, 81);
        idIndexMap.put(net.garvalor.norlalia.R.id.edit_palette_setting_text_view, 82);
        idIndexMap.put(net.garvalor.norlalia.R.id.edit_palette_setting_premium_image_view, 83);
        idIndexMap.put(net.garvalor.norlalia.R.id.edit_palette_divider_view, 84);
        idIndexMap.put(net.garvalor.norlalia.R.id.palette_recycler_view, 85);
        idIndexMap.put(net.garvalor.norlalia.R.id.edit_palette_block_user_interaction_view, 86);
        idIndexMap.put(net.garvalor.norlalia.R.id.dot_button, 87);
        idIndexMap.put(net.garvalor.norlalia.R.id.animation_frame_recycler_view, 88);
        idIndexMap.put(net.garvalor.norlalia.R.id.edit_palette_container, 89);
        idIndexMap.put(net.garvalor.norlalia.R.id.edit_palette_container_top_divider_view, 90);
        idIndexMap.put(net.garvalor.norlalia.R.id.edit_palette_tab_layout, 91);
        idIndexMap.put(net.garvalor.norlalia.R.id.edit_palette_fragment_container, 92);
        idIndexMap.put(net.garvalor.norlalia.R.id.palette_prevent_click_view, 93);
        idIndexMap.put(net.garvalor.norlalia.R.id.setting_view_button, 94);
        idIndexMap.put(net.garvalor.norlalia.R.id.fragment_container, 95);
        idIndexMap.put(net.garvalor.norlalia.R.id.draw_preview_view, 96);
        idIndexMap.put(net.garvalor.norlalia.R.id.info_view, 97);
        idIndexMap.put(net.garvalor.norlalia.R.id.animation_image_view, 98);
        idIndexMap.put(net.garvalor.norlalia.R.id.palette_button_view, 99);
        idIndexMap.put(net.garvalor.norlalia.R.id.menu_button_view, 100);
        idIndexMap.put(net.garvalor.norlalia.R.id.visible_area_button_view, 101);
        idIndexMap.put(net.garvalor.norlalia.R.id.clear_button_view, 102);
        idIndexMap.put(net.garvalor.norlalia.R.id.layer_settings_button_view, 103);
        idIndexMap.put(net.garvalor.norlalia.R.id.add_color_button_view, 104);
    }

    /**
     * Builds the slot array from the root view and hands it to the private constructor, which does
     * all casting and setup.
     */
    public DrawScreenBindingImpl(DataBindingComponent bc, View root) {
        // 105 is the slot count, indexes 0 through 104. It must be at least one more than the
        // highest index in idIndexMap, or mapBindings has no room for that view.
        this(bc, root, ViewDataBinding.mapBindings(bc, root, 105, null, idIndexMap));
    }

    /**
     * Receives the slot array: slot 0 is the root CoordinatorLayout, and slots 1 to 104 go to the
     * superclass in index order as typed views.
     */
    private DrawScreenBindingImpl(DataBindingComponent bc, View root, Object[] bindings) {
        // Each cast fixes a slot's type; a view of another class at that slot throws
        // ClassCastException here.
        super(bc, root,
                (View) bindings[1],
                (LayerButtonView) bindings[2],
                (TextView) bindings[3],
                (UndoButtonView) bindings[4],
                (TextView) bindings[5],
                (RedoButtonView) bindings[6],
                (TextView) bindings[7],
                (BorderButtonView) bindings[8],
                (TextView) bindings[9],
                (SettingButtonView) bindings[10],
                (TextView) bindings[11],
                (DiscardSelectionButtonView) bindings[12],
                (TextView) bindings[13],
                (View) bindings[14],
                (DotRoundRectView) bindings[15],
                (ConstraintLayout) bindings[16],
                (AnimationPlayButton) bindings[17],
                (View) bindings[18],
                (View) bindings[19],
                (ConstraintLayout) bindings[20],
                (AdView) bindings[21],
                (DotImageView) bindings[22],
                (FrameLayout) bindings[23],
                (ScalableImageView) bindings[24],
                (OnionSkinView) bindings[25],
                (OnionSkinView) bindings[26],
                (LayerContainerView) bindings[27],
                (LayerView) bindings[28],
                (DotImageView) bindings[29],
                (ConstraintLayout) bindings[30],
                (CanvasView) bindings[31],
                (View) bindings[32],
                (SelectButtonView) bindings[33],
                (TextView) bindings[34],
                (CopyButtonView) bindings[35],
                (TextView) bindings[36],
                (CutButtonView) bindings[37],
                (TextView) bindings[38],
                (PasteButtonView) bindings[39],
                (LinearLayout) bindings[40],
                (TextView) bindings[41],
                (DotImageView) bindings[42],
                (VisibleSettingsMenuButtonView) bindings[43],
                (TextView) bindings[44],
                (FlipHorizontalButtonView) bindings[45],
                (TextView) bindings[46],
                (RotateLeftButtonView) bindings[47],
                (TextView) bindings[48],
                (SelectResizeButtonView) bindings[49],
                (TextView) bindings[50],
                (View) bindings[51],
                (ConstraintLayout) bindings[52],
                (ColorPencilView) bindings[53],
                (DropperButtonView) bindings[54],
                (TextView) bindings[55],
                (EraserButtonView) bindings[56],
                (TextView) bindings[57],
                (TextView) bindings[58],
                (PenButtonView) bindings[59],
                (TextView) bindings[60],
                (TextView) bindings[61],
                (FillButtonView) bindings[62],
                (TextView) bindings[63],
                (TextView) bindings[64],
                (ShapeButtonView) bindings[65],
                (TextView) bindings[66],
                (UndoButtonView) bindings[67],
                (TextView) bindings[68],
                (MoveButtonView) bindings[69],
                (TextView) bindings[70],
                (View) bindings[71],
                (ConstraintLayout) bindings[72],
                (ImageView) bindings[73],
                (TextView) bindings[74],
                (ConstraintLayout) bindings[75],
                (ColorPencilView) bindings[76],
                (TextView) bindings[77],
                (EditPaletteButtonView) bindings[78],
                (TextView) bindings[79],
                (ImageView) bindings[80],
                (LinearLayout) bindings[81],
                (TextView) bindings[82],
                (DotImageView) bindings[83],
                (View) bindings[84],
                (RecyclerView) bindings[85],
                (View) bindings[86],
                (DotButton) bindings[87],
                (RecyclerView) bindings[88],
                (ConstraintLayout) bindings[89],
                (View) bindings[90],
                (TabLayout) bindings[91],
                (FrameLayout) bindings[92],
                (View) bindings[93],
                (View) bindings[94],
                (FrameLayout) bindings[95],
                (PreviewView) bindings[96],
                (InfoView) bindings[97],
                (ScalableImageView) bindings[98],
                (View) bindings[99],
                (View) bindings[100],
                (View) bindings[101],
                (View) bindings[102],
                (View) bindings[103],
                (View) bindings[104]);
        // Clears the tag of each view that executeBindings later writes to, plus the root
        // CoordinatorLayout a few lines below.
        this.dotRoundRectView.setTag(null);
        this.constraintLayout.setTag(null);
        this.animationPlayButton.setTag(null);
        this.dividerView.setTag(null);
        this.divider1View.setTag(null);
        this.topContainerView.setTag(null);
        this.divider2View.setTag(null);
        this.borderButtonView.setTag(null);
        this.modeLabelTextView.setTag(null);
        this.discardSelectButton.setTag(null);
        this.discardSelectTextView.setTag(null);
        this.layerButtonView.setTag(null);
        this.layerMenuLabelTextView.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.redoButtonView.setTag(null);
        this.redoLabelTextView.setTag(null);
        this.settingTextView.setTag(null);
        this.settingsButtonView.setTag(null);
        this.undoButtonView.setTag(null);
        this.undoTextView.setTag(null);
        // Stores this binding on the root under the dataBinding id, so code holding only the root
        // view can reach it.
        root.setTag(net.garvalor.norlalia.R.id.dataBinding, this);
        // Runs last, after every field is set, so the first rebind sees a complete binding; the
        // 0x2000 bit it sets is part of every mask in executeBindings.
        invalidateAll();
    }

    /**
     * Marks every source for re-reading on the next pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so pending slot bits are dropped; nothing is lost because
            // 0x2000 alone makes all twelve compute blocks and all apply blocks in executeBindings
            // run.
            dirtyFlags = 0x2000L;
        }
        // Called after the lock is released; the flag is already set when the rebind request goes
        // out.
        requestRebind();
    }

    /**
     * Returns true whenever any bit is set, including slot bits from observers that
     * executeBindings has not applied yet.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock because observer handlers, setViewModel and executeBindings also
            // change the mask.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the view model and marks 0x1000, which is in every mask of executeBindings, so the
     * next pass re-reads all twelve sources from the new model and moves each observer
     * registration to them.
     */
    @Override
    public final void setViewModel(DrawViewModel ViewModel) {
        // Written before the flag is set, so the rebind that follows reads the new model; a null
        // model makes every source null in that pass, giving null Booleans, false primitives and 0
        // ints.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        // Notifies property id 3 before asking for a rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Receives the slot number an observer was registered under in executeBindings and sends it to
     * the handler that sets that slot's bit; the returned boolean says whether the change needs a
     * rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCanDraw((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelIsMoveTool((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelLoadingLive((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelIsVisibleSetting((LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelTitleRes((LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelIsTransformTool((LiveData) object, fieldId);
            case 6 :
                return onChangeViewModelIsUserBlockInteractionVisible((LiveData) object, fieldId);
            case 7 :
                return onChangeCanSelect((LiveData) object, fieldId);
            case 8 :
                return onChangeViewModelIsSaving((kotlinx.coroutines.flow.StateFlow) object, fieldId);
            case 9 :
                return onChangeViewModelIsLoading((kotlinx.coroutines.flow.StateFlow) object, fieldId);
            case 10 :
                return onChangeViewModelIsVisibleLayer((LiveData) object, fieldId);
            case 11 :
                return onChangeViewModelMode((kotlinx.coroutines.flow.StateFlow) object, fieldId);
        }
        // A slot outside 0 to 11 is ignored and reports no change.
        return false;
    }

    // fieldId 0 stands for a change of the whole observed value
    private boolean onChangeCanDraw(LiveData CanDraw, int fieldId) {
        // Example: a new canDraw value sets 0x1, so the next pass runs only the 0x3001 blocks and
        // updates just the undo button and its label.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each handler here follows onChangeCanDraw with bit 1 << slot: slot 1 gives 0x2, slot 2 gives
     * 0x4, and so on up to slot 11 giving 0x800.
     */
    private boolean onChangeViewModelIsMoveTool(LiveData ViewModelIsMoveTool, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 makes executeBindings update five views at once from the loading value.
     */
    private boolean onChangeViewModelLoadingLive(LiveData ViewModelLoadingLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisibleSetting(LiveData ViewModelIsVisibleSetting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-reads the title resource id and resets the layer menu label's text.
     */
    private boolean onChangeViewModelTitleRes(LiveData ViewModelTitleRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTransformTool(LiveData ViewModelIsTransformTool, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 affects only divider2View.
     */
    private boolean onChangeViewModelIsUserBlockInteractionVisible(LiveData ViewModelIsUserBlockInteractionVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 updates the redo button and its label, which take this value.
     */
    private boolean onChangeCanSelect(LiveData CanSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slots 8, 9 and 11 receive a value of type kotlinx.coroutines.flow.StateFlow here, matching the
     * updateStateFlowRegistration calls for the same slots.
     */
    private boolean onChangeViewModelIsSaving(kotlinx.coroutines.flow.StateFlow ViewModelIsSaving, int fieldId) {
        // Bit 0x100 feeds the animation play button's playing state.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 updates layerButtonView's animation, and only when the flow's value is non-null.
     */
    private boolean onChangeViewModelIsLoading(kotlinx.coroutines.flow.StateFlow ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 updates the visibility of layerButtonView and layerMenuLabelTextView.
     */
    private boolean onChangeViewModelIsVisibleLayer(LiveData ViewModelIsVisibleLayer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 is the highest slot bit; the two bits above it belong to setViewModel and
     * invalidateAll.
     */
    private boolean onChangeViewModelMode(kotlinx.coroutines.flow.StateFlow ViewModelMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: first it reads each source whose slot bit or either global bit is set,
     * then it pushes those values to views. Each compute block and its apply block test the same
     * mask, so a local keeps its default only in a pass where its views are also left alone.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes the mask and clears it under one lock, so a change that lands during this pass
        // sets a fresh bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once after the snapshot; every getter below goes through this local, so one pass
        // reads a single model even if setViewModel runs meanwhile.
        DrawViewModel viewModel = this.mViewModel;
        // Defaults for absent sources: boxed values stay null for the setVisibleIfNotNull calls,
        // primitives fall back to false or 0.
        boolean canDrawGetValue_1 = false;
        java.lang.Boolean viewModelIsMoveToolGetValue = null;
        java.lang.Boolean viewModelLoadingLiveGetValue = null;
        java.lang.Boolean viewModelIsVisibleSettingGetValue = null;
        int viewModelTitleResGetValue_1 = 0;
        java.lang.Boolean viewModelIsTransformToolGetValue = null;
        java.lang.Boolean viewModelIsUserBlockInteractionVisibleGetValue = null;
        boolean canSelectGetValue_1 = false;
        boolean viewModelIsSavingGetValue_1 = false;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        boolean viewModelIsVisibleLayerGetValue_1 = false;
        int viewModelModeGetValue_1 = 0;

        // 0x3fff covers bits 0 to 13; with an empty mask nothing is read and no view is touched,
        // since every apply mask below falls inside it.
        if ((dirtyFlags & 0x3fffL) != 0) {
                // 0x3001 is slot 0's bit plus the view model and invalidate bits; the same shape
                // repeats for each slot, e.g. 0x3400 for slot 10.
                if ((dirtyFlags & 0x3001L) != 0) {
                    androidx.lifecycle.LiveData canDraw = null;
                    if (viewModel != null) {
                        canDraw = viewModel.getCanDraw();
                    }
                    // Registers this source's observer under slot 0, the number onFieldChange
                    // switches on; the source is null when there is no view model.
                    updateLiveDataRegistration(0, canDraw);
                    // safeUnbox turns a missing source or null value into false, so the undo views
                    // always get a plain boolean.
                    canDrawGetValue_1 = ViewDataBinding.safeUnbox((canDraw != null) ? (java.lang.Boolean) canDraw.getValue() : null);
                }
                if ((dirtyFlags & 0x3002L) != 0) {
                    androidx.lifecycle.LiveData viewModelIsMoveTool = null;
                    if (viewModel != null) {
                        viewModelIsMoveTool = viewModel.isMoveTool();
                    }
                    updateLiveDataRegistration(1, viewModelIsMoveTool);
                    // Stays null when the source or view model is missing, and is passed on as
                    // null to setVisibleIfNotNull.
                    if (viewModelIsMoveTool != null) {
                        viewModelIsMoveToolGetValue = (java.lang.Boolean) viewModelIsMoveTool.getValue();
                    }
                }
                if ((dirtyFlags & 0x3004L) != 0) {
                    androidx.lifecycle.LiveData viewModelLoadingLive = null;
                    if (viewModel != null) {
                        viewModelLoadingLive = viewModel.getLoadingLive();
                    }
                    updateLiveDataRegistration(2, viewModelLoadingLive);
                    if (viewModelLoadingLive != null) {
                        viewModelLoadingLiveGetValue = (java.lang.Boolean) viewModelLoadingLive.getValue();
                    }
                }
                if ((dirtyFlags & 0x3008L) != 0) {
                    androidx.lifecycle.LiveData viewModelIsVisibleSetting = null;
                    if (viewModel != null) {
                        viewModelIsVisibleSetting = viewModel.isVisibleSetting();
                    }
                    updateLiveDataRegistration(3, viewModelIsVisibleSetting);
                    if (viewModelIsVisibleSetting != null) {
                        viewModelIsVisibleSettingGetValue = (java.lang.Boolean) viewModelIsVisibleSetting.getValue();
                    }
                }
                if ((dirtyFlags & 0x3010L) != 0) {
                    androidx.lifecycle.LiveData viewModelTitleRes = null;
                    if (viewModel != null) {
                        viewModelTitleRes = viewModel.getTitleRes();
                    }
                    updateLiveDataRegistration(4, viewModelTitleRes);
                    // Example: a null LiveData or null value leaves the int at 0, which the label
                    // code turns into null text.
                    java.lang.Integer viewModelTitleResGetValue = null;
                    if (viewModelTitleRes != null) {
                        viewModelTitleResGetValue = (java.lang.Integer) viewModelTitleRes.getValue();
                    }
                    if (viewModelTitleResGetValue != null) {
                        viewModelTitleResGetValue_1 = viewModelTitleResGetValue;
                    }
                }
                if ((dirtyFlags & 0x3020L) != 0) {
                    androidx.lifecycle.LiveData viewModelIsTransformTool = null;
                    if (viewModel != null) {
                        viewModelIsTransformTool = viewModel.isTransformTool();
                    }
                    updateLiveDataRegistration(5, viewModelIsTransformTool);
                    if (viewModelIsTransformTool != null) {
                        viewModelIsTransformToolGetValue = (java.lang.Boolean) viewModelIsTransformTool.getValue();
                    }
                }
                if ((dirtyFlags & 0x3040L) != 0) {
                    androidx.lifecycle.LiveData viewModelIsUserBlockInteractionVisible = null;
                    if (viewModel != null) {
                        viewModelIsUserBlockInteractionVisible = viewModel.isUserBlockInteractionVisible();
                    }
                    updateLiveDataRegistration(6, viewModelIsUserBlockInteractionVisible);
                    if (viewModelIsUserBlockInteractionVisible != null) {
                        viewModelIsUserBlockInteractionVisibleGetValue = (java.lang.Boolean) viewModelIsUserBlockInteractionVisible.getValue();
                    }
                }
                if ((dirtyFlags & 0x3080L) != 0) {
                    androidx.lifecycle.LiveData canSelect = null;
                    if (viewModel != null) {
                        canSelect = viewModel.getCanSelect();
                    }
                    updateLiveDataRegistration(7, canSelect);
                    canSelectGetValue_1 = ViewDataBinding.safeUnbox((canSelect != null) ? (java.lang.Boolean) canSelect.getValue() : null);
                }
                if ((dirtyFlags & 0x3100L) != 0) {
                    kotlinx.coroutines.flow.StateFlow viewModelIsSaving = null;
                    if (viewModel != null) {
                        viewModelIsSaving = viewModel.isSaving();
                    }
                    // StateFlow sources register through
                    // ViewDataBindingKtx.updateStateFlowRegistration with this binding, slot 8
                    // here, instead of updateLiveDataRegistration.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 8, viewModelIsSaving);
                    // A null flow or value unboxes to false, which then goes to setPlaying.
                    viewModelIsSavingGetValue_1 = ViewDataBinding.safeUnbox((viewModelIsSaving != null) ? (java.lang.Boolean) viewModelIsSaving.getValue() : null);
                }
                if ((dirtyFlags & 0x3200L) != 0) {
                    kotlinx.coroutines.flow.StateFlow viewModelIsLoading = null;
                    if (viewModel != null) {
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 9, viewModelIsLoading);
                    if (viewModelIsLoading != null) {
                        viewModelIsLoadingGetValue = (java.lang.Boolean) viewModelIsLoading.getValue();
                    }
                }
                if ((dirtyFlags & 0x3400L) != 0) {
                    androidx.lifecycle.LiveData viewModelIsVisibleLayer = null;
                    if (viewModel != null) {
                        viewModelIsVisibleLayer = viewModel.isVisibleLayer();
                    }
                    updateLiveDataRegistration(10, viewModelIsVisibleLayer);
                    // Unboxed like canDraw, so a missing layer-visibility source gives false to
                    // setVisibleIf.
                    viewModelIsVisibleLayerGetValue_1 = ViewDataBinding.safeUnbox((viewModelIsVisibleLayer != null) ? (java.lang.Boolean) viewModelIsVisibleLayer.getValue() : null);
                }
                if ((dirtyFlags & 0x3800L) != 0) {
                    kotlinx.coroutines.flow.StateFlow viewModelMode = null;
                    if (viewModel != null) {
                        viewModelMode = viewModel.getMode();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 11, viewModelMode);
                    // The mode Integer becomes an int used as a color below; null or no view model
                    // leaves 0, so the top container gets background color 0.
                    java.lang.Integer viewModelModeGetValue = null;
                    if (viewModelMode != null) {
                        viewModelModeGetValue = (java.lang.Integer) viewModelMode.getValue();
                    }
                    if (viewModelModeGetValue != null) {
                        viewModelModeGetValue_1 = viewModelModeGetValue;
                    }
                }
        }
        // Apply phase: each block reuses its compute block's mask. The same nullable loading value
        // goes to all five views.
        if ((dirtyFlags & 0x3004L) != 0) {
            ViewExtensionsKt.setVisibleIfNotNull(this.dotRoundRectView, viewModelLoadingLiveGetValue);
            ViewExtensionsKt.setVisibleIfNotNull(this.constraintLayout, viewModelLoadingLiveGetValue);
            ViewExtensionsKt.setVisibleIfNotNull(this.animationPlayButton, viewModelLoadingLiveGetValue);
            ViewExtensionsKt.setVisibleIfNotNull(this.dividerView, viewModelLoadingLiveGetValue);
            ViewExtensionsKt.setVisibleIfNotNull(this.divider1View, viewModelLoadingLiveGetValue);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            // The play button's playing state follows the isSaving value.
            this.animationPlayButton.setPlaying(viewModelIsSavingGetValue_1);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            // The mode value is passed straight to setBackgroundColor as a color int.
            this.topContainerView.setBackgroundColor(viewModelModeGetValue_1);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            // divider2View takes the nullable value from slot 6.
            ViewExtensionsKt.setVisibleIfNotNull(this.divider2View, viewModelIsUserBlockInteractionVisibleGetValue);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            // The border button and mode label share the nullable value from slot 1.
            ViewExtensionsKt.setVisibleIfNotNull(this.borderButtonView, viewModelIsMoveToolGetValue);
            ViewExtensionsKt.setVisibleIfNotNull(this.modeLabelTextView, viewModelIsMoveToolGetValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            // The discard-selection button and its label share the nullable value from slot 5.
            ViewExtensionsKt.setVisibleIfNotNull(this.discardSelectButton, viewModelIsTransformToolGetValue);
            ViewExtensionsKt.setVisibleIfNotNull(this.discardSelectTextView, viewModelIsTransformToolGetValue);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            // A null value skips the call, so layerButtonView keeps the animation state it already
            // had.
            if (viewModelIsLoadingGetValue != null) {
                this.layerButtonView.setAnimation(viewModelIsLoadingGetValue);
            }
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            // layerButtonView is driven by two sources: its animation from slot 9 above and its
            // visibility from slot 10 here.
            ViewExtensionsKt.setVisibleIf(this.layerButtonView, viewModelIsVisibleLayerGetValue_1);
            ViewExtensionsKt.setVisibleIf(this.layerMenuLabelTextView, viewModelIsVisibleLayerGetValue_1);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            // a resource id of 0 or less clears the text
            this.layerMenuLabelTextView.setText(viewModelTitleResGetValue_1 > 0 ? this.layerMenuLabelTextView.getContext().getString(viewModelTitleResGetValue_1) : null);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            // The redo button and label take canSelect, unboxed to false when absent.
            ViewExtensionsKt.setVisibleIf(this.redoButtonView, canSelectGetValue_1);
            ViewExtensionsKt.setVisibleIf(this.redoLabelTextView, canSelectGetValue_1);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            // The setting label and button share the nullable value from slot 3.
            ViewExtensionsKt.setVisibleIfNotNull(this.settingTextView, viewModelIsVisibleSettingGetValue);
            ViewExtensionsKt.setVisibleIfNotNull(this.settingsButtonView, viewModelIsVisibleSettingGetValue);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // The undo button and label take canDraw, unboxed to false when absent.
            ViewExtensionsKt.setVisibleIf(this.undoButtonView, canDrawGetValue_1);
            ViewExtensionsKt.setVisibleIf(this.undoTextView, canDrawGetValue_1);
        }
    }

    /**
     * Sets a variable by id; only BR.viewModel is handled, and any other id returns false so the
     * caller can tell the value was not applied.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (net.garvalor.norlalia.BR.viewModel == variableId) {
            // A value that is not a DrawViewModel throws ClassCastException here, while null
            // passes through to setViewModel.
            setViewModel((DrawViewModel) variable);
            return true;
        }
        return false;
    }
}
