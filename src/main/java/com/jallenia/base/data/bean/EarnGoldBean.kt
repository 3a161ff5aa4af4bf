/*
 * Answer of getEarnGoldInfo. The list fields start empty, so a list the server leaves out shows no
 * tasks instead of failing on null.
 */
package com.jallenia.base.data.bean

/**
 * The earn page: sign-in streak, today's double sign-in state and the three task lists.
 */
class EarnGoldBean {
    var continuityDays = 0 // 连续签到天数
    var doubleSigned = 0 // 0 今日签到奖励尚未翻倍
    var doubleSignedSecret: String = "" // 签到翻倍密钥
    var newbieTaskList: ArrayList<NewbieTaskList> = arrayListOf() // 新手任务
    var pointDailyTaskList: ArrayList<PointDailyTaskList> = arrayListOf() // 每日任务
    var sportsClockInList: ArrayList<SportsClockInList> = arrayListOf() // 运动打卡

    /**
     * type 1 first withdraw, 2 bind mobile, 3 bind WeChat, 4 invite code; isComplete 0 open,
     * 1 done and claimable, -1 claimed (hidden).
     */
    class NewbieTaskList {
        var type = 0
        var point = 0
        var isComplete = 0
    }

    /**
     * type 2 watch a video, 3 invite; completeNumber of total done today, timeSlot seconds until
     * the next video, access 1 when an invite reward can be claimed.
     */
    class PointDailyTaskList {
        var type = 0
        var point = 0
        var total = 0
        /**
         * Read with total: completeNumber 2 and total 5 means 2 of 5 done today, with 3 left.
         */
        var completeNumber = 0
        /**
         * timeSlot 45 means the next video opens in 45 seconds.
         */
        var timeSlot = 0
        var access = 0
    }

    /**
     * One sport (type 1..5); status 0 idle, 1 running for timeSlot more seconds, 2 claimable;
     * intervalSeconds is how long one session runs.
     */
    class SportsClockInList {
        var id: String = ""
        var type = 0
        var point = 0
        var total = 0
        var completeNumber = 0
        var status = 0
        /**
         * Example: status 1, intervalSeconds 600 and timeSlot 150 mean the session has run 450 of
         * its 600 seconds.
         */
        var timeSlot = 0
        var intervalSeconds = 0
    }
}
