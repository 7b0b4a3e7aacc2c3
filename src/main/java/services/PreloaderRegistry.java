/*
 * Keeps one static map from ad type to preloader; instance() returns that same ConcurrentHashMap,
 * so all callers share its entries.
 */
package services;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import adformat.AdType;

public final class PreloaderRegistry {
    private static final Map<AdType, Preloader> PRELOADERS = new ConcurrentHashMap<>();

    private PreloaderRegistry() {
    }

    /** The registered preloaders by ad type. */
    public static Map<AdType, Preloader> instance() {
        return PRELOADERS;
    }
}
