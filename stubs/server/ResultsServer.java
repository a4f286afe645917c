/*
 * Stand-in for the lottery results server, which can't be had here. It reads the draws in
 * draws.txt beside it and answers the paths that the app fetches, computing each JSON answer from
 * those draws: each game's history newest first, and the latest draw of every game for
 * getLastNew_york.php. The app's URLs name other hosts: it is reached as an HTTP proxy
 * (http.proxyHost / http.proxyPort = 127.0.0.1 and the port), and it matches on the path alone.
 *
 * Run from the project root: java stubs/server/ResultsServer.java PORT
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ResultsServer {
    static final String API = "/loto_usa_api/Api/";
    static final Path DRAWS = Path.of("stubs/server/draws.txt");

    /** Each history path, by the game key that the latest-results answer uses. */
    static final Map<String, String> HISTORY_PATHS = new LinkedHashMap<>();

    static {
        HISTORY_PATHS.put("mega_millions", "getAllMega_millions");
        HISTORY_PATHS.put("power_ball", "getAllPower_ball");
        HISTORY_PATHS.put("cash_4_life", "getAllCash_4_life");
        HISTORY_PATHS.put("lotto", "getAllNew_york_lotto");
        HISTORY_PATHS.put("take_5", "getAllNew_york_take_5");
        HISTORY_PATHS.put("numbers_midday", "getAllNew_york_numbers_midday");
        HISTORY_PATHS.put("numbers_evening", "getAllNew_york_numbers_evening");
        HISTORY_PATHS.put("win_4_midday", "getAllNew_york_win_4_midday");
        HISTORY_PATHS.put("win_4_evening", "getAllNew_york_win_4_evening");
        HISTORY_PATHS.put("pick_10", "getAllNew_york_pick_10");
    }

    /** One line of draws.txt: game|tirage_du|prochain_tirage|jackpot|numbers. */
    record Draw(String game, String tirageDu, String prochainTirage, String jackpot, String[] numbers) {

        String toJson(boolean latest) {
            StringBuilder json = new StringBuilder("{");
            for (int i = 0; i < numbers.length; i++) {
                json.append(field("n" + (i + 1), numbers[i])).append(',');
            }
            if (latest && !jackpot.isEmpty()) {
                json.append(field("jackpot", jackpot)).append(',');
            }
            json.append(field("tirage_du", tirageDu));
            if (latest) {
                json.append(',').append(field("prochain_tirage", prochainTirage));
            }
            return json.append('}').toString();
        }
    }

    static String field(String key, String value) {
        return '"' + key + "\":\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    /** The game's draws, newest first (tirage_du is an ISO date). */
    static List<Draw> history(List<Draw> draws, String game) {
        List<Draw> history = new ArrayList<>();
        for (Draw draw : draws) {
            if (draw.game().equals(game)) {
                history.add(draw);
            }
        }
        history.sort(Comparator.comparing(Draw::tirageDu).reversed());
        return history;
    }

    static List<Draw> readDraws() throws IOException {
        List<Draw> draws = new ArrayList<>();
        for (String line : Files.readAllLines(DRAWS, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\\|", -1);
            draws.add(new Draw(f[0], f[1], f[2], f[3], f[4].trim().split("\\s+")));
        }
        return draws;
    }

    /** The answer for a path, or null where the path is not one the server knows. */
    static String answer(String path, List<Draw> draws) {
        if (path.equals(API + "getLastNew_york.php")) {
            List<String> games = new ArrayList<>();
            for (String game : HISTORY_PATHS.keySet()) {
                List<Draw> history = history(draws, game);
                games.add('"' + game + "\":[" + (history.isEmpty() ? "" : history.get(0).toJson(true)) + ']');
            }
            return "[{" + String.join(",", games) + "}]";
        }
        for (Map.Entry<String, String> entry : HISTORY_PATHS.entrySet()) {
            if (path.equals(API + entry.getValue())) {
                List<String> items = new ArrayList<>();
                for (Draw draw : history(draws, entry.getKey())) {
                    items.add(draw.toJson(false));
                }
                return "[" + String.join(",", items) + "]";
            }
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", (HttpExchange exchange) -> {
            String body = answer(exchange.getRequestURI().getPath(), readDraws());
            byte[] bytes = (body == null ? "Not found" : body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", body == null ? "text/plain" : "application/json");
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.out.println("Results server stand-in on 127.0.0.1:" + port);
    }
}
