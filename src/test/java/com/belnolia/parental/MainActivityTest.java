/*
 * Drives MainActivity from its launcher intent: its buttons and status bar colour, the offline
 * dialog and its two answers, the ad request and its non-personalised flag, the interstitial that
 * stands between a button and the screen it opens, rating through the store or the web, the
 * privacy link and the double back press. DevAppsActivityTest reuses start and click to reach its
 * screen, and Pantalla01Test checks the wallpaper screens these clicks open. The ad request is
 * read by reflection from MainActivity's private interstitial field.
 */
package com.belnolia.parental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the manifest's launcher activity, as Android does. */
    static MainActivity start() {
        // Resolving the launch intent through the package manager also checks that the manifest
        // declares MainActivity as the launcher.
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    /**
     * Idling the main looper runs work posted by the click, such as the ad closing, before the
     * next started intent is taken; null means nothing was started.
     */
    static Intent click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, so the field must be declared on
        // that exact class and not inherited.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** The request that filled MainActivity's interstitial ad, or null when none is loaded. */
    private static AdRequest adRequest(MainActivity activity) throws Exception {
        // The interstitial's request is null before loadAd and again after show() uses the ad up,
        // which is how the tests tell whether an ad is waiting.
        return (AdRequest) field(field(activity, "interstitial"), "request");
    }

    private static void clickDialog(int which) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startOnlineShowsButtonsColoursStatusBarAndRequestsAnAd() throws Exception {
        MainActivity activity = start();
        for (int id : new int[] {R.id.btn_inicio, R.id.btn_masapps, R.id.btn_rateus, R.id.txt_pp}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertEquals(activity.getColor(R.color.colorPrimaryDark), activity.getWindow().getStatusBarColor());
        assertTrue(adRequest(activity) != null);
        assertNull(ShadowAlertDialog.getLatestDialog());
    }

    private static MainActivity startOffline() {
        ConnectivityManager connectivity =
                RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network the activity treats itself as offline, hides its buttons and asks
        // in a dialog instead.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = start();
        for (int id : new int[] {R.id.btn_inicio, R.id.btn_masapps, R.id.btn_rateus}) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Internet", shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.no_internet_msg), shadowOf(dialog).getMessage().toString());
        return activity;
    }

    @Test
    public void startOfflineYesStartsMainActivityAgain() {
        MainActivity activity = startOffline();
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void startOfflineNoClosesTheApp() {
        MainActivity activity = startOffline();
        clickDialog(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void onlyIsEuSiAsksForNonPersonalizedAds() throws Exception {
        // Nothing is stored under "isEu" yet, so no AdMob extras are attached; "no" must give the
        // same result, and only "si" adds "npa" set to "1".
        assertNull(adRequest(start()).getNetworkExtrasBundle(AdMobAdapter.class));

        RuntimeEnvironment.getApplication().getSharedPreferences("perfil", Context.MODE_PRIVATE)
                .edit().putString("isEu", "no").commit();
        assertNull(adRequest(start()).getNetworkExtrasBundle(AdMobAdapter.class));

        RuntimeEnvironment.getApplication().getSharedPreferences("perfil", Context.MODE_PRIVATE)
                .edit().putString("isEu", "si").commit();
        Bundle extras = adRequest(start()).getNetworkExtrasBundle(AdMobAdapter.class);
        assertEquals("1", extras.getString("npa"));
    }

    @Test
    public void moreAppsOpensDevAppsAfterTheAdAndStraightAwayWithoutOne() throws Exception {
        MainActivity activity = start();
        Intent afterAd = click(activity, R.id.btn_masapps);
        // btn_num records which button waited for the ad: 2 for more apps here, 1 for the start
        // button below.
        assertEquals(2, activity.btn_num);
        assertEquals(DevAppsActivity.class.getName(), afterAd.getComponent().getClassName());

        // Showing the ad consumed its request, so the second click finds no ad and starts
        // DevAppsActivity directly; the empty queue afterwards proves only that one start
        // happened.
        assertNull(adRequest(activity));
        Intent noAd = click(activity, R.id.btn_masapps);
        assertEquals(DevAppsActivity.class.getName(), noAd.getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void startButtonOpensTheDefaultWallpapersAfterTheAdAndStraightAwayWithoutOne() throws Exception {
        MainActivity activity = start();
        Intent afterAd = click(activity, R.id.btn_inicio);
        assertEquals(1, activity.btn_num);
        // The start button sets "isExtra" to "no", so pantalla01 ignores any extra folder and
        // shows the default "img" assets.
        assertEquals("no", activity.settings.getString("isExtra", null));
        Pantalla01Test.assertShowsFolder(afterAd, "img");

        assertNull(adRequest(activity));
        Intent noAd = click(activity, R.id.btn_inicio);
        assertEquals(pantalla01.class.getName(), noAd.getComponent().getClassName());
    }

    private static void rateUsYes(MainActivity activity) {
        click(activity, R.id.btn_rateus);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.ratusext), shadowOf(dialog).getMessage().toString());
        clickDialog(AlertDialog.BUTTON_POSITIVE);
    }

    /**
     * Registers a viewer that resolves ACTION_VIEW for exactly this URI, so an intent for it
     * counts as resolvable once activity checking is on.
     */
    private static void installViewer(String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "viewer";
        info.activityInfo.name = "viewer.View";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    @Test
    public void rateUsOpensTheStoreAppOrElseTheWebStore() {
        String market = "market://details?id=com.belnolia.parental";
        String web = "http://play.google.com/store/apps/details?id=com.belnolia.parental";
        // With activity checking on, starting an intent that nothing resolves fails, so while only
        // the web viewer is registered the first rating must open the web address, and once the
        // store viewer is added the second opens the market address.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        installViewer(web);
        MainActivity activity = start();

        rateUsYes(activity);
        assertEquals(Uri.parse(web), shadowOf(activity).getNextStartedActivity().getData());

        installViewer(market);
        rateUsYes(activity);
        assertEquals(Uri.parse(market), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void privacyPolicyOpensInABrowser() {
        Intent browser = click(start(), R.id.txt_pp);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://apps-privacy.example/privacy-policy.html", browser.getDataString());
    }

    @Test
    public void firstBackWarnsAndTheNextCloses() {
        MainActivity activity = start();
        // The first press only warns with a toast; the second closes the screen, and the looper is
        // idled in case the finish is posted rather than immediate.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.confirm_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
