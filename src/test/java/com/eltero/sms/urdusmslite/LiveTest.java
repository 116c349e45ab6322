package com.eltero.sms.urdusmslite;

import static com.eltero.sms.urdusmslite.MainActivityTest.idle;
import static com.eltero.sms.urdusmslite.MainActivityTest.navigate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import smsapi.SmsApiServer;

/** Live screens against the API server's stand-in from stubs/, reached as the HTTP proxy. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {
    static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = SmsApiServer.start(0, Paths.get("stubs/server/smsapi/sms.tsv"));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    /** Runs the main looper until the list has an adapter, as the reply arrives on a worker thread. */
    static ListView waitForList(MainActivity activity, int listId) throws InterruptedException {
        ListView list = activity.findViewById(listId);
        for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        return list;
    }

    @Test
    public void liveCategoriesThenTheirMessages() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        navigate(activity, R.id.nav_slideshow);
        ListView categories = waitForList(activity, R.id.ListView01);
        assertEquals(3, categories.getCount());
        assertEquals("Eid Mubarak", MainActivity.categoryList.get(1).getName());
        assertFalse(MainActivity.pDialog.isShowing());

        categories.performItemClick(null, 1, 1);
        idle();
        ListView messages = waitForList(activity, R.id.listView223);
        assertEquals("Eid Mubarak", activity.getTitle().toString());
        assertEquals(2, messages.getCount());
        assertEquals("آپ کو اور آپ کے گھر والوں کو عید مبارک", MainActivity.smsList.get(0));
        assertFalse(MainActivity.pDialog.isShowing());
    }

    @Test
    public void failedRequestsHideTheProgressDialog() throws Exception {
        AtomicInteger replies = new AtomicInteger();
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
            byte[] reply = "{\"Status\":\"Error\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(500, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
            replies.incrementAndGet();
        });
        failing.start();
        System.setProperty("http.proxyPort", String.valueOf(failing.getAddress().getPort()));
        try {
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            navigate(activity, R.id.nav_slideshow);
            waitForReply(replies, 1);
            assertFalse(MainActivity.pDialog.isShowing());
            activity.showsmsfromdb(1, "Eid Mubarak", 1);
            waitForReply(replies, 2);
            assertFalse(MainActivity.pDialog.isShowing());
        } finally {
            failing.stop(0);
            System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        }
    }

    /** Waits for the server to answer, then runs the main looper until the dialog is hidden. */
    static void waitForReply(AtomicInteger replies, int count) throws InterruptedException {
        for (int i = 0; i < 250 && replies.get() < count; i++) {
            Thread.sleep(20);
        }
        int runs = 0;
        do {
            Thread.sleep(20);
            idle();
        } while (MainActivity.pDialog.isShowing() && ++runs < 50);
    }

    @Test
    public void withoutNetworkSaysSoAndPostsNothing() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        navigate(activity, R.id.nav_slideshow);
        assertEquals("Sorry No Internet Connection", ShadowToast.getTextOfLatestToast());
        Thread.sleep(200);
        idle();
        assertNull(((ListView) activity.findViewById(R.id.ListView01)).getAdapter());
        assertFalse(MainActivity.pDialog.isShowing());
    }
}
