// The stand-in host's language table.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.network.chat.Component;

public final class Language {
    private static final String PATH = "assets/armamentos_antiguedad/lang/en_us.json";
    private static Map<String, String> table;

    public static synchronized String get(String key) {
        if (table == null) {
            table = load();
        }
        String text = table.get(key);
        return text != null ? text : key.matches("(item|block|entity)\\.minecraft\\.[a-z_]+") ? vanillaName(key.substring(key.lastIndexOf('.') + 1)) : key;
    }

    // Vanilla names come from the game's own language file; here they are spelt from the id (emerald -> Emerald).
    private static String vanillaName(String id) {
        StringBuilder out = new StringBuilder();
        for (String word : id.split("_")) out.append(out.length() > 0 ? " " : "").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        return out.toString();
    }

    // %s takes the next argument, %N$s the N-th; %% is a literal percent sign.
    public static String translate(String key, Object... args) {
        String template = get(key);
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < template.length(); i++) {
            char c = template.charAt(i);
            if (c != '%' || i + 1 >= template.length()) {
                out.append(c);
                continue;
            }
            int end = template.indexOf('s', i + 1);
            String spec = end < 0 ? "?" : template.substring(i + 1, end);
            if (template.charAt(i + 1) == '%') {
                out.append('%');
                i++;
            } else if (spec.isEmpty() || spec.matches("\\d+\\$")) {
                int index = spec.isEmpty() ? next++ : Integer.parseInt(spec.substring(0, spec.length() - 1)) - 1;
                Object arg = index >= 0 && index < args.length ? args[index] : "";
                out.append(arg instanceof Component component ? component.getString() : String.valueOf(arg));
                i = end;
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    private static Map<String, String> load() {
        Map<String, String> result = new HashMap<>();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try (InputStream in = (loader != null ? loader : Language.class.getClassLoader()).getResourceAsStream(PATH)) {
            if (in != null) {
                parse(new String(in.readAllBytes(), StandardCharsets.UTF_8), result);
            }
        } catch (IOException | RuntimeException e) {
            System.err.println("Could not read " + PATH + ": " + e);
        }
        return result;
    }

    // A flat JSON object of string values.
    private static void parse(String json, Map<String, String> into) {
        int[] pos = {json.indexOf('{') + 1};
        while (true) {
            skip(json, pos);
            if (pos[0] >= json.length() || json.charAt(pos[0]) == '}') {
                return;
            }
            String key = string(json, pos);
            skip(json, pos);
            pos[0]++;
            skip(json, pos);
            into.put(key, string(json, pos));
            skip(json, pos);
            if (pos[0] < json.length() && json.charAt(pos[0]) == ',') {
                pos[0]++;
            }
        }
    }

    private static void skip(String json, int[] pos) {
        while (pos[0] < json.length() && Character.isWhitespace(json.charAt(pos[0]))) {
            pos[0]++;
        }
    }

    private static String string(String json, int[] pos) {
        if (json.charAt(pos[0]) != '"') {
            throw new IllegalArgumentException("Expected a string at offset " + pos[0]);
        }
        StringBuilder out = new StringBuilder();
        for (int i = pos[0] + 1; ; i++) {
            char c = json.charAt(i);
            if (c == '"') {
                pos[0] = i + 1;
                return out.toString();
            }
            if (c == '\\') {
                char e = json.charAt(++i);
                switch (e) {
                    case 'n' -> out.append('\n');
                    case 't' -> out.append('\t');
                    case 'r' -> out.append('\r');
                    case 'b' -> out.append('\b');
                    case 'f' -> out.append('\f');
                    case 'u' -> {
                        out.append((char) Integer.parseInt(json.substring(i + 1, i + 5), 16));
                        i += 4;
                    }
                    default -> out.append(e);
                }
            } else {
                out.append(c);
            }
        }
    }
}
