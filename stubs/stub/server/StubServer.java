/*
 * Stand-in for the app's server, which can't be had here: keeps its data in memory,
 * seeded from stubs/seed.json, and does the real work of each endpoint the module calls.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Small in-memory HTTP server answering POST /api/&lt;name&gt; with encrypted JSON. */
public class StubServer {

    /** A registered driver, as stored in the seed and sent in lists. */
    static class Driver {
        String driver_id, name, mobile, plate_number;
        int type, length, assess;
        String pic;
    }

    /** A registered carrier, as stored in the seed and sent in lists. */
    static class Carrier {
        String carrier_id, enterprise_name, name, mobile;
        int carrier_type;
    }

    /** Shape of stubs/seed.json. */
    static class Seed {
        List<Driver> drivers = new ArrayList<>();
        List<Carrier> carriers = new ArrayList<>();
        Map<String, List<String>> collected = new HashMap<>();
        List<String> myCarriers = new ArrayList<>();
    }

    /** A refusal: becomes code 400 with the message for the user. */
    static class Refusal extends Exception {
        private static final long serialVersionUID = 1L;

        Refusal(String msg) {
            super(msg);
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Seed data;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(8);

    /** Loads the seed (system property stub.seed) and binds 127.0.0.1:port (0 = any free port). */
    public StubServer(int port) throws IOException {
        String seedPath = System.getProperty("stub.seed", "stubs/seed.json");
        try (Reader in = Files.newBufferedReader(Paths.get(seedPath), StandardCharsets.UTF_8)) {
            data = gson.fromJson(in, Seed.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::handle);
        server.setExecutor(executor);
    }

    /** Starts answering requests. */
    public void start() {
        server.start();
    }

    /** Stops at once and releases the port. */
    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The port actually bound. */
    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Runs the server on system property stub.port (default 8765) until killed. */
    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer(Integer.parseInt(System.getProperty("stub.port", "8765")));
        s.start();
        System.out.println("Stub server running at http://127.0.0.1:" + s.getPort() + "/api/");
    }

    /** Reads the form, runs the endpoint and writes the encrypted envelope (or a plain 404). */
    private void handle(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/api/".length());
        Map<String, String> form = parseForm(readAll(ex.getRequestBody()));
        JsonObject env = null;
        if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
            synchronized (data) {
                try {
                    env = dispatch(name, form);
                } catch (Refusal r) {
                    env = envelope(400, r.getMessage(), JsonNull.INSTANCE);
                }
            }
        }
        String text = env == null ? "Not Found" : encrypt(gson.toJson(env));
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(env == null ? 404 : 200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs one endpoint on the data; null when the name is unknown. */
    private JsonObject dispatch(String name, Map<String, String> f) throws Refusal {
        switch (name) {
            case "collectDriverList":
                return envelope(200, "获取成功", list(collectDriverList(f)));
            case "checkCollectDriver":
                return checkCollectDriver(f.get("mobile"), f.get("kind"));
            case "batchImportCollectDriver":
                return batchImport(f.get("mobile"), f.get("kind"));
            case "collectDriverDel":
                if (!kindList(f.get("kind")).remove(f.get("driver_id"))) {
                    throw new Refusal("该司机不在列表中");
                }
                return envelope(200, "删除成功", new JsonArray());
            case "myCarrierList":
                return envelope(200, "获取成功", list(myCarrierList(f)));
            case "searchCarrier":
                return searchCarrier(f.get("search"));
            case "addMyCarrierNew":
                return addMyCarrier(f.get("carrier_id"));
            case "deleteMyCarrier":
                if (!data.myCarriers.remove(f.get("carrier_id"))) {
                    throw new Refusal("该承运商不在我的承运商中");
                }
                return envelope(200, "删除成功", new JsonArray());
            default:
                return null;
        }
    }

    /** Collected drivers of a kind, filtered by type and search, then paged. */
    private List<Driver> collectDriverList(Map<String, String> f) {
        String type = f.get("type");
        List<Driver> out = new ArrayList<>();
        for (String id : kindList(f.get("kind"))) {
            Driver d = driverById(id);
            if (d != null && (type.isEmpty() || sameInt(type, d.type))
                    && contains(f.get("search"), d.name, d.mobile, d.plate_number)) {
                out.add(d);
            }
        }
        return page(out, f.get("page"), f.get("pageSize"));
    }

    /** Success when the mobile is a registered driver not yet collected under kind. */
    private JsonObject checkCollectDriver(String mobile, String kind) throws Refusal {
        Driver d = driverByMobile(mobile);
        if (d == null) {
            throw new Refusal("该手机号未注册司机");
        }
        if (kindList(kind).contains(d.driver_id)) {
            throw new Refusal("该司机已添加，请勿重复添加");
        }
        return envelope(200, "可以添加", new JsonArray());
    }

    /** Collects every listed mobile under kind, or nothing when any is unknown. */
    private JsonObject batchImport(String mobiles, String kind) throws Refusal {
        List<Driver> found = new ArrayList<>();
        for (String m : mobiles.split(",")) {
            if (!m.trim().isEmpty()) {
                Driver d = driverByMobile(m.trim());
                if (d == null) {
                    throw new Refusal("手机号" + m.trim() + "未注册司机");
                }
                found.add(d);
            }
        }
        if (found.isEmpty()) {
            throw new Refusal("请输入手机号");
        }
        List<String> ids = data.collected.computeIfAbsent(kind, k -> new ArrayList<>());
        for (Driver d : found) {
            if (!ids.contains(d.driver_id)) {
                ids.add(d.driver_id);
            }
        }
        return envelope(200, "导入成功", new JsonArray());
    }

    /** My carriers, filtered by carrier_type and search, then paged. */
    private List<Carrier> myCarrierList(Map<String, String> f) {
        String type = f.get("carrier_type");
        List<Carrier> out = new ArrayList<>();
        for (String id : data.myCarriers) {
            Carrier c = carrierById(id);
            if (c != null && (type.isEmpty() || sameInt(type, c.carrier_type))
                    && contains(f.get("search"), c.name, c.enterprise_name, c.mobile)) {
                out.add(c);
            }
        }
        return page(out, f.get("page"), f.get("pageSize"));
    }

    /** Registered carriers matching the text; empty text is refused. */
    private JsonObject searchCarrier(String search) throws Refusal {
        if (search.trim().isEmpty()) {
            throw new Refusal("请输入承运商名称或手机号");
        }
        List<Carrier> out = new ArrayList<>();
        for (Carrier c : data.carriers) {
            if (contains(search, c.name, c.enterprise_name, c.mobile)) {
                out.add(c);
            }
        }
        return envelope(200, "获取成功", list(out));
    }

    /** Adds a registered carrier to mine. */
    private JsonObject addMyCarrier(String id) throws Refusal {
        if (carrierById(id) == null) {
            throw new Refusal("承运商不存在");
        }
        if (data.myCarriers.contains(id)) {
            throw new Refusal("该承运商已添加，请勿重复添加");
        }
        data.myCarriers.add(id);
        return envelope(200, "添加成功", new JsonArray());
    }

    /** The driver ids collected under kind (a fresh empty list for an unknown kind). */
    private List<String> kindList(String kind) {
        List<String> ids = data.collected.get(kind);
        return ids != null ? ids : new ArrayList<String>();
    }

    private Driver driverById(String id) {
        return data.drivers.stream().filter(d -> d.driver_id.equals(id)).findFirst().orElse(null);
    }

    private Driver driverByMobile(String mobile) {
        return data.drivers.stream().filter(d -> d.mobile.equals(mobile)).findFirst().orElse(null);
    }

    private Carrier carrierById(String id) {
        return data.carriers.stream().filter(c -> c.carrier_id.equals(id)).findFirst().orElse(null);
    }

    /** True when search is empty or found in one of the fields. */
    private static boolean contains(String search, String... fields) {
        if (search.isEmpty()) {
            return true;
        }
        for (String s : fields) {
            if (s != null && s.contains(search)) {
                return true;
            }
        }
        return false;
    }

    private static boolean sameInt(String text, int value) {
        try {
            return Integer.parseInt(text.trim()) == value;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Cuts page `page` (1-based) of size pageSize when both are ints; else the whole list. */
    private static <T> List<T> page(List<T> all, String page, String pageSize) {
        int p;
        int size;
        try {
            p = Integer.parseInt(page.trim());
            size = Integer.parseInt(pageSize.trim());
        } catch (NumberFormatException e) {
            return all;
        }
        long from = (long) (p - 1) * size;
        if (p < 1 || size < 1 || from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    /** Builds {"code":..,"msg":..,"data":..}. */
    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("msg", msg);
        env.add("data", data);
        return env;
    }

    /** Wraps items as {"list": [...]}, copied out of the live data. */
    private JsonObject list(List<?> items) {
        JsonObject o = new JsonObject();
        o.add("list", gson.toJsonTree(items));
        return o;
    }

    /** Parses a UTF-8 form body; a missing parameter reads as "". */
    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new HashMap<String, String>() {
            @Override
            public String get(Object key) {
                return getOrDefault(key, "");
            }
        };
        for (String pair : body.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                form.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        }
        return form;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buf.write(chunk, 0, n);
        }
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Base64 of (16 random IV bytes + AES/CBC/PKCS5Padding ciphertext of the UTF-8 text). */
    private String encrypt(String json) {
        byte[] key = System.getProperty("huozhu.aes.key", "huozhu-aes-key16")
                .getBytes(StandardCharsets.UTF_8);
        byte[] iv = new byte[16];
        random.nextBytes(iv);
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] ct = c.doFinal(json.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + ct.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(ct, 0, out, iv.length, ct.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
