/*
 * Stand-in for the app's backend server, which cannot be had here. A small HTTP server on
 * 127.0.0.1 that serves the Remote Config values as one JSON object (read by the
 * FirebaseRemoteConfig stand-in), the result, search and analysis pages, the dated result PDFs,
 * the JSON lists and the images that the app loads. Every reply is computed from the request and
 * the made-up draws in draws.tsv (see Draws); the RC URLs point back at this server's own port.
 * Tests and the start call ensureStarted(); `main` runs it alone (port from args, default 8089).
 */
package backend;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class BackendServer {
    private static HttpServer server;
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("ddMMuuuu").withResolverStyle(ResolverStyle.STRICT);
    private static final DateTimeFormatter PDF_DATE = DateTimeFormatter.ofPattern("ddMMuu").withResolverStyle(ResolverStyle.STRICT);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Searches and analyses cover the last WINDOW days, today included. */
    private static final int WINDOW = 30;
    private static final Map<String, String> BENGALI = Map.of("morning", "সকাল", "day", "বিকেল", "evening", "রাত", "bumper", "বাম্পার");
    private static final Map<String, Integer> COLOUR = Map.of("morning", 0xC62828, "day", 0x2E7D32, "evening", 0x1565C0, "bumper", 0x6A1B9A);

    private record Reply(int code, String type, byte[] body) {}

    /** Starts one server per JVM on a free port unless backend.url already names a running one; returns its URL. */
    public static synchronized String ensureStarted() {
        if (server == null) {
            String url = System.getProperty("backend.url");
            if (url != null && reachable(url)) return url;
            try {
                HttpServer s = create(0);
                // Started from a daemon thread, the server's dispatcher thread is a daemon too.
                Thread starter = new Thread(s::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
                server = s;
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("backend.url", url);
        return url;
    }

    public static void main(String[] args) throws IOException {
        server = create(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        server.start();
        System.setProperty("backend.url", "http://127.0.0.1:" + server.getAddress().getPort());
        System.out.println("Backend stand-in at " + System.getProperty("backend.url"));
    }

    private static HttpServer create(int port) throws IOException {
        Draws.load();
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.createContext("/", BackendServer::handle);
        s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        return s;
    }

    private static boolean reachable(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url + "/remote-config").openConnection();
            c.setRequestMethod("HEAD");
            c.setConnectTimeout(1000);
            c.setReadTimeout(2000);
            return c.getResponseCode() == 200;
        } catch (IOException e) {
            return false;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            String base = "http://127.0.0.1:" + ex.getLocalAddress().getPort();
            r = route(ex.getRequestURI().getPath().substring(1).split("/"), query(ex.getRequestURI().getRawQuery()), base);
        } catch (IndexOutOfBoundsException | DateTimeException e) {
            r = null;
        } catch (IllegalArgumentException e) {
            r = page(400, "Bad request", esc(e.getMessage()));
        } catch (Exception e) {
            r = page(500, "Server error", esc(String.valueOf(e)));
        }
        if (r == null) r = page(404, "Not found", "<p>No such page, or no draw on that date.</p>");
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.getResponseHeaders().set("Content-Type", r.type());
        ex.sendResponseHeaders(r.code(), head ? -1 : r.body().length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(r.body());
            }
        }
        ex.close();
    }

    /** The reply for a path (split at '/') and query, or null for 404. */
    private static Reply route(String[] p, Map<String, String> q, String base) throws IOException {
        LocalDate today = LocalDate.now();
        switch (p[0]) {
            case "remote-config": return json(remoteConfig(base));
            case "result":
                if (p[1].equals("yesterday")) return dayPage(today.minusDays(1), "গতকালের ফলাফল");
                return drawPage(p[1], p.length > 2 ? LocalDate.parse(p[2], DATE) : today);
            case "draw": // number_search_history_details + code, code = session-ddMMyyyy
                int dash = p[1].lastIndexOf('-');
                return drawPage(p[1].substring(0, dash), LocalDate.parse(p[1].substring(dash + 1), DATE));
            case "old": return dayPage(LocalDate.parse(p[1], DATE), "পুরোনো ফলাফল");
            case "bumper": return drawsPage("বাম্পার ফলাফল", Draws.range(Integer.MIN_VALUE, 0).stream().filter(d -> d.session().key().equals("bumper")).toList());
            case "page": return info(p[1], base);
            case "check": return check(p[1], digits(q.get("q"), 4, 5));
            case "prediction": return prediction(digits(q.get("q"), 4, 5));
            case "part": return part(p[1], digits(q.get("q"), 4, 4), digits(q.get("q2"), 4, 4));
            case "middle": return middle(p, q);
            case "repeat": return repeat(Integer.parseInt(p[1]));
            case "pdf": case "pdf2": return pdf(p[1]);
            case "api": return api(p, q);
            case "sangbadlottery": return p[1].equals("notice_board_new.php") ? json(notices(base)) : null;
            case "img": return image(p);
            default: return null;
        }
    }

    private static Map<String, String> remoteConfig(String base) {
        Map<String, String> rc = new LinkedHashMap<>();
        StringBuilder marquee = new StringBuilder("আজকের প্রথম পুরস্কার:");
        List<String> times = new ArrayList<>();
        for (Draws.Session s : Draws.SESSIONS.values()) {
            String key = s.key(), pre = key.equals("evening") ? "night" : key, bn = BENGALI.get(key);
            int h = Integer.parseInt(s.hhmm().substring(0, 2));
            rc.put(key.equals("bumper") ? "today_bumper_url" : pre + "_url", base + "/result/" + key);
            rc.put(pre + "_pdf_url_1", base + "/pdf/" + s.code());
            rc.put(pre + "_pdf_url_2", base + "/pdf2/" + s.code());
            rc.put(pre + "_active_time_hh_mm", s.hhmm());
            rc.put(pre + "_active_time_all", s.hhmm() + "00");
            rc.put(pre + "_state_text_e", s.name().toUpperCase(Locale.ROOT));
            rc.put(key + "_result_time_n", String.format(Locale.ROOT, "%02d:%s", h % 12 == 0 ? 12 : h % 12, s.hhmm().substring(2)));
            rc.put(key + "_result_text_pm", h < 12 ? "AM" : "PM");
            Draws.Draw d = Draws.find(key, LocalDate.now());
            if (d != null) marquee.append("  ").append(s.name()).append(" ").append(d.first()).append(" ।");
            if (key.equals("bumper")) continue;
            times.add(s.time());
            rc.put(key + "_check_url", base + "/check/" + key);
            rc.put(key + "_check_e", s.name());
            rc.put(key + "_draw_time", s.time());
            rc.put("today_" + pre + "_middle_url", base + "/middle/today/" + key);
            rc.put("thirty_day_" + pre + "_middle_url", base + "/middle/30day/" + key);
            rc.put("middle_number_report_" + pre + "_text_b", bn + "ের মিডিল নম্বর");
            rc.put("graph_" + key.charAt(0) + "l_numbers_url", base + "/api/repeat/new/" + key);
        }
        rc.put("ml_dl_el_time", String.join(" | ", times));
        rc.put("dear_text_e", "LOTTERY");
        rc.put("bumper_name_text_e", "BUMPER");
        rc.put("today_draw_active_value", "1");
        rc.put("bumper_active_value", "1");
        rc.put("first_prize_number_today_live_url", base + "/api/live.json");
        rc.put("search_old_url", base + "/old/");
        rc.put("nagaland_text_e", "OLD RESULTS");
        rc.put("yesterday_url", base + "/result/yesterday");
        rc.put("yesterday_text_title", "গতকালের ফলাফল");
        rc.put("bumper_old_url", base + "/bumper/old");
        rc.put("bumper_old_text_e", "BUMPER OLD RESULTS");
        rc.put("bumper_text_title", "বাম্পার ফলাফল");
        rc.put("today_horoscope_url", base + "/page/horoscope");
        for (String[] page : new String[][]{{"terms", "Terms & Conditions"}, {"privacy", "Privacy Policy"}, {"contact", "Contact Us"}}) {
            rc.put(page[0] + "_url", base + "/page/" + page[0]);
            rc.put(page[0] + "_text_title", page[1]);
        }
        rc.put("prediction_search_url", base + "/prediction");
        rc.put("target_prediction_text_title", "টার্গেট প্রেডিকশন");
        rc.put("part_number_check_url", base + "/part/30day");
        rc.put("part_number_yesterday_check_url", base + "/part/yesterday");
        rc.put("middle_search_url", base + "/middle/search");
        rc.put("middle_search_result", "Middle Number Results");
        rc.put("middle_radio_text_all", "All");
        rc.put("middle_radio_text_high", "High prizes");
        rc.put("middle_radio_text_low", "Low prizes");
        rc.put("all_middle_number_url", base + "/middle/all");
        rc.put("all_middle_analysis", "সমস্ত মিডিল এনালিসিস");
        rc.put("second_repeat_url", base + "/repeat/2");
        rc.put("second_repeat_text_b", "দুইবার রিপিট নম্বর");
        rc.put("third_repeat_url", base + "/repeat/3");
        rc.put("third_repeat_text_b", "তিনবার রিপিট নম্বর");
        rc.put("repeat_old_numbers_url", base + "/api/repeat/old");
        rc.put("number_search_history_url", base + "/api/history");
        rc.put("number_search_history_details", base + "/draw/");
        rc.put("marquee_text", marquee.toString());
        rc.put("marquee_txt_color", "#B71C1C");
        rc.put("today_date_active_value", "1");
        int version = Integer.parseInt(System.getProperty("backend.update_version", "26"));
        rc.put("update_version", String.valueOf(version));
        rc.put("update_version_full", "1.4." + (version - 22));
        rc.put("update_version_text", "A new version of the app is available. Please update for the latest results.");
        rc.put("force_update_value", "0");
        rc.put("app_update_url", "com.galralia.sangbadlottery");
        rc.put("show_promo", "1");
        rc.put("promo_logo_url", base + "/img/promo.png");
        rc.put("promo_title", "Daily Horoscope");
        rc.put("promo_description", "Lucky numbers for every sign, every day.");
        rc.put("promo_app_url", "com.galralia.sangbadlottery");
        // Every screen's interstitial switch; the system property backend.inst_active_value sets it.
        String inst = System.getProperty("backend.inst_active_value", "1");
        String[] ads = {"interstitial", "banner", "rewarded", "native", "app_open"};
        for (int i = 0; i < ads.length; i++) rc.put(ads[i] + "_ad_id", "ca-app-pub-0000000000000000/000000000" + (i + 1));
        for (String screen : new String[]{"today_result", "old_result", "today_search", "number_search", "prediction", "repeat_number",
                "repeat_graph", "part_number", "middle_search", "middle_research"}) {
            rc.put("admob_banner_" + screen + "_active_value", "1");
            rc.put("admob_inst_" + screen + "_active_value", inst);
        }
        rc.put("admob_banner_graph_active_value", "1");
        rc.put("admob_inst_home_active_value", inst);
        rc.put("admob_inst_ads_interval_millis", "180000");
        return rc;
    }

    // ---- pages ----

    private static Reply drawPage(String session, LocalDate date) {
        Draws.Draw d = Draws.find(session, date);
        return d == null ? null : html(d.session().name() + " " + date.format(DAY), drawTable(d));
    }

    private static Reply dayPage(LocalDate date, String title) {
        return drawsPage(title + " " + date.format(DAY), Draws.on(date));
    }

    private static Reply drawsPage(String title, List<Draws.Draw> draws) {
        return draws.isEmpty() ? null : html(title, draws.stream().map(BackendServer::drawTable).collect(Collectors.joining()));
    }

    private static String drawTable(Draws.Draw d) {
        List<String[]> rows = new ArrayList<>();
        for (int tier = 1; tier <= 3; tier++) {
            final int t = tier;
            rows.add(new String[]{d.prize(t), d.nums().stream().filter(n -> n.tier() == t).map(Draws.Num::number).collect(Collectors.joining("  "))});
        }
        return "<h3>" + d.session().name() + " · " + d.date().format(DAY) + " · " + d.session().time() + "</h3>" + table(rows, "Prize", "Winning numbers");
    }

    private static Reply info(String name, String base) {
        switch (name) {
            case "horoscope": {
                String[] signs = {"মেষ", "বৃষ", "মিথুন", "কর্কট", "সিংহ", "কন্যা", "তুলা", "বৃশ্চিক", "ধনু", "মকর", "কুম্ভ", "মীন"};
                List<Draws.Num> nums = Draws.range(Integer.MIN_VALUE, 0).stream().limit(3).flatMap(d -> d.nums().stream()).toList();
                int day = LocalDate.now().getDayOfYear();
                List<String[]> rows = new ArrayList<>();
                for (int i = 0; i < signs.length; i++) {
                    rows.add(new String[]{signs[i], nums.get((day + i * 5) % nums.size()).last4(), "★".repeat((day + i) % 5 + 1)});
                }
                return html("আজকের শুভ রাশি " + LocalDate.now().format(DAY), table(rows, "রাশি", "শুভ সংখ্যা", "দিন"));
            }
            case "terms": return html("Terms & Conditions", "<p>Results shown in the app are for information only. Always compare your ticket with the official printed result before claiming a prize.</p>");
            case "privacy": return html("Privacy Policy", "<p>The app sends the numbers you search for to this server to look them up. Nothing else about you is stored.</p>");
            case "contact": return html("Contact Us", "<p>Write to the results desk through this server: " + esc(base) + "</p>");
            default: return null;
        }
    }

    private static Reply check(String session, String q) {
        Draws.Session s = Draws.SESSIONS.get(session);
        if (s == null) return null;
        List<String[]> rows = hits(d -> d.session() == s, n -> n.matches(q));
        String body = rows.isEmpty() ? "<p>No prize for " + q + " in the " + s.name() + " results of the last " + WINDOW + " days.</p>"
                : "<p>" + q + " won " + rows.size() + " time(s):</p>" + table(rows, "Date", "Draw", "Number", "Prize");
        return html("Result check " + q + " · " + s.name(), body);
    }

    /** Rows (date, draw, number, prize) of the winning numbers in the last WINDOW days that pass both filters. */
    private static List<String[]> hits(Predicate<Draws.Draw> draw, Predicate<Draws.Num> num) {
        List<String[]> rows = new ArrayList<>();
        for (Draws.Draw d : Draws.range(1 - WINDOW, 0)) {
            if (!draw.test(d)) continue;
            for (Draws.Num n : d.nums()) {
                if (num.test(n)) rows.add(new String[]{d.date().format(DAY), d.session().name(), n.number(), d.prize(n.tier())});
            }
        }
        return rows;
    }

    private static Reply prediction(String q) {
        String last4 = q.substring(q.length() - 4), last2 = q.substring(q.length() - 2), last1 = q.substring(q.length() - 1);
        List<String[]> seen = hits(d -> true, n -> n.last4().equals(last4));
        List<String[]> endings = new ArrayList<>();
        for (Draws.Session s : Draws.SESSIONS.values()) {
            endings.add(new String[]{s.name(), String.valueOf(hits(d -> d.session() == s, n -> n.last4().endsWith(last2)).size())});
        }
        List<String[]> likely = counts(Draws.range(1 - WINDOW, 0)).entrySet().stream().filter(e -> e.getKey().endsWith(last1))
                .sorted(Map.Entry.<String, List<String>>comparingByValue(Comparator.comparingInt(List::size)).reversed()).limit(5)
                .map(e -> new String[]{e.getKey(), String.valueOf(e.getValue().size())}).toList();
        return html("Prediction for " + q,
                "<h3>" + last4 + " in the last " + WINDOW + " days</h3>" + (seen.isEmpty() ? "<p>Not drawn.</p>" : table(seen, "Date", "Draw", "Number", "Prize"))
                        + "<h3>Numbers ending in " + last2 + "</h3>" + table(endings, "Draw", "Times")
                        + "<h3>Predicted numbers ending in " + last1 + "</h3>" + table(likely, "Number", "Times drawn"));
    }

    /** For each 4-digit ending drawn in the given draws: where it was drawn (date and draw), sorted by ending. */
    private static Map<String, List<String>> counts(List<Draws.Draw> draws) {
        Map<String, List<String>> m = new TreeMap<>();
        for (Draws.Draw d : draws) {
            for (Draws.Num n : d.nums()) m.computeIfAbsent(n.last4(), k -> new ArrayList<>()).add(d.date().format(DAY) + " " + d.session().name());
        }
        return m;
    }

    private static Reply part(String mode, String q, String q2) {
        int from = mode.equals("30day") ? 1 - WINDOW : mode.equals("yesterday") ? -1 : 1;
        int a = Integer.parseInt(q), b = Integer.parseInt(q2);
        if (from > 0) return null;
        if (b < a || b - a > 49) throw new IllegalArgumentException("The second number must be from the first to 49 above it.");
        Map<String, List<String>> seen = counts(Draws.range(from, mode.equals("yesterday") ? -1 : 0));
        List<String[]> rows = new ArrayList<>();
        for (int n = a; n <= b; n++) {
            List<String> where = seen.getOrDefault(String.format(Locale.ROOT, "%04d", n), List.of());
            rows.add(new String[]{String.format(Locale.ROOT, "%04d", n), String.valueOf(where.size()), String.join(", ", where)});
        }
        return html("Part numbers " + q + " to " + q2 + (from == -1 ? " · yesterday" : " · last " + WINDOW + " days"), table(rows, "Number", "Times", "Drawn in"));
    }

    private static Reply middle(String[] p, Map<String, String> q) {
        switch (p[1]) {
            case "search": {
                String nn = digits(q.get("search"), 2, 2), filter = q.getOrDefault("filter", "all");
                List<String[]> rows = hits(d -> true, n -> n.middle().equals(nn)
                        && (filter.equals("high") ? n.tier() <= 2 : !filter.equals("low") || n.tier() == 3));
                return html("Middle number " + nn + " · " + filter, rows.isEmpty() ? "<p>Not drawn in the last " + WINDOW + " days.</p>" : table(rows, "Date", "Draw", "Number", "Prize"));
            }
            case "today": {
                Draws.Draw d = Draws.latest(p[2]);
                if (d == null) return null;
                List<String[]> rows = d.nums().stream().map(n -> new String[]{n.number(), n.middle(), d.prize(n.tier())}).toList();
                return html("Middle numbers · " + d.session().name() + " " + d.date().format(DAY), table(rows, "Number", "Middle", "Prize"));
            }
            case "30day": case "all": {
                List<Draws.Draw> draws = Draws.range(1 - WINDOW, 0).stream().filter(d -> p[1].equals("all") || d.session().key().equals(p[2])).toList();
                if (draws.isEmpty()) return null;
                Map<String, Integer> freq = new TreeMap<>();
                draws.forEach(d -> d.nums().forEach(n -> freq.merge(n.middle(), 1, Integer::sum)));
                List<String[]> rows = freq.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                        .map(e -> new String[]{e.getKey(), String.valueOf(e.getValue())}).toList();
                return html("Middle numbers · last " + WINDOW + " days · " + (p[1].equals("all") ? "all draws" : draws.get(0).session().name()), table(rows, "Middle", "Times"));
            }
            default: return null;
        }
    }

    /** Endings drawn exactly twice (n = 2) or three times or more (n = 3) in the last WINDOW days. */
    private static Reply repeat(int n) {
        if (n != 2 && n != 3) return null;
        List<String[]> rows = counts(Draws.range(1 - WINDOW, 0)).entrySet().stream()
                .filter(e -> n == 3 ? e.getValue().size() >= 3 : e.getValue().size() == 2)
                .map(e -> new String[]{e.getKey(), String.valueOf(e.getValue().size()), String.join(", ", e.getValue())}).toList();
        return html((n == 2 ? "দুইবার" : "তিনবার") + " রিপিট নম্বর · last " + WINDOW + " days", table(rows, "Number", "Times", "Drawn in"));
    }

    /** prefix + ddMMyy + ".PDF", prefix = /pdf/CODE or /pdf2/CODE. */
    private static Reply pdf(String name) throws IOException {
        if (!name.endsWith(".PDF") || name.length() < 11) return null;
        String code = name.substring(0, name.length() - 10);
        LocalDate date = LocalDate.parse(name.substring(name.length() - 10, name.length() - 4), PDF_DATE);
        for (Draws.Session s : Draws.SESSIONS.values()) {
            Draws.Draw d = s.code().equals(code) ? Draws.find(s.key(), date) : null;
            if (d == null) continue;
            List<Draws.Draw> nearby = Draws.range(Integer.MIN_VALUE, 0).stream().filter(e -> e != d)
                    .sorted(Comparator.comparingInt(e -> Math.abs(e.offset() - d.offset()))).limit(32)
                    .sorted(Comparator.comparingInt(e -> -e.offset())).toList();
            return new Reply(200, "application/pdf", Media.pdf(d, nearby));
        }
        return null;
    }

    private static Reply api(String[] p, Map<String, String> q) {
        switch (p[1]) {
            case "live.json": {
                Map<String, String> live = new LinkedHashMap<>();
                for (Draws.Session s : Draws.SESSIONS.values()) {
                    Draws.Draw d = Draws.find(s.key(), LocalDate.now());
                    live.put(s.key() + "_num", d == null ? "" : d.first());
                    live.put(s.key() + "_text", d == null ? "" : s.name() + " " + s.time() + " · " + d.prize(1));
                }
                return json(live);
            }
            case "history": {
                String number = digits(q.get("q"), 4, 5);
                List<Map<String, Object>> results = new ArrayList<>();
                for (Draws.Draw d : Draws.range(Integer.MIN_VALUE, 0)) {
                    for (Draws.Num n : d.nums()) {
                        if (!n.matches(number)) continue;
                        results.add(ordered("number", n.number(), "code", d.session().key() + "-" + d.date().format(DATE), "time", d.session().time(),
                                "event_name", d.session().name(), "date", d.date().format(DAY), "prize", d.prize(n.tier())));
                    }
                }
                return json(ordered("search_number", number, "found_count", results.size(), "results", results));
            }
            case "repeat": {
                if (p[2].equals("old")) {
                    return json(Map.of("repeat_numbers", Draws.range(-WINDOW, -1).stream().flatMap(d -> d.nums().stream()).map(Draws.Num::last4).toList()));
                }
                Draws.Draw d = p[2].equals("new") ? Draws.latest(p[3]) : null;
                if (d == null) return null;
                return json(Map.of((p[3].equals("evening") ? "night" : p[3]) + "_repeat", d.nums().stream().map(Draws.Num::last4).toList()));
            }
            default: return null;
        }
    }

    /** One notice a day for the last five days with draws: the day's draw images and first prizes. */
    private static List<Map<String, String>> notices(String base) {
        Map<Integer, List<Draws.Draw>> days = Draws.range(Integer.MIN_VALUE, 0).stream()
                .collect(Collectors.groupingBy(Draws.Draw::offset, LinkedHashMap::new, Collectors.toList()));
        List<Map<String, String>> list = new ArrayList<>();
        days.values().stream().limit(5).forEach(draws -> {
            Draws.Draw first = draws.get(0), bumper = draws.stream().filter(d -> d.session().key().equals("bumper")).findFirst().orElse(null);
            Map<String, String> m = new LinkedHashMap<>();
            m.put("dist_name_b", "লটারি ফলাফল বোর্ড");
            m.put("dist_name_e", "Lottery Result Board");
            for (String key : Draws.SESSIONS.keySet()) {
                m.put(key + "_img", draws.stream().anyMatch(d -> d.session().key().equals(key)) ? base + "/img/notice/" + key + "-" + first.date().format(DATE) + ".png" : "");
            }
            m.put("win_img", m.get(first.session().key() + "_img"));
            m.put("bwin_img", m.get("bumper_img"));
            m.put("dist_code", first.date().format(DATE));
            m.put("draw_name", first.session().name());
            m.put("draw_time", first.session().time());
            m.put("win_add", "");
            m.put("win_name", "");
            m.put("win_num", first.first());
            m.put("bwin_add", "");
            m.put("bwin_name", "");
            m.put("bwin_num", bumper == null ? "" : bumper.first());
            m.put("win_type", "1st Prize");
            m.put("price", "₹" + first.session().prizes()[0]);
            list.add(m);
        });
        return list;
    }

    private static Reply image(String[] p) throws IOException {
        if (p[1].equals("promo.png")) return new Reply(200, "image/png", Media.png(192, 192, 0xEF6C00, ""));
        if (!p[1].equals("notice") || !p[2].endsWith(".png")) return null;
        String name = p[2].substring(0, p[2].length() - 4);
        int dash = name.lastIndexOf('-');
        Draws.Draw d = Draws.find(name.substring(0, dash), LocalDate.parse(name.substring(dash + 1), DATE));
        return d == null ? null : new Reply(200, "image/png", Media.png(360, 200, COLOUR.get(d.session().key()), d.first().substring(4)));
    }

    // ---- helpers ----

    private static String digits(String v, int min, int max) {
        String s = v == null ? "" : v.trim();
        if (!s.matches("\\d{" + min + "," + max + "}")) throw new IllegalArgumentException("Expected a number of " + min + " to " + max + " digits, got '" + s + "'.");
        return s;
    }

    private static Map<String, Object> ordered(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return m;
    }

    private static Reply json(Object o) {
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(UTF_8));
    }

    private static Reply html(String title, String body) {
        return page(200, title, body);
    }

    private static Reply page(int code, String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:8px}table{border-collapse:collapse;width:100%;margin-bottom:12px}"
                + "td,th{border:1px solid #999;padding:4px;text-align:center}th{background:#c62828;color:#fff}</style></head><body><h2>"
                + esc(title) + "</h2>" + body + "</body></html>";
        return new Reply(code, "text/html; charset=utf-8", html.getBytes(UTF_8));
    }

    private static String table(List<String[]> rows, String... head) {
        StringBuilder sb = new StringBuilder("<table><tr>");
        for (String h : head) sb.append("<th>").append(esc(h)).append("</th>");
        sb.append("</tr>");
        for (String[] row : rows) {
            sb.append("<tr>");
            for (String cell : row) sb.append("<td>").append(esc(cell)).append("</td>");
            sb.append("</tr>");
        }
        return sb.append("</table>").toString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
