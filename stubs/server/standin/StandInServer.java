/*
 * Stand-in for the app's web hosts (the *.example hosts in the code): frame, sticker and collage
 * template lists with their zips and thumbnails, the recommend page, the update check, and the
 * usage reports and analytics, which it records. It answers as an HTTP proxy on 127.0.0.1: the
 * JVM's http.proxyHost/http.proxyPort point the app's OkHttp 2 and HttpURLConnection calls at it,
 * so requests arrive with absolute URLs and the app's code stays as it is.
 *
 * Data folder (stubs/server/data): a list /api/NAME.php is built from the folders data/NAME/AID/,
 * one item each: {"aid":AID,"img":".../thumb.png","url":".../AID.zip"} plus the fields of the
 * folder's meta.json; the zip holds the folder (directories first), meta.json left out. An empty
 * list answers {"errorcode":"-1"}. data/recommendList.html is the recommend page and
 * data/update.json the update check's answer; /files/NAME serves the data folder's file NAME as it
 * is (e.g. the update's apk, data/myphoto.apk: a placeholder, not an installable app).
 *
 * Feedback (/feedback, JSON): the app posts {"replies":[new messages],"sent":N,"received":M}; the
 * server records it and answers {"replies":[...]} with the developer's answers of
 * data/feedback.json from the M-th on, once the user has sent something (N > 0).
 *
 * Run alone: java stubs/server/standin/StandInServer.java [port] [data folder]
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class StandInServer {

    private static final List<String> REPORTS = Arrays.asList("/checkfilesSoft.php", "/appuseSoft.php",
            "/durationSoft.php", "/index.php/Log/UserLog");

    private final File data;
    private final List<String> records = Collections.synchronizedList(new ArrayList<String>());
    private HttpServer server;

    public StandInServer(File data) {
        this.data = data;
    }

    /** Starts on 127.0.0.1 at the port (0 for any free one) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** What the app sent to the report, update and analytics hosts: "POST /path body". */
    public List<String> records() {
        return records;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
        byte[] body = exchange.getRequestBody().readAllBytes();
        try {
            if (REPORTS.contains(path)) {
                String record = exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                        + new String(body, StandardCharsets.UTF_8);
                records.add(record);
                System.out.println("stand-in server: " + record);
                File update = new File(data, "update.json");
                if (path.equals("/checkfilesSoft.php") && update.isFile()) {
                    send(exchange, 200, "application/json", Files.readAllBytes(update.toPath()));
                } else {
                    send(exchange, 200, "application/json", utf8("{\"status\":\"1\"}"));
                }
            } else if (path.equals("/feedback")) {
                String record = "POST /feedback " + new String(body, StandardCharsets.UTF_8);
                records.add(record);
                System.out.println("stand-in server: " + record);
                send(exchange, 200, "application/json", utf8(feedback(new String(body, StandardCharsets.UTF_8))));
            } else if (path.equals("/api/recommendList.php")) {
                send(exchange, 200, "text/html; charset=utf-8",
                        Files.readAllBytes(new File(data, "recommendList.html").toPath()));
            } else if (path.startsWith("/api/") && path.endsWith(".php")) {
                String list = path.substring(5, path.length() - 4);
                send(exchange, 200, "application/json", utf8(list(list, host)));
            } else if (path.startsWith("/zip/") && path.endsWith(".zip")) {
                File folder = new File(data, path.substring(5, path.length() - 4));
                send(exchange, folder.isDirectory() ? 200 : 404, "application/zip", zip(folder));
            } else if (path.startsWith("/files/") && new File(data, path.substring(7)).isFile()) {
                File file = new File(data, path.substring(7));
                String type = java.net.URLConnection.guessContentTypeFromName(file.getName());
                send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
            } else {
                send(exchange, 404, "text/plain", utf8("not found: " + path));
            }
        } catch (IOException e) {
            send(exchange, 500, "text/plain", utf8(String.valueOf(e)));
        }
    }

    private String list(String name, String host) throws IOException {
        File[] folders = new File(data, name).listFiles(File::isDirectory);
        if (folders == null || folders.length == 0) {
            return "{\"errorcode\":\"-1\"}";
        }
        Arrays.sort(folders);
        StringBuilder json = new StringBuilder("{\"data\":[");
        for (File folder : folders) {
            String aid = folder.getName();
            json.append(json.charAt(json.length() - 1) == '[' ? "" : ",")
                    .append("{\"aid\":").append(Integer.parseInt(aid))
                    .append(",\"img\":\"").append(host).append("/files/").append(name).append('/').append(aid).append("/thumb.png\"")
                    .append(",\"url\":\"").append(host).append("/zip/").append(name).append('/').append(aid).append(".zip\"");
            File meta = new File(folder, "meta.json");
            if (meta.isFile()) {
                String fields = new String(Files.readAllBytes(meta.toPath()), StandardCharsets.UTF_8).trim();
                json.append(',').append(fields, 1, fields.length() - 1);
            }
            json.append('}');
        }
        return json.append("]}").toString();
    }

    /** The developer's answers that the app has not received yet (the file holds a JSON array). */
    private String feedback(String request) throws IOException {
        int sent = number(request, "sent");
        int received = number(request, "received");
        File file = new File(data, "feedback.json");
        List<String> answers = new ArrayList<String>();
        if (sent > 0 && file.isFile()) {
            String array = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
            // each answer is one JSON string of the array, quotes and escapes kept as they are
            Matcher m = Pattern.compile("\"(?:[^\"\\\\]|\\\\.)*\"").matcher(array);
            while (m.find()) {
                answers.add(m.group());
            }
        }
        List<String> fresh = answers.subList(Math.min(received, answers.size()), answers.size());
        return "{\"replies\":[" + String.join(",", fresh) + "]}";
    }

    private static int number(String json, String key) {
        Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*(\\d+)").matcher(json);
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    private static byte[] zip(File folder) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (folder.isDirectory()) {
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                addTree(zip, folder, "");
            }
        }
        return bytes.toByteArray();
    }

    /** Each folder's entry comes before the files in it. */
    private static void addTree(ZipOutputStream zip, File folder, String prefix) throws IOException {
        File[] children = folder.listFiles();
        Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory()) {
                zip.putNextEntry(new ZipEntry(prefix + child.getName() + "/"));
                zip.closeEntry();
                addTree(zip, child, prefix + child.getName() + "/");
            } else if (!(prefix.isEmpty() && child.getName().equals("meta.json"))) {
                zip.putNextEntry(new ZipEntry(prefix + child.getName()));
                zip.write(Files.readAllBytes(child.toPath()));
                zip.closeEntry();
            }
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] utf8(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File data = new File(args.length > 1 ? args[1] : "stubs/server/data");
        port = new StandInServer(data).start(port);
        System.out.println("stand-in server: proxy on 127.0.0.1:" + port + " serving " + data.getAbsolutePath()
                + " (start the app's JVM with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + port + ")");
    }
}
