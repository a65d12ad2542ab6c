// Stands in for AMap's web service (restapi.amap.com), which the map SDK calls for reverse geocoding
// and place search; it is not AMap's service. It answers from the places added to the server, over
// HTTPS with a key that keytool makes for each run, behind an HTTP proxy that only takes
// CONNECT restapi.amap.com:443. A client trusts the key through javax.net.ssl.trustStore.
package com.qz.lockmsg.server;

import static com.qz.lockmsg.server.LockMsgServer.*;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import static java.nio.charset.StandardCharsets.*;
import java.nio.file.*;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.Executor;
import java.util.stream.*;

import javax.net.ssl.*;

/** Reverse geocoding (v3/geocode/regeo) and place search by keyword (v3/place/text) or around a point (v3/place/around). */
class MapWeb implements HttpHandler {
    static final String HOST = "restapi.amap.com", PASSWORD = "lockmsg";

    static class Place {
        String id, name, province, city, district, address;
        double lat, lng;
    }

    final List<Place> places = new ArrayList<>();
    File trustStore;
    private HttpsServer https;
    private ServerSocket proxy;

    MapWeb start(InetAddress addr, Executor pool) throws IOException {
        trustStore = makeKey();
        https = HttpsServer.create(new InetSocketAddress(addr, 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        https.createContext("/", this);
        https.setExecutor(pool);
        https.start();
        proxy = new ServerSocket(0, 50, addr);
        acceptAll(proxy, pool, s -> tunnel(s, pool));
        return this;
    }

    void stop() {
        try { if (proxy != null) proxy.close(); } catch (IOException ignored) { }
        if (https != null) https.stop(0);
    }

    int proxyPort() {
        return proxy.getLocalPort();
    }

    /** A key and certificate for restapi.amap.com, made by the JDK's keytool in a new temporary folder. */
    private static File makeKey() throws IOException {
        File ks = new File(Files.createTempDirectory("mapweb").toFile(), "mapweb.p12");
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(), "-genkeypair",
                "-alias", "mapweb", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST,
                "-validity", "3650", "-storetype", "PKCS12", "-keystore", ks.getPath(), "-storepass", PASSWORD)
                .redirectErrorStream(true).start();
        try {
            p.getInputStream().readAllBytes();
            if (p.waitFor() != 0 || !ks.isFile()) throw new IOException("keytool failed");
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        return ks;
    }

    /** The server side's TLS, with its own trust managers so that it sets no process-wide default. */
    private SSLContext tls() throws IOException {
        try (InputStream in = new FileInputStream(trustStore)) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, PASSWORD.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, PASSWORD.toCharArray());
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(ks);
            SSLContext c = SSLContext.getInstance("TLS");
            c.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            return c;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** One proxy client: after CONNECT restapi.amap.com:443 its bytes go to and from the HTTPS endpoint. */
    private void tunnel(Socket client, Executor pool) {
        try (Socket c = client; Socket web = new Socket(https.getAddress().getAddress(), https.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            StringBuilder head = new StringBuilder();
            while (head.indexOf("\r\n\r\n") < 0) {
                int b = in.read();
                if (b < 0) return;
                head.append((char) b);
            }
            boolean ok = head.toString().startsWith("CONNECT " + HOST + ":443 ");
            c.getOutputStream().write((ok ? "HTTP/1.1 200 Connection established\r\n\r\n" : "HTTP/1.1 403 Forbidden\r\n\r\n").getBytes(ISO_8859_1));
            if (!ok) return;
            pool.execute(() -> {
                try { in.transferTo(web.getOutputStream()); web.shutdownOutput(); } catch (IOException ignored) { }
            });
            web.getInputStream().transferTo(c.getOutputStream());
        } catch (IOException ignored) {
        }
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Http.Req r = new Http.Req();
        Http.form(r, ex.getRequestURI().getRawQuery());
        Http.form(r, new String(ex.getRequestBody().readAllBytes(), UTF_8));
        JsonObject res;
        synchronized (places) {
            switch (ex.getRequestURI().getPath()) {
                case "/v3/geocode/regeo": res = regeo(r); break;
                case "/v3/place/text": case "/v3/place/around": res = search(r); break;
                default: res = null;
            }
        }
        byte[] body = (res == null ? "" : res.toString()).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(res == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    /** The address of the nearest place within the radius (empty without one) and the places within it, nearest first. */
    private JsonObject regeo(Http.Req r) {
        double[] at = point(r.p("location"));
        List<Place> near = around(at, number(r, "radius", 1000), places);
        Place p = near.isEmpty() ? new Place() : near.get(0);
        JsonObject component = o("province", nz(p.province), "city", nz(p.city), "district", nz(p.district));
        JsonArray pois = new JsonArray();
        for (Place n : near) pois.add(o("id", n.id, "name", n.name, "address", n.address, "location", location(n), "distance", distance(at, n)));
        return o("status", "1", "info", "OK", "infocode", "10000", "regeocode", o("formatted_address",
                nz(p.province) + nz(p.city) + nz(p.district) + nz(p.address), "addressComponent", component, "pois", pois));
    }

    /** Places whose name or address holds the keywords, within the radius of a given location, a page at a time. */
    private JsonObject search(Http.Req r) {
        String keywords = r.p("keywords").toLowerCase(Locale.ROOT);
        if (keywords.isEmpty()) return o("status", "0", "info", "INVALID_PARAMS", "infocode", "20000");
        List<Place> found = places.stream().filter(p -> (p.name + p.address).toLowerCase(Locale.ROOT).contains(keywords))
                .filter(p -> !"true".equals(r.p("citylimit")) || p.city.equals(r.p("city"))).collect(Collectors.toList());
        double[] at = r.p("location").isEmpty() ? null : point(r.p("location"));
        if (at != null) found = around(at, number(r, "radius", 3000), found);
        int size = (int) number(r, "offset", 20), page = (int) number(r, "page", 1);
        JsonArray pois = new JsonArray();
        for (Place p : found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size))) {
            pois.add(o("id", p.id, "name", p.name, "address", p.address, "location", location(p), "pname", p.province,
                    "cityname", p.city, "adname", p.district, "distance", at == null ? "" : distance(at, p)));
        }
        return o("status", "1", "info", "OK", "infocode", "10000", "count", "" + found.size(), "pois", pois);
    }

    private static List<Place> around(double[] at, double radius, List<Place> from) {
        return from.stream().filter(p -> meters(at, p) <= radius)
                .sorted(Comparator.comparingDouble(p -> meters(at, p))).collect(Collectors.toList());
    }

    /** A number the request gives, or this one when it gives none. */
    private static double number(Http.Req r, String key, double otherwise) {
        return r.p(key).isEmpty() ? otherwise : Double.parseDouble(r.p(key));
    }

    /** "longitude,latitude" as the service writes points, into {latitude, longitude}. */
    private static double[] point(String lngLat) {
        String[] v = lngLat.split(",");
        return new double[]{Double.parseDouble(v[1]), Double.parseDouble(v[0])};
    }

    private static String location(Place p) {
        return String.format(Locale.ROOT, "%.6f,%.6f", p.lng, p.lat);
    }

    private static String distance(double[] at, Place p) {
        return "" + Math.round(meters(at, p));
    }

    /** Great-circle distance in metres. */
    private static double meters(double[] at, Place p) {
        double dLat = Math.toRadians(p.lat - at[0]), dLng = Math.toRadians(p.lng - at[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(at[0])) * Math.cos(Math.toRadians(p.lat)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
