/*
 * Holds one history row: a network name and its signal text.
 */
package com.ralterix.android.tools.netlib

class WifiAnalysisHistoryBean(val name:String,val signal:String)
