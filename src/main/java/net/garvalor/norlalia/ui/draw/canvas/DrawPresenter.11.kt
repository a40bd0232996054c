package net.garvalor.norlalia.ui.draw.canvas

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log

import androidx.lifecycle.ViewModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.LogEvent
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.database.TimeLapseV2RecordDao
import net.garvalor.norlalia.library.AnimatedGifEncoder
import net.garvalor.norlalia.model.CanvasAndLayers
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.Palette
import net.garvalor.norlalia.model.TimeLapseV2Record
import net.garvalor.norlalia.service.GetMyPalettesService
import net.garvalor.norlalia.service.SettingService
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.draw.DrawCompatible
import net.garvalor.norlalia.ui.draw.canvas.editpalette.DorsaVanColorsViewModelMapper
import net.garvalor.norlalia.ui.draw.drawcommon.Draw
import net.garvalor.norlalia.ui.draw.drawcommon.DrawType

class DrawPresenter(
        private val draw: Draw,
        private val drawCompatible: DrawCompatible,
        private val analytics: NorlaliaAnalytics,
        private val settingService: SettingService,
        private val applicationContext: Context,
        private val getMyPalettesService: GetMyPalettesService,
        private val timeLapseRecordDao: TimeLapseV2RecordDao,
        private val viewModelMapper: DorsaVanColorsViewModelMapper,
        private val disposables: CompositeDisposable
) : ViewModel() {

    private var viewInput: DrawViewInput? = null
    private lateinit var viewModel: DrawViewModel

    // DorsaVan
    private var palettes: List<Palette> = emptyList()
    private var pagingKeyMyPalettes = PagingKey.empty()
    private var loadingMyPalettes = false

    fun reloadMyPalettes() {
        loadingMyPalettes = false
        pagingKeyMyPalettes = PagingKey.empty()
        // A single loading row is shown until the first page replaces it.
        viewModel.editColorDorsaVanItems.value = listOf(InfoViewModel().apply {
            infoViewType.value = InfoView.Type.Loading
        })
        palettes = emptyList()
        getMyPalettesService.first()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (newPalettes, pagingKey, _) ->
                    loadingMyPalettes = false
                    palettes = newPalettes
                    pagingKeyMyPalettes = pagingKey
                    viewModel.editColorDorsaVanItems.value = viewModelMapper.transform(palettes, pagingKeyMyPalettes)
                }, {
                    loadingMyPalettes = false
                }).addTo(disposables)
    }

    fun loadNextMyPalettes() {
        // The loading flag stops a second next-page request while one is in flight. Without a next
        // page, nothing is requested.
        if (pagingKeyMyPalettes.existsNextPage && !loadingMyPalettes) {
            loadingMyPalettes = true
            getMyPalettesService.next(pagingKeyMyPalettes)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ (newPalettes, pagingKey, _) ->
                        loadingMyPalettes = false
                        // Pages are appended to what is already loaded. reloadMyPalettes is the
                        // only place that starts over.
                        palettes = palettes + newPalettes
                        pagingKeyMyPalettes = pagingKey
                        viewModel.editColorDorsaVanItems.value = viewModelMapper.transform(palettes, pagingKeyMyPalettes)
                    }, {
                        loadingMyPalettes = false
                    }).addTo(disposables)
        }
    }

    // Setting
    fun onCheckedChangedPixelPerfectSwitch(isEnabled: Boolean) {
        // Returns when the value is unchanged, so re-binding the switch does not log or persist
        // twice.
        if (viewModel.isEnabledPixelPerfect.value == isEnabled) return
        analytics.logEvent(if (isEnabled) LogEvent.EnabledPixelPerfect() else LogEvent.DisabledPixelPerfect())
        analytics.setUserProperty("is_enabled_pixel_perfect", isEnabled.toString())
        settingService.setEnabledPixelPerfect(isEnabled)
        viewModel.isEnabledPixelPerfect.value = isEnabled
    }

    fun onCheckedChangedPenModeSwitch(isEnabled: Boolean) {
        if (viewModel.isEnabledPenMode.value == isEnabled) return
        analytics.logEvent(if (isEnabled) LogEvent.EnabledPenMode() else LogEvent.DisabledPenMode())
        analytics.setUserProperty("is_enabled_pen_mode", isEnabled.toString())
        settingService.setEnabledPenMode(isEnabled)
        viewModel.isEnabledPenMode.value = isEnabled
    }

    fun onCheckedChangedLayerSettingSwitch(isEnabled: Boolean) {
        if (viewModel.isEnabledLayer.value == isEnabled) return
        settingService.setEnabledLayer(isEnabled)
        viewModel.isEnabledLayer.value = isEnabled
    }

    fun onCheckedChangedMagicWandSwitch(isEnabled: Boolean) {
        if (viewModel.isEnabledMagicWand.value == isEnabled) return
        settingService.setEnabledMagicWand(isEnabled)
        viewModel.isEnabledMagicWand.value = isEnabled
    }

    fun onCheckedChangedPreviewSwitch(isEnabled: Boolean) {
        if (viewModel.isEnabledPreview.value == isEnabled) return
        settingService.setEnabledPreview(isEnabled)
        viewModel.isEnabledPreview.value = isEnabled
    }

    fun onCheckedChangedBorderSwitch(isEnabled: Boolean) {
        if (viewModel.isEnabledBorder.value == isEnabled) return
        settingService.setEnabledBorder(isEnabled)
        viewModel.isEnabledBorder.value = isEnabled
    }

    fun onCheckedChangedTimeLapseSwitch(isEnabled: Boolean) {
        // Time lapse applies only to the CANVAS draw type. Other types ignore the switch.
        if (draw.getDrawType() != DrawType.CANVAS) {
            return
        }
        if (viewModel.isEnabledTimeLapse.value == isEnabled) return
        Log.d(DrawPresenter::class.java.canonicalName, isEnabled.toString())
        if (isEnabled) {
            // A non-zero id means a recording already exists, so the user must confirm before it
            // is overwritten.
            if (settingService.getTimeLapseV2RecordedCanvasId() != 0) {
                viewInput?.showConfirmOverrideTimeLapse()

            } else {
                analytics.logEvent(LogEvent.EnabledTimeLapse(canvasId = draw.getId()))
                startTimeLapse()
            }
        } else {
            // Turning the switch off only asks for confirmation. discardTimeLapseSelected does the
            // actual reset.
            viewInput?.showConfirmDiscardTimeLapse()
        }
    }

    // Help
    fun onClickHelp() {
        analytics.logEvent(LogEvent.DrawSettingsHelpClicked())
        viewInput?.showDrawHelp()
    }

    // Pen Setting
    fun onClickPenSettingContainer() {
        // If the LiveData has no value yet, the toggle is skipped.
        viewModel.isVisiblePenSettingDetail.value = viewModel.isVisiblePenSettingDetail.value?.not() ?: return
    }

    fun onClickProSettingContainer() {
        viewModel.isVisibleProSettingDetail.value = viewModel.isVisibleProSettingDetail.value?.not() ?: return
    }

    // Time lapse
    fun onClickExportTimeLapse() {
        // Only CanvasAndLayers can be exported. Any other drawCompatible does nothing.
        val layers = drawCompatible as? CanvasAndLayers ?: return

        viewModel.infoViewState.value = InfoView.Type.LoadingCenter

        // Encoding and file I/O run on the io scheduler, and the result is handled on the main
        // thread. The loading state is cleared on both success and error.
        Completable.create { emitter ->
            val canvasId = draw.getId()
            val imageByteArray = layers.createImageByteArray()
            val canvasWidth = layers.getCanvas().width
            val canvasHeight = layers.getCanvas().height
            val now = Calendar.getInstance().time

            val currentRecord = TimeLapseV2Record(
                    canvasId = canvasId,
                    image = imageByteArray,
                    canvasWidth = canvasWidth,
                    canvasHeight = canvasHeight,
                    createdAt = now,
                    order = 1
            )

            // The live canvas goes in as the first record, so the GIF always opens on the current
            // image.
            val records = listOf(currentRecord) + timeLapseRecordDao.findAllByCanvasId(draw.getId())

            // Keep the first record and thin out the rest to about maxSize frames
            val maxSize = 100
            // Frame step for thinning. With 250 records it is 250 / 100 + 1 = 3, so index 0 plus
            // indices 2, 5, 8, … are kept, about 84 frames. Below 100 records it is 1 and every
            // record is kept. At exactly 100 it is already 2, giving 51 frames.
            val orderOffset = records.size / maxSize + 1

            // Index 0 is always kept, so the current snapshot survives thinning.
            val reducedRecords = records.filterIndexed { index, _ ->
                index == 0 || orderOffset <= 1 || (index + 1) % orderOffset == 0
            }

            // Integer scale that fits the longer side into 512 px. A 32×24 canvas gives 512 / 32 =
            // 16, so the output is 512×384.
            val scale = if (layers.getCanvas().width > layers.getCanvas().height) {
                512 / layers.getCanvas().width
            } else {
                512 / layers.getCanvas().height
            }

            val encoder = AnimatedGifEncoder(
                    drawCompatible.createColorPalette().gifColorMap,
                    layers.getCanvas().width * scale,
                    layers.getCanvas().height * scale
            )

            // Locale.US keeps the timestamp digits ASCII whatever the device locale is.
            val sdf = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
            val relativePath = Environment.DIRECTORY_PICTURES + "/norlalia"
            val fileName = "norlalia_time_lapse_" + sdf.format(Date())

            var file: File? = null

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val values = ContentValues()
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/gif")
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath)
                    val contentResolver = applicationContext.contentResolver
                    // A null URI from insert throws here and reaches the catch, so it is reported
                    // through onError.
                    val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
                    encoder.start(contentResolver.openOutputStream(uri))
                } else {
                    @Suppress("DEPRECATION")
                    val dir = File(Environment.getExternalStorageDirectory(), relativePath)
                    dir.mkdirs()
                    // Only this branch sets file. The Q+ branch relies on the MIME type instead of
                    // an extension.
                    file = File(dir, "$fileName.gif")
                    encoder.start(FileOutputStream(file))
                }
            } catch (e: Throwable) {
                emitter.onError(e)
                return@create
            }

            encoder.setRepeat(0)
            reducedRecords.forEachIndexed { index, record ->
                var image = record.createImage()
                // A false filter means nearest-neighbour scaling, so each pixel stays a sharp
                // square block.
                image = Bitmap.createScaledBitmap(image, image.width * scale, image.height * scale, false)
                // The first frame (the current canvas) is held for 1000 ms. Every other frame is
                // held for 300 ms.
                if (index == 0) {
                    encoder.setDelay(1000)
                } else {
                    encoder.setDelay(300)
                }
                encoder.addFrame(image)
            }

            encoder.finish()

            // Files written straight to external storage need a media scan to show up in
            // galleries. A MediaStore insert on Q+ registers the file itself.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                MediaScannerConnection.scanFile(applicationContext, arrayOf(file.toString()), null, null)
            }

            emitter.onComplete()
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewModel.infoViewState.value = InfoView.Type.None
                    viewInput?.showMessage(applicationContext.getString(R.string.save_success))

                }, {
                    viewModel.infoViewState.value = InfoView.Type.None
                    viewInput?.showMessage(applicationContext.getString(R.string.save_failure))
                }).addTo(disposables)
    }

    fun discardTimeLapseSelected() {
        if (draw.getDrawType() != DrawType.CANVAS) {
            return
        }
        analytics.logEvent(LogEvent.DisabledTimeLapse(canvasId = draw.getId()))
        // Zero marks "no recording", which is the value onCheckedChangedTimeLapseSwitch tests for.
        // deleteAll clears the records of every canvas, not just this one.
        settingService.setTimeLapseV2RecordedCanvasId(0)
        viewModel.isEnabledTimeLapse.value = false
        timeLapseRecordDao.deleteAll()
    }

}
