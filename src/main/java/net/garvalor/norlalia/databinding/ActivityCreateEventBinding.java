/*
 * Declares the typed binding for the create-event layout, holding the back image, tab layout,
 * toolbar and view pager as public final fields assigned once in the constructor. Static inflate
 * and bind helpers resolve R.layout.activity_create_event. The short overloads supply
 * DataBindingUtil's default component to the deprecated ones that take it explicitly.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import net.garvalor.norlalia.R;

public abstract class ActivityCreateEventBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImageView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager viewPager;

    protected ActivityCreateEventBinding(Object _bindingComponent, View _root,
                                         int _localFieldCount, ImageView backImageView,
                                         TabLayout tabLayout, Toolbar toolbar,
                                         ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);

        this.backImageView = backImageView;

        this.tabLayout = tabLayout;

        this.toolbar = toolbar;

        this.viewPager = viewPager;
    }

    public static ActivityCreateEventBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                     boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // returned view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCreateEventBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                     boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<ActivityCreateEventBinding>inflateInternal(inflater, R.layout.activity_create_event, root, attachToRoot, bindingComponent);
    }

    public static ActivityCreateEventBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, which suits an activity that passes the
        // root view to setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCreateEventBinding inflate(LayoutInflater inflater,
                                                     Object bindingComponent) {
        return ViewDataBinding.<ActivityCreateEventBinding>inflateInternal(inflater, R.layout.activity_create_event, null, false, bindingComponent);
    }

    public static ActivityCreateEventBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCreateEventBinding bind(View view, Object bindingComponent) {
        // Expects a view inflated from activity_create_event. The layout id selects the binding
        // the base class builds, and the result is cast to this type.
        return (ActivityCreateEventBinding)bind(bindingComponent, view, R.layout.activity_create_event);
    }
}
