package status;

/** Replaced only by a status of higher rank. */
public class RankedStatus extends Status {
    public RankedStatus(int rank) {
        super(rank);
    }
}
