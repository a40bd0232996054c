/*
 * Plain int constants named after the data-binding variables and bindable properties that the
 * app's layouts and observable models use. The values do not count up from 1 without gaps, and no
 * two names share a value, since a binding tells variables and properties apart by these ints
 * alone.
 */
package net.garvalor.norlalia;

/**
 * Ids of the data-binding variables and bindable properties. The binding classes compare the
 * numbers directly (setVariable, notifyPropertyChanged), so each keeps the value they use.
 */
public class BR {
  /**
   * _all is the id data binding uses to mean every property of an observable at once.
   */
  public static final int _all = 0;
  public static final int palette = 1;
  public static final int countText = 2;
  public static final int labelTitle = 6;
  public static final int viewModel = 16;
  public static final int view = 36;
  public static final int apiPalette = 40;
  public static final int checkedPostWithTwitter = 41;
  public static final int feedBackButtonEnabled = 42;
  public static final int followButtonEnabled = 43;
  public static final int followButtonVisibility = 44;
  public static final int followed = 45;
  public static final int followedCount = 46;
  public static final int followerCount = 47;
  public static final int imageUrl1 = 48;
  public static final int imageUrl2 = 49;
  public static final int imageUrl3 = 50;
  public static final int infoType = 51;
  public static final int loadMoreVisibility = 52;
  public static final int loading = 53;
  public static final int loggedInTwitter = 54;
  public static final int loggedInTwitterName = 55;
  public static final int loginButtonEnabled = 56;
  public static final int mailAddress = 57;
  public static final int mailAddressErrorResource = 58;
  public static final int password = 59;
  public static final int passwordErrorResource = 60;
  public static final int text = 61;
  public static final int title = 62;
  public static final int titleErrorResource = 63;
  public static final int subtitle = 64;
}
