/*
 * Supplies a CanvasDao by calling provideCanvasDao on the held LocalDatabaseModule every time get
 * runs. create and the constructor only store the module, and the static provideInstance lets
 * callers skip the factory object.
 */
package net.garvalor.norlalia.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.garvalor.norlalia.model.CanvasDao;

public final class LocalDatabaseModule_ProvideCanvasDaoFactory
    implements Factory<CanvasDao> {
  private final LocalDatabaseModule module;

  public LocalDatabaseModule_ProvideCanvasDaoFactory(LocalDatabaseModule module) {
    this.module = module;
  }

  @Override
  public CanvasDao get() {
    return provideInstance(module);
  }

  public static CanvasDao provideInstance(LocalDatabaseModule module) {
    return proxyProvideCanvasDao(module);
  }

  public static LocalDatabaseModule_ProvideCanvasDaoFactory create(LocalDatabaseModule module) {
    return new LocalDatabaseModule_ProvideCanvasDaoFactory(module);
  }

  /**
   * Turns a null result into a NullPointerException with this message instead of passing null on.
   */
  public static CanvasDao proxyProvideCanvasDao(LocalDatabaseModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCanvasDao(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
