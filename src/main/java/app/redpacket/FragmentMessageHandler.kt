/*
 * A Handler callback that consumes no message: returning false leaves each message to the
 * Handler's own handleMessage.
 */
package app.redpacket

import android.os.Handler
import android.os.Message
import com.jallenia.base.base.BaseFragment

internal class FragmentMessageHandler(private val fragment: BaseFragment<*, *>) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        return false
    }
}
