/*
 * Declares the views and state variable of the edit-work layout for a subclass to fill. The
 * subclass finds the six views and passes them to the constructor, which only stores them. The
 * subclass also supplies setState, and bind turns an inflated root view back into this type.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.sns.work.upload.edit.EditWorkInfoView;
import net.garvalor.norlalia.viewcommon.view.DotImageView;
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView;
import net.garvalor.norlalia.viewcommon.view.androidview.PrimaryButtonView;
import upload.UploadWorkViewModel;

/**
 * Base for the edit-work layout. The 2 passed to super matches the two local ids, 0 and 1, that
 * the subclass observes.
 */
public abstract class FragmentUploadWorkBinding extends ViewDataBinding {
    /**
     * Arguments are stored in the order given, so a subclass that swaps the two FrameLayouts still
     * compiles but connects each field to the other view.
     */
    public FragmentUploadWorkBinding(Object _bindingComponent, View _root
                                  ,DotImageView imageView, EditWorkInfoView editWorkInfoView, FrameLayout imageContainer, InfoView infoView, PrimaryButtonView postTextButtonView, FrameLayout postTextViewContainer) {
        super(_bindingComponent, _root, 2);
        this.imageView = imageView;
        this.editWorkInfoView = editWorkInfoView;
        this.imageContainer = imageContainer;
        this.infoView = infoView;
        this.postTextButtonView = postTextButtonView;
        this.postTextViewContainer = postTextViewContainer;
    }

    public static final int FIRST_INDEX = 0;

    /**
     * Assign through setState. A direct assignment sets no dirty bit, so no rebind follows.
     */
    public UploadWorkViewModel state;
    public final DotImageView imageView;
    public final EditWorkInfoView editWorkInfoView;
    public final FrameLayout imageContainer;
    public final InfoView infoView;
    public final PrimaryButtonView postTextButtonView;
    public final FrameLayout postTextViewContainer;

    public abstract void setState(UploadWorkViewModel state);

    /**
     * DataBindingUtil picks the binding class from the view's layout tag and the result is cast to
     * this type, so a root from another layout fails here.
     */
    public static FragmentUploadWorkBinding bind(android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
