/*
 * Click handler sending a ShareDialog auth request tagged "choose".
 */
package app.handlers

import android.view.View
import app.wxshare.ShareDialog

object ChooseClickLambda : (View) -> Unit {
    override fun invoke(view: View) {
        ShareDialog().sendAuthRequest("choose")
    }
}
