/*
 * Checks the exit screen, the trending list and the popups built from the remote config. launch()
 * writes the JSON file into the AdsData cache and runs the splash until it starts a screen, which
 * loads AdsConfigManager's config and yields the intent for the trending list. shown() searches
 * the dialogs Robolectric has recorded for a showing one that holds a given view, which tells the
 * bottom sheet, the trending popup and the rate prompt apart. AdsConstantClass keeps its counters
 * in static fields, so tests reset them before counting screen openings.
 */
package com.velledor.Ads.AdsOther;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.madhuvan.mobile.number.locationtracker.R;
import com.velledor.Activity.MainActivity;
import com.velledor.Activity.MainViewActivity;
import com.velledor.Activity.MenuAudioManagerActivity;
import com.velledor.Activity.StartActivity;
import com.velledor.Ads.AdsActivity.AdsAppListActivity;
import com.velledor.Ads.AdsActivity.ExitActivity;
import com.velledor.Ads.AdsActivity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import adconfig.AdsConfig;
import app.ads7.AdsConfigManager;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

    /**
     * Store page of this app's own package, expected from every rate action.
     */
    private static final String OWN_PAGE = "market://details?id=com.madhuvan.mobile.number.locationtracker";

    /** Runs the splash on the config stand-in's data (cached, so a stopped server does not matter) to its next screen. */
    private static Intent launch() throws Exception {
        String shipped = new String(Files.readAllBytes(new File("stubs/server/config/com.madhuvan.mobile.number.locationtracker.json").toPath()));
        RuntimeEnvironment.getApplication().getSharedPreferences("AdsData", Context.MODE_PRIVATE).edit().putString("APIResponce", shipped).commit();
        return idleUntilStarted(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    private static Intent idleUntilStarted(android.app.Activity activity) throws InterruptedException {
        for (int i = 0; i < 200 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(25);
        }
        // getNextStartedActivity consumes the intent, so later reads on the same activity see only
        // newer launches.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The latest shown dialog that holds the view id, or null. */
    private static Dialog shown(int id) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // getShownDialogs also holds dialogs that were dismissed, hence the isShowing check.
            if (d.isShowing() && d.findViewById(id) != null) found = d;
        }
        return found;
    }

    @Test
    public void exitWithTrendingAppsOpensGridScreen() throws Exception {
        AdsAppListActivity list = Robolectric.buildActivity(AdsAppListActivity.class, launch()).setup().get();
        // Launches left over from building the screen are dropped, so the next intent read is the
        // one the back press produces.
        shadowOf(list).clearNextStartedActivities();
        list.onBackPressed();
        Intent exit = shadowOf(list).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());

        ExitActivity screen = Robolectric.buildActivity(ExitActivity.class, exit).setup().get();
        shadowOf(screen).clearNextStartedActivities();
        RecyclerView grid = screen.findViewById(R.id.RV_TrendingApps);
        // The grid has 3 columns and the config supplies 2 apps, so the second tile is at adapter
        // position 1 in the first row.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Tapping a tile opens that app's store details page by its package name.
        assertEquals(Uri.parse("market://details?id=com.example.trending.two"), shadowOf(screen).getNextStartedActivity().getData());
        screen.findViewById(R.id.TV_Rate).performClick();
        assertEquals(Uri.parse(OWN_PAGE), shadowOf(screen).getNextStartedActivity().getData());
        screen.findViewById(R.id.TV_Exit).performClick();
        assertTrue(screen.isFinishing());

        // A second copy is built from the same intent to test Cancel on its own, since the first
        // one is already finishing.
        ExitActivity cancelled = Robolectric.buildActivity(ExitActivity.class, exit).setup().get();
        cancelled.findViewById(R.id.TV_Cancel).performClick();
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void exitWithoutTrendingAppsAsksInBottomSheet() {
        // An empty AdsConfig has no trending apps, and back then shows the bottom sheet instead of
        // the exit screen.
        AdsConfigManager.config = new AdsConfig();
        AdsAppListActivity screen = Robolectric.buildActivity(AdsAppListActivity.class).setup().get();
        screen.onBackPressed();
        assertNull(shadowOf(screen).getNextStartedActivity());
        Dialog sheet = shown(R.id.tvYes);
        assertTrue(sheet instanceof BottomSheetDialog);
        // Cancel only dismisses the sheet, and the screen stays open.
        sheet.findViewById(R.id.tvCancel).performClick();
        assertFalse(sheet.isShowing());
        assertFalse(screen.isFinishing());

        // A second back press shows a new sheet, and Yes on it finishes the screen.
        screen.onBackPressed();
        shown(R.id.tvYes).findViewById(R.id.tvYes).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void trendingListShowsConfigAppsAndNextGoesToPrivacyGate() throws Exception {
        Intent next = launch();
        assertEquals(AdsAppListActivity.class.getName(), next.getComponent().getClassName());
        AdsAppListActivity screen = Robolectric.buildActivity(AdsAppListActivity.class, next).setup().get();
        RecyclerView rows = screen.findViewById(R.id.RV_TrendingApps);
        assertEquals(2, rows.getAdapter().getItemCount());
        TextView name = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.app_name);
        assertEquals("Trending One", name.getText().toString());

        shadowOf(screen).clearNextStartedActivities();
        screen.findViewById(R.id.TV_Next).performClick();
        // The helper idles the looper until the privacy gate's launch appears.
        assertEquals(MainActivity.class.getName(), idleUntilStarted(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void trendingPopupShowsEverySecondCallAndOpensTheAppsPage() throws Exception {
        launch(); // ads_popup_priority 2
        // With the counter reset to 0, the first audio screen shows no popup and the second does.
        AdsConstantClass.trendingAppCounter = 0;
        Robolectric.buildActivity(MenuAudioManagerActivity.class).setup();
        assertNull(shown(R.id.app_description));
        MenuAudioManagerActivity screen = Robolectric.buildActivity(MenuAudioManagerActivity.class).setup().get();
        Dialog popup = shown(R.id.app_description);
        String name = ((TextView) popup.findViewById(R.id.app_name)).getText().toString();
        // The popup may show either app from the config, so the expected package is taken from the
        // name it displays.
        String pkg = name.equals("Trending One") ? "com.example.trending.one" : "com.example.trending.two";

        shadowOf(screen).clearNextStartedActivities();
        // A tap on the popup body dismisses it and opens that app's store page.
        popup.findViewById(R.id.LL_Main).performClick();
        assertFalse(popup.isShowing());
        assertTrue(shadowOf(screen).getNextStartedActivity().getData().toString().endsWith("details?id=" + pkg));
    }

    @Test
    public void ratePromptEveryThirdHomeOpeningUntilRated() throws Exception {
        launch(); // show_rate 3
        // Resetting interstitialCounter starts the count of home openings from zero, and the
        // prompt is expected only after the third.
        AdsConstantClass.interstitialCounter = 0;
        MainViewActivity home = null;
        for (int i = 0; i < 3; i++) {
            assertNull(shown(R.id.TV_no));
            home = Robolectric.buildActivity(MainViewActivity.class).setup().get();
            // After each opening, 800 ms of app time is idled so that a delayed prompt appears
            // before the next check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        }
        Dialog rate = shown(R.id.TV_no);
        shadowOf(home).clearNextStartedActivities();
        rate.findViewById(R.id.LL_Main).performClick();
        assertFalse(rate.isShowing());
        assertEquals(Uri.parse(OWN_PAGE), shadowOf(home).getNextStartedActivity().getData());
        // Accepting the prompt stores isRated in AdsData.
        assertTrue(home.getSharedPreferences("AdsData", Context.MODE_PRIVATE).getBoolean("isRated", false));

        // Three more openings reach the next multiple of 3, yet no prompt shows once isRated is
        // set.
        for (int i = 0; i < 3; i++) {
            Robolectric.buildActivity(MainViewActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        }
        assertNull(shown(R.id.TV_no));
    }

    @Test
    public void redirectDialogYesOpensOwnStorePage() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(start).clearNextStartedActivities();
        start.findViewById(R.id.ivRate).performClick();
        // The start screen's rate button shows the redirect dialog, found by its tvYes view.
        Dialog redirect = shown(R.id.tvYes);
        redirect.findViewById(R.id.tvYes).performClick();
        assertFalse(redirect.isShowing());
        assertEquals(Uri.parse(OWN_PAGE), shadowOf(start).getNextStartedActivity().getData());
    }
}
