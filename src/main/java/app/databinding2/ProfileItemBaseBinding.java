/*
 * Abstract base binding for a RecommendItem row that holds its root layout, a DotImageView and a
 * text view. Subclasses render the item in setState.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.viewcommon.view.DotImageView;
import app.recommend.RecommendItem;

public abstract class ProfileItemBaseBinding extends ViewDataBinding {
    public ProfileItemBaseBinding(Object _bindingComponent, View _root,
            ConstraintLayout rootLayout, DotImageView imageView, TextView textView) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.textView = textView;
    }

    public final ConstraintLayout rootLayout;
    public final DotImageView imageView;
    public final TextView textView;

    /**
     * A plain field that subclasses read in executeBindings. Assign it through setState so that a
     * rebind is flagged.
     */
    public RecommendItem state;

    public abstract void setState(RecommendItem state);
}
