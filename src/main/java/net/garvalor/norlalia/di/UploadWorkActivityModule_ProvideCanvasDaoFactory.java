/*
 * Turns provideCanvasDao, which takes no inputs, into a Factory. get and provideInstance both lead
 * to the static proxy, which calls the module and rejects a null result.
 */
package net.garvalor.norlalia.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.garvalor.norlalia.model.CanvasDao;

public final class UploadWorkActivityModule_ProvideCanvasDaoFactory implements Factory<CanvasDao> {
  private final UploadWorkActivityModule module;

  public UploadWorkActivityModule_ProvideCanvasDaoFactory(UploadWorkActivityModule module) {
    this.module = module;
  }

  @Override
  public CanvasDao get() {
    return provideInstance(module);
  }

  public static CanvasDao provideInstance(UploadWorkActivityModule module) {
    return proxyProvideCanvasDao(module);
  }

  public static UploadWorkActivityModule_ProvideCanvasDaoFactory create(
      UploadWorkActivityModule module) {
    return new UploadWorkActivityModule_ProvideCanvasDaoFactory(module);
  }

  /**
   * DaggerUploadWorkActivityComponent calls this directly when building the presenter; a null DAO
   * throws NullPointerException with this message.
   */
  public static CanvasDao proxyProvideCanvasDao(UploadWorkActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCanvasDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
