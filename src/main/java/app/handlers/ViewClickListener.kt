/*
 * Routes a view click by an integer clickType to a handler for the screen passed as target,
 * casting target to that screen's class. Types 1 to 5 delegate to static handlers on library
 * screens, and 0 finishes AboutActivity. Type 6 computes a body mass index from the two fields of
 * BMI004Fragment and writes it, rounded to one decimal, into its result view. Any other value
 * re-fires the click on target as a TextView. A target of the wrong class for its type fails the
 * cast.
 */
package app.handlers

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import toast.ToastUtils2
import com.jallenia.walke.databinding.FragmentBmi004Binding
import com.jallenia.walke.ui.activity.AboutActivity
import com.jallenia.walke.ui.fragment.BMI004Fragment
import com.ralterix.android.tools.bmi.BMILibActivity
import com.ralterix.android.tools.loan.LoanCountLibActivity
import com.ralterix.android.tools.netlib.ClassFragment
import com.ralterix.android.tools.netlib.SpeedTestActivity
import com.ralterix.android.tools.widget.wallpaper.ImageViewPreviewActivity
import java.math.RoundingMode
import java.text.DecimalFormat

class ViewClickListener(private val clickType: Int, private val target: Any) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                val activity = target as AboutActivity
                activity.finish()
                return
            }
            1 -> {
                BMILibActivity.handleClick(target as BMILibActivity, view)
                return
            }
            2 -> {
                LoanCountLibActivity.handleClick(target as LoanCountLibActivity, view)
                return
            }
            3 -> {
                ClassFragment.openClassSpeedTest(target as ClassFragment, view)
                return
            }
            4 -> {
                SpeedTestActivity.handleClick(target as SpeedTestActivity, view)
                return
            }
            5 -> {
                ImageViewPreviewActivity.onBackClick(target as ImageViewPreviewActivity, view)
                return
            }
            6 -> {
                with(target as BMI004Fragment) {
                    // Both texts are read before either is checked, so an empty height is reported
                    // first even when the weight is also empty.
                    val heightText = (getBinding() as FragmentBmi004Binding).firstEditText.editableText.toString()
                    val weightText = (getBinding() as FragmentBmi004Binding).secondEditText.editableText.toString()
                    if (TextUtils.isEmpty(heightText)) {
                        ToastUtils2.showToast("请输入身高！")
                        return
                    } else if (TextUtils.isEmpty(weightText)) {
                        ToastUtils2.showToast("请输入体重！")
                        return
                    }
                    // Height is in centimetres and weight is presumably in kilograms. For example,
                    // 170 and 65 give 65 / (1.7 × 1.7) = 22.49, shown as "22.5". A decimal height
                    // such as "170.5" is accepted, as is a decimal weight. A height of 0 or text
                    // that is not a number is asked for again, as an empty field is.
                    val height = heightText.toFloatOrNull()
                    val weight = weightText.toFloatOrNull()
                    // A height of zero is rejected so the division below never divides by zero. A
                    // weight of zero passes and shows a result of 0.
                    if (height == null || height == 0f) {
                        ToastUtils2.showToast("请输入身高！")
                        return
                    } else if (weight == null) {
                        ToastUtils2.showToast("请输入体重！")
                        return
                    }
                    // Dividing by 100 turns centimetres into metres before squaring, so 160 cm and
                    // 64 kg give 64 / 2.56 = 25.
                    val result = weight / ((height / 100.0f) * (height / 100.0f))
                    // The pattern keeps at most one decimal and drops a trailing zero, so 25.0
                    // shows as 25. HALF_UP rounds ties upward instead of to even.
                    val decimalFormat = DecimalFormat("#.#")
                    decimalFormat.roundingMode = RoundingMode.HALF_UP
                    (getBinding() as FragmentBmi004Binding).secondTextView.text = decimalFormat.format(result)
                    // hideKeyboard is called for both fields, since either one may hold focus when
                    // the button is pressed.
                    hideKeyboard((getBinding() as FragmentBmi004Binding).firstEditText)
                    hideKeyboard((getBinding() as FragmentBmi004Binding).secondEditText)
                }
            }
            else -> {
                (target as TextView).performClick()
                return
            }
        }
    }
}
