/*
 * Lists NorlaliaWork items in a RecyclerView and gives each WorkViewHolder one shared
 * CompositeDisposable for its subscriptions.
 */
package net.garvalor.norlalia.adapter

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import io.reactivex.disposables.CompositeDisposable
import net.garvalor.norlalia.api.models.NorlaliaWork
import net.garvalor.norlalia.view.viewholder.WorkViewHolder

class WorkAdapter(private var work: MutableList<NorlaliaWork>) : RecyclerView.Adapter<WorkViewHolder>() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Appends to the list passed to the constructor, so the caller's list changes too, and then
     * redraws every row.
     */
    fun addWorks(work: List<NorlaliaWork>) {
        this.work.addAll(work)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = work.size

    /**
     * Clearing on detach disposes every subscription the holders added, and the disposable can
     * still accept new ones afterwards.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView?) {
        compositeDisposable.clear()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkViewHolder {
        return WorkViewHolder.createViewHolder(parent)
    }

    override fun onBindViewHolder(holder: WorkViewHolder?, position: Int) {
        val norlaliaWork = work[position]
        holder?.setWork(norlaliaWork, compositeDisposable)
    }

}
