package notifications;

/** The expanded text of a notification. */
public final class BigTextStyle {
    public CharSequence bigText;
}
