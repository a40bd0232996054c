package net.garvalor.norlalia.ui.draw.mygallery

import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.AdSize
import java.util.Date
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.component.compose.DotImage
import net.garvalor.norlalia.model.Rectangle
import net.garvalor.norlalia.ui.draw.listcommon.MyDrawViewModel
import net.garvalor.norlalia.ui.draw.neta.PixelartText
import net.garvalor.norlalia.ui.odai.OdaiTag
import org.koin.androidx.compose.get

@Composable
fun MyGalleryPage(viewModel: MyGalleryViewModel, presenter: MyGalleryPresenter) {
    val analytics: NorlaliaAnalytics = get()
    // Keyed on Unit, so attach and the screen event run once each time this page enters
    // composition, not on every recomposition. They run again if the page leaves composition and
    // comes back.
    LaunchedEffect(Unit) {
        presenter.attach()
        analytics.logScreenEvent(Screen.MyGallery())
    }

    MyGalleryView(viewModel.tortaNorBannerImageUrl, viewModel, presenter)
}

@Composable
fun MyGalleryView(
    tortaNorBannerImageUrl: State<String?>,
    viewModel: MyGalleryViewModel,
    presenter: MyGalleryPresenter? = null,
) {
    // Example: a 360dp-wide screen gives 360 / 3 − 20 = 100dp per item. The 20dp taken from each
    // third leaves room for spacing.
    val screenDpWidth = LocalConfiguration.current.screenWidthDp.dp
    // Width of one of the three items in a row
    val itemWidth = (screenDpWidth / 3) - 20.dp

    val context = LocalContext.current

    // The order of these items sets the order of the sections on screen, from top to bottom.
    LazyColumn(Modifier.background(colorResource(R.color.background_white_gray))) {

        item {
            TortaNorBannerItem(presenter, tortaNorBannerImageUrl)
        }

        item {
            OdaiItem(viewModel, presenter)
        }

        item {
            MyCanvasItems(presenter, viewModel, itemWidth, context)
        }

        item {
            RecentCanvasItems(presenter, viewModel, itemWidth, context)
        }

        item {
            MyGalleryLinkItem(presenter)
        }

        // The ad row is part of the list only while removeAds is false. When removeAds is true,
        // AdRow is never composed.
        if (viewModel.removeAds.value.not()) {
            item {
                AdRow(
                    R.string.ad_unit_id_mygallery,
                    AdSize.BANNER,
                    false
                )
            }
        }

        item {
            BottomLine()
        }
    }
}

@Composable
fun MyGalleryLabelView(titleText: String, loadMoreText: String, onClickLoadMoreText: () -> Unit) {
    Row(
        modifier = Modifier.padding(
            start = 12.dp,
            top = 16.dp,
            end = 16.dp,
            bottom = 12.dp
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            color = colorResource(R.color.text_black), fontSize = 16.sp, fontWeight = FontWeight.Bold,
            text = titleText
        )

        // The weighted spacer takes the free width, which pushes the load-more text to the end of
        // the row.
        Spacer(Modifier.weight(1f))

        Text(
            modifier = Modifier.clickable(onClick = onClickLoadMoreText),
            color = colorResource(R.color.primary), fontSize = 14.sp, fontWeight = FontWeight.Bold,
            text = loadMoreText
        )
    }
}

@Composable
fun OdaiView(title: String, onClickView: () -> Unit) {
    // Box stacks its children at the center. OdaiTag and the Row overlap, and the Row is drawn on
    // top.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(colorResource(R.color.primary))
            .clickable(onClick = onClickView),
        contentAlignment = Alignment.Center
    ) {
        OdaiTag(modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp), title = title)

        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(
                modifier = Modifier.padding(start = 26.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    color = colorResource(R.color.primary),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    text = stringResource(R.string.daily_theme1)
                )

                Row(verticalAlignment = Alignment.Bottom) {
                    Text(
                        color = colorResource(R.color.primary),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold,
                        text = "32"
                    )

                    Text(
                        modifier = Modifier.padding(bottom = 1.5f.dp),
                        color = colorResource(R.color.primary),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold,
                        text = stringResource(R.string.daily_theme2)
                    )
                }
            }
            Spacer(Modifier.weight(1f))
            // The image is 56dp tall, matching the Box height. CENTER_CROP fills 86×56 without
            // letterboxing.
            DotImage(
                modifier = Modifier
                    .width(86.dp)
                    .height(56.dp),
                bitmap = ImageBitmap.imageResource(res = R.drawable.odai_picko)
                    .asAndroidBitmap(),
                scaleType = ImageView.ScaleType.CENTER_CROP
            )
        }
    }
}

@Composable
fun MyGalleryNewDrawView(size: Dp, onClickView: () -> Unit) {
    // Border comes before background in the chain, so it is drawn over the white fill and stays
    // visible.
    Box(
        modifier = Modifier
            .size(size)
            .border(2.dp, colorResource(R.color.primary), RectangleShape)
            .background(colorResource(R.color.background_white))
            .clickable(onClick = onClickView),
        contentAlignment = Alignment.Center
    ) {
        // The text has its own click handler calling the same onClickView. A tap on the text or on
        // the box does the same thing.
        PixelartText(
            stringResource(id = R.string.create_new), 12f, R.color.primary,
            Modifier.clickable(onClick = onClickView)
        )
    }
}

@Preview(name = "MyGalleryFragment")
@Composable
fun Preview() {
    val viewModel = MyGalleryViewModel().apply {
        tortaNorBannerImageUrl.value =
            "https://storage.example/event-images/official_events/banner/Hinamatsuri_en.png?v2"
        odaiTitle.value = "# ひなまつり"

        myCanvasViewModels.value = listOf(
            MyDrawViewModel(
                serverNumberId = 1,
                imageSize = Rectangle(width = 16, height = 16),
                createdDate = Date(),
                bgColor = "black",
                bitmap = ImageBitmap.imageResource(res = R.drawable.anniversary_celebration_header)
                    .asAndroidBitmap(),
                text = MutableLiveData("ひなまつりだよ"),
                isCanvasSyncFailed = false,
                isPostedImage = true,
            )
        )
        // Setting this to true keeps AdRow out of the preview.
        removeAds.value = true
    }
    // No presenter is passed, so every item gets null.
    MyGalleryView(
        tortaNorBannerImageUrl = viewModel.tortaNorBannerImageUrl,
        viewModel = viewModel
    )
}

@Preview(name = "MyGalleryLabelView")
@Composable
fun MyGalleryLabelViewPreview() {
    MyGalleryLabelView(
        stringResource(R.string.official_events),
        stringResource(R.string.look_for_ideas_more)
    ) { }
}

@Preview(name = "OdaiView")
@Composable
fun OdaiViewPreview() {
    OdaiView("# ひなまつり") { }
}

@Preview(name = "MyGalleryNewDrawView")
@Composable
fun MyGalleryNewDrawViewPreview() {
    MyGalleryNewDrawView(size = 100.dp) { }
}
