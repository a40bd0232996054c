/*
 * Turns an inflated layout's root view into the generated data-binding object for this module's
 * layouts. getDataBinder first reads the layout id's local number from the static
 * INTERNAL_LAYOUT_ID_LOOKUP table, which the static block fills. It then requires the view's tag
 * to equal the expected "layout/<name>_0" string and calls that binding class's (component, view)
 * constructor. An unlisted layout id yields null, a known layout with no tag throws
 * RuntimeException, and a tag that does not match throws IllegalArgumentException.
 * collectDependencies hands back the other mappers a caller can consult, and getLayoutId and
 * convertBrIdToString give empty answers.
 */
package net.garvalor.norlalia;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding3.AddImageItemBinding;
import app.databinding3.AnimationFrameBinding;
import app.databinding3.AnimationFrameNumberBinding;
import app.databinding3.CanvasListBinding;
import app.databinding3.CanvasPreviewBinding;
import app.databinding3.CanvasSizeSettingsBinding;
import app.databinding3.CardRecyclerBindingImpl;
import app.databinding3.ColorBackgroundBinding;
import app.databinding3.ColorPickerBinding;
import app.databinding3.ComposeViewBinding;
import app.databinding3.ConstraintContainerBinding;
import app.databinding3.DialogBinding;
import app.databinding3.DialogFragmentCanvasLayerMenuBinding;
import app.databinding3.DialogFragmentSelectSelectionToolBinding;
import app.databinding3.DrawScreenBinding;
import app.databinding3.EditMenuBinding;
import app.databinding3.EraserOptionsBinding;
import app.databinding3.FlipButtonsCardBinding;
import app.databinding3.FrameRateBinding;
import app.databinding3.FrameSecondsBinding;
import app.databinding3.GradientOptionsBinding;
import app.databinding3.ImageItemBinding;
import app.databinding3.LayerItemBindingImpl;
import app.databinding3.LayerListBinding;
import app.databinding3.LayerMenuBinding;
import app.databinding3.LayerOptionsBinding;
import app.databinding3.LayerPreviewBinding;
import app.databinding3.MainActivityBinding;
import app.databinding3.MainTabBarBinding;
import app.databinding3.NewDrawTextBinding;
import app.databinding3.NumberBorderBinding;
import app.databinding3.OnionSkinBinding;
import app.databinding3.PagerBinding;
import app.databinding3.PaletteItemBinding;
import app.databinding3.PenSettingsBinding;
import app.databinding3.PreviewSizeBinding;
import app.databinding3.PremiumMenuBinding;
import app.databinding3.RateDialogBinding;
import app.databinding3.RecyclerBindingImpl;
import app.databinding3.RootLayoutBinding;
import app.databinding3.RotateControlBinding;
import app.databinding3.SettingsBinding;
import app.databinding3.ShapeSettingsBindingImpl;
import app.databinding3.SimpleLayoutBinding;
import app.databinding3.SortOptionsBinding;
import app.databinding3.StepperSliderBinding;
import app.databinding3.StepperValueBinding;
import app.databinding3.ThreeImagesBinding;
import app.databinding3.TimelineBinding;
import app.databinding3.ToolbarListBinding;
import app.databinding3.ToolbarListBinding2;
import app.databinding3.ToolbarRecyclerBinding;
import app.databinding3.ViewAnimationFrameNumberViewBinding;

/**
 * Maps layout resource ids of the net.garvalor.norlalia module to their ViewDataBinding classes in
 * two steps. First, the layout id becomes a small local number through INTERNAL_LAYOUT_ID_LOOKUP.
 * Then a switch on that number checks the root view's tag and constructs the binding. Layouts of
 * other modules are not in the lookup, and this mapper answers null for them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The keys are layout resource ids and the values are the case labels used in getDataBinder.
   * Keys come from net.garvalor.norlalia.R.layout specifically, so ids of same-named layouts in
   * other modules' R classes are not covered. The initial capacity of 72 equals the number of
   * entries put below, so the array need not grow while the class is initialized. It is a starting
   * size, not a limit. The field is static and public, so every instance and any other class reads
   * and can change the same table.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(72);

  static {
    // Each put pairs a layout id from this module's R.layout with a positive local number. The
    // number has to be above 0 because SparseIntArray.get returns 0 for a missing key, and
    // getDataBinder reads 0 as unknown. Each number appears exactly once in this block and has its
    // own case label in getDataBinder. A layout therefore needs both a put here and a matching
    // case; with only the put, the lookup would produce a number that no case handles, and
    // getDataBinder would return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.activity_create_account, 1);
    // Worked trace: for R.layout.activity_draw the lookup yields 2. Case 2 then compares the tag
    // with "layout/activity_draw_0" and, on a match, returns a new
    // app.databinding3.DrawScreenBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.activity_draw, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.activity_my_animations, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.activity_my_canvases, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.activity_reply_threads, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.activity_root, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.activity_tutorial, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.bottom_sheet_dialog_fragment_animation_timeline_settings, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.bottom_sheet_dialog_fragment_draw_settings, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.bottom_sheet_dialog_fragment_preview_settings, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.dialog_fragment_animation_cell_menu, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.dialog_fragment_animation_frame_menu, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.dialog_fragment_animation_layer_menu, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.dialog_fragment_canvas_layer_menu, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.dialog_fragment_draw_menu, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.dialog_fragment_edit_palette_menu, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.dialog_fragment_eraser_menu, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.dialog_fragment_fill_menu, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.dialog_fragment_flip_menu, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.dialog_fragment_message, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.dialog_fragment_palette_color_menu, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.dialog_fragment_pen_menu, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.dialog_fragment_request_rate, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.dialog_fragment_rotate_menu, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.dialog_fragment_select_color, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.dialog_fragment_select_resize_menu, 26);
    // dialog_fragment_select_selection_tool maps to 27. Its case builds
    // DialogFragmentSelectSelectionToolBinding, a class whose name follows the layout name, which
    // is not true of every entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.dialog_fragment_select_selection_tool, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.dialog_fragment_shape_menu, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.dialog_fragment_upload_guide_fragment, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.dialog_fragment_view_settings_menu, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.fragment_animation_timeline, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.fragment_canvas_layers, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.fragment_my_animations, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.fragment_my_canvases, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.fragment_my_palette, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.fragment_odais, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.fragment_select_draw_size, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.fragment_tutorial_pager_item, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.spinner_item_palette, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_animation_add_view, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_animation_frame_number_view, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_animation_layer_options, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_animation_number_view, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_norlalia_toast, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_draw_preview, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_draw_setting, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_frame_image, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_animation_cell, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_animation_dummy_cell, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_animation_frame, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_animation_layer_border, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_animation_layer_option, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_animation_simple_add_frame, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_animation_simple_frame, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_developer_menu, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_draw_menu, 56);
    // view_holder_layer maps to 57, so getDataBinder handles it in the second switch because the
    // number is above 50, even though its put sits among the early entries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_layer, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_my_draw, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_neta_carousel, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_new_draw, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_space, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_input_stepper, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_my_bottom_navigation, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_onion_skin, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_slider_stepper, 65);
    // From 66 on, entries are no longer alphabetical by layout name. The number is only a label,
    // so where a name falls in that order has no effect on lookup or dispatch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_template_canvas_event, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_my_canvas, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.activity_draw_tutorial, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_animation_add_frame, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_preset_title, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_timeline_layer_visibility, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_timeline_layer_visibility, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.activity_post_thread, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.activity_recommended_users, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_user_summary, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_work_thumbnail, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.activity_following_tags, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_tag, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_work_thread, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_work_thread_header, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.activity_search, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_search_work_title_history, 82);
    // The numbers jump from 82 to 201 here. The switch matches exact labels, so the lookup simply
    // never produces 83 to 200 and no case exists for them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.activity_search_neta, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.activity_game_select, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.activity_ranking, 211);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.fragment_ranking_works, 212);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_ranking_work, 213);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_one_column_work, 214);
    // 231 and 232 are put before 221 to 223. Insertion order has no effect: SparseIntArray keeps
    // its keys sorted by layout id and finds them by binary search, and getDataBinder uses only
    // the stored value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.activity_register_palette, 231);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.activity_liked_works, 232);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.activity_old_draw, 221);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.activity_old_edit_palette, 222);
    // 223 is the last value of the 22x group; the next put starts the 5xx numbers.
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.fragment_edit_color_value, 223);
    // ui generation: layouts whose only screen in the build is a ui-generation one
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.fragment_user_status, 501);
    // The 5xx group runs from 501 to 519 without gaps. Each value is matched by a case with the
    // same number in the second switch of getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_user_warning, 502);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_user_warning_header, 503);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.activity_draw_eraser_menu, 504);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.bottom_sheet_dialog_fragment_animation_settings, 505);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.bottom_sheet_dialog_fragment_select_color, 506);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.fragment_user_events, 507);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_select_canvas_image, 508);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_small_ads, 509);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_user, 510);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_user_event_detail_header, 511);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_work, 512);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_menu, 513);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.fragment_select_canvas_image, 514);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_global_notification, 515);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.fragment_notifications_container, 516);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_carousel, 517);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_carousel_item, 518);
    // 519 closes the 5xx group, so the next free number in this group is 520.
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_carousel_anniversary_item, 519);
    // older generations: the first social app's home rows
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_create_palette, 601);
    // 601 to 604 are the highest local numbers in the table. Like every other entry they are
    // positive, so the test for a value above 0 in getDataBinder admits them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_new_canvas, 602);
    // Values are stored as data, not as indexes into an array. A large number such as 603
    // therefore costs no more space than 1, and the gaps between groups take no room.
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_thumbnail, 603);
    // older generations: the first social app's palette list rows
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_palette, 604);
  }

  /**
   * Each call builds a new ArrayList and constructs five new mapper objects. Nothing from earlier
   * calls is reused.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 equals the number of add calls below, so the list does not grow while it
    // is being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The androidx base adapters mapper is added first. ArrayList keeps add order, so a caller
    // that iterates the result sees the mappers in the order they are added here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mappers added here are named by package only, and which layouts they map is not decided
    // in this class. A layout missing from INTERNAL_LAYOUT_ID_LOOKUP gets null from this class, so
    // any binding for it has to come from another mapper the caller consults.
    result.add(new net.garvalor.norlalia.common.DataBinderMapperImpl());
    result.add(new net.garvalor.norlalia.draw.DataBinderMapperImpl());
    result.add(new net.garvalor.norlalia.sns.DataBinderMapperImpl());
    result.add(new net.garvalor.norlalia.viewcommon.DataBinderMapperImpl());
    // The returned object is the mutable ArrayList itself, typed as List. Because every call
    // creates a new list, a caller that changes it affects only its own copy.
    return result;
  }

  /**
   * Turns a layout id and its root view into a binding in three steps: a table lookup, a tag
   * check, and a switch on the local number. The switch is split at 50. Numbers 1 to 50 are
   * handled in the first switch and every higher number in the second.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put. Any layout id not listed in the
    // static block, including ids from other modules' R classes, therefore ends up as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A value of 0 means the layout is unknown, and unknown ids skip the tag check entirely: they
    // fall through to the final return null without touching the view. For example, a layout id
    // from another module yields 0, and the method returns null even when the view has no tag.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused in every case comparison and error message, so the view is
      // queried a single time per call.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails here with RuntimeException, before any
      // case is examined. The check comes first so that every case below can rely on the tag being
      // non-null when it builds its error message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case in this switch either returns a binding or throws. Control leaves the switch
      // only when localizedLayoutId matches none of the labels 1 to 50.
      switch(localizedLayoutId) {
        case 1: {
          // The expected tag is "layout/", then the layout name, then "_0". Calling equals on the
          // literal keeps the test null-safe. It also makes any tag that is not a String fail the
          // match, as does a String with another suffix such as "_1".
          if ("layout/activity_create_account_0".equals(tag)) {
            return new net.garvalor.norlalia.databinding.ActivityCreateAccountBindingImpl(component, view);
          }
          // A tag that is present but not the expected string throws IllegalArgumentException
          // rather than returning null. A view from another layout that is passed with this layout
          // id is therefore reported, not silently ignored. String concatenation puts the tag's
          // toString value into the message.
          throw new IllegalArgumentException("The tag for activity_create_account is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/activity_draw_0".equals(tag)) {
            // The constructed class need not share the layout's name: activity_draw, number 2,
            // builds app.databinding3.DrawScreenBindingImpl. Only the tag string is tied to the
            // layout name.
            return new app.databinding3.DrawScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_draw is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/activity_my_animations_0".equals(tag)) {
            // activity_my_animations (3) and activity_my_canvases (4) build two distinct classes,
            // ToolbarListBinding and ToolbarListBinding2. Each layout is paired with its own
            // binding class even where the class names are close.
            return new ToolbarListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_animations is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/activity_my_canvases_0".equals(tag)) {
            return new ToolbarListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_canvases is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/activity_reply_threads_0".equals(tag)) {
            return new net.garvalor.norlalia.databinding.ActivityReplyThreadsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reply_threads is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/activity_root_0".equals(tag)) {
            // activity_root, number 6, builds MainActivityBinding. As in every case, the component
            // argument and the view go straight to the constructor, and this mapper does no other
            // setup on the binding.
            return new MainActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_root is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/activity_tutorial_0".equals(tag)) {
            return new PagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
        }
        case 8: {
          if ("layout/bottom_sheet_dialog_fragment_animation_timeline_settings_0".equals(tag)) {
            return new FrameRateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_dialog_fragment_animation_timeline_settings is invalid. Received: " + tag);
        }
        case 9: {
          if ("layout/bottom_sheet_dialog_fragment_draw_settings_0".equals(tag)) {
            return new net.garvalor.norlalia.databinding.BottomSheetDialogFragmentDrawSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_dialog_fragment_draw_settings is invalid. Received: " + tag);
        }
        case 10: {
          if ("layout/bottom_sheet_dialog_fragment_preview_settings_0".equals(tag)) {
            return new PreviewSizeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_dialog_fragment_preview_settings is invalid. Received: " + tag);
        }
        case 11: {
          if ("layout/dialog_fragment_animation_cell_menu_0".equals(tag)) {
            return new PremiumMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_animation_cell_menu is invalid. Received: " + tag);
        }
        case 12: {
          if ("layout/dialog_fragment_animation_frame_menu_0".equals(tag)) {
            return new FrameSecondsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_animation_frame_menu is invalid. Received: " + tag);
        }
        case 13: {
          if ("layout/dialog_fragment_animation_layer_menu_0".equals(tag)) {
            return new LayerMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_animation_layer_menu is invalid. Received: " + tag);
        }
        case 14: {
          if ("layout/dialog_fragment_canvas_layer_menu_0".equals(tag)) {
            return new DialogFragmentCanvasLayerMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_canvas_layer_menu is invalid. Received: " + tag);
        }
        case 15: {
          if ("layout/dialog_fragment_draw_menu_0".equals(tag)) {
            // Some constructed classes end in Impl and others do not, such as
            // CardRecyclerBindingImpl here and SortOptionsBinding in case 16. The mapper treats
            // them alike. Each class is built from another package, so it must offer a public
            // constructor that takes (DataBindingComponent, View).
            return new CardRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_draw_menu is invalid. Received: " + tag);
        }
        case 16: {
          if ("layout/dialog_fragment_edit_palette_menu_0".equals(tag)) {
            return new SortOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_edit_palette_menu is invalid. Received: " + tag);
        }
        case 17: {
          if ("layout/dialog_fragment_eraser_menu_0".equals(tag)) {
            return new EraserOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_eraser_menu is invalid. Received: " + tag);
        }
        case 18: {
          if ("layout/dialog_fragment_fill_menu_0".equals(tag)) {
            return new GradientOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_fill_menu is invalid. Received: " + tag);
        }
        case 19: {
          if ("layout/dialog_fragment_flip_menu_0".equals(tag)) {
            return new FlipButtonsCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_flip_menu is invalid. Received: " + tag);
        }
        case 20: {
          if ("layout/dialog_fragment_message_0".equals(tag)) {
            return new DialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_message is invalid. Received: " + tag);
        }
        case 21: {
          if ("layout/dialog_fragment_palette_color_menu_0".equals(tag)) {
            return new EditMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_palette_color_menu is invalid. Received: " + tag);
        }
        case 22: {
          if ("layout/dialog_fragment_pen_menu_0".equals(tag)) {
            return new PenSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_pen_menu is invalid. Received: " + tag);
        }
        case 23: {
          if ("layout/dialog_fragment_request_rate_0".equals(tag)) {
            return new RateDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_request_rate is invalid. Received: " + tag);
        }
        case 24: {
          if ("layout/dialog_fragment_rotate_menu_0".equals(tag)) {
            return new RotateControlBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_rotate_menu is invalid. Received: " + tag);
        }
        case 25: {
          if ("layout/dialog_fragment_select_color_0".equals(tag)) {
            return new ColorPickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_select_color is invalid. Received: " + tag);
        }
        case 26: {
          if ("layout/dialog_fragment_select_resize_menu_0".equals(tag)) {
            return new CanvasSizeSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_select_resize_menu is invalid. Received: " + tag);
        }
        case 27: {
          if ("layout/dialog_fragment_select_selection_tool_0".equals(tag)) {
            return new DialogFragmentSelectSelectionToolBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_select_selection_tool is invalid. Received: " + tag);
        }
        case 28: {
          if ("layout/dialog_fragment_shape_menu_0".equals(tag)) {
            return new ShapeSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_shape_menu is invalid. Received: " + tag);
        }
        case 29: {
          if ("layout/dialog_fragment_upload_guide_fragment_0".equals(tag)) {
            return new SimpleLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_upload_guide_fragment is invalid. Received: " + tag);
        }
        case 30: {
          if ("layout/dialog_fragment_view_settings_menu_0".equals(tag)) {
            // dialog_fragment_view_settings_menu (30) builds OnionSkinBinding, while the layout
            // view_onion_skin (64) builds LayerListBinding. Layout names and class names do not
            // line up, so each pairing has to be read from its own case.
            return new OnionSkinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_view_settings_menu is invalid. Received: " + tag);
        }
        case 31: {
          if ("layout/fragment_animation_timeline_0".equals(tag)) {
            return new TimelineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_animation_timeline is invalid. Received: " + tag);
        }
        case 32: {
          if ("layout/fragment_canvas_layers_0".equals(tag)) {
            return new LayerOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_canvas_layers is invalid. Received: " + tag);
        }
        case 33: {
          if ("layout/fragment_my_animations_0".equals(tag)) {
            return new net.garvalor.norlalia.databinding.FragmentMyAnimationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_animations is invalid. Received: " + tag);
        }
        case 34: {
          if ("layout/fragment_my_canvases_0".equals(tag)) {
            // fragment_my_canvases (34) builds FragmentMireViaBindingImpl, and fragment_my_palette
            // (35) builds FragmentDorsaVanBindingImpl. The tag strings carry the layout names
            // while the classes carry other names, so a search by layout name finds the tag, not
            // the class.
            return new net.garvalor.norlalia.databinding.FragmentMireViaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_canvases is invalid. Received: " + tag);
        }
        case 35: {
          if ("layout/fragment_my_palette_0".equals(tag)) {
            return new net.garvalor.norlalia.databinding.FragmentDorsaVanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_palette is invalid. Received: " + tag);
        }
        case 36: {
          if ("layout/fragment_odais_0".equals(tag)) {
            return new net.garvalor.norlalia.databinding.FragmentOdaisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_odais is invalid. Received: " + tag);
        }
        case 37: {
          if ("layout/fragment_select_draw_size_0".equals(tag)) {
            return new ComposeViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_draw_size is invalid. Received: " + tag);
        }
        case 38: {
          if ("layout/fragment_tutorial_pager_item_0".equals(tag)) {
            return new net.garvalor.norlalia.databinding.FragmentTutorialPagerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial_pager_item is invalid. Received: " + tag);
        }
        case 39: {
          if ("layout/spinner_item_palette_0".equals(tag)) {
            return new PaletteItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for spinner_item_palette is invalid. Received: " + tag);
        }
        case 40: {
          if ("layout/view_animation_add_view_0".equals(tag)) {
            return new AddImageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_animation_add_view is invalid. Received: " + tag);
        }
        case 41: {
          if ("layout/view_animation_frame_number_view_0".equals(tag)) {
            return new ViewAnimationFrameNumberViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_animation_frame_number_view is invalid. Received: " + tag);
        }
        case 42: {
          if ("layout/view_animation_layer_options_0".equals(tag)) {
            return new RecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_animation_layer_options is invalid. Received: " + tag);
        }
        case 43: {
          if ("layout/view_animation_number_view_0".equals(tag)) {
            return new NumberBorderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_animation_number_view is invalid. Received: " + tag);
        }
        case 44: {
          if ("layout/view_norlalia_toast_0".equals(tag)) {
            // view_norlalia_toast, number 44, builds ColorBackgroundBinding. Only a root view
            // tagged "layout/view_norlalia_toast_0" and passed with this layout id reaches this
            // constructor.
            return new ColorBackgroundBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_norlalia_toast is invalid. Received: " + tag);
        }
        case 45: {
          if ("layout/view_draw_preview_0".equals(tag)) {
            return new CanvasPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_draw_preview is invalid. Received: " + tag);
        }
        case 46: {
          if ("layout/view_draw_setting_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_draw_setting is invalid. Received: " + tag);
        }
        case 47: {
          if ("layout/view_frame_image_0".equals(tag)) {
            return new ThreeImagesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_frame_image is invalid. Received: " + tag);
        }
        case 48: {
          if ("layout/view_holder_animation_cell_0".equals(tag)) {
            return new ImageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_animation_cell is invalid. Received: " + tag);
        }
        case 49: {
          if ("layout/view_holder_animation_dummy_cell_0".equals(tag)) {
            return new ConstraintContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_animation_dummy_cell is invalid. Received: " + tag);
        }
        case 50: {
          if ("layout/view_holder_animation_frame_0".equals(tag)) {
            // Case 50 is the last label of the first switch. A value of 51 passes through this
            // switch without a match and continues to the second switch below.
            return new AnimationFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_animation_frame is invalid. Received: " + tag);
        }
      }
      // Labels 1 to 50 all return or throw above, so control reaches this point only with a number
      // above 50. The test confirms this before the second switch is tried.
      if(localizedLayoutId > 50) {
        // The labels here are not in ascending order; 232 comes before 221. A Java switch matches
        // by value, so the order of the cases does not affect which one runs.
        switch(localizedLayoutId) {
          case 51: {
            if ("layout/view_holder_animation_layer_border_0".equals(tag)) {
              // view_holder_animation_layer_border, number 51, is the first case of the second
              // switch. Trace: the lookup gives 51, the first switch misses, 51 > 50 holds, and
              // the tag is compared with "layout/view_holder_animation_layer_border_0".
              return new RootLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_holder_animation_layer_border is invalid. Received: " + tag);
          }
          case 52: {
            if ("layout/view_holder_animation_layer_option_0".equals(tag)) {
              return new AnimationFrameNumberBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_holder_animation_layer_option is invalid. Received: " + tag);
          }
          case 53: {
            if ("layout/view_holder_animation_simple_add_frame_0".equals(tag)) {
              // This class is named with its full package instead of through an import. The effect
              // is the same: a new app.databinding3.AnimationAddBinding is built from component
              // and view.
              return new app.databinding3.AnimationAddBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_holder_animation_simple_add_frame is invalid. Received: " + tag);
          }
          case 54: {
            if ("layout/view_holder_animation_simple_frame_0".equals(tag)) {
              return new LayerPreviewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_holder_animation_simple_frame is invalid. Received: " + tag);
          }
          case 55: {
            if ("layout/view_holder_developer_menu_0".equals(tag)) {
              // From here on, most cases build classes in net.garvalor.norlalia.databinding by
              // fully qualified name, while earlier cases mostly use imported app.databinding3
              // classes. Both kinds are constructed the same way.
              return new net.garvalor.norlalia.databinding.ViewHolderDeveloperMenuBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_holder_developer_menu is invalid. Received: " + tag);
          }
          case 56: {
            if ("layout/view_holder_draw_menu_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.ViewHolderDrawMenuBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_holder_draw_menu is invalid. Received: " + tag);
          }
          case 57: {
            if ("layout/view_holder_layer_0".equals(tag)) {
              return new LayerItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_holder_layer is invalid. Received: " + tag);
          }
          case 58: {
            if ("layout/view_holder_my_draw_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.ViewHolderMyDrawBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_holder_my_draw is invalid. Received: " + tag);
          }
          case 59: {
            if ("layout/view_holder_neta_carousel_0".equals(tag)) {
              return new CanvasListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_holder_neta_carousel is invalid. Received: " + tag);
          }
          case 60: {
            if ("layout/view_holder_new_draw_0".equals(tag)) {
              return new NewDrawTextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_holder_new_draw is invalid. Received: " + tag);
          }
          case 61: {
            if ("layout/view_holder_space_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.ViewHolderSpaceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_holder_space is invalid. Received: " + tag);
          }
          case 62: {
            if ("layout/view_input_stepper_0".equals(tag)) {
              return new StepperValueBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_input_stepper is invalid. Received: " + tag);
          }
          case 63: {
            if ("layout/view_my_bottom_navigation_0".equals(tag)) {
              return new MainTabBarBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_my_bottom_navigation is invalid. Received: " + tag);
          }
          case 64: {
            if ("layout/view_onion_skin_0".equals(tag)) {
              return new LayerListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_onion_skin is invalid. Received: " + tag);
          }
          case 65: {
            if ("layout/view_slider_stepper_0".equals(tag)) {
              return new StepperSliderBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_slider_stepper is invalid. Received: " + tag);
          }
          case 66: {
            if ("layout/view_holder_template_canvas_event_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.ViewHolderTemplateCanvasEventBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_holder_template_canvas_event is invalid. Received: " + tag);
          }
          case 67: {
            if ("layout/view_holder_my_canvas_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.ViewHolderMyCanvasBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_holder_my_canvas is invalid. Received: " + tag);
          }
          case 68: {
            if ("layout/activity_draw_tutorial_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.ActivityDrawTutorialBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_draw_tutorial is invalid. Received: " + tag);
          }
          case 69: {
            if ("layout/view_holder_animation_add_frame_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.ViewHolderAnimationAddFrameBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_holder_animation_add_frame is invalid. Received: " + tag);
          }
          case 70: {
            if ("layout/view_holder_preset_title_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.ViewHolderPresetTitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_holder_preset_title is invalid. Received: " + tag);
          }
          case 71: {
            if ("layout/view_holder_timeline_layer_visibility_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.ViewHolderTimelineLayerVisibilityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_holder_timeline_layer_visibility is invalid. Received: " + tag);
          }
          case 72: {
            if ("layout/view_timeline_layer_visibility_0".equals(tag)) {
              // view_holder_timeline_layer_visibility (71) and view_timeline_layer_visibility (72)
              // differ only by the view_holder_ prefix, and their tags differ in the same way.
              // Each tag selects its own binding class.
              return new net.garvalor.norlalia.databinding.ViewTimelineLayerVisibilityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_timeline_layer_visibility is invalid. Received: " + tag);
          }
          case 73: {
            if ("layout/activity_post_thread_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.ActivityPostThreadBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_post_thread is invalid. Received: " + tag);
          }
          case 74: {
            if ("layout/activity_recommended_users_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.ActivityRecommendedUsersBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_recommended_users is invalid. Received: " + tag);
          }
          case 75: {
            if ("layout/view_holder_user_summary_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.ViewHolderUserSummaryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_holder_user_summary is invalid. Received: " + tag);
          }
          case 76: {
            if ("layout/view_work_thumbnail_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.ViewWorkThumbnailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_work_thumbnail is invalid. Received: " + tag);
          }
          case 77: {
            if ("layout/activity_following_tags_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.ActivityFollowingTagsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_following_tags is invalid. Received: " + tag);
          }
          case 78: {
            if ("layout/view_holder_tag_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.ViewHolderTagBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_holder_tag is invalid. Received: " + tag);
          }
          case 79: {
            if ("layout/view_holder_work_thread_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.ViewHolderWorkThreadBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_holder_work_thread is invalid. Received: " + tag);
          }
          case 80: {
            if ("layout/view_holder_work_thread_header_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.ViewHolderWorkThreadHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_holder_work_thread_header is invalid. Received: " + tag);
          }
          case 81: {
            if ("layout/activity_search_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.ActivitySearchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
          }
          case 82: {
            if ("layout/view_holder_search_work_title_history_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.ViewHolderSearchWorkTitleHistoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_holder_search_work_title_history is invalid. Received: " + tag);
          }
          // 201 is the first label after 82. No case exists for 83 to 200, which matches the gap
          // in the lookup table.
          case 201: {
            if ("layout/activity_search_neta_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.ActivitySearchNetaBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_search_neta is invalid. Received: " + tag);
          }
          case 202: {
            if ("layout/activity_game_select_0".equals(tag)) {
              // ActivityGameSelectBinding has no Impl suffix, unlike most of its neighbours. The
              // mapper still constructs it directly, so the class itself must be instantiable.
              return new net.garvalor.norlalia.databinding.ActivityGameSelectBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_game_select is invalid. Received: " + tag);
          }
          case 211: {
            if ("layout/activity_ranking_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.ActivityRankingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_ranking is invalid. Received: " + tag);
          }
          case 212: {
            if ("layout/fragment_ranking_works_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.FragmentRankingWorksBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_ranking_works is invalid. Received: " + tag);
          }
          case 213: {
            if ("layout/view_holder_ranking_work_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.ViewHolderRankingWorkBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_holder_ranking_work is invalid. Received: " + tag);
          }
          case 214: {
            if ("layout/view_holder_one_column_work_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.ViewHolderOneColumnWorkBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_holder_one_column_work is invalid. Received: " + tag);
          }
          case 231: {
            if ("layout/activity_register_palette_0".equals(tag)) {
              // activity_register_palette, number 231, builds ActivityAddPalletBinding. The class
              // name does not follow the layout name, so this case alone fixes the pairing.
              return new net.garvalor.norlalia.databinding.ActivityAddPalletBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_register_palette is invalid. Received: " + tag);
          }
          case 232: {
            if ("layout/activity_liked_works_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.ActivityLikedWorksBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_liked_works is invalid. Received: " + tag);
          }
          // Cases 221 to 223 sit after 231 and 232 here, just as their puts do in the static
          // block. The placement changes nothing at run time.
          case 221: {
            if ("layout/activity_old_draw_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.ActivityOldDrawBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_old_draw is invalid. Received: " + tag);
          }
          case 222: {
            if ("layout/activity_old_edit_palette_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.ActivityOldEditPaletteBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_old_edit_palette is invalid. Received: " + tag);
          }
          case 223: {
            if ("layout/fragment_edit_color_value_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.FragmentEditColorValueBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_edit_color_value is invalid. Received: " + tag);
          }
          // 501 begins the block that the static initializer labels as ui generation. Dispatch for
          // these numbers works exactly like every other case.
          case 501: {
            if ("layout/fragment_user_status_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.FragmentUserStatusBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_user_status is invalid. Received: " + tag);
          }
          case 502: {
            if ("layout/view_holder_user_warning_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.ViewHolderUserWarningBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_holder_user_warning is invalid. Received: " + tag);
          }
          case 503: {
            if ("layout/view_holder_user_warning_header_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.ViewHolderUserWarningHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_holder_user_warning_header is invalid. Received: " + tag);
          }
          case 504: {
            if ("layout/activity_draw_eraser_menu_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.ActivityDrawEraserMenuBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_draw_eraser_menu is invalid. Received: " + tag);
          }
          case 505: {
            if ("layout/bottom_sheet_dialog_fragment_animation_settings_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.BottomSheetDialogFragmentAnimationSettingsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_dialog_fragment_animation_settings is invalid. Received: " + tag);
          }
          case 506: {
            if ("layout/bottom_sheet_dialog_fragment_select_color_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.BottomSheetDialogFragmentSelectColorBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_dialog_fragment_select_color is invalid. Received: " + tag);
          }
          case 507: {
            if ("layout/fragment_user_events_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.FragmentUserEventsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_user_events is invalid. Received: " + tag);
          }
          case 508: {
            if ("layout/view_holder_select_canvas_image_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.ViewHolderSelectCanvasImageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_holder_select_canvas_image is invalid. Received: " + tag);
          }
          case 509: {
            if ("layout/view_holder_small_ads_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.ViewHolderSmallAdsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_holder_small_ads is invalid. Received: " + tag);
          }
          case 510: {
            if ("layout/view_holder_user_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.ViewHolderUserBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_holder_user is invalid. Received: " + tag);
          }
          case 511: {
            if ("layout/view_holder_user_event_detail_header_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.ViewHolderUserEventDetailHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_holder_user_event_detail_header is invalid. Received: " + tag);
          }
          case 512: {
            if ("layout/view_holder_work_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.ViewHolderWorkBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_holder_work is invalid. Received: " + tag);
          }
          case 513: {
            if ("layout/view_menu_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.ViewMenuBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_menu is invalid. Received: " + tag);
          }
          case 514: {
            if ("layout/fragment_select_canvas_image_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.FragmentSelectCanvasImageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_select_canvas_image is invalid. Received: " + tag);
          }
          case 515: {
            if ("layout/view_holder_global_notification_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.ViewHolderGlobalNotificationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_holder_global_notification is invalid. Received: " + tag);
          }
          case 516: {
            if ("layout/fragment_notifications_container_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.FragmentNotificationsContainerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_notifications_container is invalid. Received: " + tag);
          }
          case 517: {
            if ("layout/view_holder_carousel_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.ViewHolderCarouselBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_holder_carousel is invalid. Received: " + tag);
          }
          case 518: {
            if ("layout/view_holder_carousel_item_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.ViewHolderCarouselItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_holder_carousel_item is invalid. Received: " + tag);
          }
          case 519: {
            if ("layout/view_holder_carousel_anniversary_item_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.ViewHolderCarouselAnniversaryItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_holder_carousel_anniversary_item is invalid. Received: " + tag);
          }
          // 601 to 604 end the second switch. Every value put in the table has a label in one of
          // the two switches, so a stored number never falls out of both without a return or a
          // throw.
          case 601: {
            if ("layout/view_holder_create_palette_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.ViewHolderCreatePaletteBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_holder_create_palette is invalid. Received: " + tag);
          }
          case 602: {
            if ("layout/view_holder_new_canvas_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.ViewHolderNewCanvasBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_holder_new_canvas is invalid. Received: " + tag);
          }
          case 603: {
            if ("layout/view_thumbnail_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.ViewThumbnailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_thumbnail is invalid. Received: " + tag);
          }
          // 604 is the highest label. Its tag check and construction follow the same pattern as
          // every earlier case.
          case 604: {
            if ("layout/view_holder_palette_0".equals(tag)) {
              return new net.garvalor.norlalia.databinding.ViewHolderPaletteBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_holder_palette is invalid. Received: " + tag);
          }
        }
      }
    }
    // Reached only when the layout id is absent from the table, because every stored number has a
    // case that returns or throws. The null result tells the caller that this mapper built nothing
    // for layoutId.
    return null;
  }

  /**
   * Overload for a binding whose root is an array of views. It performs the same table lookup and
   * tag check as the single-view version, but reads only the first view's tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty array returns null at once, which also guarantees that views[0] below exists. A
    // null array would instead fail on views.length with NullPointerException.
    if(views.length == 0) {
      return null;
    }
    // As in the single-view method, ids missing from the table give 0 and skip the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; tags on later views in the array are not read. A known layout
      // with an untagged first view throws RuntimeException.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case here constructs a binding, so this overload returns null for every layoutId whose
    // first-view check passes, whether the layout is known or not.
    return null;
  }

  /** Tags are resolved to layout ids by the root mapper, androidx.databinding.DataBinderMapperImpl. */
  @Override
  public int getLayoutId(String tag) {
      // Returning 0 for every tag means this mapper never claims a tag. 0 is also what the lookup
      // table yields for an unknown layout id, so both methods signal "not found" the same way.
      return 0;
  }

  /** Variable names are resolved by the root mapper from BR. */
  @Override
  public String convertBrIdToString(int localId) {
      // Every localId gets null, so this mapper names no BR id.
      return null;
  }
}
