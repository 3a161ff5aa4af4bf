package app.ui.actions

import android.view.View
import app.dialog.AppConfig2
import app.dialog.AppContextHolder
import app.share.ShareDialog
import com.jallenia.base.data.bean.ShareData
import com.qq.e.R

object ShareAppClickListener : (View) -> Unit {
    override fun invoke(it: View) {
        val shareDialog = ShareDialog()
        var shareData = ShareData()
        // The title is built from the app_name string resource, so it follows the resources being
        // used.
        shareData.description = "每天走几步就能挣钱，健康收益两不误"
        // 拼接格式：我在{应用名}App每天挣几十，你也一起来赚零花钱吧!
        shareData.title =
            "我在${AppContextHolder.getContext().getString(R.string.app_name)}App每天挣几十，你也一起来赚零花钱吧!"
        // The link comes from AppConfig2.shareUrl at click time.
        shareData.url = AppConfig2.shareUrl
        shareDialog.share(shareData)
    }
}
