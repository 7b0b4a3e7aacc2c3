/*
 * Keeps whatever rank its constructor is given, passed up to Status.
 */
package status;

/** Never replaced. */
public class StickyStatus extends Status {
    public StickyStatus(int rank) {
        super(rank);
    }
}
