package com.belnolia.parental;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Entry to the app's Glide request API; written by hand in place of the class that Glide's
 * annotation processor generates from {@link MyAppGlideModule}.
 */
public final class GlideApp {
  private GlideApp() {
  }

  /**
   * Glide builds its request managers with GeneratedAppGlideModuleImpl's factory, so each is a
   * GlideRequests.
   */
  @NonNull
  public static GlideRequests with(@NonNull Activity activity) {
    // If Glide's request managers come from any other factory, this cast throws
    // ClassCastException.
    return (GlideRequests) Glide.with(activity);
  }
}
