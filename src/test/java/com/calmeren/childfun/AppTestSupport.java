package com.calmeren.childfun;

import android.os.Looper;

import com.android.volley.Network;
import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

import org.robolectric.Shadows;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import stub.StandInServer;

/**
 * Shared by the tests: starts the stand-in server before ApiConfig is read, lets the main looper
 * run until the real network answers, and calls the server directly to set up state.
 */
public class AppTestSupport {

    static {
        StandInServer.start();
    }

    /**
     * Runs the main looper until the condition holds, for at most 10 s.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            Thread.sleep(20);
        }
    }

    /**
     * Posts a JSON body to the stand-in server and returns its ResultBody.
     */
    public static JSONObject post(String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(StandInServer.baseUrl() + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes("UTF-8"));
        }
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            return new JSONObject(scanner.useDelimiter("\\A").next()).getJSONObject("ResultBody");
        }
    }

    /**
     * A user name no other test has used, registered with password "secret1".
     */
    public static String newUser() throws Exception {
        String name = "u" + Long.toString(System.nanoTime(), 36);
        post("api/register", "{\"userName\":\"" + name + "\",\"newPassword\":\"secret1\"}");
        return name;
    }

    /**
     * Puts the app offline: its request queue fails every request as a lost connection.
     */
    public static void goOffline() {
        useNetwork(request -> {
            throw new NoConnectionError();
        });
    }

    /**
     * Gives the app a request queue that sends every request to the given network.
     */
    public static RequestQueue useNetwork(Network network) {
        RequestQueue queue = new RequestQueue(new NoCache(), network);
        queue.start();
        ChildFunApplication.appManager = new ChildFunApplication() {
            @Override
            public RequestQueue getRequestQueue() {
                return queue;
            }
        };
        return queue;
    }

    /**
     * Holds each request until a permit is released, then sends it to the stand-in server, or
     * fails it as a lost connection when offline. The count grows once each reply has been
     * handed to the app on the main looper.
     */
    public static AtomicInteger holdRequests(Semaphore permits, boolean online) {
        Network server = new BasicNetwork(new HurlStack());
        AtomicInteger delivered = new AtomicInteger();
        useNetwork(request -> {
            permits.acquireUninterruptibly();
            if (!online) {
                throw new NoConnectionError();
            }
            return server.performRequest(request);
        }).addRequestFinishedListener(request -> delivered.incrementAndGet());
        return delivered;
    }
}
