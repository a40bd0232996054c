package consent;

/**
 * Marker type handed to load listeners once a form has loaded.
 */
public interface ConsentForm {

  /** Notified when the consent form has been dismissed. */
  public interface DismissedListener {
    void onDismissed();
  }

}
