/*
 * Shows the gallery screen and carries out the screen actions its presenter asks for. The fragment
 * gets a Koin-scoped MyGalleryPresenter, sets itself as that presenter's view input, and renders a
 * Compose page from the presenter's view model. Taps in the page go to the presenter, which calls
 * back into the MyGalleryViewInput methods here to open dialogs, start other activities, show
 * interstitial ads or show toasts. An image picked from the device must pass a pixel-size check
 * before the presenter is asked to show the upload screen. The composables below build one
 * LazyColumn of sections, and the preview functions feed a hand-filled view model into them.
 */
package net.garvalor.norlalia.ui.draw.mygallery

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.ScreenName
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.component.NorlaliaToastView
import net.garvalor.norlalia.model.UploadWorkInfo
import net.garvalor.norlalia.model.api.Odai
import net.garvalor.norlalia.model.api.TortaNor
import net.garvalor.norlalia.ui.draw.canvas.DrawActivity
import net.garvalor.norlalia.ui.draw.create.SelectCanvasSizeContract
import net.garvalor.norlalia.ui.draw.create.SelectPaletteContract
import net.garvalor.norlalia.ui.draw.drawcommon.Draw
import net.garvalor.norlalia.ui.draw.drawcommon.DrawType
import net.garvalor.norlalia.ui.draw.myanimations.MyAnimationsActivity
import net.garvalor.norlalia.ui.draw.mycanvas.MireViaActivity
import android.os.Parcel
import android.os.Parcelable
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaOdai
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaTortaNor
import net.garvalor.norlalia.sns.odai.detail.OdaiDetailActivity
import net.garvalor.norlalia.sns.tortanor.detail.TortaNorDetailActivity
import net.garvalor.norlalia.sns.tortanor.past.PastJalneRelActivity
import net.garvalor.norlalia.sns.work.upload.UploadWorkActivity
import net.garvalor.norlalia.ui.draw.create.CreateNewDrawActivity
import net.garvalor.norlalia.viewcommon.view.InputDialogCallback
import net.garvalor.norlalia.viewcommon.view.TextInputDialog
import upload.toUploadWorkInfo
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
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
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.component.compose.DotImage
import net.garvalor.norlalia.model.Rectangle
import net.garvalor.norlalia.ui.draw.listcommon.MyDrawViewModel
import net.garvalor.norlalia.ui.draw.neta.PixelartText
import net.garvalor.norlalia.ui.odai.OdaiTag
import org.koin.androidx.compose.get

/**
 * Most of these callbacks use requireContext, requireView or requireActivity, so the presenter
 * must call them while the fragment is attached; otherwise they throw IllegalStateException.
 */
class MyGalleryFragment : Fragment(), MyGalleryViewInput, SelectCanvasSizeContract.Navigator,
    SelectPaletteContract.Navigator {

    /**
     * Set in onCreateView. onResume and every dialog or ad callback read it, so touching it before
     * the view is created throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: MyGalleryPresenter
    /**
     * Handed to the presenter through the Koin parameters when it is first made. The page renders
     * the presenter's, which outlives a rotation.
     */
    private val viewModel = MyGalleryViewModel()

    /**
     * Registered when the fragment is constructed, because the Activity Result API needs
     * registration before the fragment is created. Only showDeviceGallery launches it.
     */
    private val actionGetContentResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A cancelled result, or a result intent with no URI, is dropped without any
                // message.
                result.data?.data?.let { uri ->
                    val bmp =
                        MediaStore.Images.Media.getBitmap(requireContext().contentResolver, uri)
                    val width = bmp.width
                    val height = bmp.height
                    val limit = 480
                    // Both sides must be at most 480 pixels. A 480×300 image goes to the presenter
                    // with its URI and decoded bitmap. A 481×10 image shows the upload error toast
                    // instead.
                    if (width <= limit && height <= limit) {
                        presenter.showUploadWork(uri, bmp)
                    } else {
                        val errorMsg = getString(R.string.upload_image_error)
                        NorlaliaToastView.show(requireView().rootView, errorMsg)
                    }
                }
            }
        }

    override fun onResume() {
        super.onResume()
        // The presenter is told on every resume, including each return from the draw, upload,
        // detail and list activities started below.
        presenter.resume()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // getViewModel ties the presenter to this fragment's ViewModelStore, so the same instance
        // comes back after a rotation.
        presenter = getViewModel { parametersOf(this, viewModel) }
        // A presenter kept across a rotation still points at the fragment it was made with.
        presenter.viewInput = this
        // The screen is a ComposeView built in code, with no layout inflated.
        return ComposeView(requireContext()).apply {
            setContent {
                // Renders the presenter's view model rather than this fragment's field, so state
                // the presenter holds is what the page shows.
                MyGalleryPage(presenter.viewModel, presenter)
            }
        }
    }

    override fun showMessage(message: String) {
        NorlaliaToastView.show(requireView().rootView, message)
    }

    /**
     * Prefills the dialog with the current title. Only confirm and empty input do anything; cancel
     * and too-long input are no-ops here.
     */
    override fun showChangeCanvasTitleDialog(canvasId: Int, title: String) {
        TextInputDialog.show(
            requireContext(),
            getString(R.string.rename_title),
            title,
            object : InputDialogCallback {
                override fun onConfirm(text: String) {
                    presenter.updateCanvasTitle(canvasId, text)
                }

                override fun onEmptyInput() {
                    val errorMsg = getString(R.string.title_error_length_zero)
                    NorlaliaToastView.show(requireView().rootView, errorMsg)
                }

                override fun cancel() {}
                override fun onTooLong() {}
            })
    }

    /**
     * The delete runs only on OK. Cancel passes a null listener, which just dismisses the dialog.
     */
    override fun showDeleteCanvasConfirmation(title: String, canvasId: Int) {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.delete_canvas_title, title))
            .setMessage(getString(R.string.delete_canvas_message))
            .setPositiveButton(android.R.string.ok) { _, _ -> presenter.deleteCanvas(canvasId) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * titles and scales are parallel arrays, and tapping item pos saves at scales[pos]. With
     * scales {1, 2}, a tap on the second title saves at scale 2. scales must be at least as long
     * as titles, or the tap throws an index error.
     */
    override fun showSelectCanvasScaleDialog(
        canvasId: Int,
        titles: Array<CharSequence>,
        scales: IntArray
    ) {
        AlertDialog
            .Builder(context)
            .apply {
                setTitle(getString(R.string.save_title))
                setItems(titles) { _, pos ->
                    presenter.saveCanvasAsImage(canvasId, scales[pos])
                }
                // show() inside apply builds and shows the dialog; the returned builder is not
                // kept.
                show()
            }
    }

    override fun showDraw(draw: Draw) {
        startActivity(DrawActivity.createIntent(requireContext(), draw))
    }

    /**
     * A null info returns from inside the argument list, so no activity starts. The true flag is
     * what separates this from showUploadWork.
     */
    override fun showPostWork(uploadWorkInfo: UploadWorkInfo?) {
        startActivity(
            UploadWorkActivity.IntentFactory.createIntent(
                requireContext(),
                (uploadWorkInfo ?: return).toUploadWorkInfo(),
                true
            )
        )
    }

    /**
     * The extra key must match the key TortaNorDetailActivity reads. The model is first turned
     * into a NorlaliaTortaNor by reparcel.
     */
    override fun showTortaNorDetail(tortaNor: TortaNor) {
        startActivity(
            Intent(requireContext(), TortaNorDetailActivity::class.java)
                .putExtra("BUNDLE_KEY_OFFICIAL_EVENT", tortaNor.reparcel(NorlaliaTortaNor.CREATOR))
        )
    }

    /**
     * Same pattern as the TortaNor detail, with its own extra key and NorlaliaOdai as the target
     * type.
     */
    override fun showOdaiDetail(odai: Odai) {
        startActivity(
            Intent(requireContext(), OdaiDetailActivity::class.java)
                .putExtra("BUNDLE_KEY_ODAI", odai.reparcel(NorlaliaOdai.CREATOR))
        )
    }

    /**
     * The size and palette are picked on the built new-draw screen, which hosts both dialogs.
     */
    override fun showSelectCanvasSizeDialog(tag: String) {
        // Uses the fully qualified DrawType because the imported DrawType is the drawcommon one.
        startActivity(CreateNewDrawActivity.createIntent(requireContext(), net.garvalor.norlalia.common.model.application.DrawType.CANVAS, tag))
    }

    override fun showSelectAnimationSizeDialog(tag: String) {
        startActivity(CreateNewDrawActivity.createIntent(requireContext(), net.garvalor.norlalia.common.model.application.DrawType.ANIMATION, tag))
    }

    /**
     * Asks through the activity with request code 1, so the grant result goes to the activity's
     * onRequestPermissionsResult, not to a launcher in this fragment.
     */
    override fun showSaveRequestPermission() {
        ActivityCompat.requestPermissions(
            requireActivity(),
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            REQUEST_CODE_PERMISSION_SAVE
        )
    }

    override fun showChangeAnimationTitleDialog(animationId: Int, title: String) {
        TextInputDialog.show(
            requireContext(),
            getString(R.string.rename_title),
            title, object : InputDialogCallback {
                override fun onConfirm(text: String) {
                    presenter.updateAnimationTitle(animationId, text)
                }

                override fun onEmptyInput() {
                    val errorMsg = getString(R.string.title_error_length_zero)
                    NorlaliaToastView.show(view, errorMsg)
                }

                override fun cancel() {
                }

                override fun onTooLong() {
                }
            }
        )
    }

    override fun showDeleteAnimationConfirmation(title: String, animationId: Int) {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.delete_animation_title, title))
            .setMessage(getString(R.string.delete_animation_message))
            .setPositiveButton(android.R.string.ok) { _, _ ->
                presenter.deleteAnimation(animationId)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * Same parallel-array rule as the canvas scale dialog, but the chosen scale goes to the GIF
     * export.
     */
    override fun showSelectAnimationScaleDialog(
        animationId: Int,
        titles: Array<CharSequence>,
        scales: IntArray
    ) {
        AlertDialog
            .Builder(context)
            .apply {
                setTitle(getString(R.string.save_title))
                setItems(titles) { _, pos ->
                    presenter.exportAnimationGif(animationId, scales[pos])
                }
                show()
            }
    }

    override fun showPastTortaNor() {
        startActivity(Intent(requireContext(), PastJalneRelActivity::class.java))
    }

    override fun showMireViaView() {
        startActivity(Intent(requireContext(), MireViaActivity::class.java))
    }

    override fun showMyAnimationsView() {
        startActivity(Intent(requireContext(), MyAnimationsActivity::class.java))
    }

    /**
     * The callback is set before show() so the presenter hears both when the ad appears and when
     * it is dismissed. A failure to show reaches neither.
     */
    override fun showInterstitialAds(interstitialAd: InterstitialAd) {
        interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                presenter.onAdDismissedFullScreenContent()
            }

            override fun onAdShowedFullScreenContent() {
                presenter.onAdShowedFullScreenContent()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {}
        }
        interstitialAd.show(
            requireActivity()
        )
    }

    /**
     * Below Android 10 the picker needs write-storage permission. Without it, the presenter is
     * told and the picker stays closed. From Android 10 on, the check result is ignored.
     */
    override fun showDeviceGallery() {
        val hasPermission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            hasPermission != PackageManager.PERMISSION_GRANTED
        ) {
            presenter.requiredStoragePermission()
            return
        }
        val intent = Intent()
        intent.action = Intent.ACTION_GET_CONTENT
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // The type is a wildcard, but EXTRA_MIME_TYPES narrows the choice to PNG and GIF files.
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/png", "image/gif"))

        // If no installed app handles the intent, nothing opens and no message is shown.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            actionGetContentResultLauncher.launch(intent)
        }
    }

    override fun showUploadWork(uploadWorkInfo: UploadWorkInfo?) {
        // Same as showPostWork, but passes false as the last argument; a null info starts nothing.
        startActivity(UploadWorkActivity.IntentFactory.createIntent(requireContext(), (uploadWorkInfo ?: return).toUploadWorkInfo(), false))
    }

    override fun showSelectPalette(
        drawType: DrawType,
        source: Source,
        width: Int,
        height: Int,
        userEventId: Int,
        tag: String,
        tortaNorId: Int,
        odaiId: Int
    ) {
        // The built new-draw screen picks the palette (its size step comes first).
        val type = net.garvalor.norlalia.common.model.application.DrawType.valueOf(drawType.name)
        // valueOf maps the drawcommon constant to the application DrawType by name, so a name
        // missing there throws IllegalArgumentException. Only tag, odaiId and userEventId go on to
        // the new-draw screen.
        startActivity(CreateNewDrawActivity.createIntent(requireContext(), type, tag, odaiId, userEventId))
    }

    /** The built detail screens read the sns generation's model, which is parcelled field for field as this one. */
    private fun <T> Parcelable.reparcel(creator: Parcelable.Creator<T>): T {
        // Writes this object, rewinds to position 0, then reads it back with the target creator.
        // Both types must write and read the same fields in the same order, or the read goes out
        // of step. The parcel is recycled in finally, even when reading throws.
        val parcel = Parcel.obtain()
        try {
            writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    companion object {

        /**
         * The request code passed to requestPermissions by showSaveRequestPermission.
         */
        private const val REQUEST_CODE_PERMISSION_SAVE = 1

        /**
         * Takes no arguments, and the fragment reads no arguments bundle.
         */
        fun createInstance(): MyGalleryFragment {
            return MyGalleryFragment()
        }
    }
}

@Composable
fun MyGalleryPage(viewModel: MyGalleryViewModel, presenter: MyGalleryPresenter) {
    // Resolved from Koin during composition.
    val analytics: NorlaliaAnalytics = get()
    // Keyed on Unit, so attach and the screen log run once each time the page enters composition,
    // not on every recomposition. A recreated ComposeView runs them again.
    LaunchedEffect(Unit) {
        presenter.attach()
        analytics.logScreenEvent(Screen.MyGallery())
    }

    // The banner URL is passed as a separate State next to the whole view model.
    MyGalleryView(viewModel.tortaNorBannerImageUrl, viewModel, presenter)
}

@Composable
fun MyGalleryView(
    tortaNorBannerImageUrl: State<String>,
    viewModel: MyGalleryViewModel,
    presenter: MyGalleryPresenter? = null,
) {
    // Read from the current configuration, so it follows rotation. On a 360dp-wide screen, each of
    // the three items is 360/3 − 20 = 100dp wide.
    val screenDpWidth = LocalConfiguration.current.screenWidthDp.dp
    // Width of one of the three items in a row
    val itemWidth = (screenDpWidth / 3) - 20.dp

    val context = LocalContext.current

    // Each section is one lazy-list item, in this order: banner, odai, gallery row, gallery
    // content, select content, the optional item, then the final item.
    LazyColumn(Modifier.background(colorResource(R.color.background_white_gray))) {

        item {
            // These section builders return a function that is then called with the item's
            // LazyItemScope; MyGalleryRowContent instead composes directly.
            TortaNorItemContent(presenter, tortaNorBannerImageUrl)(this)
        }

        item {
            OdaiItemContent(presenter, viewModel)(this)
        }

        item {
            MyGalleryRowContent(presenter, viewModel, itemWidth, context)
        }

        item {
            MyGalleryContent(presenter, viewModel, itemWidth, context)(this)
        }

        item {
            MyGallerySelectContent(presenter)(this)
        }

        // The item at this spot is added only while removeAds is false; the preview sets it true
        // to leave it out.
        if (viewModel.removeAds.value.not()) {
            item(content = `ComposableSingletons$MyGalleryFragmentKt`.lambda_2)
        }

        item(content = `ComposableSingletons$MyGalleryFragmentKt`.lambda_3)
    }
}

@Composable
fun MyGalleryLabelView(titleText: String, loadMoreText: String, onClickLoadMoreText: () -> Unit) {
    // The weighted Spacer pushes the load-more text to the end edge while the title stays at the
    // start. Only the load-more text is clickable.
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
    // The Box stacks the OdaiTag and the Row on top of each other, both centred. The whole 56dp
    // strip is the click target.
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
                    // The number is a fixed literal and does not come from any parameter.
                    Text(
                        color = colorResource(R.color.primary),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold,
                        text = "32"
                    )

                    // The Row aligns its children to the bottom, and this 1.5dp bottom padding
                    // lifts the smaller text off that shared baseline.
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
            // The weighted Spacer before this pushes the 86×56dp image to the end; CENTER_CROP
            // fills that box and trims the overflow.
            DotImage(
                modifier = Modifier
                    .width(86.dp)
                    .height(56.dp),
                bitmap = ImageBitmap.imageResource(R.drawable.odai_picko)
                    .asAndroidBitmap(),
                type = ImageView.ScaleType.CENTER_CROP
            )
        }
    }
}

@Composable
fun MyGalleryNewDrawView(size: Dp, onClickView: () -> Unit) {
    // A square of the given side, such as the 100dp item width above. Both the Box and the text
    // carry the same click handler, so a tap anywhere in the square calls onClickView.
    Box(
        modifier = Modifier
            .size(size)
            .border(2.dp, colorResource(R.color.primary), RectangleShape)
            .background(colorResource(R.color.background_white))
            .clickable(onClick = onClickView),
        contentAlignment = Alignment.Center
    ) {
        PixelartText(
            stringResource(id = R.string.create_new), 12f, R.color.primary,
            Modifier.clickable(onClick = onClickView)
        )
    }
}

@Preview(name = "MyGalleryFragment")
@Composable
fun Preview() {
    // The view model is filled by hand and no presenter is passed, so MyGalleryView uses its null
    // default.
    val viewModel = MyGalleryViewModel().apply {
        tortaNorBannerImageUrl.value =
            "https://storage.example/event-images/official_events/banner/Hinamatsuri_en.png?v2"
        odaiTitle.value = "# ひなまつり"

        myCanvasViewModels.value = listOf(
            MyDrawViewModel(
                id = 1,
                size = Rectangle(width = 16, height = 16),
                updatedAt = Date(),
                colors = "black",
                image = ImageBitmap.imageResource(R.drawable.anniversary_celebration_header)
                    .asAndroidBitmap(),
                title = MutableLiveData("ひなまつりだよ"),
                isVisibleAnimationIcon = false,
                isVisibleConvertAnimation = true,
            )
        )
        // True here, so the preview list leaves out the item that shows only while removeAds is
        // false.
        removeAds.value = true
    }
    MyGalleryView(
        tortaNorBannerImageUrl = viewModel.tortaNorBannerImageUrl,
        viewModel = viewModel
    )
}

@Preview(name = "MyGalleryLabelView")
@Composable
fun MyGalleryLabelViewPreview() {
    // The empty trailing lambda makes the load-more text clickable with no effect.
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
