/*
 * Holds a footer ad view and its container frame for a screen driven by a user status view model,
 * and leaves setViewModel to the concrete binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.recommend.UserStatusActivityViewModel;
import net.garvalor.norlalia.component.FooterAdsView;

public abstract class AbstractFooterAdsBinding extends ViewDataBinding {
  public UserStatusActivityViewModel mViewModel;

  @NonNull
  public final FooterAdsView adsView;

  @NonNull
  public final FrameLayout adsContainer;

  public AbstractFooterAdsBinding(Object _bindingComponent, View _root,
      FooterAdsView adsView, FrameLayout adsContainer) {
    // Reserves one observable slot for the concrete binding's registrations.
    super(_bindingComponent, _root, 1);
    this.adsView = adsView;
    this.adsContainer = adsContainer;
  }

  public abstract void setViewModel(@Nullable UserStatusActivityViewModel viewModel);
}
