package androidx.appcompat.app

/** Small string glue the compiled app kept in this package. */
object k_2 {
    /** prefix followed by value, e.g. an address prefix and a version. */
    @JvmStatic
    fun e(prefix: String, value: String): String = prefix + value
}
