package parsing;

/** A type string or exception kind that no known class stands for. */
public class UnknownTypeException extends Exception {
}
