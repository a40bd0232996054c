/*
 * Abstract data-binding base for a user profile screen: it holds 28 views as public final fields,
 * set once through one long positional constructor, and a non-final viewModel field of type
 * UserDetailViewModel. The constructor leaves that model null, and setUser is the abstract entry
 * point that subclasses implement to accept it. The base reserves 31 observable-field slots, so a
 * subclass can watch that many observables of the model at the same time.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.userdetail.UserDetailViewModel;
import net.garvalor.norlalia.sns.user.detail.FollowButtonView;
import net.garvalor.norlalia.viewcommon.view.DotImageView;
import net.garvalor.norlalia.viewcommon.view.androidview.SecondaryButtonView;

public abstract class ProfileBinding2 extends ViewDataBinding {

    /**
     * Left null by the constructor; it is the only field here that is not final.
     */
    public UserDetailViewModel viewModel;
    public final LinearLayout infoLayout;
    public final FrameLayout buttonContainer;
    public final View dividerView;
    public final SecondaryButtonView editProfileButtonView;
    public final FollowButtonView followButton;
    public final ConstraintLayout followingUsersInfoContainer;
    public final TextView descriptionText;
    public final View separatorView;
    public final ConstraintLayout followerContainerView;
    public final TextView noticeText;
    public final DotImageView firstIconImageView;
    public final DotImageView secondIconImageView;
    public final DotImageView thirdIconImageView;
    public final ConstraintLayout headerLayout;
    public final TextView iconsCaptionText;
    public final DotImageView headerImageView;
    public final TextView statusText;
    public final ImageView settingImageView;
    public final View headerBackgroundView;
    public final DotImageView userIconImageView;
    public final TextView idText;
    public final SecondaryButtonView actionButton;
    public final ConstraintLayout requestContainer;
    public final ImageView otherImageView;
    public final ImageView shareImageView;
    public final TextView requestText;
    public final TextView subtitleText;
    public final TextView captionText;

    /**
     * Arguments are positional and several share a type (ConstraintLayout, TextView, DotImageView,
     * ImageView, SecondaryButtonView), so a caller that swaps two of the same type still compiles
     * and binds the wrong views; each is stored as passed, with no null check.
     */
    public ProfileBinding2(Object _bindingComponent, View _root, LinearLayout infoLayout, FrameLayout buttonContainer, View dividerView, SecondaryButtonView editProfileButtonView, FollowButtonView followButton, ConstraintLayout followingUsersInfoContainer, TextView descriptionText, View separatorView, ConstraintLayout followerContainerView, TextView noticeText, DotImageView firstIconImageView, DotImageView secondIconImageView, DotImageView thirdIconImageView, ConstraintLayout headerLayout, TextView iconsCaptionText, DotImageView headerImageView, TextView statusText, ImageView settingImageView, View headerBackgroundView, DotImageView userIconImageView, TextView idText, SecondaryButtonView actionButton, ConstraintLayout requestContainer, ImageView otherImageView, ImageView shareImageView, TextView requestText, TextView subtitleText, TextView captionText) {
        // 31 sizes the base's array of observable-field listeners, giving subclasses slots 0 to 30
        // to register observables in.
        super(_bindingComponent, _root, 31);
        this.infoLayout = infoLayout;
        this.buttonContainer = buttonContainer;
        this.dividerView = dividerView;
        this.editProfileButtonView = editProfileButtonView;
        this.followButton = followButton;
        this.followingUsersInfoContainer = followingUsersInfoContainer;
        this.descriptionText = descriptionText;
        this.separatorView = separatorView;
        this.followerContainerView = followerContainerView;
        this.noticeText = noticeText;
        this.firstIconImageView = firstIconImageView;
        this.secondIconImageView = secondIconImageView;
        this.thirdIconImageView = thirdIconImageView;
        this.headerLayout = headerLayout;
        this.iconsCaptionText = iconsCaptionText;
        this.headerImageView = headerImageView;
        this.statusText = statusText;
        this.settingImageView = settingImageView;
        this.headerBackgroundView = headerBackgroundView;
        this.userIconImageView = userIconImageView;
        this.idText = idText;
        this.actionButton = actionButton;
        this.requestContainer = requestContainer;
        this.otherImageView = otherImageView;
        this.shareImageView = shareImageView;
        this.requestText = requestText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
    }

    /**
     * Abstract, so how the model is stored and which of the views it updates is left to each
     * subclass.
     */
    public abstract void setUser(UserDetailViewModel user);

}
