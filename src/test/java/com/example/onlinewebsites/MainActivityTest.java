/*
 * Robolectric tests that run MainActivity against a local HTTP server. serve() answers
 * /websites.json and /apps.json with fixed JSON and any other path with the text null. Each test
 * starts the activity and then uses waitUntil to pump the main looper until the grid or list is
 * filled, since rows arrive from a background read posted to that looper. The tests cover key
 * ordering, Custom Tab and market launches, the retry path when the server is down at start, and
 * refilling the apps list after its fragment is re-attached.
 */
package com.example.onlinewebsites;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.onlinewebsites.models.Website;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Key b comes before a in the text, so the first test can tell key order (a, then b) from
     * document order.
     */
    private static final String WEBSITES = "{\"b\": {\"website_name\": \"B\", \"website_url\": \"https://b.example.com/\"},"
            + " \"a\": {\"website_name\": \"A\", \"website_url\": \"https://a.example.com/\"}}";
    /**
     * The extra "unknown" key has no model field and must not stop the item from binding.
     */
    private static final String APPS = "{\"x\": {\"app_name\": \"X\", \"app_sub_title\": \"Sub\", \"cta_text\": \"Install\","
            + " \"market_url\": \"market://details?id=x\", \"unknown\": 1}}";

    private HttpServer mServer;

    private void serve() throws Exception {

        // Fixed port 9000; a backlog of 0 means the system default. Only tests that call serve()
        // have a server, and the retry test calls it late on purpose.
        mServer = HttpServer.create(new InetSocketAddress("localhost", 9000), 0);
        mServer.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Any other path gets the body null, which reads as a node with no children.
            String json = path.equals("/websites.json") ? WEBSITES : path.equals("/apps.json") ? APPS : "null";
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            // The exact body length is sent as the content length, and closing the stream ends the
            // exchange.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        mServer.start();

    }

    @After
    public void stopServer() {

        // mServer is null if serve() never ran or failed before assigning it.
        if (mServer != null) mServer.stop(0);

    }

    /**
     * Up to 200 rounds, each running 20 ms of main-looper time and then sleeping 25 ms of real
     * time, so the background HTTP thread gets roughly 5 seconds to post its results before the
     * test fails.
     */
    private static void waitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {

        for (int i = 0; i < 200; i++) {
            // Runs the tasks posted to the main thread, which is where loaded children and errors
            // are delivered.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            Thread.sleep(25);
        }
        fail("timed out");

    }

    private static MainActivity startMainActivity() {

        // setup() takes the activity through create, start, resume and visible, so the pager
        // fragments exist.
        return Robolectric.buildActivity(MainActivity.class).setup().get();

    }

    private static RecyclerView filledGrid(MainActivity activity) throws InterruptedException {

        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // Two bound children means both websites arrived.
        waitUntil(() -> grid.getChildCount() == 2);
        return grid;

    }

    @Test
    public void startsAndListsWebsitesInKeyOrder() throws Exception {

        serve();
        MainActivity activity = startMainActivity();
        RecyclerView grid = filledGrid(activity);

        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        FirebaseRecyclerAdapter<Website, ?> adapter = (FirebaseRecyclerAdapter<Website, ?>) grid.getAdapter();
        // Key a is first even though b comes first in the JSON.
        assertEquals("https://a.example.com/", adapter.getItem(0).getWebsite_url());
        assertEquals("https://b.example.com/", adapter.getItem(1).getWebsite_url());
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.connectionContainer).getVisibility());

    }

    @Test
    public void tappingWebsiteOpensCustomTab() throws Exception {

        serve();
        MainActivity activity = startMainActivity();
        RecyclerView grid = filledGrid(activity);

        // Position 1 holds website b after the key ordering.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://b.example.com/", intent.getDataString());
        // The session extra key shows the intent was built as a Custom Tabs launch rather than a
        // plain view.
        assertTrue(intent.hasExtra("android.support.customtabs.extra.SESSION"));

    }

    @Test
    public void websitesThatCannotLoadShowRetryWhichFillsTheGrid() throws Exception {

        // No server is running yet, so the first read fails and the error view should appear.
        MainActivity activity = startMainActivity();
        View noInternet = activity.findViewById(R.id.connectionContainer).findViewById(R.id.noInternetLL);
        View progressWheel = activity.findViewById(R.id.connectionContainer).findViewById(R.id.progressWheel);
        waitUntil(() -> noInternet.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, progressWheel.getVisibility());

        serve();
        activity.findViewById(R.id.retry_button_ripple_container).performClick();
        // Checked right after the click, before the looper runs, so the switch to the progress
        // wheel must happen synchronously.
        assertEquals(View.VISIBLE, progressWheel.getVisibility());
        assertEquals(View.GONE, noInternet.getVisibility());
        // The retry must issue a new read, now answered by the server, that fills the grid.
        filledGrid(activity);
        assertEquals(View.GONE, activity.findViewById(R.id.connectionContainer).getVisibility());

    }

    @Test
    public void appsAreBoundAndEachViewOpensMarketUrl() throws Exception {

        serve();
        MainActivity activity = startMainActivity();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.apps_recycler_view);
        // APPS holds exactly one item, so one child means it is bound.
        waitUntil(() -> list.getChildCount() == 1);

        View item = list.getChildAt(0);
        assertEquals("X", ((TextView) item.findViewById(R.id.appNameTextView)).getText().toString());
        assertEquals("Sub", ((TextView) item.findViewById(R.id.appDescTextView)).getText().toString());
        assertEquals("Install", ((TextView) item.findViewById(R.id.appCTAButton)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.appsConnectionContainer).getVisibility());
        // Each of these five views must open the same market URL.
        int[] ids = {R.id.appNameTextView, R.id.appDescTextView, R.id.appImageImageView, R.id.appIconImageView, R.id.appCTAButton};
        for (int id : ids) {
            item.findViewById(id).performClick();
            // getNextStartedActivity consumes the intent, so each round checks the one started by
            // its own click.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("market://details?id=x", intent.getDataString());
        }

        FragmentManager manager = activity.getSupportFragmentManager();
        // FragmentPagerAdapter tags pages as android:switcher:<pager id>:<position>, and position
        // 1 is the apps page.
        Fragment apps = manager.findFragmentByTag("android:switcher:" + R.id.viewPager + ":1");
        // Detaching and re-attaching destroys and rebuilds the fragment view, which checks that
        // the new list fills again and its connection container hides.
        manager.beginTransaction().detach(apps).commitNow();
        manager.beginTransaction().attach(apps).commitNow();
        RecyclerView newList = (RecyclerView) apps.getView().findViewById(R.id.apps_recycler_view);
        waitUntil(() -> newList.getChildCount() == 1);
        assertEquals(View.GONE, apps.getView().findViewById(R.id.appsConnectionContainer).getVisibility());

    }

}
