package textbutton

/**
 * Logs failures under the presenter's tag instead of showing them.
 */
class ErrorConsumer<T>(private val presenter: CreateNewDrawPresenter) : yg.c_2<T> {
    override fun accept(t: T) {
        t as Throwable

        presenter.logger.logError("CreateNewDrawPresenter", t)
    }
}
