/*
 * Runs the IMEI lookup end to end under Robolectric. A loopback HttpServer, set as the JVM's HTTP
 * proxy, records every request and answers with PAGE or an image body, and the tests then read the
 * filled screen. The static page, status and latch fields steer the next reply. Every test shares
 * one server, so a test that changes these fields either restores them or sets them before it
 * starts the screen. lookUp is the common path: it types a valid IMEI, taps search and waits for
 * the slim progress bar to hide.
 */
package com.eltedex.iphonecheckinfo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.eltedex.iphonecheckinfo.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The lookup, against a loopback server that plays the info site: the JVM's HTTP proxy settings
 * send the app's own address to it.
 */
@RunWith(RobolectricTestRunner.class)
public class LookupTest {

    /**
     * Each field(...) row is a name span and a value span inside a field div, and the test expects
     * each value in its own TextView; the two words of the capacity heading are expected to land
     * in separate capacity and color views.
     */
    private static final String PAGE = "<html><body>"
            + "<h2 class=\"model\">iPhone 6</h2>"
            + "<h3 class=\"capacity color\">64GB Gold</h3>"
            + "<img class=\"iphone-img\" src=\"http://iphoneimei.info/img/device.png\">"
            + field("IMEI:", "490154203237518") + field("Serial Number:", "F2LN1234ABCD")
            + field("Find My iPhone:", "ON") + field("Telephone Technical Support:", "Expired")
            + field("Repairs & Service Coverage:", "Active") + field("Estimated Purchase Date:", "2015-03-01")
            + field("Country Purchased:", "Germany") + field("Contract:", "No")
            + field("Carrier:", "Unlocked") + field("Blacklisted:", "Clean") + field("SIM Lock:", "Unlocked")
            + "</body></html>";

    /**
     * The server's thread writes this list and the test thread reads it, hence the copy-on-write
     * list and the volatile fields; because requests arrive through a proxy, each entry is the
     * full absolute URL, not just the path.
     */
    private static final List<String> requests = new CopyOnWriteArrayList<>();
    private static volatile int pageStatus = 200;
    private static volatile String page = PAGE;
    /** The site answers once this is open. */
    private static volatile CountDownLatch reply = new CountDownLatch(0);
    private static HttpServer server;

    @BeforeClass
    public static void startSite() throws Exception {
        // Port 0 lets the system pick a free port, and the proxy port set below reads it back from
        // the bound address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            try {
                // With the default count of 0 this returns at once;
                // aReplyAfterTheScreenClosedIsDropped sets a count of 1 to hold the reply back.
                reply.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // Any .png path gets a short fixed body with status 200, so an image request never
            // takes on pageStatus.
            boolean picture = exchange.getRequestURI().getPath().endsWith(".png");
            byte[] body = picture ? new byte[] {(byte) 0x89, 'P', 'N', 'G'} : page.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(picture ? 200 : pageStatus, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Every plain http request made in this JVM now reaches the loopback server, whatever host
        // it names.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @AfterClass
    public static void stopSite() {
        server.stop(0);
        // Cleared so that tests in later classes connect directly again.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void lookupFillsTheResultFieldsFromThePage() throws Exception {
        CheckIMEIActivity activity = lookUp(200);

        assertText("iPhone 6", activity.tvModel);
        assertText("64GB", activity.tvCapacity);
        assertText("Gold", activity.tvColor);
        assertText("490154203237518", activity.tvImei);
        assertText("F2LN1234ABCD", activity.tvSerialNumber);
        assertText("ON", activity.tvFindMyIphone);
        assertText("Expired", activity.tvTechnicalSupport);
        assertText("Active", activity.tvRepairService);
        assertText("2015-03-01", activity.tvEstimatedPurchase);
        assertText("Germany", activity.tvCountryPurchased);
        assertText("No", activity.tvContract);
        assertText("Unlocked", activity.tvCarrier);
        assertText("Clean", activity.tvBlacklisted);
        assertText("Unlocked", activity.tvSIMLock);
        // The lookup address is SERVER1's query with the IMEI filled in.
        assertTrue(requests.contains("http://iphoneimei.info/?imei=490154203237518"));
        // The image request is checked only once progressBar is gone, and by then the content view
        // is expected to show.
        Screen.waitFor(() -> activity.progressBar.getVisibility() == View.GONE);
        assertTrue(requests.contains("http://iphoneimei.info/img/device.png"));
        assertEquals(View.VISIBLE, activity.svContent.getVisibility());
    }

    @Test
    public void serialRowOpensTheSerialCheckAfterALookup() throws Exception {
        CheckIMEIActivity activity = lookUp(200);

        Screen.click(activity.findViewById(R.id.mrlSerial));

        // Tapping the serial row copies the serial number parsed from PAGE and opens the coverage
        // site, whose address takes no number.
        assertEquals("F2LN1234ABCD", MainScreenTest.clipboardText(activity));
        MainScreenTest.assertWebCheck(activity, "https://checkcoverage.apple.com/");
    }

    @Test
    public void errorReplyHidesTheProgressBarAndFillsNothing() throws Exception {
        // A 500 reply still ends the lookup, because lookUp returns only after the slim bar hides,
        // yet no field is filled and the content stays hidden.
        CheckIMEIActivity activity = lookUp(500);

        assertText("", activity.tvModel);
        assertEquals(View.INVISIBLE, activity.svContent.getVisibility());
    }

    @Test
    public void aPageWithoutAModelHidesTheLastResult() throws Exception {
        CheckIMEIActivity activity = lookUp(200);
        // The second search gets a page with no model heading; the finally block puts PAGE back so
        // that later tests see it.
        page = "<html><body><p>Invalid IMEI</p></body></html>";
        try {
            Screen.click(activity.findViewById(R.id.mrlSearch));
            Screen.waitFor(() -> activity.smoothProgressBar.getVisibility() == View.INVISIBLE);
        } finally {
            page = PAGE;
        }

        assertEquals(View.INVISIBLE, activity.svContent.getVisibility());
        assertEquals(activity.getString(R.string.no_result), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReplyAfterTheScreenClosedIsDropped() throws Exception {
        pageStatus = 200;
        // Built by hand rather than through Screen.start, so the screen can be destroyed while its
        // request waits on the latch.
        ActivityController<CheckIMEIActivity> controller = Robolectric.buildActivity(CheckIMEIActivity.class).setup();
        Screen.type(controller.get(), MainScreenTest.VALID_IMEI);
        // Holds the server's reply until after the screen is destroyed.
        reply = new CountDownLatch(1);
        assertTrue(controller.get().findViewById(R.id.mrlSearch).performClick());
        controller.pause().stop().destroy();
        // Releasing the latch lets the reply through; the latch stays at zero, so later tests are
        // not held.
        reply.countDown();

        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 10_000;
        // Polls for up to ten seconds until the reply's callback is queued on the main looper;
        // idle then runs it against the destroyed screen, and the test passes if nothing throws.
        while (main.isIdle()) {
            assertTrue("no reply", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
        }
        main.idle();
    }

    @Test
    public void withoutNetworkANoticeOffersTheSettings() throws Exception {
        CheckIMEIActivity activity = Screen.start();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection, so search shows the notice.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Screen.click(activity.findViewById(R.id.mrlSearch));
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Notice", shadowOf(notice).getTitle().toString());
        // The negative button is the one expected to open the system settings.
        Screen.click(notice.getButton(DialogInterface.BUTTON_NEGATIVE));

        assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    /** Types a valid IMEI, taps search and waits until the reply was handled. */
    private static CheckIMEIActivity lookUp(int status) throws Exception {
        // Set before the screen starts, so the reply to this search carries the given status.
        pageStatus = status;
        CheckIMEIActivity activity = Screen.start();
        Screen.type(activity, MainScreenTest.VALID_IMEI);
        Screen.click(activity.findViewById(R.id.mrlSearch));
        // The slim bar shows right after the tap, and its hiding marks the reply as handled, for
        // success and error alike.
        assertEquals(View.VISIBLE, activity.smoothProgressBar.getVisibility());
        Screen.waitFor(() -> activity.smoothProgressBar.getVisibility() == View.INVISIBLE);
        return activity;
    }

    private static void assertText(String expected, TextView view) {
        assertEquals(expected, view.getText().toString());
    }

    /**
     * Builds one name/value row; for example, field("Contract:", "No") yields a field div whose
     * value span holds No.
     */
    private static String field(String name, String value) {
        return "<div class=\"field\"><span class=\"name\">" + name + "</span><span class=\"value\">" + value
                + "</span></div>";
    }
}
