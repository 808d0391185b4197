/*
 * Picks an asset folder from the "perfil" preferences, lists its files and adds one full-width
 * image view per file to the wallpapers layout, each filled by a Glide load of that asset. The
 * folder is "img/" unless "isExtra" is "si", in which case "wpdirExtra" is used instead.
 */
package com.belnolia.parental;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;

/**
 * Wallpaper screen: shows every image of the asset folder that the "perfil" preferences name.
 */
public class pantalla01 extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pantalla01);
        LinearLayout wallpapers = findViewById(R.id.wallpapers);

        // "si" comes with the folder picked in DevAppsActivity; otherwise the default folder shows.
        SharedPreferences settings = getSharedPreferences("perfil", MODE_PRIVATE);
        String dir = "img/";
        if (settings.getString("isExtra", "no").equals("si")) {
            dir = settings.getString("wpdirExtra", dir);
        }

        String[] images;
        try {
            // Drops the last character, the trailing slash, so "img/" is listed as "img"; a failed
            // listing leaves an empty array and the screen shows no images.
            images = getAssets().list(dir.substring(0, dir.length() - 1));
        } catch (IOException e) {
            images = new String[0];
        }
        for (String image : images) {
            ImageView imageView = new ImageView(this);
            // With a width that matches the parent, adjusted bounds let each view's height follow
            // the image's aspect ratio.
            imageView.setAdjustViewBounds(true);
            wallpapers.addView(imageView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // Here dir keeps its trailing slash, so it joins folder and file name in the asset
            // path that Glide loads.
            GlideApp.with(this).load("file:///android_asset/" + dir + image).into(imageView);
        }
    }
}
