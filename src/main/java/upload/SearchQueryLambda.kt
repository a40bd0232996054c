/*
 * Handles a tag search query from the fragment. It stores the query in the form state and, if the
 * query is not empty, fetches matching tags and writes their names into selectedTags on the main
 * thread. Every new query clears tagDisposables first, so at most one fetch is tracked there at a
 * time.
 */
package upload

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

class SearchQueryLambda(private val screen: UploadWorkFragment) : (String) -> Unit {

    override fun invoke(query: String) {
        val presenter = screen.viewModel
        val formState = presenter.editWorkInfoViewModel
        // A query equal to the one last stored in tagSearchQuery returns early, so a repeated query is
        // never fetched again.
        if (query == formState.tagSearchQuery.value) {
            return
        }
        // Disposing the earlier fetch here stops an older, slower response from overwriting the
        // results of this query.
        presenter.tagDisposables.clear()
        // An empty query fetches nothing and only empties selectedTags.
        if (query.isEmpty()) {
            formState.tagSearchQuery.value = query
            formState.selectedTags.value = emptyList()
        } else {
            formState.tagSearchQuery.value = query

            val fetchSingle = presenter.tagSource.fetchByTag(query)
            val subscribeSingle = fetchSingle.observeOn(AndroidSchedulers.mainThread())
            val tagsObserver = ConsumerSingleObserver(TagsLoadedConsumer(presenter), TagLoadErrorConsumer(presenter))
            subscribeSingle.subscribe(tagsObserver)

            // Stored in tagDisposables so that the next query's clear() can cancel it.
            presenter.tagDisposables.add(tagsObserver)
        }
    }
}
