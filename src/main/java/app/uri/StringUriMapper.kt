package app.uri

import android.net.Uri
import app.fetch.FetchContext

/**
 * Maps [String] instances to [Uri] instances.
 */
class StringUriMapper : Mapper<String, Uri> {

  /**
   * Never returns null; Uri.parse accepts any string without validating it.
   */
  override fun map(data: String, fetchContext: FetchContext): Uri {
    return Uri.parse(data)
  }
}
