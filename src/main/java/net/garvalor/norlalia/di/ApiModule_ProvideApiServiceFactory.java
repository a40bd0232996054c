/*
 * Supplies a NorlaliaService by calling provideApiService on the held ApiModule each time get
 * runs. get, provideInstance and proxyProvideApiService form a chain of plain delegation that ends
 * in a null check.
 */
package net.garvalor.norlalia.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.garvalor.norlalia.domain.service.NorlaliaService;

public final class ApiModule_ProvideApiServiceFactory
    implements Factory<NorlaliaService> {
  /**
   * Stored as given and not checked here, so a null module fails with a NullPointerException only
   * when get is first called.
   */
  private final ApiModule module;

  public ApiModule_ProvideApiServiceFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public NorlaliaService get() {
    return provideInstance(module);
  }

  public static NorlaliaService provideInstance(ApiModule module) {
    return proxyProvideApiService(module);
  }

  public static ApiModule_ProvideApiServiceFactory create(ApiModule module) {
    return new ApiModule_ProvideApiServiceFactory(module);
  }

  /**
   * Throws a NullPointerException with this message if provideApiService returns null, so no
   * consumer ever gets a null NorlaliaService.
   */
  public static NorlaliaService proxyProvideApiService(ApiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideApiService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
