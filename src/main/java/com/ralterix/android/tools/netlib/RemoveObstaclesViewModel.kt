/*
 * Builds the troubleshooting screen's data from one RemoveObstaclesConfig set by setConfig:
 * numbered advice text, WiFi details, question-and-answer pairs, WiFi detection and per-link delay
 * tests. Each method reports through a callback. getTestSpeedResult fills each bean's speed, and
 * those beans can then be passed to getResult, which turns slow links into advice lines.
 */
package com.ralterix.android.tools.netlib

import android.content.Context
import com.ralterix.android.tools.base.BaseRepository
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.WifiUtil
import com.ralterix.android.tools.common.WifiUtils
import kotlin.math.abs

class RemoveObstaclesViewModel : BaseViewModel<BaseRepository<*>>() {


    /**
     * A default config is used until setConfig is called. Every method reads texts and lists from
     * the current value each time it is called.
     */
    private var mConfig: RemoveObstaclesConfig = RemoveObstaclesConfig()

    fun setConfig(config: RemoveObstaclesConfig) {
        this.mConfig = config
    }

    /**
     * 获取测速结果
     * @param isWifiNetwork Boolean 当前是否为已连通wifi?，true:wifi,false:其他
     * @param callback Function1<String, Unit> 返回测试结果
     */
    fun getResult(
        isWifiNetwork: Boolean = false,
        curRssi: Int = 0,
        curLinkSpeed: Int = 0,
        testSpeedResult: ArrayList<RemoveObstaclesTestSpeedBean> = arrayListOf(),
        callback: (String) -> Unit
    ) {

        // index numbers the advice lines from 1, and a line break goes before every line but the
        // first.
        var result = ""
        var index = 0
        if (isWifiNetwork) {
            // abs makes a signal of -60 count as weak. The default curRssi of 0 never adds this
            // line.
            if (abs(curRssi) >= 55) {
                index++
                if (result.isNotEmpty()) {
                    result = "$result\n"
                }
                result = "${result}${index}.${mConfig.result3}"
            }
            // Adds result4 whenever the link speed is 15 or more.
            if (curLinkSpeed >= 15) {
                index++
                if (result.isNotEmpty()) {
                    result = "$result\n"
                }
                result = "${result}${index}.${mConfig.result4}"
            }
            if (testSpeedResult.isNotEmpty()) {
                for (item in testSpeedResult) {
                    // Only delays above 100 add a line, so the when below only ever yields
                    // descLevel4, 5 or 6. Example: speeds 120 and 40 give a single line, result5
                    // formatted with that item's title and descLevel4.
                    if (item.speed > 100) {
                        index++
                        if (result.isNotEmpty()) {
                            result = "$result\n"
                        }
                        result = "${result}${index}.${
                            String.format(
                                mConfig.result5,
                                item.title,
                                when {
                                    item.speed <= 30 -> {
                                        mConfig.descLevel1
                                    }

                                    31 <= item.speed && item.speed < 51 -> {
                                        mConfig.descLevel2
                                    }

                                    51 <= item.speed && item.speed < 101 -> {
                                        mConfig.descLevel3
                                    }

                                    101 <= item.speed && item.speed < 201 -> {
                                        mConfig.descLevel4
                                    }

                                    201 <= item.speed && item.speed < 501 -> {
                                        mConfig.descLevel5
                                    }

                                    else -> {
                                        mConfig.descLevel6
                                    }
                                }
                            )
                        }"
                    }
                }
            }
            // When no check added a line, result2 becomes the only entry, numbered 1.
            if (result.isEmpty()) {
                index++
                if (result.isNotEmpty()) {
                    result = "$result\n"
                }
                result = "${result}${index}.${mConfig.result2}"
            }
            callback(result)
        } else {
            // Off WiFi the answer is always the single line "1." followed by result1.
            result = "${++index}.${mConfig.result1}"
            callback(result)
        }
    }


    fun getWiFiInfo(
        callback: (ssid: String, rssi: Int, linkSpeed: String, ip: String) -> Unit
    ) {
        val connectionInfo = WifiUtil.getConnectionInfo()
        val ssid = connectionInfo.ssid
        val rssi = connectionInfo.rssi
        // The link speed is returned as text with its unit, e.g. 72 becomes "72Mbps".
        val linkSpeed: String = "${connectionInfo.linkSpeed}Mbps"
        // The integer IP from connectionInfo is converted to text by WifiUtils.intIP2StringIP.
        val ip = WifiUtils.intIP2StringIP(connectionInfo.ipAddress)
        callback(ssid, rssi, linkSpeed, ip)
    }

    /**
     * 根据不同的功能获取对应的问答
     * @param appName 当前App名称
     * @param type 不同的功能类型
     * @param callback 返回对应的问答结果，key:question：问题，answer1：答案1，answer2：答案2
     */
    fun getQuestionAndAnswer(
        appName: String,
        type: RemoveObstaclesFunction,
        callback: (Map<String, String>) -> Unit
    ) {
        // Always has "question" and "answer1" for function2–function9. "answer2" exists only for
        // function5–function8 and is formatted with appName. Any other type gives an empty map,
        // and the callback still runs.
        val maps: MutableMap<String, String> = mutableMapOf()
        when (type) {
            RemoveObstaclesFunction.function2 -> {
                maps["question"] = mConfig.question1
                maps["answer1"] = mConfig.question1_answer1
            }

            RemoveObstaclesFunction.function3 -> {
                maps["question"] = mConfig.question2
                maps["answer1"] = mConfig.question2_answer1
            }

            RemoveObstaclesFunction.function4 -> {
                maps["question"] = mConfig.question3
                maps["answer1"] = mConfig.question3_answer1
            }

            RemoveObstaclesFunction.function5 -> {
                maps["question"] = mConfig.question4
                maps["answer1"] = mConfig.question4_answer1
                maps["answer2"] = String.format(mConfig.question4_answer2, appName)
            }

            RemoveObstaclesFunction.function6 -> {
                maps["question"] = mConfig.question5
                maps["answer1"] = mConfig.question5_answer1
                maps["answer2"] = String.format(mConfig.question5_answer2, appName)
            }

            RemoveObstaclesFunction.function7 -> {
                maps["question"] = mConfig.question6
                maps["answer1"] = mConfig.question6_answer1
                maps["answer2"] = String.format(mConfig.question6_answer2, appName)
            }

            RemoveObstaclesFunction.function8 -> {
                maps["question"] = mConfig.question7
                maps["answer1"] = mConfig.question7_answer1
                maps["answer2"] = String.format(mConfig.question7_answer2, appName)
            }

            RemoveObstaclesFunction.function9 -> {
                maps["question"] = mConfig.question8
                maps["answer1"] = mConfig.question8_answer1
            }

            else -> {}
        }
        callback(maps)
    }

    /**
     * 检查当前是否连接上了WiFi
     * @param context Context
     * @param callback Function1<Boolean, Unit> 返回检测结果，true：WiFi，false：非WiFi
     */
    fun checkWiFiConnection(
        context: Context,
        callback: (isWifi: Boolean) -> Unit
    ) {
        val netWorkType: Int = WifiUtils.getNetWorkType(context)
        // A getNetWorkType result of exactly 1 is reported as WiFi, and every other value as not
        // WiFi.
        callback(netWorkType == 1)
    }

    /**
     * 界面刷新测速结果
     * @param type 不同的功能类型
     * @param callback Function1<ArrayList<RemoveObstaclesTestSpeedBean>, Unit> 返回对应各连接测速结果
     */
    fun getTestSpeedResult(
        type: RemoveObstaclesFunction,
        callback: (datas: ArrayList<RemoveObstaclesTestSpeedBean>) -> Unit
    ) {
        // Only function5–function8 have target lists. Any other type gives an empty list, so the
        // loop never runs and the callback is not called.
        val datas = when (type) {
            RemoveObstaclesFunction.function5 -> {
                mConfig.testSpeedWebList
            }

            RemoveObstaclesFunction.function6 -> {
                mConfig.testSpeedGameList
            }

            RemoveObstaclesFunction.function7 -> {
                mConfig.testSpeedVideoList
            }

            RemoveObstaclesFunction.function8 -> {
                mConfig.testSpeedStreamList
            }

            else -> {
                arrayListOf()
            }
        }
        // Beans are added in the order their tests finish, which may not match list order. Each
        // bean in the config list gets its speed overwritten in place.
        var dataResult: ArrayList<RemoveObstaclesTestSpeedBean> = arrayListOf()
        for (item in datas) {
            WifiUtils.getDelayedNet(item.url, 1) {
                // A result of -1 is stored as 9999 so that it falls in the slowest band in the
                // adapter and in getResult.
                if (it == -1L) {
                    item.speed = 9999
                } else {
                    item.speed = it
                }
                dataResult.add(item)
                // The callback runs when the number of collected results equals the number of
                // targets.
                if (dataResult.size == datas.size) {
                    callback(dataResult)
                }
            }
        }
    }
}
