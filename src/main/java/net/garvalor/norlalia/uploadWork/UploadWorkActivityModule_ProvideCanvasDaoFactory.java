/*
 * Supplies a CanvasDao from UploadWorkActivityModule in two ways. One is as a Factory whose get
 * asks the module on every call; the other is through static methods that the component calls
 * directly with its module. Both paths end in proxyProvideCanvasDao, which turns a null result
 * into a NullPointerException.
 */
package net.garvalor.norlalia.uploadWork;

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
   * provideCanvasDao takes no inputs, so this only guards its result. If it returns null,
   * checkNotNull throws with the given message instead of passing null on to the presenter.
   */
  public static CanvasDao proxyProvideCanvasDao(UploadWorkActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideCanvasDao(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
