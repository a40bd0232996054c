/*
 * Defines an IOException subtype that carries no message or cause.
 */
package error

import java.io.IOException

class IoFailureException : IOException()
