/*
 * Copies each received purchase info into the shared PremiumViewModel state: the price text from
 * the fragment arguments, and the item's title and text into the errorMessage and errorDetail
 * fields.
 */
package premium

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.common.model.api.premium.NorlaliaPremiumPurchaseInfo

class PremiumPurchaseInfoConsumer<T : Any>(
    private val viewModel: PremiumPurchaseViewModel,
    private val priceText: String,
) : Consumer<T> {

    override fun accept(t: T) {
        val itemInfo = t as NorlaliaPremiumPurchaseInfo
        viewModel.viewModel.price.value = priceText
        viewModel.viewModel.errorMessage.value = itemInfo.title
        viewModel.viewModel.errorDetail.value = itemInfo.text
    }
}
