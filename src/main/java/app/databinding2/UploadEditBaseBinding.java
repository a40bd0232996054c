/*
 * Declares the views of an edit-work upload screen, among them a footer ad view, image views, an
 * info view and primary and secondary buttons, plus an EditWorkViewModel variable; a subclass
 * implements setViewModel and writes the model's values into these views.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import editwork.EditWorkViewModel;
import net.garvalor.norlalia.sns.work.upload.edit.EditWorkInfoView;
import net.garvalor.norlalia.viewcommon.view.DotImageView;
import net.garvalor.norlalia.component.FooterAdsView;
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView;
import net.garvalor.norlalia.viewcommon.view.androidview.PrimaryButtonView;
import net.garvalor.norlalia.viewcommon.view.androidview.SecondaryButtonView;

public abstract class UploadEditBaseBinding extends ViewDataBinding {
	public final FooterAdsView footerAds;
	public final ImageView imageView;
	public final EditWorkInfoView editWorkInfo;
	public final View divider;
	public final DotImageView dotImage;
	public final InfoView infoView;
	public final SecondaryButtonView secondaryButton;
	public final PrimaryButtonView primaryButton;
	public final FrameLayout frameLayout;
	/**
	 * Meant to be set through setViewModel, which also marks it dirty; assigning the public field
	 * directly schedules no rebind.
	 */
	public EditWorkViewModel viewModel;
	public UploadEditBaseBinding(Object _bindingComponent, View _root, FooterAdsView footerAds,
			ImageView imageView, EditWorkInfoView editWorkInfo, View divider, DotImageView dotImage,
			InfoView infoView, SecondaryButtonView secondaryButton, PrimaryButtonView primaryButton,
			FrameLayout frameLayout) {
		// A field count of 4 reserves LiveData observer slots 0 to 3, the ones UploadEditBinding
		// registers; registered slots must stay within that range.
		super(_bindingComponent, _root, 4);
		this.footerAds = footerAds;
		this.imageView = imageView;
		this.editWorkInfo = editWorkInfo;
		this.divider = divider;
		this.dotImage = dotImage;
		this.infoView = infoView;
		this.secondaryButton = secondaryButton;
		this.primaryButton = primaryButton;
		this.frameLayout = frameLayout;
	}
	public abstract void setViewModel(EditWorkViewModel ViewModel);
}
