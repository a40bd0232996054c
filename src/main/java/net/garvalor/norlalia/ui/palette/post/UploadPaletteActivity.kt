/*
 * Lets the user review a palette passed in through the intent and post it. The activity creates a
 * view model, hands itself and the model to the injected presenter, and then binds the model to
 * the layout. Taps on the upload menu item, on the terms text and in the name dialog go to the
 * presenter. The presenter answers through the View and Navigator methods to show toasts, the name
 * dialog or the terms page, or to finish. The presenter's pending work is dropped in onDestroy.
 */
package net.garvalor.norlalia.ui.palette.post

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsIntent
import androidx.databinding.DataBindingUtil

import org.koin.android.ext.android.inject

import net.garvalor.norlalia.BaseActivity
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ActivityUploadPaletteBinding
import net.garvalor.norlalia.model.Palette
import net.garvalor.norlalia.util.TextDialogListener
import net.garvalor.norlalia.util.showTitleEditDialog

class UploadPaletteActivity : BaseActivity(), UploadPaletteContract.View, UploadPaletteContract.Navigator {

    private val presenter: UploadPalettePresenter by inject()
    private val viewModel = UploadPaletteViewModel()
    /**
     * Throws on first access if the extra is missing, so start this screen through createIntent.
     */
    private val palette by lazy {
        intent.getParcelableExtra<Palette>(BUNDLE_KEY_PALETTE)!!
    }

    /**
     * The layout becomes the content view only when binding is first read, which in onCreate
     * happens after the presenter has filled the view model.
     */
    private val binding: ActivityUploadPaletteBinding by lazy {
        DataBindingUtil.setContentView<ActivityUploadPaletteBinding>(this, R.layout.activity_upload_palette)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setup must run before onAttach, because onAttach writes to the view model through the
        // presenter's late-initialised fields.
        presenter.setup(this, this, viewModel)
        presenter.onAttach(palette)

        binding.termsTextView.setOnClickListener { presenter.onClickTermsTextView() }
        binding.viewModel = viewModel

        setupActionBar(getString(R.string.post_palette))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the presenter's subscriptions so no upload or name result reaches this activity
        // after it is destroyed.
        presenter.onDetach()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_upload, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_upload) {
            presenter.onClickPostButton()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showMessage(messageResId: Int) {
        Toast.makeText(this, getString(messageResId), Toast.LENGTH_LONG).show()
    }

    override fun showUpdateNameDialog() {
        showTitleEditDialog(this, getString(R.string.please_input_nick_name), "", object : TextDialogListener {
            override fun ok(text: String?) {
                // A null text is ignored. Saving the name does not retry the post, so the user has
                // to tap upload again.
                text?.let { presenter.onClickUpdateNameDialogOk(it) }
            }

            override fun emptyCharacter() {
                showMessage(R.string.error_nickname_length_zero)
            }

            override fun exceededCharacters() {
                showMessage(R.string.error_nickname_length_over)
            }

            override fun cancel() {}
        }, 32)
    }

    override fun showTerms() {
        val intent = CustomTabsIntent.Builder().build()
        intent.launchUrl(this, Uri.parse("https://palette-app.example/guidelines?noHeader=true&noTitle=true"))
    }

    companion object {

        const val BUNDLE_KEY_PALETTE = "PALETTE"

        fun createIntent(context: Context, palette: Palette) = Intent(context, UploadPaletteActivity::class.java).apply {
            putExtra(BUNDLE_KEY_PALETTE, palette)
        }
    }
}
