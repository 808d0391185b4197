package com.belnolia.parental;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Application module that lets Glide generate the app's request API.
 */
@com.bumptech.glide.annotation.GlideModule
public final class MyAppGlideModule extends AppGlideModule {
  // There is nothing to include here.
}
