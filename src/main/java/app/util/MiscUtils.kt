/*
 * Standalone helpers covering argument checks, null-tolerant equality, centering a drawable, Java
 * class lookup for a KClass, building US-locale date patterns, color parsing, overflow-checked
 * Long arithmetic and a few top-level flags.
 */
package app.util

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.annotation.ColorInt
import java.text.DateFormat.FULL
import java.text.DateFormat.LONG
import java.text.DateFormat.MEDIUM
import java.text.DateFormat.SHORT
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

/**
 * Throws IllegalArgumentException for 0 or any negative level.
 */
fun checkParallelism(parallelism: Int) {
    require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
}

@JvmName("equalsSafe")
fun Any?.equalsSafe(other: Any?): Boolean {
    if (this === other) return true
    if (this == null || other == null) return false
    return this == other
}

/**
 * Integer halving drops odd pixels: an 11-wide drawable at x=100 spans 95 to 105. A width of -1
 * yields zero size.
 */
fun Drawable.centeredBounds(x: Int, y: Int): Rect {
    return Rect(
        x - intrinsicWidth / 2,
        y - intrinsicHeight / 2,
        x + intrinsicWidth / 2,
        y + intrinsicHeight / 2
    )
}

val <T : Any> KClass<T>.javaClassOf: Class<T>
    /**
     * The cast throws ClassCastException when the KClass is not a ClassBasedDeclarationContainer.
     */
    @Suppress("UNCHECKED_CAST")
    get() = (this as ClassBasedDeclarationContainer).jClass as Class<T>

val <T : Any> KClass<T>.wrapperClassOf: Class<T>
    get() {
        // A primitive class maps to its boxed type, for example int becomes java.lang.Integer. Any
        // other class is returned unchanged.
        if (!this.java.isPrimitive) return java
        @Suppress("UNCHECKED_CAST")
        return when (this.java.name) {
            "double" -> Double::class.javaObjectType
            "int" -> Int::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "char" -> Char::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "void" -> Void::class.java
            "boolean" -> Boolean::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "short" -> Short::class.javaObjectType
            else -> java
        } as Class<T>
    }

/**
 * Patterns use a fixed US order and English names. For example, MEDIUM with SHORT gives "MMM d,
 * yyyy h:mm a". Unknown styles throw.
 */
fun dateTimeFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
    val dFormat = when (dateStyle) {
        FULL -> "EEEE, MMMM d, yyyy"
        LONG -> "MMMM d, yyyy"
        MEDIUM -> "MMM d, yyyy"
        SHORT -> "M/d/yy"
        else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
    }

    val tFormat = when (timeStyle) {
        FULL -> "h:mm:ss a z"
        LONG -> "h:mm:ss a z"
        MEDIUM -> "h:mm:ss a"
        SHORT -> "h:mm a"
        else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
    }

    val dateTimeFormat = "$dFormat $tFormat"

    return SimpleDateFormat(dateTimeFormat, Locale.US)
}



fun isOneOrTwo(n: Int) = n == 1 || n == 2

@ColorInt
fun String?.parseColorOrNull(): Int? {
    if (this.isNullOrEmpty()) return null

    var color = this

    // The prefix is added only when no '#' appears anywhere in the text, so "ff0000" becomes
    // "#ff0000".
    if(!color.contains("#"))
        color = "#$this"

    return try {
        Color.parseColor(color)
    }catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

public fun Long.addExact(other: Long): Long {
    val sum = this + other
    // Overflow occurs when both operands share a sign but the sum does not. For example,
    // Long.MAX_VALUE + 1 wraps negative and throws.
    if ((this xor sum) < 0 && (this xor other) >= 0) {
        throw ArithmeticException("The calculation caused an overflow: $this + $other")
    }
    return sum
}

public fun Long.subtractExact(other: Long): Long {
    val difference = this - other
    // Infix calls bind tighter than <, so this reads ((this xor difference) and (this xor other))
    // < 0. It throws, for example, on Long.MIN_VALUE - 1.
    if (this xor difference and (this xor other) < 0) {
        throw ArithmeticException("The calculation caused an overflow: $this - $other")
    }
    return difference
}

public fun Long.toIntExact(): Int {
    val result = this.toInt()
    // Round-tripping catches truncation: 2147483648 becomes -2147483648 and throws.
    if (result.toLong() != this) {
        throw ArithmeticException("Value cannot fit in an int: $this")
    }
    return result
}

/**
 * 当 内容不为空时 给[view]设置[content]
 */
fun setTextIfNotEmpty( view:TextView,content:String ?){
    if(!content.isNullOrEmpty()) view.text = content
}

@JvmField
var initialized = false
@JvmField
var verbose = false
@JvmField
var names: Array<String>? = null
