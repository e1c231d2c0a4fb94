// Stand-in for the app's REST back end (main API under /media-stb-ws/, QR-login, payment and promo-banner APIs), served from catalogue.json on 127.0.0.1.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.security.KeyStore;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {
    /** Prefix of the main API; the app's base URL is http://127.0.0.1:PORT/media-stb-ws/. */
    public static final String MAIN = "media-stb-ws/";
    private static final Gson GSON = new Gson();

    private final HttpServer http;
    /** The image server: HTTPS, as the app loads images only over HTTPS, with its own certificate (see {@link #clientTls}). */
    private final HttpsServer images;
    private static KeyStore keyStore;
    private static byte[] placeholder;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final JsonObject catalogue;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final List<Account> accounts = new ArrayList<>();
    private final Set<String> paid = ConcurrentHashMap.newKeySet();
    private final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    private final Map<String, Account> qrCodes = new ConcurrentHashMap<>();
    /** The session that asked for each QR code: the one the code's confirmation signs in. */
    private final Map<String, String> qrSessions = new ConcurrentHashMap<>();
    /** The numbers a login code was sent to. */
    private final Set<String> otpSent = ConcurrentHashMap.newKeySet();
    /** The tokens a number's login answered with, and their number. */
    private final Map<String, String> numberTokens = new ConcurrentHashMap<>();
    private final Map<String, Integer> hosts = new ConcurrentHashMap<>();
    private final Map<String, String> promoCodes = new ConcurrentHashMap<>();
    /** How long requests whose path ends with each key wait before they are answered (see {@link #delay}). */
    private final Map<String, Long> delays = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        StandInServer server = start(Integer.getInteger("standin.port", 8089));
        System.out.println("Stand-in server on http://127.0.0.1:" + server.port() + "/" + MAIN);
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one) with the catalogue named by -Dstandin.catalogue, or stubs/server/catalogue.json here or in a parent folder. */
    public static StandInServer start(int port) throws IOException {
        String file = System.getProperty("standin.catalogue");
        Path path = file != null ? Path.of(file) : Path.of("catalogue.json");
        for (Path dir = Path.of("").toAbsolutePath(); file == null && dir != null; dir = dir.getParent()) {
            if (Files.exists(dir.resolve("stubs/server/catalogue.json"))) {
                path = dir.resolve("stubs/server/catalogue.json");
                break;
            }
        }
        try (Reader reader = Files.newBufferedReader(path)) {
            return new StandInServer(port, JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    public void stop() {
        http.stop(0);
        images.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Test hook, not reachable over HTTP: the locale an account's last locale change sent, or null. */
    public String locale(String login) {
        for (Account a : accounts) if (a.login.equals(login) && a.json.has("locale")) return a.str("locale");
        return null;
    }

    /** Test hook, not reachable over HTTP: makes an asset (or every asset of a product) playable and its orders paid. */
    public void markPaid(String assetOrProductId) {
        paid.add(assetOrProductId);
    }

    /** Test hook, not reachable over HTTP: the account's payment for an asset or product ends (undoes markPaid). */
    public void markUnpaid(String assetOrProductId) {
        paid.remove(assetOrProductId);
    }

    /** Test hook, not reachable over HTTP: requests whose path ends with [suffix] are answered only after [millis], as a slow back end answers. */
    public void delay(String suffix, long millis) {
        delays.put(suffix, millis);
    }

    /** Test hook, not reachable over HTTP: registers a promo code that gives the product; the stand-in knows none of its own. */
    public void addPromoCode(String code, String productId) {
        promoCodes.put(code, productId);
    }

    /** Test hook: the phone app confirms the QR code, so the next signed-in check logs that account in. */
    public void confirmQr(String code, String login) {
        for (Account a : accounts) if (a.login.equals(login)) qrCodes.put(code, a);
    }

    /** Test hook: how many requests came under this Host header (host:port), the server name the app's settings give. */
    public int requestsTo(String host) {
        return hosts.getOrDefault(host, 0);
    }

    /** Test hook, not reachable over HTTP: the asset ids on an account's watch list. */
    public java.util.Set<String> watchlist(String login) {
        for (Account a : accounts) if (a.login.equals(login)) return new java.util.TreeSet<>(a.watchlist);
        return java.util.Collections.emptySet();
    }

    /** Test hook, not reachable over HTTP: the asset ids of an account's favourites. */
    public java.util.Set<String> favorites(String login) {
        for (Account a : accounts) if (a.login.equals(login)) return new java.util.TreeSet<>(a.favorites);
        return java.util.Collections.emptySet();
    }

    /** Test hook, not reachable over HTTP: the ids of an account's profiles, in order. */
    public java.util.List<String> profiles(String login) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (Account a : accounts) if (a.login.equals(login)) for (JsonElement p : a.profiles) ids.add(str(p.getAsJsonObject(), "id"));
        return ids;
    }

    /** Test hook, not reachable over HTTP: the position (seconds) an account's last location call saved for an asset, or null. */
    public Integer lastLocation(String login, String assetId) {
        for (Account a : accounts) if (a.login.equals(login)) return a.lastLocation.get(assetId);
        return null;
    }

    /** Test hook: the login of the account whose session has this id, or null when no session has it. */
    public String loginOfSession(String sessionId) {
        Session s = sessionId == null ? null : sessions.get(sessionId);
        return s == null ? null : s.account.login;
    }

    /** Test hook: the id of the profile the session with this id is on, or null when no session has it. */
    public String profileOfSession(String sessionId) {
        Session s = sessionId == null ? null : sessions.get(sessionId);
        return s == null ? null : str(s.profile, "id");
    }

    /** Test hook, not reachable over HTTP: the age (verifiedAge) a profile of an account keeps, or "" when it has none. */
    public String verifiedAge(String login, String profileId) {
        for (Account a : accounts) if (a.login.equals(login)) return str(findProfile(a, profileId), "verifiedAge");
        return "";
    }

    private StandInServer(int port, JsonObject catalogue) throws IOException {
        this.catalogue = catalogue;
        for (JsonElement e : catalogue.getAsJsonArray("accounts")) accounts.add(new Account(e.getAsJsonObject().deepCopy()));
        declareRoutes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
        images = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        images.setHttpsConfigurator(new HttpsConfigurator(tls(true)));
        images.setExecutor(executor);
        images.createContext("/images/", ex -> {
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, placeholder.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(placeholder);
            }
        });
        images.start();
    }

    /** TLS that trusts the image server's certificate: the client side installs it, as a device installs a CA. */
    public static SSLContext clientTls() {
        return tls(false);
    }

    /**
     * The image server's key (made once per process with the JDK's keytool, for 127.0.0.1) as the server's key
     * ([server]) or as the client's one trusted certificate; also makes the placeholder image every path serves.
     */
    private static synchronized SSLContext tls(boolean server) {
        try {
            if (keyStore == null) {
                File file = File.createTempFile("standin", ".p12");
                file.delete();
                file.deleteOnExit();
                Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                        "-genkeypair", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-alias", "standin",
                        "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12",
                        "-keystore", file.getPath(), "-storepass", "standin").redirectErrorStream(true).start();
                keytool.getInputStream().readAllBytes();
                if (keytool.waitFor() != 0) throw new IOException("keytool failed");
                KeyStore store = KeyStore.getInstance("PKCS12");
                try (InputStream in = Files.newInputStream(file.toPath())) {
                    store.load(in, "standin".toCharArray());
                }
                BufferedImage image = new BufferedImage(20, 30, BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics2D g = image.createGraphics();
                g.setColor(new Color(0x5A6B7C));
                g.fillRect(0, 0, 20, 30);
                g.dispose();
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                placeholder = png.toByteArray();
                keyStore = store;
            }
            SSLContext context = SSLContext.getInstance("TLS");
            if (server) {
                KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                keys.init(keyStore, "standin".toCharArray());
                context.init(keys.getKeyManagers(), null, null);
            } else {
                KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
                trusted.load(null, null);
                trusted.setCertificateEntry("standin", keyStore.getCertificate("standin"));
                TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trust.init(trusted);
                context.init(null, trust.getTrustManagers(), null);
            }
            return context;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // region routing

    private interface Handler {
        Object handle(Req r) throws Exception;
    }

    private record Route(String method, String[] parts, boolean session, Handler handler) {
    }

    private void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path.split("/"), true, handler));
    }

    private void open(String method, String path, Handler handler) {
        routes.add(new Route(method, path.split("/"), false, handler));
    }

    private void declareRoutes() {
        String m = MAIN + "api/v1/";
        JsonObject ok = new JsonObject();
        // session
        open("POST", m + "authentication/login/v3", this::login);
        open("GET", m + "authentication/logout", r -> { if (r.session != null) sessions.remove(r.session.id); return ok; });
        open("GET", m + "sp", r -> catalogue.get("config"));
        open("GET", m + "sp/registry", r -> catalogue.get("config"));
        open("GET", m + "features", r -> new JsonArray());
        open("GET", m + "features/anonymous-play-available", r -> obj("anonymousPlayAvailable", false));
        open("POST", MAIN + "authentication/passwordReset", r -> ok);
        open("POST", MAIN + "api/v2/otp", r -> { otpSent.add(str(r.json(), "mobile")); return ok; });
        open("GET", m + "device/update/apk", r -> obj("needToUpdate", false, "majorVersionNumber", 0, "minorVersionNumber", "0", "apkUrl", ""));
        open("POST", "{auth}/access-code/generate/link", this::qrGenerate);
        open("GET", "{auth}/subscriber/signed-in", this::qrSignedIn);
        // subscriber and profiles
        on("GET", m + "subscribers/me", r -> profile(r.session, r.session.profile));
        on("GET", m + "subscribers", r -> profiles(r.session));
        on("POST", m + "subscribers", r -> { copyNames(r.json(), r.session.profile); return ok; });
        on("POST", m + "subscribers/kids-profile", r -> addProfile(r, false));
        on("POST", m + "subscribers/additional-profile", r -> addProfile(r, true));
        on("PUT", m + "subscribers/additional-profile/{id}", r -> { copyNames(r.json(), findProfile(r.session.account, r.p("id"))); return ok; });
        on("POST", m + "subscribers/delete", r -> { r.session.account.profiles.remove(findProfile(r.session.account, r.q("id"))); return ok; });
        on("POST", m + "subscribers/v2/switch", this::switchProfile);
        on("GET", m + "subscribers/pincode", r -> {
            if (!r.session.account.json.has("pin") || !r.session.account.str("pin").equals(r.q("pin"))) return error(302, "WRONG_PIN", "Wrong PIN");
            r.session.pinValidated = true;
            return ok;
        });
        on("GET", m + "subscribers/pincode/status", r -> obj("validated", r.session.pinValidated));
        on("PUT", m + "subscribers/pincode/reset", r -> { r.session.pinValidated = false; return ok; });
        // A purchase asks for the account's password when the catalogue's account says so (_passwordForPurchase), and a
        // switch from a kids profile to an admin one when it says so (_passwordOnSwitchAdmin).
        on("GET", m + "subscribers/account/settings", r -> obj("requiredPasswordForPurchase", r.session.account.json.has("_passwordForPurchase")
                && r.session.account.json.get("_passwordForPurchase").getAsBoolean(), "requiredPasswordForSwitchAdmin", passwordOnSwitchAdmin(r.session.account), "maxProfileLimit", 5));
        on("GET", m + "subscribers/me/balance", r -> obj("balance", balance(r.session.account)));
        on("GET", m + "subscribers/avatars/{kind}", r -> new JsonArray());
        // A password change: the current password must be the account's, which then keeps the new one.
        on("POST", m + "subscribers/passwordChange", r -> {
            if (!str(r.json(), "oldPassword").equals(r.session.account.str("password"))) return error(111, "INVALID_CREDENTIALS", "Wrong password");
            r.session.account.json.addProperty("password", str(r.json(), "newPassword"));
            return ok;
        });
        for (String path : new String[]{"subscribers/confirm-age",
                "subscribers/account/password-purchase/{state}", "subscribers/account/password-switch-admin/{state}"}) {
            on("POST", m + path, r -> ok);
        }
        // A purchase's start: a password in the body must be the account's.
        on("POST", m + "subscribers/additional-profile/init-purchase", r -> {
            String password = str(r.json(), "password");
            return password.isEmpty() || password.equals(r.session.account.str("password")) ? ok : error(400, "WRONG_PASSWORD", "Wrong password");
        });
        on("PUT", m + "subscribers/password/change", r -> ok);
        on("PUT", m + "subscribers/password/change/{id}", r -> ok);
        on("POST", MAIN + "subscribers/password/change/{id}", r -> ok);
        on("POST", m + "subscribers/additional-profile/admin-password-change/init", r -> ok);
        on("POST", MAIN + "api/v2/subscribers/additional-profile/admin-password-change/init", r -> ok);
        on("PUT", m + "subscribers/additional-profile/admin-password-change/otp", r -> ok);
        // content areas, groups, assets
        on("GET", m + "contentareas", r -> areas());
        on("GET", MAIN + "api/v2/contentareas", r -> areas());
        on("GET", MAIN + "api/v2/contentareas/by-product/{id}", r -> areas());
        on("GET", MAIN + "api/v2/contentareas/{id}/promotions", r -> new JsonArray());
        on("GET", MAIN + "api/v2/contentareas/{id}", r -> {
            JsonArray list = new JsonArray();
            JsonObject area = find("areas", "assetId", r.p("id"));
            if (area == null) area = find("areas", "id", r.p("id"));
            if (area == null) return error(404, "NOT_FOUND", "No such content area");
            for (JsonElement g : area.getAsJsonArray("_groups")) list.add(clean(find("groups", "assetId", g.getAsString())));
            return page(list, r);
        });
        on("GET", m + "content-areas/{id}", r -> {
            JsonObject area = find("areas", "id", r.p("id"));
            if (area == null) area = find("areas", "assetId", r.p("id"));
            return area == null ? error(404, "NOT_FOUND", "No such content area") : clean(area);
        });
        on("GET", m + "gallery/v3/contentgroups/{id}", r -> group(r, false));
        on("GET", m + "gallery/contentgroups/{id}", r -> group(r, false));
        on("GET", m + "gallery/v2/contentgroups/vertical/{id}", r -> obj("assetId", r.p("id"), "assets", new JsonArray()));
        on("PUT", m + "gallery/contentgroups/{id}/remove-assets", r -> ok);
        on("GET", m + "content-groups/{id}", r -> group(r, true));
        on("GET", m + "content-groups/{id}/assets", r -> {
            JsonArray list = groupAssets(r.session, find("groups", "assetId", r.p("id")));
            return obj("assets", page(list, r), "pageable", obj("page", 0, "offset", r.qi("offset", 0), "total", list.size()));
        });
        on("GET", m + "gallery/tvgroup/{id}", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : assets()) {
                if (r.p("id").equals(str(a, "seriesId")) && String.valueOf(r.qi("seasonNumber", 1)).equals(str(a, "seasonNumber"))) list.add(asset(r.session, a));
            }
            return page(list, r);
        });
        on("GET", m + "gallery/related/crew/{id}", r -> {
            // A person's filmography: the assets that name the person among their directors or actors.
            JsonArray list = new JsonArray();
            for (JsonObject a : assets()) if (crewOf(a).contains(r.p("id"))) list.add(asset(r.session, a));
            return list;
        });
        on("GET", m + "gallery/related/{type}/{id}", r -> {
            JsonArray list = new JsonArray();
            JsonObject self = find("assets", "assetId", r.p("id"));
            for (JsonObject a : assets()) {
                if (self != null && a != self && str(a, "assetType").equals(str(self, "assetType"))) list.add(asset(r.session, a));
            }
            return page(list, r);
        });
        on("GET", m + "assets", r -> {
            JsonArray list = new JsonArray();
            String ids = r.q("lc") != null ? r.q("lc") : r.q("vod");
            for (String id : ids == null ? new String[0] : ids.split(",")) {
                JsonObject a = find("assets", "assetId", id);
                if (a != null) list.add(asset(r.session, a));
            }
            return list;
        });
        on("GET", m + "assets/{id}", r -> assetOr404(r, r.p("id")));
        on("GET", m + "detailed/assets", r -> {
            if (r.q("crew") == null) return assetOr404(r, queriedId(r));
            // A person's record (the app reads a list of CrewResponse).
            JsonArray list = new JsonArray();
            if (find("people", "assetId", r.q("crew")) != null) list.add(person(r.q("crew")));
            return list;
        });
        on("GET", m + "detailed/assets/{version}", r -> assetOr404(r, queriedId(r)));
        on("GET", m + "search/predictive", this::search);
        on("POST", m + "filters", r -> catalogue.get("filters"));
        on("GET", m + "filters/sort-elements", r -> catalogue.get("sortElements"));
        on("POST", m + "gallery/filters/content-area/active-filters", r -> obj("filterElementIds", new JsonArray()));
        on("POST", m + "gallery/filters/content-area", this::filter);
        on("POST", m + "gallery/filters/content-group", this::filter);
        on("POST", m + "compilations", r -> new JsonArray());
        on("GET", m + "compilations/{id}", r -> new JsonArray());
        on("GET", MAIN + "api/v2/promo-zones/{id}", r -> new JsonArray());
        // favourites, watch list, last location, likes
        on("POST", m + "lists/favorites", r -> { r.session.account.favorites.add(str(r.json(), "assetId")); return ok; });
        on("POST", m + "lists/favorites/delete", r -> { removeAll(r.session.account.favorites, r); return ok; });
        on("POST", m + "lists/watchlist", r -> { r.session.account.watchlist.add(str(r.json(), "assetId")); return ok; });
        on("POST", m + "lists/watchlist/delete", r -> { removeAll(r.session.account.watchlist, r); return ok; });
        on("POST", m + "lists/{version}/lastlocation/{id}", r -> {
            JsonObject body = r.json();
            if (body.has("lastLocation")) r.session.account.lastLocation.put(r.p("id"), body.get("lastLocation").getAsInt());
            return ok;
        });
        on("POST", m + "social/{id}", r -> ok);
        on("POST", m + "social/{id}/{opinion}", r -> ok);
        // playback and EPG
        on("GET", m + "play/{version}", this::play);
        on("GET", m + "livechannels/{version}/playback", this::play);
        on("GET", m + "play/trailer/{id}", r -> obj("trailerUrl", streamUrl(r.p("id"), false)));
        on("GET", m + "drm/{id}/check-availability", r -> entitled(r.p("id")) ? ok : purchaseFirst());
        on("POST", m + "cas/callback", r -> ok);
        on("GET", m + "download/{id}", r -> error(198, "NOT_DOWNLOADABLE", "Asset cannot be downloaded"));
        on("GET", m + "download/{id}/{step}", r -> error(198, "NOT_DOWNLOADABLE", "Asset cannot be downloaded"));
        on("PUT", m + "download/{id}/{step}", r -> ok);
        on("GET", MAIN + "livechannels/{id}/epg", r -> epg(r.p("id"), r.ql("from"), r.ql("to")));
        on("POST", MAIN + "livechannels/current-programs", this::currentPrograms);
        open("GET", "stream/{id}/{file}", this::stream);
        open("GET", "stream/live/{id}/{file}", this::stream);
        // the speed test's download: a generated file of the asked size in bytes
        open("GET", "speedtest/{bytes}", r -> new Reply(200, new byte[Integer.parseInt(r.p("bytes"))], "application/octet-stream"));
        // products and orders
        on("GET", m + "gallery/available-products", r -> products(r, false));
        on("GET", m + "gallery/v4/available-products", r -> products(r, false));
        on("GET", m + "gallery/v2/available-products/promo", r -> new JsonArray());
        on("GET", m + "gallery/available-products/{id}", r -> {
            JsonObject p = find("products", "productId", r.p("id"));
            return p == null ? error(404, "NOT_FOUND", "No such product") : product(p);
        });
        on("GET", m + "gallery/products/{id}", r -> new JsonArray());
        on("GET", m + "gallery/v5/related-products/{id}", this::relatedProducts);
        on("GET", m + "gallery/upsell-products/{id}", r -> new JsonArray());
        on("GET", m + "promotions/by-product/{id}", this::tariffs);
        on("GET", m + "orders", r -> products(r, true));
        on("POST", m + "billing/orders", this::createOrder);
        on("GET", m + "billing/v2/status/{id}", r -> {
            JsonObject order = orders.get(r.p("id"));
            if (order == null) return error(404, "NOT_FOUND", "No such order");
            boolean done = paid.contains(str(order, "productId"));
            return obj("orderStatus", done ? "SUCCESS" : "DECLINED", "reason", done ? null : "NOT_PAID");
        });
        on("POST", m + "purchase/purchase-upa-product", this::purchaseFromBalance);
        on("DELETE", m + "purchase/terminate-promo-campaign-subscription/{id}", r -> { paid.remove(r.p("id")); return obj("code", 0); });
        on("POST", m + "promo-codes/apply", this::applyPromoCode);
        // banners
        on("GET", m + "ad-banners", r -> error(386, "AD_BANNER_NOT_FOUND", "No banner"));
        on("GET", m + "promo-banners", r -> new JsonArray());
        on("GET", m + "promo-banners/next", r -> new JsonArray());
        on("POST", m + "promo-banners/{action}/{id}", r -> ok);
        open("GET", "api/promo-banners/{productId}", r -> new JsonArray());
        // payment service (the payment client's base URL is the server's), session from x-ixdezo-authorization
        on("GET", "systems/available", r -> payment(catalogue.get("paymentSystems")));
        // the account's saved cards
        on("GET", "payments/accounts", r -> payment(r.session.account.json.has("cards") ? r.session.account.json.get("cards") : new JsonArray()));
        on("POST", "redirect/qrCode", r -> payment(obj("qrCode", "", "qrBody", "http://127.0.0.1:" + port() + "/qr/pay")));
        on("POST", "payments/{kind}", r -> payment(obj("uuid", UUID.randomUUID().toString(), "status", "DECLINED", "reason", "NOT_PAID")));
        on("POST", "payments", r -> payment(obj("uuid", UUID.randomUUID().toString(), "status", "DECLINED", "reason", "NOT_PAID")));
        // the subscriber's locale, kept on the account
        on("POST", m + "subscribers/locale/change", r -> { r.session.account.json.addProperty("locale", str(r.json(), "locale")); return ok; });
        // the QR-login API under the base the app's settings name for it (api_ixdezo_qrUrl: .../qr/)
        open("POST", "qr/{auth}/access-code/generate/link", this::qrGenerate);
        open("GET", "qr/{auth}/subscriber/signed-in", this::qrSignedIn);
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        hosts.merge(String.valueOf(ex.getRequestHeaders().getFirst("Host")), 1, Integer::sum);
        try {
            reply = dispatch(ex);
        } catch (Exception e) {
            reply = error(500, "INTERNAL", String.valueOf(e));
        }
        reply.headers().forEach((k, v) -> ex.getResponseHeaders().add(k, v));
        ex.getResponseHeaders().set("Content-Type", reply.type());
        ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body());
        }
    }

    private Reply dispatch(HttpExchange ex) throws Exception {
        String[] path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/+");
        for (Map.Entry<String, Long> d : delays.entrySet()) if (ex.getRequestURI().getPath().endsWith(d.getKey())) Thread.sleep(d.getValue());
        for (Route route : routes) {
            Map<String, String> params = match(route.parts, path);
            if (params == null || !route.method.equals(ex.getRequestMethod())) continue;
            Req r = new Req(ex, params, sessionOf(ex));
            if (route.session && r.session == null) return error(403, "SESSION_EXPIRED", "Session expired");
            String locale = ex.getRequestHeaders().getFirst("x-ixdezo-locale");
            if (r.session != null && locale != null) r.session.account.json.addProperty("locale", locale);
            Object result = route.handler.handle(r);
            if (result instanceof Reply reply) {
                if (r.newSession != null) reply.headers().put("Set-Cookie", "JSESSIONID=" + r.newSession + "; Path=/");
                return reply;
            }
            Reply reply = new Reply(200, GSON.toJson(result == null ? new JsonObject() : result).getBytes(StandardCharsets.UTF_8), "application/json");
            if (r.newSession != null) reply.headers().put("Set-Cookie", "JSESSIONID=" + r.newSession + "; Path=/");
            return reply;
        }
        return error(404, "NOT_FOUND", "No endpoint " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
    }

    private static Map<String, String> match(String[] template, String[] path) {
        if (template.length != path.length) return null;
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i < path.length; i++) {
            if (template[i].startsWith("{")) params.put(template[i].substring(1, template[i].length() - 1), decode(path[i]));
            else if (!template[i].equals(path[i])) return null;
        }
        String auth = params.get("auth");
        return auth == null || auth.endsWith("-auth") ? params : null;
    }

    private Session sessionOf(HttpExchange ex) {
        String cookies = ex.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String c : cookies.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("JSESSIONID") && sessions.containsKey(kv[1])) return sessions.get(kv[1]);
            }
        }
        String auth = ex.getRequestHeaders().getFirst("x-ixdezo-authorization");
        return auth == null ? null : sessions.get(auth);
    }

    // endregion

    // region handlers

    private Object login(Req r) {
        Map<String, String> f = r.form();
        String user = first(f, "username", "login", "msisdn", "phone");
        user = user == null ? "" : user.substring(user.lastIndexOf('\\') + 1);
        Account account = null;
        for (Account a : accounts) {
            if (a.login.equalsIgnoreCase(user) || (a.json.has("mobile") && a.str("mobile").equals(user))) account = a;
        }
        String password = f.get("password"), otp = f.get("otp"), token = f.get("token");
        // A catalogue number that several accounts give, or that no account holds, is no one account: its code (or,
        // for no account, the token that answered it) gets code 381 or 371 with a token; that token logs in the
        // account matched last of several.
        JsonObject number = number(user);
        if (number != null && (otp != null ? otp.equals(str(number, "otp")) && otpSent.contains(user)
                : token != null && user.equals(numberTokens.get(token)))) {
            if (account == null) return numberError(371, "SUBSCRIBER_HAS_NOT_TV_PACKAGE", "No TV account holds this number", user);
            if (otp != null) return numberError(381, "SUBSCRIBER_HAS_MULTI_ACCOUNT", "Several accounts hold this number", user);
        }
        boolean good = account != null && (password != null ? password.equals(account.str("password"))
                : otp != null ? otp.equals(account.str("otp")) && otpSent.contains(account.str("mobile"))
                : token != null && (token.equals(account.str("token")) || qrCodes.get(token) == account
                        || user.equals(numberTokens.get(token))));
        if (!good) return error(401, "INVALID_CREDENTIALS", "Wrong login or password");
        Session s = newSession(r, account);
        JsonObject p = profile(s, s.profile);
        p.addProperty("withOtpAuthorization", otp != null);
        return p;
    }

    /** The catalogue's entry of a number that several accounts give or no account holds, or null. */
    private JsonObject number(String mobile) {
        if (!catalogue.has("numbers")) return null;
        for (JsonElement e : catalogue.getAsJsonArray("numbers")) {
            if (mobile.equals(str(e.getAsJsonObject(), "mobile"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The error of a number's login, with the token (a new one, kept for that number) the app logs in by next. */
    private Reply numberError(int code, String error, String description, String mobile) {
        String token = UUID.randomUUID().toString().replace("-", "");
        numberTokens.put(token, mobile);
        JsonObject body = obj("error", error, "code", code, "description", description, "token", token);
        return new Reply(400, GSON.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json");
    }

    /** A new QR code for the asking session, with the link the phone opens. */
    private Object qrGenerate(Req r) {
        String code = UUID.randomUUID().toString().substring(0, 8);
        if (r.session != null) qrSessions.put(code, r.session.id);
        return obj("code", code, "link", "http://127.0.0.1:" + port() + "/qr/" + code);
    }

    /** Once a code the asking session got is confirmed, that session becomes the confirming account's. */
    private Object qrSignedIn(Req r) {
        String code = r.session == null ? null : qrCodes.keySet().stream()
                .filter(c -> r.session.id.equals(qrSessions.get(c))).findFirst().orElse(null);
        if (code == null) return error(403, "NOT_SIGNED_IN", "QR code not confirmed yet");
        qrSessions.remove(code);
        sessions.put(r.session.id, new Session(r.session.id, qrCodes.remove(code)));
        return new JsonObject();
    }

    private Session newSession(Req r, Account account) {
        Session s = new Session(UUID.randomUUID().toString().replace("-", ""), account);
        sessions.put(s.id, s);
        r.newSession = s.id;
        return s;
    }

    private JsonObject profile(Session s, JsonObject p) {
        JsonObject out = p.deepCopy();
        out.addProperty("sessionId", s.id);
        out.addProperty("accountId", s.account.login);
        out.addProperty("profileUid", str(p, "id"));
        out.addProperty("hasPassword", true);
        out.addProperty("catchupEnabled", true);
        for (String[] kv : new String[][]{{"uid", s.account.login}, {"mobile", s.account.str("mobile")}, {"registrationType", "FULL"},
                {"status", "Active"}, {"validationState", "VALIDATED"}, {"subscriberType", "ADULT"}}) {
            if (!out.has(kv[0])) out.addProperty(kv[0], kv[1]);
        }
        return out;
    }

    private JsonArray profiles(Session s) {
        JsonArray list = new JsonArray();
        for (JsonElement p : s.account.profiles) list.add(profile(s, p.getAsJsonObject()));
        return list;
    }

    private Object addProfile(Req r, boolean adult) {
        JsonObject p = obj("id", "p-" + UUID.randomUUID().toString().substring(0, 8), "uid", r.session.account.login,
                "isAdmin", false, "subscriberType", adult ? "ADULT" : "KIDS");
        copyNames(r.json(), p);
        r.session.account.profiles.add(p);
        return profile(r.session, p);
    }

    private Object switchProfile(Req r) {
        JsonObject p = findProfile(r.session.account, r.q("id"));
        if (p == null) return error(404, "NOT_FOUND", "No such profile");
        // From a kids profile to an admin one, an account that asks for it takes its password.
        boolean asked = passwordOnSwitchAdmin(r.session.account) && p.has("isAdmin") && p.get("isAdmin").getAsBoolean()
                && !(r.session.profile.has("isAdmin") && r.session.profile.get("isAdmin").getAsBoolean());
        if (asked && !str(r.json(), "password").equals(r.session.account.str("password"))) return error(111, "INVALID_CREDENTIALS", "Wrong password");
        r.session.profile = p;
        return profile(r.session, p);
    }

    private static boolean passwordOnSwitchAdmin(Account a) {
        return a.json.has("_passwordOnSwitchAdmin") && a.json.get("_passwordOnSwitchAdmin").getAsBoolean();
    }

    /** Test hook, not reachable over HTTP: the password an account keeps. */
    public String password(String login) {
        for (Account a : accounts) if (a.login.equals(login)) return a.str("password");
        return "";
    }

    private static JsonObject findProfile(Account a, String id) {
        for (JsonElement p : a.profiles) if (str(p.getAsJsonObject(), "id").equals(id)) return p.getAsJsonObject();
        return null;
    }

    private static void copyNames(JsonObject from, JsonObject to) {
        if (to == null) return;
        for (String key : new String[]{"nickName", "firstName", "lastName", "profilePicURL", "verifiedAge", "gender", "birthDate"}) {
            if (from.has(key) && !from.get(key).isJsonNull()) to.add(key, from.get(key));
        }
    }

    private JsonArray areas() {
        JsonArray list = new JsonArray();
        for (JsonElement a : catalogue.getAsJsonArray("areas")) list.add(clean(a.getAsJsonObject()));
        return list;
    }

    /** A content group with its assets: as a list (gallery) or as {assets, pageable} (content-groups). */
    private Object group(Req r, boolean pageable) {
        JsonObject g = find("groups", "assetId", r.p("id"));
        if (g == null) return error(404, "NOT_FOUND", "No such content group");
        JsonObject out = clean(g);
        out.addProperty("contentGroupId", str(g, "assetId"));
        JsonArray list = groupAssets(r.session, g);
        JsonArray slice = page(list, r);
        out.add("assets", pageable ? obj("assets", slice, "pageable", obj("page", 0, "offset", r.qi("offset", 0), "total", list.size())) : slice);
        return out;
    }

    private JsonArray groupAssets(Session s, JsonObject g) {
        JsonArray list = new JsonArray();
        if (g == null) return list;
        Iterable<?> ids = g.has("_list") ? (str(g, "_list").equals("watchlist") ? s.account.watchlist : s.account.favorites) : g.getAsJsonArray("_assets");
        for (Object id : ids) {
            JsonObject a = find("assets", "assetId", id instanceof JsonElement e ? e.getAsString() : (String) id);
            if (a != null) list.add(asset(s, a));
        }
        return list;
    }

    /** The asset id a details request names: under "vod" or "lc", or under its type's name ("movie=m-1", "series=s-1"). */
    private String queriedId(Req r) {
        if (r.q("vod") != null) return r.q("vod");
        if (r.q("lc") != null) return r.q("lc");
        for (JsonObject a : assets()) {
            String id = r.q(str(a, "assetType").toLowerCase(java.util.Locale.ROOT));
            if (id != null) return id;
        }
        return null;
    }

    private Object assetOr404(Req r, String id) {
        JsonObject a = find("assets", "assetId", id);
        return a == null ? error(404, "NOT_FOUND", "No such asset") : asset(r.session, a);
    }

    private JsonObject asset(Session s, JsonObject a) {
        JsonObject out = clean(a);
        String id = str(a, "assetId");
        // Its images, as plain names (images) and as file entries (imagesSource): one placeholder under the image
        // server, in the app's file form IMAGE_<ratio>_<size>.
        JsonArray names = new JsonArray(), files = new JsonArray();
        for (String ratio : new String[] {"2_3", "16_9"}) {
            for (String size : new String[] {"XXL", "XL", "L"}) {
                names.add("IMAGE_" + ratio + "_" + size + ".png");
                files.add(obj("fileName", "IMAGE_" + ratio + "_" + size + ".png"));
            }
        }
        String url = "https://127.0.0.1:" + images.getAddress().getPort() + "/images/" + id;
        JsonArray imageList = new JsonArray(), sourceList = new JsonArray();
        imageList.add(obj("url", url, "imgFiles", names));
        sourceList.add(obj("url", url, "imgFiles", files));
        out.add("images", imageList);
        out.add("imagesSource", sourceList);
        out.addProperty("purchased", entitled(id));
        if (!out.has("paymentLabel")) {
            // Free without products; a paid asset names its first product and is viewable once one is paid.
            JsonArray products = a.has("_products") ? a.getAsJsonArray("_products") : null;
            boolean permitted = entitled(id);
            out.add("paymentLabel", products == null ? obj("type", "FREE", "viewingPermitted", true)
                    : obj("type", permitted ? "PURCHASED_SVOD" : "SVOD", "productId", products.get(0).getAsString(), "viewingPermitted", permitted));
        }
        // A series names the episode to go on with: the last the account watched, else its first episode.
        if (str(a, "assetType").equals("SERIES")) {
            JsonObject next = null;
            for (JsonObject e : assets()) {
                if (!id.equals(str(e, "seriesId"))) continue;
                if (s.account.lastLocation.containsKey(str(e, "assetId"))) next = e;
                else if (next == null || (!s.account.lastLocation.containsKey(str(next, "assetId")) && episodeOrder(e) < episodeOrder(next))) next = e;
            }
            if (next != null) {
                Integer at = s.account.lastLocation.get(str(next, "assetId"));
                out.add("lastViewed", obj("assetId", str(next, "assetId"), "episodeName", str(next, "name"),
                        "episodeNumber", next.get("episodeNumber").getAsInt(), "seasonNumber", next.get("seasonNumber").getAsInt(),
                        "episodeDuration", next.has("duration") ? next.get("duration").getAsInt() : 0, "lastLocation", at == null ? 0 : at));
            }
        }
        // Its people, as the app's CrewResponse reads them.
        for (String role : new String[] {"directors", "actors"}) {
            if (!a.has("_" + role)) continue;
            JsonArray people = new JsonArray();
            for (JsonElement p : a.getAsJsonArray("_" + role)) people.add(person(p.getAsString()));
            out.add(role, people);
        }
        if (str(a, "assetType").equals("LIVE_CHANNEL")) out.addProperty("onWatchList", s.account.favorites.contains(id));
        else out.addProperty("onWatchList", s.account.watchlist.contains(id));
        Integer last = s.account.lastLocation.get(id);
        if (last != null) out.addProperty("lastLocation", last);
        // A movie the account has not watched stands at 0; the session's PIN state stands on each asset.
        else if (str(a, "assetType").equals("MOVIE")) out.addProperty("lastLocation", 0);
        out.addProperty("pinValidated", s.pinValidated);
        return out;
    }

    /** An episode's place in its series: season, then episode number. */
    private static int episodeOrder(JsonObject e) {
        return e.get("seasonNumber").getAsInt() * 10_000 + e.get("episodeNumber").getAsInt();
    }

    /** The ids of the people an asset names, its directors then its actors. */
    private List<String> crewOf(JsonObject a) {
        List<String> ids = new ArrayList<>();
        for (String role : new String[] {"_directors", "_actors"}) {
            if (a.has(role)) a.getAsJsonArray(role).forEach(p -> ids.add(p.getAsString()));
        }
        return ids;
    }

    /** A person of the catalogue's people: name, image and the number of assets that name them. */
    private JsonObject person(String id) {
        JsonObject out = clean(find("people", "assetId", id));
        out.addProperty("assetType", "CREW");
        out.addProperty("image", "https://127.0.0.1:" + images.getAddress().getPort() + "/images/" + id + "/IMAGE_1_1_L.png");
        int count = 0;
        for (JsonObject a : assets()) if (crewOf(a).contains(id)) count++;
        out.addProperty("numberOfMovies", count);
        return out;
    }

    private Object search(Req r) {
        String q = r.q("q") == null ? "" : r.q("q").toLowerCase();
        boolean channels = !"false".equals(r.q("includeLiveChannels"));
        JsonArray list = new JsonArray();
        for (JsonObject a : assets()) {
            String type = str(a, "assetType");
            if (type.equals("EPISODE") || (!channels && type.equals("LIVE_CHANNEL")) || !(str(a, "name") + "\n" + str(a, "plot")).toLowerCase().contains(q)) continue;
            if (list.size() < r.qi("limit", 20)) {
                list.add(obj("assetId", str(a, "assetId"), "name", str(a, "name"), "assetType", type, "providerName", "", "purchased", entitled(str(a, "assetId")), "images", versions(str(a, "assetId"), "2_3", "16_9")));
            }
        }
        // The catalogue's people whose name matches, as predictions of type CREW with the 3:2 images a person's card asks for.
        for (JsonElement e : catalogue.getAsJsonArray("people")) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "name").toLowerCase().contains(q) && list.size() < r.qi("limit", 20)) {
                list.add(obj("assetId", str(p, "assetId"), "name", str(p, "name"), "assetType", "CREW", "providerName", "", "purchased", false, "images", versions(str(p, "assetId"), "3_2")));
            }
        }
        return list;
    }

    /** An asset's or person's images as versions, each a file of the image server with its type, as SearchPrediction reads them. */
    private JsonArray versions(String id, String... ratios) {
        JsonArray versions = new JsonArray();
        String url = "https://127.0.0.1:" + images.getAddress().getPort() + "/images/" + id + "/IMAGE_";
        for (String ratio : ratios) for (String size : new String[] {"XXL", "XL", "L"}) versions.add(obj("url", url + ratio + "_" + size + ".png", "type", obj("value", ratio + "_" + size)));
        return versions;
    }

    /** Assets of a content area or group that match the chosen filter elements (by genre). */
    private Object filter(Req r) {
        JsonObject body = r.json();
        Set<String> genres = new LinkedHashSet<>();
        if (body.has("filterElementIds")) {
            for (JsonElement id : body.getAsJsonArray("filterElementIds")) {
                for (JsonElement f : catalogue.getAsJsonArray("filters")) {
                    for (JsonElement e : f.getAsJsonObject().getAsJsonArray("filterElements")) {
                        JsonObject el = e.getAsJsonObject();
                        if (str(el, "id").equals(id.getAsString()) && el.has("genres")) el.getAsJsonArray("genres").forEach(g -> genres.add(g.getAsString()));
                    }
                }
            }
        }
        List<JsonObject> groups = new ArrayList<>();
        if (body.has("contentGroupId")) groups.add(find("groups", "assetId", str(body, "contentGroupId")));
        JsonObject area = body.has("contentAreaId") ? find("areas", "assetId", str(body, "contentAreaId")) : null;
        if (area == null && body.has("contentAreaId")) area = find("areas", "id", str(body, "contentAreaId"));
        if (area != null) for (JsonElement g : area.getAsJsonArray("_groups")) groups.add(find("groups", "assetId", g.getAsString()));
        JsonArray list = new JsonArray();
        for (JsonObject g : groups) {
            for (JsonElement a : groupAssets(r.session, g)) {
                JsonObject o = a.getAsJsonObject();
                boolean hit = genres.isEmpty();
                if (o.has("genresList")) for (JsonElement ge : o.getAsJsonArray("genresList")) hit |= genres.contains(ge.getAsString());
                if (hit && !list.contains(o)) list.add(o);
            }
        }
        int offset = body.has("offset") ? body.get("offset").getAsInt() : 0, limit = body.has("limit") ? body.get("limit").getAsInt() : 1000;
        return slice(list, offset, limit);
    }

    private static void removeAll(Set<String> set, Req r) {
        JsonElement body = r.body();
        if (body.isJsonArray()) body.getAsJsonArray().forEach(e -> set.remove(e.getAsString()));
    }

    /** Play info (VOD play/v2|v4) or catch-up/live info (livechannels/v2|v4/playback); paid content needs markPaid first. */
    private Object play(Req r) {
        String id = r.q("assetId");
        JsonObject a = find("assets", "assetId", id);
        if (a == null) return error(404, "NOT_FOUND", "No such asset");
        if (!entitled(id)) return purchaseFirst();
        boolean live = str(a, "assetType").equals("LIVE_CHANNEL");
        String url = streamUrl(id, live && r.ql("date") <= 0);
        if (r.path.contains("livechannels")) return obj("uri", url, "offset", 0, "playingKeepAliveSeconds", 30);
        JsonObject media = obj("url", url, "type", "Video");
        // The stream's audio is in the language asked for, else in the catalogue's default one.
        String lang = r.q("audioTrackLanguageCode");
        media.addProperty("audioTrackLanguageCode", lang != null && !lang.isEmpty() ? lang : str(catalogue.getAsJsonObject("config"), "defaultLocale"));
        JsonArray list = new JsonArray();
        list.add(media);
        JsonObject out = obj("media", list, "playingKeepAliveSeconds", 30, "showAdBanner", false);
        if (live) out.addProperty("liveChannelUrl", url);
        return out;
    }

    private boolean entitled(String assetId) {
        JsonObject a = find("assets", "assetId", assetId);
        if (a == null || !a.has("_products") || paid.contains(assetId)) return true;
        for (JsonElement p : a.getAsJsonArray("_products")) if (paid.contains(p.getAsString())) return true;
        return false;
    }

    private static Reply purchaseFirst() {
        return error(405, "PURCHASE_FIRST", "Content must be purchased first");
    }

    private String streamUrl(String id, boolean live) {
        return "http://127.0.0.1:" + port() + "/stream/" + (live ? "live/" : "") + id + "/index.m3u8";
    }

    private Object stream(Req r) {
        String file = r.p("file");
        JsonObject asset = find("assets", "assetId", r.p("id"));
        // An asset that names video heights (_heights) streams one variant per height (v{height}.m3u8, v{height}-seg{n}.ts) under a master playlist.
        int[] heights = asset != null && asset.has("_heights") ? GSON.fromJson(asset.get("_heights"), int[].class) : null;
        if (heights != null && file.equals("index.m3u8")) return new Reply(200, HlsStream.master(heights).getBytes(StandardCharsets.UTF_8), "application/vnd.apple.mpegurl");
        String variant = heights != null && file.matches("v\\d+(\\.m3u8|-seg\\d+\\.ts)") ? file.replaceAll("^v(\\d+).*", "$1") : null;
        if (variant != null) file = file.endsWith(".m3u8") ? "index.m3u8" : file.substring(file.indexOf('-') + 1);
        if (file.equals("index.m3u8")) {
            // A channel's recording (catch-up, start over) runs for its half-hour programme; other recorded streams are short.
            boolean recording = !r.path.contains("/live/") && asset != null && "LIVE_CHANNEL".equals(asset.get("assetType").getAsString());
            return new Reply(200, HlsStream.playlist(r.path.contains("/live/"), recording, variant == null ? "" : "v" + variant + "-").getBytes(StandardCharsets.UTF_8), "application/vnd.apple.mpegurl");
        }
        if (file.matches("seg\\d+\\.ts")) return new Reply(200, HlsStream.segment(Long.parseLong(file.replaceAll("\\D", "")), variant == null ? 0 : Integer.parseInt(variant)), "video/mp2t");
        return error(404, "NOT_FOUND", "No such stream file");
    }

    /** Programs of one channel, half an hour each, cycling through its _epg titles; times in ms (or s if asked in s). */
    private Object epg(String channelId, long from, long to) {
        JsonObject ch = find("assets", "assetId", channelId);
        if (ch == null || !ch.has("_epg")) return new JsonArray();
        boolean seconds = from > 0 && from < 100_000_000_000L;
        long unit = seconds ? 1000 : 1, slot = 30 * 60 * 1000L, day = 24 * 3600 * 1000L;
        long now = System.currentTimeMillis();
        long start = from > 0 ? from * unit : now - 3 * 3600 * 1000L, end = to > start / unit ? to * unit : now + 6 * 3600 * 1000L;
        Map<Long, JsonArray> byDay = new LinkedHashMap<>();
        for (long k = start / slot, n = 0; k * slot < end && n < 500; k++, n++) {
            byDay.computeIfAbsent(k * slot / day * day, d -> new JsonArray()).add(program(ch, k, unit));
        }
        JsonArray list = new JsonArray();
        byDay.forEach((d, programs) -> list.add(obj("id", channelId + "-" + d / day, "channelAssetId", channelId, "date", d / unit, "programList", programs)));
        return list;
    }

    private static JsonObject program(JsonObject ch, long k, long unit) {
        long slot = 30 * 60 * 1000L;
        JsonArray titles = ch.getAsJsonArray("_epg");
        return obj("assetId", str(ch, "assetId") + "-p" + k, "start", k * slot / unit, "finish", (k + 1) * slot / unit, "duration", 30,
                "title", titles.get((int) (k % titles.size())).getAsString(), "desc", "", "type", "LIVE");
    }

    private Object currentPrograms(Req r) {
        JsonArray list = new JsonArray();
        JsonElement ids = r.json().get("assetIds");
        long k = System.currentTimeMillis() / (30 * 60 * 1000L);
        if (ids != null) {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject ch = find("assets", "assetId", id.getAsString());
                if (ch == null || !ch.has("_epg")) continue;
                // A channel's programme for now, named by the channel's id (the app matches it to the channel by assetId).
                JsonObject now = program(ch, k, 1);
                now.addProperty("assetId", str(ch, "assetId"));
                list.add(now);
            }
        }
        return list;
    }

    private JsonObject product(JsonObject p) {
        JsonObject out = clean(p);
        out.addProperty("isPurchased", paid.contains(str(p, "productId")));
        // how many of the catalogue's assets of each type the product holds
        JsonObject stats = obj("LIVE_CHANNEL", 0, "MOVIE", 0, "SERIES", 0, "EPISODE", 0);
        for (JsonElement e : catalogue.getAsJsonArray("assets")) {
            JsonObject a = e.getAsJsonObject();
            if (a.has("_products") && a.getAsJsonArray("_products").contains(p.get("productId")) && stats.has(str(a, "assetType"))) {
                stats.addProperty(str(a, "assetType"), stats.get(str(a, "assetType")).getAsInt() + 1);
            }
        }
        out.add("vodStatistics", stats);
        return out;
    }

    private Object products(Req r, boolean purchasedOnly) {
        JsonArray list = new JsonArray();
        for (JsonElement p : catalogue.getAsJsonArray("products")) {
            if (!purchasedOnly || paid.contains(str(p.getAsJsonObject(), "productId"))) list.add(product(p.getAsJsonObject()));
        }
        return list;
    }

    private Object relatedProducts(Req r) {
        JsonArray list = new JsonArray();
        JsonObject a = find("assets", "assetId", r.p("id"));
        if (a != null && a.has("_products")) {
            for (JsonElement id : a.getAsJsonArray("_products")) {
                JsonObject p = find("products", "productId", id.getAsString());
                if (p != null) list.add(product(p));
            }
        }
        return list;
    }

    /** A product's one tariff: its own price for its own period, as a long-term tariff without a discount. */
    private Object tariffs(Req r) {
        JsonArray list = new JsonArray();
        JsonObject p = find("products", "productId", r.p("id"));
        if (p != null) {
            JsonObject period = obj("value", p.get("productDuration").getAsInt(), "unit", str(p, "durationUnit"));
            list.add(obj("campaignId", "", "promotionId", "", "price", p.get("price"), "discountPercentage", 0, "promotionEndDate", 0,
                    "promotionType", "LONG_TERM", "rentalPeriod", period, "totalPrice", p.get("price"), "pricePerPeriod", p.get("price")));
        }
        return list;
    }

    private Object createOrder(Req r) {
        JsonObject p = find("products", "productId", str(r.json(), "productId"));
        if (p == null) return error(404, "NOT_FOUND", "No such product");
        String id = "o-" + UUID.randomUUID().toString().substring(0, 8);
        orders.put(id, obj("productId", str(p, "productId")));
        return obj("order", id, "price", p.get("price"), "thankYouPage", obj("headline", "Thank you", "description", ""));
    }

    /** The account's balance as the catalogue gives it ("0.00" when it has none). */
    private static String balance(Account a) {
        return a.json.has("balance") ? a.str("balance") : "0.00";
    }

    /**
     * A purchase from the balance: code 0 once the test marked the product paid; 112 (not enough money) when the
     * account's balance is below the product's price; otherwise declined (406).
     */
    private Object purchaseFromBalance(Req r) {
        JsonObject p = find("products", "productId", str(r.json(), "productId"));
        if (p == null) return error(404, "NOT_FOUND", "No such product");
        if (paid.contains(str(p, "productId"))) return obj("code", 0);
        double price = p.getAsJsonObject("price").get("amount").getAsDouble();
        return obj("code", Double.parseDouble(balance(r.session.account)) < price ? 112 : 406);
    }

    /** A registered code adds its product (paid for a month); any other code is refused with 1002. */
    private Object applyPromoCode(Req r) {
        JsonObject p = find("products", "productId", promoCodes.get(str(r.json(), "promoCode")));
        if (p == null) return error(1002, "PROMO_CODE_INVALID", "Invalid promo code");
        paid.add(str(p, "productId"));
        return obj("code", 0, "productId", str(p, "productId"), "productName", str(p, "productName"),
                "rentalEndDate", System.currentTimeMillis() + 30 * 24 * 3600 * 1000L);
    }

    /** A payment API answer: the bare body, which the payment client wraps itself (its WrapInterceptor). */
    private static JsonElement payment(JsonElement data) {
        return data;
    }

    // endregion

    // region helpers

    private List<JsonObject> assets() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement a : catalogue.getAsJsonArray("assets")) list.add(a.getAsJsonObject());
        return list;
    }

    private JsonObject find(String table, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : catalogue.getAsJsonArray(table)) {
            if (value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    /** A copy without the server's own keys (those starting with _). */
    private static JsonObject clean(JsonObject o) {
        JsonObject out = new JsonObject();
        o.entrySet().forEach(e -> { if (!e.getKey().startsWith("_")) out.add(e.getKey(), e.getValue().deepCopy()); });
        return out;
    }

    private static JsonArray page(JsonArray list, Req r) {
        return slice(list, r.qi("offset", 0), r.qi("limit", 1000));
    }

    private static JsonArray slice(JsonArray list, int offset, int limit) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(offset, 0); i < list.size() && out.size() < limit; i++) out.add(list.get(i));
        return out;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String first(Map<String, String> map, String... keys) {
        for (String k : keys) if (map.get(k) != null) return map.get(k);
        return null;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** An error in the body shape the app reads: {error, code, description}; codes that are no HTTP error status go out as 400. */
    static Reply error(int code, String error, String description) {
        int status = code >= 400 && code < 600 ? code : 400;
        byte[] body = GSON.toJson(obj("error", error, "code", code, "description", description)).getBytes(StandardCharsets.UTF_8);
        return new Reply(status, body, "application/json");
    }

    record Reply(int status, byte[] body, String type, Map<String, String> headers) {
        Reply(int status, byte[] body, String type) {
            this(status, body, type, new LinkedHashMap<>());
        }
    }

    private static final class Account {
        final JsonObject json;
        final String login;
        final JsonArray profiles;
        final Set<String> favorites = ConcurrentHashMap.newKeySet();
        final Set<String> watchlist = ConcurrentHashMap.newKeySet();
        final Map<String, Integer> lastLocation = new ConcurrentHashMap<>();

        Account(JsonObject json) {
            this.json = json;
            this.login = StandInServer.str(json, "login");
            this.profiles = json.getAsJsonArray("profiles");
            // The lists the account starts with (catalogue's _watchlist, _favorites).
            if (json.has("_watchlist")) json.getAsJsonArray("_watchlist").forEach(e -> watchlist.add(e.getAsString()));
            if (json.has("_favorites")) json.getAsJsonArray("_favorites").forEach(e -> favorites.add(e.getAsString()));
        }

        String str(String key) {
            return StandInServer.str(json, key);
        }
    }

    private static final class Session {
        final String id;
        final Account account;
        volatile JsonObject profile;
        volatile boolean pinValidated;

        Session(String id, Account account) {
            this.id = id;
            this.account = account;
            this.profile = account.profiles.get(0).getAsJsonObject();
        }
    }

    private static final class Req {
        final String path;
        final Map<String, String> params;
        final Map<String, String> query = new LinkedHashMap<>();
        final Session session;
        final String text;
        String newSession;

        Req(HttpExchange ex, Map<String, String> params, Session session) throws IOException {
            this.path = ex.getRequestURI().getPath();
            this.params = params;
            this.session = session;
            parseForm(ex.getRequestURI().getRawQuery(), query);
            try (InputStream in = ex.getRequestBody()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }

        String p(String name) {
            return params.get(name);
        }

        String q(String name) {
            return query.get(name);
        }

        int qi(String name, int otherwise) {
            try {
                return Integer.parseInt(q(name));
            } catch (RuntimeException e) {
                return otherwise;
            }
        }

        long ql(String name) {
            try {
                return Long.parseLong(q(name));
            } catch (RuntimeException e) {
                return 0;
            }
        }

        JsonElement body() {
            try {
                JsonElement e = JsonParser.parseString(text);
                return e == null || e.isJsonNull() ? new JsonObject() : e;
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }

        JsonObject json() {
            JsonElement e = body();
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /** The body as a map: JSON object keys, or form-urlencoded pairs. */
        Map<String, String> form() {
            Map<String, String> map = new LinkedHashMap<>();
            if (text.trim().startsWith("{")) json().entrySet().forEach(e -> map.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString()));
            else parseForm(text, map);
            return map;
        }

        private static void parseForm(String s, Map<String, String> into) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                String[] kv = pair.split("=", 2);
                into.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
            }
        }
    }

    // endregion
}
