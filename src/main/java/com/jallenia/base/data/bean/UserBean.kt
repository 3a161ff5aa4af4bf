/*
 * Answer of doRegisterTourist, doBindWechat and phoneLogin, filled field by field by Gson.
 */
package com.jallenia.base.data.bean

/**
 * The logged-in (or tourist) user as the server returns it on register and login, and as it is
 * cached locally. Every field has a default, so a blank UserBean() stands in for "no user".
 */
class UserBean {
    var id = 0
    var token: String = "" // 登录凭证，每个请求都带上
    var valid = 0 // 0 游客，1 已登录
    var nickname: String = ""
    var headimgurl: String = "" // 头像
    var inviteCode: String = "" // 我的邀请码
    var point = 0 // 金币余额
    var money = 0f // 金币折合金额（元）
    var stepNumber = 0 // 服务器记录的步数
    /**
     * Needed by receiveDailyStepPoint, whose stepData is the step count encrypted with this salt.
     */
    var stepSalt: String = "" // 提交步数时的加密盐
    var startDoublePoint = 0 // 1 表示双倍金币已开启
    var isFilterPoint = 0 // 1 表示金币不衰减
    var bindWechat = 0
    var bindMobile = 0
    var bindInviteCode = 0
    var hasWithdraw = 0 // 1 表示已提现过
}
