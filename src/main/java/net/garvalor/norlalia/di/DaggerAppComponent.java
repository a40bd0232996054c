package net.garvalor.norlalia.di;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Preconditions;

/**
 * Holds no bindings. The builder keeps none of the modules it is given, and inject leaves the
 * activity untouched.
 */
public final class DaggerAppComponent implements AppComponent {
  private DaggerAppComponent(Builder builder) {}

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build(). This works because every builder setter is optional.
   */
  public static AppComponent create() {
    return new Builder().build();
  }

  /**
   * Does nothing. No field of the activity is set here.
   */
  @Override
  public void inject(AppCompatActivity activity) {
  }

  public static final class Builder {
    private Builder() {
    }

    public AppComponent build() {
      return new DaggerAppComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     *     is a no-op.
     */
    @Deprecated
    public Builder applicationModule(ApplicationModule applicationModule) {
      // Null is still rejected here, even though the module is then discarded. The same applies to
      // every setter below.
      Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     *     is a no-op.
     */
    @Deprecated
    public Builder apiModule(ApiModule apiModule) {
      Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     *     is a no-op.
     */
    @Deprecated
    public Builder authModule(AuthModule authModule) {
      Preconditions.checkNotNull(authModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     *     is a no-op.
     */
    @Deprecated
    public Builder localDatabaseModule(LocalDatabaseModule localDatabaseModule) {
      Preconditions.checkNotNull(localDatabaseModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     *     is a no-op.
     */
    @Deprecated
    public Builder preferenceModule(PreferenceModule preferenceModule) {
      Preconditions.checkNotNull(preferenceModule);
      return this;
    }
  }
}
