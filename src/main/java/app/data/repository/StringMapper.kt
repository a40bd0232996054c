package app.data.repository

import yg.e_2

class StringMapper(
	val repository: ItemRepository
) : e_2<String, Any?> {

	/**
	 * Turns each token into purchase info fetched through the repository's dispatcher.
	 */
	override fun apply(token: String): Any? {
		return repository.dispatcher.getAndroidPremiumPurchaseInfo(
			token = token
		)
	}
}
