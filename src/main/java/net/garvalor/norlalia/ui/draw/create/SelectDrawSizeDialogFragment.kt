/*
 * A full-screen dialog lets the user pick a canvas size for creating or resizing a drawing, from a
 * fixed preset list or from saved custom sizes. The fragment reads its param and resize flag from
 * its arguments, looks for a navigator on its parent fragment or host, and fills its layout's
 * ComposeView with SelectDrawSizePage. That page gets the presenter from Koin, attaches the
 * fragment to it, and passes the presenter's state objects and handlers into the stateless
 * SelectDrawSizeView. While the presenter's dialog flag is set, a width and height picker dialog
 * is shown, and its OK button sends the chosen numbers back to the presenter. The fragment acts as
 * the contract's view by showing errors as toasts and by dismissing itself.
 */
package net.garvalor.norlalia.ui.draw.create

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.FragmentSelectDrawSizeBinding
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch
import net.garvalor.norlalia.Constants
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.component.compose.NorlaliaToolbar
import net.garvalor.norlalia.component.compose.NumberPicker
import net.garvalor.norlalia.component.compose.NumberPickerViewRef
import net.garvalor.norlalia.model.Rectangle
import net.garvalor.norlalia.model.api.DrawSize
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

/**
 * Hosts the Compose UI inside a DialogFragment and serves as the presenter's view, so the
 * presenter can report errors and close the screen without touching Compose.
 */
class SelectDrawSizeDialogFragment :
    DialogFragment(R.layout.fragment_select_draw_size),
    SelectCanvasSizeContract.View {
    companion object {
        const val TAG = "SelectDrawSizeDialogFragment"
        /**
         * The keys are private, so the bundle is written only in createInstance and read only in
         * onViewCreated.
         */
        private const val BUNDLE_KEY_PARAM = "BUNDLE_KEY_PARAM"
        private const val BUNDLE_KEY_IS_RESIZE = "BUNDLE_KEY_IS_RESIZE"

        /**
         * Values go into the fragment arguments rather than constructor fields, because Android
         * restores arguments when it recreates the fragment and discards fields.
         */
        fun createInstance(
            param: SelectDrawSizeParam,
            isResize: Boolean,
        ): SelectDrawSizeDialogFragment =
            SelectDrawSizeDialogFragment().also {
                it.arguments =
                    Bundle().apply {
                        putParcelable(BUNDLE_KEY_PARAM, param)
                        putBoolean(BUNDLE_KEY_IS_RESIZE, isResize)
                    }
            }
    }

    /**
     * A plain Dialog with the AppCompat theme is only the base here; onViewCreated later stretches
     * its window to fill the screen.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext(), R.style.Theme_AppCompat)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Window settings are applied here, after the dialog has a window. MATCH_PARENT on both
        // axes makes the dialog cover the whole screen instead of wrapping its content.
        dialog?.window?.setWindowAnimations(R.style.DialogModalAnimation)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )

        FragmentSelectDrawSizeBinding.bind(view).composeView.setContent {
            // The param must have been stored through createInstance. A missing entry makes the !!
            // throw, and a Parcelable of another type makes the cast throw.
            val param = requireArguments().getParcelable<Parcelable>(BUNDLE_KEY_PARAM)!! as SelectDrawSizeParam
            val isResize = requireArguments().getBoolean(BUNDLE_KEY_IS_RESIZE)
            // The parent fragment is checked first, then the hosting context. If neither
            // implements Navigator, null is passed on to the page.
            val navigator =
                (parentFragment as? SelectCanvasSizeContract.Navigator)
                    ?: (context as? SelectCanvasSizeContract.Navigator)
            // Passing the fragment itself as the view gives the presenter a way to call
            // showErrorMessage and close.
            SelectDrawSizePage(
                view = this,
                selectDrawSizeParam = param,
                isResize = isResize,
                onClickNavigationBack = { dismissAllowingStateLoss() },
                navigator = navigator,
            )
        }
    }

    // region SelectCanvasSizeContract.View
    override fun showErrorMessage(errorMessage: String?) {
        // A null message falls back to the generic unknown_error string, so a toast is shown in
        // either case.
        Toast.makeText(requireContext(), errorMessage ?: getString(R.string.unknown_error), Toast.LENGTH_LONG).show()
    }

    override fun close() {
        // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss throws
        // once the fragment's state has been saved.
        dismissAllowingStateLoss()
    }
// endregion
}

/**
 * Connects the presenter to the stateless view. Every user action becomes a method reference on
 * the presenter, and every piece of displayed state comes from the presenter's model.
 */
@Composable
fun SelectDrawSizePage(
    view: SelectCanvasSizeContract.View,
    selectDrawSizeParam: SelectDrawSizeParam,
    isResize: Boolean,
    onClickNavigationBack: () -> Unit,
    navigator: SelectCanvasSizeContract.Navigator?,
) {
    // The presenter's model's state objects are handed to SelectDrawSizeView, so changes the
    // presenter makes to them redraw the view.
    val model = remember { SelectCanvasSizeViewModel() }
    // Koin uses these parameters only when it first creates the ViewModel. A presenter that
    // already exists (after a rotation) keeps the model and param it was built with; attach
    // points it at this page's view.
    val presenter: SelectCanvasSizePresenter = getViewModel(parameters = { parametersOf(view, model, selectDrawSizeParam) })
    // Keyed on Unit, attach runs once each time this page enters composition, not on every
    // recomposition. A new composition after the fragment's view is recreated attaches the current
    // view and navigator again.
    LaunchedEffect(key1 = Unit, block = {
        presenter.attach(view, navigator)
    })
    // The state objects themselves are passed, not their values, so SelectDrawSizeView reads
    // .value and recomposes whenever the presenter changes them.
    SelectDrawSizeView(
        isResize = isResize,
        customItems = presenter.viewModel.customItems,
        isOpenSelectDrawSizeDialog = presenter.viewModel.isOpenSelectDrawSizeDialog,
        infoViewType = presenter.viewModel.infoViewType,
        onClickNavigationBack = onClickNavigationBack,
        onCancelCustom = presenter::onCancelCustomClicked,
        onClickCustom = presenter::onCustomClicked,
        onClickCreate = presenter::onCreateClicked,
        onClickDelete = presenter::onDeleteClicked,
        onSelectItem = presenter::onItemSelected,
    )
}


/**
 * Apart from the pager state, this view holds no state of its own. isResize picks the toolbar
 * title and is also forwarded with each selected size.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun SelectDrawSizeView(
    isResize: Boolean,
    customItems: State<List<DrawSize>>,
    isOpenSelectDrawSizeDialog: State<Boolean>,
    infoViewType: MutableState<InfoView.Type>,
    onClickNavigationBack: () -> Unit,
    onCancelCustom: () -> Unit,
    onClickCustom: () -> Unit,
    onClickCreate: (width: Int, height: Int) -> Unit,
    onClickDelete: (id: Int) -> Unit,
    onSelectItem: (item: Rectangle, isResize: Boolean) -> Unit,
) {
    // The order of the titles fixes the page indices: 0 is preset and 1 is custom. The pager's
    // page count comes from this list, so the when block below must cover the same indices.
    val titles = listOf(stringResource(id = R.string.preset), stringResource(id = R.string.custom))
    val pagerState = rememberPagerState()
    // Needed because animateScrollToPage is a suspend function, while a Tab's onClick is not.
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.background_white))
    ) {
        NorlaliaToolbar(
            title = stringResource(id = if (isResize) R.string.draw_setting_resize_canvas else R.string.draw_setting_create_canvas),
            navIconId = R.drawable.ic_close,
            onClickNavigationBack = onClickNavigationBack,
        )

        // The view never clears this flag itself. The dialog stays open until the owner of the
        // state sets it to false, and both an outside dismissal and the Cancel button call
        // onCancelCustom.
        if (isOpenSelectDrawSizeDialog.value) {
            Dialog(
                onDismissRequest = onCancelCustom
            ) {
                CreateDrawSizeDialogContent(
                    cancelClicked = onCancelCustom,
                    onOkClicked = { width: Int, height: Int ->
                        onClickCreate(width, height)
                    }
                )
            }
        }

        // The selected tab follows pagerState.currentPage, and the indicator follows the pager's
        // scroll offset through pagerTabIndicatorOffset. Swiping and tapping therefore update the
        // tab row in the same way.
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            backgroundColor = colorResource(id = R.color.background_white),
            indicator = { tabPositions: List<TabPosition> ->
                TabRowDefaults.Indicator(
                    Modifier.pagerTabIndicatorOffset(pagerState, tabPositions),
                    height = 4.dp,
                    color = colorResource(id = R.color.primary),
                )
            },
            tabs = {
                titles.forEachIndexed { index, title ->
                    val isSelected = pagerState.currentPage == index
                    Tab(
                        selected = isSelected,
                        onClick = {
                            coroutineScope.launch {
                                // The tab click only scrolls the pager; the tab highlight then
                                // changes because currentPage changes.
                                pagerState.animateScrollToPage(index)
                            }
                        },
                        text = {
                            Text(
                                text = title,
                                color = colorResource(id = if (isSelected) R.color.primary else R.color.text_black)
                            )
                        }
                    )
                }
            },
        )

        HorizontalPager(
            count = titles.size,
            state = pagerState
        ) { page ->
            when (page) {
                // The preset page is a plain scrolling Column, so every preset in the constant
                // list is composed at once. The Spacer placed before each item also puts an 8dp
                // gap above the first one.
                0 -> {
                    val scrollState = rememberScrollState()
                    val defaultItems = Constants.DEFAULT_CANVAS_SIZES
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(id = R.color.background_white_gray))
                            .verticalScroll(scrollState)
                    ) {
                        for (canvasSize in defaultItems) {
                            Spacer(Modifier.height(8.dp))
                            // Presets are already Rectangles and go to onSelectItem unchanged,
                            // together with the resize flag.
                            PresetDrawSizeView(
                                rectangle = canvasSize,
                                onClickHandler = { rectangle ->
                                    onSelectItem(rectangle, isResize)
                                }
                            )
                        }
                    }
                }

                // spacedBy inserts 8dp only between items, so unlike the preset page there is no
                // gap above the first row.
                1 -> {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(id = R.color.background_white_gray)),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        if (customItems.value.isNotEmpty()) {
                            // Only width and height are copied out of the DrawSize, dropping its
                            // id and revision. A custom size therefore reaches onSelectItem in the
                            // same form as a preset.
                            items(customItems.value) { drawSize: DrawSize ->
                                CustomDrawSizeView(
                                    rectangle = drawSize,
                                    onClickHandler = { item: DrawSize ->
                                        val canvasSize = Rectangle(
                                            width = item.width,
                                            height = item.height
                                        )
                                        onSelectItem(canvasSize, isResize)
                                    },
                                    onDeleteHandler = onClickDelete,
                                )
                            }
                        }
                        // The InfoView is always appended as the last row, so the add-custom entry
                        // can be reached whether or not the list is empty.
                        item {
                            InfoView(
                                infoViewType = infoViewType,
                                onClickHandler = onClickCustom,
                                infoTextResId = R.string.custom_canvas_add_button_large_text
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Both pickers hand their refs back through getViewRef, and OK reads the current value from each
 * ref. Both refs must be set and hold non-null values when OK is pressed, or the !! throws.
 */
@Composable
fun CreateDrawSizeDialogContent(
    cancelClicked: () -> Unit,
    onOkClicked: (width: Int, height: Int) -> Unit,
) {

    // These are plain local variables, not Compose state. Assigning them causes no recomposition;
    // they only carry the picker refs to the OK click lambda.
    var widthNumberPickerViewRef: NumberPickerViewRef? = null
    var heightNumberPickerViewRef: NumberPickerViewRef? = null

    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.background_white)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
            text = stringResource(id = R.string.select_draw_width_and_height),
            modifier = Modifier.padding(vertical = 20.dp),
            color = colorResource(
                id = R.color.text_black
            )
        )

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {


            // The first picker supplies the width, the second the height. The OK button reads them
            // in that order.
            NumberPicker(
                modifier = Modifier
                    .width(100.dp)
                    .height(140.dp),
                getViewRef = { ref ->
                    widthNumberPickerViewRef = ref
                }
            )

            Text(
                text = " x ",
                modifier = Modifier.padding(top = 0.dp),
                color = colorResource(
                    id = R.color.text_black
                )
            )

            NumberPicker(
                modifier = Modifier
                    .width(100.dp)
                    .height(140.dp),
                getViewRef = { ref ->
                    heightNumberPickerViewRef = ref
                }
            )

        }

        // Giving weight(1f) to both buttons splits the row width equally between Cancel and OK.
        Row {
            TextButton(
                onClick = cancelClicked,
                modifier = Modifier.weight(1f),
                content = { Text(text = stringResource(id = R.string.select_draw_cancel_button)) }
            )

            // The arguments go in the order (width, height) to match onOkClicked's signature,
            // which SelectDrawSizeView forwards as onClickCreate.
            TextButton(
                onClick = {
                    onOkClicked(
                        widthNumberPickerViewRef?.value!!,
                        heightNumberPickerViewRef?.value!!
                    )

                },
                modifier = Modifier.weight(1f),
                content = { Text(text = stringResource(id = R.string.select_draw_ok_button)) }
            )
        }

    }
}

/**
 * Because wrapContentHeight and padding come before clickable, the tap target is the vertically
 * centred text inside the 50dp row, not the full row or its 16dp left inset.
 */
@Composable
fun PresetDrawSizeView(
    rectangle: Rectangle,
    onClickHandler: (Rectangle) -> Unit,
) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(colorResource(id = R.color.background_white))
            .wrapContentHeight()
            .padding(start = 16.dp)
            .clickable {
                // The whole Rectangle is passed back, so the caller decides what a selection
                // means.
                onClickHandler(rectangle)
            },
        text = "${rectangle.width} x ${rectangle.height}",
        color = colorResource(id = R.color.text_black),
        fontSize = 14.sp,
        fontWeight = FontWeight.W700
    )
}

/**
 * The text takes all the width the delete icon leaves over. Tapping the text selects the size, and
 * tapping the icon requests deletion; the two targets are separate.
 */
@Composable
fun CustomDrawSizeView(
    rectangle: DrawSize,
    onClickHandler: (DrawSize) -> Unit,
    onDeleteHandler: (Int) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(colorResource(id = R.color.background_white)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // As in PresetDrawSizeView, clickable follows padding, so the 20dp left inset does not
        // respond to taps.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(start = 20.dp)
                .clickable {
                    onClickHandler(rectangle)
                },
            text = "${rectangle.width} x ${rectangle.height}",
            color = colorResource(id = R.color.text_black),
            fontSize = 14.sp,
            fontWeight = FontWeight.W700
        )
        Image(
            modifier = Modifier
                .padding(end = 20.dp)
                .clickable {
                    // Only the id is passed, so deletion is identified by id rather than by width
                    // and height.
                    onDeleteHandler(rectangle.id)
                },
            painter = painterResource(id = R.drawable.request_delete),
            contentDescription = null
        )
    }
}

/**
 * Shows one 16 x 16 preset row.
 */
@Preview(showBackground = true)
@Composable
fun PresetDrawSizeViewPreview() {
    PresetDrawSizeView(
        onClickHandler = {},
        rectangle = Rectangle(
            width = 16,
            height = 16
        )
    )
}

/**
 * Shows one custom row with a sample DrawSize whose id is 1.
 */
@Preview(showBackground = true)
@Composable
fun CustomDrawSizeViewPreview() {
    CustomDrawSizeView(
        onClickHandler = {},
        onDeleteHandler = {},
        rectangle = DrawSize(
            id = 1,
            width = 16,
            height = 16,
            revision = 0
        )
    )
}

@Preview(showBackground = true)
@Composable
fun SelectDrawSizeViewPreview() {
    // Remembered states with an empty list, a closed dialog and InfoView type None stand in for
    // the presenter's model. The custom tab therefore shows only the InfoView row.
    SelectDrawSizeView(
        isResize = false,
        customItems = remember { mutableStateOf(listOf()) },
        isOpenSelectDrawSizeDialog = remember { mutableStateOf(false) },
        infoViewType = remember { mutableStateOf(InfoView.Type.None) },
        onClickNavigationBack = {},
        onCancelCustom = {},
        onClickCustom = {},
        onClickCreate = { _: Int, _: Int -> },
        onClickDelete = {},
        onSelectItem = { _: Rectangle, _: Boolean -> },
    )
}

@Preview(showBackground = true)
@Composable
fun CreateDrawSizeDialogContentPreview() {
    // The Box centres the dialog content on a padded background, roughly as it appears inside the
    // real Dialog.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
            .padding(20.dp),
        contentAlignment = Alignment.Center
    ) {
        CreateDrawSizeDialogContent(
            cancelClicked = {},
            onOkClicked = { _: Int, _: Int -> }
        )
    }
}
