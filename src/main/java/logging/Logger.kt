package logging

/**
 * Interface that provides methods for some basic level of error logging.
 */
interface Logger {
	/**
	 * Tag and throwable may be null; message is required.
	 */
	fun logError(tag: String?, throwable: Throwable?)
	fun logWarning(tag: String?, throwable: Throwable?)
	fun logMessage(tag: String?, message: String)
}
