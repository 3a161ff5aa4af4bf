package app.ui.actions

import android.util.Log
import android.view.View
import app.presenter.async.EmptyBarrierCallback
import com.jallenia.walke.ui.fragment.MainFragment

class MainLevelClickListener(
    val index:Int,
    val fragment :MainFragment
) : Function1<View, Unit>{
    override fun invoke(it: View) {
        //点击关卡
        Log.e("walker","点击关卡：$index 当前关卡："+fragment.currentLevel)
        // Only the tile equal to currentLevel enters a barrier; other indexes are only logged.
        if (index == fragment.currentLevel) {
            fragment.getMainPresenter().enterBarrier(fragment.activity, EmptyBarrierCallback.instance)
        }else{
            Log.e("walker","关卡越界")
        }
    }
}
