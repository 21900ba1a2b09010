// The stand-in host's language table.
package standin;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.network.chat.Component;

public final class Language {
    /**
     * Only this one file is read; Minecraft merges the language files of every loaded namespace
     * and resource pack.
     */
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
        if (Json.read(PATH) instanceof Map<?, ?> json) {
            json.forEach((key, value) -> result.put((String) key, (String) value));
        }
        return result;
    }
}
