/*
 * Actions the purchase page's buttons invoke on the dialog fragment.
 */
package premium

interface PremiumPurchaseDialogListener {

    fun onPurchase()

    fun onCancel()

    fun close()
}
