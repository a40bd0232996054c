/*
 * Maps a layout resource id plus its inflated root view to the binding object for that layout. A
 * static table turns each of sixteen R.layout ids into a local code from 1 to 16, and
 * getDataBinder switches on that code, checks that the root view's tag is the exact string
 * expected for that layout, and constructs the binding class paired with it. An id missing from
 * the table yields null rather than an error. collectDependencies supplies three further mappers
 * alongside this one.
 */
package net.garvalor.norlalia.draw;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
     * getDataBinder treats 0 as an unknown layout. A new layout needs the next unused positive
     * code, a put in the static block and a matching switch case.
     */
    private static final int LAYOUT_DIALOGFRAGMENTINPUTCOLORCODE = 1;

    private static final int LAYOUT_DIALOGFRAGMENTONIONSKINTOOLTIP = 2;

    private static final int LAYOUT_DIALOGFRAGMENTPASTEMENU = 3;

    private static final int LAYOUT_DIALOGFRAGMENTTOOLTIP = 4;

    private static final int LAYOUT_FRAGMENTEDITCOLORHSB = 5;

    private static final int LAYOUT_FRAGMENTEDITCOLORMYPALETTE = 6;

    private static final int LAYOUT_FRAGMENTEDITCOLORPRESET = 7;

    private static final int LAYOUT_FRAGMENTEDITCOLORRGB = 8;

    private static final int LAYOUT_FRAGMENTEDITCOLORVALUETAB = 9;

    private static final int LAYOUT_VIEWHOLDERADDCOLOR = 10;

    private static final int LAYOUT_VIEWHOLDERADDMYPALETTE = 11;

    private static final int LAYOUT_VIEWHOLDERCOLOR = 12;

    private static final int LAYOUT_VIEWHOLDERCOLORPENCIL = 13;

    private static final int LAYOUT_VIEWHOLDEREDITPALETTEMYPALETTECOLOR = 14;

    private static final int LAYOUT_VIEWHOLDERMYPALETTECOLORS = 15;

    private static final int LAYOUT_VIEWNIBSHAPESELECT = 16;

    /**
     * Capacity 16 matches the sixteen puts below; the array grows if more are added. Being static,
     * it is filled once when the class loads and is shared by every instance.
     */
    public static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(16);

    static {
        // Keys are the generated R.layout ids and values are the local codes above, one per
        // layout; a repeated key would overwrite the earlier mapping without any error.
        INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.dialog_fragment_input_color_code, LAYOUT_DIALOGFRAGMENTINPUTCOLORCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.dialog_fragment_onion_skin_tooltip, LAYOUT_DIALOGFRAGMENTONIONSKINTOOLTIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.dialog_fragment_paste_menu, LAYOUT_DIALOGFRAGMENTPASTEMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.dialog_fragment_tooltip, LAYOUT_DIALOGFRAGMENTTOOLTIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.fragment_edit_color_hsb, LAYOUT_FRAGMENTEDITCOLORHSB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.fragment_edit_color_my_palette, LAYOUT_FRAGMENTEDITCOLORMYPALETTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.fragment_edit_color_preset, LAYOUT_FRAGMENTEDITCOLORPRESET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.fragment_edit_color_rgb, LAYOUT_FRAGMENTEDITCOLORRGB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.fragment_edit_color_value_tab, LAYOUT_FRAGMENTEDITCOLORVALUETAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_add_color, LAYOUT_VIEWHOLDERADDCOLOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_add_my_palette, LAYOUT_VIEWHOLDERADDMYPALETTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_color, LAYOUT_VIEWHOLDERCOLOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_color_pencil, LAYOUT_VIEWHOLDERCOLORPENCIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_edit_palette_my_palette_color, LAYOUT_VIEWHOLDEREDITPALETTEMYPALETTECOLOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_holder_my_palette_colors, LAYOUT_VIEWHOLDERMYPALETTECOLORS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(net.garvalor.norlalia.R.layout.view_nib_shape_select, LAYOUT_VIEWNIBSHAPESELECT);
    }

    /**
     * Returns a binding only for layouts in the table and null for any other id. For a known
     * layout, a missing or mismatched root tag throws instead of returning null.
     */
    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View view, int layoutId) {
        // Example: an id absent from the table gives 0, skips the tag check and the whole switch,
        // and falls through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read once before the switch, so every known layout shares the single null
            // check.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the exact tag string for its layout. Because equals is called
            // on the literal, a tag of another type also fails. On a mismatch it throws
            // IllegalArgumentException naming the layout and the received tag; on a match it
            // returns a new binding built from component and view.
            switch(localizedLayoutId) {
                case  LAYOUT_DIALOGFRAGMENTINPUTCOLORCODE: {
                    if ("layout/dialog_fragment_input_color_code_0".equals(tag)) {
                        // The binding class constructed need not share its layout's name: this
                        // case returns ComposeHostBinding for dialog_fragment_input_color_code, so
                        // the pairing must be read from each case, not inferred from names.
                        return new app.databinding.ComposeHostBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fragment_input_color_code is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGFRAGMENTONIONSKINTOOLTIP: {
                    if ("layout/dialog_fragment_onion_skin_tooltip_0".equals(tag)) {
                        return new app.databinding.CardTooltipBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fragment_onion_skin_tooltip is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGFRAGMENTPASTEMENU: {
                    if ("layout/dialog_fragment_paste_menu_0".equals(tag)) {
                        return new app.databinding.AdditionalColorsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fragment_paste_menu is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGFRAGMENTTOOLTIP: {
                    if ("layout/dialog_fragment_tooltip_0".equals(tag)) {
                        return new app.databinding.TextsImagesCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fragment_tooltip is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEDITCOLORHSB: {
                    if ("layout/fragment_edit_color_hsb_0".equals(tag)) {
                        return new app.databinding.HsbEditorPanelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_color_hsb is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEDITCOLORMYPALETTE: {
                    if ("layout/fragment_edit_color_my_palette_0".equals(tag)) {
                        // Binding classes come from two packages: the three *BindingImpl cases use
                        // net.garvalor.norlalia.databinding and all other cases use
                        // app.databinding.
                        return new net.garvalor.norlalia.databinding.FragmentEditColorDorsaVanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_color_my_palette is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEDITCOLORPRESET: {
                    if ("layout/fragment_edit_color_preset_0".equals(tag)) {
                        return new net.garvalor.norlalia.databinding.FragmentEditColorPresetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_color_preset is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEDITCOLORRGB: {
                    if ("layout/fragment_edit_color_rgb_0".equals(tag)) {
                        return new app.databinding.RgbStepperBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_color_rgb is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEDITCOLORVALUETAB: {
                    if ("layout/fragment_edit_color_value_tab_0".equals(tag)) {
                        return new app.databinding.ColorValueTabsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_color_value_tab is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWHOLDERADDCOLOR: {
                    if ("layout/view_holder_add_color_0".equals(tag)) {
                        return new app.databinding.ColorPencilBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_add_color is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWHOLDERADDMYPALETTE: {
                    if ("layout/view_holder_add_my_palette_0".equals(tag)) {
                        return new net.garvalor.norlalia.databinding.ViewHolderAddDorsaVanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_add_my_palette is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWHOLDERCOLOR: {
                    if ("layout/view_holder_color_0".equals(tag)) {
                        return new net.garvalor.norlalia.databinding.ViewHolderColorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_color is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWHOLDERCOLORPENCIL: {
                    if ("layout/view_holder_color_pencil_0".equals(tag)) {
                        return new app.databinding.ColorPencilLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_color_pencil is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWHOLDEREDITPALETTEMYPALETTECOLOR: {
                    if ("layout/view_holder_edit_palette_my_palette_color_0".equals(tag)) {
                        return new app.databinding.ColorPreviewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_edit_palette_my_palette_color is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWHOLDERMYPALETTECOLORS: {
                    if ("layout/view_holder_my_palette_colors_0".equals(tag)) {
                        return new app.databinding.RecyclerTitleColorsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_my_palette_colors is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWNIBSHAPESELECT: {
                    if ("layout/view_nib_shape_select_0".equals(tag)) {
                        return new app.databinding.NibShapeToolBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_nib_shape_select is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the id is not in INTERNAL_LAYOUT_ID_LOOKUP. Each of the sixteen codes
        // has a case that either returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View[] views, int layoutId) {
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new net.garvalor.norlalia.common.DataBinderMapperImpl());
        result.add(new net.garvalor.norlalia.viewcommon.DataBinderMapperImpl());
        return result;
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
