package app.menu2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.palette.list.PaletteAdapter

class PagingScrollListener(

    private val recyclerView: RecyclerView,
    private val fragment: SelectPostablePaletteDialogFragment,

) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val adapter = this.recyclerView.adapter as PaletteAdapter
        // This returns early while the adapter holds more than findLastVisibleItemPosition() + 10
        // items. For example, with findLastVisibleItemPosition() at 5, a load starts once 15 or
        // fewer items are held.
        if (adapter.itemCount > layoutManager.findLastVisibleItemPosition() + 10) return

        val controller = fragment.viewModel

        if (!controller.pagingKey.existsNextPage) return
        // initialized acts as an in-flight flag here. It is set before the request and cleared by
        // both consumers, so a burst of scrolls starts one request.
        if (controller.initialized) return

        controller.initialized = true

        val single = controller.paletteListPager.next(controller.pagingKey)
        val observer = single.observeOn(AndroidSchedulers.mainThread()).subscribe(
            PagingResultConsumer(controller),
            PagingErrorConsumer(controller),
        )
        // Registering the observer here means it is included when subscriptions.clear() runs in
        // onDestroyView.
        controller.subscriptions.add(observer)
    }
}
