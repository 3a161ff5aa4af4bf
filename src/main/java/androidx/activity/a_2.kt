package androidx.activity

/** Small number-formatting glue the compiled app kept in this package. */
object a_2 {
    /** value written after prefix, e.g. b(7, "0") is "07". */
    @JvmStatic
    fun b(value: Int, prefix: String): String = prefix + value
}
