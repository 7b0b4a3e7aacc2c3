package provider;

import java.util.HashMap;
import java.util.Map;

/** A file provider's configured roots, name to directory, under its authority. */
public final class PathStrategy {
    public final String authority;
    /** Raw, as its callers walk it: root name (String) to canonical directory (File). */
    public final Map roots = new HashMap();

    public PathStrategy(String authority) {
        this.authority = authority;
    }
}
