/*
 * Part of the stand-in for the app's backend server (see BackendServer): the made-up draws it
 * serves, read from draws.tsv beside this file. A draw's date is today plus its day offset, so the
 * data always lies around the current date.
 */
package backend;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Draws {
    /** A draw session: key (morning, day, evening, bumper), PDF file code, name, time HHmm, prize amounts. */
    record Session(String key, String code, String name, String hhmm, String[] prizes) {
        String time() {
            int h = Integer.parseInt(hhmm.substring(0, 2));
            return (h % 12 == 0 ? 12 : h % 12) + ":" + hhmm.substring(2) + (h < 12 ? " AM" : " PM");
        }
    }

    /** One winning number: prize tier 1..3 and the number as printed ("25F 62308", "16837", "2315"). */
    record Num(int tier, String number) {
        String plain() { return number.substring(number.lastIndexOf(' ') + 1); }
        String last4() { return plain().substring(plain().length() - 4); }
        String middle() { return last4().substring(1, 3); }
        boolean matches(String q) { return q.length() == 5 ? plain().equals(q) : last4().equals(q); }
    }

    record Draw(int offset, Session session, List<Num> nums) {
        LocalDate date() { return LocalDate.now().plusDays(offset); }
        String first() { return nums.get(0).number(); }
        String prize(int tier) { return (tier == 1 ? "1st" : tier == 2 ? "2nd" : "3rd") + " Prize ₹" + session.prizes()[tier - 1]; }
    }

    static final Map<String, Session> SESSIONS = new LinkedHashMap<>();
    static final List<Draw> DRAWS = new ArrayList<>();

    static synchronized void load() {
        if (!DRAWS.isEmpty()) return;
        for (String line : read().split("\n")) {
            String[] f = line.split("\t");
            if (line.isBlank() || line.startsWith("#")) continue;
            if (f[0].equals("S")) {
                SESSIONS.put(f[1], new Session(f[1], f[2], f[3], f[4], new String[]{f[5], f[6], f[7]}));
                continue;
            }
            List<Num> nums = new ArrayList<>(List.of(new Num(1, f[2])));
            for (int tier = 2; tier <= 3; tier++) {
                for (String n : f[tier + 1].split(" ")) nums.add(new Num(tier, n));
            }
            DRAWS.add(new Draw(Integer.parseInt(f[0]), SESSIONS.get(f[1]), nums));
        }
        // Newest first, and within a day in order of draw time.
        DRAWS.sort(Comparator.comparingInt((Draw d) -> -d.offset()).thenComparing(d -> d.session().hhmm()));
    }

    /** draws.tsv: the system property backend.data, else stubs/backend/ under the working directory, else the class path. */
    private static String read() {
        try {
            Path p = Path.of(System.getProperty("backend.data", "stubs/backend/draws.tsv"));
            if (Files.exists(p)) return Files.readString(p, StandardCharsets.UTF_8);
            try (InputStream in = Draws.class.getResourceAsStream("draws.tsv")) {
                if (in == null) throw new IOException("draws.tsv not found; set -Dbackend.data=PATH");
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Draws whose day offset lies in [from, to], newest first. */
    static List<Draw> range(int from, int to) {
        return DRAWS.stream().filter(d -> d.offset() >= from && d.offset() <= to).toList();
    }

    static List<Draw> on(LocalDate date) {
        int off = (int) (date.toEpochDay() - LocalDate.now().toEpochDay());
        return range(off, off);
    }

    /** The draw of a session on a date, or null. */
    static Draw find(String session, LocalDate date) {
        return on(date).stream().filter(d -> d.session().key().equals(session)).findFirst().orElse(null);
    }

    /** The newest draw of a session up to today, or null. */
    static Draw latest(String session) {
        return range(Integer.MIN_VALUE, 0).stream().filter(d -> d.session().key().equals(session)).findFirst().orElse(null);
    }
}
