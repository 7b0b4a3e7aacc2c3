package status;

/** A status with a rank; a plain Status may not be replaced. */
public class Status {
    public final int rank;

    public Status(int rank) {
        this.rank = rank;
    }
}
