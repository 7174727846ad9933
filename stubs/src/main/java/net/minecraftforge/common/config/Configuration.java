// Stand-in for the host (Minecraft 1.9 / Forge), which cannot be had here: not the real class.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A config file of categories holding typed keys, written in Forge's layout:
 * <pre>
 * "block ids" {
 *     I:"MinerTNT ID"=1600
 * }
 * </pre>
 * Category names are kept in lower case, so they compare without case.
 */
public class Configuration {
    private final File file;
    private final Map<String, Map<String, Property>> categories = new LinkedHashMap<>();

    /**
     * Only keeps the file, while Forge's constructor also loads it at once.
     */
    public Configuration(File file) {
        this.file = file;
    }

    public void load() {
        // A missing file leaves the config empty here, while Forge's load creates the file.
        if (!file.exists()) {
            return;
        }
        try {
            Map<String, Property> category = null;
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                if (line.endsWith("{")) {
                    category = category(unquote(line.substring(0, line.length() - 1)));
                } else if (line.equals("}")) {
                    category = null;
                } else if (category != null && line.indexOf(':') == 1 && line.contains("=")) {
                    int equals = line.indexOf('=');
                    // The type letter is ignored and comments and list values are not read, unlike
                    // Forge.
                    category.put(unquote(line.substring(2, equals)), new Property(line.substring(equals + 1)));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The stored key, or the key newly added with its default. */
    public Property get(String category, String key, int defaultValue) {
        return category(category).computeIfAbsent(key, k -> new Property(Integer.toString(defaultValue)));
    }

    public void save() {
        StringBuilder text = new StringBuilder("# Configuration file\n");
        for (Map.Entry<String, Map<String, Property>> category : categories.entrySet()) {
            text.append("\n\"").append(category.getKey()).append("\" {\n");
            for (Map.Entry<String, Property> entry : category.getValue().entrySet()) {
                // Every key is written as I: whatever it held, unlike Forge.
                text.append("    I:\"").append(entry.getKey()).append("\"=").append(entry.getValue().value).append('\n');
            }
            text.append("}\n");
        }
        try {
            file.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Map<String, Property> category(String name) {
        return categories.computeIfAbsent(name.toLowerCase(Locale.ROOT), k -> new LinkedHashMap<>());
    }

    private static String unquote(String text) {
        text = text.trim();
        return text.startsWith("\"") && text.endsWith("\"") && text.length() > 1 ? text.substring(1, text.length() - 1) : text;
    }
}
