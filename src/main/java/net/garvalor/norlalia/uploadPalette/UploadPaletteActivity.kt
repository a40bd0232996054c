/*
 * Lets the user post a palette passed in through the intent. onCreate reads the palette, injects
 * the presenter through the Dagger component, and then hands the presenter this activity as both
 * View and Navigator, together with the shared view model. The upload menu item and the terms text
 * forward to the presenter, which calls back through showMessage, showUpdateNameDialog, showTerms
 * and finish. If the intent carries no palette, onCreate returns before any injection, so the
 * presenter stays uninitialised.
 */
package net.garvalor.norlalia.uploadPalette

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.net.Uri
import android.os.Bundle
import android.support.customtabs.CustomTabsIntent
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import javax.inject.Inject
import net.garvalor.norlalia.BaseActivity
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ActivityUploadPaletteBinding
import net.garvalor.norlalia.di.ApplicationModule
import net.garvalor.norlalia.dialog.TextDialogListener
import net.garvalor.norlalia.model.Palette
import net.garvalor.norlalia.util.DialogUtils

class UploadPaletteActivity : BaseActivity(), UploadPaletteContract.View,
    UploadPaletteContract.Navigator {

    private lateinit var binding: ActivityUploadPaletteBinding
    private lateinit var palette: Palette

    @Inject
    lateinit var presenter: UploadPaletteContract.Presenter

    /**
     * Built with the activity; the same instance is given to the presenter through setup and bound
     * to the layout, so the presenter's changes show in the views.
     */
    private val viewModel = UploadPaletteViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityUploadPaletteBinding>(
            this,
            R.layout.activity_upload_palette
        )

        // The safe cast gives null both when the extra is missing and when it is not a Palette.
        val palette = intent.getSerializableExtra(UploadPaletteActivity.BUNDLE_KEY_PALETTE) as? Palette
        if (palette == null) {
            // In this case the layout has been set, but there is no presenter, no click listener,
            // no bound view model and no action bar title.
            return
        } else {
            this.palette = palette
            DaggerUploadPaletteActivityComponent.builder()
                .applicationModule(ApplicationModule(application))
                .build()
                .inject(this)

            // setup hands over the view, navigator and view model before onAttach supplies the
            // palette.
            presenter.setup(this, this, viewModel)
            presenter.onAttach(this.palette)

            binding.termsTextView.setOnClickListener {
                presenter.onClickTermsTextView()
            }
            binding.viewModel = viewModel
            setupActionBar(getString(R.string.actionbar_title_post_palette))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter exists only when a palette was found in onCreate, so the isInitialized
        // check keeps onDetach from touching an unset lateinit.
        if (this::presenter.isInitialized) presenter.onDetach();
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_upload, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_upload -> {
                // Returning true marks the click as handled.
                presenter.onClickPostButton()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    override fun showMessage(messageResId: Int) {
        Toast.makeText(this, getString(messageResId), Toast.LENGTH_LONG).show()
    }

    override fun showTerms() {
        val customTabsIntent = CustomTabsIntent.Builder().build()
        // Opens the terms page in a Custom Tab.
        customTabsIntent.launchUrl(this, Uri.parse("https://pixelapp.example/terms"))
    }

    override fun showUpdateNameDialog() {
        val updateNameDialogTitle = getString(R.string.please_input_nick_name)
        // The name field starts empty.
        DialogUtils.showTitleEditDialog(
            this,
            updateNameDialogTitle,
            "",
            object : TextDialogListener {
                override fun ok(text: String?) {
                    // A null text is dropped; only a non-null name reaches the presenter.
                    if (text != null) {
                        presenter.onClickUpdateNameDialogOk(text)
                    }
                }

                override fun cancel() {
                }

                // Both length errors are reported only as a toast.
                override fun exceededCharacters() {
                    showMessage(R.string.error_nickname_length_over)
                }

                override fun emptyCharacter() {
                    showMessage(R.string.error_nickname_length_zero)
                }
            },
            50)
    }

    companion object {
        /**
         * This key is written by createIntent and read back in onCreate with getSerializableExtra,
         * so a Palette travels as a Serializable extra.
         */
        const val BUNDLE_KEY_PALETTE = "PALETTE"

        @JvmStatic
        fun createIntent(context: Context, palette: Palette): Intent {
            val intent = Intent(context, UploadPaletteActivity::class.java)
            intent.putExtra(BUNDLE_KEY_PALETTE, palette)
            return intent
        }
    }
}
