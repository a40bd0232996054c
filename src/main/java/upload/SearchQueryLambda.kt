package upload

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

class SearchQueryLambda(private val screen: UploadWorkFragment) : (String) -> Unit {

    override fun invoke(p1: String) {
        val presenter = screen.viewModel
        val formState = presenter.editWorkInfoViewModel
        // A query equal to the one last stored in errorText returns early, so a repeated query is
        // never fetched again.
        if (p1 == formState.errorText.value) {
            return
        }
        presenter.tagDisposables.clear()
        // An empty query clears the tag list without fetching.
        if (p1.isEmpty()) {
            formState.errorText.value = p1
            formState.selectedTags.value = emptyList()
        } else {
            formState.errorText.value = p1

            val fetchSingle = presenter.imageRepository.fetchByTag(p1)
            val subscribeSingle = fetchSingle.observeOn(AndroidSchedulers.mainThread())
            val tagsObserver = ConsumerSingleObserver(TagsLoadedConsumer(presenter), TagLoadErrorConsumer(presenter))
            subscribeSingle.subscribe(tagsObserver)

            presenter.tagDisposables.add(tagsObserver)
        }
    }
}
