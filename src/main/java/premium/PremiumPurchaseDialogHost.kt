/*
 * Callbacks through which the purchase dialog reports a purchase or a cancellation.
 */
package premium

interface PremiumPurchaseDialogHost {

    fun onPurchased()

    fun onCancelled()
}
