package com.ralterix.android.tools.network

/**
 * The tools API service, built on first use.
 */
internal fun getApiLib(): ToolsApiService = apiLib
