/*
 * Creates data binding objects for thirteen layouts of this module. getDataBinder looks up the
 * layout resource id in layoutIdMap to get a local number from 1 to 13, checks that the root view
 * carries the matching layout tag, and builds the binding class for that number. Layouts missing
 * from the map yield null, and collectDependencies supplies two further mappers for layouts
 * defined elsewhere. Layout ids from tags and variable names are not resolved here.
 */
package net.garvalor.norlalia.viewcommon;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import net.garvalor.norlalia.R;

import app.databinding4.AdsContainerBindingImpl;
import app.databinding4.AdsFrameBindingImpl;
import app.databinding4.ImageTextBindingImpl;
import app.databinding4.InfoBindingImpl;
import app.databinding4.LoadingBinding;
import app.databinding4.LoadingFrameBinding;
import app.databinding4.NativeAdBindingImpl;
import app.databinding4.RecyclerAdsBindingImpl;
import app.databinding4.ImageTextListBindingImpl;
import app.databinding4.WebPageBinding;
import app.databinding4.WebViewBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are layout resource ids and values are the local numbers that getDataBinder switches
     * on; the capacity of 13 matches the thirteen entries put in the static block.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(13);

    static {
        layoutIdMap.put(R.layout.dialog_fragment_release_notes, 1);
        layoutIdMap.put(R.layout.dialog_fragment_select_palette, 2);
        layoutIdMap.put(R.layout.fragment_webview, 3);
        layoutIdMap.put(R.layout.loading, 4);
        layoutIdMap.put(R.layout.loading_center, 5);
        layoutIdMap.put(R.layout.view_footer_ads, 6);
        layoutIdMap.put(R.layout.view_holder_info_view, 7);
        layoutIdMap.put(R.layout.view_holder_large_ads, 8);
        layoutIdMap.put(R.layout.view_holder_my_palette, 9);
        layoutIdMap.put(R.layout.view_native_ads, 10);
        layoutIdMap.put(R.layout.view_primary_button, 11);
        layoutIdMap.put(R.layout.view_secondary_button, 12);
        layoutIdMap.put(R.layout.view_user_name, 13);
    }

    public DataBinderMapperImpl() {
        super();
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Sized for the two mappers added below, which are returned in order: the base adapters
        // mapper, then the one in net.garvalor.norlalia.common.
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(2);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new net.garvalor.norlalia.common.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, so any layout not registered here falls
        // into the null branch; the registered values start at 1.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId <= 0) {
            return null;
        }
        else {
            // The tag is checked only for registered layouts, so an untagged view with an unknown
            // layout id still returns null instead of throwing.
            Object tag = view.getTag();
            if(tag == null) {
                // A missing tag throws RuntimeException, while a wrong tag throws
                // IllegalArgumentException below, so the two failures can be told apart.
                throw new RuntimeException("view must have a tag");
            }
            else {
                // Each case compares the tag with the exact string layout/<name>_0 for its layout;
                // a view inflated from another layout, or a tag with a different suffix, throws
                // IllegalArgumentException naming the received tag.
                switch(localizedLayoutId) {
                    case 1: {
                        if(!"layout/dialog_fragment_release_notes_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for dialog_fragment_release_notes is invalid. Received: " + tag);
                        }

                        return new WebPageBinding(component, view);
                    }
                    case 2: {
                        if(!"layout/dialog_fragment_select_palette_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for dialog_fragment_select_palette is invalid. Received: " + tag);
                        }

                        // For example, a view inflated from dialog_fragment_select_palette has its
                        // layout id mapped to 2, its tag must equal
                        // layout/dialog_fragment_select_palette_0, and a RecyclerAdsBindingImpl is
                        // returned.
                        return new RecyclerAdsBindingImpl(component, view);
                    }
                    case 3: {
                        if(!"layout/fragment_webview_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
                        }

                        return new WebViewBindingImpl(component, view);
                    }
                    case 4: {
                        if(!"layout/loading_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for loading is invalid. Received: " + tag);
                        }

                        return new LoadingFrameBinding(component, view);
                    }
                    case 5: {
                        if(!"layout/loading_center_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for loading_center is invalid. Received: " + tag);
                        }

                        return new LoadingBinding(component, view);
                    }
                    case 6: {
                        if(!"layout/view_footer_ads_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for view_footer_ads is invalid. Received: " + tag);
                        }

                        // Cases 6, 9 and 13 build classes from the
                        // net.garvalor.norlalia.databinding package, and the others use
                        // app.databinding4 classes.
                        return new net.garvalor.norlalia.databinding.ViewFooterAdsBindingImpl(component, view);
                    }
                    case 7: {
                        if(!"layout/view_holder_info_view_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for view_holder_info_view is invalid. Received: " + tag);
                        }

                        return new app.databinding4.InfoBindingImpl(component, view);
                    }
                    case 8: {
                        if(!"layout/view_holder_large_ads_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for view_holder_large_ads is invalid. Received: " + tag);
                        }

                        return new AdsFrameBindingImpl(component, view);
                    }
                    case 9: {
                        if(!"layout/view_holder_my_palette_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for view_holder_my_palette is invalid. Received: " + tag);
                        }

                        return new net.garvalor.norlalia.databinding.ViewHolderDorsaVanBindingImpl(component, view);
                    }
                    case 10: {
                        if(!"layout/view_native_ads_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for view_native_ads is invalid. Received: " + tag);
                        }

                        return new NativeAdBindingImpl(component, view);
                    }
                    case 11: {
                        if(!"layout/view_primary_button_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for view_primary_button is invalid. Received: " + tag);
                        }

                        return new ImageTextBindingImpl(component, view);
                    }
                    case 12: {
                        if(!"layout/view_secondary_button_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for view_secondary_button is invalid. Received: " + tag);
                        }

                        return new ImageTextListBindingImpl(component, view);
                    }
                    case 13: {
                        if(!"layout/view_user_name_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for view_user_name is invalid. Received: " + tag);
                        }

                        return new net.garvalor.norlalia.databinding.ViewUserNameBindingImpl(component, view);
                    }
                }

                // Reached only if the map held a number outside 1 to 13; with the entries above,
                // every registered id returns from a case.
                return null;
            }
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Multi-root variant: it never builds a binding and always returns null, but for a
        // non-empty array and a registered layout id it still throws if the first view has no tag.
        // An empty array returns null with no checks.
        if(views.length != 0) {
            if(layoutIdMap.get(layoutId) > 0) {
                // Only views[0] is inspected; the tags of the other views are not read.
                if(views[0].getTag() == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }

        return null;
    }

    /** Tags are resolved to layout ids by the root mapper, androidx.databinding.DataBinderMapperImpl. */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /** Variable names are resolved by the root mapper from BR. */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
