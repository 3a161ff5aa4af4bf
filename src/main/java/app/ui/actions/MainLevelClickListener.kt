package app.ui.actions

import android.util.Log
import android.view.View
import app.presenter.async.NoOpAction
import com.jallenia.walke.ui.fragment.MainFragment

class MainLevelClickListener(
    val index:Int,
    val fragment :MainFragment
) : Function1<View, Unit>{
    override fun invoke(it: View) {
        //点击关卡
        Log.e("walker","点击关卡：$index 当前关卡："+fragment.stormLevel)
        // Only the tile equal to stormLevel enters a barrier; other indexes are only logged.
        if (index == fragment.stormLevel) {
            fragment.presenter.enterBarrier(fragment.activity, NoOpAction)
        }else{
            Log.e("walker","关卡越界")
        }
    }
}
