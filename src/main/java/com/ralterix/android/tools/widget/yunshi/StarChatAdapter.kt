/*
 * RecyclerView adapter that lists articles as a ranked list, each row showing its 1-based rank and
 * its content. updateData replaces the rows and remembers the zodiac name. A row tap passes that
 * name, with the article's type, title, date and content, to ZodiacTextDetailActivity.
 */
package com.ralterix.android.tools.widget.yunshi

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.model.Article
import com.ralterix.android.tools.widget.R
import com.ralterix.android.tools.widget.zodiac.ZodiacTextDetailActivity

/**
 * The list passed in is kept by reference and mutated by updateData, so the caller sees the
 * replaced rows too.
 */
class StarChatAdapter(
    val context: Context,
    private val list: ArrayList<Article>
) : RecyclerView.Adapter<StarChatAdapter.StarChatHolder>() {

    private var zodiac = ""

    class StarChatHolder(val binding: View) : RecyclerView.ViewHolder(binding) {
        var stvChatNum: TextView = binding.findViewById(R.id.must_chat_num_tv)
        var tvContent: TextView = binding.findViewById(R.id.must_content_tv)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun updateData(data: List<Article>, zodiacName: String) {
        this.zodiac = zodiacName
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: StarChatHolder, position: Int) {
        val article = list[position]

        // The first three ranks get their own badge backgrounds and every later row the default
        // one; e.g. position 2 gets star_num3_bg and shows "3".
        when (position) {
            0 -> holder.stvChatNum.setBackgroundResource(R.drawable.star_num1_bg)
            1 -> holder.stvChatNum.setBackgroundResource(R.drawable.star_num2_bg)
            2 -> holder.stvChatNum.setBackgroundResource(R.drawable.star_num3_bg)
            else -> holder.stvChatNum.setBackgroundResource(R.drawable.star_num_default_bg)
        }

        holder.stvChatNum.text = (position + 1).toString()
        holder.tvContent.text = article.content
        // zodiac is read when the tap happens, so a row opened after updateData carries the new
        // name.
        holder.binding.clickDelay {
            ZodiacTextDetailActivity.launch(context, article.type, zodiac, article.title, article.date, article.content)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StarChatHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_star_chat, parent, false)
        return StarChatHolder(view)
    }
}
