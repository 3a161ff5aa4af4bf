/*
 * Lazily runs one of four actions, chosen by selector, against target. Case 0 shows a reward ad
 * and runs ActionThunk(2, fragment) after it. Case 1 calls r on an InvisibleFragment only when its
 * p() check holds. Case 2 builds and shows a loading dialog and then starts the view model's
 * login. Any other selector returns the SENSOR_SERVICE system service. Cases 0 to 2 return Unit.
 */
package app.ui.actions

import android.content.Context
import android.hardware.SensorManager
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.handlers.ActionThunk
import app.handlers.DeferredAction
import com.ralterix.android.tools.widget.LoadingDialog
import app.splash.SplashAdView
import com.jallenia.base.base.BaseActivity
import com.jallenia.walke.ui.fragment.IdiomFragment
import com.jallenia.walke.ui.splash.SplashLoginActivity
import com.day.walker.R
import com.permissionx.guolindev.request.InvisibleFragment
import splash.DialogDismisser

class FragmentActionThunk(val selector:Int, val target:Any):kotlin.jvm.functions.Function0<Any?> {

    override  fun invoke(): Any? {

       return when(selector){

            0->{
                val wfa = target as IdiomFragment
                val activity = wfa.activity as BaseActivity<*, *>
                // The follow-up ActionThunk is passed as the ad callback, so it is not invoked
                // here.
                activity.showRewardAd { ActionThunk(2, wfa)() }
                Unit
            }

            1->{
                val invisibleFragment = target as InvisibleFragment
                if (invisibleFragment.p()) {
                    invisibleFragment.r(LuckResetOrWriteSettingsAction(invisibleFragment,1))
                }
                Unit
            }
            2->{

                val activity = target as SplashLoginActivity
                // The dialog is kept in a static field and not a local, so it lives beyond this
                // call; every later step reads it back from that field.
                com.google.gson.internal.j_2.loadingDialog = LoadingDialog(activity)
                val contentView: View = LayoutInflater.from( activity).inflate(
                    R.layout.dialog_loading1,
                    null
                )

                // 设置加载文本
                val loadText = contentView.findViewById<TextView>(R.id.tipTextView)
                loadText.text = "加载中"

                // 设置对话框内容和属性
                com.google.gson.internal.j_2.loadingDialog?.setCancelable(true)
                // The back key can cancel the dialog, but taps outside it cannot.
                com.google.gson.internal.j_2.loadingDialog?.setCanceledOnTouchOutside(false)
                com.google.gson.internal.j_2.loadingDialog?.setContentView(contentView)
                val loadingDialog = com.google.gson.internal.j_2.loadingDialog
                // A dim amount of zero leaves the screen behind the dialog undarkened.
                loadingDialog?.window?.setDimAmount(0.0f)
                // 显示对话框
                loadingDialog?.show()
                // The dialog is shown before login starts. DeferredAction(4, activity) and
                // DialogDismisser are handed to login as its two callbacks.
                activity.mViewModel.login({ DeferredAction(4, activity)() }, DialogDismisser)
                Unit
            }

           else -> {
               val service = target as SplashAdView
               // The cast SensorManager is the value of the when, and so the result of invoke.
               service.activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager

           }

        }
    }

}
