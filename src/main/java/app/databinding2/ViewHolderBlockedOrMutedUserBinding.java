/*
 * Abstract binding for the blocked-or-muted user row. It holds the row's image and primary button
 * views and the BlockedUserItem it shows, and inflates its layout through DataBindingUtil.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.elvizo.BlockedUserItem;
import net.garvalor.norlalia.viewcommon.view.DotImageView;
import net.garvalor.norlalia.viewcommon.view.androidview.PrimaryButtonView;

public abstract class ViewHolderBlockedOrMutedUserBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final DotImageView imageView;
    public final PrimaryButtonView primaryButton;
    public BlockedUserItem viewModel;

    public ViewHolderBlockedOrMutedUserBinding(Object obj, View root, PrimaryButtonView primaryButton, DotImageView imageView) {
        // ViewDataBinding takes 3 here as the count of observable local fields that the subclass
        // may watch.
        super(obj, root, 3);
        this.primaryButton = primaryButton;
        this.imageView = imageView;
    }

    public abstract void setViewModel(BlockedUserItem viewModel);

    /**
     * With attachToRoot false, the row is inflated with root's layout params but is not added to
     * root.
     */
    public static ViewHolderBlockedOrMutedUserBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, net.garvalor.norlalia.R.layout.view_holder_blocked_or_muted_user, root, attachToRoot);
    }
}
