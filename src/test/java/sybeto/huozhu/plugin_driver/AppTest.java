package sybeto.huozhu.plugin_driver;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

/**
 * Runs each test against a new stub server, seeded afresh, on one port for the whole run: the app
 * reads the server's address once (Api.BaseUrl).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static final int PORT = port();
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
        server = new StubServer(PORT);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds: the answers arrive from okhttp's threads. */
    static void await(Callable<Boolean> condition) throws Exception {
        long end = System.nanoTime() + 10_000_000_000L;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not met in time");
    }
}
