/*
 * Forwards a create-button click to the presenter's view onReload.
 */
package belvolix

class CreateButtonHandler(private val presenter: BelvoLixPresenter) {

    fun onClickCreate() {
        presenter.view.onReload()
    }
}
