/*
 * Looks up the public `Throwable` method named `addSuppressed` that takes exactly one `Throwable`.
 * It does this once, when the companion initialises, and exposes the result as a static nullable
 * `Method` for reflective calls.
 */
package compat

import java.lang.reflect.Method

abstract class ThrowableCompat {

    companion object {

        /**
         * Null when `Throwable` has no public single-`Throwable` `addSuppressed`, so callers must
         * check it before invoking.
         */
        @JvmField
        public val addSuppressedMethod: Method?

        init {

            var addSuppressed: Method? = null

            for (method in Throwable::class.java.methods) {
                if (method.name == "addSuppressed" && method.parameterTypes.singleOrNull() == Throwable::class.java) {
                    addSuppressed = method
                    break
                }
            }

            var getSuppressed: Method? = null

            for (method in Throwable::class.java.methods) {
                if (method.name == "getSuppressed") {
                    getSuppressed = method
                    break
                }
            }

            this.addSuppressedMethod = addSuppressed
        }
    }
}
