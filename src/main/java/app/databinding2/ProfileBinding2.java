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

/**
 * Base for the user profile layout bound to UserDetailViewModel. It stores every view reference,
 * and the subclass's setUser supplies the model.
 */
public abstract class ProfileBinding2 extends ViewDataBinding {

    /**
     * Not final and not set by the constructor. It stays null until setUser is called.
     */
    public UserDetailViewModel user;
    public final LinearLayout contentLayout;
    public final FrameLayout frameContainer;
    public final View divider;
    public final SecondaryButtonView secondaryButton;
    public final FollowButtonView followButton;
    public final ConstraintLayout headerLayout;
    public final TextView nameText;
    public final View headerDivider;
    public final ConstraintLayout statsLayout;
    public final TextView postCountText;
    public final DotImageView avatarImage;
    public final DotImageView coverImage;
    public final DotImageView badgeImage;
    public final ConstraintLayout infoLayout;
    public final TextView bioText;
    public final DotImageView locationIcon;
    public final TextView locationText;
    public final ImageView verifiedImage;
    public final View separator;
    public final DotImageView linkIcon;
    public final TextView linkText;
    public final SecondaryButtonView actionButton;
    public final ConstraintLayout footerLayout;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView captionText;

    /**
     * Arguments are assigned by position. Swapping two views of the same type, such as the
     * DotImageViews or the TextViews, still compiles but binds the wrong views.
     */
    public ProfileBinding2(Object _bindingComponent, View _root, LinearLayout contentLayout, FrameLayout frameContainer, View divider, SecondaryButtonView secondaryButton, FollowButtonView followButton, ConstraintLayout headerLayout, TextView nameText, View headerDivider, ConstraintLayout statsLayout, TextView postCountText, DotImageView avatarImage, DotImageView coverImage, DotImageView badgeImage, ConstraintLayout infoLayout, TextView bioText, DotImageView locationIcon, TextView locationText, ImageView verifiedImage, View separator, DotImageView linkIcon, TextView linkText, SecondaryButtonView actionButton, ConstraintLayout footerLayout, ImageView leftIcon, ImageView rightIcon, TextView titleText, TextView subtitleText, TextView captionText) {
        // Reserves 31 observed-field slots, each of which can be registered and reported through
        // onFieldChange.
        super(_bindingComponent, _root, 31);
        this.contentLayout = contentLayout;
        this.frameContainer = frameContainer;
        this.divider = divider;
        this.secondaryButton = secondaryButton;
        this.followButton = followButton;
        this.headerLayout = headerLayout;
        this.nameText = nameText;
        this.headerDivider = headerDivider;
        this.statsLayout = statsLayout;
        this.postCountText = postCountText;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.badgeImage = badgeImage;
        this.infoLayout = infoLayout;
        this.bioText = bioText;
        this.locationIcon = locationIcon;
        this.locationText = locationText;
        this.verifiedImage = verifiedImage;
        this.separator = separator;
        this.linkIcon = linkIcon;
        this.linkText = linkText;
        this.actionButton = actionButton;
        this.footerLayout = footerLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
    }

    public abstract void setUser(UserDetailViewModel user);

}
