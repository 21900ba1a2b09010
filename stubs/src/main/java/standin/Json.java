// The stand-in host's JSON reader for the data files on the class path: plain Java values (Map, List, String, Boolean, Double, null).
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Json {
    private Json() {
    }

    // The parsed file, or null when the class path has no such file.
    static Object read(String name) {
        try (InputStream in = Json.class.getClassLoader().getResourceAsStream(name)) {
            return in == null ? null : value(new String(in.readAllBytes(), StandardCharsets.UTF_8), new int[1]);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Object value(String json, int[] at) {
        while (Character.isWhitespace(json.charAt(at[0]))) at[0]++;
        char c = json.charAt(at[0]);
        if (c == '{' || c == '[') {
            Map<String, Object> map = new LinkedHashMap<>();
            List<Object> list = new ArrayList<>();
            at[0]++;
            while (true) {
                while (Character.isWhitespace(json.charAt(at[0])) || json.charAt(at[0]) == ',') at[0]++;
                if (json.charAt(at[0]) == (c == '{' ? '}' : ']')) break;
                if (c == '[') {
                    list.add(value(json, at));
                    continue;
                }
                String key = (String) value(json, at);
                while (json.charAt(at[0]) != ':') at[0]++;
                at[0]++;
                map.put(key, value(json, at));
            }
            at[0]++;
            return c == '{' ? map : list;
        }
        if (c == '"') {
            StringBuilder out = new StringBuilder();
            for (at[0]++; json.charAt(at[0]) != '"'; at[0]++) {
                char next = json.charAt(at[0]);
                if (next == '\\') {
                    next = json.charAt(++at[0]);
                    if (next == 'u') {
                        next = (char) Integer.parseInt(json.substring(at[0] + 1, at[0] + 5), 16);
                        at[0] += 4;
                    } else if ("ntrbf".indexOf(next) >= 0) {
                        next = "\n\t\r\b\f".charAt("ntrbf".indexOf(next));
                    }
                }
                out.append(next);
            }
            at[0]++;
            return out.toString();
        }
        int start = at[0];
        while (at[0] < json.length() && ",}] \t\r\n".indexOf(json.charAt(at[0])) < 0) at[0]++;
        String word = json.substring(start, at[0]);
        // Every number becomes a Double, and Double.valueOf also takes forms JSON rejects, such as
        // NaN or a trailing f.
        return word.equals("null") ? null : word.equals("true") || word.equals("false") ? Boolean.valueOf(word) : Double.valueOf(word);
    }
}
