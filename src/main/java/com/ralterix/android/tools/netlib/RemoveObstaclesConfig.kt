/*
 * Holds mutable default settings for the screens of the network tools module: the two home grids,
 * the network diagnosis flow and its result texts, wifi analysis, wifi scanning, speed test,
 * network acceleration and the IP page. All defaults are fixed when an instance is built, and
 * colours are parsed once there with toColor, so callers change values by reassigning properties
 * before handing the object on. It is Serializable, so it can travel through an Intent or Bundle,
 * but serializing an instance also walks every ArrayList field, so the bean types those lists hold
 * must be serializable too.
 */
package com.ralterix.android.tools.netlib

import com.ralterix.android.tools.common.ext.toColor
import java.io.Serializable

class RemoveObstaclesConfig : Serializable {

    /** 主页app列表设置 **/
    var mainSpanCount = 3           // 数量
    /**
     * Spacing values are plain integers with no unit conversion here, so any dp-to-pixel scaling
     * has to happen where they are read.
     */
    var mainSpaceRow = 0            // 垂直间距
    var mainSpaceColumns = 0        // 水平间距
    /**
     * The same transparent default is reused by the secondary and speed-test grids; each grid
     * keeps its own property, so changing one leaves the others alone.
     */
    var mainSpaceColor = "#00000000".toColor()      // 间距颜色
    /**
     * A layout resource ID resolved at compile time through the module's R class, so any
     * replacement must come from the same resource space.
     */
    var mainItemLayoutResId = R.layout.item_remove_obstacles_main // item 布局
    /**
     * Nine entries, one each for function1 to function9. Each bean gets its text from that
     * function's own functionDesc, so the label follows the enum rather than being repeated here.
     * Only the first two pass the trailing true; the other seven leave it to the bean's default.
     */
    var mainData: ArrayList<RemoveObstaclesBean> = arrayListOf(
        RemoveObstaclesBean(
            R.drawable.ic_remove_obstacles_function_1,
            RemoveObstaclesFunction.function1.functionDesc,
            RemoveObstaclesFunction.function1,
            true,
        ),
        RemoveObstaclesBean(
            R.drawable.ic_remove_obstacles_function_2,
            RemoveObstaclesFunction.function2.functionDesc,
            RemoveObstaclesFunction.function2,
            true,
        ),
        RemoveObstaclesBean(
            R.drawable.ic_remove_obstacles_function_3,
            RemoveObstaclesFunction.function3.functionDesc,
            RemoveObstaclesFunction.function3,
        ),
        RemoveObstaclesBean(
            R.drawable.ic_remove_obstacles_function_4,
            RemoveObstaclesFunction.function4.functionDesc,
            RemoveObstaclesFunction.function4,
        ),
        RemoveObstaclesBean(
            R.drawable.ic_remove_obstacles_function_5,
            RemoveObstaclesFunction.function5.functionDesc,
            RemoveObstaclesFunction.function5,
        ),
        RemoveObstaclesBean(
            R.drawable.ic_remove_obstacles_function_6,
            RemoveObstaclesFunction.function6.functionDesc,
            RemoveObstaclesFunction.function6,
        ),
        RemoveObstaclesBean(
            R.drawable.ic_remove_obstacles_function_7,
            RemoveObstaclesFunction.function7.functionDesc,
            RemoveObstaclesFunction.function7,
        ),
        RemoveObstaclesBean(
            R.drawable.ic_remove_obstacles_function_8,
            RemoveObstaclesFunction.function8.functionDesc,
            RemoveObstaclesFunction.function8,
        ),
        RemoveObstaclesBean(
            R.drawable.ic_remove_obstacles_function_9,
            RemoveObstaclesFunction.function9.functionDesc,
            RemoveObstaclesFunction.function9,
        ),
    )

    /** 主页更多设置 **/
    var secondarySpanCount = 2           // 数量
    /**
     * Unlike the main grid's zero spacing, this grid defaults to 10 in both directions across two
     * columns.
     */
    var secondarySpaceRow = 10           // 垂直间距
    var secondarySpaceColumns = 10       // 水平间距
    var secondarySpaceColor = "#00000000".toColor()      // 间距颜色
    var secondaryItemLayoutResId =
        R.layout.item_remove_obstacles_secondary // item 布局
    /**
     * Six entries stored in the order 10, 11, 13, 15, 12, 14 rather than numeric order; keep this
     * order when editing if list position is what the screen shows.
     */
    var secondaryData: ArrayList<RemoveObstaclesBean> = arrayListOf(
        RemoveObstaclesBean(
            R.drawable.ic_remove_obstacles_function_10,
            RemoveObstaclesFunction.function10.functionDesc,
            RemoveObstaclesFunction.function10
        ),
        RemoveObstaclesBean(
            R.drawable.ic_remove_obstacles_function_11,
            RemoveObstaclesFunction.function11.functionDesc,
            RemoveObstaclesFunction.function11
        ),
        RemoveObstaclesBean(
            R.drawable.ic_remove_obstacles_function_13,
            RemoveObstaclesFunction.function13.functionDesc,
            RemoveObstaclesFunction.function13
        ),
        RemoveObstaclesBean(
            R.drawable.ic_remove_obstacles_function_15,
            RemoveObstaclesFunction.function15.functionDesc,
            RemoveObstaclesFunction.function15
        ),
        RemoveObstaclesBean(
            R.drawable.ic_remove_obstacles_function_12,
            RemoveObstaclesFunction.function12.functionDesc,
            RemoveObstaclesFunction.function12
        ),
        RemoveObstaclesBean(
            R.drawable.ic_remove_obstacles_function_14,
            RemoveObstaclesFunction.function14.functionDesc,
            RemoveObstaclesFunction.function14
        )
    )

    /** 测速全局设置 **/
    var adTypeRemoveObstacles = 0    // 广告类型
    /**
     * The diagnosis screen's layout; it is paired with the statusBarDarkFontRemoveObstacles flag
     * below.
     */
    var layoutResIdRemoveObstacles = R.layout.activity_remove_obstacles  // layoutId

    /** 测速配置 **/
    var statusBarDarkFontRemoveObstacles = true  // 沉浸式状态栏是否是深色
    /**
     * colorYse and yseIconResId are existing names and must be used with that spelling.
     */
    var colorYse = "#426DFF".toColor()  // 结果肯定颜色配置
    var colorNo = "#FF2828".toColor()   // 结果否定颜色配置
    /**
     * Six level colours, matching in count the six descLevel strings and the six dialog messages,
     * while the colorLevel1 to colorLevel3 set below keeps only three levels.
     */
    var colorLevelNew1 = "#3BD021".toColor()  // 等级1
    var colorLevelNew2 = "#21CC62".toColor()  // 等级2
    var colorLevelNew3 = "#3085FF".toColor()  // 等级3
    var colorLevelNew4 = "#FF501E".toColor()  // 等级4
    var colorLevelNew5 = "#E40D0D".toColor()  // 等级5
    var colorLevelNew6 = "#880E0E".toColor()  // 等级6
    var colorLevel1 = "#1FBB22".toColor()  // 结果等级颜色配置
    var colorLevel2 = "#FF8A35".toColor()  // 结果等级颜色配置
    var colorLevel3 = "#FF2828".toColor()  // 结果等级颜色配置
    var yseIconResId = R.drawable.ic_remove_obstacles_check_yes  // 结果肯定图标
    var noIconResId = R.drawable.ic_remove_obstacles_check_no    // 结果否定图标

    /**
     * testSpeedItemLayoutResID differs from testSpeedItemLayoutResId further down only in the case
     * of its last letter; they are two separate properties with different default layouts.
     */
    var testSpeedItemLayoutResID =
        R.layout.item_remove_obstacles_test_speed // 结果卡片布局
    /**
     * A span count of 1 gives a single-column list of result cards.
     */
    var testSpeedSpanCount = 1           // 数量
    var testSpeedSpaceRow = 0            // 垂直间距
    var testSpeedSpaceColumns = 10        // 水平间距
    var testSpeedSpaceColor = "#00000000".toColor()      // 间距颜色
    var descLevel1 = "极好"            // 结果等级描述
    var descLevel2 = "很快"            // 结果等级描述
    var descLevel3 = "正常"            // 结果等级描述
    var descLevel4 = "较慢"            // 结果等级描述
    var descLevel5 = "很差"            // 结果等级描述
    var descLevel6 = "极差"            // 结果等级描述
    /**
     * Each numbered question has a matching first answer, and questions 4 to 7 also have a second
     * answer.
     */
    var question1 = "上不了网怎么办？"
    var question1_answer1 = "正在帮您检测上不了网的问题"
    var question2 = "网速太慢，经常卡顿"
    var question2_answer1 = "正在帮您检测上网慢的问题"
    var question3 = "下载文件慢"
    var question3_answer1 = "正在帮您检测下载慢的问题"
    var question4 = "打不开网页"
    var question4_answer1 = "正在帮您检测打不开网页的问题"
    /**
     * This and the other second answers each hold exactly one %s, so a format call must pass
     * exactly one argument.
     */
    var question4_answer2 = "您的网络连接正常，%s将对热门网站进行测速，请稍等…"
    var question5 = "玩游戏卡顿"
    var question5_answer1 = "正在帮您检测玩游戏卡顿的问题"
    var question5_answer2 = "您的网络连接正常，%s将对热门游戏进行测速，请稍等…"
    var question6 = "看视频卡顿"
    var question6_answer1 = "正在帮您检测看视频卡顿的问题"
    var question6_answer2 = "您的网络连接正常，%s将对热门视频进行测速，请稍等…"
    var question7 = "看直播卡顿"
    var question7_answer1 = "正在帮您检测看直播卡顿的问题"
    var question7_answer2 = "您的网络连接正常，%s将对热门直播进行测速，请稍等…"
    var question8 = "我的网络需要优化吗？"
    var question8_answer1 = "开始检测您的网络"
    /**
     * Four entries, each giving an icon, a display name and a host. The web, game, video and
     * stream lists below use the same three-field shape.
     */
    var testSpeedWebList = arrayListOf(
        RemoveObstaclesTestSpeedBean(R.drawable.icon_web_sina, "新浪微博", "terraria.org"),
        RemoveObstaclesTestSpeedBean(R.drawable.icon_web_zh, "知乎", "zhihu.com"),
        RemoveObstaclesTestSpeedBean(R.drawable.icon_video_tencent, "腾讯视频", "v.qq.com"),
        RemoveObstaclesTestSpeedBean(R.drawable.icon_video_aqy, "爱奇艺", "iqiyi.com"),
    )
    /**
     * Two entries in this list share the same host string.
     */
    var testSpeedGameList = arrayListOf(
        RemoveObstaclesTestSpeedBean(R.drawable.icon_game_king, "王者荣耀", "pvp.qq.com"),
        RemoveObstaclesTestSpeedBean(R.drawable.icon_game_lol, "英雄联盟手游", "terraria.org"),
        RemoveObstaclesTestSpeedBean(R.drawable.icon_game_cf, "穿越火线", "cfm.qq.com"),
        RemoveObstaclesTestSpeedBean(R.drawable.icon_game_ys, "原神", "terraria.org"),
    )
    var testSpeedVideoList = arrayListOf(
        RemoveObstaclesTestSpeedBean(R.drawable.icon_video_tencent, "腾讯视频", "v.qq.com"),
        RemoveObstaclesTestSpeedBean(R.drawable.icon_video_youku, "优酷", "youku.com"),
        RemoveObstaclesTestSpeedBean(R.drawable.icon_video_aqy, "爱奇艺", "iqiyi.com"),
        RemoveObstaclesTestSpeedBean(R.drawable.icon_video_watermelon, "西瓜视频", "ixigua.com"),
    )
    var testSpeedStreamList = arrayListOf(
        RemoveObstaclesTestSpeedBean(R.drawable.icon_stream_dy, "抖音", "douyin.com"),
        RemoveObstaclesTestSpeedBean(R.drawable.icon_stream_ks, "快手", "kuaishou.com"),
        RemoveObstaclesTestSpeedBean(R.drawable.icon_stream_huya, "虎牙直播", "huya.com"),
        RemoveObstaclesTestSpeedBean(R.drawable.icon_stream_douyu, "斗鱼", "douyu.com"),
    )

    /**
     * Five result texts; only result5 is a format string.
     */
    var result1 = "WiFi网络未连接。"
    var result2 = "网络连接正常，可以正常上网。"
    var result3 = "信号强度较差，建议将上网设备移动至光猫/路由器附近(1米内最佳)，重新进行检测。"
    var result4 = "网速与周边网络使用人数、您的终端、路由器、网线均有关系，建议检查这些硬件设备。"
    /**
     * Takes two %s arguments in order: first the subject, then its speed description.
     */
    var result5 = "%s打开速度%s，建议优化网络后重试。"

    /**
     * Holds one %s for the speed value. dialogString2 to dialogString7 run from the best speed to
     * the worst, six steps in the same order as descLevel1 to descLevel6.
     */
    var dialogString1 = "打开速度：%s"
    var dialogString2 = "你的网速太棒了，网页蹭的一下就打开了"
    var dialogString3 = "哇塞，你打开的网页秒开，可以畅享上网冲浪自由的感觉"
    var dialogString4 = "你打开网页速度正常，和大部分小伙伴速度一致"
    var dialogString5 = "你打开网页速度较慢，需要你耐心等候"
    var dialogString6 = "你打开网页速度很差，可能存在无法访问的情况"
    var dialogString7 = "你打开网页速度极差，请优化网络后重试"


    /** wifi测速 **/
    var wifiAnalysisLayoutResId =
        R.layout.activity_wifi_analysis  // wifi测速页面
    /**
     * Ad types are bare integers whose meaning is decided where they are read, and defaults differ
     * by screen: 0 for diagnosis and network acceleration, 1 elsewhere.
     */
    var wifiAnalysisAdType = 1
    var wifiAnalysisStatusBarDarkFont = true
    var wifiAnalysisHistoryItemLayoutResId =
        R.layout.item_wifi_analysis_history  // wifi测速历史卡片
    /**
     * The history divider is one unit high and uses its own colour, separate from the grid spacing
     * colours above.
     */
    var wifiAnalysisHistoryItemSpaceHeight = 1  // wifi测速历史卡片间距高度
    var wifiAnalysisHistoryItemSpaceColor = "#F1F1F1".toColor()

    /** wifi扫描 **/
    var scanningInternetAdType = 1          // 广告类型
    var scanningInternetStatusBarDarkFont = false
    var scanningInternetLayoutResId = R.layout.activity_scanning_internet_new  // wifi扫描页面
    var scanningInternetItemLayoutResId = R.layout.item_scanning_internet_new     // wifi扫描item
    /**
     * An integer style selector whose values are interpreted by the scanning list's adapter.
     */
    var scanningInternetItemStyleType = 1        // wifi设备卡片样式
    /**
     * Separate icons, colours and type names for the current device and for other devices, so each
     * pair must be changed together to keep the two card kinds distinct.
     */
    var scanningInternetItemIconMyselfResId = R.drawable.scanning_myself_new   // wifi设备图标
    var scanningInternetItemIconOtherResId = R.drawable.scanning_other_new   // wifi设备图标
    var scanningInternetItemColorMyself =
        "#365EEC".toColor()    // 卡片颜色
    var scanningInternetItemColorOther =
        "#36383E".toColor()   // 卡片颜色

    var scanningInternetItemMyselfTypeName = "通用设备"
    var scanningInternetItemOtherTypeName = "未知"
    /**
     * Used only for the current device; other devices have no matching suffix property.
     */
    var scanningInternetItemMyselfSuffix = "当前设备"


    /** 网络测速全局配置 **/
    var testSpeedLayoutResId = R.layout.activity_test_speed_new  // layoutId
    /**
     * Shares its name's meaning with testSpeedItemLayoutResID above but points to a different
     * layout, so check which one a screen reads before changing either.
     */
    var testSpeedItemLayoutResId = R.layout.item_test_speed_new  // item 布局
    var testSpeedAdType = 1
    var testSpeedStatusBarDarkFont = true
    var testSpeedTitle = ""     //标题文字

    /** 网络加速全局配置 **/
    var newWorkLayoutResId = R.layout.activity_net_work_new_v2  // layoutId
    /**
     * The network acceleration screen defaults to ad type 0 and a light status bar font.
     */
    var newWorkAdType = 0
    var newWorkStatusBarDarkFont = false

    /** IP设置 **/
    var ipLayoutResId = R.layout.activity_lib_ip_new  // layoutId
    /**
     * The IP screen has a layout, phone icon and status bar flag but no ad type property.
     */
    var ipPhoneImageResId = R.drawable.ic_ip_phone_new  // 手机图标
    var ipStatusBarDarkFont = false


}
