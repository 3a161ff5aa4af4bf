package com.ralterix.android.tools.netlib

/**
 * Entry order and names are referenced by the fragment's when branches, so renaming one means
 * changing those branches as well.
 */
enum class RemoveObstaclesFunction(val functionDesc: String) {
    // 异常诊断
    function1("异常诊断"),

    // 上不了网
    function2("上不了网"),

    // 上网慢
    function3("上网慢"),

    // 下载慢
    function4("下载慢"),

    // 打不开网页
    function5("打不开网页"),

    // 玩游戏卡
    function6("玩游戏卡"),

    // 看视频卡
    function7("看视频卡"),

    // 看直播卡
    function8("看直播卡"),

    // 网络优化
    function9("网络优化"),

    // 手机归属地
    function10("手机归属地"),

    // 视频测速
    function11("视频测速"),

    // 游戏测速
    function12("游戏测速"),

    // 直播测速
    function13("直播测速"),

    // WiFi分析
    function14("WiFi分析"),

    // 蹭网检测
    function15("蹭网检测")
}
