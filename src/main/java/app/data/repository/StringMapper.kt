/*
 * Maps an auth token to a Single of premium purchase info by calling the api on the given
 * repository and unwrapping the response's data field.
 */
package app.data.repository

import io.reactivex.rxjava3.functions.Function

class StringMapper(
	val repository: ItemRepository
) : Function<String, io.reactivex.rxjava3.core.Single<net.garvalor.norlalia.common.model.api.premium.NorlaliaPremiumPurchaseInfo>> {

	override fun apply(token: String): io.reactivex.rxjava3.core.Single<net.garvalor.norlalia.common.model.api.premium.NorlaliaPremiumPurchaseInfo> {
		return repository.api.getAndroidPremiumPurchaseInfo(
			token = token
		).map { it.data.premiumPurchaseInfo }
	}
}
