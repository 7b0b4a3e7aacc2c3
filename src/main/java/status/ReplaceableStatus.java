package status;

/** Replaced by any update. */
public class ReplaceableStatus extends Status {
    public ReplaceableStatus(int rank) {
        super(rank);
    }
}
