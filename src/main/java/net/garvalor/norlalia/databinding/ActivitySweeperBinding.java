/*
 * Binds the activity_sweeper layout to typed fields, so callers can reach its thirteen child views
 * without looking each one up: the ad frame, the game view, the image views, the containers and
 * four buttons. The static block maps view ids to array slots. The constructor has mapBindings
 * fill a 14-slot array from the inflated tree and casts each slot into its field, and every
 * inflate and bind factory ends in that constructor. No variables or observables are bound, so the
 * dirty-flag methods only record whether a rebind is still pending.
 */
package net.garvalor.norlalia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.games.sweeper.GameView;
import net.garvalor.norlalia.view.DotImageView;
import net.garvalor.norlalia.view.MisakiButton;

public class ActivitySweeperBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout adView;
    @NonNull
    public final MisakiButton buttonNext;
    @NonNull
    public final MisakiButton buttonRestart;
    @NonNull
    public final MisakiButton buttonShare;
    @NonNull
    public final MisakiButton buttonUndo;
    @NonNull
    public final LinearLayout clearButtonContainer;
    @NonNull
    public final DotImageView clearImageView;
    @NonNull
    public final FrameLayout containerButton;
    @NonNull
    public final LinearLayout containerPlayButton;
    @NonNull
    public final GameView gameView;
    @NonNull
    public final LinearLayout infoContainer;
    @NonNull
    public final DotImageView logoImageView;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Bit set of pending rebind work, read and written only inside synchronized(this); nonzero
     * means executeBindings has not yet run.
     */
    private long mDirtyFlags;
    @NonNull
    public final DotImageView swipeImageView;

    public ActivitySweeperBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 has every bit set, so the binding counts as fully dirty until invalidateAll narrows
        // it to 1.
        this.mDirtyFlags = -1;
        // Slot 0 is the root and slots 2 to 13 come from sViewsWithIds, so the count of 14 must
        // stay one above the highest slot used.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.adView = (FrameLayout) bindings[1];
        // adView has no entry in sViewsWithIds; its tag is cleared once it has been captured from
        // slot 1.
        this.adView.setTag(null);
        // Each cast must match the view class the layout puts at that slot, or construction fails
        // with a ClassCastException.
        this.buttonNext = (MisakiButton) bindings[13];
        this.buttonRestart = (MisakiButton) bindings[9];
        this.buttonShare = (MisakiButton) bindings[12];
        this.buttonUndo = (MisakiButton) bindings[10];
        this.clearButtonContainer = (LinearLayout) bindings[11];
        this.clearImageView = (DotImageView) bindings[6];
        this.containerButton = (FrameLayout) bindings[7];
        this.containerPlayButton = (LinearLayout) bindings[8];
        this.gameView = (GameView) bindings[4];
        this.infoContainer = (LinearLayout) bindings[2];
        this.logoImageView = (DotImageView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swipeImageView = (DotImageView) bindings[5];
        // Stores this binding on the root view before invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_container, 2);
        sViewsWithIds.put(R.id.logo_image_view, 3);
        sViewsWithIds.put(R.id.game_view, 4);
        sViewsWithIds.put(R.id.swipe_image_view, 5);
        sViewsWithIds.put(R.id.clear_image_view, 6);
        sViewsWithIds.put(R.id.container_button, 7);
        sViewsWithIds.put(R.id.container_play_button, 8);
        sViewsWithIds.put(R.id.button_restart, 9);
        sViewsWithIds.put(R.id.button_undo, 10);
        sViewsWithIds.put(R.id.clear_button_container, 11);
        sViewsWithIds.put(R.id.button_share, 12);
        sViewsWithIds.put(R.id.button_next, 13);
    }

    /**
     * The lock keeps this write from interleaving with executeBindings clearing the flags;
     * requestRebind then schedules executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after each invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No observable fields are registered, so a change report never causes a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts any id and ignores the value because the layout declares no variables; true tells
     * the caller the variable counts as handled.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * There are no expressions to push into the views, so a pass only resets the flags to 0, which
     * ends the pending state.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySweeperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout under root, attaches it only when attachToRoot is true,
     * and returns the binding cast to this type.
     */
    @NonNull
    public static ActivitySweeperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySweeperBinding) DataBindingUtil.inflate(inflater, R.layout.activity_sweeper, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySweeperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySweeperBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent can supply layout params, then sends the result
        // through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_sweeper, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySweeperBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySweeperBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, null included, raises a RuntimeException that names that tag; a root from
        // another layout shows its own tag in the message.
        if ("layout/activity_sweeper_0".equals(view.getTag())) {
            return new ActivitySweeperBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
