/*
 * Robolectric tests of how ad events become statistics requests. Before each test, a local HTTP
 * server on a free port queues the raw query of every request to /stat, and its URL is stored as
 * the stats_url preference. launch installs a GdtAdProvider with app id 42 and the given banner
 * id, then starts MainActivity. The tests check the success, show, click, close and fail queries,
 * the view model's adShowing flag and the container's visibility. They also cover how the request
 * sender reports a reply, a failure and a missing network.
 */
package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.ads.GdtAdProvider;
import app.ui.listeners.LogoPointerAnimator;

import com.lvxingetch.metronome.R;
import com.sun.net.httpserver.HttpServer;
import com.thsseek.shared.viewmodel.AdViewModel;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import json.RequestOptions;
import net.ResponseListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.AppPreferences;
import request.RequestDispatcher;
import xyz.zedler.patrick.tack.MyApplication;
import xyz.zedler.patrick.tack.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MainAdTest {
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    private final BlockingQueue<String> hits = new LinkedBlockingQueue<>();
    private HttpServer server;
    private String url;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/stat", ex -> {
            hits.add(ex.getRequestURI().getRawQuery());
            // A length of -1 sends the 204 reply with no body.
            ex.sendResponseHeaders(204, -1);
            ex.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/stat";
        // commit writes synchronously, so the URL is stored before MainActivity reads it.
        new AppPreferences(app).prefs.edit().putString("stats_url", url).commit();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private MainActivity launch(String bannerId) {
        app.adProvider = new GdtAdProvider("42", bannerId, "s", true, "n");
        // Any init failure fails the test at once; the success callback has nothing left to do.
        app.adProvider.init(app, () -> {}, e -> fail());
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private void expect(String query) throws InterruptedException {
        // Every stat query starts with type=interstitial, banner events included, so only the rest
        // is passed in; poll waits up to 5 seconds for the server thread.
        assertEquals("type=interstitial&" + query, hits.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void bannerEventsGoOutAsStatRequests() throws Exception {
        MainActivity a = launch("b1");
        ViewGroup c = a.findViewById(R.id.ad_container);
        // The banner's first child is clicked as the ad and its second child as the close control.
        ViewGroup banner = (ViewGroup) c.getChildAt(0);
        assertTrue(a.adViewModel.adShowing);
        String ids = "&app_id=42&channel=local&ad_id=b1";
        // After loading, success arrives before show, and both come before any click.
        expect("action=success" + ids);
        expect("action=show" + ids);
        banner.getChildAt(0).performClick();
        expect("action=click" + ids);
        banner.getChildAt(1).performClick();
        expect("action=close" + ids);
        assertFalse(a.adViewModel.adShowing);
        // Closing clears adShowing and hides the container.
        assertEquals(View.GONE, c.getVisibility());
    }

    @Test
    public void failedAdIsReportedAndReset() throws Exception {
        MainActivity a = launch("");
        // An empty banner id fails with code 2 and the message "empty position id", its space sent
        // as %20.
        expect("action=fail&app_id=42&channel=local&ad_id=&code=2&message=empty%20position%20id");
        assertFalse(a.adViewModel.adShowing);
        assertEquals(View.GONE, a.findViewById(R.id.ad_container).getVisibility());
    }

    @Test
    public void requestAnswersOnMainOrFailsOrStaysSilent() throws Exception {
        // The sender comes from a fresh AdViewModel given only the preferences.
        LogoPointerAnimator sender = new AdViewModel(app, null, null, null, new AppPreferences(app), null).sender;
        List<String> got = new CopyOnWriteArrayList<>();
        ResponseListener l = new ResponseListener() {
            public void onResponse(int code, String body) {
                got.add(code + " " + (Looper.myLooper() == Looper.getMainLooper()));
            }

            public void onFailure(Exception e) {
                got.add(e.getClass().getSimpleName());
            }
        };
        sender.request(url + "?a=1", l, new RequestOptions(true));
        assertEquals("a=1", hits.poll(5, TimeUnit.SECONDS));
        // The reply is delivered on the main looper, so the loop idles it every 10 ms, for about 5
        // seconds at most, until a callback lands.
        for (int i = 0; i < 500 && got.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("204 true"), got);

        // build error: no URL; queue error: the dispatcher is shut down
        got.clear();
        // Both failures reach onFailure during the request call itself, since the list is checked
        // with no idling: first the empty URL, then the shut-down executor.
        sender.request("", l, new RequestOptions(false));
        ((RequestDispatcher) sender.pointerDrawable).executor.shutdown();
        sender.request(url, l, new RequestOptions(false));
        assertEquals(List.of("IllegalArgumentException", "RejectedExecutionException"), got);

        // no network: nothing is sent and no callback runs
        got.clear();
        // With no active network the request is dropped: the server sees nothing within 300 ms and
        // no callback runs.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        sender.request(url, l, new RequestOptions(false));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(hits.poll(300, TimeUnit.MILLISECONDS));
        assertTrue(got.isEmpty());
    }
}
