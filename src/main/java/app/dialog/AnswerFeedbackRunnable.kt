/*
 * Reveals answer feedback views when run: on success with double points it shows the double-point
 * text, otherwise the result image, and the action image is shown in every case.
 */
package app.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jallenia.base.data.bean.SubmitAnswer

class AnswerFeedbackRunnable(private val answer: SubmitAnswer,
                             private val doublePointText: TextView,
                    private val resultImage: ImageView,
                    private val actionImage: ImageView):Runnable {
    override fun run() {
        val success = answer.success
        // Any success value other than 1 counts as failure.
        if (success == 1){
            if (answer.pointInfo.accessDoublePoint == 1){
                doublePointText.visibility = View.VISIBLE
            }else{
                resultImage.visibility = View.VISIBLE
            }
        }else{
            resultImage.visibility = View.VISIBLE
        }
        actionImage.visibility = View.VISIBLE
    }
}
