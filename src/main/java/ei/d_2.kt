package ei

internal interface d_2 {
	/**
	 * Implemented by ClassReference, which returns its wrapped Java class.
	 */
	fun jClass(): Class<*>
}
