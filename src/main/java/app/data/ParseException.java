package app.data;

/** A value read that names nothing known, such as an unlisted EnumData code. */
public class ParseException extends Exception {

    public ParseException(String message) {
        super(message);
    }
}
