/*
 * Calls helper classes of the bundled ad libraries directly, without starting an activity. The a2
 * tests use a loopback HttpServer whose handler counts requests and blocks on the release latch,
 * so a test can hold a request open; a volatile status picks the response code. The other tests
 * compare the log lines under m3.TAG, the results of e_2 file calls, fields set on an n_2 object,
 * and flags after onEvent calls.
 */
package com.valsator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.core.dt.n_2;
import com.bytedance.sdk.openadsdk.core.k.wu;
import com.bytedance.sdk.openadsdk.core.xu_2;
import com.bytedance.sdk.openadsdk.tools.bf;
import com.miui.zeus.mimo.sdk.a2;
import com.miui.zeus.mimo.sdk.a3;
import com.miui.zeus.mimo.sdk.m3;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.server.http.URLParser;
import com.sun.net.httpserver.HttpServer;
import com.xiaomi.ad.mediation.sdk.aas;
import com.xiaomi.ad.mediation.sdk.abm;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

public class SdkHelpersTest extends AppTestBase {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Counts requests from the server's handler thread as the test thread reads them, so it is
     * atomic.
     */
    private final AtomicInteger requests = new AtomicInteger();

    /**
     * Holds every response until it is counted down; a test that wants immediate replies counts it
     * down before serving.
     */
    private final CountDownLatch release = new CountDownLatch(1);

    /**
     * volatile because the handler thread reads it while the test changes it between calls.
     */
    private volatile int status = 200;

    private String serve(byte[] body) throws Exception {
        // Port 0 lets the system pick a free loopback port, which is read back to build the URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/asset.png", exchange -> {
            requests.incrementAndGet();
            try {
                release.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/asset.png";
    }

    private static void waitForResult(final a2 downloader, final String url) throws InterruptedException {
        // waitFor polls through the main looper until downloader.b(url) returns non-null.
        waitFor(() -> downloader.b(url) != null);
    }

    @Test
    public void downloaderSavesTheUrlOnceWhileItIsUnderWay() throws Exception {
        byte[] body = "image bytes".getBytes("UTF-8");
        String url = serve(body);
        File saved = new File(folder.getRoot(), "asset.png");
        a2 downloader = new a2(app());
        // A second call for the same url, made while the first request is held, must start no
        // request: the count stays 1 and again.png is never written.
        downloader.a(url, saved.getPath(), () -> "upId");
        downloader.a(url, new File(folder.getRoot(), "again.png").getPath(), () -> "upId");
        // The first request is confirmed before the release, so the second call is known to have
        // come while it was still open.
        waitFor(() -> requests.get() == 1);
        release.countDown();
        waitForResult(downloader, url);

        // 0 is the expected value after a saved download, and -1 after a failed one, as the other
        // tests check.
        assertEquals(0, (int) downloader.b(url));
        assertArrayEquals(body, Files.readAllBytes(saved.toPath()));
        assertEquals(1, requests.get());
        assertFalse(new File(folder.getRoot(), "again.png").exists());
    }

    @Test
    public void downloaderReportsAnUnreachableUrl() throws Exception {
        String url = serve(new byte[0]);
        // Stopping the server at once leaves the URL unreachable. Clearing the field keeps
        // stopServer from stopping it again.
        server.stop(0);
        server = null;
        File saved = new File(folder.getRoot(), "asset.png");
        a2 downloader = new a2(app());
        downloader.a(url, saved.getPath(), () -> "upId");
        waitForResult(downloader, url);
        assertEquals(-1, (int) downloader.b(url));
        assertFalse(saved.exists());
    }

    @Test
    public void downloaderTriesAUrlAgainAfterTheServerRefusedIt() throws Exception {
        byte[] body = "image bytes".getBytes("UTF-8");
        // Released at the start so the 404 comes back at once. With status set to 200, a second
        // call for the same url must then fetch again and save the body.
        release.countDown();
        status = 404;
        String url = serve(body);
        File saved = new File(folder.getRoot(), "asset.png");
        a2 downloader = new a2(app());
        downloader.a(url, saved.getPath(), () -> "upId");
        waitForResult(downloader, url);
        assertEquals(-1, (int) downloader.b(url));

        status = 200;
        downloader.a(url, saved.getPath(), () -> "upId");
        waitFor(() -> downloader.b(url) == 0);
        assertArrayEquals(body, Files.readAllBytes(saved.toPath()));
    }

    private static List<String> events() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(m3.TAG)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void adEventsAndLogsReachTheEventListener() {
        // Each field is expected printed as given, or as null when absent; a null BaseAdInfo gives
        // null for every field it would supply.
        BaseAdInfo info = new BaseAdInfo("up-1", 42, new URLParser.a_2("cfg"), "http://asset/1.png");
        a3.a(info, "VIEW", "v", 7);
        a3.a((BaseAdInfo) null, "CLICK", null, 8);
        a3.a("up-2", new URLParser.a_2("cfg2"), "LOAD", 9);
        a3.a("hello");
        a3.b("oops");
        assertEquals(List.of(
                "event VIEW upId=up-1 adId=42 config=cfg value=v asset=http://asset/1.png time=7 extra=null",
                "event CLICK upId=null adId=null config=null value=null asset=null time=8 extra=null",
                "event LOAD upId=up-2 adId=null config=cfg2 value=null asset=null time=9 extra=null",
                "log  hello",
                "error  oops"), events());
    }

    @Test
    public void fileUtilsReadSaveAndDelete() throws Exception {
        File dir = new File(folder.getRoot(), "a/b");
        byte[] data = new byte[3000];
        // A non-zero last byte checks that all 3000 bytes are read back, not just a prefix.
        data[2999] = 7;
        assertTrue(com.bytedance.sdk.openadsdk.wu.e.e_2.e(new ByteArrayInputStream(data), dir.getPath(), "f.bin", 1));
        assertArrayEquals(data, com.bytedance.sdk.openadsdk.wu.e.e_2.e(new File(dir, "f.bin").getPath()));
        assertNull(com.bytedance.sdk.openadsdk.wu.e.e_2.e(new File(dir, "missing").getPath()));
        // A null stream is expected to give an empty array, while a missing file gives null.
        assertEquals(0, com.bytedance.sdk.openadsdk.wu.e.e_2.e((java.io.InputStream) null).length);

        // One byte over 1 MiB: with 1 as the last argument the save is refused and no file is
        // left; with Integer.MIN_VALUE it is written in full.
        byte[] overOneMiB = new byte[1024 * 1024 + 1];
        assertFalse(com.bytedance.sdk.openadsdk.wu.e.e_2.e(new ByteArrayInputStream(overOneMiB), dir.getPath(), "big.bin", 1));
        assertFalse(new File(dir, "big.bin").exists());
        assertTrue(com.bytedance.sdk.openadsdk.wu.e.e_2.e(new ByteArrayInputStream(overOneMiB), dir.getPath(), "big.bin", Integer.MIN_VALUE));
        assertEquals(overOneMiB.length, new File(dir, "big.bin").length());

        // Deleting the top folder must also remove the nested b folder and its files.
        com.bytedance.sdk.openadsdk.wu.e.e_2.bf(new File(folder.getRoot(), "a").getPath());
        assertFalse(new File(folder.getRoot(), "a").exists());
    }

    @Test
    public void initTimingIsRecordedBeforeTheAdIsHandledOnlyWithAnEnabledTracker() {
        com.bytedance.sdk.openadsdk.xu.e.e_2 timing = new com.bytedance.sdk.openadsdk.xu.e.e_2();
        List<Long> seen = new ArrayList<>();
        n_2 tracker = new n_2();
        // The tracker is not enabled, so the handler still runs, but initDuration and mark stay 0
        // and seen gets 0.
        tracker.initStart = 100;
        timing.e(tracker);
        timing.e(new abm(new aas(350)), ad -> seen.add(tracker.initDuration));
        timing.e();
        assertEquals(0, tracker.initDuration);
        assertEquals(0, tracker.mark);
        assertEquals(List.of(0L), seen);

        tracker.enabled = true;
        // Once enabled, initDuration becomes 350 before the handler sees it, and initOffset is 350
        // - 100 = 250, from initStart.
        tracker.mark = System.currentTimeMillis() - 1000;
        timing.e(new abm(new aas(350)), ad -> seen.add(tracker.initDuration));
        assertEquals(List.of(0L, 350L), seen);
        assertEquals(250, tracker.initOffset);
        timing.e();
        // The next e() call is expected to set sinceMark to at least the elapsed second and move
        // mark up to the present.
        assertTrue(tracker.sinceMark >= 1000 && tracker.mark >= System.currentTimeMillis() - 1000);

        // A null aas still calls the handler, which adds -1, but initDuration stays at 350.
        timing.e(new abm(null), ad -> seen.add(-1L));
        assertEquals(350, tracker.initDuration);

        // A fresh timing with no tracker given still calls the handler.
        com.bytedance.sdk.openadsdk.xu.e.e_2 untracked = new com.bytedance.sdk.openadsdk.xu.e.e_2();
        untracked.e(new abm(new aas(5)), ad -> seen.add(5L));
        untracked.e();
        assertEquals(List.of(0L, 350L, -1L, 5L), seen);
    }

    @Test
    public void liveEventsRecordTheSdkStatusAndPluginFlags() {
        com.bytedance.sdk.openadsdk.zk.e_2 events = new com.bytedance.sdk.openadsdk.zk.e_2();
        Bundle status = new Bundle();
        // Event 2 with the init status sets liveOpen and inited. Event 3 with the plugin flag sets
        // installed, stores "1" at key 21 and "0" at key 20, and clears inited.
        status.putBoolean("live_sdk_init_status", true);
        events.onEvent(2, status);
        assertTrue(wu.e().liveOpen);
        assertTrue(xu_2.tg().inited);

        Bundle plugin = new Bundle();
        plugin.putBoolean("live_plugin_installed", true);
        events.onEvent(3, plugin);
        assertEquals("1", bf.VALUES.get(21));
        assertEquals("0", bf.VALUES.get(20));
        assertTrue(xu_2.tg().installed);
        assertFalse(xu_2.tg().inited);

        // Null bundles must not throw; afterwards inited is still false and liveOpen still true.
        events.onEvent(2, null);
        events.onEvent(3, null);
        assertFalse(xu_2.tg().inited);
        assertTrue(wu.e().liveOpen);
    }
}
