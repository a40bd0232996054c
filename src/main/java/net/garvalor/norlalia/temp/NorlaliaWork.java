/*
 * One work entry from the API. getMaxIdStr returns the idStr of the last work in a response, or
 * null when the response, data or works is missing or empty, for use as the next max_id.
 */
package net.garvalor.norlalia.temp;

import java.util.List;

public class NorlaliaWork {
  public String imageUrl;
  public String profileImageUrl;
  public String screenName;
  public String name;
  public String text;
  public String idStr;

  public static final String getMaxIdStr(NorlaliaResponse norlaliaResponse) {
    if (norlaliaResponse == null
        || norlaliaResponse.data == null
        || norlaliaResponse.data.works == null
        || norlaliaResponse.data.works.isEmpty()) {
      return null;
    }
    List<NorlaliaWork> works = norlaliaResponse.data.works;
    return works.get(works.size() - 1).idStr;
  }
}
