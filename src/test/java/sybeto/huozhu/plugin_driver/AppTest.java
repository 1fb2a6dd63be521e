package sybeto.huozhu.plugin_driver;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;
import sybeto.huozhu.core.utils.AppUtils;

/**
 * Runs each test against a new stub server, seeded afresh, on one port for the whole run: the app
 * reads the server's address once (Api.BaseUrl).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final int PORT = port();
    private StubServer server;

    private static int port() {
        if (System.getProperty("huozhu.api") == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                System.setProperty("huozhu.api", "http://127.0.0.1:" + socket.getLocalPort() + "/api/");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return Integer.parseInt(System.getProperty("huozhu.api").replaceAll(".*:(\\d+)/.*", "$1"));
    }

    @Before
    public void startServer() throws IOException {
        // Screens of earlier tests in this sandbox stay alive: the first screen is this test's.
        AppUtils.activities.clear();
        server = new StubServer(PORT);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper, its clock going on, until the condition holds: the answers arrive from
     * okhttp's threads, and pulls animate.
     */
    static void await(Callable<Boolean> condition) throws Exception {
        long end = System.nanoTime() + 10_000_000_000L;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                // Lets the views lay out what came.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not met in time");
    }
}
