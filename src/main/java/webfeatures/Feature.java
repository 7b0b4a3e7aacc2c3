package webfeatures;

import java.util.HashSet;
import java.util.Set;

/** A WebView feature known by name; making one registers it. */
public class Feature {
    public static final Set<Feature> registry = new HashSet<>();

    public final String name;
    // The platform itself has it.
    public final boolean isEnabled;

    public Feature(String name, boolean isEnabled) {
        this.name = name;
        this.isEnabled = isEnabled;
        registry.add(this);
    }

    /** The installed WebView reports it, so it stands in the flag store. */
    public boolean isPersisted() {
        return FeatureFlags.root.contains(name);
    }

    public boolean isSupported() {
        return isEnabled || isPersisted();
    }
}
