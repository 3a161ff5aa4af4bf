/*
 * Routes several unrelated callback interfaces to one target object, cast to the type each
 * callback needs, so an instance only serves the callbacks that match its target. a(i) rebuilds
 * wheel d, b and d resume a continuation, the ad events use an i.c, and drawPaths walks a list;
 * kind only changes toString.
 */
package ads

import android.graphics.Path
import android.util.SparseArray
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.comm.util.AdError
import m.t_2

class AdCallbackHandler(
    private val kind: Int,
    private val target: Any?,
) : c2.b_2, ha.d<Any?>, NativeADEventListener {

    /**
     * Uses kind 3 with an empty t_2 list, which suits drawPaths.
     */
    constructor() : this(3, ArrayList<t_2>())

    override fun a(i: Int) {
        val wheel = target as g0.k_2

        val value = wheel.b.getCurrentItem() + wheel.j
        val maxYear = wheel.d.getCurrentItem()

        // The count for wheel d comes from one of three branches, chosen by f0.a_2.e(value) and
        // wheel c's selection.
        val maxDate = if (f0.a_2.e(value) == 0 || i <= f0.a_2.e(value) - 1) {
            f0.a_2.f(value, i + 1)
        } else if (wheel.c.getCurrentItem() == f0.a_2.e(value) + 1) {
            f0.a_2.d(value)
        } else {
            f0.a_2.f(value, i)
        }

        wheel.d.setAdapter(d0.a_2(f0.a_2.b(maxDate)))

        // Clamps a selection that no longer fits: item 30 with maxDate 29 moves to item 28.
        if (maxYear > maxDate - 1) {
            wheel.d.setCurrentItem(maxDate - 1)
        }
    }

    override fun b(call: ha.b_2<Any?>, response: ha.x_2<Any?>) {
        val cont = target as u7.g<Any?>

        // A failed response is wrapped in ha.k_2 and resumed as a failure.
        if (response.a.isSuccessful) {
            cont.resumeWith(Result.success(response.b))
        } else {
            cont.resumeWith(Result.failure(ha.k_2(response)))
        }
    }

    override fun d(call: ha.b_2<Any?>, t: Throwable) {
        val cont = target as u7.g<Any?>
        cont.resumeWith(Result.failure(t))
    }

    override fun onADClicked() {
        com.haibin.calendarview.i_2.a("onADClicked")
        (target as i.c).b()
    }

    override fun onADError(error: AdError?) {}

    override fun onADExposed() {
        com.haibin.calendarview.i_2.a("onADExposed")
        val ad = target as i.c

        // The info array is built and applied only when ad.b is set.
        if (ad.b != null) {
            val info = SparseArray<Any>().apply {
                com.bytedance.msdk.adapter.baidu.a_2.a(60009, this, -99999987, -99999985, Void::class.java)
            }

            ad.b.apply(info)
        }
    }

    override fun onADStatusChanged() {}

    fun drawPaths(canvas: Path) {
        val list = target as ArrayList<*>

        // Walks from the last entry to the first and skips null entries and those whose a flag is
        // set.
        for (i in list.size - 1 downTo 0) {
            val stroke = list[i] as t_2?

            if (stroke != null && !stroke.a) {
                // Scales the values to fractions: d 50, e 80 and f 180 give 0.5, 0.8 and 0.5.
                w.h.a(
                    canvas,
                    stroke.d.k().toFloat() / 100.0f,
                    stroke.e.k().toFloat() / 100.0f,
                    stroke.f.k().toFloat() / 360.0f
                )
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 4 expects a String target, so "x" prints as <x>.
            4 -> StringBuilder().apply { append("<"); append(target as String); append('>') }
                .toString()
            else -> super.toString()
        }
    }
}
