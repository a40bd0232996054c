package consent;

import androidx.annotation.RecentlyNonNull;

/** A listener to handle errors that occur when loading a {@link ConsentForm}. */
public interface ConsentFormLoadFailureListener {
  /**
   * Called when loading fails, with a non-null error describing why.
   */
  void onConsentFormLoadFailure(@RecentlyNonNull FormError formError);
}
