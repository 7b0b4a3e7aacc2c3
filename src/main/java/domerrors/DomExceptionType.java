package domerrors;

/** A DOM exception kind by its number (0 abort ... 26 unknown ... 28 wrong document). */
public class DomExceptionType {
    public final int code;

    public DomExceptionType(int code) {
        this.code = code;
    }
}
