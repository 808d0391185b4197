package com.belnolia.parental;

import com.bumptech.glide.request.RequestOptions;

/**
 * The default options that {@link GlideRequests} keeps; written by hand in place of the class that
 * Glide's annotation processor generates from {@link MyAppGlideModule}.
 */
public final class GlideOptions extends RequestOptions {
}
