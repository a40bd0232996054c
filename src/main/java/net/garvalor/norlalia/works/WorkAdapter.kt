/*
 * Shows a list of works in a RecyclerView, appending pages as they arrive and giving every bound
 * holder one shared disposable container so that their subscriptions end together.
 */
package net.garvalor.norlalia.works

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import io.reactivex.disposables.CompositeDisposable

import net.garvalor.norlalia.domain.api.NorlaliaWork
import net.garvalor.norlalia.view.viewholder.WorkViewHolder

class WorkAdapter(private var work: MutableList<NorlaliaWork>) : RecyclerView.Adapter<WorkViewHolder>() {

    /**
     * One container is shared by all holders; setWork receives it on every bind.
     */
    private val compositeDisposable = CompositeDisposable()

    fun addWorks(work: List<NorlaliaWork>) {
        // Appends in place to the list given to the constructor, then rebinds every row.
        this.work.addAll(work)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = work.size

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Disposes every subscription the holders added.
        compositeDisposable.clear()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkViewHolder =
            WorkViewHolder.createViewHolder(parent)

    override fun onBindViewHolder(holder: WorkViewHolder, position: Int) {
        holder.setWork(work[position], compositeDisposable)
    }
}
