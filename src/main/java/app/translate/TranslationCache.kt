/*
 * Contract for storing translations by source text, read with index syntax.
 */
package app.translate

interface TranslationCache {
  fun put(text: String, translatedText: String)

  operator fun get(text: String): String
}
