package app.taltedex

/**
 * Shows text to the user. TalteDexErrorConsumer passes DomainException messages here.
 */
interface MessageView {
    fun showMessage(message: String)
}
