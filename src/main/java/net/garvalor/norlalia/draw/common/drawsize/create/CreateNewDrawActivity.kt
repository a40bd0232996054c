/*
 * Hosts the new-draw screen in Compose, passing it uiState, the presenter and finish as its close
 * action. The activity implements CreateNewDrawView and both dialog listener interfaces. The show
 * methods open each dialog with its arguments in a bundle, and the listener callbacks write the
 * user's choice into presenter.uiState. navigateToDraw opens the chosen draw and then closes this
 * screen.
 */
package net.garvalor.norlalia.draw.common.drawsize.create

import A5.M_2
import S.i_2
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import createnewdraw.CreateNewDrawPresenter
import createnewdraw.CreateNewDrawScreen
import createnewdraw.CreateNewDrawUiState
import createnewdraw.CreateNewDrawView
import message.MessageDisplay
import navigation.IntentFactory
import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.service.localdata.Palette
import org.koin.core.parameter.parametersOf
import selectdrawsize.SelectDrawSizeDialogFragment
import selectdrawsize.SelectDrawSizeListener
import selectpalette.SelectPaletteDialogFragment
import selectpalette.SelectPaletteListener
import source.SourceParam
import source.SourceScreen

class CreateNewDrawActivity :
    j.d_2(),
    CreateNewDrawView,
    SelectDrawSizeListener,
    SelectPaletteListener {

    val uiState = CreateNewDrawUiState()

    /**
     * Resolved once, on first use, under a lock, through the same M_2 lookup that the presenter
     * uses.
     */
    private val intentFactory: IntentFactory by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        M_2.b(this).a(null, null, IntentFactory::class)
    }

    /**
     * Assigned in onCreate before the content is attached. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: CreateNewDrawPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // parametersOf(this) passes this activity to the presenter's definition as its parameter.
        presenter = M_2.b(this).a(null, { parametersOf(this) }, CreateNewDrawPresenter::class)
        e.a_2.a(
            this,
            a0.a_2(231589521, true) { composer: i_2, changed: Int ->
                if ((changed and 0xb) == 2 && composer.s()) {
                    composer.v()
                } else {
                    CreateNewDrawScreen.content(
                        uiState, presenter,
                        this::finish,
                        composer,
                        64,
                    )
                }
            },
        )
    }

    override fun showSelectDrawSizeDialog(defaultDrawSize: DPDrawSize) {
        val param = SourceParam(SourceScreen.MY_CANVASES, null)
        val fragment = SelectDrawSizeDialogFragment()
        val bundle = Bundle()
        // The keys are plain string literals, so the dialog has to read them back by exactly this
        // text.
        bundle.putParcelable("BUNDLE_KEY_DEFAULT_DRAW_SIZE", defaultDrawSize)
        bundle.putParcelable("BUNDLE_KEY_PARAM", param)
        fragment.o1(bundle)
        fragment.v1(S2(), "SelectDrawSizeDialogFragment")
    }

    override fun onDrawSizeSelected(drawSize: DPDrawSize) {
        // The size is stored first and then pushed into the UI state so the screen shows the new
        // choice.
        presenter.drawSizeStore.save(drawSize)
        presenter.uiState.drawSize.value = drawSize
    }

    override fun showSelectPaletteDialog() {
        val param = SourceParam(SourceScreen.CREATE_NEW_WORK, null)
        val fragment = SelectPaletteDialogFragment()
        val bundle = Bundle()
        bundle.putParcelable("BUNDLE_KEY_SOURCE", param)
        fragment.o1(bundle)
        fragment.v1(S2(), "SelectPaletteDialogFragment")
    }

    override fun onPaletteSelected(palette: Palette) {
        presenter.uiState
            .run {
                paletteColors.value = palette.intColors
                paletteTitle.value = palette.title
                // decodeByteArray decodes the whole byte array. It returns null for bytes it
                // cannot decode, and that null is what paletteImage receives.
                val bitmap =
                    BitmapFactory.decodeByteArray(
                        palette.image,
                        0,
                        palette.image.size,
                    )
                paletteImage.value = bitmap
            }
    }

    override fun navigateToDraw(draw: Draw) {
        startActivity(intentFactory.createDrawIntent(this, draw))
        // Calling finish() right after startActivity removes this screen, so going back from the
        // draw does not return here.
        finish()
    }

    override fun showMessage(message: String) {
        val rootView = findViewById<View>(android.R.id.content).rootView
        MessageDisplay.show(rootView.rootView, message)
    }
}
