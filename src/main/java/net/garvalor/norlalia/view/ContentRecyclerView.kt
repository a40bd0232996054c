/*
 * A RecyclerView that pages through a PagingService. reload() fetches the first page, and an
 * endless-scroll listener calls loadMore() for each later page using the stored next URL. The
 * ResponseAttacher callbacks reset, extract and attach the items. Each step is reported on the
 * state subject, with every path through reload and loadMore ending in a Finish state. Two flags
 * keep loadMore from running while a request is in flight and after the last page or an error.
 * setup must run before reload or loadMore, because they use its lateinit fields.
 */
package net.garvalor.norlalia.view

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.AttributeSet

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.io.IOException

import net.garvalor.norlalia.R
import net.garvalor.norlalia.adapter.RecyclerViewEndlessScrollListener
import net.garvalor.norlalia.api.ResponseAttacher
import net.garvalor.norlalia.domain.api.NorlaliaResponse
import net.garvalor.norlalia.domain.service.PagingService
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.model.NorlaliaError
import net.garvalor.norlalia.util.NetworkUtils

import retrofit2.HttpException
import retrofit2.converter.gson.GsonConverterFactory

class ContentRecyclerView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private lateinit var logger: NorlaliaLogger

    private lateinit var pagingService: PagingService

    private lateinit var responseAttacher: ResponseAttacher<NorlaliaResponse>


    /**
     * Next-page URL taken from the latest response; null or empty makes loadMore return without
     * requesting.
     */
    private var nextUrl: String? = null

    private var scrollListener: RecyclerViewEndlessScrollListener? = null

    private val compositeDisposable = CompositeDisposable()

    /**
     * Set while a request is in flight and cleared in both success and error callbacks, so scroll
     * events cannot start a second page request.
     */
    private var requesting = false

    /**
     * Setting true clears subscriptions and removes the scroll listener; setting false installs a
     * fresh listener.
     */
    var stopNextRequesting = false
        set(value) {
            field = value
            if (value) detouch() else setupScrollListener()
        }

    /**
     * New subscribers first receive the most recent state, then later ones.
     */
    val state: BehaviorSubject<State> = BehaviorSubject.create<State>()

    companion object {
        const val TAG: String = "ContentRecyclerView"
    }

    /**
     * clear() disposes current subscriptions but keeps the container usable for later requests.
     */
    fun detouch() {
        compositeDisposable.clear()
        removeScrollListener()
    }

    /**
     * Ends with detouch, so no scroll listener or subscription from before setup stays active.
     */
    fun setup(logger: NorlaliaLogger, pagingService: PagingService, responseAttacher: ResponseAttacher<NorlaliaResponse>) {
        this.logger = logger
        this.pagingService = pagingService
        this.responseAttacher = responseAttacher
        detouch()
    }

    private fun setupScrollListener() {
        removeScrollListener()
        // Endless scrolling requires a LinearLayoutManager; any other layout manager fails this
        // cast.
        val layoutManager = layoutManager as LinearLayoutManager
        scrollListener = RecyclerViewEndlessScrollListener(layoutManager, object : RecyclerViewEndlessScrollListener.OnNextPageListener {
            override fun onLoad() = this@ContentRecyclerView.loadMore()
        })
        addOnScrollListener(scrollListener)
    }

    private fun removeScrollListener() {
        scrollListener?.let {
            removeOnScrollListener(it)
            scrollListener = null
        }
    }

    /**
     * Rebinds the scroll listener to each newly set layout manager.
     */
    override fun setLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        super.setLayoutManager(layoutManager)
        setupScrollListener()
    }

    fun getNextUrl(): String? = nextUrl

    fun setNextUrl(nextUrl: String) {
        this.nextUrl = nextUrl
    }

    fun reload() {
        state.onNext(State.StartReload())
        // Without a network, the existing items stay untouched and only the error and FinishReload
        // are emitted.
        if (!NetworkUtils.isNetworkConnected()) {
            state.onNext(State.NetworkNotConnectedWhenReloading(context.getString(R.string.error_network_connectivity)))
            state.onNext(State.FinishReload())
            return
        }
        // Stops paging during the reload: pending loads are disposed and the scroll listener is
        // removed.
        stopNextRequesting = true

        // Items are cleared before the request, so a failed reload leaves the list empty.
        responseAttacher.resetItemsCallback.invoke()
        compositeDisposable.clear()
        requesting = true

        compositeDisposable.add(pagingService.reload()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    requesting = false

                    nextUrl = response.data.nextUrl
                    // Re-enables paging for the new first page. If nextUrl is empty, loadMore
                    // still returns early through its URL check.
                    stopNextRequesting = false

                    if (TextUtils.isEmpty(nextUrl)) {
                        state.onNext(State.EndNext())
                    }

                    val items = responseAttacher.extractItemsCallback.invoke(response) as List<T>

                    // ItemNotFound is emitted before FinishReload so observers see the empty
                    // result before the end of the reload.
                    if (items.isEmpty()) {
                        state.onNext(State.ItemNotFound())
                        state.onNext(State.FinishReload())
                        return@subscribe
                    }

                    responseAttacher.attachItemsCallback.invoke(items, response)
                    state.onNext(State.FinishReload())
                },
                { throwable ->
                    requesting = false
                    logger.w(TAG, throwable)
                    state.onNext(State.ErrorWhenReloaded(parseErrorBody(throwable)))
                    state.onNext(State.FinishReload())

                    // Paging stays off after a failed reload until a later reload succeeds.
                    stopNextRequesting = true
                }
            ))
    }

    fun loadMore() {

        // TextUtils.isEmpty is true for both null and "", so the nextUrl!! below cannot be null.
        if (requesting || TextUtils.isEmpty(nextUrl) || stopNextRequesting) return
        state.onNext(State.StartLoad())

        if (!NetworkUtils.isNetworkConnected()) {
            state.onNext(State.NetworkNotConnected(context.getString(R.string.error_network_connectivity)))
            state.onNext(State.FinishLoad())
            return
        }

        requesting = true

        compositeDisposable.add(pagingService.next(nextUrl!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    requesting = false

                    nextUrl = response.data.nextUrl
                    // The last page still attaches its items below; only further paging is
                    // stopped.
                    if (TextUtils.isEmpty(nextUrl)) {
                        state.onNext(State.EndNext())
                        stopNextRequesting = true
                    }

                    val items = responseAttacher.extractItemsCallback.invoke(response) as List<T>

                    // An empty later page only finishes the load. Unlike reload, it emits no
                    // ItemNotFound.
                    if (items.isEmpty()) {
                        state.onNext(State.FinishLoad())
                        return@subscribe
                    }

                    responseAttacher.attachItemsCallback.invoke(items, response)
                    state.onNext(State.FinishLoad())
                },
                { throwable ->
                    requesting = false
                    logger.w(TAG, throwable)
                    state.onNext(State.ErrorWhenLoaded(parseErrorBody(throwable)))
                    // Paging stops after any page error; reload is the way to resume it.
                    stopNextRequesting = true
                    state.onNext(State.FinishLoad())

                }
            ))
    }

    /**
     * Returns NorlaliaError.message from an HTTP error body. Returns null for other throwables, for
     * a missing body, or when conversion throws IOException or a runtime parse exception.
     */
    private fun parseErrorBody(throwable: Throwable): String? {
        if (throwable is HttpException) {
            // Non-HTTP errors and HTTP errors without a body give a null message.
            val errorBody = throwable.response()?.errorBody() ?: return null
            try {
                val parent = GsonConverterFactory.create().responseBodyConverter(NorlaliaError::class.java, arrayOf(), null)

                // The safe cast turns any other converted type into a null message.
                return (parent?.convert(errorBody) as? NorlaliaError)?.message
            } catch (e: IOException) {
                logger.w(TAG, throwable)
            } catch (e: RuntimeException) {
                logger.w(TAG, throwable)
            }
        }
        return null
    }

    /**
     * Start/Finish pairs bracket each reload or load. Messages come from string resources or the
     * server's error body.
     */
    sealed class State {
        class StartLoad() : State()
        class StartReload() : State()

        class FinishLoad() : State()
        class FinishReload() : State()

        data class NetworkNotConnectedWhenReloading(val message: String) : State()
        data class NetworkNotConnected(val message: String) : State()

        class EndNext() : State()


        class ItemNotFound() : State()

        data class ErrorWhenReloaded(val message: String?) : State()
        data class ErrorWhenLoaded(val message: String?) : State()
    }
}
