/*
 * Gives the whole process one ApiFestivalService, made by the shared Retrofit factory against
 * AppConfig2.baseUrl.
 */
package com.jallenia.walke.net

import app.dialog.AppConfig2
import com.jallenia.base.data.net.RetrofitFactory

/**
 * Built once, on first use.
 */
private val festivalService: ApiFestivalService by lazy {
    RetrofitFactory.getInstance().create(AppConfig2.baseUrl, ApiFestivalService::class.java)
}

fun getApiFestival(): ApiFestivalService = festivalService
