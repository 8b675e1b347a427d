/*
 * Drives the onboarding, home and tool screens under Robolectric by building each activity,
 * clicking its views and reading back the intent it started, the toast it showed or the dialog it
 * opened. Before each test, setUp installs a fresh AdsConfig in the static
 * AdsConfigManager.config, because the screens read their routing from that shared object. The
 * helpers open, click and assertOpens are used together: a screen is built through setup(), a view
 * is clicked, and the next intent recorded by the activity's shadow is compared with the expected
 * class. Tests that need another route call config again before opening a screen.
 */
package com.velledor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.activity.SharedState;

import com.madhuvan.mobile.number.locationtracker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.velledor.Ads.AdsActivity.SplashActivity;

import adconfig.AdsConfig;
import app.ads7.AdsConfigManager;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private Application app;

    @Before
    public void setUp() {
        SplashActivity.instance = null; // the launcher loads native-lib before AdsConstantClass needs it
        app = RuntimeEnvironment.getApplication();
        // The default route for each test is skip value 1 and extra-screen value 7, and some tests
        // override it.
        config(1, 7);
    }

    /** is_skip_screen and is_show_extra_screen (the config stand-in sends 1 and 7), under the names the screens read. */
    private static void config(int skipScreen, int extraScreens) {
        AdsConfig c = new AdsConfig();
        // The chained assignment writes the same value into all five fields, so whichever of these
        // names a screen reads, it sees the skip value.
        c.skipScreen = c.startMode = c.showOptionScreen = c.saveOptionScreen = c.optionScreenFlag = skipScreen;
        // Every extra-screen field gets the same number too, and tests in this class pass 4 or 8
        // to move where the onboarding chain ends.
        c.showExtraScreen = c.welcomeScreen = c.screenType = c.nextScreenFlag = c.lastOptionScreen = extraScreens;
        // A new AdsConfig object replaces the old one rather than being edited, so fields set by
        // an earlier test do not carry into the next.
        AdsConfigManager.config = c;
    }

    /**
     * Builds the activity from an intent naming only its class and runs setup(), so its click
     * listeners are in place before any view is touched.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static void click(Activity a, int id) {
        // findViewById returns null for an id outside the current layout, so a wrong id fails here
        // with a NullPointerException.
        a.findViewById(id).performClick();
    }

    private static void assertOpens(Class<?> screen, Activity a) {
        // getNextStartedActivity removes the intent it returns from the queue, so consecutive
        // calls on one activity check its launches in click order.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing started, expected " + screen.getSimpleName(), next);
        // Components are compared by fully qualified class name.
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    @Test
    public void privacyGateNeedsAgreeThenOpensWelcome() {
        MainActivity a = open(MainActivity.class);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf((WebView) a.findViewById(R.id.webPrivacy)).getLastLoadedUrl());
        ImageView agree = a.findViewById(R.id.ivAgree);

        // Next without agreement must toast and start nothing.
        click(a, R.id.tvNext);
        assertEquals("Please agree the privacy policy!!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        agree.performClick();
        // getCreatedFromResId reports which drawable resource the icon now holds, so the toggle
        // state is read from the image itself.
        assertEquals(R.drawable.ic_select, shadowOf(agree.getDrawable()).getCreatedFromResId());
        agree.performClick();
        assertEquals(R.drawable.ic_normal, shadowOf(agree.getDrawable()).getCreatedFromResId());
        // A third tap brings the box back to selected: select, normal, select.
        agree.performClick();
        click(a, R.id.tvNext);
        assertOpens(WelcomeActivity.class, a);
        // The gate finishes itself as it hands off to the welcome screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void privacyGateSkipsWelcomeOnceOptionScreenSavedAndBackOpensExitDialog() {
        MainActivity a = open(MainActivity.class);
        // The flag is written after the screen has been created and still changes the route, so it
        // is read when the user moves on, not in onCreate.
        a.sharedPreferences.edit().putBoolean("OptionScreen", true).commit();
        click(a, R.id.ivAgree);
        click(a, R.id.tvNext);
        assertOpens(MainViewActivity.class, a);

        // A second, untouched gate is built because the first one is already finishing.
        MainActivity b = open(MainActivity.class);
        // Back goes through the OnBackPressedDispatcher, and the screen answers it with a dialog
        // while the activity stays open.
        b.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(b.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void privacyGateWithoutStartModeOpensWelcome() {
        // A null startMode must still lead to the welcome screen.
        AdsConfigManager.config.startMode = null;
        MainActivity a = open(MainActivity.class);
        click(a, R.id.ivAgree);
        click(a, R.id.tvNext);
        assertOpens(WelcomeActivity.class, a);
    }

    @Test
    public void onboardingRunsToCategoryThenHomeAndSavesOptionScreen() {
        // Each step opens the next screen fresh from its class and checks only that the previous
        // screen asked for it.
        WelcomeActivity welcome = open(WelcomeActivity.class);
        click(welcome, R.id.tvNext);
        assertOpens(Feature1Activity.class, welcome);
        Feature1Activity f1 = open(Feature1Activity.class);
        click(f1, R.id.tvNext);
        assertOpens(Feature2Activity.class, f1);
        Feature2Activity f2 = open(Feature2Activity.class);
        click(f2, R.id.ivLiveLocation);
        assertOpens(SelectGenderActivity.class, f2);

        SelectGenderActivity gender = open(SelectGenderActivity.class);
        click(gender, R.id.tvNext);
        // The name is checked first, with an error set on the EditText, before the gender check
        // runs.
        assertEquals("Please enter valid name", gender.etName.getError().toString());
        gender.etName.setText("Asha");
        click(gender, R.id.tvNext);
        assertEquals("Please select your gender !!", ShadowToast.getTextOfLatestToast());
        // A rejected Next starts no screen.
        assertNull(shadowOf(gender).getNextStartedActivity());
        click(gender, R.id.ivFemale);
        click(gender, R.id.tvNext);
        assertOpens(SelectGroupActivity.class, gender);

        SelectGroupActivity group = open(SelectGroupActivity.class);
        click(group, R.id.ivOffice);
        assertOpens(SelectLocationActivity.class, group);
        SelectLocationActivity location = open(SelectLocationActivity.class);
        click(location, R.id.ivStreet);
        assertOpens(SelectCategoryActivity.class, location);
        SelectCategoryActivity category = open(SelectCategoryActivity.class);
        // OptionScreen is still false on arrival and is set only by the final choice, and the flag
        // later lets the privacy gate go straight to home.
        assertFalse(category.preferences.getBoolean("OptionScreen", false));
        click(category, R.id.ivBank);
        assertOpens(MainViewActivity.class, category);
        assertTrue(category.preferences.getBoolean("OptionScreen", false));
    }

    @Test
    public void onboardingStopsAtHomeWhereConfigSays() {
        // With extra-screen count 4 the chain ends at the gender screen: a valid Next goes
        // straight to home and saves OptionScreen there.
        config(1, 4);
        SelectGenderActivity gender = open(SelectGenderActivity.class);
        gender.etName.setText("Ravi");
        click(gender, R.id.ivMale);
        click(gender, R.id.tvNext);
        assertOpens(MainViewActivity.class, gender);
        assertTrue(gender.preferences.getBoolean("OptionScreen", false));
    }

    @Test
    public void startOpensAfterCategoryThenSharesRatesOpensPrivacyAndHome() {
        // With count 8 the category screen routes to the start screen instead of home, and the
        // start screen's Next later saves OptionScreen.
        config(1, 8);
        SelectCategoryActivity category = open(SelectCategoryActivity.class);
        click(category, R.id.ivSetting);
        assertOpens(StartActivity.class, category);

        StartActivity a = open(StartActivity.class);
        click(a, R.id.ivShare);
        // Sharing is wrapped in a chooser, and the real share intent sits inside it as
        // EXTRA_INTENT with text that carries this app's store details path.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + app.getPackageName()));

        click(a, R.id.ivRate);
        // Rate opens a dialog rather than an activity, recognised by its tvYes view.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tvYes));

        click(a, R.id.ivPrivacy);
        assertOpens(PrivacyActivity.class, a);
        // The privacy launch was consumed by assertOpens above, so the next intent read is the one
        // from the Next button.
        click(a, R.id.tvNext);
        assertOpens(MainViewActivity.class, a);
        assertTrue(a.preferences.getBoolean("OptionScreen", false));
    }

    @Test
    public void homeTilesOpenTheirScreensAndDeniedLocationOffersAppSettings() {
        // Each tile click queues one intent, and reading them back in click order pairs each tile
        // with its screen.
        MainViewActivity a = open(MainViewActivity.class);
        click(a, R.id.llNumberLocator);
        assertOpens(MenuNumberLocatorActivity.class, a);
        click(a, R.id.llMobileTools);
        assertOpens(MenuDeviceToolsActivity.class, a);
        click(a, R.id.llNearByPlace);
        assertOpens(NearByPlaceActivity.class, a);
        click(a, R.id.llBankInfo);
        assertOpens(BankInfoListActivity.class, a);
        click(a, R.id.llSimCardInfo);
        assertOpens(SIMInfoListActivity.class, a);

        click(a, R.id.llTrafficLocation);
        // Instead of starting a screen, the traffic tile requests location permissions under
        // request code 123.
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertEquals(123, request.requestCode);
        // Robolectric does not answer permission requests, so the result is delivered by hand; -1
        // is PackageManager.PERMISSION_DENIED for both permissions.
        a.onRequestPermissionsResult(123, request.requestedPermissions, new int[]{-1, -1});
        // In the denial dialog, OK opens this app's details page in system settings and finishes
        // the home screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.parse("package:" + app.getPackageName()), settings.getData());
        assertTrue(a.isFinishing());
    }

    @Test
    public void interruptedLocationRequestCountsAsDenied() {
        MainViewActivity a = open(MainViewActivity.class);
        click(a, R.id.llTrafficLocation);
        // Empty arrays are what Android delivers when a permission request is interrupted, and
        // they must lead to the same denial dialog.
        a.onRequestPermissionsResult(123, new String[0], new int[0]);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tvOk));
    }

    @Test
    public void trafficTileAsksToTurnOnGpsThenOpensTrafficFinder() {
        // Granting the permissions up front skips the request, so the tile goes straight to its
        // GPS check.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MainViewActivity a = open(MainViewActivity.class);
        click(a, R.id.llTrafficLocation);
        AlertDialog gpsOff = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.no_gps), shadowOf(gpsOff).getMessage().toString());
        // The positive button leads to location source settings, and the main looper is idled
        // first so that work posted by the click has run.
        gpsOff.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());

        // With GPS on, the same tile skips the dialog and opens the traffic finder.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        click(a, R.id.llTrafficLocation);
        assertOpens(MenuTrafficFinderActivity.class, a);
    }

    @Test
    public void menusOpenTheirScreens() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MenuNumberLocatorActivity numbers = open(MenuNumberLocatorActivity.class);
        click(numbers, R.id.llNumberLocator);
        assertOpens(LiveNumberLocationActivity.class, numbers);
        click(numbers, R.id.llLocationFinder);
        assertOpens(GPSLocationActivity.class, numbers);
        click(numbers, R.id.llStdCode);
        assertOpens(FindSTDCodeActivity.class, numbers);
        // Besides opening a different screen, each code tile writes its choice into the static
        // SharedState.codeFinder, which is checked after each click.
        assertEquals("FindSTD", SharedState.codeFinder);
        click(numbers, R.id.llIsdCode);
        assertOpens(FindISDCodeActivity.class, numbers);
        assertEquals("FindISD", SharedState.codeFinder);

        MenuDeviceToolsActivity tools = open(MenuDeviceToolsActivity.class);
        click(tools, R.id.llDeviceInfo);
        // The device tool tiles hand off to system settings pages, so only the intent action is
        // compared.
        assertEquals(Settings.ACTION_DEVICE_INFO_SETTINGS, shadowOf(tools).getNextStartedActivity().getAction());
        click(tools, R.id.llDataUsage);
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(tools).getNextStartedActivity().getAction());
        click(tools, R.id.llSystemUsage);
        assertEquals(Settings.ACTION_INTERNAL_STORAGE_SETTINGS, shadowOf(tools).getNextStartedActivity().getAction());
    }

    @Test
    public void audioManagerWaitsForTheWriteSettingsGrant() {
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // MODE_ERRORED on the write_settings app-op makes the app see no permission to change
        // system settings, so the audio tile must ask for it.
        shadowOf(appOps).setMode("android:write_settings", Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        MenuDeviceToolsActivity a = open(MenuDeviceToolsActivity.class);
        click(a, R.id.llAudioManager);
        ShadowActivity.IntentForResult grant = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, grant.intent.getAction());
        // Request code 200 links the grant screen's result back to the audio tile.
        assertEquals(200, grant.requestCode);
        assertEquals(Uri.parse("package:" + app.getPackageName()), grant.intent.getData());
        // A launch for result is also queued as a plain started activity, so this check confirms
        // the same launch and empties the queue before results arrive.
        assertEquals(grant.intent, shadowOf(a).getNextStartedActivity());

        // A cancelled result opens nothing.
        shadowOf(a).receiveResult(grant.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(a).getNextStartedActivity());
        // The app-op is still errored when RESULT_OK arrives, so the audio manager opens on the
        // result code alone.
        shadowOf(a).receiveResult(grant.intent, Activity.RESULT_OK, null);
        assertOpens(MenuAudioManagerActivity.class, a);
    }

    @Test
    public void ringtonePickerResultBecomesTheDefault() {
        MenuAudioManagerActivity a = open(MenuAudioManagerActivity.class);
        click(a, R.id.llRingtone);
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.intent.getAction());
        // Request code 1001 identifies the ringtone picker's result.
        assertEquals(1001, picker.requestCode);

        Uri picked = Uri.parse("content://media/internal/audio/media/7");
        // The picked URI comes back in EXTRA_RINGTONE_PICKED_URI and must become the default for
        // TYPE_RINGTONE.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, picked));
        assertEquals(picked, RingtoneManager.getActualDefaultRingtoneUri(a, RingtoneManager.TYPE_RINGTONE));

        // a cancelled picker returns no data: the default stays
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertEquals(picked, RingtoneManager.getActualDefaultRingtoneUri(a, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void nearbyPlaceOpensMapsSearch() {
        NearByPlaceActivity a = open(NearByPlaceActivity.class);
        click(a, R.id.llHotel);
        Intent search = shadowOf(a).getNextStartedActivity();
        // Each place tile opens an ACTION_VIEW map search whose query is the place name.
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertEquals("http://maps.google.co.in/maps?q=Hotel", search.getDataString());
        click(a, R.id.llJelwery);
        assertEquals("http://maps.google.co.in/maps?q=Jewelry", shadowOf(a).getNextStartedActivity().getDataString());
    }
}
