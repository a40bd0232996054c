/*
 * Declares the five views of fragment_my_page and its view-model variable, while ProfileBinding
 * supplies the views and the setter. getViewModel reads the protected field that the setter
 * writes, and bind recovers this type from an inflated root.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.userdetail.UserDetailViewModel;
import net.garvalor.norlalia.R;
import net.garvalor.norlalia.sns.user.detail.ProfileHeaderView;

/**
 * The views and the variable of fragment_my_page that MyPageFragment uses.
 */
public abstract class ProfileHeaderBinding extends ViewDataBinding {
    public final ImageView anniversaryBalloonImageView;
    public final AppBarLayout appBarLayout;
    public final ProfileHeaderView profileHeaderView;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    @Bindable
    protected UserDetailViewModel mViewModel;

    protected ProfileHeaderBinding(Object _bindingComponent, View _root, ImageView anniversaryBalloonImageView, AppBarLayout appBarLayout, ProfileHeaderView profileHeaderView, TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, 0);
        this.anniversaryBalloonImageView = anniversaryBalloonImageView;
        this.appBarLayout = appBarLayout;
        this.profileHeaderView = profileHeaderView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable UserDetailViewModel viewModel);

    @Nullable
    public UserDetailViewModel getViewModel() {
        return mViewModel;
    }

    public static ProfileHeaderBinding bind(View view) {
        // Binds by layout id with the default component. The result is cast, so the binding built
        // for this layout id must extend this class.
        return (ProfileHeaderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_my_page);
    }
}
