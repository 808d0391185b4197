// Stand-in for the AdMob mediation adapter, which no registry here serves: it only names the
// adapter whose extras an AdRequest carries.
package com.google.ads.mediation.admob;

/**
 * Empty, unlike the real adapter.
 */
public final class AdMobAdapter {
}
