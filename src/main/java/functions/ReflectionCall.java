package functions;

/** A reflective probe: true when what it looks for is there. */
public interface ReflectionCall {
    Object invoke() throws Exception;
}
