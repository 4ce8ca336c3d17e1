/*
 * Checks AdManager's two interstitial slots under Robolectric. A load call fills a slot once the
 * main looper runs, a show call empties it, and dismissing the shown ad loads a new one into the
 * same slot. The first slot shows its ad only on every Nth show call, and the count starts again
 * after each show.
 */
package com.obveno.shayarikidiaryhindi;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.obveno.shayarikidiaryhindi.ui.CategoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads2.AdManager;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Test
    public void interstitialShowsOnEveryThirdCallOnly() {
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        AdManager adManager = new AdManager(activity);
        adManager.loadFirstInterstitial(1);
        // The loaded ad reaches the slot only after queued main-looper work runs, so the looper is
        // idled before the slot is read.
        shadowOf(Looper.getMainLooper()).idle();
        InterstitialAd loaded = adManager.firstInterstitial;
        assertNotNull(loaded);

        // With a period of 3, calls one and two only count, so the very same ad instance must
        // still sit in the slot.
        adManager.showFirstInterstitial(3);
        adManager.showFirstInterstitial(3);
        assertSame("not shown on calls one and two", loaded, adManager.firstInterstitial);

        adManager.showFirstInterstitial(3);
        assertNull("shown on call three, which empties the slot", adManager.firstInterstitial);

        // Idling again lets the dismissal run, which is expected to load a fresh ad into the
        // emptied slot.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("dismissing loads the next ad", adManager.firstInterstitial);
        InterstitialAd next = adManager.firstInterstitial;
        // This fourth call is count one of a new cycle, so the newly loaded ad must stay in place.
        adManager.showFirstInterstitial(3);
        assertSame("the count starts again after a show", next, adManager.firstInterstitial);
    }

    @Test
    public void secondSlotRefillsItselfAfterItsAdIsDismissed() {
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        AdManager adManager = new AdManager(activity);
        adManager.loadSecondInterstitial(1);
        shadowOf(Looper.getMainLooper()).idle();
        // With a period of 1, the very first show call displays the ad.
        adManager.showSecondInterstitial(1);
        assertNull(adManager.secondInterstitial);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(adManager.secondInterstitial);
    }
}
