/*
 * Declares an image, a primary button and an edit text plus a TranslateInputViewModel variable for
 * a translation input layout; a subclass implements setViewModel and the binding itself.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.translate.ui.TranslateInputViewModel;
import net.garvalor.norlalia.viewcommon.view.androidview.PrimaryButtonView;

public abstract class PrimaryButtonBaseBinding2 extends ViewDataBinding {
	public final ImageView imageView;
	public final PrimaryButtonView primaryButton;
	public final EditText editText;
	public TranslateInputViewModel viewModel;
	/**
	 * The field count of 2 reserves two LiveData observer slots, so a subclass may register only
	 * slots 0 and 1.
	 */
	public PrimaryButtonBaseBinding2(Object _bindingComponent, View _root, ImageView imageView,
			PrimaryButtonView primaryButton, EditText editText) {
		super(_bindingComponent, _root, 2);
		this.imageView = imageView;
		this.primaryButton = primaryButton;
		this.editText = editText;
	}
	public abstract void setViewModel(TranslateInputViewModel ViewModel);
}
