/*
 * Holds the footer ads view, bottom navigation view and content container for a subclass, along
 * with a RootBindingModel field; storing the model is left to the subclass's setViewModel.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.component.MyBottomNavigationView;
import net.garvalor.norlalia.component.FooterAdsView;
import root.RootBindingModel;

public abstract class MainBaseBinding extends ViewDataBinding {
    @NonNull
    public final FooterAdsView footerAdsView;
    @NonNull
    public final MyBottomNavigationView bottomNavigationView;
    @NonNull
    public final FrameLayout contentContainer;

    /**
     * Starts as null; nothing in this class assigns it.
     */
    public RootBindingModel mViewModel;

    public MainBaseBinding(final Object bindingComponent, final View root
        , final FooterAdsView footerAdsView
        , final MyBottomNavigationView bottomNavigationView
        , final FrameLayout contentContainer
        ) {
        // The 2 asks ViewDataBinding for two observable local field slots for a subclass to
        // register.
        super(bindingComponent, root, 2);
        this.footerAdsView = footerAdsView;
        this.bottomNavigationView = bottomNavigationView;
        this.contentContainer = contentContainer;
    }

    public abstract void setViewModel(@Nullable final RootBindingModel viewModel);
}
