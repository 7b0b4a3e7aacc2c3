package status;

/** The status a holder starts in; any update replaces it. */
public final class InitialStatus extends Status {
    public static final InitialStatus INSTANCE = new InitialStatus();

    private InitialStatus() {
        super(0);
    }
}
