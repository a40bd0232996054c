package app.data.repository

import gh.m_2

interface ItemSource {

	/**
	 * Emits items as a stream whose element type is left open.
	 */
	fun observeItems(): m_2<*>
}
