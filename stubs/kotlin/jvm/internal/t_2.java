// Stand-in for Kotlin's type intrinsics: the check before a cast to a function of the given arity.
package kotlin.jvm.internal;

public final class t_2 {
    private t_2() {
    }

    public static Object b(int arity, Object function) {
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }
}
