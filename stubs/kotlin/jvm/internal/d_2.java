// Stand-in for Kotlin's class reference: the type that values are cast to.
package kotlin.jvm.internal;

public class d_2 {
    private final Class<?> jClass;

    public d_2(Class<?> jClass) {
        this.jClass = jClass;
    }

    public Object cast(Object value) {
        return jClass.cast(value);
    }
}
