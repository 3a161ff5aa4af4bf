/*
 * Each entry ties one package name to the resource ids of its dialog layouts, backgrounds and
 * images. The companion's getters find the entry by an exact package-name match and return one id,
 * or 0 when no entry matches. A 0 is never a valid resource id, so inflating or loading it throws
 * Resources.NotFoundException. A newly shipped package therefore needs its own entry with every id
 * filled. Only the getters below exist; the other ids are read straight from an entry.
 */
package app.channel

import com.day.walker.R

/**
 * The dialog skins per shipped package: each screen looks up the entry whose packageName is the
 * running package and inflates that entry's layout or background.
 */
enum class AdChannel(
    val packageName: String,
    val allowLayout: Int,
    val privacyLayout: Int,
    val rewardLayout: Int,
    val selectLayout: Int,
    val signDialogLayout: Int,
    val doubleBgRes: Int,
    val signDialogButton: Int,
    val redPacketLayoutRes: Int,
    val noticeLayoutRes: Int,
    val homeRuleDialog: Int,
    val idiomExtraRewardDialog: Int,
    val luckRuleDialog: Int,
    val dialogLayout: Int,
    val layoutId: Int,
    val inviteCodeDialog: Int,
    val raceDialog: Int,
    val idiomRewardDialog: Int,
    val idiomTitleSuccessImg: Int,
    val idiomTitleFailImg: Int,
    val idiomDoubleButtonImg: Int,
    val idiomNextButtonImg: Int,
) {
    /**
     * The only entry, so every lookup succeeds only when the running package equals this name. The
     * ids come from R, so a removed resource breaks the build here instead of failing at run time.
     */
    DAILY(
        packageName = "com.day.walker",
        allowLayout = R.layout.dialog_allow_daily,
        privacyLayout = R.layout.dialog_yinsi_new_daily_v2,
        rewardLayout = R.layout.dialog_reward_daily,
        selectLayout = R.layout.dialog_video_reward_daily,
        signDialogLayout = R.layout.dialog_sign_in_daily,
        doubleBgRes = R.drawable.bg_double_daily,
        signDialogButton = R.drawable.bg_sign_button_daily,
        redPacketLayoutRes = R.layout.dialog_red_packet_daily,
        noticeLayoutRes = R.layout.dialog_double_first_daily,
        homeRuleDialog = R.layout.dialog_earn_way_daily,
        idiomExtraRewardDialog = R.layout.dialog_idiom_extra_reward_daily,
        luckRuleDialog = R.layout.dialog_luck_rule_daily,
        dialogLayout = R.layout.dialog_withdraw_daily,
        layoutId = R.layout.dialog_double_point_daily,
        inviteCodeDialog = R.layout.dialog_invite_code_daily,
        raceDialog = R.layout.dialog_race_daily,
        idiomRewardDialog = R.layout.dialog_idiom_answer_daily,
        idiomTitleSuccessImg = R.drawable.icon_idiom_title_success_daily,
        idiomTitleFailImg = R.drawable.icon_idiom_title_fail_daily,
        idiomDoubleButtonImg = R.drawable.icon_idiom_double_button_daily,
        idiomNextButtonImg = R.drawable.icon_idiom_next_button_daily,
    );

    companion object {
        /** The channel whose package name is packageName, or null for a package with no entry. */
        private fun byPackage(packageName: String): AdChannel? = entries.firstOrNull { it.packageName == packageName }

        /** The invite-code dialog layout of the running package, or 0 for a package with no entry. */
        fun getInviteCodeDialog(packageName: String): Int =
            byPackage(packageName)?.inviteCodeDialog ?: 0

        /**
         * The race dialog layout, with the same 0 fallback.
         */
        fun getRaceDialog(packageName: String): Int =
            byPackage(packageName)?.raceDialog ?: 0

        /** The idiom answer dialog layout of the running package, or 0 for a package with no entry. */
        fun getIdiomRewardDialog(packageName: String): Int =
            byPackage(packageName)?.idiomRewardDialog ?: 0

        /** The title image of a right idiom answer, the next four likewise for their image. */
        fun getIdiomTitleSuccessImg(packageName: String): Int =
            byPackage(packageName)?.idiomTitleSuccessImg ?: 0

        /**
         * The same lookup with a 0 fallback, as are the two getters below.
         */
        fun getIdiomTitleFailImg(packageName: String): Int =
            byPackage(packageName)?.idiomTitleFailImg ?: 0

        fun getIdiomDoubleButtonImg(packageName: String): Int =
            byPackage(packageName)?.idiomDoubleButtonImg ?: 0

        fun getIdiomNextButtonImg(packageName: String): Int =
            byPackage(packageName)?.idiomNextButtonImg ?: 0
    }
}
