/*
 * Drives the create-event screen. updateMainImage and updatePalette load a stored canvas by the
 * picked draw's id and push its thumbnail, and for the palette its colors, into the shared view
 * model. postEventClicked validates that state, uploads it and reports back through viewInput.
 * attach logs the screen view. detach should run on teardown so a pending upload subscription is
 * dropped.
 */
package net.garvalor.norlalia.ui.event.createevent

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.database.CanvasDao
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.service.AndroidResourceService
import net.garvalor.norlalia.service.UploadEventService
import net.garvalor.norlalia.ui.draw.drawcommon.Draw

class CreateUserEventPresenter(
        private val viewInput: CreateEventViewInput,
        private val viewModel: CreateUserEventViewModel,
        private val canvasDao: CanvasDao,
        private val uploadEventService: UploadEventService,
        private val resourceService: AndroidResourceService,
        private val logger: NorlaliaLogger,
        private val analytics: NorlaliaAnalytics,
) {

    /**
     * Holds the upload subscription so detach can cancel it; clear keeps the container usable, so
     * a later post can still subscribe.
     */
    private val disposables = CompositeDisposable()

    fun attach() {
        analytics.logScreenEvent(Screen.CreateEvent())
    }

    fun detach() {
        disposables.clear()
    }

    fun updateMainImage(draw: Draw) {
        val image = canvasDao.findById(draw.id).createThumbnailImage()
        viewModel.mainImage.value = image
        // Once an image is chosen, the hint about the main image is hidden.
        viewModel.isVisibleAboutMainImage.value = false
    }

    fun updatePalette(draw: Draw) {
        // Colors and thumbnail come from the same loaded canvas, so the template image and palette
        // sent on post match each other.
        val canvas = canvasDao.findById(draw.id)
        val colors = canvas.canvas.colors
        val image = canvas.createThumbnailImage()
        viewModel.templateImage.value = image
        viewModel.colors.value = colors
        viewModel.isVisibleAboutTemplate.value = false
    }

    fun postEventClicked() {

        // 画像必須
        val image = viewModel.mainImage.value ?: run {
            viewInput.showMessage(resourceService.getString(R.string.event_image_is_required))
            return
        }

        // タイトル必須
        val title = viewModel.title.value?.takeIf { it.isNotBlank() } ?: run {
            viewInput.showMessage(resourceService.getString(R.string.event_title_is_required))
            return
        }

        // Shows the loading view before the upload starts; only the error path sets it back to
        // None, because success finishes the screen.
        viewModel.infoViewType.value = InfoView.Type.Loading

        // Null description or tags are sent as empty strings, while colors and template image stay
        // null when no palette was picked. Results are observed on the main thread because the
        // callbacks set LiveData values and touch the view.
        uploadEventService.execute(
                title = title,
                description = viewModel.description.value ?: "",
                tags = viewModel.tag.value ?: "",
                imageBitmap = image,
                canvasColors = viewModel.colors.value,
                canvasImage = viewModel.templateImage.value
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            viewInput.showMessage(resourceService.getString(R.string.event_posted))
                            viewInput.setResultAndFinish()
                        },
                        { e ->
                            logger.w(TAG, e)
                            viewModel.infoViewType.value = InfoView.Type.None
                            // Only DomainException messages reach the user; any other error is
                            // just logged and the screen returns to idle without a message.
                            val message = (e as? DomainException)?.message
                            if (message != null) {
                                viewInput.showMessage(message)
                            }
                        }
                )
                .addTo(disposables)
    }

    private companion object {
        /**
         * Log tag passed to logger.w when the upload fails.
         */
        const val TAG = "CreateUserEventPresenter"
    }
}
