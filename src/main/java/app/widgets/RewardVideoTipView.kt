package app.widgets

import android.view.LayoutInflater
import android.view.View
import app.source.RewardTipBinder
import com.jallenia.walke.databinding.DialogRewardVideoTipBinding
import com.ralterix.android.ad.repository.localcache.AdConfigCache

/**
 * createView must run before bindView, because bindView uses the binding that createView sets.
 */
class RewardVideoTipView : RewardTipBinder {

    private lateinit var mDataBinding: DialogRewardVideoTipBinding

    override fun createView(inflater: LayoutInflater): View {
        mDataBinding = DialogRewardVideoTipBinding.inflate(inflater)
        return mDataBinding.root
    }

    /**
     * The view argument is unused; the text goes to the binding from createView. The business id
     * is read when binding.
     */
    override fun bindView(view: View) {
        val businessId = AdConfigCache.businessId
        val message = "奖励申请中(${businessId})...请勿退出"
        mDataBinding.mustTipTv.text = message
    }

}
