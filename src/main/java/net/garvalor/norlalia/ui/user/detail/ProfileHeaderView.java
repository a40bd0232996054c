/*
 * Custom header view that inflates its layout once in the constructor and, when bind is called,
 * attaches the lifecycle owner and view model to the binding. It observes the view model's premium
 * flag and button title, and gives each tappable header view a click handler. The lambda handlers,
 * other than the overflow image's, read the listener field at tap time and do nothing when it is
 * null. The overflow image instead builds and shows its own popup menu. No handlers exist until
 * bind runs, so it must be called before taps are expected.
 */
package net.garvalor.norlalia.ui.user.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import adapters.ObserverAdapter;

import databinding.ProfileHeaderBinding;

import dimens.Dimensions;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

import listeners.ViewClickDispatcher;
import listeners.ViewClickRouter;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.SecondaryButtonView;

import observers.ObserverWrapper;

import profile.ProfileHeaderListener;
import profile.ProfileMenuItemListener;
import profile.ProfileViewModel;

import util.CustomTabsHelper;

public final class ProfileHeaderView extends FrameLayout {
    /**
     * Created once in the constructor and never reassigned; bind and the premium updater reach the
     * inner views through it.
     */
    public final ProfileHeaderBinding binding;
    /**
     * May stay null; each lambda handler reads it through getListener on every tap rather than
     * capturing it, so a later replacement takes effect on the next click.
     */
    public ProfileHeaderListener listener;

    public ProfileHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Passing this as parent with attach set to true adds the inflated layout under this
        // FrameLayout, so no separate addView call is needed.
        binding = (ProfileHeaderBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_profile_header, this, true,
                null);
    }

    /**
     * Setting the lifecycle owner ties the layout's binding expressions to that owner, so they
     * follow the view model while it is active.
     */
    public final void bind(LifecycleOwner lifecycleOwner, ProfileViewModel viewModel) {
        binding.setLifecycleOwner(lifecycleOwner);
        binding.setViewModel(viewModel);

        //update view according to state change
        viewModel.isPremium.observe(lifecycleOwner, new ObserverAdapter(3, new ProfileHeaderViewPremiumUpdater(viewModel, this)));
        // update button title
        viewModel.buttonTitle.observe(lifecycleOwner, new ObserverWrapper(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String titleId) {
                // The title button exposes its text as a state flow, so setting the flow's value
                // emits the new title to its collectors instead of writing text to a view
                // directly.
                MutableStateFlow<String> title = binding.titleButtonView.getButtonTitle();
                title.setValue(titleId);
                return Unit.INSTANCE;
            }
        }, 6));
        // The main button takes a Kotlin function instead of an OnClickListener; like the handlers
        // below, it looks up the listener only when clicked.
        this.binding.mainButtonView.setOnClick(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                ProfileHeaderListener listener = ProfileHeaderView.this.getListener();
                if (listener != null) {
                    listener.onMainButtonClick();
                }
                return Unit.INSTANCE;
            }
        });
        this.binding.headerActionView.setOnClickListener(new ViewClickDispatcher(this, 9));
        this.binding.titleButtonView.setOnClickListener(new ViewClickRouter(this, 11));
        ConstraintLayout constraintLayout = this.binding.followerContainerView;
        // setOnClickAction takes a Kotlin function that receives the clicked view; that argument
        // is unused in each handler here.
        CustomTabsHelper.setOnClickAction(constraintLayout, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                ProfileHeaderListener listener = ProfileHeaderView.this.getListener();
                if (listener != null) {
                    listener.onFollowerClick();
                }
                return Unit.INSTANCE;
            }
        });
        ImageView imageView = this.binding.shareImageView;
        CustomTabsHelper.setOnClickAction(imageView, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                ProfileHeaderListener listener = ProfileHeaderView.this.getListener();
                if (listener != null) {
                    listener.onShareClick();
                }
                return Unit.INSTANCE;
            }
        });
        ImageView imageView2 = this.binding.otherImageView;
        // block/mute menu, right-aligned on the screen and anchored to the other button
        CustomTabsHelper.setOnClickAction(imageView2, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                ProfileHeaderView headerView = ProfileHeaderView.this;
                // A new popup is built on every tap, so no menu state carries over from one
                // opening to the next.
                ListPopupWindow popupWindow = new ListPopupWindow(headerView.getContext());
                popupWindow.r();
                // The same 240 dp pixel value is subtracted on the next line, so both must change
                // together to keep the menu right-aligned.
                popupWindow.g = Dimensions.dpToPx(240, headerView);
                ProfileHeaderBinding headerBinding = headerView.binding;
                // The value is the display width in pixels minus 240 dp in pixels; for example, a
                // 1080 px wide display at density 3 gives 1080 - 720 = 360.
                popupWindow.h = headerBinding.getRoot().getResources().getDisplayMetrics().widthPixels - Dimensions.dpToPx(240, headerView);
                popupWindow.q = headerBinding.otherImageView;
                // The rows come from string resources in a fixed order, so position 0 is block and
                // position 1 is mute.
                popupWindow.setAdapter(new ArrayAdapter<>(headerBinding.getRoot().getContext(), R.layout.listpopup_item,
                        android.R.id.text1,
                        CollectionsKt.listOf(new String[]{headerView.getResources()
                        .getString(R.string.block_this_user),
                        headerView.getResources().getString(R.string.mute_this_user)})));
                popupWindow.r = new ProfileMenuItemListener(headerView, popupWindow);
                // Called last, after every value above has been assigned, so the popup opens with
                // all of them in place.
                popupWindow.show();
                return Unit.INSTANCE;
            }
        });
        SecondaryButtonView secondaryButtonView = this.binding.editProfileButtonView;
        CustomTabsHelper.setOnClickAction(secondaryButtonView, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                ProfileHeaderListener listener = ProfileHeaderView.this.getListener();
                if (listener != null) {
                    listener.onEditProfileClick();
                }
                return Unit.INSTANCE;
            }
        });
        ConstraintLayout constraintLayout2 = this.binding.followingUsersInfoContainer;
        CustomTabsHelper.setOnClickAction(constraintLayout2, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                ProfileHeaderListener listener = ProfileHeaderView.this.getListener();
                if (listener != null) {
                    listener.onFollowingUsersClick();
                }
                return Unit.INSTANCE;
            }
        });
        ImageView imageView3 = this.binding.settingImageView;
        CustomTabsHelper.setOnClickAction(imageView3, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                ProfileHeaderListener listener = ProfileHeaderView.this.getListener();
                if (listener != null) {
                    listener.onSettingClick();
                }
                return Unit.INSTANCE;
            }
        });
    }

    public final ProfileHeaderListener getListener() {
        return this.listener;
    }

    /**
     * Can be called before or after bind, since the handlers read the field on each tap; passing
     * null makes those handlers do nothing.
     */
    public final void setListener(ProfileHeaderListener listener) {
        this.listener = listener;
    }
}
