package upload

class SearchQueryLambda(private val screen: UploadWorkFragment) : (String) -> Unit {

    override fun invoke(p1: String) {
        val presenter = screen.viewModel
        val formState = presenter.editWorkInfoViewModel
        // A query equal to the one last stored in errorText returns early, so a repeated query is
        // never fetched again.
        if (p1 == formState.errorText.value) {
            return
        }
        presenter.tagDisposables.e()
        // An empty query clears the tag list without fetching.
        if (p1.isEmpty()) {
            formState.selectedTags.value = emptyList()
        } else {
            formState.errorText.value = p1

            val fetchSingle = presenter.imageRepository.fetchByTag(p1)
            val subscribeSingle = hg.b_2.c(fetchSingle, fetchSingle, ug.b_2.a())
            val tagsObserver = bh.d_2(TagsLoadedConsumer(presenter), TagLoadErrorConsumer(presenter))
            subscribeSingle.a(tagsObserver)

            presenter.tagDisposables.c(tagsObserver)
        }
    }
}
