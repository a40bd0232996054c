/*
 * Shows a list of works below a single header item that holds a horizontal carousel of popular
 * works. setWorks adds that header as a solid item and appends the works as base items, and the
 * carousel gets its own inner adapter over the popular list. One CompositeDisposable is passed to
 * every work and carousel holder and is cleared when the adapter leaves its RecyclerView. While
 * attached, the adapter is registered on the default EventBus, and each LikeWorkEvent copies the
 * like flag onto matching works in both lists so later binds show it.
 */
package net.garvalor.norlalia.adapter

import android.databinding.DataBindingUtil
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.github.valletra.flexibleitemadapter.FlexibleItemAdapter
import com.github.valletra.flexibleitemadapter.FlexibleItemAdapterSolidItem
import com.github.valletra.flexibleitemadapter.SolidItemViewHolder

import de.greenrobot.event.EventBus

import io.reactivex.disposables.CompositeDisposable

import java.util.ArrayList

import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.models.NorlaliaWork
import net.garvalor.norlalia.databinding.ViewHolderPopularWorksBinding
import net.garvalor.norlalia.event.LikeWorkEvent
import net.garvalor.norlalia.mvp.home.HomeCarouselItemDecoration
import net.garvalor.norlalia.view.viewholder.PopularNorlaliaWorkViewHolder

class HomeWorkAdapter (
        works: List<NorlaliaWork>,
        private val spanSize: Int
) : FlexibleItemAdapter<NorlaliaWork>(works) {

    private var works = works
    private val compositeDisposable = CompositeDisposable()
    /**
     * Empty until setWorks runs, so a like event before that only touches the main list.
     */
    private var popularWorks: List<NorlaliaWork> = ArrayList()

    /**
     * Called by EventBus for LikeWorkEvent. It matches by id, so every copy of the same work is
     * updated, and it sets the flag in place without notifying the adapter; the carousel picks the
     * change up when its holder is bound again.
     */
    fun onEvent(event: LikeWorkEvent) {
        for (work in popularWorks) {
            if (event.work.id == work.id) {
                work.isLike = event.work.isLike
            }
        }

        for (work in works) {
            if (event.work.id == work.id) {
                work.isLike = event.work.isLike
            }
        }
    }

    fun setWorks(works: List<NorlaliaWork>, popularWorks: List<NorlaliaWork>) {
        this.popularWorks = popularWorks
        addSolidItem(PopularWorksSolidItem(popularWorks, spanSize, compositeDisposable))
        addBaseItems(works)
    }

    override fun onBindBaseItemViewHolder(holder: RecyclerView.ViewHolder?, baseItemPosition: Int) {
        val work = works[baseItemPosition]
        // A holder of any other type is skipped without binding.
        val workHolder = holder as? net.garvalor.norlalia.view.viewholder.WorkViewHolder
        workHolder?.setWork(work, compositeDisposable)
    }

    override fun onCreateBaseItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return net.garvalor.norlalia.view.viewholder.WorkViewHolder.createViewHolder(parent)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView?) {
        super.onAttachedToRecyclerView(recyclerView)
        // Registering here and unregistering on detach keeps onEvent active only while the adapter
        // is attached to a RecyclerView.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView?) {
        // clear disposes every pending subscription started by the holders but keeps the container
        // usable, so the adapter can be attached again and reuse it.
        compositeDisposable.clear()
        EventBus.getDefault().unregister(this)
        super.onDetachedFromRecyclerView(recyclerView)
    }

    class PopularWorksSolidItem (
            private val popularWorks: List<NorlaliaWork>,
            private val spanSize: Int,
            private val compositeDisposable: CompositeDisposable
    ) : FlexibleItemAdapterSolidItem() {
        override fun onCreateViewHolder(parent: ViewGroup): SolidItemViewHolder {
            return PopularWorksViewHolder.createViewHolder(parent, popularWorks, compositeDisposable)
        }

        /**
         * Returns the width in spans given to HomeWorkAdapter; for example, 2 takes a full row in
         * a two-column grid.
         */
        override fun getSpanSize(): Int {
            return spanSize
        }

        override fun shouldBeInserted(baseItemPosition: Int, itemCount: Int, solidItemCount: Int, amountOfSpanCount: Int): Boolean {
            // True only while no solid item has been counted, so once one carousel is present no
            // further copy is inserted.
            return solidItemCount == 0
        }

        class PopularWorksViewHolder(
                private val binding: ViewHolderPopularWorksBinding,
                popularWorks: List<NorlaliaWork>,
                compositeDisposable: CompositeDisposable
        ) : SolidItemViewHolder(binding.root) {

            override fun onBindViewHolder(position: Int) {
                // Rebinding the header refreshes every carousel item, which is how like changes
                // from onEvent become visible there.
                binding.recyclerView.adapter.notifyItemRangeChanged(0, binding.recyclerView.adapter.itemCount)
            }

            companion object {
                fun createViewHolder(parent: ViewGroup, popularWorks: List<NorlaliaWork>, compositeDisposable: CompositeDisposable): PopularWorksViewHolder {
                    val binding = DataBindingUtil.inflate<ViewHolderPopularWorksBinding>(LayoutInflater.from(parent.context), R.layout.view_holder_popular_works, parent, false)
                    return PopularWorksViewHolder(binding, popularWorks, compositeDisposable)
                }
            }

            /**
             * Runs once per created holder, so the layout manager, margin decoration and inner
             * adapter are set up once rather than on every bind.
             */
            init {
                val manager = LinearLayoutManager(binding.root.context)
                manager.orientation = LinearLayoutManager.HORIZONTAL
                binding.recyclerView.layoutManager = manager
                binding.recyclerView.addItemDecoration(HomeCarouselItemDecoration(binding.root.context.resources.getDimensionPixelSize(R.dimen.home_carousel_item_margin_size)))
                binding.recyclerView.adapter = PopularRecyclerAdapter(popularWorks, compositeDisposable)
            }
        }

        class PopularRecyclerAdapter(
                private val popularWorks: List<NorlaliaWork>,
                private val compositeDisposable: CompositeDisposable
        ) : RecyclerView.Adapter<PopularNorlaliaWorkViewHolder>() {

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularNorlaliaWorkViewHolder {
                return PopularNorlaliaWorkViewHolder.createViewHolder(parent)
            }

            override fun onBindViewHolder(holder: PopularNorlaliaWorkViewHolder, position: Int) {
                // All carousel holders share the outer adapter's CompositeDisposable, so their
                // subscriptions are cleared along with it.
                holder.setWork(popularWorks[position], compositeDisposable)
            }

            override fun getItemCount(): Int {
                return popularWorks.size
            }
        }
    }
}
