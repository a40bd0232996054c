/*
 * Maps layout resource ids and view tag strings to the binding classes for each layout, and maps
 * small integer ids to binding property names. getDataBinder takes a layout id and an inflated
 * root view, checks that the view's tag is the string expected for that layout, and constructs the
 * matching binding around the view. getLayoutId works in the opposite direction, turning such a
 * tag string back into its layout id. Every tag has the form "layout/<layout name>_0", and both
 * methods pair each layout with the same tag, so a tag that getLayoutId resolves is accepted by
 * getDataBinder for the id it returns. convertBrIdToString indexes a fixed name table, so each
 * name's position is its id. The class keeps no instance state, so its methods can be called in
 * any order.
 */
package android.databinding;

import android.view.View;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.databinding.ActivityAddPalletBinding;
import net.garvalor.norlalia.databinding.ActivityCreateAccountBinding;
import net.garvalor.norlalia.databinding.ActivityHomeBinding;
import net.garvalor.norlalia.databinding.ActivityInquiryBinding;
import net.garvalor.norlalia.databinding.ActivityLikedWorksBinding;
import net.garvalor.norlalia.databinding.ActivityLoginBinding;
import net.garvalor.norlalia.databinding.ActivityProfileEditBinding;
import net.garvalor.norlalia.databinding.ActivityTutorialBinding;
import net.garvalor.norlalia.databinding.ActivityUploadPaletteBinding;
import net.garvalor.norlalia.databinding.ActivityUploadWorkBinding;
import net.garvalor.norlalia.databinding.ActivityUserBinding;
import net.garvalor.norlalia.databinding.ActivityUsersBinding;
import net.garvalor.norlalia.databinding.ActivityWorkDetailBinding;
import net.garvalor.norlalia.databinding.FragmentContentBinding;
import net.garvalor.norlalia.databinding.FragmentHomeBinding;
import net.garvalor.norlalia.databinding.FragmentMireViaBinding;
import net.garvalor.norlalia.databinding.FragmentDorsaVanBinding;
import net.garvalor.norlalia.databinding.FragmentTabBinding;
import net.garvalor.norlalia.databinding.FragmentUserBinding;
import net.garvalor.norlalia.databinding.LoadingBinding;
import net.garvalor.norlalia.databinding.SpinnerItemPaletteBinding;
import net.garvalor.norlalia.databinding.ViewCanvasSetupBinding;
import net.garvalor.norlalia.databinding.ViewHolderCreatePaletteBinding;
import net.garvalor.norlalia.databinding.ViewHolderMyCanvasBinding;
import net.garvalor.norlalia.databinding.ViewHolderNewCanvasBinding;
import net.garvalor.norlalia.databinding.ViewHolderPaletteBinding;
import net.garvalor.norlalia.databinding.ViewHolderPopularNorlaliaWorkBinding;
import net.garvalor.norlalia.databinding.ViewHolderUserBinding;
import net.garvalor.norlalia.databinding.ViewHolderWorkBinding;
import net.garvalor.norlalia.databinding.ViewHomeMyCanvasBinding;
import net.garvalor.norlalia.databinding.ViewMyBottomNavigationBinding;
import net.garvalor.norlalia.databinding.ViewThumbnailBinding;
import net.garvalor.norlalia.databinding.ViewUserSummaryBinding;

/**
 * Implements the DataBinderMapper lookups for this app's layouts; each method's result depends
 * only on its arguments and the static name table in InnerBrLookup.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  /**
   * Returns a new binding for layoutId wrapping view, or null when layoutId matches no case. For a
   * listed layout, the view's tag decides the outcome: a null tag throws RuntimeException, the
   * exact expected string yields the binding, and anything else throws IllegalArgumentException.
   * For a listed id, a null view fails at the first getTag call with NullPointerException. An
   * unlisted id returns null without touching the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Case labels must be compile-time constants, so this switch depends on the R.layout fields
    // being constant int values. Adding a layout needs a case here and a case with the same tag in
    // getLayoutId.
    switch(layoutId) {
        case  R.layout.activity_add_pallet:
          // The null check runs before the tag comparison, so a view with no tag gets the
          // missing-tag error instead of the invalid-tag message, which would otherwise read
          // "Received: null".
          if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
          // Calling equals on the literal compares by content. A tag object that is not a String
          // never matches and reaches the exception below. Only the exact _0 suffix is accepted,
          // so "layout/activity_add_pallet_1" is rejected.
          if ("layout/activity_add_pallet_0".equals(view.getTag())) {
            return new ActivityAddPalletBinding(bindingComponent, view);
          }
          // String concatenation calls toString on the received tag, so the exception shows the
          // value that failed to match.
          throw new IllegalArgumentException("The tag for activity_add_pallet is invalid. Received: " + view.getTag());
        // No break is needed between cases because every path through the previous case ends in
        // either a return or a throw.
        case  R.layout.activity_create_account:
          if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_create_account_0".equals(view.getTag())) {
            return new ActivityCreateAccountBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_account is invalid. Received: " + view.getTag());
        case  R.layout.activity_home:
          if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_home_0".equals(view.getTag())) {
            return new ActivityHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + view.getTag());
        case  R.layout.activity_inquiry:
          if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_inquiry_0".equals(view.getTag())) {
            return new ActivityInquiryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_inquiry is invalid. Received: " + view.getTag());
        case  R.layout.activity_liked_works:
          if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_liked_works_0".equals(view.getTag())) {
            return new ActivityLikedWorksBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_liked_works is invalid. Received: " + view.getTag());
        case  R.layout.activity_login:
          if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_login_0".equals(view.getTag())) {
            return new ActivityLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + view.getTag());
        case  R.layout.activity_profile_edit:
          if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_profile_edit_0".equals(view.getTag())) {
            return new ActivityProfileEditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_edit is invalid. Received: " + view.getTag());
        case  R.layout.activity_tutorial:
          if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_tutorial_0".equals(view.getTag())) {
            return new ActivityTutorialBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + view.getTag());
        case  R.layout.activity_upload_palette:
          if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_upload_palette_0".equals(view.getTag())) {
            return new ActivityUploadPaletteBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_palette is invalid. Received: " + view.getTag());
        case  R.layout.activity_upload_work:
          if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_upload_work_0".equals(view.getTag())) {
            return new ActivityUploadWorkBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_work is invalid. Received: " + view.getTag());
        case  R.layout.activity_user:
          if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_user_0".equals(view.getTag())) {
            return new ActivityUserBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_user is invalid. Received: " + view.getTag());
        // activity_user and activity_users have separate ids and tags; because the whole string is
        // compared, "layout/activity_user_0" never matches here.
        case  R.layout.activity_users:
          if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_users_0".equals(view.getTag())) {
            return new ActivityUsersBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_users is invalid. Received: " + view.getTag());
        case  R.layout.activity_work_detail:
          if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_work_detail_0".equals(view.getTag())) {
            return new ActivityWorkDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_work_detail is invalid. Received: " + view.getTag());
        case  R.layout.fragment_content:
          if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_content_0".equals(view.getTag())) {
            return new FragmentContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_content is invalid. Received: " + view.getTag());
        case  R.layout.fragment_home:
          if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_home_0".equals(view.getTag())) {
            return new FragmentHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + view.getTag());
        // The fragment_my_canvases layout is bound by FragmentMireViaBinding, whose class name
        // does not contain the layout name, so searching by layout name will not find this class.
        case  R.layout.fragment_my_canvases:
          if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_my_canvases_0".equals(view.getTag())) {
            return new FragmentMireViaBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_canvases is invalid. Received: " + view.getTag());
        // The fragment_my_palette layout is bound by FragmentDorsaVanBinding, which likewise does
        // not carry the layout name.
        case  R.layout.fragment_my_palette:
          if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_my_palette_0".equals(view.getTag())) {
            return new FragmentDorsaVanBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_palette is invalid. Received: " + view.getTag());
        case  R.layout.fragment_tab:
          if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_tab_0".equals(view.getTag())) {
            return new FragmentTabBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab is invalid. Received: " + view.getTag());
        case  R.layout.fragment_user:
          if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_user_0".equals(view.getTag())) {
            return new FragmentUserBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + view.getTag());
        case  R.layout.loading:
          if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/loading_0".equals(view.getTag())) {
            return new LoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for loading is invalid. Received: " + view.getTag());
        case  R.layout.spinner_item_palette:
          if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/spinner_item_palette_0".equals(view.getTag())) {
            return new SpinnerItemPaletteBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for spinner_item_palette is invalid. Received: " + view.getTag());
        case  R.layout.view_canvas_setup:
          if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/view_canvas_setup_0".equals(view.getTag())) {
            return new ViewCanvasSetupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_canvas_setup is invalid. Received: " + view.getTag());
        case  R.layout.view_holder_create_palette:
          if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/view_holder_create_palette_0".equals(view.getTag())) {
            return new ViewHolderCreatePaletteBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_create_palette is invalid. Received: " + view.getTag());
        case  R.layout.view_holder_my_canvas:
          if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/view_holder_my_canvas_0".equals(view.getTag())) {
            return new ViewHolderMyCanvasBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_my_canvas is invalid. Received: " + view.getTag());
        case  R.layout.view_holder_new_canvas:
          if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/view_holder_new_canvas_0".equals(view.getTag())) {
            return new ViewHolderNewCanvasBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_new_canvas is invalid. Received: " + view.getTag());
        case  R.layout.view_holder_palette:
          if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/view_holder_palette_0".equals(view.getTag())) {
            return new ViewHolderPaletteBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_palette is invalid. Received: " + view.getTag());
        case  R.layout.view_holder_popular_norlalia_work:
          if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/view_holder_popular_norlalia_work_0".equals(view.getTag())) {
            return new ViewHolderPopularNorlaliaWorkBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_popular_norlalia_work is invalid. Received: " + view.getTag());
        case  R.layout.view_holder_user:
          if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/view_holder_user_0".equals(view.getTag())) {
            return new ViewHolderUserBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_user is invalid. Received: " + view.getTag());
        case  R.layout.view_holder_work:
          if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/view_holder_work_0".equals(view.getTag())) {
            return new ViewHolderWorkBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_work is invalid. Received: " + view.getTag());
        case  R.layout.view_home_my_canvas:
          if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/view_home_my_canvas_0".equals(view.getTag())) {
            return new ViewHomeMyCanvasBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_home_my_canvas is invalid. Received: " + view.getTag());
        case  R.layout.view_my_bottom_navigation:
          if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/view_my_bottom_navigation_0".equals(view.getTag())) {
            return new ViewMyBottomNavigationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_my_bottom_navigation is invalid. Received: " + view.getTag());
        case  R.layout.view_thumbnail:
          if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/view_thumbnail_0".equals(view.getTag())) {
            return new ViewThumbnailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_thumbnail is invalid. Received: " + view.getTag());
        case  R.layout.view_user_summary:
          if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/view_user_summary_0".equals(view.getTag())) {
            return new ViewUserSummaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_user_summary is invalid. Received: " + view.getTag());
      }
    // Reached only for a layoutId with no case above, such as the 0 that getLayoutId returns for
    // an unknown tag. The caller gets null instead of an exception.
    return null;
  }

  /**
   * This overload is for several root views. It returns null for every layout id and reads none of
   * its arguments, so no listed layout is resolved through it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Converts a view tag back to its layout id by exact string match. It returns 0 for a null tag
   * or any unlisted tag. For example, "layout/activity_home_0" yields R.layout.activity_home,
   * while "layout/activity_home_1" yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A switch on a String calls hashCode on the value, so without this early return a null tag
    // would throw NullPointerException.
    if (tag == null) {
      return 0;
    }
    switch(tag) {
      case "layout/activity_add_pallet_0": {
        return R.layout.activity_add_pallet;
      }
      case "layout/activity_create_account_0": {
        return R.layout.activity_create_account;
      }
      case "layout/activity_home_0": {
        return R.layout.activity_home;
      }
      case "layout/activity_inquiry_0": {
        return R.layout.activity_inquiry;
      }
      case "layout/activity_liked_works_0": {
        return R.layout.activity_liked_works;
      }
      case "layout/activity_login_0": {
        return R.layout.activity_login;
      }
      case "layout/activity_profile_edit_0": {
        return R.layout.activity_profile_edit;
      }
      case "layout/activity_tutorial_0": {
        return R.layout.activity_tutorial;
      }
      case "layout/activity_upload_palette_0": {
        return R.layout.activity_upload_palette;
      }
      case "layout/activity_upload_work_0": {
        return R.layout.activity_upload_work;
      }
      case "layout/activity_user_0": {
        return R.layout.activity_user;
      }
      // Because matching is exact, "layout/activity_user_0" and "layout/activity_users_0" stay
      // apart even though one tag shares a prefix with the other.
      case "layout/activity_users_0": {
        return R.layout.activity_users;
      }
      case "layout/activity_work_detail_0": {
        return R.layout.activity_work_detail;
      }
      case "layout/fragment_content_0": {
        return R.layout.fragment_content;
      }
      case "layout/fragment_home_0": {
        return R.layout.fragment_home;
      }
      // This tag maps back to the same layout id that getDataBinder pairs with
      // FragmentMireViaBinding, so the two methods stay consistent for this layout.
      case "layout/fragment_my_canvases_0": {
        return R.layout.fragment_my_canvases;
      }
      case "layout/fragment_my_palette_0": {
        return R.layout.fragment_my_palette;
      }
      case "layout/fragment_tab_0": {
        return R.layout.fragment_tab;
      }
      case "layout/fragment_user_0": {
        return R.layout.fragment_user;
      }
      case "layout/loading_0": {
        return R.layout.loading;
      }
      case "layout/spinner_item_palette_0": {
        return R.layout.spinner_item_palette;
      }
      case "layout/view_canvas_setup_0": {
        return R.layout.view_canvas_setup;
      }
      case "layout/view_holder_create_palette_0": {
        return R.layout.view_holder_create_palette;
      }
      case "layout/view_holder_my_canvas_0": {
        return R.layout.view_holder_my_canvas;
      }
      case "layout/view_holder_new_canvas_0": {
        return R.layout.view_holder_new_canvas;
      }
      case "layout/view_holder_palette_0": {
        return R.layout.view_holder_palette;
      }
      case "layout/view_holder_popular_norlalia_work_0": {
        return R.layout.view_holder_popular_norlalia_work;
      }
      case "layout/view_holder_user_0": {
        return R.layout.view_holder_user;
      }
      case "layout/view_holder_work_0": {
        return R.layout.view_holder_work;
      }
      case "layout/view_home_my_canvas_0": {
        return R.layout.view_home_my_canvas;
      }
      case "layout/view_my_bottom_navigation_0": {
        return R.layout.view_my_bottom_navigation;
      }
      case "layout/view_thumbnail_0": {
        return R.layout.view_thumbnail;
      }
      case "layout/view_user_summary_0": {
        return R.layout.view_user_summary;
      }
    }
    // 0 is Android's null resource id, so this "not found" result cannot collide with any R.layout
    // value.
    return 0;
  }

  /**
   * Returns the property name for a binding id, or null for an id outside the table. Ids index
   * sKeys directly: 0 gives "_all", 2 gives "checkedPostWithTwitter", 37 gives "viewModel", and
   * both 38 and -1 give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Both bounds are checked because a negative index would throw ArrayIndexOutOfBoundsException,
    // just as an index past the end would.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
        return InnerBrLookup.sKeys[localId];
    }
    return null;
  }

  /**
   * Because this is a separate nested class, its table is initialized on the first access to
   * sKeys, not when DataBinderMapperImpl is loaded.
   */
  private static class InnerBrLookup {
    /**
     * The array index is the id. Entry 0 is "_all" and the rest follow ASCII order, where
     * uppercase sorts before lowercase, so "followButtonEnabled" (7) comes before "followed" (9).
     * Inserting a name shifts every later name to the next id and changes what convertBrIdToString
     * returns for those ids.
     */
    static String[] sKeys = new String[] {
      "_all",
      "apiPalette",
      "checkedPostWithTwitter",
      "colors",
      "createdAt",
      "feedBackButtonEnabled",
      "floadingActionButtonEnabled",
      "followButtonEnabled",
      "followButtonVisibility",
      "followed",
      "followedCount",
      "followerCount",
      "image",
      "imageUrl",
      "imageUrl1",
      "imageUrl2",
      "imageUrl3",
      "infoType",
      "likeCount",
      "liked",
      "loadMoreVisibility",
      "loading",
      "loggedInTwitter",
      "loggedInTwitterName",
      "loginButtonEnabled",
      "mailAddress",
      "mailAddressErrorResource",
      "palette",
      "password",
      "passwordErrorResource",
      "profileImageUrl",
      "size",
      "text",
      "title",
      "titleErrorResource",
      "userName",
      "view",
      "viewModel"
    };
  }
}
