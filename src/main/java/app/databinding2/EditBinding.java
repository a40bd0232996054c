/*
 * Abstract base binding that keeps direct references to the id'd views of the profile edit layout
 * and to an EditProfileViewModel variable. A concrete binding locates the views and passes them to
 * the constructor, which stores each in a public final field, so callers reach views without
 * findViewById. Supplying the view model is left to that concrete class through setViewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views with ids of the layout ProfileEditBinding builds, for its callers.
 */
public abstract class EditBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor and never replaced, so they stay valid for the life of this
     * binding.
     */
    public final android.widget.EditText accountEdit;
    public final net.garvalor.norlalia.component.FooterAdsView adsView;
    public final android.widget.ImageView backImageView;
    public final android.widget.EditText bodyEdit;
    public final android.widget.EditText captionEdit;
    public final android.widget.TextView countText;
    public final net.garvalor.norlalia.viewcommon.view.DotImageView headerImageView;
    public final net.garvalor.norlalia.viewcommon.view.androidview.InfoView infoView;
    public final android.widget.EditText nameEdit;
    public final android.view.View profileBorderView;
    public final net.garvalor.norlalia.viewcommon.view.DotImageView profileImageView;
    public final android.widget.TextView saveButton;
    public final android.widget.EditText searchEdit;

    @androidx.databinding.Bindable
    protected app.editprofile.EditProfileViewModel mViewModel;

    protected EditBinding(Object _bindingComponent, View _root, android.widget.EditText accountEdit, net.garvalor.norlalia.component.FooterAdsView adsView, android.widget.ImageView backImageView, android.widget.EditText bodyEdit, android.widget.EditText captionEdit, android.widget.TextView countText, net.garvalor.norlalia.viewcommon.view.DotImageView headerImageView, net.garvalor.norlalia.viewcommon.view.androidview.InfoView infoView, android.widget.EditText nameEdit, android.view.View profileBorderView, net.garvalor.norlalia.viewcommon.view.DotImageView profileImageView, android.widget.TextView saveButton, android.widget.EditText searchEdit) {
        // The third argument tells ViewDataBinding how many local observable field slots to
        // allocate for change listeners.
        super(_bindingComponent, _root, 10);
        this.accountEdit = accountEdit;
        this.adsView = adsView;
        this.backImageView = backImageView;
        this.bodyEdit = bodyEdit;
        this.captionEdit = captionEdit;
        this.countText = countText;
        this.headerImageView = headerImageView;
        this.infoView = infoView;
        this.nameEdit = nameEdit;
        this.profileBorderView = profileBorderView;
        this.profileImageView = profileImageView;
        this.saveButton = saveButton;
        this.searchEdit = searchEdit;
    }

    /**
     * The only way to supply the view model from outside, since mViewModel is protected.
     */
    public abstract void setViewModel(app.editprofile.EditProfileViewModel ViewModel);
}
