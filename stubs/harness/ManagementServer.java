package harness;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the management server, and for the other hosts the agent calls (connectivity probe,
 * vendor cloud): a plain HTTP server on localhost that answers from the files the user puts in its
 * folder and keeps what the agent sends. Not the real server, which commands the devices.
 *
 * <p>A request for host H and path P is answered from the file {@code FOLDER/H/P}. Where that is a
 * folder, the file named after one of the request's parameter values ({@code VALUE.json}, e.g. the
 * activation code) answers, else {@code default.json}; nothing found answers 404. An empty file
 * answers 204; a file named {@code NAME.NNN.json} answers with the HTTP status NNN, and
 * {@code .html} files are sent as pages. In an answer, {@code ${NAME}} stands for the request's parameter NAME and
 * {@code ${now}} for the server's time (UTC); a file named {@code *.signed.json} is sent as the
 * server's signed answer ({"signedContent": Base64 of the file, "signature": its SHA1withRSA
 * signature by the key in stubs/server/signing_key.pem}). The agent's own server address is the setting {@code eu.ixlabex.mdmagentoem.server},
 * which {@link #start} points at this server ("http://localhost:PORT/"), so that host H is the first
 * part of the path; the fixed addresses of the code (http and https) reach it through the device's
 * network settings ({@link #routeDeviceNetwork}).
 */
public final class ManagementServer {
    private final HttpServer server;
    private final File folder;
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private volatile long lastRequest;

    private ManagementServer(File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the stand-in with the device always online. */
    public static ManagementServer start(File folder) throws IOException {
        return start(folder, () -> true);
    }

    /**
     * Starts the stand-in on a free port and points the agent and the device's network at it;
     * while {@code online} is false the device's network reaches nothing.
     */
    public static ManagementServer start(File folder, java.util.function.BooleanSupplier online) throws IOException {
        ManagementServer stand = new ManagementServer(folder);
        System.setProperty("eu.ixlabex.mdmagentoem.server", stand.url());
        routeDeviceNetwork(stand.server.getAddress().getPort(), online);
        return stand;
    }

    /** A copy of an answer folder, for a run that changes some answers. */
    public static File copyOf(File folder) throws IOException {
        java.nio.file.Path copy = Files.createTempDirectory("server");
        try (java.util.stream.Stream<java.nio.file.Path> files = Files.walk(folder.toPath())) {
            for (java.nio.file.Path file : (Iterable<java.nio.file.Path>) files::iterator) {
                java.nio.file.Path target = copy.resolve(folder.toPath().relativize(file).toString());
                if (Files.isDirectory(file)) Files.createDirectories(target);
                else Files.copy(file, target);
            }
        }
        return copy.toFile();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** What the agent sent, one line a request, in order. */
    public List<String> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** Milliseconds since the last request came in. */
    public long quietFor() {
        return System.currentTimeMillis() - lastRequest;
    }

    private void handle(HttpExchange exchange) throws IOException {
        lastRequest = System.currentTimeMillis();
        URI uri = exchange.getRequestURI();
        // through the network setting the request names its host; direct, the host is the first part
        String path = uri.getHost() != null ? "/" + uri.getHost() + uri.getRawPath() : uri.getRawPath();
        byte[] body = readAll(exchange.getRequestBody());
        Map<String, String> params = new TreeMap<>();
        parseForm(uri.getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String text = new String(body, StandardCharsets.UTF_8);
        if (type == null || type.startsWith("application/x-www-form-urlencoded")) parseForm(text, params);
        File answer = answerFor(path, params);
        java.util.regex.Matcher named = java.util.regex.Pattern.compile("\\.(\\d{3})\\.").matcher(answer == null ? "" : answer.getName());
        int status = answer == null ? 404 : named.find() ? Integer.parseInt(named.group(1)) : answer.length() == 0 ? 204 : 200;
        received.add(exchange.getRequestMethod() + " " + path + (params.isEmpty() ? text.isEmpty() ? "" : " " + text : " " + params)
                + " -> " + status);
        byte[] reply = answer == null ? "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8)
                : answer.getName().endsWith(".apk") || answer.getName().endsWith(".png") ? Files.readAllBytes(answer.toPath())
                : fill(new String(Files.readAllBytes(answer.toPath()), StandardCharsets.UTF_8), params, answer.getName())
                        .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                answer != null && answer.getName().endsWith(".html") ? "text/html"
                : answer != null && answer.getName().endsWith(".apk") ? "application/vnd.android.package-archive" : "application/json");
        exchange.sendResponseHeaders(status, status == 204 ? -1 : reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (status != 204) out.write(reply);
        }
        lastRequest = System.currentTimeMillis();
    }

    private static String fill(String template, Map<String, String> params, String name) {
        String text = template.replace("${now}", DateTimeFormatter.ISO_INSTANT.format(Instant.now().truncatedTo(ChronoUnit.SECONDS)));
        for (Map.Entry<String, String> param : params.entrySet()) text = text.replace("${" + param.getKey() + "}", param.getValue());
        if (!name.endsWith(".signed.json")) return text;
        try {
            String key = new String(Files.readAllBytes(new File("stubs/server/signing_key.pem").toPath()), StandardCharsets.UTF_8)
                    .replaceAll("(?s).*-----BEGIN PRIVATE KEY-----|-----END PRIVATE KEY-----.*|\\s", "");
            Signature signer = Signature.getInstance("SHA1withRSA");
            signer.initSign(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(key))));
            signer.update(text.getBytes(StandardCharsets.UTF_8));
            return "{\"signedContent\":\"" + Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8))
                    + "\",\"signature\":\"" + Base64.getEncoder().encodeToString(signer.sign()) + "\"}";
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("cannot sign the answer " + name, e);
        }
    }

    private File answerFor(String path, Map<String, String> params) {
        File file = new File(folder, URLDecoder.decode(path, StandardCharsets.UTF_8).replace("..", ""));
        if (file.isFile()) return file;
        if (!file.isDirectory()) return null;
        List<String> names = new ArrayList<>();
        for (String value : params.values()) if (!value.isEmpty()) names.add(value.replace("/", ""));
        names.add("default");
        String[] files = file.list();
        java.util.Arrays.sort(files);
        for (String name : names) {
            for (String found : files) {
                if (found.startsWith(name + ".")) return new File(file, found);
            }
        }
        return null;
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty() || form.startsWith("{")) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /**
     * The device's network as the harness sets it: every host but localhost goes through the
     * stand-in, as through an HTTP proxy; https addresses are asked for over plain http there.
     * Offline, every address (localhost too) goes to a closed port.
     */
    private static void routeDeviceNetwork(int port, java.util.function.BooleanSupplier online) throws IOException {
        Proxy standIn = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        int closedPort;
        try (java.net.ServerSocket unused = new java.net.ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = unused.getLocalPort();
        }
        Proxy nowhere = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(InetAddress.getLoopbackAddress(), closedPort));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                if (!online.getAsBoolean()) return List.of(nowhere);
                String host = uri.getHost();
                boolean local = host == null || host.equals("localhost") || host.startsWith("127.");
                return List.of(local ? Proxy.NO_PROXY : standIn);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        HttpsOverHttp.install();
    }
}
