/*
 * Binds the activity_music_game layout, which has no variables. The constructor resolves 44 slots
 * from the inflated root into typed final fields, and other code reaches the game's views only
 * through these fields. The layout has no bound expressions, so mDirtyFlags only records whether a
 * pass is pending, and executeBindings clears it without touching any view. Instances come from
 * the static inflate and bind methods, which check the root's layout tag before they call the
 * constructor.
 */
package net.garvalor.norlalia.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.games.music.MusicImageView;
import net.garvalor.norlalia.view.DotAutoHeightScaleImageView;
import net.garvalor.norlalia.viewcommon.view.DotImageView;
import net.garvalor.norlalia.view.MisakiButton;
import net.garvalor.norlalia.view.MisakiTextView;

public class ActivityMusicGameBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final DotImageView combo1;
    @NonNull
    public final DotImageView combo10;
    @NonNull
    public final DotImageView combo100;
    @NonNull
    public final LinearLayout comboContainer;
    @NonNull
    public final DotImageView comboTextView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final MisakiTextView currentScoreTextView;
    @NonNull
    public final DotImageView dotImageView;
    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final Guideline guidelineRight;
    @NonNull
    public final DotAutoHeightScaleImageView kyaku1ImageView;
    @NonNull
    public final DotAutoHeightScaleImageView kyaku2ImageView;
    @NonNull
    public final DotAutoHeightScaleImageView kyaku3ImageView;
    @NonNull
    public final View lineView;
    @NonNull
    public final DotImageView logoImageView;
    @NonNull
    public final DotImageView musicBlueGreatImageView;
    @NonNull
    public final MusicImageView musicBlueImageView;
    @NonNull
    public final View musicBlueImageViewContainer;
    @NonNull
    public final DotImageView musicBlueTextView;
    @NonNull
    public final MisakiTextView musicByTextView;
    @NonNull
    public final DotImageView musicCharaImageView;
    @NonNull
    public final DotImageView musicGreenGreatImageView;
    @NonNull
    public final MusicImageView musicGreenImageView;
    @NonNull
    public final View musicGreenImageViewContainer;
    @NonNull
    public final DotImageView musicGreenTextView;
    @NonNull
    public final DotImageView musicRedGreatImageView;
    @NonNull
    public final MusicImageView musicRedImageView;
    @NonNull
    public final View musicRedImageViewContainer;
    @NonNull
    public final DotImageView musicRedTextView;
    @NonNull
    public final DotImageView musicYellowGreatImageView;
    @NonNull
    public final MusicImageView musicYellowImageView;
    @NonNull
    public final View musicYellowImageViewContainer;
    @NonNull
    public final DotImageView musicYellowTextView;
    @NonNull
    public final LinearLayout readyContainer;
    @NonNull
    public final LinearLayout resultButtonContainer;
    @NonNull
    public final DotAutoHeightScaleImageView resultPickoImageView;
    @NonNull
    public final MisakiButton retryButton;
    @NonNull
    public final MisakiTextView scoreTextView;
    @NonNull
    public final MisakiButton shareButton;
    @NonNull
    public final DotAutoHeightScaleImageView spotlightImageView;
    @NonNull
    public final MisakiButton startEasyButton;
    @NonNull
    public final MisakiButton startExpertButton;
    @NonNull
    public final MisakiButton startHardButton;
    @NonNull
    public final MisakiButton startNormalButton;
    /**
     * Starts at -1, with every bit dirty. The constructor's invalidateAll replaces it with 1, and
     * the next executeBindings pass resets it to 0.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Slots 1 to 43 are all found by view id, and slot 0 is the root. Adding a view field
        // means adding an id entry here and raising the slot count passed to mapBindings to one
        // more than the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dot_image_view, 1);
        sViewsWithIds.put(R.id.spotlight_image_view, 2);
        sViewsWithIds.put(R.id.kyaku1_image_view, 3);
        sViewsWithIds.put(R.id.kyaku2_image_view, 4);
        sViewsWithIds.put(R.id.kyaku3_image_view, 5);
        sViewsWithIds.put(R.id.music_chara_image_view, 6);
        sViewsWithIds.put(R.id.logo_image_view, 7);
        sViewsWithIds.put(R.id.line_view, 8);
        sViewsWithIds.put(R.id.music_red_image_view_container, 9);
        sViewsWithIds.put(R.id.music_yellow_image_view_container, 10);
        sViewsWithIds.put(R.id.music_green_image_view_container, 11);
        sViewsWithIds.put(R.id.music_blue_image_view_container, 12);
        sViewsWithIds.put(R.id.music_red_image_view, 13);
        sViewsWithIds.put(R.id.music_yellow_image_view, 14);
        sViewsWithIds.put(R.id.music_green_image_view, 15);
        sViewsWithIds.put(R.id.music_blue_image_view, 16);
        sViewsWithIds.put(R.id.music_red_great_image_view, 17);
        sViewsWithIds.put(R.id.music_yellow_great_image_view, 18);
        sViewsWithIds.put(R.id.music_green_great_image_view, 19);
        sViewsWithIds.put(R.id.music_blue_great_image_view, 20);
        sViewsWithIds.put(R.id.music_red_text_view, 21);
        sViewsWithIds.put(R.id.music_yellow_text_view, 22);
        sViewsWithIds.put(R.id.music_green_text_view, 23);
        sViewsWithIds.put(R.id.music_blue_text_view, 24);
        sViewsWithIds.put(R.id.ready_container, 25);
        sViewsWithIds.put(R.id.start_easy_button, 26);
        sViewsWithIds.put(R.id.start_normal_button, 27);
        sViewsWithIds.put(R.id.start_hard_button, 28);
        sViewsWithIds.put(R.id.start_expert_button, 29);
        sViewsWithIds.put(R.id.current_score_text_view, 30);
        sViewsWithIds.put(R.id.combo_container, 31);
        sViewsWithIds.put(R.id.combo_100, 32);
        sViewsWithIds.put(R.id.combo_10, 33);
        sViewsWithIds.put(R.id.combo_1, 34);
        sViewsWithIds.put(R.id.combo_text_view, 35);
        sViewsWithIds.put(R.id.result_picko_image_view, 36);
        sViewsWithIds.put(R.id.result_button_container, 37);
        sViewsWithIds.put(R.id.share_button, 38);
        sViewsWithIds.put(R.id.retry_button, 39);
        sViewsWithIds.put(R.id.guideline_left, 40);
        sViewsWithIds.put(R.id.guideline_right, 41);
        sViewsWithIds.put(R.id.score_text_view, 42);
        sViewsWithIds.put(R.id.music_by_text_view, 43);
    }

    public ActivityMusicGameBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // 44 covers slots 0 to 43, which is one more than the highest index placed in
        // sViewsWithIds.
        final Object[] bindings = ActivityMusicGameBinding.mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds);
        // Each cast must match the widget class at that slot in the layout. combo100, combo10 and
        // combo1 take slots 32, 33 and 34, so the field order here does not follow slot order.
        this.combo1 = (DotImageView) bindings[34];
        this.combo10 = (DotImageView) bindings[33];
        this.combo100 = (DotImageView) bindings[32];
        this.comboContainer = (LinearLayout) bindings[31];
        this.comboTextView = (DotImageView) bindings[35];
        this.container = (ConstraintLayout) bindings[0];
        // The root is the only view not listed in sViewsWithIds, and it is the only one whose tag
        // is cleared.
        this.container.setTag(null);
        this.currentScoreTextView = (MisakiTextView) bindings[30];
        this.dotImageView = (DotImageView) bindings[1];
        // Guidelines are held like the other views, with no special handling.
        this.guidelineLeft = (Guideline) bindings[40];
        this.guidelineRight = (Guideline) bindings[41];
        this.kyaku1ImageView = (DotAutoHeightScaleImageView) bindings[3];
        this.kyaku2ImageView = (DotAutoHeightScaleImageView) bindings[4];
        this.kyaku3ImageView = (DotAutoHeightScaleImageView) bindings[5];
        // lineView and the four colour containers are bound as plain View, so callers get no
        // subclass methods through these fields.
        this.lineView = (View) bindings[8];
        this.logoImageView = (DotImageView) bindings[7];
        this.musicBlueGreatImageView = (DotImageView) bindings[20];
        this.musicBlueImageView = (MusicImageView) bindings[16];
        this.musicBlueImageViewContainer = (View) bindings[12];
        this.musicBlueTextView = (DotImageView) bindings[24];
        this.musicByTextView = (MisakiTextView) bindings[43];
        this.musicCharaImageView = (DotImageView) bindings[6];
        this.musicGreenGreatImageView = (DotImageView) bindings[19];
        this.musicGreenImageView = (MusicImageView) bindings[15];
        this.musicGreenImageViewContainer = (View) bindings[11];
        this.musicGreenTextView = (DotImageView) bindings[23];
        this.musicRedGreatImageView = (DotImageView) bindings[17];
        this.musicRedImageView = (MusicImageView) bindings[13];
        this.musicRedImageViewContainer = (View) bindings[9];
        this.musicRedTextView = (DotImageView) bindings[21];
        this.musicYellowGreatImageView = (DotImageView) bindings[18];
        this.musicYellowImageView = (MusicImageView) bindings[14];
        this.musicYellowImageViewContainer = (View) bindings[10];
        this.musicYellowTextView = (DotImageView) bindings[22];
        this.readyContainer = (LinearLayout) bindings[25];
        this.resultButtonContainer = (LinearLayout) bindings[37];
        this.resultPickoImageView = (DotAutoHeightScaleImageView) bindings[36];
        this.retryButton = (MisakiButton) bindings[39];
        this.scoreTextView = (MisakiTextView) bindings[42];
        this.shareButton = (MisakiButton) bindings[38];
        this.spotlightImageView = (DotAutoHeightScaleImageView) bindings[2];
        this.startEasyButton = (MisakiButton) bindings[26];
        this.startExpertButton = (MisakiButton) bindings[29];
        this.startHardButton = (MisakiButton) bindings[28];
        this.startNormalButton = (MisakiButton) bindings[27];
        // Tags the root with this binding so the binding can be looked up from the root view
        // later.
        this.setRootTag(root);
        // Leaves a pending pass that runs only to reset the flag.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag bit this binding uses, because there are no variable bits.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True after each invalidateAll until executeBindings runs, since nothing else sets
            // the flag.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for every id and stores nothing, because no variables are declared.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Only resets the flags. With no bound expressions there is nothing to apply, so the
            // snapshot is never read.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMusicGameBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return ActivityMusicGameBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMusicGameBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates activity_music_game, attaches it to root
        // when attachToRoot is true, and returns the binding for that layout.
        return (ActivityMusicGameBinding) DataBindingUtil.<ActivityMusicGameBinding>inflate(inflater, R.layout.activity_music_game, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMusicGameBinding inflate(@NonNull final LayoutInflater inflater) {
        return ActivityMusicGameBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMusicGameBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then passes the root through bind so its tag
        // is checked.
        return ActivityMusicGameBinding.bind(inflater.inflate(R.layout.activity_music_game, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMusicGameBinding bind(@NonNull final View view) {
        return ActivityMusicGameBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMusicGameBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_music_game_0. Any other tag, or none, fails
        // with a RuntimeException that shows the tag found.
        if (!"layout/activity_music_game_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMusicGameBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false because no observable fields are registered, and the constructor passes 0
        // as their count.
        return false;
    }
}
