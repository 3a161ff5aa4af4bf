package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

/**
 *
 * @property id 文章ID
 * @property praise 赞同数
 * @property disagree 反对数
 * @property type 分类
 * @property title 标题
 * @property content 内容
 * @property image 图片URL
 * @property update_time 更新时间
 * @property create_time 创建时间
 */
@Keep
data class Article(
    val id: Int,
    val praise: Int,
    val disagree: Int,
    val type: String,
    val title: String,
    val content: String,
    val image: String,
    val update_time: String,
    val create_time: String,
    val date: String
)
