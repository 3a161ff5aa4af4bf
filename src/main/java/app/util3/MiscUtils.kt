/*
 * Groups independent, stateless helpers as @JvmStatic members of one object: coroutine error
 * folding, time and collection utilities, view attribute parsing and Koin module building. No
 * state is shared, so calls can come in any order. The file-level suppression is what lets this
 * code use library declarations that are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util3

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import app.shape.StyleAttributes
import com.allen.library.R
import com.google.common.base.Predicate
import kotlinx.coroutines.internal.UndeliveredElementException
import org.koin.core.module.Module
import kotlin.time.DurationUnit

object MiscUtils : LuckFragmentAction {

    @JvmStatic
    fun <T> callUndeliveredElement(
        onUndeliveredElement: (T) -> Unit,
        element: T,
        undeliveredElementException: UndeliveredElementException?
    ): UndeliveredElementException? {
        // The incoming exception is returned unchanged on success, so a caller can thread the
        // result through calls for several elements. The first handler failure creates the
        // exception, and later failures are attached to it as suppressed.
        return try {
            onUndeliveredElement(element)
            undeliveredElementException
        } catch (ex: Throwable) {
            // A new exception is created unless an existing one can take this failure as suppressed
            if (undeliveredElementException == null || undeliveredElementException.cause === ex) {
                return UndeliveredElementException(
                    "Exception in undelivered element handler for $element", ex
                )
            }
            undeliveredElementException.addSuppressed(ex)
            undeliveredElementException
        }
    }

    @JvmStatic
    fun convertTimeUnit(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
        targetUnit.timeUnit.convert(value, sourceUnit.timeUnit)

    @JvmStatic
    inline fun <T> Collection<T>.firstOrDefault(defaultValue: String): Any? {
        // The first element in iteration order is returned, or defaultValue when the collection is
        // empty; the result is typed Any? because the default is a String whatever T is.
        for (element in this) return element
        return defaultValue
    }

    @JvmStatic
    inline fun <T> Iterable<T>.lastElement(): T = when (this) {
        is List -> {
            if (isEmpty()) {
                throw NoSuchElementException()
            }
            last()
        }
        else -> {
            // A non-List iterable is walked to its end; on an empty one the first next() throws
            // NoSuchElementException, matching the List branch.
            val iterator = iterator()
            var last = iterator.next()
            while (iterator.hasNext()) {
                last = iterator.next()
            }
            last
        }
    }

    /**
     * A null result means either an empty iterable or a last element that is itself null, and
     * callers cannot tell the two apart.
     */
    @JvmStatic
    inline fun <T> Iterable<T>.lastElementOrNull(): T? = when (this) {
        is List -> if (isEmpty()) null else last()
        is Collection -> if (isEmpty()) null else {
            val iterator = iterator()
            var last = iterator.next()
            while (iterator.hasNext()) {
                last = iterator.next()
            }
            last
        }
        else -> {
            val iterator = iterator()
            if (!iterator.hasNext()) null else {
                var last = iterator.next()
                while (iterator.hasNext()) {
                    last = iterator.next()
                }
                last
            }
        }
    }

    @JvmStatic
    fun readStyleAttributes(
        context: Context,
        att: AttributeSet?
    ): StyleAttributes {
        val styleAttributes = StyleAttributes()
        // With no AttributeSet, the StyleAttributes constructor defaults are returned and no
        // TypedArray is obtained.
        if (att == null) {
            return styleAttributes
        }
        // Each number passed to ta is a position in the R.styleable.a array and must follow that
        // array's order. The second argument is the value used when the attribute is not set.
        val ta = context.obtainStyledAttributes(att, R.styleable.a)
        styleAttributes.shape = ta.getInt(35, 0)
        styleAttributes.solidColor = ta.getColor(30, 0x00FFFFFF)
        styleAttributes.pressedSolidColor =
            ta.getColor(27, 0x20000000)
        styleAttributes.pressedStrokeColor =
            ta.getColor(25, 0x20000000)
        styleAttributes.selectedStrokeColor =
            ta.getColor(26, 0x20000000)
        styleAttributes.cornerRadiusTopLeft =
            ta.getDimensionPixelSize(13, 0)
        styleAttributes.cornerRadiusTopRight =
            ta.getDimensionPixelSize(14, 0)
        styleAttributes.cornerRadiusBottomLeft =
            ta.getDimensionPixelSize(15, 0)
        styleAttributes.cornerRadiusBottomRight =
            ta.getDimensionPixelSize(11, 0)
        styleAttributes.cornerRadiusAll =
            ta.getDimensionPixelSize(12, 0)
        styleAttributes.strokeWidth = ta.getDimensionPixelSize(34, 0)
        styleAttributes.strokeWidthPressed =
            ta.getDimensionPixelSize(33, 0)
        styleAttributes.strokeWidthSelected =
            ta.getDimensionPixelSize(32, 0)
        styleAttributes.strokeColor = ta.getColor(31, 0x00FFFFFF)
        styleAttributes.lineWidth = ta.getDimensionPixelSize(29, 0)
        // Default height is 48dp converted to pixels
        styleAttributes.height = ta.getDimensionPixelSize(
            28,
            (48f * context.resources.displayMetrics.density + 0.5f).toInt()
        )
        // The float is truncated to an Int, so 24.7 becomes 24, and an unset attribute gives -1.
        styleAttributes.iconSize =
            ta.getFloat(16, -1f).toInt()
        styleAttributes.iconWidthRatio = ta.getFloat(18, 0f)
        styleAttributes.iconHeightRatio = ta.getFloat(19, 0f)
        styleAttributes.iconPadding = ta.getDimensionPixelSize(21, 0)
        styleAttributes.textColor = ta.getColor(22, -0x1)
        styleAttributes.textColorPressed =
            ta.getColor(17, -0x1)
        styleAttributes.textColorSelected =
            ta.getColor(20, -0x1)
        styleAttributes.textStyle = ta.getInt(23, 0)
        styleAttributes.textBold = ta.getBoolean(24, false)
        styleAttributes.clickable = ta.getBoolean(36, false)
        styleAttributes.enabled = ta.getBoolean(37, false)
        styleAttributes.disabledColor = ta.getColor(1, Color.GRAY)
        styleAttributes.alpha = ta.getFloat(2, 0.2f)
        styleAttributes.paddingLeft = ta.getDimensionPixelSize(8, 0)
        styleAttributes.paddingRight = ta.getDimensionPixelSize(10, 0)
        styleAttributes.paddingTop = ta.getDimensionPixelSize(9, 0)
        styleAttributes.marginLeft = ta.getDimensionPixelSize(0, 0)
        styleAttributes.marginTop = ta.getDimensionPixelSize(5, 0)
        styleAttributes.marginRight = ta.getDimensionPixelSize(6, 0)
        styleAttributes.marginBottom = ta.getDimensionPixelSize(7, 0)
        styleAttributes.shadowX = ta.getDimensionPixelSize(3, 0)
        styleAttributes.shadowY = ta.getDimensionPixelSize(4, 0)
        // recycle() has to follow the last read, because the TypedArray must not be used once it
        // is recycled.
        ta.recycle()
        return styleAttributes
    }

    @JvmStatic
    fun buildModule(moduleDeclaration: Module.() -> Unit): Module {
        val module = Module(false)
        // The declaration lambda runs with the new module as its receiver, so everything it
        // declares is registered before the module is returned.
        module.moduleDeclaration()
        return module
    }

    @JvmStatic
    fun MutableList<Any?>.removeInRange(pred: Predicate<Any?>, i: Int, first: Int) {
        // Walking down from lastIndex means each removal shifts only indices already visited.
        // Elements above first are removed when pred matches, index first is kept untested, and
        // indices i to first-1 are removed unconditionally. For example, [a,b,c,d,e,f] with i=1,
        // first=3 and pred matching e gives [a,d,f].
        for (j in lastIndex downTo first + 1) {
            if (pred.apply(get(j))) {
                removeAt(j)
            }
        }
        // The first loop removed only indices above first, so these positions are unchanged.
        // Nothing is removed when i exceeds first-1, and first-1 must be below the list size.
        for (j in first - 1 downTo i) {
            removeAt(j)
        }
    }
}
