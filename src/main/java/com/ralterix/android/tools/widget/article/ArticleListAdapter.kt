/*
 * Lists Article items in a RecyclerView with one ad row inserted at adapter position 3, so adapter
 * positions after it are shifted by one against the list. getItemCount, getItemViewType and
 * onBindViewHolder must agree on that offset: type 1 rows inflate the ad layout into
 * ArticleADViewHolder, and type 0 rows are filled by ArticleContentHolder. Tapping an article row
 * or its detail view opens ZodiacTextDetailActivity with that article's fields.
 */
package com.ralterix.android.tools.widget.article

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.model.Article
import com.ralterix.android.tools.widget.R
import com.ralterix.android.tools.widget.zodiac.ZodiacTextDetailActivity

class ArticleListAdapter(val context: Context, val list: ArrayList<Article>, val fragment: ArticlePageFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set on the first bind of the ad row and never reset in this class, so it stays true for the
     * adapter's lifetime.
     */
    private var isLoadAd = false

    /**
     * Adds one slot for the ad row once there are at least 3 articles. An empty list shows nothing
     * at all rather than a lone ad.
     */
    override fun getItemCount(): Int {
        if (list.size < 3) {
            return list.size
        }
        return list.size + 1
    }

    // Position 3 is reserved for the feed ad (type 1), all others are articles (type 0)
    override fun getItemViewType(position: Int): Int {
        when (position) {
            3 -> {
                return 1
            }
            else -> {
                return 0
            }
        }
    }

    /**
     * Maps adapter position to list index around the ad slot: positions 0 to 2 read the same
     * index, and later positions read one lower, e.g. position 5 reads list[4] because position 3
     * is the ad.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < 3) {
            val item = list.get(position)
            if (holder is ArticleContentHolder) {
                holder.onBindData(item, context)
            }
        } else if (position > 3) {
            val item = list.get(position - 1)
            if (holder is ArticleContentHolder) {
                holder.onBindData(item, context)
            }
        } else {
            if (holder is ArticleADViewHolder && !isLoadAd) {
                isLoadAd = true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_article_info, parent, false)
            return ArticleContentHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.item_article_feed_ad_view, parent, false)
            return ArticleADViewHolder(view)
        }
    }


    /**
     * Each bind loads the cover through Glide into the recycled ImageView and sets click lambdas
     * that capture the article passed to that call.
     */
    class ArticleContentHolder(val binding: View) : RecyclerView.ViewHolder(binding) {
        private val sivCover: ImageView = binding.findViewById(R.id.must_cover_iv)
        private val tvTitle: TextView = binding.findViewById(R.id.must_article_title_tv)
        private val tvDate: TextView = binding.findViewById(R.id.must_article_date_tv)
        private val stvDetail: View = binding.findViewById(R.id.must_detail_any)

        fun onBindData(t: Article, context: Context) {
            Glide.with(context).load(t.image).into(sivCover)
            tvTitle.setText(t.title)
            tvDate.setText(t.date)
            stvDetail.clickDelay {
                ZodiacTextDetailActivity.launch(context, t.type, "", t.title, t.date, t.content)
            }
            // The whole row and the detail view open the same screen with the same arguments.
            binding.clickDelay {
                ZodiacTextDetailActivity.launch(context, t.type, "", t.title, t.date, t.content)
            }
        }
    }

    class ArticleADViewHolder(val binding: View) : RecyclerView.ViewHolder(binding) {
        /**
         * Ad container, looked up once per inflated ad row.
         */
        val adView: FrameLayout = binding.findViewById(R.id.must_ad_view_fl)
    }

}
