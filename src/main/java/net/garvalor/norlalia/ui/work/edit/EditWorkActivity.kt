/*
 * Lets the user edit an existing work that arrives as a Parcelable intent extra. The activity owns
 * two view models, binds them to the layout and the info view, and passes clicks and lifecycle
 * events to a presenter injected by Koin. The presenter receives this activity as its
 * EditWorkViewInput and calls back to show messages, the canvas picker, the update confirmation
 * and interstitial ads. A canvas picked in the dialog returns through onSelectCanvas. Pressing OK
 * in the confirmation calls presenter.updateImage with that same Draw.
 */
package net.garvalor.norlalia.ui.work.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.NorlaliaToastView
import net.garvalor.norlalia.databinding.ActivityEditWorkBinding
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.ui.common.selectcanvasimage.SelectCanvasImageDialogFragment
import net.garvalor.norlalia.ui.common.selectcanvasimage.SelectCanvasImageDialogFragmentListener
import net.garvalor.norlalia.ui.draw.drawcommon.Draw
import net.garvalor.norlalia.ui.draw.drawcommon.DrawType
import net.garvalor.norlalia.ui.work.common.EditWorkInfoViewModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class EditWorkActivity : AppCompatActivity(), SelectCanvasImageDialogFragmentListener,
    EditWorkViewInput {

    companion object {

        private const val BUNDLE_KEY_WORK = "BUNDLE_KEY_WORK"

        fun createIntent(context: Context, work: NorlaliaWork): Intent {
            val intent = Intent(context, EditWorkActivity::class.java)
            intent.putExtra(BUNDLE_KEY_WORK, work)
            return intent
        }
    }

    private lateinit var binding: ActivityEditWorkBinding
    /**
     * Both view models are plain constructor calls, so a new pair comes with each activity
     * instance; the same objects go to the binding and to the presenter.
     */
    private val editWorkViewModel = EditWorkViewModel()
    private val editWorkInfoViewModel = EditWorkInfoViewModel()

    /**
     * The extra is read on first use, which is when the presenter is first built. The !! throws if
     * the activity was started without createIntent.
     */
    private val work: NorlaliaWork by lazy {
        intent.getParcelableExtra(BUNDLE_KEY_WORK)!!
    }

    /**
     * Koin passes these parameters by position, so their order must match the presenter's
     * definition. The presenter is built lazily, on its first access in onCreate or in a click.
     */
    private val presenter: EditWorkPresenter by inject {
        parametersOf(
            work,
            this,
            editWorkViewModel,
            editWorkInfoViewModel
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_edit_work)
        binding.lifecycleOwner = this
        binding.viewModel = editWorkViewModel
        binding.imageView.setOnClickListener {
            presenter.onClickImage()
        }
        binding.backImageView.setOnClickListener {
            onBackPressed()
        }
        binding.updateTextView.setOnClickListener {
            presenter.onClickUpdate()
        }
        binding.editWorkInfoView.setupViewModel(editWorkInfoViewModel, this)
        // This runs last, so the binding and listeners already exist when the presenter makes its
        // first view calls, such as showMessage, which needs binding.root.
        presenter.onCreate()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showMessage(message: String) {
        NorlaliaToastView.show(binding.root, message)
    }

    override fun showCanvasImageSelect(drawType: DrawType, remainingWorkUploadCount: Int) {
        // The count is formatted into the string resource as text; the confirmation dialog below
        // uses the same resource.
        val message =
            getString(R.string.remaining_update_image_times, remainingWorkUploadCount.toString())
        val note = getString(R.string.select_image_only_my_canvas)
        SelectCanvasImageDialogFragment.createInstance(drawType, message, note)
            .show(supportFragmentManager, "SelectCanvasImageDialogFragment")
    }

    override fun showUpdateImageConfirmation(remainingWorkUploadCount: Int, draw: Draw) {
        AlertDialog.Builder(this).run {
            setTitle(getString(R.string.update_image_confirmation))
            val remainingTimes =
                getString(R.string.remaining_update_image_times, remainingWorkUploadCount.toString())
            setMessage(remainingTimes)
            // OK hands the draw captured by this call to the presenter; Cancel has a null
            // listener, so the dialog simply closes.
            setPositiveButton(android.R.string.ok) { dialog, _ ->
                presenter.updateImage(draw)
                dialog.dismiss()
            }
            setNegativeButton(android.R.string.cancel, null)
            // run returns the created dialog, which is then shown.
            create()
        }.show()
    }

    override fun onSelectCanvas(draw: Draw, tag: String?) {
        // The tag is ignored because this screen opens only one picker dialog.
        presenter.onSelectCanvasImage(draw)
    }

    override fun showInterstitialAds(interstitialAd: InterstitialAd) {
        // The callback is set before show, so the presenter receives the showed and dismissed
        // events.
        interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                presenter.onAdDismissedFullScreenContent()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {

            }

            override fun onAdShowedFullScreenContent() {
                presenter.onAdShowedFullScreenContent()
            }
        }
        // The ad is shown over this activity.
        interstitialAd.show(this)
    }
}
