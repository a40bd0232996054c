/*
 * Lets the user choose a 3:1 band of a drawing's thumbnail and returns that band's vertical
 * position to the caller. createIntent puts the Draw in the intent, and onCreate renders
 * AlmeDorImagePage with the activity as its AlmeDorImageViewInput. The page gets a presenter from
 * Koin, calls its attach once, and shows the thumbnail as soon as attach fills headerImage.
 * Pressing save reads the live cropper through an ImageCropperViewRef, passes through the
 * presenter, and ends in saveHeaderImage, which finishes with RESULT_OK; back finishes with
 * RESULT_CANCELED.
 */
package net.garvalor.norlalia.ui.me.header

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.ImageCropperView
import net.garvalor.norlalia.component.compose.DotImage
import net.garvalor.norlalia.ui.draw.drawcommon.Draw
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

class AlmeDorImageActivity : AppCompatActivity(), AlmeDorImageViewInput {

    /**
     * Read on first use, inside setContent. If the BUNDLE_KEY_DRAW extra is missing or is not a
     * Draw, the cast throws.
     */
    private val draw: Draw by lazy {
        intent.getSerializableExtra(BUNDLE_KEY_DRAW) as Draw
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AlmeDorImagePage(
                viewInput = this,
                draw = draw,
                onClickNavigationBack = {
                    setResult(RESULT_CANCELED, intent)
                    finish()
                }
            )
        }
    }

    /**
     * Reuses the launching intent as the result, so the caller gets the Draw back under
     * BUNDLE_KEY_DRAW and the Float position under BUNDLE_KEY_CROP_POSITION.
     */
    override fun saveHeaderImage(cropYPosition: Float) {
        intent.putExtra(BUNDLE_KEY_DRAW, draw)
        intent.putExtra(BUNDLE_KEY_CROP_POSITION, cropYPosition)
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {

        const val BUNDLE_KEY_DRAW = "EXTRA_DRAW"
        const val BUNDLE_KEY_CROP_POSITION = "BUNDLE_KEY_CROP_POSITION"

        /**
         * Sides of the 3:1 crop frame: a crop 900 wide is 300 tall.
         */
        const val WIDTH_ASPECT_RATIO = 3f
        const val HEIGHT_ASPECT_RATIO = 1f

        /**
         * The only extra set here is the Draw; onCreate reads it back through the draw property.
         */
        @JvmStatic
        fun createIntent(context: Context, draw: Draw) =
            Intent(context, AlmeDorImageActivity::class.java).apply {
                putExtra(BUNDLE_KEY_DRAW, draw)
            }
    }
}

@Composable
fun AlmeDorImagePage(viewInput: AlmeDorImageViewInput, draw: Draw, onClickNavigationBack: () -> Unit) {
    val viewModel = AlmeDorImageViewModel()
    // Handed to the presenter, with viewInput and draw, when it is first made. The page renders
    // the presenter's, which outlives a rotation and this page's recompositions.
    val presenter: AlmeDorImagePresenter = getViewModel { parametersOf(viewInput, viewModel, draw) }

    // Unit as the key makes this run once each time the page enters composition. After a rotation
    // it runs again for the new activity, which rebinds viewInput and reloads the thumbnail.
    LaunchedEffect(Unit) {
        presenter.attach(viewInput)
    }

    // Passes the State itself rather than its value, so the read happens inside CropImageView and
    // attach's write recomposes it.
    CropImageView(
        bitmap = presenter.viewModel.headerImage,
        onClickNavigationBack = onClickNavigationBack,
        onClickSaveButton = presenter::onClickSaveButton
    )
}

@Composable
fun CropImageView(
    bitmap: State<Bitmap?>,
    onClickNavigationBack: () -> Unit,
    onClickSaveButton: (cropYPosition: Float) -> Unit
) {
    // A plain local that is not remembered. It stays null until the cropper's update callback
    // hands over a ref, and the save click reads it through the closure.
    var imageCropperViewRef: ImageCropperViewRef? = null

    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.background_white))
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopAppBar(
            title = {},
            navigationIcon = {
                IconButton(
                    onClick = onClickNavigationBack,
                    content = {
                        Icon(
                            ImageBitmap.imageResource(id = R.drawable.ic_arrow_back_black),
                            tint = colorResource(id = R.color.primary),
                            contentDescription = stringResource(id = R.string.back)
                        )
                    }
                )
            },
            actions = {
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .clickable {
                            // With no ref yet, for example before the bitmap has loaded, the tap
                            // is ignored and nothing is returned.
                            val cropYPosition = imageCropperViewRef?.cropYPosition ?: return@clickable
                            onClickSaveButton(cropYPosition)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(id = R.string.save),
                        modifier = Modifier.padding(end = 16.dp),
                        color = colorResource(id = R.color.primary),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            },
            backgroundColor = colorResource(id = R.color.toolbar_background),
            contentColor = colorResource(id = R.color.primary)
        )

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Nothing appears below the toolbar while headerImage is still null.
            bitmap.value?.let {
                // Box draws its children in order, so the dotted image sits underneath and the
                // cropper is drawn on top of it.
                DotImage(modifier = Modifier.fillMaxSize(), bitmap = it)
                ImageCropperView(
                    modifier = Modifier.fillMaxSize(),
                    bitmap = it,
                    imageCropperViewRefFactory = { imageCropperViewRef = it }
                )
            }
        }
    }
}

@Composable
fun ImageCropperView(
    modifier: Modifier = Modifier,
    bitmap: Bitmap,
    imageCropperViewRefFactory: (ImageCropperViewRef) -> Unit
) {
    // factory builds the cropper view once. update sets the 3:1 ratio and the bitmap, then
    // publishes a ref. It runs on first composition and runs again when the update lambda changes.
    AndroidView(
        factory = { context ->
            ImageCropperView(context)
        },
        modifier = modifier,
        update = { imageCropperView ->
            imageCropperView.setFixedAspectRatio(3f, 1f)
            imageCropperView.setImageBitmap(bitmap)
            imageCropperViewRefFactory(object : ImageCropperViewRef {
                // A getter rather than a copied value, so the position is the cropper's current
                // one at the moment save is pressed.
                override val cropYPosition: Float
                    get() = imageCropperView.cropYPosition
            })
        }
    )
}

@Preview(name = "with bitmap")
@Composable
fun CropImageViewPreview() {
    // Preview only: a drawable turned into an Android Bitmap and wrapped in remembered state,
    // matching the State<Bitmap?> the page passes.
    val bitmap = ImageBitmap.imageResource(id = R.drawable.debug_picko).asAndroidBitmap()
    CropImageView(
        bitmap = remember { mutableStateOf(bitmap) },
        onClickNavigationBack = {},
        onClickSaveButton = {}
    )
}
