package symbols;

public final class Symbols {
    private Symbols() {
    }

    // Stored where a holder means null.
    public static final Object NULL = new Object();
}
