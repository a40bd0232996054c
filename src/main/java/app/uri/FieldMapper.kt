package app.uri

import app.fetch.FetchContext
import app.source.SourceData

/**
 * Maps [SourceData] instances to their value.
 */
class FieldMapper : Mapper<SourceData, Any> {

  /**
   * Returns the stored value unchanged; a null value maps to null.
   */
  override fun map(data: SourceData, fetchContext: FetchContext): Any? {
    return data.value
  }
}
