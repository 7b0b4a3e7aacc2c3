package provider;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** A file provider's configured roots, name to directory, under its authority. */
public final class PathStrategy {
    public final String authority;
    /** Root name to canonical directory. */
    public final Map<String, File> roots = new HashMap<>();

    public PathStrategy(String authority) {
        this.authority = authority;
    }
}
