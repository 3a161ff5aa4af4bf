/*
 * Answers step-count requests arriving over a Messenger. A message with what 0 gets a reply with
 * what 1, sent to its replyTo, holding StepProvider's current count under the key "steps".
 */
package app.core

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import app.dialog.AppContextHolder
import step.StepProvider

class MessengerHandler : Handler() {
    override fun handleMessage(msg: Message) {
        if (msg.what == 0) {
            val client: Messenger = msg.replyTo
            val reply = Message.obtain(null, 1)
            val bundle = Bundle()
            bundle.putInt("steps", StepProvider.getSteps(AppContextHolder.getContext()))
            reply.data = bundle
            try {
                client.send(reply)
            } catch (e: RemoteException) {
                // The requesting client is no longer reachable; drop the reply.
            }
        }
        // Reached for every message, including those with other what values.
        super.handleMessage(msg)
    }
}
