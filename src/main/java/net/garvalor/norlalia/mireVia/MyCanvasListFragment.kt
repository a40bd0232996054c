/*
 * Shows the user's saved canvases in a paged list and handles the actions on each item.
 * onCreateView inflates the layout and injects the presenter through a Dagger component. It then
 * hands the presenter this fragment as view and navigator along with the view model, calls
 * onAttach and sets up the list; onDestroyView detaches the presenter and removes the scroll
 * listener. The presenter sends results back through showWorks, showMoreWorks and the loading
 * methods, and scrolling asks it for more works using the adapter's oldest timestamp. Palette
 * registration, title editing and deletion write straight to the local database, while copying
 * goes through the presenter.
 */
package net.garvalor.norlalia.mireVia

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.Bitmap
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import de.greenrobot.event.EventBus

import java.io.ByteArrayOutputStream
import java.util.Calendar

import javax.inject.Inject

import net.garvalor.norlalia.NorlaliaApplication
import net.garvalor.norlalia.R
import net.garvalor.norlalia.adapter.RecyclerViewEndlessScrollListener
import net.garvalor.norlalia.canvas.CanvasActivity
import net.garvalor.norlalia.databinding.FragmentMireViaBinding
import net.garvalor.norlalia.di.ApplicationModule
import net.garvalor.norlalia.dialog.TextDialogListener
import net.garvalor.norlalia.event.RegisteredPaletteEvent
import net.garvalor.norlalia.model.Canvas
import net.garvalor.norlalia.model.NorlaliaDatabase
import net.garvalor.norlalia.model.Palette
import net.garvalor.norlalia.ui.draw.mycanvas.MyCanvasListViewModel
import net.garvalor.norlalia.uploadWork.UploadWorkActivity
import net.garvalor.norlalia.util.AnalyticsUtils
import net.garvalor.norlalia.util.DialogUtils
import net.garvalor.norlalia.util.MessageUtils
import net.garvalor.norlalia.view.InfoView
import net.garvalor.norlalia.view.itemdecoration.BaseItemDecoration

class MyCanvasListFragment : Fragment(), MyCanvasListContract.View, MyCanvasListContract.Navigator {

    /**
     * Assigned in onCreateView; reading it before then throws, since it is lateinit.
     */
    private lateinit var binding: FragmentMireViaBinding

    /**
     * Filled by inject in onCreateView, which has to run before presenter.setup is called.
     */
    @Inject
    lateinit var presenter: MyCanvasListContract.Presenter

    /**
     * Created with the fragment and handed to the presenter in setup.
     */
    private val viewModel = MyCanvasListViewModel()

    /**
     * Kept so that onDestroyView removes the same listener instance it added.
     */
    private var recyclerViewEndlessScrollListener: RecyclerViewEndlessScrollListener? = null

    /**
     * Null until showWorks runs, so showMoreWorks does nothing before the first page, while the
     * scroll callback's !! would throw.
     */
    private var myCanvasFlexibleItemAdapter: MyCanvasFlexibleItemAdapter? = null

    companion object {

        fun createInstance(): MyCanvasListFragment {
            return MyCanvasListFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_canvases, container, false)

        // context!! throws if the fragment is not attached; the application context builds the
        // ApplicationModule.
        val application = context!!.applicationContext as NorlaliaApplication
        DaggerMyCanvasListFragmentComponent.builder()
                .applicationModule(ApplicationModule(application))
                .build()
                .inject(this)

        // setup comes before onAttach so the presenter already holds its view, navigator and view
        // model when onAttach runs.
        presenter.setup(view = this, navigator = this, viewModel = viewModel)
        presenter.onAttach()

        setupRecyclerView()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDetach()
        // Removes the listener stored by setupRecyclerView, so that listener is not left on the
        // list once the view is gone.
        binding.myGalleryRecyclerView.removeOnScrollListener(recyclerViewEndlessScrollListener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to the presenter, including request code 4 from the canvas screen
        // opened in showWorks.
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        binding.myGalleryRecyclerView.layoutManager = layoutManager
        binding.myGalleryRecyclerView.setHasFixedSize(true)

        // The callback passes the adapter's oldestUpdatedAt as the cursor for the next page.
        recyclerViewEndlessScrollListener = RecyclerViewEndlessScrollListener(1, layoutManager, object : RecyclerViewEndlessScrollListener.OnNextPageListener {
            override fun onLoad() {
                presenter.loadMoreWorks(myCanvasFlexibleItemAdapter!!.oldestUpdatedAt)
            }
        })
        binding.myGalleryRecyclerView.addOnScrollListener(recyclerViewEndlessScrollListener)

        // The same pixel margin is applied around every item through the decoration.
        val itemMargin = context!!.resources.getDimensionPixelSize(R.dimen.my_gallery_item_margin_size)
        binding.myGalleryRecyclerView.addItemDecoration(BaseItemDecoration(itemMargin))
    }

    /**
     * Each call builds a new adapter and replaces the old one; tapping a canvas opens it with
     * request code 4, and the second lambda gets the chosen menu position.
     */
    override fun showWorks(myGalleryCanvasItems: List<MyCanvasListItem>) {
        myCanvasFlexibleItemAdapter = MyCanvasFlexibleItemAdapter(myGalleryCanvasItems, { canvasId ->
            startActivityForResult(CanvasActivity.createIntent(context!!, canvasId), 4)
        }) { canvas, position ->
            when (position) {
                // Positions 0 to 4 map to upload, register palette, edit title, copy and delete;
                // any other position is ignored.
                0 -> {
                    startActivity(UploadWorkActivity.createIntent(context!!, canvas._id))
                }

                1 -> {
                    registerPalette(canvas)
                }

                2 -> {
                    showEditTitle(canvas)
                }

                3 -> {
                    presenter.onEventCopyCanvas(canvas)
                }

                4 -> {
                    showDeleteDialog(canvas)
                }
            }
        }

        binding.myGalleryRecyclerView.adapter = myCanvasFlexibleItemAdapter
    }

    private fun registerPalette(canvas: Canvas) {

        val dialogListener = object : TextDialogListener {

            override fun ok(text: String) {
                val image = canvas.image
                val stream = ByteArrayOutputStream()
                // The canvas bitmap is stored as PNG bytes inside the palette.
                image.compress(Bitmap.CompressFormat.PNG, 100, stream)
                val bytes = stream.toByteArray()

                val colors = canvas.colors
                val date = Calendar.getInstance().time
                // The palette takes the dialog text as its name, plus the image bytes, the canvas
                // colors and the current time; the other arguments are fixed.
                val palette = Palette(null, null, null, null, text, "", bytes, colors, false, date)

                NorlaliaDatabase.getDatabase().paletteDao().insertAll(palette)
                // Posted after the insert, so subscribers see the new palette when they reload.
                EventBus.getDefault().post(RegisteredPaletteEvent())
                Toast.makeText(activity, getString(R.string.pallet_registered), Toast.LENGTH_LONG).show()
            }

            override fun cancel() {
            }

            override fun emptyCharacter() {
                Toast.makeText(activity!!, getString(R.string.error_title_length_zero), Toast.LENGTH_LONG).show()
            }

            override fun exceededCharacters() {
            }
        }

        // The dialog is prefilled with the canvas title, and the listener above handles the
        // result.
        DialogUtils.showTitleEditDialog(activity!!, getString(R.string.input_pallet_name), canvas.title, dialogListener)
    }

    override fun showMoreWorks(myGalleryCanvasItems: List<MyCanvasListItem>) {
        // Appends the next page to the current adapter; if there is no adapter yet, the call does
        // nothing.
        myCanvasFlexibleItemAdapter?.addBaseItems(myGalleryCanvasItems)
    }

    override fun showLoadingView() {
        binding.infoView.setType(InfoView.Type.Loading())
    }

    override fun didFinishLoading() {
        binding.infoView.setType(InfoView.Type.None())
    }

    private fun showEditTitle(canvas: Canvas) {

        val dialogListener = object : TextDialogListener {

            override fun ok(text: String) {
                // The canvas from the adapter is changed in place and then saved, so
                // notifyDataSetChanged redraws the rows with the new title.
                canvas.title = text
                NorlaliaDatabase.getDatabase().canvasDao().updateAll(canvas)
                myCanvasFlexibleItemAdapter?.notifyDataSetChanged()
                AnalyticsUtils.logCanvasEvent("change_title_via_load")
            }

            override fun cancel() {
            }

            override fun emptyCharacter() {
                Toast.makeText(activity, getString(R.string.error_title_length_zero), Toast.LENGTH_LONG).show()
            }

            override fun exceededCharacters() {
            }
        }

        DialogUtils.showTitleEditDialog(activity!!, getString(R.string.change_title), canvas.title, dialogListener)
    }

    override fun showMessageForCopied(title: String) {
        // The copy_completed string is formatted with the copied canvas's title.
        val message = String.format(getString(R.string.copy_completed), title)
        MessageUtils.showInfoMessage(message)
    }

    private fun showDeleteDialog(canvas: Canvas) {
        val dialogListener = DialogInterface.OnClickListener { _, _ ->
            val message = getString(R.string.canvas_deleted, canvas.title)
            MessageUtils.showInfoMessage(message)
            // The row is deleted from the database first, then the matching item is removed from
            // the adapter.
            NorlaliaDatabase.getDatabase().canvasDao().deleteById(canvas._id)
            myCanvasFlexibleItemAdapter?.deleteCanvasById(canvas)
        }

        AlertDialog.Builder(activity).apply {
            setTitle(getString(R.string.dialog_delete_canvas_title))
            setPositiveButton(android.R.string.ok, dialogListener)
            // A null listener means Cancel only closes the dialog.
            setNegativeButton(android.R.string.cancel, null)
        }.show()
    }
}
