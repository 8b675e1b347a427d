/*
 * These tests cover the bank and SIM-operator lists, where native-ad rows are mixed in among the
 * entries, and the detail screens that open from them. Each ad row stays hidden until the ad
 * callback fires. A tap on an entry past an ad row must still open the right item, and its detail
 * screen must fire dial and share intents with the expected numbers.
 */
package com.velledor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.madhuvan.mobile.number.locationtracker.R;

import com.velledor.Ads.AdsActivity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adconfig.AdsConfig;
import app.ads6.AdController;
import app.ads7.AdsConfigManager;

@RunWith(RobolectricTestRunner.class)
public class BankSimTest {

    @Before
    public void setUp() {
        SplashActivity.instance = null; // loads native-lib, as the launch does, before AdsConstantClass needs it
        // one ad row before every two entries: rows are ad, e0, e1, ad, e2, e3, ...
        AdsConfigManager.config = new AdsConfig();
        AdsConfigManager.config.adFrequency = 1;
    }

    /**
     * The list is measured and laid out at an exact 4000 by 4000 first, because
     * findViewHolderForAdapterPosition finds nothing until a layout pass has bound view holders.
     * Position 4 in the order ad, e0, e1, ad, e2 is e2, the third entry.
     */
    private static void tap(RecyclerView recyclerView, int position) {
        int size = View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY);
        recyclerView.measure(size, size);
        recyclerView.layout(0, 0, 4000, 4000);
        recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Row 0 is an ad row and must be GONE at first. The test fires
     * AdController.adCallback.onNativeAdLoaded directly, idles the looper for any posted update,
     * then lays the list out again so the rebound row is measured before it is returned.
     */
    private static View adRowAfterTheAdLoads(RecyclerView recyclerView) {
        int size = View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY);
        recyclerView.measure(size, size);
        recyclerView.layout(0, 0, 4000, 4000);
        assertEquals(View.GONE, recyclerView.findViewHolderForAdapterPosition(0).itemView.getVisibility());
        AdController.adCallback.onNativeAdLoaded();
        shadowOf(Looper.getMainLooper()).idle();
        recyclerView.measure(size, size);
        recyclerView.layout(0, 0, 4000, 4000);
        return recyclerView.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void adRowsHiddenBeforeTheAdLoadsShowItOnceLoaded() {
        BankInfoListActivity banks = Robolectric.buildActivity(BankInfoListActivity.class).setup().get();
        View bankAd = adRowAfterTheAdLoads(banks.findViewById(R.id.rvBankList));
        assertEquals(View.VISIBLE, bankAd.getVisibility());
        // A width above zero shows that the row takes up space once it is visible.
        assertTrue(bankAd.getWidth() > 0);

        SIMInfoListActivity sims = Robolectric.buildActivity(SIMInfoListActivity.class).setup().get();
        View simAd = adRowAfterTheAdLoads(sims.findViewById(R.id.rvSimList));
        assertEquals(View.VISIBLE, simAd.getVisibility());
        assertTrue(simAd.getWidth() > 0);
    }

    @Test
    public void bankPastAnAdRowOpensItsNumbersToDialAndShare() {
        BankInfoListActivity list = Robolectric.buildActivity(BankInfoListActivity.class).setup().get();
        // Position 4 is the third bank, whose title is "ICICI Bank".
        tap(list.findViewById(R.id.rvBankList), 4);
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(BankInfoDetailsActivity.class.getName(), details.getComponent().getClassName());

        BankInfoDetailsActivity bank = Robolectric.buildActivity(BankInfoDetailsActivity.class, details).setup().get();
        assertEquals("ICICI Bank", ((TextView) bank.findViewById(R.id.tvTitle)).getText().toString());
        bank.findViewById(R.id.customercare_phonecall).performClick();
        // The customer-care button dials with an ACTION_DIAL intent whose data is a tel: URI.
        Intent dial = shadowOf(bank).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:18001080", dial.getDataString());

        bank.findViewById(R.id.share1).performClick();
        // Sharing starts a chooser. The text is therefore read from the inner intent that the
        // chooser carries under EXTRA_INTENT.
        Intent share = shadowOf(bank).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("9594612612", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void operatorPastAnAdRowOpensItsCodesToDial() {
        SIMInfoListActivity list = Robolectric.buildActivity(SIMInfoListActivity.class).setup().get();
        // Position 4 is again the third entry, here the operator "Vi (Vodafone Idea)".
        tap(list.findViewById(R.id.rvSimList), 4);
        Intent details = shadowOf(list).getNextStartedActivity();

        SIMInfoDetailsActivity sim = Robolectric.buildActivity(SIMInfoDetailsActivity.class, details).setup().get();
        assertEquals("Vi (Vodafone Idea)", ((TextView) sim.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView codes = sim.findViewById(R.id.rcDetailList);
        // Tapping code rows 0 and 1 starts intents whose data holds "199" and "*199#". The
        // scheme-specific part is read so that only the code is compared.
        tap(codes, 0);
        assertEquals("199", shadowOf(sim).getNextStartedActivity().getData().getSchemeSpecificPart());
        tap(codes, 1);
        assertEquals("*199#", shadowOf(sim).getNextStartedActivity().getData().getSchemeSpecificPart());
    }
}
