package apps;

import java.util.HashMap;
import java.util.Map;

/** An app by its name; forName gives the one app of that name, made on first use. */
public final class AppLookup {
    private static final Map<String, AppLookup> APPS = new HashMap<>();

    public final String name;

    private AppLookup(String name) {
        this.name = name;
    }

    public static synchronized AppLookup forName(String name) {
        return APPS.computeIfAbsent(name, AppLookup::new);
    }
}
