// In-memory store of the stand-in backend server for tests, seeded from /standin/data.json (StandInServer.start() makes a fresh one)
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Year;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class Store {
    private static final Pattern SHIFT = Pattern.compile("@([MY])(-?\\d+)");
    private final JsonObject root;
    private final File files;

    private Store(JsonObject root, File files) {
        this.root = root;
        this.files = files;
    }

    static Store load() throws IOException {
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("/standin/data.json"), StandardCharsets.UTF_8)) {
            Store s = new Store(shift(new JsonParser().parse(r)).getAsJsonObject(), Files.createTempDirectory("standin").toFile());
            for (JsonElement name : s.root.getAsJsonArray("files")) {
                BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                int rgb = name.getAsString().hashCode() | 0x808080;
                for (int i = 0; i < 64 * 64; i++) img.setRGB(i % 64, i / 64, rgb);
                ImageIO.write(img, "png", new File(s.files, name.getAsString()));
            }
            return s;
        }
    }

    // "@M<k>" becomes this month shifted by k (yyyy-MM), "@Y<k>" this year shifted by k
    private static JsonElement shift(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, shift(a.get(i)));
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(shift(en.getValue()));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().contains("@")) {
            Matcher m = SHIFT.matcher(e.getAsString());
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                int k = Integer.parseInt(m.group(2));
                m.appendReplacement(sb, m.group(1).equals("M") ? YearMonth.now().plusMonths(k).toString() : Year.now().plusYears(k).toString());
            }
            m.appendTail(sb);
            return new JsonPrimitive(sb.toString());
        }
        return e;
    }

    public JsonElement get(String key) {
        return root.get(key);
    }

    public List<JsonObject> list(String table) {
        return where(table, o -> true);
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : root.getAsJsonArray(table)) {
            if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    public JsonObject find(String table, int id) {
        for (JsonObject o : list(table)) {
            if (o.get("id").getAsInt() == id) return o;
        }
        return null;
    }

    public int nextId(String table) {
        int max = 0;
        for (JsonObject o : list(table)) max = Math.max(max, o.get("id").getAsInt());
        return max + 1;
    }

    public File files() {
        return files;
    }

    // one session per user: a new login ends the earlier one
    public String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        user.addProperty("token", token);
        return token;
    }

    public JsonObject userByToken(String token) {
        if (token == null) return null;
        List<JsonObject> u = where("users", o -> o.has("token") && o.get("token").getAsString().equals(token));
        return u.isEmpty() ? null : u.get(0);
    }
}
