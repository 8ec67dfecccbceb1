/*
 * Stand-in for the app's servers, which can't be had here: its API, its sign-in host, its image
 * host and the Jikan API. A small HTTPS server on 127.0.0.1:443 (the hosts file and keystore that
 * build/prepare.sh writes route the code's hosts to it) that computes every answer from
 * stubs/data/standin/data.json and the request. Routing is by path only; URLs in answers are built
 * from the request's Host header. List changes live in memory until the JVM ends.
 */
package app.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ApiStandIn {
    private static final int ANIMES_PAGE = 20, LIST_PAGE = 2;
    private static final List<String> TYPES = Arrays.asList("tv", "movies", "ovas", "specials");
    private static final List<String> LISTS = Arrays.asList("favorites", "finishes", "pendings");
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final String NOT_FOUND = "No encontrado";
    private static JsonObject data;

    /** An answer with a status other than 200: {"data":null,"meta":{status,message}}. */
    private static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Starts the server once per JVM (the flag is a system property, so it holds across class loaders). */
    public static synchronized void start() {
        if (System.getProperty("app.standin.started") != null) {
            return;
        }
        try (InputStream in = ApiStandIn.class.getResourceAsStream("/standin/data.json")) {
            data = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
            char[] pass = "changeit".toCharArray();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream ks = new FileInputStream(System.getProperty("javax.net.ssl.trustStore", "target/stand-in/keystore.p12"))) {
                keys.load(ks, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, pass);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            // Robolectric puts Conscrypt first among the security providers, and the JDK's TLS
            // classes fail to initialise with it (binary curves): initialise them without it.
            Provider conscrypt = Security.getProvider("Conscrypt");
            Security.removeProvider("Conscrypt");
            ssl.createSSLEngine();
            if (conscrypt != null) {
                Security.insertProviderAt(conscrypt, 1);
            }
            HttpsServer server;
            try {
                server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            } catch (BindException e) {
                // Another JVM on this machine (a parallel test run) serves the same data already.
                System.err.println("API stand-in: port 443 taken, using the one already listening");
                System.setProperty("app.standin.started", "elsewhere");
                return;
            }
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "api-stand-in");
                t.setDaemon(true);
                return t;
            }));
            server.createContext("/", ApiStandIn::handle);
            // The dispatcher thread takes the daemon state of the thread that starts the server.
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
        } catch (Exception e) {
            throw new IllegalStateException("The API stand-in did not start", e);
        }
        System.setProperty("app.standin.started", "true");
    }

    private static void handle(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String path = uri.getPath();
        String host = "https://" + ex.getRequestHeaders().getFirst("Host");
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            if (path.startsWith("/uploads/")) {
                type = "image/png";
                body = png(path.substring(path.lastIndexOf('/') + 1).replace(".jpg", "").hashCode());
            } else if (path.startsWith("/media/")) {
                type = "video/mp4";
                body = ("stand-in media " + path).getBytes(StandardCharsets.UTF_8);
            } else {
                Map<String, String> q = params(uri.getRawQuery());
                q.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                body = GSON.toJson(answer(ex.getRequestMethod(), path, q, host)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            code = e instanceof Refusal ? ((Refusal) e).code : 500;
            body = GSON.toJson(reply(null, code, e instanceof Refusal ? e.getMessage() : e.toString())).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static synchronized JsonElement answer(String method, String path, Map<String, String> q, String host) {
        String[] s = path.substring(1).split("/");
        if (s.length == 3 && s[0].equals("v3") && s[1].equals("anime")) {
            JsonObject anime = objects("animes").stream().filter(a -> s[2].equals(str(a, "mal_id"))).findFirst()
                    .orElseThrow(() -> new Refusal(404, NOT_FOUND));
            // Only mal_id and score come back, and not wrapped, while Jikan's v3 anime endpoint
            // returns the whole record, with titles, images, episode counts and more.
            return copy(anime, "mal_id", "score");
        }
        if (!s[0].equals("api") || s.length < 2) {
            throw new Refusal(404, NOT_FOUND);
        }
        String rest = path.substring(5);
        if (!rest.equals("auth/login") && !rest.equals("dash") && !rest.matches("user/\\d+") && q.get("key") == null) {
            throw new Refusal(401, "Falta la clave de la API");
        }
        if (rest.equals("auth/login")) {
            for (JsonElement u : data.getAsJsonArray("users")) {
                JsonObject user = u.getAsJsonObject();
                String login = q.getOrDefault("email", "");
                if ((login.equals(str(user, "email")) || login.equals(str(user, "name"))) && str(user, "password").equals(q.get("password"))) {
                    return reply(userData(user), 200, null);
                }
            }
            throw new Refusal(401, "Correo o contraseña incorrectos");
        }
        if (rest.equals("dash")) {
            String url = q.get("url");
            if (objects("episodes").stream().flatMap(e -> objects(e.getAsJsonArray("videos")).stream()).noneMatch(v -> (host + str(v, "url")).equals(url))) {
                throw new Refusal(404, NOT_FOUND);
            }
            String[] embed = URI.create(url).getPath().split("/");
            JsonObject dash = new JsonObject();
            dash.addProperty("file", host + "/media/" + embed[embed.length - 2] + "-" + embed[embed.length - 1] + ".mp4");
            return dash;
        }
        if (rest.equals("episodes/latest")) {
            JsonArray latest = new JsonArray();
            objects("episodes").stream().sorted(Comparator.comparingInt(e -> -e.get("created_at").getAsInt())).forEach(e -> {
                JsonObject anime = find("animes", e.get("anime_id").getAsInt());
                JsonObject item = copy(e, "anime_id", "number", "created_at");
                item.add("episode_id", e.get("id"));
                item.add("title", anime.get("title"));
                item.add("type", anime.get("type"));
                item.addProperty("slug", slug(str(anime, "title")));
                latest.add(item);
            });
            return reply(latest, 200, null);
        }
        if (s.length == 3 && s[1].equals("episodes")) {
            return reply(episode(find("episodes", number(s[2])), host), 200, null);
        }
        if (rest.equals("animes") || rest.equals("search") || TYPES.contains(rest)) {
            String status = q.get("status"), search = q.get("q"), genres = q.get("genres");
            List<JsonObject> animes = objects("animes").stream().filter(a -> (status == null || status.equals(str(a, "status")))
                    && (search == null || str(a, "title").toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT)))
                    && (!TYPES.contains(rest) || a.get("type").getAsInt() == TYPES.indexOf(rest))
                    && (genres == null || Arrays.stream(genres.split(",")).allMatch(g -> a.getAsJsonArray("genres").contains(new JsonPrimitive(g))))
                    && inYears(a, q.get("year_start"), q.get("year_end"))).collect(Collectors.toList());
            if ("recent".equals(q.get("order"))) {
                animes.sort(Comparator.comparing((JsonObject a) -> str(a, "start_date"), Comparator.nullsFirst(Comparator.<String>naturalOrder())).reversed());
            }
            return page(animes.stream().map(ApiStandIn::category).collect(Collectors.toList()), q, ANIMES_PAGE);
        }
        if (s.length == 3 && TYPES.contains(s[1])) {
            JsonObject anime = find("animes", number(s[2]));
            if (anime.get("type").getAsInt() != TYPES.indexOf(s[1])) {
                throw new Refusal(404, NOT_FOUND);
            }
            return reply(anime(anime, q.get("user_id"), host), 200, null);
        }
        if (s.length == 3 && s[1].equals("user") && s[2].matches("\\d+")) {
            return userData(find("users", number(s[2])));
        }
        if (s.length == 3 && s[1].equals("user") && LISTS.contains(s[2])) {
            JsonArray list = find("users", number(q.get("user_id"))).getAsJsonArray(s[2]);
            if (method.equals("GET")) {
                List<JsonObject> items = new ArrayList<>();
                list.forEach(id -> items.add(myList(find("animes", id.getAsInt()))));
                return page(items, q, LIST_PAGE);
            }
            JsonPrimitive id = find("animes", number(q.get("anime_id"))).get("id").getAsJsonPrimitive();
            boolean changed = method.equals("POST") ? !list.contains(id) : list.remove(id);
            if (changed && method.equals("POST")) {
                list.add(id);
            }
            return reply(new JsonPrimitive(changed), 200, null);
        }
        throw new Refusal(404, NOT_FOUND);
    }

    private static JsonObject reply(JsonElement body, int status, String message) {
        JsonObject meta = new JsonObject();
        meta.addProperty("status", status);
        meta.addProperty("message", message);
        JsonObject reply = new JsonObject();
        reply.add("data", body);
        reply.add("meta", meta);
        return reply;
    }

    private static JsonObject page(List<JsonObject> items, Map<String, String> q, int limit) {
        int current = q.containsKey("page") ? number(q.get("page")) : 1;
        JsonArray page = new JsonArray();
        items.stream().skip((long) (current - 1) * limit).limit(limit).forEach(page::add);
        JsonObject info = new JsonObject();
        info.addProperty("current", current);
        info.addProperty("total_pages", Math.max(1, (items.size() + limit - 1) / limit));
        info.addProperty("limit", limit);
        JsonObject reply = new JsonObject();
        reply.add("data", page);
        reply.add("pageInfo", info);
        return reply;
    }

    private static boolean inYears(JsonObject anime, String start, String end) {
        String year = str(anime, "start_date") == null ? null : str(anime, "start_date").substring(0, 4);
        return start == null && end == null || year != null && (start == null || year.compareTo(start) >= 0) && (end == null || year.compareTo(end) <= 0);
    }

    private static JsonObject category(JsonObject anime) {
        JsonObject source = copy(anime, "type", "start_date", "status");
        source.add("main_title", anime.get("title"));
        JsonObject category = new JsonObject();
        category.add("id", anime.get("id"));
        category.add("source", source);
        return category;
    }

    private static JsonObject anime(JsonObject anime, String userId, String host) {
        JsonObject a = anime.deepCopy();
        JsonObject user = objects("users").stream().filter(u -> str(u, "id").equals(userId)).findFirst().orElse(null);
        JsonObject flags = new JsonObject();
        for (String list : LISTS) {
            boolean in = user != null && user.getAsJsonArray(list).contains(anime.get("id"));
            flags.addProperty(list.equals("favorites") ? "favorite" : list.equals("finishes") ? "finished" : "pending", in);
        }
        a.add("users", flags);
        JsonArray genres = new JsonArray();
        objects("genres").stream().filter(g -> anime.getAsJsonArray("genres").contains(g.get("slug"))).forEach(genres::add);
        a.add("genres", genres);
        JsonArray relateds = new JsonArray();
        for (JsonElement r : anime.getAsJsonArray("relateds")) {
            JsonObject other = find("animes", r.getAsJsonArray().get(0).getAsInt());
            JsonObject related = copy(other, "id", "start_date", "title", "type", "synopsis");
            related.addProperty("slug", slug(str(other, "title")));
            related.add("relation_type", r.getAsJsonArray().get(1));
            relateds.add(related);
        }
        a.add("relateds", relateds);
        JsonArray episodes = new JsonArray();
        objects("episodes").stream().filter(e -> e.get("anime_id").equals(anime.get("id")))
                .sorted(Comparator.comparingDouble(e -> e.get("number").getAsDouble())).forEach(e -> episodes.add(episode(e, host)));
        a.add("episodes", episodes);
        return a;
    }

    private static JsonObject episode(JsonObject episode, String host) {
        JsonObject e = episode.deepCopy();
        for (String list : new String[] {"videos", "downloads"}) {
            for (JsonElement link : e.getAsJsonArray(list)) {
                link.getAsJsonObject().addProperty("url", host + str(link.getAsJsonObject(), "url"));
            }
        }
        return e;
    }

    private static JsonObject myList(JsonObject anime) {
        JsonObject item = copy(anime, "id", "title", "synopsis", "type", "mal_id", "status");
        String start = anime.get("start_date").isJsonNull() ? "" : str(anime, "start_date");
        boolean airing = anime.get("status").getAsInt() == 1;
        item.addProperty("start_date", start);
        item.addProperty("end_date", airing ? "" : start);
        item.addProperty("next_date", "");
        item.addProperty("wait_days", airing ? 7 : 0);
        item.addProperty("slug", slug(str(anime, "title")));
        int updated = objects("episodes").stream().filter(e -> e.get("anime_id").equals(anime.get("id")))
                .mapToInt(e -> e.get("created_at").getAsInt()).max().orElse(0);
        item.addProperty("created_at", updated);
        item.addProperty("updated_at", updated);
        return item;
    }

    private static JsonObject userData(JsonObject user) {
        JsonObject u = user.deepCopy();
        LISTS.forEach(u::remove);
        u.addProperty("password", "");
        return u;
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            to.add(key, from.get(key));
        }
        return to;
    }

    private static List<JsonObject> objects(String name) {
        return objects(data.getAsJsonArray(name));
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> all = new ArrayList<>();
        array.forEach(e -> all.add(e.getAsJsonObject()));
        return all;
    }

    private static JsonObject find(String name, int id) {
        for (JsonObject o : objects(name)) {
            if (o.get("id").getAsInt() == id) {
                return o;
            }
        }
        throw new Refusal(404, NOT_FOUND);
    }

    private static String str(JsonObject o, String key) {
        return o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw new Refusal(404, NOT_FOUND);
        }
    }

    private static String slug(String title) {
        return Normalizer.normalize(title, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT)
                .replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    /** A 24x32 PNG of one colour derived from the seed (the image's id). */
    private static byte[] png(int seed) throws IOException {
        int w = 24, h = 32, colour = seed * 0x9E3779B1;
        byte[] row = new byte[1 + w * 3];
        for (int x = 0; x < w; x++) {
            row[1 + 3 * x] = (byte) (colour >> 16);
            row[2 + 3 * x] = (byte) (colour >> 8);
            row[3 + 3 * x] = (byte) colour;
        }
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < h; y++) {
                z.write(row);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[] {(byte) 137, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", new byte[] {0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] bytes) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(bytes);
        out.writeInt(bytes.length);
        out.write(name);
        out.write(bytes);
        out.writeInt((int) crc.getValue());
    }
}
