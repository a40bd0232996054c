/*
 * Keeps translations in an in-memory map; unknown text reads back as an empty string.
 */
package app.translate

class MapTranslationCache : app.translate.TranslationCache {
  private val map = HashMap<String, String>()
  override fun put(text: String, translatedText: String) {
    map[text] = translatedText
  }

  override fun get(text: String): String = map[text] ?: ""
}
