package com.qz.lockmsg;

import com.qz.lockmsg.util.DESUtil;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import static org.junit.Assert.assertNotNull;

/**
 * A second user on another device: a plain TCP client of the server replacement, speaking the app's
 * protocol (newline-ended JSON, uuid under the app's DES key) so a test can talk to the app's user.
 */
public class TestPeer implements AutoCloseable {
    private final Socket socket;
    private final Writer out;
    private final LinkedBlockingQueue<JSONObject> received = new LinkedBlockingQueue<>();
    public final String userId, token, uuid;

    public TestPeer() throws Exception {
        this(UUID.randomUUID().toString());
    }

    /** Logs in the account of that unique code (the app's key_unique_code) from another device. */
    public TestPeer(String uuid) throws Exception {
        this.uuid = uuid;
        socket = new Socket("127.0.0.1", 9269);
        out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        Thread reader = new Thread(() -> {
            try {
                for (String line; (line = in.readLine()) != null; ) received.add(new JSONObject(line));
            } catch (Exception ignored) {
            }
        });
        reader.setDaemon(true);
        reader.start();
        send(new JSONObject().put("msgtag", "login").put("msgid", UUID.randomUUID().toString())
                .put("uuid", DESUtil.encrypt(uuid, "DES_KEY_PLACEHOLDER"))
                .put("device_id", "peer-" + UUID.randomUUID()));
        JSONObject login = await(m -> "login".equals(m.optString("msgtag")));
        userId = login.getString("userid");
        token = login.getString("token");
    }

    public void send(JSONObject message) throws Exception {
        out.write(message + "\n");
        out.flush();
    }

    /** The next message received that matches, skipping others; fails after thirty seconds. */
    public JSONObject await(Predicate<JSONObject> which) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        for (long left; (left = end - System.currentTimeMillis()) > 0; ) {
            JSONObject m = received.poll(left, TimeUnit.MILLISECONDS);
            if (m != null && which.test(m)) return m;
        }
        assertNotNull("no matching message", null);
        return null;
    }

    @Override
    public void close() throws Exception {
        socket.close();
    }
}
