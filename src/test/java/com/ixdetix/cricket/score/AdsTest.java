/*
 * Checks which ads the screens request: native ads on the live screen and in its exit dialog, the
 * cases that keep the ad slot hidden and empty, the commentary banner and interstitial, the npa
 * extra for a non-personalised choice, and the consent question shown to EEA users. Each test sets
 * the FastSave flags the app reads, then opens screens through AppRun.
 */
package com.ixdetix.cricket.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.platform.app.InstrumentationRegistry;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 8: which ads the screens ask for, through the ad stand-ins. */
public class AdsTest extends AppRun {

    /** Runs the app's start again as for an install from the Play Store. */
    static void installedFromPlayStore() {
        // The installer is recorded first, and then onCreate runs again by hand. The app start
        // already ran without an installer, and only this rerun rewrites
        // GOOGLE_PLAY_STORE_USERS_ONLY as true.
        app().getPackageManager().setInstallerPackageName(app().getPackageName(), "com.android.vending");
        ((Application) app()).onCreate();
    }

    static ViewGroup adSlot(Activity activity) {
        // Runs pending main-looper work before reading the slot, so ads added after layout are
        // already in place.
        idle();
        return activity.findViewById(R.id.ad_layout);
    }

    static void resumeAgain(Activity activity) {
        // Pausing and resuming drives onResume again without recreating the activity.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
    }

    @Test
    public void playStoreInstallSeesNativeAdsOnLiveScreenAndExitDialog() throws Exception {
        installedFromPlayStore();
        assertTrue(FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false));
        CricketLiveScoreActivity live = launch();

        ViewGroup slot = adSlot(live);
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals(1, slot.getChildCount());
        assertEquals("filled by FBInflateAd", View.GONE, slot.findViewById(R.id.native_ad_body).getVisibility());

        // On the live screen, back opens an exit dialog rather than leaving. When ads are allowed,
        // the dialog's frame holds a UnifiedNativeAdView.
        live.onBackPressed();
        idle();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, exit.findViewById(R.id.dialog_ad_layout).getVisibility());
        ViewGroup frame = exit.findViewById(R.id.native_ad_layout);
        assertTrue(frame.getChildAt(0) instanceof UnifiedNativeAdView);
    }

    @Test
    public void adSlotHiddenWithoutPlayStoreOrWithRemoveAdsOrOffline() throws Exception {
        // This test sets no installer, so the flag written at app start is false and both the slot
        // and the dialog's ad area stay hidden.
        CricketLiveScoreActivity other_store = launch();
        assertEquals(View.GONE, adSlot(other_store).getVisibility());
        other_store.onBackPressed();
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ad_layout).getVisibility());

        installedFromPlayStore();
        // REMOVE_ADS keeps the slot hidden and empty even for a Play Store install.
        FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
        ViewGroup slot = adSlot(launch());
        assertEquals(View.GONE, slot.getVisibility());
        assertEquals(0, slot.getChildCount());

        FastSave.getInstance().saveBoolean("REMOVE_ADS", false);
        // With no active network, isOnline returns false, which also leaves the slot empty.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        slot = adSlot(launch());
        assertEquals(View.GONE, slot.getVisibility());
        assertEquals(0, slot.getChildCount());
    }

    @Test
    public void commentaryShowsBannerOnceAndInterstitialBeforeLeaving() throws Exception {
        installedFromPlayStore();
        MatchCommentaryActivity commentary = openFirstMatch();
        assertEquals(1, adSlot(commentary).getChildCount());
        // A second onResume must not add another banner to the slot.
        resumeAgain(commentary);
        assertEquals("the banner is added once", 1, adSlot(commentary).getChildCount());
        // SHOW_NON_PERSONALIZE_ADS was never set, so the request carries no AdMob extras bundle.
        assertNull(commentary.interstitial_adRequest.getNetworkExtrasBundle(AdMobAdapter.class));

        assertTrue(commentary.admob_interstitial.isLoaded());
        commentary.rel_scorecard_btn.performClick();
        ScoreCardActivity scorecard = next(commentary, ScoreCardActivity.class);
        assertEquals(1, adSlot(scorecard).getChildCount());

        // The scorecard screen left the commentary paused. Resuming it and idling lets the
        // interstitial be loaded before back is pressed.
        resumeAgain(commentary);
        idle();
        assertTrue(commentary.admob_interstitial.isLoaded());
        commentary.onBackPressed();
        assertTrue("left once the interstitial closed", commentary.isFinishing());
    }

    @Test
    public void nonPersonalisedChoiceAddsNpaToRequests() throws Exception {
        installedFromPlayStore();
        // Saved before the screen opens, so the request built then carries npa = "1".
        FastSave.getInstance().saveBoolean("SHOW_NON_PERSONALIZE_ADS", true);
        MatchCommentaryActivity commentary = openFirstMatch();
        assertEquals("1", commentary.interstitial_adRequest.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
    }

    @Test
    public void eeaUserIsAskedFirstAndTheAnswerLetsTheNextResumeLoadAds() throws Exception {
        installedFromPlayStore();
        FastSave.getInstance().saveBoolean("EEA_USER", true);
        CricketLiveScoreActivity live = launch();
        // With EEA_USER set and no ADS_CONSENT_SET, the first resume shows the question and loads
        // no ad.
        assertEquals(0, adSlot(live).getChildCount());

        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(question.isShowing());
        // The positive button stores personalised ads, meaning SHOW_NON_PERSONALIZE_ADS is false,
        // and sets ADS_CONSENT_SET.
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false));

        resumeAgain(live);
        ViewGroup slot = adSlot(live);
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals(1, slot.getChildCount());
    }
}
