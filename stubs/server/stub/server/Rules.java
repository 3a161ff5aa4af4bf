// Stand-in for the app's back end: the game rules it applies, in one place.
package stub.server;

import java.util.List;

/**
 * Amounts, caps and timings. Where the app's code states a rule (sign-in table, step cap, race
 * tiers, withdraw ratio, idiom tiers, clock-in windows) the value is the app's; the rest are chosen
 * to fit those.
 */
final class Rules {

    private Rules() {
    }

    /** WithDrawActivity: the gold needed is the amount × 10000; money shown is gold / 10000. */
    static final int GOLD_PER_YUAN = 10_000;

    /** While double mode is on, every reward but the newbie red packet is doubled. */
    static final int DOUBLE_MODE_SECONDS = 30 * 60;

    /** EarnFragment / MyGoldActivity: day 1..7 of the sign-in cycle; day 8 starts a new cycle. */
    static final int[] SIGN_POINTS = {666, 888, 1888, 2888, 3888, 5888, 8888};

    /** MainStepRewardClickListener: at most 30000 steps a day, at least 100 at a time. */
    static final int STEP_DAILY_CAP = 30_000;
    static final int STEP_MIN_EXCHANGE = 100;
    /** StepExchangeAction shows steps / 2 as the reward. */
    static final int STEPS_PER_GOLD = 2;

    /** BaseTaskChainFragment: the newbie red packet is 5.88 yuan, once per user. */
    static final int RED_PACKET_POINT = 58_800;

    /** Home bubbles: the app sends the bubble's amount (e.g. 666); it must be within 1..max. */
    static final int RANDOM_POINT_MAX = 888;
    static final int RANDOM_DAILY_LIMIT = 30;

    /** MainFragment.updateStormViews: each level pays the gold it shows, its stormSteps entry. */
    static final int[] BARRIER_POINTS = {600, 1000, 2000, 3000, 5000, 7000, 10000};

    /** OpenRedEnvelopesActivity: five envelopes a day, in order, each paying the gold its envelope shows (its amounts). */
    static final int[] ENVELOPE_POINTS = {3000, 5000, 8000, 10000, 20000};

    /** Newbie tasks by EarnGoldBean type: 1 first withdraw, 2 bind mobile, 3 bind WeChat, 4 invite code. */
    static final int[] NEWBIE_POINTS = {0, 5000, 2000, 2000, 3000};

    static final int VIDEO_POINT = 300;
    static final int VIDEO_DAILY = 10;
    static final int VIDEO_INTERVAL_SECONDS = 60;

    /** Paid to the inviter once for each invited user who has withdrawn. */
    static final int INVITE_WITHDRAW_POINT = 3000;

    /** Sports clock-in types 1..5 (EarnTaskAdapter). */
    static final int SPORT_TYPES = 5;
    static final int SPORT_POINT = 200;
    static final int SPORT_DAILY = 3;
    static final int SPORT_SECONDS = 10 * 60;

    /** RaceActivity: tiers, the free entry gold and the reward when the tier's steps are reached. */
    static final int[] RACE_TIERS = {1000, 3000, 8000};
    static final int[] RACE_ENTRY_POINTS = {300, 380, 460};
    static final int[] RACE_REWARD_POINTS = {5000, 6000, 7000};

    /** ClockInActivity: early rise 06-09 (make-up 09-20), early sleep 20-23 (make-up 23-06). */
    static final int CLOCK_IN_POINT = 300;

    static final int HEALTH_CLOCK_IN_POINT = 200;
    static final List<String> HEALTH_PROMPTS = List.of(
            "每天喝够八杯水，身体更轻松",
            "饭后散步十分钟，帮助消化",
            "久坐一小时，起来活动五分钟",
            "早睡早起，精神百倍",
            "多吃蔬菜水果，营养更均衡");

    /** StepClockinFragment: a target of 2000..20000 steps in steps of 1000; it pays target / 10. */
    static final int STEP_CLOCKIN_MIN = 2000;
    static final int STEP_CLOCKIN_MAX = 20000;
    static final int STEP_CLOCKIN_STEP = 1000;
    static final int STEP_CLOCKIN_DIVISOR = 10;

    /**
     * IdiomFragment: extra rewards after 10, 20 and 30 more correct answers (cumulative 10/30/60);
     * at most limitNum (80) answers a day.
     */
    static final int IDIOM_POINT = 100;
    static final int IDIOM_DAILY_LIMIT = 80;
    static final int[] IDIOM_EXTRA_STEPS = {10, 20, 30};
    static final int[] IDIOM_EXTRA_POINTS = {1000, 2000, 3000};

    /** LuckyCapsuleFragment: eight digits a day; each draw pays its digit × 50. */
    static final int CAPSULE_SLOTS = 8;
    static final int CAPSULE_MULTIPLE = 50;

    /** Scratch cards: 3 free a day, more by video up to 10; a free one returns 30 min after the last. */
    static final int GUAGUA_DAILY = 10;
    static final int GUAGUA_FREE = 3;
    static final int GUAGUA_REFILL_SECONDS = 30 * 60;
    static final int GUAGUA_POINT_PER_FISH = 100;

    /** Lucky wheel: 20 draws a day, the first 3 at once, then one per minute. */
    static final int TURNTABLE_DAILY = 20;
    static final int TURNTABLE_FREE = 3;
    static final int TURNTABLE_INTERVAL_SECONDS = 60;
    /** The eight cells: type 1 gold, 2 phone fragments; amount; weight. */
    static final int[][] TURNTABLE_CELLS = {
            {1, 100, 30}, {1, 200, 20}, {2, 1, 10}, {1, 300, 15},
            {1, 500, 8}, {2, 1, 10}, {1, 888, 5}, {1, 50, 2}};

    /** Red-packet rain: 3 rounds a day and 3 more by video; a caught packet pays 10, at most 100 a round. */
    static final int RAIN_FREE = 3;
    static final int RAIN_VIDEO_ROUNDS = 3;
    static final int RAIN_POINT_PER_PACKET = 10;
    static final int RAIN_MAX_PACKETS = 100;

    /** LotteryRedPacketActivity: nine packets a day, each paying 50..300. */
    static final int LOTTERY_PACKETS = 9;
    static final int LOTTERY_MIN_POINT = 50;
    static final int LOTTERY_MAX_POINT = 300;

    /** Flip card and shake: 3 free a day and 3 more by video; each pays 100..500 and may be doubled. */
    static final int FLIP_FREE = 3;
    static final int FLIP_VIDEOS = 3;
    static final int SHAKE_FREE = 3;
    static final int SHAKE_VIDEOS = 3;
    static final int PRIZE_MIN_POINT = 100;
    static final int PRIZE_MAX_POINT = 500;

    /**
     * Carve-up pool: each video pays 100 and adds 20 % to the chance of a share; 5 videos make it
     * certain; 60 s between videos. At midnight the day's winners split the pool equally.
     */
    static final int CARVE_JACKPOT = 100_000;
    static final int CARVE_VIDEOS = 5;
    static final int CARVE_VIDEO_POINT = 100;
    static final int CARVE_COOLDOWN_SECONDS = 60;

    /** LunchTimeActivity: meal windows from..to (hours; getNextRewardTime starts them at 5, 11, 17, 21). */
    static final String[] MEAL_KEYS = {"morning", "noon", "night", "late"};
    static final int[][] MEAL_HOURS = {{5, 9}, {11, 14}, {17, 20}, {21, 24}};
    static final int MEAL_POINT = 200;
    /** SleepTimeActivity: the sleep allowance is claimable from 20:00 to midnight, once a day. */
    static final int SLEEP_FROM_HOUR = 20;
    static final int SLEEP_POINT = 300;

    /** WithDrawActivity: amounts in yuan; "0.3" is the newbie amount, once per user. */
    static final List<String> WITHDRAW_AMOUNTS = List.of("0.3", "1", "5", "10", "50", "100");
    static final String NEWBIE_WITHDRAW = "0.3";
    static final int WITHDRAW_METHOD_WECHAT = 1;
    /** Seconds of use before withdrawing unlocks (WithdrawMethod.testWithdrawCountdown). */
    static final int WITHDRAW_UNLOCK_SECONDS = 10 * 60;

    static final int SMS_CODE_SECONDS = 5 * 60;
    static final int SMS_RESEND_SECONDS = 60;

    static double money(long point) {
        return Math.floor(point * 100.0 / GOLD_PER_YUAN) / 100.0;
    }
}
