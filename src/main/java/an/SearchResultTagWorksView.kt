package an

/**
 * What SearchResultTagWorksPresenter asks of the tag works page.
 */
interface SearchResultTagWorksView {
    fun showError(message: String)
}
