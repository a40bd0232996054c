package consent;

import androidx.annotation.RecentlyNonNull;

/** A listener to handle successful loads of a {@link ConsentForm}. */
public interface ConsentFormLoadSuccessListener {
  /** Called when a consent form is loaded successfully. */
  void onConsentFormLoadSuccess(@RecentlyNonNull ConsentForm consentForm);
}
