package functions;

import coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A suspending block with a receiver: invoke(input, continuation) gives its result, or the
 * suspended marker and later resumes the continuation with it.
 */
public interface ReceiverFunction extends Function2<Object, Continuation<Object>, Object> {
}
