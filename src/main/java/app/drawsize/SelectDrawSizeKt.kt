/*
 * Builds the draw-size picker screen in Jetpack Compose: a two-tab pager with fixed preset sizes
 * on the first tab, user-saved custom sizes on the second, and a dialog for entering a new custom
 * size. SelectDrawSizePage gets the view model from Koin, starts it once in a LaunchedEffect, and
 * passes its state and use cases as lambdas to the stateless SelectDrawSizeContent. Creating or
 * deleting a custom size runs an Rx chain that changes the stored sizes, reloads the list and
 * delivers the result or error on the main thread. Picking any size, preset or custom, first
 * records an analytics event and then reports the size to the view.
 */
package app.drawsize

import androidx.compose.foundation.ExperimentalFoundationApi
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import analytics.NorlaliaSource
import app.colorconvert.NewDrawDialog
import app.save.ui.SectionHeader
import net.garvalor.norlalia.Constants
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.launch
import net.garvalor.norlalia.common.model.api.draw.NorlaliaDrawSize
import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import net.garvalor.norlalia.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Shows one saved custom size as a 50dp row. Tapping the "width x height" text selects the size,
 * and tapping the trailing icon passes only its id out, so the caller deletes by id rather than by
 * dimensions.
 */
@Composable
fun DrawSizeItem(drawSize: NorlaliaDrawSize, onClickHandler: (NorlaliaDrawSize) -> Unit, onDeleteHandler: (Int) -> Unit) {
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .height(50.dp)
      .background(colorResource(id = R.color.background_white)),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Text(
      text = "${drawSize.width} x ${drawSize.height}",
      modifier =
      Modifier
        .weight(1.0f)
        .padding(start = 20.dp)
        .clickable { onClickHandler(drawSize) },
      color = colorResource(id = R.color.text_primary),
      fontSize = 14.sp,
      fontWeight = FontWeight.Bold,
    )

    Image(
      painter = painterResource(id = R.drawable.request_delete),
      contentDescription = null,
      modifier = Modifier
        .padding(end = 20.dp)
        .clickable {
          onDeleteHandler(drawSize.id)
        },
    )
  }
}

/**
 * Preset sizes carry no id and cannot be deleted, so each is a single tappable text line.
 * wrapContentHeight inside the fixed 50dp height centres the text vertically.
 */
@Composable
fun DrawSizeLabel(drawSize: DPDrawSize, onClickHandler: (DPDrawSize) -> Unit) {
  Text(
    text = "${drawSize.width} x ${drawSize.height}",
    modifier = Modifier
      .fillMaxWidth()
      .height(50.dp)
      .background(colorResource(id = R.color.background_white))
      .wrapContentHeight()
      .padding(start = 16.dp)
      .clickable { onClickHandler(drawSize) },
    color = colorResource(id = R.color.text_primary),
    fontSize = 14.sp,
    fontWeight = FontWeight.Bold,
  )
}

/**
 * defaultDrawSize seeds the custom-size dialog, source is handed to the view model, and viewInput
 * receives the size the user finally picks.
 */
@Composable
fun SelectDrawSizePage(viewInput: SelectDrawSizeView, defaultDrawSize: DPDrawSize, source: NorlaliaSource, onClickNavigationBack: () -> Unit) {
  // MVVM
  val state = remember { SelectDrawSizeState() }
  // koinViewModel returns the retained view model for this owner when one exists, so these
  // parameters, including the remembered state object, are only used the first time it is created.
  val viewModel = koinViewModel<SelectDrawSizeViewModel> {
    parametersOf(
      viewInput,
      state,
      defaultDrawSize,
      source,
    )
  }

  // 画面表示の記録、初期化
  LaunchedEffect(Unit) {
    // A view model kept across a rotation still points at the fragment it was made with.
    viewModel.view = viewInput
    viewModel.trackScreen()
    // The effect runs each time the page enters composition, so the draw size is reset to the
    // default before the list loads. The dialog then opens with that size as its starting value.
    viewModel.viewModel.drawSize.value = viewModel.defaultDrawSize
    // Fills the list that the custom tab reads through viewModel.viewModel.drawList.
    viewModel.loadDrawList()
  }

  // 画面の構築
  SelectDrawSizeContent(
    customItems = viewModel.viewModel.drawList,
    isOpenSelectDrawSizeDialog = viewModel.viewModel.isLoading,
    infoViewType = viewModel.viewModel.info,
    lastSelectedDrawSize = viewModel.viewModel.drawSize.value,
    onClickNavigationBack = onClickNavigationBack,
    onCancelCustom = viewModel::onCancelCustomClicked,
    onClickCustom = viewModel::onCustomClicked,
    onClickCreate = { drawSize ->
      val viewState = viewModel.viewModel
      if (viewState.info.value != InfoView.InfoState.LoadingState) {
        // Setting LoadingState before starting work makes the check above reject further taps
        // until info leaves that state, so two create requests cannot overlap.
        viewState.info.value = InfoView.InfoState.LoadingState
        // Clearing isLoading closes the custom-size dialog, because SelectDrawSizeContent shows
        // the dialog only while this flag is true.
        viewState.isLoading.value = false
        // After the use case completes, andThen starts a fresh read of the draw list, and
        // Single.fromPublisher turns that Flowable into one result. The result is delivered on the
        // main thread to DrawListUpdateConsumer, and a failure at any step goes to
        // DrawSizeErrorConsumer. The subscription joins the view model's disposables, so it is
        // cancelled along with them.
        viewModel.addDrawSizeUseCase.execute(drawSize)
          .andThen(Single.fromPublisher(viewModel.drawListSource.createDraws().toFlowable()))
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(DrawListUpdateConsumer(viewModel), DrawSizeErrorConsumer(viewModel))
          .addTo(viewModel.disposables)
      }
    },
    onClickDelete = { id ->
      val viewState = viewModel.viewModel
      if (viewState.info.value != InfoView.InfoState.LoadingState) {
        // Uses the same LoadingState check as creation, but isLoading is not changed here.
        viewState.info.value = InfoView.InfoState.LoadingState
        // Deletes by the row's id, then reloads through the same chain as creation, so the custom
        // tab shows the stored sizes after the change.
        viewModel.deleteDrawSizeUseCase.execute(id)
          .andThen(Single.fromPublisher(viewModel.drawListSource.createDraws().toFlowable()))
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(DrawListUpdateConsumer(viewModel), DrawSizeErrorConsumer(viewModel))
          .addTo(viewModel.disposables)
      }
    },
    onSelectItem = { drawSize ->
      viewModel.analyticsTracker.trackEvent(SelectDrawSizeEvent(drawSize, viewModel.source))
      viewInput.onSizeSelected(drawSize)
    },
  )
}

/**
 * Reads only the state holders and callbacks it is given, so the page above decides what every tap
 * does.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SelectDrawSizeContent(
  customItems: State<List<NorlaliaDrawSize>>,
  isOpenSelectDrawSizeDialog: State<Boolean>,
  infoViewType: MutableState<InfoView.InfoState>,
  lastSelectedDrawSize: DPDrawSize,
  onClickNavigationBack: () -> Unit,
  onCancelCustom: () -> Unit,
  onClickCustom: () -> Unit,
  onClickCreate: (DPDrawSize) -> Unit,
  onClickDelete: (Int) -> Unit,
  onSelectItem: (DPDrawSize) -> Unit,
) {
  // The two tab titles. Their count also sets the pager's page count, so index 0 is the preset
  // page and index 1 is the custom page.
  val presets = listOf(
    stringResource(id = R.string.preset),
    stringResource(id = R.string.custom),
  )
  val pagerState = rememberPagerState(pageCount = { presets.size })
  // A scope tied to this composable, used to run the pager's suspend scroll animation from a tab's
  // click handler.
  val coroutineScope = rememberCoroutineScope()
  Column(modifier = Modifier
    .background(colorResource(id = R.color.background_white), RectangleShape)) {
    // ヘッダー
    SectionHeader(
      title = stringResource(id = R.string.select_draw_size),
      iconRes = R.drawable.ic_close,
      onClick = onClickNavigationBack,
    )
    // ダイアログ
    if (isOpenSelectDrawSizeDialog.value) {
      // Opens with the last selected size and receives bounds of 16x16 and 192x192, with the
      // aspect unlocked so width and height can differ. Dismissing calls onCancelCustom, and OK
      // passes the entered size to onClickCreate.
      NewDrawDialog(
        title = stringResource(id = R.string.select_draw_size),
        message = stringResource(id = R.string.select_draw_width_and_height),
        defaultDrawSize = lastSelectedDrawSize,
        minDrawSize = DPDrawSize(16, 16),
        maxDrawSize = DPDrawSize(192, 192),
        isAspectLocked = false,
        onDismissRequest = onCancelCustom,
        onClickOk = { drawSize ->
          onClickCreate(drawSize)
        },
      )
    }

    // タブ
    TabRow(
      selectedTabIndex = pagerState.currentPage,
      backgroundColor = colorResource(id = R.color.mono00),
      contentColor = colorResource(id = R.color.text_primary),
    ) {
      // Each tab's selected flag follows the pager's current page, and a click animates the pager
      // to that page, so swiping and tapping stay in step.
      presets.forEachIndexed { index, title ->
        Tab(
          selected = pagerState.currentPage == index,
          onClick = {
            coroutineScope.launch { pagerState.animateScrollToPage(index) }
          },
          text = { Text(text = title) },
        )
      }
    }

    // ページ
    HorizontalPager(
      state = pagerState,
    ) { page ->
      when (page) {
        // Page indices follow the order of presets. With two titles, the else branch below is
        // never reached.
        0 -> {
          Column(
            modifier = Modifier
              .fillMaxSize()
              .background(colorResource(id = R.color.background_white_gray))
              .verticalScroll(rememberScrollState()),
          ) {
            // Each preset from Constants is copied into a DPDrawSize and drawn with an 8dp gap
            // above it. This scrollable Column composes every preset at once rather than lazily.
            Constants.DEFAULT_CANVAS_SIZES.map { DPDrawSize(it.width, it.height) }.map { drawSize ->
              Spacer(modifier = Modifier.height(8.dp))
              DrawSizeLabel(
                drawSize = drawSize,
                onClickHandler = { size ->
                  onSelectItem(size)
                },
              )
            }
          }
        }
        1 -> {
          // Rows are spaced 8dp apart. The create entry is always the first row, followed by one
          // row per saved size.
          LazyColumn(
            modifier = Modifier
              .fillMaxSize()
              .background(colorResource(id = R.color.background_white_gray)),
            verticalArrangement = Arrangement.spacedBy(8.dp),
          ) {
            item {
              Box(modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.background_white))
                .padding(16.dp)
                .clickable {
                  // Does nothing by itself; the page routes this call to
                  // viewModel::onCustomClicked.
                  onClickCustom()
                }) {
                Text(text = stringResource(id = R.string.create_draw_size))
              }
            }

            // Reading customItems.value makes the list recompose whenever the view model replaces
            // it. A selected custom size is converted to DPDrawSize, so both tabs pass the same
            // type to onSelectItem.
            items(customItems.value) { item ->
              DrawSizeItem(item, onClickHandler = { drawSize ->
                onSelectItem(DPDrawSize(drawSize.width, drawSize.height))
              }, onDeleteHandler = { id ->
                onClickDelete(id)
              })
            }
          }
        }
        else -> {}
      }
    }
  }
}
