/*
 * Turns an inflated layout's resource id and root view into a generated binding object for this
 * module's layouts. A static table, filled once when the class loads, maps each resource id to a
 * small local number. The single-view getDataBinder reads that number, requires the root view's
 * tag to equal the expected tag string, and constructs the matching binding with the given
 * component. The view-array overload returns no binding, getLayoutId returns zero and
 * convertBrIdToString returns null. collectDependencies hands back three further mappers. This
 * class writes no state after class initialisation, so its methods need no particular call order.
 */
package net.garvalor.norlalia.sns;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.databinding2.EventCatalogHeaderBinding;
import app.databinding2.InfoBinding;
import app.databinding2.TabPagerLayoutBinding;
import app.databinding2.ProfileBinding;
import app.databinding2.UserPageBinding;
import app.databinding2.ProfileEditBinding;
import app.databinding2.PrimaryButtonBinding;
import app.databinding2.ComposeToolbarBinding;
import app.databinding2.EventEditBinding;
import app.databinding2.TutorialBinding;
import app.databinding2.ItemDetailBinding;
import app.databinding2.ToolbarAdsBinding;
import app.databinding2.UploadEditBinding;
import app.databinding2.TabPagerBinding2;
import app.databinding2.AvatarTextBinding;
import app.databinding2.ProfileInfoBinding;
import app.databinding2.ProfileEditBinding2;
import app.databinding2.EditWorkBinding;
import app.databinding2.ProfileItemBinding2;
import app.databinding2.PhotoViewBinding;
import app.databinding2.RecyclerBinding;
import app.databinding2.RecyclerInfoBinding;
import app.databinding2.TextImageBinding;
import app.databinding2.ToolbarTitleBinding;
import app.databinding2.LottieAnimationBinding;
import app.databinding2.ToolbarAdsBinding2;
import app.databinding2.TextPairViewBinding;
import app.databinding2.CardComposeViewBinding;
import app.databinding2.UserDetailBindingImpl;
import app.databinding2.PagerToolbarBinding;
import app.databinding2.PostSettingsBinding;
import app.databinding2.ListScreenBinding;
import app.databinding2.TagItemBinding;
import app.databinding2.LabelBinding;
import app.databinding2.ListFragmentBinding;
import app.databinding2.ProfileEditBinding3;
import app.databinding2.ButtonRowBinding;
import app.databinding2.EventInfoBinding;
import app.databinding2.RequestBoxSettingsBinding;
import app.databinding2.PaletteDownloadBinding;
import app.databinding2.EventsBinding;
import app.databinding2.MainTabsBinding;
import app.databinding2.MainBinding;

import java.util.ArrayList;
import java.util.List;

import net.garvalor.norlalia.R;

/**
 * Data binding lookup for the layouts of the net.garvalor.norlalia.sns package. Each layout id goes
 * to exactly one binding class, after its root view's tag has been checked. Layout ids from other
 * modules are left to the mappers listed by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by R.layout resource id and valued by the local case number used in the switch of
     * getDataBinder. SparseIntArray.get returns 0 for a missing key, so every stored value must be
     * positive: a 0 result is read as "not one of these layouts". The initial capacity of 50
     * covers the 45 entries put below without growing.
     */
    public static final SparseIntArray layoutIdLookup = new SparseIntArray(50);

    static {
        // Every call must use a distinct layout key and a distinct positive number. The numbers
        // here are in order, from one through fifty. The layouts whose screens inflate them
        // without data binding (2, 14, 27, 41 and 42) have no entry.
        layoutIdLookup.put(R.layout.activity_blocked_users, 1);
        // Value 2 is skipped, and the switch below has no case 2. A new entry that reuses a
        // skipped number also needs a matching case label; otherwise getDataBinder passes the
        // tag-null check, falls out of the switch and returns null.
        layoutIdLookup.put(R.layout.activity_edit_profile, 3);
        layoutIdLookup.put(R.layout.activity_edit_user_event, 4);
        layoutIdLookup.put(R.layout.activity_edit_work, 5);
        layoutIdLookup.put(R.layout.activity_inquiry, 6);
        layoutIdLookup.put(R.layout.activity_muted_users, 7);
        layoutIdLookup.put(R.layout.activity_past_official_events, 8);
        layoutIdLookup.put(R.layout.activity_post_tutorial, 9);
        layoutIdLookup.put(R.layout.activity_request_box_request_management, 10);
        layoutIdLookup.put(R.layout.activity_request_box_send, 11);
        layoutIdLookup.put(R.layout.activity_request_box_settings, 12);
        layoutIdLookup.put(R.layout.activity_search_result, 13);
        // Value 14 is also unused, as are 27, 41 and 42 further down. Each number put here must
        // appear as a case label in getDataBinder, with the same layout name inside its tag
        // string.
        layoutIdLookup.put(R.layout.activity_upload_work, 15);
        layoutIdLookup.put(R.layout.activity_user_detail, 16);
        layoutIdLookup.put(R.layout.activity_user_event_detail, 17);
        layoutIdLookup.put(R.layout.activity_user_status, 18);
        layoutIdLookup.put(R.layout.activity_users, 19);
        layoutIdLookup.put(R.layout.activity_viewer, 20);
        layoutIdLookup.put(R.layout.bottom_sheet_dialog_fragment_select_image_source, 21);
        layoutIdLookup.put(R.layout.dialog_fragment_menu, 22);
        layoutIdLookup.put(R.layout.dialog_fragment_select_postable_palette, 23);
        layoutIdLookup.put(R.layout.fragment_content, 24);
        layoutIdLookup.put(R.layout.fragment_create_user_event, 25);
        layoutIdLookup.put(R.layout.fragment_event_catalog, 26);
        layoutIdLookup.put(R.layout.fragment_my_page, 28);
        layoutIdLookup.put(R.layout.fragment_official_events, 29);
        layoutIdLookup.put(R.layout.fragment_pick_up_user_events, 30);
        layoutIdLookup.put(R.layout.fragment_post_tutorial_item, 31);
        layoutIdLookup.put(R.layout.fragment_tab, 32);
        layoutIdLookup.put(R.layout.fragment_upload_work, 33);
        layoutIdLookup.put(R.layout.fragment_user_status, 34);
        layoutIdLookup.put(R.layout.view_edit_info_header_label, 35);
        layoutIdLookup.put(R.layout.view_edit_work_info, 36);
        layoutIdLookup.put(R.layout.view_holder_blocked_or_muted_count, 37);
        layoutIdLookup.put(R.layout.view_holder_blocked_or_muted_user, 38);
        layoutIdLookup.put(R.layout.view_holder_download_palette, 39);
        layoutIdLookup.put(R.layout.view_holder_event_catalog_header, 40);
        layoutIdLookup.put(R.layout.view_holder_post_palette_button, 43);
        layoutIdLookup.put(R.layout.view_holder_request_box_request, 44);
        layoutIdLookup.put(R.layout.view_holder_user_event_item, 45);
        layoutIdLookup.put(R.layout.view_holder_user_warning, 46);
        layoutIdLookup.put(R.layout.view_holder_user_warning_header, 47);
        layoutIdLookup.put(R.layout.view_like, 48);
        layoutIdLookup.put(R.layout.view_profile_header, 49);
        layoutIdLookup.put(R.layout.view_tag, 50);
    }

    /**
     * Returns a new list on every call, holding the androidx base-adapters mapper followed by the
     * mappers of the common and viewcommon modules, in that order. Layout ids absent from
     * layoutIdLookup make getDataBinder return null, so this class never binds them itself.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 3 matches the three mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new net.garvalor.norlalia.common.DataBinderMapperImpl());
        result.add(new net.garvalor.norlalia.viewcommon.DataBinderMapperImpl());
        // Each call builds its own list, so a caller that modifies the returned list does not
        // change what later calls receive.
        return result;
    }

    /**
     * Works in two steps: resource id to local number via layoutIdLookup, then local number to
     * binding class via the switch, guarded by an exact tag comparison. For example,
     * R.layout.activity_edit_work gives 5. A root view tagged "layout/activity_edit_work_0" then
     * yields a new UploadEditBinding, while any other tag raises IllegalArgumentException naming
     * activity_edit_work and the received tag. A fresh binding is constructed on every call.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown id gives 0 here, because SparseIntArray.get defaults to 0 when the key is
        // absent.
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        // The tag is read only inside this branch. A view inflated from a layout outside this
        // table is therefore never required to carry a tag by this method; it simply gets null.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout with an untagged root view fails with a plain RuntimeException, not
            // the IllegalArgumentException used for a wrong tag. A caller catching only
            // IllegalArgumentException will not catch this case.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares a string literal with the tag through equals, so a tag object
            // that is not a String never matches and ends in that case's IllegalArgumentException.
            // Every case either returns or throws; only a local number with no case label falls
            // out of the switch.
            switch(localizedLayoutId) {
                case  1:
                    // The expected tag is "layout/" plus the layout's resource name plus "_0". A
                    // root view carrying any other value, including the tag of a different layout
                    // from this table, is rejected instead of being bound with the wrong class.
                    if("layout/activity_blocked_users_0".equals(tag)) {
                        // The binding class names do not follow the layout names. The pairing
                        // cannot be inferred from names and is fixed only by these cases; here
                        // activity_blocked_users becomes InfoBinding.
                        return new InfoBinding(component, view);
                    }
                    // The message joins in the received tag by string concatenation, which uses
                    // the tag's toString.
                    throw new IllegalArgumentException("The tag for activity_blocked_users is invalid. Received: " + tag);
                case  3:
                    if("layout/activity_edit_profile_0".equals(tag)) {
                        return new ProfileEditBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
                case  4:
                    if("layout/activity_edit_user_event_0".equals(tag)) {
                        return new EventEditBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_user_event is invalid. Received: " + tag);
                case  5:
                    if("layout/activity_edit_work_0".equals(tag)) {
                        return new UploadEditBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_work is invalid. Received: " + tag);
                case  6:
                    if("layout/activity_inquiry_0".equals(tag)) {
                        // ProfileEditBinding, ProfileEditBinding2 and ProfileEditBinding3 are
                        // three distinct classes, bound to activity_edit_profile, activity_inquiry
                        // and activity_request_box_send respectively. Swapping them would
                        // construct a binding for a different view tree.
                        return new ProfileEditBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_inquiry is invalid. Received: " + tag);
                case  7:
                    if("layout/activity_muted_users_0".equals(tag)) {
                        return new RecyclerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_muted_users is invalid. Received: " + tag);
                case  8:
                    if("layout/activity_past_official_events_0".equals(tag)) {
                        return new ToolbarAdsBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_past_official_events is invalid. Received: " + tag);
                case  9:
                    if("layout/activity_post_tutorial_0".equals(tag)) {
                        return new PagerToolbarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_post_tutorial is invalid. Received: " + tag);
                case  10:
                    if("layout/activity_request_box_request_management_0".equals(tag)) {
                        return new MainBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_request_box_request_management is invalid. Received: " + tag);
                case  11:
                    if("layout/activity_request_box_send_0".equals(tag)) {
                        return new ProfileEditBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_request_box_send is invalid. Received: " + tag);
                case  12:
                    if("layout/activity_request_box_settings_0".equals(tag)) {
                        return new RequestBoxSettingsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_request_box_settings is invalid. Received: " + tag);
                case  13:
                    if("layout/activity_search_result_0".equals(tag)) {
                        return new MainTabsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
                // The case after 13 is 15, matching the value 14 that is absent from the table.
                case  15:
                    if("layout/activity_upload_work_0".equals(tag)) {
                        return new TabPagerLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_upload_work is invalid. Received: " + tag);
                case  16:
                    if("layout/activity_user_detail_0".equals(tag)) {
                        return new UserPageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user_detail is invalid. Received: " + tag);
                case  17:
                    if("layout/activity_user_event_detail_0".equals(tag)) {
                        return new ComposeToolbarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user_event_detail is invalid. Received: " + tag);
                case  18:
                    if("layout/activity_user_status_0".equals(tag)) {
                        return new ToolbarAdsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user_status is invalid. Received: " + tag);
                case  19:
                    if("layout/activity_users_0".equals(tag)) {
                        return new ProfileInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_users is invalid. Received: " + tag);
                case  20:
                    if("layout/activity_viewer_0".equals(tag)) {
                        return new PhotoViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_viewer is invalid. Received: " + tag);
                case  21:
                    if("layout/bottom_sheet_dialog_fragment_select_image_source_0".equals(tag)) {
                        return new ToolbarTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_dialog_fragment_select_image_source is invalid. Received: " + tag);
                case  22:
                    if("layout/dialog_fragment_menu_0".equals(tag)) {
                        return new CardComposeViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fragment_menu is invalid. Received: " + tag);
                case  23:
                    if("layout/dialog_fragment_select_postable_palette_0".equals(tag)) {
                        return new ListScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fragment_select_postable_palette is invalid. Received: " + tag);
                case  24:
                    if("layout/fragment_content_0".equals(tag)) {
                        // The fully qualified name denotes the same
                        // app.databinding2.ListFragmentBinding class as the import.
                        return new app.databinding2.ListFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_content is invalid. Received: " + tag);
                case  25:
                    if("layout/fragment_create_user_event_0".equals(tag)) {
                        return new EventInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_create_user_event is invalid. Received: " + tag);
                case  26:
                    if("layout/fragment_event_catalog_0".equals(tag)) {
                        return new EventsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_event_catalog is invalid. Received: " + tag);
                case  28:
                    if("layout/fragment_my_page_0".equals(tag)) {
                        return new ProfileBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_page is invalid. Received: " + tag);
                case  29:
                    if("layout/fragment_official_events_0".equals(tag)) {
                        // This binding class comes from app.databinding3, a package with no import
                        // in this file, so it is named in full.
                        return new app.databinding3.NetaItemsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_official_events is invalid. Received: " + tag);
                case  30:
                    if("layout/fragment_pick_up_user_events_0".equals(tag)) {
                        // This class comes from net.garvalor.norlalia.databinding, as does the
                        // view_like binding in case 48; both are named in full rather than
                        // imported.
                        return new net.garvalor.norlalia.databinding.FragmentPickUpUserEventsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pick_up_user_events is invalid. Received: " + tag);
                case  31:
                    if("layout/fragment_post_tutorial_item_0".equals(tag)) {
                        return new TutorialBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_post_tutorial_item is invalid. Received: " + tag);
                case  32:
                    if("layout/fragment_tab_0".equals(tag)) {
                        return new TabPagerBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tab is invalid. Received: " + tag);
                case  33:
                    if("layout/fragment_upload_work_0".equals(tag)) {
                        return new EditWorkBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_upload_work is invalid. Received: " + tag);
                case  34:
                    if("layout/fragment_user_status_0".equals(tag)) {
                        return new RecyclerInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_status is invalid. Received: " + tag);
                case  35:
                    if("layout/view_edit_info_header_label_0".equals(tag)) {
                        return new TextPairViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_edit_info_header_label is invalid. Received: " + tag);
                case  36:
                    if("layout/view_edit_work_info_0".equals(tag)) {
                        return new PostSettingsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_edit_work_info is invalid. Received: " + tag);
                case  37:
                    if("layout/view_holder_blocked_or_muted_count_0".equals(tag)) {
                        return new LabelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_blocked_or_muted_count is invalid. Received: " + tag);
                case  38:
                    if("layout/view_holder_blocked_or_muted_user_0".equals(tag)) {
                        return new ButtonRowBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_blocked_or_muted_user is invalid. Received: " + tag);
                case  39:
                    if("layout/view_holder_download_palette_0".equals(tag)) {
                        return new PaletteDownloadBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_download_palette is invalid. Received: " + tag);
                case  40:
                    if("layout/view_holder_event_catalog_header_0".equals(tag)) {
                        return new EventCatalogHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_event_catalog_header is invalid. Received: " + tag);
                // Cases 41 and 42 have no label, matching their absence from layoutIdLookup.
                case  43:
                    if("layout/view_holder_post_palette_button_0".equals(tag)) {
                        return new PrimaryButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_post_palette_button is invalid. Received: " + tag);
                case  44:
                    if("layout/view_holder_request_box_request_0".equals(tag)) {
                        return new ItemDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_request_box_request is invalid. Received: " + tag);
                case  45:
                    if("layout/view_holder_user_event_item_0".equals(tag)) {
                        return new AvatarTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_user_event_item is invalid. Received: " + tag);
                case  46:
                    if("layout/view_holder_user_warning_0".equals(tag)) {
                        return new ProfileItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_user_warning is invalid. Received: " + tag);
                case  47:
                    if("layout/view_holder_user_warning_header_0".equals(tag)) {
                        return new TextImageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_user_warning_header is invalid. Received: " + tag);
                case  48:
                    if("layout/view_like_0".equals(tag)) {
                        return new net.garvalor.norlalia.databinding.ViewLikeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_like is invalid. Received: " + tag);
                case  49:
                    if("layout/view_profile_header_0".equals(tag)) {
                        return new UserDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_profile_header is invalid. Received: " + tag);
                case  50:
                    if("layout/view_tag_0".equals(tag)) {
                        return new TagItemBinding(component, view);
                    }
                    // This is the last case. A local number above 50, or one of the skipped
                    // values, would reach the end of the switch instead.
                    throw new IllegalArgumentException("The tag for view_tag is invalid. Received: " + tag);
            }
        }
        // Reached for any layout id not in layoutIdLookup, and for any number in the table that
        // has no case label. A null result means this mapper produced no binding for the view.
        return null;
    }

    /**
     * For layouts inflated as several root views, only the first view's tag is examined. For a
     * layout in layoutIdLookup this method throws when that tag is null; otherwise, and for every
     * other layout id, it returns null. No binding for this module's layouts is produced through
     * this overload.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before views[0] is read, so it cannot raise
        // ArrayIndexOutOfBoundsException.
        if(views.length == 0) {
            return null;
        }
        // Same lookup as the single-view overload: 0 means the id is not one of this module's
        // layouts.
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached whether or not the tag check passed, since this overload constructs no binding.
        return null;
    }

    /** Tags are resolved to layout ids by the root mapper, androidx.databinding.DataBinderMapperImpl. */
    @Override
    public int getLayoutId(String tag) {
        // Returns 0 for every tag, including this module's own tags such as "layout/view_tag_0". A
        // caller asking this mapper to turn a tag back into a layout id gets no match.
        return 0;
    }

    /** Variable names are resolved by the root mapper from BR. */
    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every local variable id; this class holds no id-to-name table.
        return null;
    }
}
