/*
 * A plain stand-in for the beer quiz's score server, for runs and tests on this machine: the JDK's own
 * HTTP server on 127.0.0.1, keeping the scores it is sent in memory while it runs.
 *   POST /scoreweb         form field jsonData = Base64(XOR(JSON {username, score, area})): stores the score
 *   GET  /scoreweb?area=A  answers Base64(XOR(JSON array of {username, score})) of area A, highest first
 * Run: java stubs/ScoreServer.java PORT   (the app finds it with -Dbeergame.scoreweb=http://127.0.0.1:PORT/scoreweb)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ScoreServer {

    static final String KEY = "XOR_KEY_PLACEHOLDER";
    static final Pattern FIELD = Pattern.compile("\"(\\w+)\":(?:\"((?:[^\"\\\\]|\\\\.)*)\"|(-?\\d+))");

    record Score(String area, String username, long score) {
    }

    final List<Score> scores = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/scoreweb", new ScoreServer()::handle);
        server.start();
    }

    synchronized void handle(HttpExchange exchange) throws IOException {
        String answer = "";
        if (exchange.getRequestMethod().equals("POST")) {
            for (String field : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&"))
                if (field.startsWith("jsonData="))
                    store(xor(new String(Base64.getDecoder().decode(
                            URLDecoder.decode(field.substring(9), UTF_8)), UTF_8)));
        } else {
            String query = exchange.getRequestURI().getRawQuery();
            String area = query == null ? "" : URLDecoder.decode(query.replaceFirst("^.*?\\barea=([^&]*).*$", "$1"), UTF_8);
            StringBuilder json = new StringBuilder();
            scores.stream().filter(s -> s.area().equals(area))
                    .sorted(Comparator.comparingLong(Score::score).reversed())
                    .forEach(s -> json.append(json.length() == 0 ? "" : ",").append("{\"username\":\"")
                            .append(escape(s.username())).append("\",\"score\":").append(s.score()).append('}'));
            answer = Base64.getEncoder().encodeToString(xor("[" + json + "]").getBytes(UTF_8));
        }
        byte[] body = answer.getBytes(UTF_8);
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    void store(String json) {
        String area = null, username = null;
        long score = 0;
        Matcher field = FIELD.matcher(json);
        while (field.find()) {
            switch (field.group(1)) {
                case "area" -> area = unescape(field.group(2));
                case "username" -> username = unescape(field.group(2));
                case "score" -> score = Long.parseLong(field.group(3));
            }
        }
        scores.add(new Score(area, username, score));
    }

    static String xor(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++)
            chars[i] ^= KEY.charAt(i % KEY.length());
        return new String(chars);
    }

    static String unescape(String text) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\') {
                c = text.charAt(++i);
                if (c == 'u') {
                    c = (char) Integer.parseInt(text.substring(i + 1, i + 5), 16);
                    i += 4;
                } else if ("btnfr".indexOf(c) >= 0) {
                    c = "\b\t\n\f\r".charAt("btnfr".indexOf(c));
                }
            }
            out.append(c);
        }
        return out.toString();
    }

    static String escape(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray())
            out.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        return out.toString();
    }
}
