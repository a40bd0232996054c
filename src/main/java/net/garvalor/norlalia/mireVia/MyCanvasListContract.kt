/*
 * Declares the contract among a canvas list screen's presenter, view and navigator. The presenter
 * receives the view, the navigator and a view model through setup, has attach and detach hooks,
 * and hands canvas item lists to the view. It sends an initial list through showWorks and further
 * items through showMoreWorks.
 */
package net.garvalor.norlalia.mireVia

import android.content.Intent
import java.util.Date
import net.garvalor.norlalia.model.Canvas
import net.garvalor.norlalia.ui.draw.mycanvas.MyCanvasListViewModel

interface MyCanvasListContract {

    interface Presenter {
        fun setup(view: MyCanvasListContract.View, navigator: MyCanvasListContract.Navigator, viewModel: MyCanvasListViewModel)
        fun onAttach()
        fun onDetach()
        /**
         * Takes a Date, the same type the adapter's getOldestUpdatedAt returns.
         */
        fun loadMoreWorks(updatedAt: Date)
        fun onEventCopyCanvas(canvas: Canvas)
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }

    interface View {
        fun showLoadingView()
        fun showWorks(myGalleryCanvasItems: List<MyCanvasListItem>)
        fun showMessageForCopied(title: String)
        fun didFinishLoading()
        fun showMoreWorks(myGalleryCanvasItems: List<MyCanvasListItem>)
    }

    /**
     * Declares no members.
     */
    interface Navigator
}
