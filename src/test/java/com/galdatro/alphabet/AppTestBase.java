/*
 * Gives each test class a local HTTP server built from a JSON data file, points the app at it with
 * a system property, and drains the main looper until the network calls end. The port is picked
 * once and the property is set in a static block, so both are in place before any test starts.
 */
package com.galdatro.alphabet;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galdatro.alphabet.retrofit.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;

import backend.ApiStandIn;
import okhttp3.OkHttpClient;

/** Runs the app against the API stand-in on 127.0.0.1, on one port for the whole run. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static final int PORT = freePort();
    protected static ApiStandIn api;

    static {
        System.setProperty("alphabet.api.url", "http://127.0.0.1:" + PORT + "/");
    }

    private static int freePort() {
        // Binding port 0 asks the system for a free port. The socket is closed at once so
        // ApiStandIn can bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** (Re)starts the stand-in with this data. */
    protected static void serve(String dataJson) throws IOException {
        // The old server is stopped first; otherwise the new one could not bind the same port.
        if (api != null) api.stop();
        api = new ApiStandIn(PORT, dataJson);
    }

    protected static String data(String path) throws IOException {
        return new String(Files.readAllBytes(Paths.get(path)), "UTF-8");
    }

    @Before
    public void serveDefaultData() throws IOException {
        serve(data("stubs/api-data.json"));
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until every call to the API has been answered there. */
    @After
    public void settle() throws InterruptedException {
        // Gets the OkHttpClient behind the app's Retrofit instance, whose dispatcher counts the
        // calls still running.
        OkHttpClient client = (OkHttpClient) ApiClient.getRetrofitInstanceCommon().callFactory();
        // The loop ends when no call is running or after 10000 ms. The final idle then delivers
        // any callbacks posted by the last call.
        long end = System.currentTimeMillis() + 10000;
        do {
            idle();
            Thread.sleep(10);
        } while (client.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end);
        idle();
    }
}
