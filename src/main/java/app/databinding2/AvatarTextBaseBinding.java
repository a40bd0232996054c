/*
 * Declares the two views and the UserEventViewModel variable of an avatar-plus-name layout; a
 * subclass implements setViewData and writes the variable's values into the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.userevent.list.UserEventViewModel;
import net.garvalor.norlalia.viewcommon.view.DotImageView;

public abstract class AvatarTextBaseBinding extends ViewDataBinding {
	public static final int STABLE;
	public final DotImageView avatarImage;
	public final TextView nameText;
	public UserEventViewModel viewData;
	static {
		STABLE = 0;
	}
	/**
	 * The trailing 0 is the observable-field count given to ViewDataBinding, so this layout
	 * reserves no LiveData observer slots.
	 */
	public AvatarTextBaseBinding(Object _bindingComponent, View _root, DotImageView avatarImage,
			TextView nameText) {
		super(_bindingComponent, _root, 0);
		this.avatarImage = avatarImage;
		this.nameText = nameText;
	}
	public abstract void setViewData(UserEventViewModel ViewData);
}
