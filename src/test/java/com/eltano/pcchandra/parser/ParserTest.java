/*
 * Checks the GET and POST parsers against a local HTTP server. The server echoes each request back
 * as JSON, except on paths that fail by status or by body. Each test starts a parser, which
 * delivers its result to received(); received() gathers the answers in order. The tests then wait
 * for those answers and inspect them, along with the snackbar shown on the activity. The server is
 * started fresh before each test and stopped after it.
 */
package com.eltano.pcchandra.parser;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.app.AppCompatActivity;

import com.eltano.pcchandra.AppTest;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** What every screen rests on: an answer, an error and being offline each reach the listener as the parsers say. */
public class ParserTest extends AppTest {

    /**
     * One server per test; url holds its base address.
     */
    private HttpServer server;
    private String url;
    private AppCompatActivity activity;
    private final List<JSONObject> answers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, read back into url once the server starts.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // /echo answers the request's method, query and body; /fail answers 500; /text answers no JSON
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            // Reads the whole request body until read returns end of stream.
            for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
            String path = exchange.getRequestURI().getPath();
            JSONObject echo = new JSONObject();
            try {
                echo.put("method", exchange.getRequestMethod()).put("query", exchange.getRequestURI().getRawQuery())
                        .put("body", body.toString("UTF-8"));
            } catch (org.json.JSONException e) {
                throw new java.io.IOException(e);
            }
            // /text answers status 200 with a body that is not JSON, so parsing fails rather than
            // the status.
            byte[] bytes = (path.equals("/text") ? "not json" : echo.toString()).getBytes("UTF-8");
            // /fail still sends the echo body, so only the 500 status makes it an error.
            exchange.sendResponseHeaders(path.equals("/fail") ? 500 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        // A real activity is needed because the parsers show their snackbars on it.
        activity = Robolectric.setupActivity(AppCompatActivity.class);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Passed to every parser as a method reference, so answers records each call, nulls included,
     * in arrival order.
     */
    private void received(JSONObject response) {
        answers.add(response);
    }

    @Test
    public void getAnswersTheJsonObject() throws Exception {
        new GetDataParser(activity, url + "/echo?a=1", false, this::received);
        await(() -> answers.size() == 1);
        assertEquals("GET", answers.get(0).getString("method"));
        assertEquals("a=1", answers.get(0).getString("query"));
    }

    @Test
    public void postSendsTheMapAsFormParametersWithNullAsEmpty() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("email", "a b@x.in");
        params.put("img", null);
        new PostDataParser(activity, url + "/echo?", params, true, this::received);
        await(() -> answers.size() == 1);
        assertEquals("POST", answers.get(0).getString("method"));
        String body = answers.get(0).getString("body");
        // Form encoding turns the space into + and the @ into %40.
        assertEquals(true, body.contains("email=a+b%40x.in"));
        // A null value is sent as an empty value, never as the word null.
        assertEquals(true, body.contains("img=") && !body.contains("null"));
    }

    @Test
    public void errorsGiveNullAndTheNetworkMessage() {
        // One request fails by status and one by unparsable body; each must reach the listener as
        // null.
        new GetDataParser(activity, url + "/fail?", false, this::received);
        new PostDataParser(activity, url + "/text", new HashMap<String, String>(), false, this::received);
        await(() -> answers.size() == 2);
        assertNull(answers.get(0));
        assertNull(answers.get(1));
        assertEquals(activity.getString(com.eltano.pcchandra.R.string.networkerror), snackbar(activity));
    }

    @Test
    public void offlineGivesNullAtOnceWithTheConnectionMessage() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network: the listener is called before each constructor returns, so the
        // answers are checked without waiting.
        shadowOf(cm).setActiveNetworkInfo(null);
        new PostDataParser(activity, url + "/echo", new HashMap<String, String>(), true, this::received);
        new GetDataParser(activity, url + "/echo?", true, this::received);
        assertEquals(2, answers.size());
        assertNull(answers.get(0));
        assertNull(answers.get(1));
        await(() -> activity.getString(com.eltano.pcchandra.R.string.internectconnectionerror).equals(snackbar(activity)));
    }

    @Test
    public void aListenerThatThrowsIsCalledAgainWithNull() {
        new GetDataParser(activity, url + "/echo?", false, response -> {
            received(response);
            // Throwing on the real answer makes the parser call the listener a second time, with
            // null.
            if (response != null) throw new IllegalStateException();
        });
        await(() -> answers.size() == 2);
        assertNull(answers.get(1));
    }
}
