package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belnolia.parental.GlideRequests;
import com.belnolia.parental.MyAppGlideModule;
import com.bumptech.glide.manager.RequestManagerRetriever;

/**
 * Registers the app's {@link MyAppGlideModule} with Glide, which looks this class up by name, and
 * makes Glide's request managers {@link GlideRequests}. Written by hand in place of the class that
 * Glide's annotation processor generates.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final MyAppGlideModule appGlideModule = new MyAppGlideModule();

  /**
   * Glide creates this class reflectively with a Context argument, so this constructor must keep
   * that signature even though it ignores the context.
   */
  GeneratedAppGlideModuleImpl(Context context) {
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    // Every RequestManager becomes a GlideRequests; GlideApp.with depends on this for its cast.
    return GlideRequests::new;
  }
}
