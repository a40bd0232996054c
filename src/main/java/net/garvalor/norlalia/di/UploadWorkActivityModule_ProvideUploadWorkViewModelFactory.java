/*
 * Supplies UploadWorkViewModel objects by calling the module's provideUploadWorkViewModel, which
 * takes no dependencies. The class keeps no value between get() calls, so each call reaches the
 * module method again. A null from the module is turned into a NullPointerException by
 * checkNotNull.
 */
package net.garvalor.norlalia.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.garvalor.norlalia.upload.UploadWorkViewModel;

public final class UploadWorkActivityModule_ProvideUploadWorkViewModelFactory implements Factory<UploadWorkViewModel> {
  private final UploadWorkActivityModule module;

  public UploadWorkActivityModule_ProvideUploadWorkViewModelFactory(UploadWorkActivityModule module) {
    this.module = module;
  }

  /**
   * Whether callers share one view model depends only on what the module method returns, since
   * nothing is stored here.
   */
  @Override
  public UploadWorkViewModel get() {
    return provideInstance(module);
  }

  public static UploadWorkViewModel provideInstance(UploadWorkActivityModule module) {
    return proxyProvideUploadWorkViewModel(module);
  }

  public static UploadWorkActivityModule_ProvideUploadWorkViewModelFactory create(
      UploadWorkActivityModule module) {
    return new UploadWorkActivityModule_ProvideUploadWorkViewModelFactory(module);
  }

  public static UploadWorkViewModel proxyProvideUploadWorkViewModel(
      UploadWorkActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideUploadWorkViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
