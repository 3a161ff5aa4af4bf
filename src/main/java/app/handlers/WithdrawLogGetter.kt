/*
 * Returns a value chosen by kind: the WithdrawLogBean itself, an activity's ViewModelStore, or
 * Unit after calling a Boolean callback with true.
 */
package app.handlers

import androidx.activity.ComponentActivity
import com.jallenia.base.data.bean.WithdrawLogBean

class WithdrawLogGetter(val kind: Int, val target: Any) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> target as WithdrawLogBean
            1 -> (target as ComponentActivity).viewModelStore
            else -> {
                (target as (Boolean) -> Any?).invoke(true)
                Unit
            }
        }
    }
}
