package model;

/** Two values handed back together: a plan entry's title (first) and text (second). */
public final class PlanPair {
    public final Object first;
    public final Object second;

    public PlanPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
