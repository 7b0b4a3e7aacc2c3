/*
 * Joins two strings with +, so a null argument shows up as "null".
 */
package messages;

public final class Messages {
    private Messages() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
