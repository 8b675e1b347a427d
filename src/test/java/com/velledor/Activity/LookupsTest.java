/*
 * These tests run the number-locator features against the bundled SQLite database: the STD and ISD
 * code finders with their suggestion lists, the live number lookup of operator and circle, the
 * input-check toasts, and the database copy itself. Each screen is opened by tapping its tile on
 * the menu and is then built from the intent the menu started. openDatabase prepares the static
 * helper instance and database that the screens query.
 */
package com.velledor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.madhuvan.mobile.number.locationtracker.R;
import com.velledor.Ads.AdsActivity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import database.ContactListDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class LookupsTest {

    private Application app;

    @Before
    public void openDatabase() throws Exception {
        // the bootstrap MainViewActivity runs once per process: copy the bundled file, then open it
        app = RuntimeEnvironment.getApplication();
        SplashActivity.instance = null; // loads native-lib, as the launch does, before AdsConstantClass needs it
        ContactListDatabaseHelper.copyDatabase(app);
        ContactListDatabaseHelper.instance = new ContactListDatabaseHelper(app);
        ContactListDatabaseHelper.database = ContactListDatabaseHelper.instance.getWritableDatabase();
        // AsyncTask work runs inline on the calling thread. Results the task posts back still wait
        // for the main looper, so lookUp idles after each search.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Opens a screen the way the user does: a tile of the number-locator menu. */
    private <T extends Activity> T openFromMenu(int tile, Class<T> screen) {
        MenuNumberLocatorActivity menu = Robolectric.buildActivity(MenuNumberLocatorActivity.class).setup().get();
        menu.findViewById(tile).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        // The tile must open the expected screen, and that same intent is used to build it, so its
        // extras carry over.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Typing must make the suggestion list visible. An exact 1000 by 1000 layout then binds its
     * rows, so position 0 can be returned.
     */
    private static View firstSuggestion(Activity a) {
        RecyclerView list = a.findViewById(R.id.rvSuggestion);
        assertEquals(View.VISIBLE, list.getVisibility());
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void stdFinderSuggestsCityAndFindsItsCode() {
        FindSTDCodeActivity screen = openFromMenu(R.id.llStdCode, FindSTDCodeActivity.class);
        EditText search = screen.findViewById(R.id.etSearch);
        // The lower-case prefix "luck" suggests "Lucknow", so suggestions ignore case.
        search.setText("luck");
        View suggestion = firstSuggestion(screen);
        assertEquals("Lucknow", ((TextView) suggestion.findViewById(R.id.country_code)).getText().toString());
        // Tapping a suggestion copies it into the search box.
        suggestion.performClick();
        assertEquals("Lucknow", search.getText().toString());

        screen.findViewById(R.id.tvSearch).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llSearchResult).getVisibility());
        assertEquals("Lucknow", text(screen, R.id.tvCity));
        assertEquals("0522", text(screen, R.id.tvSTD));
    }

    @Test
    public void stdFinderByCodeFindsTheCity() {
        FindSTDCodeActivity screen = openFromMenu(R.id.llStdCode, FindSTDCodeActivity.class);
        // This button switches the screen to searching by code. The suggestion for "044" shows the
        // code itself, and the search finds Chennai.
        screen.findViewById(R.id.tvFindBySTD).performClick();
        EditText search = screen.findViewById(R.id.etSearch);
        search.setText("044");
        assertEquals("044", ((TextView) firstSuggestion(screen).findViewById(R.id.country_code)).getText().toString());
        screen.findViewById(R.id.tvSearch).performClick();
        assertEquals("Chennai", text(screen, R.id.tvCity));
        assertEquals("044", text(screen, R.id.tvSTD));
    }

    @Test
    public void isdFinderByCountryAndByCode() {
        FindISDCodeActivity screen = openFromMenu(R.id.llIsdCode, FindISDCodeActivity.class);
        EditText search = screen.findViewById(R.id.etSearch);
        search.setText("nep");
        assertEquals("Nepal", ((TextView) firstSuggestion(screen).findViewById(R.id.country_code)).getText().toString());
        // The upper-case "INDIA" finds India with code 91, so the search ignores case.
        search.setText("INDIA");
        screen.findViewById(R.id.tvSearch).performClick();
        assertEquals("India", text(screen, R.id.tvCity));
        assertEquals("91", text(screen, R.id.tvSTD));

        // In code mode, "977" finds Nepal.
        screen.findViewById(R.id.tvFindBySTD).performClick();
        search.setText("977");
        screen.findViewById(R.id.tvSearch).performClick();
        assertEquals("Nepal", text(screen, R.id.tvCity));
        assertEquals("977", text(screen, R.id.tvSTD));
    }

    private LiveNumberLocationActivity lookUp(String nameCode, String number) {
        LiveNumberLocationActivity screen = openFromMenu(R.id.llNumberLocator, LiveNumberLocationActivity.class);
        // The picker is set by ISO name code before the number is typed.
        screen.countryPicker.setCountryForNameCode(nameCode);
        ((EditText) screen.findViewById(R.id.etNumber)).setText(number);
        screen.findViewById(R.id.tvSearch).performClick();
        // Idling runs the lookup result posted back to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void numberInDatabaseShowsOperatorAndCircle() {
        // The number 9810012345 matches a database row, which gives operator Airtel and circle
        // Delhi.
        LiveNumberLocationActivity screen = lookUp("IN", "9810012345");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llSearchResult).getVisibility());
        assertEquals("Airtel", text(screen, R.id.tvNetworkName));
        assertEquals("Delhi", text(screen, R.id.tvRegionName));
        // the "Please Wait" dialog closes a second later
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // After one second of idling the dialog has closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void numberNotInDatabaseShowsUnknownAndCountry() {
        // No row matches, so the operator reads "Unknown" and the region falls back to the picked
        // country's name.
        LiveNumberLocationActivity screen = lookUp("IN", "7000012345");
        assertEquals("Unknown", text(screen, R.id.tvNetworkName));
        assertEquals("India", text(screen, R.id.tvRegionName));
    }

    @Test
    public void letterInThePrefixFindsNoRow() {
        // A letter inside the prefix matches no row, so the result is the same fallback as a
        // number missing from the database.
        LiveNumberLocationActivity screen = lookUp("IN", "98a1012345");
        assertEquals("Unknown", text(screen, R.id.tvNetworkName));
        assertEquals("India", text(screen, R.id.tvRegionName));
    }

    @Test
    public void northAmericanNumberUsesItsAreaCode() {
        // A US number is looked up by its area code, so 212 gives "NewYork".
        LiveNumberLocationActivity screen = lookUp("US", "2125551234");
        assertEquals("NewYork", text(screen, R.id.tvRegionName));
    }

    @Test
    public void rejectedNumbersGiveToasts() {
        LiveNumberLocationActivity screen = lookUp("IN", "");
        assertTrue(ShadowToast.showedToast("Please enter mobile number"));
        // empty input gets the first toast only, letters and a wrong length the second one
        assertEquals(1, ShadowToast.shownToastCount());
        ((EditText) screen.findViewById(R.id.etNumber)).setText("abcdefghij");
        screen.findViewById(R.id.tvSearch).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        ((EditText) screen.findViewById(R.id.etNumber)).setText("98100123");
        screen.findViewById(R.id.tvSearch).performClick();
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("Please Enter Valid Mobile Number", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.llSearchResult).getVisibility());
    }

    @Test
    public void bundledDatabaseIsCopiedAndOpened() throws Exception {
        // The open database is closed before its file is deleted. The delete must succeed, which
        // shows the copy from setup exists.
        ContactListDatabaseHelper.database.close();
        File file = app.getDatabasePath("contactlistdatabase");
        assertTrue(file.delete());
        // The copied file must not be empty.
        ContactListDatabaseHelper.copyDatabase(app);
        assertTrue(file.length() > 0);
        // A new helper opens the fresh copy, and the query for ISD code 44 must find United
        // Kingdom.
        ContactListDatabaseHelper.database = new ContactListDatabaseHelper(app).getWritableDatabase();
        Cursor cursor = ContactListDatabaseHelper.query("SELECT country FROM isdcodes WHERE isdcode = '44'");
        assertTrue(cursor.moveToFirst());
        assertEquals("United Kingdom", cursor.getString(0));
        cursor.close();
    }
}
