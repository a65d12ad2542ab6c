// Stands in for the app's server: its HTTP API (form posts, multipart uploads, files served back).
package com.qz.lockmsg.server;

import static com.qz.lockmsg.server.LockMsgServer.*;

import com.google.gson.*;
import com.qz.lockmsg.server.LockMsgServer.*;
import com.sun.net.httpserver.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import static java.nio.charset.StandardCharsets.*;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.*;
import java.util.regex.*;

import javax.imageio.ImageIO;

/** The HTTP endpoints: a table of POST handlers by path, plus GET for the files and pages they name. */
class Http implements HttpHandler {
    static final String WEB_KEY = "LMWEBKEY";
    final LockMsgServer S;
    final Map<String, Function<Req, Object>> post = new HashMap<>();
    final Map<String, BiFunction<Req, User, Object>> gi = new HashMap<>();

    static class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, Part> f = new LinkedHashMap<>();
        String base, path;

        String p(String k) {
            return p.getOrDefault(k, "");
        }
    }

    static class Part {
        String filename;
        byte[] data;
    }

    Http(LockMsgServer s) {
        S = s;
        routes();
    }

    static JsonObject ok(Object... kv) {
        return put(o("code", "000000", "errcode", "0", "msg", "ok", "errmsg", "ok"), kv);
    }

    static JsonObject no(String msg, Object... kv) {
        return put(o("code", "100001", "errcode", "1", "msg", msg, "errmsg", msg), kv);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            Req r = parse(ex);
            Object res;
            synchronized (S) {
                res = route(r);
            }
            byte[] body;
            String type = "application/json; charset=utf-8";
            if (res == null) {
                body = "{\"errcode\":\"1\",\"errmsg\":\"not found\"}".getBytes(UTF_8);
            } else if (res instanceof byte[]) {
                body = (byte[]) res;
                type = mime(r.path, body);
            } else {
                body = res.toString().getBytes(UTF_8);
                if (res instanceof String) type = "text/html; charset=utf-8";
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(res == null ? 404 : 200, body.length == 0 ? -1 : body.length);
            CountDownLatch hold = S.downloadHold;
            int sent = hold != null && r.path.startsWith("download/") ? Math.min(body.length, 65536) : 0;
            ex.getResponseBody().write(body, 0, sent);
            ex.getResponseBody().flush();
            if (sent > 0) hold.await(30, TimeUnit.SECONDS);
            ex.getResponseBody().write(body, sent, body.length - sent);
        } catch (Exception e) {
            byte[] b = no("" + e).toString().getBytes(UTF_8);
            ex.sendResponseHeaders(500, b.length);
            ex.getResponseBody().write(b);
        } finally {
            ex.close();
        }
    }

    private Object route(Req r) {
        String p = r.path;
        if (p.startsWith("files/") || p.startsWith("download/")) return S.files.containsKey(p) ? S.files.get(p) : smaller(p);
        if (p.startsWith("head/")) {
            String id = p.substring(5).replaceAll("^(g?\\d+).*", "$1");
            byte[] b = S.files.get("head/" + id);
            return b != null ? b : png(id, 96, 96);
        }
        if (p.startsWith("img/")) return png(p, 320, 160);
        if (p.equals("web") || p.startsWith("web/")) return web(r);
        if (p.startsWith("pub/")) return article(p);
        if (p.equals("pay")) return payPage(r);
        for (String k = p; ; ) {
            Function<Req, Object> h = post.get(k);
            if (h != null) return h.apply(r);
            int i = k.indexOf('/');
            if (i < 0) return null;
            k = k.substring(i + 1);
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        String h = ex.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (h != null ? h : S.host + ":" + S.httpPort);
        form(r, ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
        if (ct.startsWith("multipart/")) multipart(r, body, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        else if (ct.contains("urlencoded")) form(r, new String(body, UTF_8));
        return r;
    }

    static void form(Req r, String q) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            r.p.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
        }
    }

    static String decode(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { return s; }
    }

    private static void multipart(Req r, byte[] b, String boundary) {
        byte[] d = ("--" + boundary).getBytes(ISO_8859_1);
        for (int i = indexOf(b, d, 0); i >= 0; ) {
            int start = i + d.length + 2, next = indexOf(b, d, start), hEnd = indexOf(b, "\r\n\r\n".getBytes(ISO_8859_1), start);
            if (next < 0 || hEnd < 0 || hEnd > next) return;
            String head = new String(b, start, hEnd - start, UTF_8);
            byte[] data = Arrays.copyOfRange(b, hEnd + 4, Math.max(hEnd + 4, next - 2));
            String name = group(head, "[; ]name=\"([^\"]*)\""), fn = group(head, "filename=\"([^\"]*)\"");
            if (fn == null) {
                r.p.put(name, new String(data, UTF_8));
            } else {
                Part p = new Part();
                p.filename = fn;
                p.data = data;
                r.f.put(name, p);
            }
            i = next;
        }
    }

    private static int indexOf(byte[] b, byte[] n, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - n.length; i++) {
            for (int j = 0; j < n.length; j++) if (b[i + j] != n[j]) continue outer;
            return i;
        }
        return -1;
    }

    static String group(String s, String re) {
        Matcher m = Pattern.compile(re).matcher(s);
        return m.find() ? m.group(1) : null;
    }

    private static String mime(String path, byte[] b) {
        if (b.length > 3 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "image/png";
        return Map.of("jpg", "image/jpeg", "jpeg", "image/jpeg", "amr", "audio/amr", "mp4", "video/mp4", "apk", "application/vnd.android.package-archive")
                .getOrDefault(path.replaceAll(".*\\.", "").toLowerCase(Locale.ROOT), "application/octet-stream");
    }

    /** An uploaded picture's smaller copy, asked for as name_s.jpg (120 px wide) or name_m.jpg (480 px). */
    private byte[] smaller(String p) {
        Matcher m = Pattern.compile("(.+)_([sm])\\.(jpg|png)").matcher(p);
        try {
            BufferedImage src = m.matches() && S.files.containsKey(m.group(1) + "." + m.group(3))
                    ? ImageIO.read(new ByteArrayInputStream(S.files.get(m.group(1) + "." + m.group(3)))) : null;
            if (src == null) return null;
            int w = Math.min(src.getWidth(), m.group(2).equals("s") ? 120 : 480), h = Math.max(1, src.getHeight() * w / src.getWidth());
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.drawImage(src, 0, 0, w, h, null);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, m.group(3).equals("jpg") ? "jpeg" : "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    static byte[] png(String seed, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        int c = seed.hashCode();
        g.setColor(new Color(0x40 + (c & 0x7f), 0x40 + (c >> 8 & 0x7f), 0x40 + (c >> 16 & 0x7f)));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.WHITE);
        g.fillOval(w / 2 - h / 4, h / 4, h / 2, h / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException ignored) { }
        return out.toByteArray();
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title)
                + "</title></head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- routes ----

    private void any(String path, Function<Req, Object> h) {
        post.put(path, h);
    }

    private void user(String path, BiFunction<Req, User, Object> h) {
        post.put(path, r -> {
            User u = user(r);
            return u == null ? no("unknown user") : h.apply(r, u);
        });
    }

    User user(Req r) {
        for (String k : new String[]{"userid", "userId", "user_id"}) if (S.users.containsKey(r.p(k))) return S.users.get(r.p(k));
        return null;
    }

    private void routes() {
        any("webInit/pcInit", r -> {
            String sc = S.hex(16);
            S.scans.put(sc, "");
            return ok("port", "" + S.tcpPort, "scancode", sc);
        });
        any("getImServerIpForSetUpCode", r -> !S.setupCode.equals(r.p("code")) ? no("unknown setup code")
                : o("code", "0", "errcode", "0", "msg", "ok", "server_ip", S.host, "port", "" + S.tcpPort, "signal_port", "" + S.tcpPort));
        any("pupload", r -> upload(r, user(r), false)); // the forward screen uploads without its userid
        user("headpic", (r, u) -> upload(r, u, true));
        user("queryBalance", (r, u) -> ok("balance", money(u.cents)));
        user("getUserLastSeq", (r, u) -> ok("sequence_id", u.seq));
        user("getOfflineMessage", (r, u) -> {
            long from = (long) num(r.p("sequence_id"));
            List<String> l = new ArrayList<>();
            for (Ev e : u.log)
                if (e.seq > from && l.size() < 20) {
                    l.add(e.m.toString());
                    e.pending = false;
                }
            return ok("size", l.size(), "data", arr(l));
        });
        user("getFriends", (r, u) -> {
            List<JsonObject> l = new ArrayList<>();
            for (Map.Entry<String, Integer> e : u.fchg.entrySet()) {
                User f = S.users.get(e.getKey());
                boolean on = u.friends.containsKey(f.id);
                if (e.getValue() > num(r.p("binlog")))
                    l.add(o("userid", f.id, "name", f.nick, "headimg", S.head(f.id), "toip", S.host, "sex", f.sex, "action", on ? "ADD" : "DEL",
                            "private_val", on ? u.friends.get(f.id) : "no", "disturb_status", u.mute.contains(f.id) ? 1 : 0));
            }
            return ok("msgtag", "friend_list", "userid", u.id, "binlog", u.binlog, "data", arr(l));
        });
        user("getGroupList", (r, u) -> S.groupList(u, "group_list"));
        user("getGroupUserList", (r, u) -> {
            Group g = S.groups.get(r.p("groupid"));
            return g == null || !g.mem.containsKey(u.id) ? no("not a member of this group") : S.memberList(g, "group_member");
        });
        user("queryUserFriendNoteList", (r, u) -> {
            List<JsonObject> l = new ArrayList<>();
            for (Map.Entry<String, String> e : u.notes.entrySet())
                l.add(o("id", l.size() + 1, "userid", u.id, "friendid", e.getKey(), "note_nick", e.getValue()));
            return ok("data", arr(l));
        });
        user("setFriendNickNote", (r, u) -> {
            if (r.p("note_nick").isEmpty()) u.notes.remove(r.p("friendid"));
            else u.notes.put(r.p("friendid"), r.p("note_nick"));
            return ok();
        });
        user("setFriendPrivate", (r, u) -> {
            String f = r.p("friendid");
            if (!u.friends.containsKey(f)) return no("not a friend");
            u.friends.put(f, "add".equals(r.p("action")) ? "yes" : "no");
            S.touch(u, f);
            return ok();
        });
        user("setNoDisturbing", (r, u) -> mute(r, u, true));
        user("clearNoDisturbing", (r, u) -> mute(r, u, false));
        any("getUserInfo", r -> {
            User t = user(r);
            if (t == null) return no("unknown user");
            List<JsonObject> did = new ArrayList<>();
            for (JsonObject n : S.owned(t)) did.add(put(n.deepCopy(), "userid", t.id, "sipuser", "sip" + t.id, "country_us", s(n, "country"), "status", "1"));
            return ok("msgtag", "user_info", "userid", t.id, "name", t.nick, "sex", t.sex, "headimg", S.head(t.id), "binlog", "" + t.binlog,
                    "encrypt", "0", "strict", "" + t.privateStatus, "locked", "0", "vip", "0", "did", o("errcode", "0", "data", arr(did)));
        });
        user("searchUserList", (r, u) -> {
            String k = r.p("keyword").trim().toLowerCase(Locale.ROOT);
            List<JsonObject> l = new ArrayList<>();
            for (User x : S.users.values())
                if (x != u && !k.isEmpty() && (x.id.equals(k) || x.nick.toLowerCase(Locale.ROOT).contains(k) || k.equals(x.phone) || k.equals(x.email)))
                    l.add(o("userid", x.id, "name", x.nick, "headimg", S.head(x.id), "sex", x.sex, "userip", S.host));
            return ok("userList", arr(l));
        });
        user("checkUserIdForPhone", (r, u) -> {
            User x = byPhone(r.p("phone"));
            return x == null ? no("not registered", "code", "000021") : ok("userid", x.id, "userip", S.host, "name", x.nick);
        });
        codes();
        scenes();
        pubs();
        user("getFindHeadAdertList", (r, u) -> o("errcode", "0", "errmsg", "ok", "msgtag", "find_head_ads", "headAdertList", arr(ads(S))));
        any("getVersionStatus", r -> {
            JsonObject rel = S.release;
            if (rel == null || compareVersions(r.p("version"), s(rel, "version")) >= 0)
                return ok("is_newest", "1", "version", r.p("version"), "app_type", r.p("app_type"));
            return ok("is_newest", "0", "version", s(rel, "version"), "app_type", "android", "down_load_path", r.base + "/download/" + s(rel, "file"),
                    "file_size", String.valueOf(S.files.get("download/" + s(rel, "file")).length), "update_text", s(rel, "update_text"),
                    "update_type", rel.get("update_type"));
        });
        user("ApiAmrToText", (r, u) -> {
            double sec = amrSeconds(S.files.get(r.p("base_url").replaceAll("^\\w+://[^/]+/", "")));
            return sec < 0 ? no("not AMR audio") : ok("msgid", r.p("msgid"), "text", String.format(Locale.ROOT, "[voice %.1f s]", sec));
        });
        user("textTranslation", (r, u) -> ok("data", o("msgid", r.p("msgid"), "transfer_text", translate(r.p("text"), r.p("from"), r.p("to")))));
        user("textBatchTranslation", (r, u) -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(r.p("content")).getAsJsonArray()) {
                JsonObject m = e.getAsJsonObject();
                l.add(o("msgid", s(m, "msgid"), "transfer_text", translate(s(m, "text"), r.p("from"), r.p("to"))));
            }
            return ok("data", arr(l));
        });
        user("getRoomID", (r, u) -> ok("roomID", "R" + S.mid(), "caller", u.id, "callee", r.p("callee"), "callType", r.p("callType"),
                "isSip", r.p("isSip"), "appid", r.p("appid"), "userid", u.id, "signal", o("ip", S.host, "port", "" + S.tcpPort)));
        user("payForApp", (r, u) -> {
            String id = order(r, u);
            if (id == null) return no("bad amount");
            long c = cents(r.p("total_fee"));
            return ok("out_trade_no", id, "data", "app_id=lockmsg&out_trade_no=" + id + "&total_amount=" + money(c) + "&currency="
                    + URLEncoder.encode(r.p("currency"), UTF_8) + "&subject=" + URLEncoder.encode(r.p("subject"), UTF_8));
        });
        user("RealNameAuthe", (r, u) -> {
            Part z = r.f.get("card_z"), f = r.f.get("card_f");
            if (r.p("name").isEmpty() || r.p("id_number").isEmpty() || z == null || f == null) return no("name, ID number and both card photos are required");
            S.files.put("files/auth_" + u.id + "_z.jpg", z.data);
            S.files.put("files/auth_" + u.id + "_f.jpg", f.data);
            u.realName = r.p("name");
            u.idNumber = r.p("id_number");
            return ok();
        });
        user("sms", (r, u) -> {
            String text = dec(r.p("vdata"), SMS_KEY), sig = dec(r.p("sign"), SMS_KEY);
            String[] f = sig == null ? new String[0] : sig.split(":", 3);
            if (text == null || f.length < 3 || !f[0].equals(u.id)) return o("code", 2, "errmsg", "bad signature");
            long cost = 5 * ((text.length() + 69) / 70);
            if (u.cents < cost) return o("code", 1, "errmsg", "insufficient balance");
            S.charge(u, cost);
            S.smsOutbox.add(o("userid", u.id, "code", f[1], "phone", f[2], "text", text, "time", date(now())));
            return o("code", 0, "errmsg", "ok");
        });
        numbers();
        user("generalInterface", (r, u) -> {
            BiFunction<Req, User, Object> h = gi.get(r.p("port_val"));
            return h == null ? no("unknown port_val " + r.p("port_val")) : h.apply(r, u);
        });
    }

    /** An unpaid recharge order; null when the amount is not positive. Only payOrder (tests) marks one paid. */
    private String order(Req r, User u) {
        long c = cents(r.p("total_fee"));
        if (c <= 0) return null;
        String id = "LM" + S.mid();
        S.orders.put(id, o("out_trade_no", id, "userid", u.id, "total_fee", money(c), "currency", r.p("currency"), "subject", r.p("subject"),
                "payment_type", r.p("payment_type"), "status", "unpaid", "time", date(now())));
        return id;
    }

    /** The card payment page the app opens in a web view: it records the order; no payment is taken here. */
    private Object payPage(Req r) {
        User u = user(r);
        String id = u == null ? null : order(r, u);
        if (id == null) return html("Payment", "<p>Unknown user or amount.</p>");
        return html("Payment", "<p>Order " + id + ": " + money(cents(r.p("total_fee"))) + " " + esc(r.p("currency")) + " for UID " + u.id
                + "</p><p>Awaiting payment (" + esc(r.p("payment_type")) + ").</p>");
    }

    private Object upload(Req r, User u, boolean avatar) {
        Part f = r.f.isEmpty() ? null : r.f.values().iterator().next();
        if (f == null || f.data.length == 0) return no("no file");
        String ext = f.filename.contains(".") ? f.filename.substring(f.filename.lastIndexOf('.')).toLowerCase(Locale.ROOT) : "";
        String name = avatar ? "head/" + u.id : "files/" + S.mid() + ext;
        S.files.put(name, f.data);
        if (avatar) for (String id : u.friends.keySet()) S.touch(S.users.get(id), u.id);
        return ok("url", r.base + "/" + name + (avatar ? ".jpg" : ""), "size", "" + f.data.length, "type", ext,
                "original", f.filename, "name", f.filename);
    }

    private Object mute(Req r, User u, boolean on) {
        for (String id : r.p("idstr").split(","))
            if (!id.isEmpty()) {
                if (on) u.mute.add(id);
                else u.mute.remove(id);
                if (u.friends.containsKey(id)) S.touch(u, id);
            }
        return ok();
    }

    static double num(String s) {
        try { return Double.parseDouble(s); } catch (Exception e) { return 0; }
    }

    private User byPhone(String phone) {
        String d = phone.replaceAll("\\D", "");
        for (User x : S.users.values()) {
            String p = (x.phone).replaceAll("\\D", "");
            if (p.length() >= 6 && d.length() >= 6 && (d.endsWith(p) || p.endsWith(d))) return x;
        }
        return null;
    }

    private User byEmail(String email) {
        for (User x : S.users.values()) if (!email.isEmpty() && email.equalsIgnoreCase(x.email)) return x;
        return null;
    }

    /** No translation engine here: the text comes back marked with the target language. */
    static String translate(String text, String from, String to) {
        return to.isEmpty() || to.equals(from) ? text : "[" + to + "] " + text;
    }

    /** Length of AMR-NB audio (20 ms frames), -1 when there is none or it is not AMR. */
    static double amrSeconds(byte[] a) {
        if (a == null || a.length < 6 || !new String(a, 0, 6, ISO_8859_1).equals("#!AMR\n")) return -1;
        int[] size = {12, 13, 15, 17, 19, 20, 26, 31, 5, 0, 0, 0, 0, 0, 0, 0};
        int n = 0;
        for (int i = 6; i < a.length; n++) i += 1 + size[(a[i] >> 3) & 15];
        return n * 0.02;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? (int) num(x[i]) : 0, i < y.length ? (int) num(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    // ---- verification codes, account recovery, PC login ----

    private void codes() {
        Function<String, Object> send = addr -> {
            if (addr.isEmpty()) return no("address required");
            S.codes.put(addr, S.digits(4));
            return ok();
        };
        BiFunction<String, String, Boolean> valid = (addr, code) -> !code.isEmpty() && code.equals(S.codes.get(addr));
        user("sendSMS", (r, u) -> send.apply(r.p("phone")));
        any("smsSend", r -> send.apply(r.p("phone")));
        any("verifySMS", r -> valid.apply(r.p("phone"), r.p("code")) ? ok() : no("wrong verification code"));
        user("updateUserPhone", (r, u) -> {
            if (!valid.apply(r.p("phone"), r.p("viverifycode"))) return no("wrong verification code");
            u.phone = r.p("phone");
            u.cc = r.p("code");
            return ok();
        });
        user("sendMailCode", (r, u) -> {
            User x = byEmail(r.p("email"));
            return x != null && x != u ? no("email already bound to another account") : send.apply(r.p("email"));
        });
        user("updateUserEmail", (r, u) -> {
            if (!valid.apply(r.p("email"), r.p("code"))) return no("wrong verification code");
            u.email = r.p("email");
            return ok();
        });
        any("sendMailForRetrieve", r -> byEmail(r.p("email")) == null ? no("no account uses this email")
                : !S.scans.containsKey(r.p("scancode")) ? no("unknown scancode") : send.apply(r.p("email")));
        any("findValidation", r -> {
            User x = byEmail(r.p("email"));
            if (x == null || !valid.apply(r.p("email"), r.p("code")) || !"".equals(S.scans.get(r.p("scancode")))) return no("wrong verification code");
            S.authorize(r.p("scancode"), x);
            return ok();
        });
        any("getAccountForSecurityCode", r -> {
            User x = S.users.get(r.p("userid"));
            if (x == null || !x.security.equals(r.p("security_code")) || !"".equals(S.scans.get(r.p("scancode"))))
                return no("wrong UID or security code");
            S.authorize(r.p("scancode"), x);
            return ok();
        });
        user("verfyWeb", (r, u) -> {
            if (!"".equals(S.scans.get(r.p("scancode"))) || !"ok".equals(r.p("cmd"))) return no("invalid or expired code");
            S.authorize(r.p("scancode"), u);
            return ok();
        });
    }

    // ---- scenes: tab, menu and chat lists; the signed web page ----

    private JsonObject tile(Req r, String cls, String name) {
        String i = r.base + "/img/tab_" + cls;
        return o("android_class", cls, "plate_name", name, "type", 1, "key", cls, "url", "", "ext", "", "param", "",
                "icon_android_1x", i + ".png", "icon_android_2x", i + "_2x.png", "icon_android_click_1x", i + "_on.png", "icon_android_click_2x", i + "_on_2x.png");
    }

    private JsonObject webTile(Req r, String name, String ext) {
        return put(tile(r, "web_" + ext, name), "android_class", null, "type", 0, "key", WEB_KEY, "url", r.base + "/web", "ext", ext);
    }

    static final Map<String, String> NAMES = Map.ofEntries(Map.entry("sms", "消息"), Map.entry("address_book", "通讯录"), Map.entry("phone", "电话"),
            Map.entry("my_menu", "我的"), Map.entry("rich_scan", "扫一扫"), Map.entry("pay_center", "充值中心"), Map.entry("trumpet", "开通小号"),
            Map.entry("internation_sms", "国际短信"), Map.entry("set_up", "设置"), Map.entry("find", "发现"), Map.entry("official", "公众号"),
            Map.entry("message_recall", "消息召回"), Map.entry("internal_trumpet", "内部小号"), Map.entry("call_package", "通话套餐"));

    private Object scene(Req r, User u) {
        boolean user = u != null;
        List<JsonObject> foot = new ArrayList<>(), find = new ArrayList<>(), menu = new ArrayList<>();
        for (String[] t : new String[][]{{"sms", "消息"}, {"address_book", "通讯录"}, {"phone", "电话"}, {"my_menu", "我的"}}) foot.add(tile(r, t[0], t[1]));
        if (user) {
            foot.add(3, tile(r, "find", "发现"));
            foot.add(4, webTile(r, "资讯", "news"));
        }
        if (user && u.foot != null) {
            foot.clear();
            for (String c : u.foot) foot.add(c == null ? webTile(r, "资讯", "news") : tile(r, c, NAMES.getOrDefault(c, c)));
        }
        for (String[] t : new String[][]{{"official", "公众号"}, {"message_recall", "消息召回"}}) find.add(tile(r, t[0], t[1]));
        find.add(webTile(r, "资讯", "news"));
        for (String[] t : new String[][]{{"internation_sms", "国际短信"}, {"rich_scan", "扫一扫"}, {"pay_center", "充值中心"},
                {"trumpet", "开通小号"}, {"internal_trumpet", "内部小号"}, {"set_up", "设置"}}) find.add(tile(r, t[0], t[1]));
        for (String[] t : new String[][]{{"rich_scan", "扫一扫"}, {"trumpet", "开通小号"}, {"call_package", "通话套餐"}, {"internation_sms", "国际短信"},
                {"find", "发现"}, {"set_up", "设置"}}) menu.add(tile(r, t[0], t[1]));
        return ok("footList", arr(foot), "findList", arr(find), "myMenuList", arr(menu));
    }

    private static Object chatScene(boolean user) {
        List<String> l = new ArrayList<>(Arrays.asList("chat_call", "chat_file", "chat_business_card", "chat_photo", "chat_location", "chat_camera", "chat_video_call"));
        if (user) l.addAll(Arrays.asList("chat_red_packet", "chat_transfer"));
        return ok("chatScnenList", arr(l));
    }

    private void scenes() {
        any("getExternalScenectForAndroid", r -> scene(r, null));
        user("getScenectForAndroid", (r, u) -> scene(r, u));
        any("getExternalChatAndroidScene", r -> chatScene(false));
        user("getChatAndroidScene", (r, u) -> chatScene(true));
        user("getPayAndroidScene", (r, u) -> ok("payTypeList", arr(List.of(put(tile(r, "alipay", "Alipay"), "key", "alipay"), put(tile(r, "union", "UnionPay"), "key", "union"))),
                "payMoneyList", arr(List.of(o("id", 1, "symbol", "$", "type_name", "USD", "unit", "USD", "creatat", date(0)))), "amount_vals", "5,10,20,50,100"));
    }

    /** The page a web tab opens: it checks the app's DES-signed user parameters. */
    private Object web(Req r) {
        String signed = r.p("sign").isEmpty() ? null : dec(r.p("sign"), WEB_KEY);
        Req q = new Req();
        if (signed != null) form(q, signed);
        User u = S.users.get(q.p("userid"));
        if (u == null || !q.p("userid").equals(r.p("userid")))
            return html("Link not valid", "<p>This page opens from the app with a signed link.</p>");
        StringBuilder b = new StringBuilder("<p>Signed in as " + esc(u.nick) + " (UID " + u.id + ")</p><ul>");
        for (JsonObject p : S.pubs)
            for (JsonElement a : p.getAsJsonArray("articles"))
                b.append("<li><a href=\"").append(r.base).append(s(a.getAsJsonObject(), "url")).append("\">").append(esc(s(a.getAsJsonObject(), "title"))).append("</a></li>");
        return html("LockMsg " + esc(r.p("ext")), b + "</ul>");
    }

    private Object article(String path) {
        String[] f = path.split("/");
        JsonObject p = f.length > 2 ? pub(f[1]) : null;
        int k = f.length > 2 ? (int) num(f[2]) : 0;
        if (p == null || k < 1 || k > p.getAsJsonArray("articles").size()) return null;
        JsonObject a = p.getAsJsonArray("articles").get(k - 1).getAsJsonObject();
        return html(s(a, "title"), "<p><i>" + esc(s(p, "name")) + "</i></p><p>" + esc(s(a, "draft")) + "</p>");
    }

    // ---- public accounts and ads ----

    private JsonObject pub(String id) {
        for (JsonObject p : S.pubs) if (s(p, "id").equals(id)) return p;
        return null;
    }

    private List<JsonObject> pubList(Req r, Predicate<JsonObject> f) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : S.pubs)
            if (f.test(p))
                l.add(o("id", p.get("id"), "name", s(p, "name"), "desc", s(p, "desc"), "type", 1, "letters", s(p, "letters"), "time", s(p, "time"),
                        "head", r.base + "/img/pubhead" + s(p, "id") + ".png"));
        return l;
    }

    private JsonObject sub(Req r, User u, boolean on) {
        JsonObject p = pub(r.p("pubsubid"));
        if (p == null) return no("unknown account");
        int id = p.get("id").getAsInt();
        if (on && u.subs.add(id)) {
            List<JsonObject> content = new ArrayList<>();
            for (JsonElement e : p.getAsJsonArray("articles")) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                put(a, "url", r.base + s(a, "url"), "img", r.base + s(a, "img"));
                content.add(a);
            }
            S.deliver(u, o("msgtag", "pubsub", "msgid", S.mid(), "sender", "" + id, "subtag", "news", "type", "news", "title", s(p, "name"),
                    "head", r.base + "/img/pubhead" + id + ".png", "time", "" + now(), "content", arr(content)), null);
        }
        if (!on) u.subs.remove(id);
        return ok("list", arr(pubList(r, x -> u.subs.contains(x.get("id").getAsInt()))));
    }

    private void pubs() {
        any("getPublist", r -> ok("list", arr(pubList(r, p -> true))));
        user("getPublistByUserid", (r, u) -> ok("list", arr(pubList(r, p -> u.subs.contains(p.get("id").getAsInt())))));
        user("queryPublistByKeywords", (r, u) -> {
            String k = r.p("keywords").trim().toLowerCase(Locale.ROOT);
            boolean self = "self".equals(r.p("type"));
            return ok("list", arr(pubList(r, p -> (!self || u.subs.contains(p.get("id").getAsInt()))
                    && (s(p, "name").toLowerCase(Locale.ROOT).contains(k) || s(p, "id").equals(k)))));
        });
        any("getPubinfoById", r -> {
            JsonObject p = pub(r.p("pubsubid"));
            if (p == null) return no("unknown account");
            int id = p.get("id").getAsInt(), subs = 0;
            for (User x : S.users.values()) if (x.subs.contains(id)) subs++;
            User u = user(r);
            return merge(ok("sub_num", subs, "news_count", p.getAsJsonArray("articles").size(), "is_sub", u != null && u.subs.contains(id) ? 1 : 0),
                    pubList(r, x -> x == p).get(0));
        });
        any("getPubMenuById", r -> {
            JsonObject p = pub(r.p("pubsubid"));
            if (p == null) return no("unknown account");
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : p.getAsJsonArray("menus")) l.add(put(e.getAsJsonObject().deepCopy(), "menuhref", r.base + s(e.getAsJsonObject(), "menuhref")));
            return ok("list", arr(l));
        });
        user("subPubById", (r, u) -> sub(r, u, true));
        user("cancelPubById", (r, u) -> sub(r, u, false));
    }

    /** Banners made from each public account's newest article. */
    static List<JsonObject> ads(LockMsgServer S) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : S.pubs) {
            JsonObject a = p.getAsJsonArray("articles").get(p.getAsJsonArray("articles").size() - 1).getAsJsonObject();
            l.add(o("actionurl", S.base() + s(a, "url"), "imgcontent", S.base() + "/img/ad" + s(p, "id") + ".png", "textcontent", s(a, "title"),
                    "notice_note", s(p, "desc"), "noticetype", "text", "pubtime", s(p, "time"), "expiresecond", 86400));
        }
        return l;
    }

    // ---- numbers, packages, rates ----

    private static boolean has(JsonObject n, String features) {
        for (String f : features.toLowerCase(Locale.ROOT).split(",")) {
            String k = f.trim().equals("voice") ? "voiceEnabled" : f.trim().equals("sms") ? "smsEnabled" : f.trim();
            if (k.matches("mobile|local|national|tollfree") ? !k.equalsIgnoreCase(s(n, "type")) : !k.isEmpty() && !"true".equals(s(n, k))) return false;
        }
        return true;
    }

    private List<JsonObject> countries(Predicate<JsonObject> f, Comparator<JsonObject> order) {
        List<JsonObject> ns = new ArrayList<>();
        for (JsonObject n : S.numbers) if (s(n, "owner").isEmpty() && f.test(n)) ns.add(n);
        if (order != null) ns.sort(order);
        Map<String, JsonObject> m = new LinkedHashMap<>();
        for (JsonObject n : ns)
            m.putIfAbsent(s(n, "iso"), o("iso", s(n, "iso"), "country_cn", s(n, "country_cn"), "country_us", s(n, "country"), "countryCode", s(n, "prefix"),
                    "prefix", s(n, "prefix")));
        return new ArrayList<>(m.values());
    }

    private static JsonObject cn(String city, String num) {
        return put(number(num, new String[]{"CN", "86", "China", "中国"}, "MOBILE", false, false, 0, 1000, 5, 0, "china_x"), "city", city, "region", city, "prefix", "");
    }

    /** China numbers still for sale in a city: 50 each. */
    private int left(String city) {
        int sold = 0;
        for (JsonObject n : S.numbers) if ("CN".equals(s(n, "iso")) && s(n, "city").equals(city)) sold++;
        return Math.max(0, 50 - sold);
    }

    private JsonObject ownedNumber(User u, String number) {
        for (JsonObject n : S.owned(u)) if (s(n, "number").equals(number)) return n;
        return null;
    }

    /** Charges for months of rent and moves the number's expiry on; false when the balance is short. */
    private boolean rent(User u, JsonObject n, long cost, int months) {
        if (u.cents < cost) return false;
        long from = n.has("expires") ? Math.max(n.get("expires").getAsLong(), now()) : now();
        long until = from + months * 30 * DAY;
        put(n, "owner", u.id, "expires", until, "rent_du_time", String.format(Locale.ROOT, "%tF", until));
        if (n.get("package_id").getAsInt() == 0) n.addProperty("package_id", (int) (++S.counter));
        S.charge(u, cost);
        return true;
    }

    private void numbers() {
        any("listByCountry", r -> ok("data", arr(countries(n -> true, null))));
        any("listByFunction", r -> ok("data", arr(countries(n -> has(n, r.p("type")), null))));
        any("listByRate", r -> {
            Comparator<JsonObject> c = Comparator.comparingDouble(n -> num(s(n, "voice_rate")));
            if ("desc".equals(r.p("voiceRate"))) c = c.reversed();
            Comparator<JsonObject> m = Comparator.comparingDouble(n -> num(s(n, "monthly_fee")));
            return ok("data", arr(countries(n -> !"1".equals(r.p("sms")) || has(n, "sms"), c.thenComparing("desc".equals(r.p("yuezuRate")) ? m.reversed() : m))));
        });
        user("searchPhone", (r, u) -> {
            List<JsonObject> l = new ArrayList<>();
            int max = r.p("pagesize").isEmpty() ? 50 : (int) num(r.p("pagesize"));
            for (JsonObject n : S.numbers)
                if (s(n, "owner").isEmpty() && s(n, "iso").equalsIgnoreCase(r.p("iso")) && (r.p("type").isEmpty() || s(n, "type").equalsIgnoreCase(r.p("type")))
                        && has(n, r.p("services")) && l.size() < max) l.add(n);
            return ok("data", arr(l));
        });
        user("buyGlobalPhone", (r, u) -> {
            JsonObject n = null;
            for (JsonObject x : S.numbers) if (s(x, "owner").isEmpty() && s(x, "number").equals(r.p("number"))) n = x;
            if (n == null) return no("number not available");
            int months = Math.max(1, (int) num(r.p("month_num")));
            return rent(u, n, cents(s(n, "setup_fee")) + months * cents(s(n, "monthly_fee")), months) ? ok() : no("insufficient balance");
        });
        BiFunction<Req, User, Object> forward = (r, u) -> {
            for (JsonObject n : S.owned(u)) if (!"CN".equals(s(n, "iso"))) n.addProperty("did_num", r.p("phone"));
            u.did = r.p("countrycode") + r.p("phone");
            return null;
        };
        user("setBindPhone", (r, u) -> {
            forward.apply(r, u);
            return ok();
        });
        user("setDidNumber", (r, u) -> {
            forward.apply(r, u);
            return ok("data", o("call_sip", "sip" + u.id, "phone1", r.p("phone"), "sip", "sip" + u.id));
        });
        gi.put("queryUserAllXNumber", (r, u) -> ok("data", arr(S.owned(u))));
        gi.put("querySecretNoRemain", (r, u) -> put(merge(ok(), cn(r.p("city"), "")), "spec_id", r.p("spec_id"), "package_id", 1, "im_id", 1,
                "amount", left(r.p("city")), "cost", "10.00", "meal_type", "0", "meal_time", "1"));
        gi.put("buyAxnNumber", (r, u) -> {
            if (left(r.p("city")) == 0) return no("no numbers left in this city", "package_id", 0);
            int months = Math.max(1, (int) num(r.p("month_num")));
            JsonObject n = cn(r.p("city"), "170" + S.digits(8));
            if (!rent(u, n, months * 1000L, months)) return no("insufficient balance", "package_id", 0);
            S.numbers.add(n);
            return ok("package_id", n.get("package_id"), "city", r.p("city"), "iso", "CN", "cost", money(months * 1000L));
        });
        gi.put("chinaXXuFei", (r, u) -> {
            JsonObject n = ownedNumber(u, r.p("number"));
            int months = Math.max(1, (int) num(r.p("month_num")));
            if (n == null) return no("not your number");
            return rent(u, n, months * cents(s(n, "monthly_fee")), months) ? ok() : no("insufficient balance");
        });
        gi.put("chinaXBindPhone", (r, u) -> {
            JsonObject n = ownedNumber(u, r.p("number"));
            if (n == null) return no("not your number");
            n.addProperty("did_num", r.p("bind_phone"));
            return ok();
        });
        BiFunction<Req, User, Object> release = (r, u) -> {
            JsonObject n = ownedNumber(u, r.p("number"));
            if (n == null) return no("not your number");
            if ("CN".equals(s(n, "iso"))) S.numbers.remove(n);
            n.remove("expires");
            put(n, "owner", "", "package_id", 0, "rent_du_time", "", "did_num", "");
            return ok();
        };
        gi.put("releaseNumber", release);
        gi.put("deleteXiaohao", release);
        gi.put("queryUserInformationForX", (r, u) -> {
            User x = S.numberOwner(r.p("phone_x"));
            return x == null ? no("number not in use", "code", "100404") : ok("userid", x.id, "userip", S.host, "name", x.nick);
        });
        gi.put("queryRentalPackages", (r, u) -> {
            Map<String, JsonObject> rates = new LinkedHashMap<>();
            for (JsonObject n : S.numbers)
                if (!"CN".equals(s(n, "iso")))
                    rates.putIfAbsent(s(n, "iso"), o("country", s(n, "country"), "country_us", s(n, "country"), "country_cn", s(n, "country_cn"), "iso", s(n, "iso"),
                            "prefix", s(n, "prefix"), "currency", "USD", "unit", "min", "average", s(n, "voice_rate"), "package_rent", s(n, "monthly_fee"),
                            "rent", s(n, "monthly_fee"), "month_num", "1", "desc", s(n, "country") + " numbers"));
            JsonObject cn = o("country", "China", "country_us", "China", "country_cn", "中国", "iso", "CN", "prefix", "86", "currency", "USD", "unit", "min",
                    "average", "0.05", "package_rent", "10.00", "rent", "10.00", "month_num", "1", "desc", "China numbers by city");
            return ok("china_rate_list", arr(List.of(cn)), "internal_rate_list", arr(rates.values()));
        });
        gi.put("queryAppUserCAllBillTimeGroupList", (r, u) -> ok("callBilltimeGroupList", arr(S.callGroups), "callBilltimeGroupListSize", S.callGroups.size(),
                "appUserPackageList", arr(u.packages), "callBilltimeGroupForAudioAndVideoListSize", 0, "render_html", ""));
        gi.put("buyAppUserCAllBillTimeGroupList", (r, u) -> {
            JsonObject g = null;
            for (JsonObject x : S.callGroups) if (s(x, "id").equals(r.p("group_id"))) g = x;
            if (g == null) return no("unknown package");
            long cost = cents(s(g, "amount")), now = now();
            if (u.cents < cost) return no("insufficient balance");
            S.charge(u, cost);
            u.packages.add(o("id", u.packages.size() + 1, "group_id", g.get("id"), "group_name", s(g, "group_name"), "amount", s(g, "amount"),
                    "remain", g.get("total_bill_min"), "total_bill_min", g.get("total_bill_min"), "status", 1, "user_id", Integer.parseInt(u.id), "user_type", 1,
                    "is_auto_renew", false, "cal_start_time", date(now), "cal_end_time", date(now + 30 * DAY), "gmt_create", date(now), "countrylist", g.get("countrylist")));
            return ok();
        });
        gi.put("api/cdr/page", (r, u) -> {
            int size = Math.max(1, (int) num(r.p("pageSize"))), page = Math.max(1, (int) num(r.p("pageNum")));
            List<JsonObject> l = new ArrayList<>(u.cdr);
            java.util.Collections.reverse(l);
            List<JsonObject> part = l.subList(Math.min(l.size(), (page - 1) * size), Math.min(l.size(), page * size));
            return ok("data", arr(part), "total", l.size(), "pageNum", page, "pageSize", size);
        });
    }
}
