// Stands in for the app's server (its HTTP API and its TCP message server); it is not the real server.
// Everything lives in memory; each reply is computed from the requests received and this state.
package com.qz.lockmsg.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import static java.nio.charset.StandardCharsets.*;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.*;

/**
 * HTTP API ({@link Http}) on httpPort and newline-ended JSON messages over TCP on tcpPort, both on
 * host. Start in-process with {@code new LockMsgServer("127.0.0.1", 0, 0).start()} (0 = free port).
 */
public class LockMsgServer {
    static final String[] UUID_KEYS = {"DES_KEY_PLACEHOLDER", "YOUR_DES_KEY"};
    static final String GROUP_KEY = "GROUP_MSG_DES_KEY", SMS_KEY = "A1B2C3D4E5F60708";
    static final Set<String> CHAT = new HashSet<>(Arrays.asList("normal_msg", "private_msg", "group_msg"));
    static final long DAY = 86400000L;
    static final Gson G = new Gson();

    final String host;
    int httpPort, tcpPort;
    private ServerSocket tcp;
    private HttpServer http;
    private ExecutorService pool;
    final MapWeb map = new MapWeb();
    private final Set<Conn> conns = ConcurrentHashMap.newKeySet();
    final Random rnd = new SecureRandom();
    long counter;
    int groupSeq = 20000000;

    final Map<String, User> users = new LinkedHashMap<>(), byUuid = new HashMap<>();
    final Map<String, Group> groups = new LinkedHashMap<>();
    final Map<String, JsonObject> rooms = new HashMap<>();
    final Map<String, String> codes = new HashMap<>(), scans = new HashMap<>();
    final Map<String, Conn> listeners = new HashMap<>(), phoneChanges = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final List<JsonObject> numbers = new ArrayList<>(), pubs = new ArrayList<>(), callGroups = new ArrayList<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final List<JsonObject> smsOutbox = new ArrayList<>();
    JsonObject release;
    volatile CountDownLatch downloadHold;
    String location = "china";
    /** The short code users may type instead of this server's address. */
    final String setupCode = digits(6);

    static class User {
        String id, uuid, token, newToken, nick, device = "", sex = "0", phone = "", cc = "", email = "", security, pin = "", did = "";
        String realName = "", idNumber = "";
        long cents, seq, created = now(), heartbeat;
        int binlog, privateStatus;
        String[] foot;
        Conn conn;
        final List<Ev> log = new ArrayList<>();
        final Map<String, String> friends = new LinkedHashMap<>(), notes = new LinkedHashMap<>();
        final Map<String, Integer> fchg = new LinkedHashMap<>();
        final Set<String> mute = new HashSet<>();
        final Set<Integer> subs = new TreeSet<>();
        final List<JsonObject> reqs = new ArrayList<>(), packages = new ArrayList<>(), cdr = new ArrayList<>();
        final Map<String, List<Ev>> batches = new HashMap<>();
    }

    static class Group {
        String id, name, owner;
        long time = now();
        final Map<String, String> mem = new LinkedHashMap<>();
    }

    /** One event in a user's log: sequence id, plain form, the key its content is sent under. */
    static class Ev {
        long seq;
        JsonObject m;
        String key;
        boolean pending;
    }

    class Conn {
        final Socket s;
        final Writer w;
        User u;

        Conn(Socket s) throws IOException {
            this.s = s;
            w = new OutputStreamWriter(s.getOutputStream(), UTF_8);
        }

        synchronized boolean send(Object msg) {
            try { w.write(msg + "\n"); w.flush(); return true; } catch (IOException e) { return false; }
        }
    }

    public LockMsgServer(String host, int httpPort, int tcpPort) {
        this.host = host;
        this.httpPort = httpPort;
        this.tcpPort = tcpPort;
        seed();
    }

    public LockMsgServer() {
        this("127.0.0.1", 8888, 9269);
    }

    public static void main(String[] args) throws Exception {
        Map<String, String> a = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) a.put(args[i].replace("-", ""), args[i + 1]);
        LockMsgServer s = new LockMsgServer(a.getOrDefault("host", "127.0.0.1"),
                Integer.parseInt(a.getOrDefault("http", "8888")), Integer.parseInt(a.getOrDefault("tcp", "9269"))).start();
        System.out.println("LockMsg stand-in server: http " + s.host + ":" + s.httpPort + ", tcp " + s.host + ":" + s.tcpPort + ", setup code " + s.setupCode
                + ", map web service via proxy " + s.host + ":" + s.mapProxyPort() + " (trust " + s.mapTrustStore() + ")");
    }

    public synchronized LockMsgServer start() throws IOException {
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "lockmsg-server");
            t.setDaemon(true);
            return t;
        });
        InetAddress addr = InetAddress.getByName(host);
        tcp = new ServerSocket(tcpPort, 50, addr);
        tcpPort = tcp.getLocalPort();
        http = HttpServer.create(new InetSocketAddress(addr, httpPort), 0);
        http.createContext("/", new Http(this));
        http.setExecutor(pool);
        http.start();
        httpPort = http.getAddress().getPort();
        map.start(addr, pool);
        acceptAll(tcp, pool, this::serve);
        return this;
    }

    /** Serves each connection the socket accepts in its own pool task, until the socket closes. */
    static void acceptAll(ServerSocket socket, Executor pool, java.util.function.Consumer<Socket> each) {
        pool.execute(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket s = socket.accept();
                    pool.execute(() -> each.accept(s));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    public synchronized void stop() {
        try { if (tcp != null) tcp.close(); } catch (IOException ignored) { }
        for (Conn c : conns) close(c);
        if (http != null) http.stop(0);
        map.stop();
        if (pool != null) pool.shutdownNow();
    }

    public int httpPort() {
        return httpPort;
    }

    public int tcpPort() {
        return tcpPort;
    }

    /** The HTTP proxy that leads CONNECT restapi.amap.com:443 to the map web service stand-in. */
    public int mapProxyPort() {
        return map.proxyPort();
    }

    /** The PKCS12 store (password "lockmsg") holding the map web service's certificate, to trust it. */
    public String mapTrustStore() {
        return map.trustStore.getPath();
    }

    // ---- calls for tests ----

    /** Credits a user's balance (the only way money enters) and tells the user over TCP. */
    public synchronized void creditBalance(String userid, double amount) {
        User u = users.get(userid);
        if (u == null) throw new IllegalArgumentException("no user " + userid);
        charge(u, -Math.round(amount * 100));
    }

    /** Marks a recharge order (payForApp) paid and credits its amount; false if unknown or already paid. */
    public synchronized boolean payOrder(String orderId) {
        JsonObject o = orders.get(orderId);
        if (o == null || "paid".equals(s(o, "status"))) return false;
        o.addProperty("status", "paid");
        creditBalance(s(o, "userid"), Double.parseDouble(s(o, "total_fee")));
        return true;
    }

    /** A place the map web service finds by its name or address and near its point. */
    public void addPlace(String name, String province, String city, String district, String address, double latitude, double longitude) {
        synchronized (map.places) {
            MapWeb.Place p = new MapWeb.Place();
            p.id = "P" + (map.places.size() + 1);
            p.name = name;
            p.province = province;
            p.city = city;
            p.district = district;
            p.address = address;
            p.lat = latitude;
            p.lng = longitude;
            map.places.add(p);
        }
    }

    /** Where the server places users at login ("china" unless set): the app picks its map by it. */
    public synchronized void setLocation(String where) {
        location = where;
    }

    /** The operator tells a user that the chat functions changed (the user's list has red packets and transfer). */
    public synchronized void announceChatScene(String userid) {
        deliver(users.get(userid), o("msgtag", "senseChanged", "msgid", mid(), "type", "chat"), null);
    }

    /** Ids of a user's recharge orders, oldest first. */
    public synchronized List<String> orders(String userid) {
        List<String> l = new ArrayList<>();
        for (JsonObject o : orders.values()) if (userid.equals(s(o, "userid"))) l.add(s(o, "out_trade_no"));
        return l;
    }

    /** Last SMS or email verification code sent to that phone number or email address. */
    public synchronized String lastCode(String address) {
        return codes.get(address);
    }

    /** Chat messages from one user to another that still wait for an acknowledgement (re_ack, offline_ack or HTTP fetch). */
    public synchronized int pendingChats(String userid, String from) {
        int n = 0;
        for (Ev e : users.get(userid).log) if (e.pending && CHAT.contains(s(e.m, "msgtag")) && from.equals(s(e.m, "userid"))) n++;
        return n;
    }

    public String setupCode() {
        return setupCode;
    }

    /** When the user's device last sent a heartbeat (0: never). */
    public synchronized long lastHeartbeat(String userid) {
        return users.get(userid).heartbeat;
    }

    /** Closes the user's connection, as a network drop would. */
    public synchronized void dropConnection(String userid) {
        User u = users.get(userid);
        if (u != null && u.conn != null) close(u.conn);
    }

    public synchronized String balance(String userid) {
        return money(users.get(userid).cents);
    }

    /** Whether the user has a live TCP connection to this server. */
    public synchronized boolean online(String userid) {
        User u = users.get(userid);
        return u != null && u.conn != null;
    }

    /** International SMS the server has sent out (JSON text of each). */
    public synchronized List<String> sentSms() {
        List<String> l = new ArrayList<>();
        for (JsonObject o : smsOutbox) l.add(o.toString());
        return l;
    }

    /** A slow network: /download sends its first 64 KB, then the rest once the returned latch is counted down. */
    public CountDownLatch holdDownloads() {
        return downloadHold = new CountDownLatch(1);
    }

    /** Publishes a newer app release that getVersionStatus reports and /download serves. */
    public synchronized void publishRelease(String version, String text, int updateType, byte[] apk) {
        release = o("version", version, "update_text", text, "update_type", updateType, "file", "lockmsg-" + version + ".apk");
        files.put("download/lockmsg-" + version + ".apk", apk);
    }

    /** The operator gives a user other tabs (android_class each, null for a web tab); the user is told the scene changed. */
    public synchronized void changeScene(String userid, String... footClasses) {
        User u = users.get(userid);
        u.foot = footClasses;
        deliver(u, o("msgtag", "senseChanged", "msgid", mid(), "type", "sence"), null);
    }

    /** The operator sends a user a bonus ad (the newest article of each public account). */
    public synchronized void sendBonusAd(String userid) {
        deliver(users.get(userid), o("msgtag", "bouns_ad", "msgid", mid(), "errcode", "0", "content", arr(Http.ads(this))), null);
    }

    /** A rented number's term runs out in the given number of days (negative: it has run out). */
    public synchronized void setNumberTerm(String number, int days) {
        long until = now() + days * DAY;
        for (JsonObject n : numbers) if (s(n, "number").equals(number)) put(n, "expires", until, "rent_du_time", String.format(Locale.ROOT, "%tF", until));
    }

    // ---- helpers ----

    static JsonObject o(Object... kv) {
        return put(new JsonObject(), kv);
    }

    static JsonObject put(JsonObject j, Object... kv) {
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            j.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : G.toJsonTree(v));
        }
        return j;
    }

    static JsonObject merge(JsonObject into, JsonObject from) {
        from.entrySet().forEach(e -> into.add(e.getKey(), e.getValue()));
        return into;
    }

    static JsonArray arr(Collection<?> c) {
        return G.toJsonTree(c).getAsJsonArray();
    }

    static String s(JsonObject j, String k) {
        JsonElement e = j == null ? null : j.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String enc(String text, String key) {
        try { return Des.encrypt(text, key); } catch (Exception e) { return ""; }
    }

    static String dec(String text, String key) {
        try { return Des.decrypt(text, key); } catch (Exception e) { return null; }
    }

    /** Decrypts a value the app encrypts under one of its fixed keys (the uuid); null if none fits. */
    static String undes(String text) {
        for (String k : UUID_KEYS) {
            String p = dec(text, k);
            if (p != null && !p.isEmpty() && p.chars().allMatch(ch -> ch > 31 && ch < 127)) return p;
        }
        return null;
    }

    String mid() {
        return now() + "" + (++counter);
    }

    String hex(int n) {
        StringBuilder b = new StringBuilder();
        while (b.length() < n) b.append(Integer.toHexString(rnd.nextInt(16)));
        return b.toString();
    }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        while (b.length() < n) b.append(rnd.nextInt(10));
        return b.toString();
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String money(long cents) {
        return String.format(Locale.ROOT, "%.2f", cents / 100.0);
    }

    static long cents(String s) {
        try { return Math.round(Double.parseDouble(s) * 100); } catch (Exception e) { return 0; }
    }

    static String date(long t) {
        return String.format(Locale.ROOT, "%tF %<tT", t);
    }

    String base() {
        return "http://" + host + ":" + httpPort;
    }

    String head(String id) {
        return base() + "/head/" + id + ".jpg";
    }

    /** Takes cents from the balance (negative credits) and pushes the new balance. */
    void charge(User u, long cents) {
        u.cents -= cents;
        deliver(u, o("msgtag", "balanceChanged", "msgid", mid(), "newbalance", money(u.cents)), null);
    }

    User newUser(String uuid) {
        User u = new User();
        u.id = "" + (100001 + users.size()); // six digits: the app tells chat keys (two user ids) from group keys by length
        u.uuid = uuid;
        u.token = hex(16);
        u.nick = u.id;
        u.security = digits(6);
        users.put(u.id, u);
        byUuid.put(uuid, u);
        return u;
    }

    JsonObject userJson(User u) {
        return o("userid", u.id, "usertoken", u.token, "nick", u.nick, "sex", u.sex, "phone", u.phone, "country_code", u.cc,
                "email", u.email, "security_code", u.security, "pin_num", u.pin, "strict", u.privateStatus, "locked", 0, "vip", 0,
                "binlog", u.binlog, "createtime", date(u.created), "sipurl", host, "sipport", "5060", "sipuser", "sip" + u.id,
                "callprefix", "91", "encrypt", "0", "banlance", money(u.cents));
    }

    List<JsonObject> owned(User u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject n : numbers) if (u.id.equals(s(n, "owner"))) l.add(n);
        return l;
    }

    User numberOwner(String dialed) {
        String d = dialed.replaceAll("\\D", "");
        for (JsonObject n : numbers) {
            String num = s(n, "number");
            if (!s(n, "owner").isEmpty() && !num.isEmpty() && (d.equals(num) || d.equals(s(n, "prefix") + num) || d.endsWith(num) && d.length() - num.length() <= 4))
                return users.get(s(n, "owner"));
        }
        return null;
    }

    void befriend(User a, User b, boolean on) {
        for (User[] p : new User[][]{{a, b}, {b, a}}) {
            if (on) p[0].friends.putIfAbsent(p[1].id, "no");
            else p[0].friends.remove(p[1].id);
            touch(p[0], p[1].id);
        }
    }

    void touch(User u, String friendId) {
        u.fchg.remove(friendId);
        u.fchg.put(friendId, ++u.binlog);
    }

    JsonObject groupJson(Group g, String tag) {
        String img = head("g" + g.id);
        return o("msgtag", tag, "msgid", mid(), "errcode", "0", "groupid", g.id, "groupname", g.name, "groupip", host,
                "fromip", host, "owner", g.owner, "ownerid", g.owner, "groupimg", img, "headimg", img, "newheadimg", img,
                "time", "" + g.time, "members", "" + g.mem.size());
    }

    JsonObject memberList(Group g, String tag) {
        List<JsonObject> l = new ArrayList<>();
        for (Map.Entry<String, String> e : g.mem.entrySet()) l.add(o("userid", e.getKey(), "nick", e.getValue(), "from_ip", host));
        return o("msgtag", tag, "msgid", mid(), "errcode", "0", "groupid", g.id, "groupip", host, "size", l.size(), "members", arr(l));
    }

    JsonObject groupList(User u, String tag) {
        List<JsonObject> l = new ArrayList<>();
        for (Group g : groups.values())
            if (g.mem.containsKey(u.id)) l.add(put(groupJson(g, null), "disturb_status", u.mute.contains(g.id) ? 1 : 0, "groupnick", g.mem.get(u.id)));
        return o("msgtag", tag, "msgid", mid(), "errcode", "0", "groupcount", l.size(), "list", arr(l));
    }

    /** Members parsed from the app's "name:userid:ip|name:userid:ip" text, only known users. */
    Map<String, String> parseMembers(String text) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String part : text.split("\\|")) {
            String[] f = part.split(":");
            if (f.length >= 2 && users.containsKey(f[1])) m.put(f[1], f[0].isEmpty() ? users.get(f[1]).nick : f[0]);
        }
        return m;
    }

    // ---- per-user message log with sequence ids ----

    /** Logs m for u with u's next sequence id and sends it when u is online; key names the content key. */
    void deliver(User u, JsonObject m, String key) {
        Ev e = new Ev();
        e.seq = ++u.seq;
        e.m = m;
        e.key = key;
        m.addProperty("sequence_id", e.seq);
        u.log.add(e);
        boolean sent = u.conn != null && u.conn.send(online(u, e, true));
        e.pending = !sent || CHAT.contains(s(m, "msgtag"));
    }

    /** The form sent over TCP: content encrypted to the user's token (or the group key). */
    String online(User u, Ev e, boolean wrap) {
        JsonObject m = e.m;
        if (e.key != null && m.has("content")) {
            m = m.deepCopy();
            m.addProperty("content", enc(s(m, "content"), "token".equals(e.key) ? u.token : e.key));
        }
        if (wrap && e.key != null && "1".equals(s(m, "strongencrypt")))
            return o("userid", enc(u.id, UUID_KEYS[1]), "vdata", enc(m.toString(), u.token)).toString();
        return m.toString();
    }

    void flush(User u) {
        List<Ev> p = new ArrayList<>();
        JsonArray data = new JsonArray();
        for (Ev e : u.log)
            if (e.pending) {
                p.add(e);
                data.add(online(u, e, false));
            }
        if (p.isEmpty()) return;
        String id = mid();
        u.batches.put(id, p);
        u.conn.send(o("msgtag", "offline", "msgid", id, "size", p.size(), "data", data));
    }

    // ---- TCP ----

    private void serve(Socket s) {
        Conn c;
        try { c = new Conn(s); } catch (IOException e) { return; }
        conns.add(c);
        try (BufferedReader r = new BufferedReader(new InputStreamReader(s.getInputStream(), UTF_8))) {
            String line;
            while ((line = r.readLine()) != null) {
                JsonObject m;
                try { m = JsonParser.parseString(line).getAsJsonObject(); } catch (Exception e) { continue; }
                synchronized (this) {
                    try { onMessage(c, m); } catch (RuntimeException e) { c.send(o("msgtag", "error", "errcode", "1", "errmsg", "" + e)); }
                }
            }
        } catch (IOException ignored) {
        } finally {
            synchronized (this) {
                if (c.u != null && c.u.conn == c) c.u.conn = null;
            }
            close(c);
        }
    }

    private void close(Conn c) {
        conns.remove(c);
        try { c.s.close(); } catch (IOException ignored) { }
    }

    void onMessage(Conn c, JsonObject m) {
        if (m.has("vdata")) {
            User u = c.u != null ? c.u : users.get(undes(s(m, "userid")));
            String inner = u == null ? null : dec(s(m, "vdata"), u.token);
            if (inner == null) return;
            m = JsonParser.parseString(inner).getAsJsonObject();
        }
        String tag = s(m, "msgtag"), msgid = s(m, "msgid");
        switch (tag) {
            case "login": login(c, m); return;
            case "hb":
                if (c.u != null) c.u.heartbeat = now();
                c.send(o("msgtag", "hb", "msgid", msgid, "errcode", "0")); return;
            case "change_phone": changePhone(c, m); return;
            case "listen": listen(c, s(m, "scancode")); return;
            case "updatetoken": case "acktoken": token(c, m, tag); return;
        }
        User a = c.u;
        if (a == null) {
            c.send(o("msgtag", "error", "msgid", msgid, "errcode", "1", "errmsg", "login first"));
            return;
        }
        if (CHAT.contains(tag)) {
            chat(a, m, tag);
        } else if (tag.startsWith("sip_")) {
            sip(c, a, m, tag);
        } else if (tag.startsWith("group_")) {
            group(c, a, m, tag);
        } else if (tag.startsWith("friend_") || tag.equals("normal_msg_add")) {
            friend(c, a, m, tag);
        } else {
            other(c, a, m, tag, msgid);
        }
    }

    private void login(Conn c, JsonObject m) {
        String uuid = undes(s(m, "uuid"));
        if (uuid == null) {
            c.send(o("msgtag", "login", "msgid", s(m, "msgid"), "errcode", "1", "errmsg", "bad uuid"));
            return;
        }
        User u = byUuid.get(uuid);
        if (u == null) u = newUser(uuid);
        String device = s(m, "device_id");
        if (u.conn != null && u.conn != c && !device.equals(u.device)) {
            u.conn.send(o("msgtag", "kickout", "msgid", mid(), "errcode", "0", "errmsg", "logged in on another device"));
            u.conn.u = null;
        }
        u.device = device;
        if (c.u != null && c.u != u && c.u.conn == c) c.u.conn = null;
        c.u = u;
        u.conn = c;
        c.send(o("msgtag", "login", "msgid", s(m, "msgid"), "errcode", "0", "userid", u.id, "token", u.token,
                "balance", money(u.cents), "symbol", "$", "type_name", "USD", "smallnum", String.valueOf(owned(u).size()),
                "location", location, "x_package_buy_tip", u.packages.isEmpty() ? "1" : "0", "data", userJson(u)));
        flush(u);
        c.send(o("msgtag", "notice_ad", "msgid", mid(), "errcode", "0", "content", arr(Http.ads(this))));
        for (JsonObject n : owned(u)) {
            long left = n.get("expires").getAsLong() - now();
            if (left < 3 * DAY)
                c.send(o("msgtag", "small_num_alert", "push_h_id", n.get("package_id").getAsInt(), "alert_type", "renew", "title", "Number expiring",
                        "content", "Number " + s(n, "number") + (left < 0 ? " has expired" : " expires on " + s(n, "rent_du_time"))));
        }
    }

    private void changePhone(Conn c, JsonObject m) {
        User t = users.get(s(m, "userid"));
        String sc = s(m, "scancode");
        boolean ok = t != null && t.conn != null && !sc.isEmpty();
        if (ok) {
            phoneChanges.put(sc, c);
            t.conn.send(o("msgtag", "change_phone", "msgid", mid(), "userid", t.id, "scancode", sc, "phoneinfo", s(m, "phoneinfo")));
        }
        c.send(o("msgtag", "change_phone_result", "msgid", s(m, "msgid"), "errcode", ok ? "0" : "1", "errmsg", ok ? "ok" : "account not online"));
    }

    private void listen(Conn c, String sc) {
        String uid = scans.get(sc);
        if (uid == null) c.send(o("msgtag", "listen_result", "msgid", mid(), "errcode", "1", "errmsg", "unknown scancode"));
        else if (uid.isEmpty()) listeners.put(sc, c);
        else sendListen(c, sc, users.get(uid));
    }

    /** A scan code (webInit/pcInit) becomes bound to u; whoever listens on it learns the account. */
    void authorize(String sc, User u) {
        scans.put(sc, u.id);
        Conn l = listeners.remove(sc);
        if (l != null) sendListen(l, sc, u);
    }

    private void sendListen(Conn c, String sc, User u) {
        scans.remove(sc);
        c.send(o("msgtag", "listen_result", "msgid", mid(), "errcode", "0", "scancode", sc, "userid", u.id,
                "uuid_key", enc(u.uuid, sc)));
    }

    private void token(Conn c, JsonObject m, String tag) {
        User u = byUuid.get(undes(s(m, "uuid")));
        if ("updatetoken".equals(tag)) {
            if (u == null) return;
            u.newToken = hex(16);
            c.send(o("msgtag", "newtoken", "msgid", mid(), "errcode", "0", "token", enc(u.newToken, u.token)));
            return;
        }
        boolean ok = u != null && u.newToken != null && "qzlink".equals(dec(s(m, "data"), u.newToken));
        if (ok) {
            u.token = u.newToken;
            u.newToken = null;
        }
        c.send(o("msgtag", "tokenack", "msgid", s(m, "msgid"), "errcode", ok ? "0" : "1"));
    }

    private void chat(User a, JsonObject m, String tag) {
        String msgid = s(m, "msgid"), to = s(m, "targetid"), plain = s(m, "content");
        if ("des".equals(s(m, "raw"))) plain = dec(plain, a.token);
        boolean group = "group_msg".equals(tag);
        Group g = group ? groups.get(to) : null;
        User b = group ? null : users.get(to);
        boolean ok = plain != null && (group ? g != null && g.mem.containsKey(a.id) : b != null);
        long now = now();
        if (ok) {
            JsonObject f = m.deepCopy();
            put(f, "content", plain, "userid", a.id, "nick", a.nick, "fromip", host, "sys_time", "" + now);
            if (f.get("time") == null) f.addProperty("time", "" + now);
            if (group) {
                put(f, "groupname", g.name, "groupimg", head("g" + g.id), "owner", g.owner);
                for (String id : g.mem.keySet()) if (!id.equals(a.id)) deliver(users.get(id), f.deepCopy(), GROUP_KEY);
            } else {
                deliver(b, f, "token");
            }
        }
        deliver(a, o("msgtag", group ? "group_msg_ack" : "ack", "msgid", msgid, "status", ok ? "ok" : "fail", "errcode", ok ? "0" : "1",
                "errmsg", ok ? "ok" : "unknown receiver or bad content", "sys_time", "" + now), null);
    }

    private void friend(Conn c, User a, JsonObject m, String tag) {
        String msgid = s(m, "msgid");
        User b = users.get(s(m, "normal_msg_add".equals(tag) ? "targetid" : "friendid"));
        boolean known = b != null && b != a;
        switch (tag) {
            case "normal_msg_add":
                if (!known) return;
                befriend(a, b, true);
                for (User[] p : new User[][]{{a, b}, {b, a}})
                    deliver(p[0], o("msgtag", "friend_auto_add_update", "msgid", mid(), "errcode", "0", "userid", p[1].id, "nick", p[1].nick), null);
                return;
            case "friend_add":
                boolean already = known && a.friends.containsKey(b.id);
                if (known && !already) {
                    b.reqs.removeIf(r -> a.id.equals(s(r, "friendid")));
                    JsonObject r = o("msgtag", "friend_add_request", "msgid", msgid, "userid", b.id, "friendid", a.id, "nick", a.nick,
                            "remark", s(m, "remark"), "toip", host, "fromip", host);
                    b.reqs.add(r);
                    deliver(b, r.deepCopy(), null);
                }
                c.send(o("msgtag", "friend_add_result", "msgid", msgid, "errcode", known && !already ? "0" : "1",
                        "errmsg", already ? "already friends" : known ? "ok" : "user not found"));
                return;
            case "friend_req_list":
                c.send(o("msgtag", "friend_req_list", "msgid", msgid, "errcode", "0", "data", arr(a.reqs)));
                return;
            case "friend_add_req_res":
                boolean accept = known && "0".equals(s(m, "errcode"));
                if (known) a.reqs.removeIf(r -> b.id.equals(s(r, "friendid")));
                if (accept) {
                    befriend(a, b, true);
                    deliver(b, o("msgtag", "friend_add_req_res", "msgid", mid(), "errcode", "0", "errmsg", s(m, "errmsg"), "userid", a.id,
                            "friendid", b.id, "nick", a.nick, "fromip", host, "toip", host), null);
                }
                c.send(o("msgtag", "friend_add_req_res_ack", "msgid", msgid, "errcode", accept ? "0" : "1", "errmsg", accept ? "ok" : "declined or unknown user",
                        "userid", a.id, "friendid", known ? b.id : "", "nick", known ? b.nick : "", "fromip", host, "toip", host));
                return;
            case "friend_del":
                if (!known) return;
                befriend(a, b, false);
                for (User[] p : new User[][]{{a, b}, {b, a}})
                    deliver(p[0], o("msgtag", "friend_del_result", "msgid", mid(), "errcode", "0", "userid", p[1].id, "friendid", p[0].id,
                            "nick", p[1].nick, "fromip", host, "toip", host), null);
        }
    }

    private void group(Conn c, User a, JsonObject m, String tag) {
        Group g = groups.get(s(m, "groupid"));
        boolean owner = g != null && g.owner.equals(a.id), member = g != null && g.mem.containsKey(a.id);
        if (tag.matches("group_(kick_batch|dismiss)") ? !owner : !member && !"group_create".equals(tag)) {
            c.send(o("msgtag", tag + "_result", "msgid", s(m, "msgid"), "errcode", "1", "errmsg", owner || member ? "only the owner may do this" : "not a member"));
            return;
        }
        JsonObject r;
        switch (tag) {
            case "group_create":
                g = new Group();
                g.id = "" + (++groupSeq);
                g.owner = a.id;
                g.name = s(m, "groupname");
                g.mem.put(a.id, a.nick);
                g.mem.putAll(parseMembers(s(m, "members")));
                groups.put(g.id, g);
                r = put(groupJson(g, "group_create_result"), "nick", arr(g.mem.values()));
                break;
            case "group_apply_batch":
                Map<String, String> add = parseMembers(s(m, "members"));
                add.keySet().removeAll(g.mem.keySet());
                g.mem.putAll(add);
                r = put(groupJson(g, "group_apply_batch_result"), "nick", arr(add.values()), "userid", a.id);
                break;
            case "group_kick_batch":
                Map<String, String> kick = parseMembers(s(m, "members"));
                kick.remove(a.id);
                kick.keySet().retainAll(g.mem.keySet());
                List<String> info = new ArrayList<>();
                for (Map.Entry<String, String> e : kick.entrySet()) info.add(e.getKey() + ":" + e.getValue());
                r = put(groupJson(g, "group_kick_batch_result"), "kickinfo", arr(info));
                send(g, r);
                g.mem.keySet().removeAll(kick.keySet());
                return;
            case "group_exit":
            case "group_dismiss":
                boolean exit = "group_exit".equals(tag);
                r = o("msgtag", tag + "_result", "msgid", mid(), "errcode", "0", "groupid", g.id, "groupname", g.name,
                        "groupip", host, "userip", host, "owner", g.owner, "groupimg", head("g" + g.id), "exituser", a.id, "nick", a.nick);
                send(g, r);
                g.mem.remove(a.id);
                if (!exit || g.mem.isEmpty()) groups.remove(g.id);
                else if (owner) g.owner = g.mem.keySet().iterator().next();
                return;
            case "group_update":
                if (!s(m, "groupname").isEmpty()) g.name = s(m, "groupname");
                r = o("msgtag", "group_update_result", "msgid", mid(), "errcode", "0", "groupid", g.id, "groupname", g.name,
                        "groupimg", head("g" + g.id), "fromip", host, "owner", g.owner, "nick", a.nick);
                break;
            case "group_info":
                c.send(put(groupJson(g, "group_info_result"), "msgid", s(m, "msgid")));
                return;
            default:
                return;
        }
        send(g, r);
    }

    private void send(Group g, JsonObject r) {
        for (String id : g.mem.keySet()) deliver(users.get(id), r.deepCopy(), null);
    }

    private void sip(Conn c, User a, JsonObject m, String tag) {
        String room = s(m, "roomID"), caller = s(m, "caller"), callee = s(m, "callee");
        boolean phone = "YES".equals(s(m, "isSip"));
        long now = now();
        JsonObject res = put(m.deepCopy(), "msgtag", tag + "_res", "errcode", "0", "sys_time", "" + now);
        JsonObject r = rooms.get(room);
        if ("sip_calling".equals(tag)) {
            User peer = phone ? numberOwner(callee) : users.get(callee);
            if (phone && a.cents <= 0) {
                c.send(put(res, "errcode", "1", "errmsg", "insufficient balance"));
                c.send(put(m.deepCopy(), "msgtag", "sip_rejected"));
                return;
            }
            r = o("caller", a.id, "peer", peer == null ? "" : peer.id, "callee", callee, "callType", s(m, "callType"), "isSip", phone ? "YES" : "NO", "start", now);
            rooms.put(room, r);
            c.send(res);
            if (peer != null && peer.conn != null && peer != a) {
                JsonObject in = put(m.deepCopy(), "msgtag", phone ? "sip_calling_auto" : "sip_calling", "callee_userid", peer.id, "sys_time", "" + now);
                peer.conn.send(phone ? put(in, "direction", "in") : in);
                return;
            }
            if (peer != null && phone)
                deliver(peer, o("msgtag", "missed_call", "msgid", mid(), "user_id", a.id, "caller_number", a.phone.isEmpty() ? a.id : a.phone,
                        "caller_number_iso", s(m, "caller_x_iso"), "destination_number", callee, "iso", s(m, "callee_x_iso"), "roomid", room,
                        "direction", "in", "calling_time", date(now), "hangup_time", date(now), "count", "1"), null);
            c.send(put(m.deepCopy(), "msgtag", "sip_no_response"));
            rooms.remove(room);
            return;
        }
        c.send(res);
        if (r == null) return;
        String other = a.id.equals(s(r, "caller")) ? s(r, "peer") : s(r, "caller");
        User peer = users.get(other);
        if (peer != null && peer.conn != null) peer.conn.send(m);
        if ("sip_connected".equals(tag)) r.addProperty("connected", now);
        if (tag.matches("sip_(cancel|rejected|disconnected|no_response|user_busy)")) {
            rooms.remove(room);
            long sec = r.has("connected") ? (now - r.get("connected").getAsLong() + 999) / 1000 : 0;
            User from = users.get(s(r, "caller"));
            for (User u : new User[]{from, peer})
                if (u != null)
                    u.cdr.add(o("roomid", room, "user_id", u.id, "user_name", u.nick, "direction", u == from ? "out" : "in", "caller_number", from.id,
                            "destination_number", s(r, "callee"), "billsec", sec, "calling_time", date(r.get("start").getAsLong()), "hangup_time", date(now)));
            if (phone && sec > 0 && from != null) charge(from, 10 * ((sec + 59) / 60));
        }
    }

    private void other(Conn c, User a, JsonObject m, String tag, String msgid) {
        switch (tag) {
            case "re_ack":
                for (Ev e : a.log) if (msgid.equals(s(e.m, "msgid"))) e.pending = false;
                return;
            case "offline_ack":
                List<Ev> b = a.batches.remove(msgid);
                if (b != null) for (Ev e : b) e.pending = false;
                return;
            case "update_user":
                if (m.has("nick")) a.nick = s(m, "nick");
                if (m.has("sex")) a.sex = s(m, "sex");
                if (m.has("phone")) a.phone = s(m, "phone");
                if (m.has("email")) a.email = s(m, "email");
                if (m.has("security_code") && !s(m, "security_code").isEmpty()) a.security = s(m, "security_code");
                if (m.has("pin_num")) a.pin = s(m, "pin_num");
                if (m.has("private_status")) a.privateStatus = m.get("private_status").getAsInt();
                for (String f : a.friends.keySet()) touch(users.get(f), a.id);
                for (Group g : groups.values()) if (g.mem.containsKey(a.id)) g.mem.put(a.id, a.nick);
                c.send(o("msgtag", "update_user", "msgid", msgid, "errcode", "0", "data", userJson(a)));
                return;
            case "change_phone_ack":
                Conn n = phoneChanges.remove(s(m, "scancode"));
                String key = s(m, "key");
                if (n != null && "ok".equals(s(m, "cmd")) && a.uuid.equals(dec(key, s(m, "scancode"))))
                    n.send(o("msgtag", "change_phone_ack", "msgid", msgid, "errcode", "0", "userid", a.id, "key", key, "scancode", s(m, "scancode")));
                return;
            case "retrive":
                Group g = groups.get(s(m, "to"));
                List<User> to = new ArrayList<>();
                if (g != null && g.mem.containsKey(a.id)) {
                    for (String id : g.mem.keySet()) if (!id.equals(a.id)) to.add(users.get(id));
                } else if (users.containsKey(s(m, "to"))) to.add(users.get(s(m, "to")));
                for (User u : to) {
                    u.log.removeIf(e -> CHAT.contains(s(e.m, "msgtag")) && s(m, "oldmsgid").equals(s(e.m, "msgid")) && a.id.equals(s(e.m, "userid")));
                    deliver(u, put(m.deepCopy(), "from", a.id, "fromip", host, "nick", a.nick), null);
                }
                return;
            case "recall":
                User t = users.get(s(m, "to"));
                if (t == null) {
                    deliver(a, o("msgtag", "recall_result", "msgid", mid(), "errcode", "1", "errmsg", "unknown user", "to", s(m, "to")), null);
                    return;
                }
                t.log.removeIf(e -> CHAT.contains(s(e.m, "msgtag")) && a.id.equals(s(e.m, "userid")) && t.id.equals(s(e.m, "targetid")));
                deliver(t, put(m.deepCopy(), "from", a.id, "fromip", host, "to", t.id, "toip", host), null);
                return;
            case "recall_ack_from_b":
                User from = users.get(s(m, "to"));
                if (from != null)
                    deliver(from, o("msgtag", "recall_result", "msgid", mid(), "errcode", "0", "from", from.id, "fromip", host,
                            "to", a.id, "toip", host, "status", s(m, "status")), null);
                return;
            default:
        }
    }

    // ---- server data ----

    /** A phone number, its digits with the country code (c = iso, prefix, country, Chinese name); fees in cents; no owner yet. */
    static JsonObject number(String num, String[] c, String type, boolean sms, boolean fax, long setup, long month, long voice, long smsRate, String xType) {
        return o("number", num, "phone_n", num, "iso", c[0], "prefix", c[1], "countrycode", c[1], "country", c[2], "country_cn", c[3], "type", type,
                "voiceEnabled", "true", "smsEnabled", "" + sms, "fax", "" + fax, "setup_fee", money(setup), "monthly_fee", money(month), "month_fee", money(month),
                "voice_rate", money(voice), "sms_rate", money(smsRate), "duration", "60", "x_type", xType, "currency_type", "USD", "did_num", "", "owner", "", "package_id", 0);
    }

    private void seed() {
        String[][] countries = {{"US", "1", "United States", "美国", "2025550143"}, {"GB", "44", "United Kingdom", "英国", "7700900123"},
                {"CA", "1", "Canada", "加拿大", "6135550172"}, {"JP", "81", "Japan", "日本", "3555012345"}, {"HK", "852", "Hong Kong", "香港", "55501234"}};
        int i = 0;
        for (String[] c : countries) {
            for (int j = 0; j < 3; j++) {
                numbers.add(number(c[1] + c[4].substring(0, c[4].length() - 2) + (10 + 7 * j + i), c, j == 2 ? "TOLLFREE" : "LOCAL", j != 1, j == 0,
                        100 + 50L * i, 300 + 100L * i, 2 + i, 1 + i, "global_x"));
            }
            i++;
        }
        String[][] pkgs = {{"100 min international", "10.00", "100", "US,GB,CA"}, {"300 min international", "25.00", "300", "US,GB,CA,JP,HK"},
                {"200 min China", "12.00", "200", "CN"}};
        i = 1;
        for (String[] p : pkgs) {
            List<JsonObject> cl = new ArrayList<>();
            for (String iso : p[3].split(",")) cl.add(o("id", cl.size() + 1, "group_id", i, "iso", iso, "prefix_type", 1, "prefix_type_str", "mobile", "gmt_create", date(0)));
            callGroups.add(o("id", i, "group_name", p[0], "amount", p[1], "package_amount", p[1], "total_bill_min", Integer.parseInt(p[2]),
                    "average_amount", money(cents(p[1]) / Integer.parseInt(p[2])), "max_rate", "0.10", "type", 1, "status", 1, "price_status", 1,
                    "gmt_create", date(0), "remark", p[0], "countrylist", arr(cl)));
            i++;
        }
        String[][] pa = {{"LockMsg News", "Announcements from this server"}, {"Travel Tips", "Short travel notes"}, {"Tech Daily", "Technology headlines"}};
        i = 1;
        for (String[] p : pa) {
            List<JsonObject> art = new ArrayList<>(), menu = new ArrayList<>();
            for (int k = 1; k <= 3; k++)
                art.add(o("title", p[0] + " #" + k, "draft", p[1] + ", part " + k, "img", "/img/pub" + i + "_" + k + ".png", "url", "/pub/" + i + "/" + k));
            for (int k = 1; k <= 2; k++)
                menu.add(o("id", i * 10 + k, "pubsubid", i, "menuname", k == 1 ? "Latest" : "About", "menuimg", "", "menuhref", "/pub/" + i + "/" + k,
                        "menusn", k, "menuclass", 1, "parentid", 0, "time", date(0)));
            pubs.add(o("id", i, "name", p[0], "desc", p[1], "type", 1, "letters", p[0].substring(0, 1), "time", date(0), "articles", arr(art), "menus", arr(menu)));
            i++;
        }
    }
}
