/*
 * Drives the app's main IMEI screen under Robolectric: Screen starts it through the launcher
 * intent, and each test then checks what taps, typed text, a scan result or a lifecycle step
 * change. Typing and clearing go through Screen.type or Screen.settle, which let the main looper
 * run for a second so that fades finish before visibility is read. Clicks go through Screen.click,
 * which runs whatever the click posted. Started screens are taken from the shadow activity's queue
 * of started intents, and popups from the application's latest popup window, so each lookup sees
 * the popup opened by the click just before it.
 */
package com.eltedex.iphonecheckinfo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import com.eltedex.iphonecheckinfo.BaseApplication;
import com.eltedex.iphonecheckinfo.R;
import com.eltedex.iphonecheckinfo.util.ImeiUtil;
import com.eltedex.iphonecheckinfo.util.Remember;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Passes the Luhn check: doubling every second digit from the right gives 2, 5, 4, 0, 8, 2 and
     * 9 (sum 30), the other digits sum to 30, and 60 is divisible by 10; ending in 9 instead gives
     * 61.
     */
    static final String VALID_IMEI = "490154203237518";

    @Test
    public void startsOnTheMainScreenWithSearchDisabled() throws Exception {
        CheckIMEIActivity activity = Screen.start();

        assertTrue(activity.getApplication() instanceof BaseApplication);
        // assertSearch checks the enabled flag, the icon and the server row together, so a fresh
        // screen shows all three in their disabled state.
        assertSearch(activity, false);
        assertEquals(View.INVISIBLE, activity.smoothProgressBar.getVisibility());
    }

    @Test
    public void typingEnablesSearchOnlyForAValidImei() throws Exception {
        CheckIMEIActivity activity = Screen.start();

        // Fourteen digits is one short of the fifteen the rule needs, so search stays off, but the
        // delete icon already shows because the field has text.
        Screen.type(activity, "49015420323751");
        assertSearch(activity, false);
        assertEquals(View.VISIBLE, activity.imgDelete.getVisibility());
        Screen.type(activity, "490154203237519");
        assertSearch(activity, false);
        Screen.type(activity, VALID_IMEI);
        assertSearch(activity, true);

        Screen.click(activity.imgDelete);
        // Clearing starts a fade, and visibility is only final after the looper has run.
        Screen.settle();
        assertEquals("", activity.edtImei.getText().toString());
        assertSearch(activity, false);
        assertEquals(View.INVISIBLE, activity.imgDelete.getVisibility());
    }

    @Test
    public void imeiRuleChecksTheLuhnDigitOfFifteenDigits() {
        assertTrue(ImeiUtil.isImeiValid(VALID_IMEI));
        assertFalse(ImeiUtil.isImeiValid("490154203237519"));
        // A letter in the last place must fail even though the length is right.
        assertFalse(ImeiUtil.isImeiValid("49015420323751A"));
    }

    @Test
    public void tappingTheFieldFocusesItAndAsksForTheKeyboard() throws Exception {
        CheckIMEIActivity activity = Screen.start();
        // Clicking another row first shows that the field starts unfocused, so the focus asserted
        // later comes from tapping the field itself.
        Screen.click(activity.findViewById(R.id.mrlSetting));
        assertFalse(activity.edtImei.isFocused());

        Screen.click(activity.edtImei);

        assertTrue(activity.edtImei.isFocused());
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The shadow keyboard service records whether soft input was requested to show.
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void serverPopupCopiesTheImeiAndOpensTheChosenSite() throws Exception {
        CheckIMEIActivity activity = Screen.start();
        Screen.type(activity, VALID_IMEI);

        Screen.click(activity.mrlServer);
        // The second server row is expected to copy the number, confirm it with a toast and open
        // that site inside WebCheckActivity.
        Screen.click(Screen.popup().getContentView().findViewById(R.id.mrlServer2));

        assertFalse(Screen.popup().isShowing());
        assertEquals(VALID_IMEI, clipboardText(activity));
        assertEquals(VALID_IMEI + " copied into clipboard", ShadowToast.getTextOfLatestToast());
        assertWebCheck(activity, "https://www.imei.info/");
    }

    @Test
    public void serverPopupAndSerialRowStartNothingWithoutAValidNumber() throws Exception {
        CheckIMEIActivity activity = Screen.start();
        // The right length but a failing check digit, so no row may start anything.
        Screen.type(activity, "490154203237519");

        Screen.click(activity.mrlServer);
        Screen.click(Screen.popup().getContentView().findViewById(R.id.mrlServer1));
        Screen.click(activity.findViewById(R.id.mrlSerial));
        Screen.click(activity.findViewById(R.id.mrlFindMyIphone));

        // A null result means no intent was queued by any of the four clicks.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aboutShowsTheAppNameVersionAndAboutText() throws Exception {
        CheckIMEIActivity activity = Screen.start();

        Screen.click(activity.findViewById(R.id.mrlSetting));
        Screen.click(Screen.popup().getContentView().findViewById(R.id.mrlAbout));

        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("About", dialog.getTitle().toString());
        // The message is the app name and version, then the about text, then two newlines, with no
        // separator between the first two.
        assertEquals("IMEI Info Check (v1.0.2)" + activity.getString(R.string.about_content) + "\n\n",
                dialog.getMessage().toString());
    }

    @Test
    public void exitAndMoreAppsLeaveTheScreen() throws Exception {
        CheckIMEIActivity activity = Screen.start();

        Screen.click(activity.findViewById(R.id.mrlSetting));
        Screen.click(Screen.popup().getContentView().findViewById(R.id.mrlMoreApps));
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://search?q=pub:SamplePublisher", market.getDataString());
        // Masking with the flag isolates that one bit, whatever other flags are set.
        assertTrue((market.getFlags() & Intent.FLAG_ACTIVITY_NEW_DOCUMENT) != 0);

        Uri webPage = Uri.parse("http://play.google.com/store/apps/developer?id=SamplePublisher");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // With a browser registered for the web address and activity checking switched on,
        // starting the market intent no longer succeeds because nothing resolves it, so the second
        // click must fall back to the web page.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, webPage), browser);
        shadowOf(activity.getApplication()).checkActivities(true);
        Screen.click(activity.findViewById(R.id.mrlSetting));
        Screen.click(Screen.popup().getContentView().findViewById(R.id.mrlMoreApps));
        assertEquals(webPage, shadowOf(activity).getNextStartedActivity().getData());

        Screen.click(activity.findViewById(R.id.mrlSetting));
        Screen.click(Screen.popup().getContentView().findViewById(R.id.mrlExit));
        // Exit must finish the activity rather than just hide the popup.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scanDoesNothingWithoutALicenceKey() throws Exception {
        CheckIMEIActivity activity = Screen.start();

        Screen.click(activity.findViewById(R.id.mrlScan));

        // No licence key is stored, so the scan row must start no scanner.
        assertEquals("", Remember.getString("key_data", ""));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void scanResultFillsTheFieldWithItsDigits() throws Exception {
        CheckIMEIActivity activity = Screen.start();
        Bundle results = new Bundle();
        results.putString("IMEI", "IMEI: 4901-5420-3237-518");

        // Request code 111 with results under EXTRAS_SCAN_RESULTS; keeping only the digits of
        // "IMEI: 4901-5420-3237-518" gives 490154203237518, which is VALID_IMEI.
        activity.onActivityResult(111, Activity.RESULT_OK, new Intent().putExtra("EXTRAS_SCAN_RESULTS", results));
        Screen.settle();

        assertEquals(VALID_IMEI, activity.edtImei.getText().toString());
        assertSearch(activity, true);
    }

    @Test
    public void resumeCutsTheClipboardDownToDigits() {
        // A controller, not Screen.start, so that the test can drive pause and resume itself.
        ActivityController<CheckIMEIActivity> controller = Robolectric.buildActivity(CheckIMEIActivity.class).setup();
        ClipboardManager clipboard = (ClipboardManager) controller.get().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "IMEI: 35-123"));

        // Resuming rewrites the clipboard, so "IMEI: 35-123" comes back as "35123".
        controller.pause().resume();

        assertEquals("35123", clipboardText(controller.get()));
    }

    @Test
    public void backLeavesTheScreenWhenNoAdIsLoaded() throws Exception {
        CheckIMEIActivity activity = Screen.start();

        // With no ad loaded, back must finish the screen at once.
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
    }

    static void assertSearch(CheckIMEIActivity activity, boolean enabled) throws InterruptedException {
        assertEquals(enabled, activity.imgSearch.isEnabled());
        int icon = enabled ? R.drawable.ic_magnify_white_24dp : R.drawable.ic_magnify_grey600_24dp;
        // The icon is swapped after the enabled flag changes, so the looper is run until the
        // expected bitmap shows, for at most ten seconds.
        Screen.waitFor(() -> Screen.iconOf(activity.imgSearch) == icon);
        assertEquals(enabled ? View.VISIBLE : View.INVISIBLE, activity.mrlServer.getVisibility());
    }

    /**
     * Expects a primary clip to be set; the tests call it only after something has been copied.
     */
    static String clipboardText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The next started screen is WebCheckActivity, and it loads the address. */
    static void assertWebCheck(Activity activity, String address) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebCheckActivity.class.getName(), next.getComponent().getClassName());
        // The captured intent is used to build the web screen, so the check covers what it loads
        // from the extras it is given.
        WebCheckActivity web = Robolectric.buildActivity(WebCheckActivity.class, next).setup().get();
        assertEquals(address, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
