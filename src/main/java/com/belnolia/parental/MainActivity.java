/*
 * Runs the start screen. On creation it picks an ad request type from a stored preference and
 * starts loading an interstitial. It then either shows a blocking offline dialog or reveals and
 * wires up the menu. Two buttons go to other screens and first show the interstitial when it has
 * loaded; btn_num records which button was tapped so the ad's close callback can route to the same
 * screen. The other controls open a rate prompt, a store listing and a web page, and leaving with
 * back needs a second press.
 */
package com.belnolia.parental;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

public class MainActivity extends BaseActivity {
    private Button btn_inicio,btn_masapps,btn_rateus;
    private TextView txt_pp;
    SharedPreferences settings;
    /**
     * Editor for the "perfil" preferences; goToWallpapersActivity writes through it.
     */
    SharedPreferences.Editor editor;

    private InterstitialAd interstitial;
    /**
     * 1 for the first menu button and 2 for the second; onAdClosed reads it, so it must be set
     * before show() is called.
     */
    public int btn_num;

    private FirebaseAnalytics mFirebaseAnalytics;

    final Context context = this;
    /**
     * Becomes true after the first back press and is not cleared, so any later press leaves the
     * screen.
     */
    private boolean mShouldFinish = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ConnectivityManager conectividad = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active; checked below to choose between the offline dialog and
        // the normal screen.
        NetworkInfo info = conectividad.getActiveNetworkInfo();

        settings = getSharedPreferences("perfil",MODE_PRIVATE);
        editor = settings.edit();
        // A missing key yields "def", which takes the normal-ads branch like any value other than
        // "si".
        String isEu = settings.getString("isEu","def");

        interstitial = new InterstitialAd(this);
        // The ad unit id must be set before loadAd is called in either branch below.
        interstitial.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        //load ads
        if (isEu.equals("si")){
            loadnpaads();
        }else{
            loadnormalads();
        }



        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        setContentView(R.layout.main_activity);
        btn_inicio = findViewById(R.id.btn_inicio);
        btn_masapps = findViewById(R.id.btn_masapps);
        btn_rateus = findViewById(R.id.btn_rateus);
        txt_pp = findViewById(R.id.txt_pp);

        // The buttons start hidden and only showbtn makes them visible, so users who are offline
        // get no menu.
        btn_inicio.setVisibility(View.GONE);
        btn_masapps.setVisibility(View.GONE);
        btn_rateus.setVisibility(View.GONE);

        if (info == null || !info.isConnected()){
            //Alert
            AlertDialog.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Dialog_Alert);
            } else {
                builder = new AlertDialog.Builder(context);
            }
            // The dialog is not cancelable, so the user must choose: Yes restarts this activity
            // with its own intent to retry the check, and No closes it.
            builder.setTitle("Internet")
                    .setMessage(R.string.no_internet_msg)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                            // Relaunching with getIntent() runs onCreate again, which repeats the
                            // network check.
                            startActivity(getIntent());
                        }
                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert).setCancelable(false).show();
        }else{
            showbtn();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            }


            // Attached only in the online branch; after the ad is dismissed it routes by btn_num,
            // and any other value does nothing.
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    if (btn_num == 1){
                        goToWallpapersActivity();
                    }else if (btn_num == 2){
                        goToDevAppsActivity();
                    }
                }
            });


            btn_inicio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btn_num = 1;
                    // If the ad is still loading or failed to load, the tap navigates at once
                    // instead of waiting.
                    if (interstitial.isLoaded()) {
                        interstitial.show();
                    }else{
                        goToWallpapersActivity();
                    }
                }
            });


            btn_masapps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btn_num = 2;
                    if (interstitial.isLoaded()) {
                        interstitial.show();
                    }else{
                        goToDevAppsActivity();
                    }
                }
            });

            btn_rateus.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    AlertDialog.Builder builder;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Dialog_Alert);
                    } else {
                        builder = new AlertDialog.Builder(context);
                    }
                    builder.setTitle(R.string.btn_rateus)
                            .setMessage(R.string.ratusext)
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    OpenStoreApp();
                                }
                            })
                            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_info).show();
                }
            });


            txt_pp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OpenPP();
                }
            });
        }
    }

    public void loadnpaads(){
        Bundle extras = new Bundle();
        // The "npa" extra set to "1" asks AdMob for non-personalized ads.
        extras.putString("npa", "1");
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        interstitial.loadAd(adRequest);
    }
    public void loadnormalads(){
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }

    public void showbtn(){
        btn_inicio.setVisibility(View.VISIBLE);
        btn_masapps.setVisibility(View.VISIBLE);
        btn_rateus.setVisibility(View.VISIBLE);
        txt_pp.setVisibility(View.VISIBLE);
    }


    public void goToWallpapersActivity() {
        // Marks the next screen as opened from the main menu. apply() updates the in-memory
        // preferences at once, so a read made in the started activity sees the value before the
        // disk write ends.
        editor.putString("isExtra","no");
        editor.apply();
        Intent wallpapersIntent = new Intent(this, pantalla01.class);
        startActivity(wallpapersIntent);
    }

    public void goToDevAppsActivity() {
        Intent devappsIntent = new Intent(MainActivity.this, DevAppsActivity.class);
        MainActivity.this.startActivity(devappsIntent);
    }

    private void OpenStoreApp(){
        try{
            // Tries the store app's market scheme first; if no app handles it, startActivity
            // throws and the catch opens the same listing as a web link.
            String link = "market://details?id=" + getPackageName();
            Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(intent);
        }catch (Exception e){
            String link = "http://play.google.com/store/apps/details?id=" + getPackageName();
            Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(intent);
        }
    }
    private void OpenPP(){
        // Fixed web address, opened in whichever app handles ACTION_VIEW for it.
        String link = "https://apps-privacy.example/privacy-policy.html";
        Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed(){
        // Example: the first press shows the confirm toast and sets the flag; the second press
        // reaches the default handling, which finishes the activity.
        if (!mShouldFinish) {
            makeToast(R.string.confirm_exit);
            mShouldFinish=true;
        } else {
            super.onBackPressed();
        }
    }
}
