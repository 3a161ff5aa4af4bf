// Stand-in for the app's back end: /point/* sign-in, steps to gold, bubbles, red packet, double mode.
package stub.server;

import java.time.LocalDate;
import java.util.Map;

/** The gold endpoints that are not tasks (those are in TaskApi). */
final class PointApi {

    private final Gold gold;
    private final TaskApi tasks;

    PointApi(Gold gold, TaskApi tasks) {
        this.gold = gold;
        this.tasks = tasks;
    }

    void register(Map<String, Endpoint> routes) {
        routes.put("/point/getEarnGoldInfo", this::earnGoldInfo);
        routes.put("/point/doSign", call -> signIn(call.user()));
        routes.put("/point/receiveDoubleSignPoint", this::doubleSign);
        routes.put("/point/receiveDoublePoint",
                call -> gold.redeem(call.user(), call.param("doublePointSecret"), Gold.REWARD));
        routes.put("/point/receiveDailyStepPoint", this::steps);
        routes.put("/point/receiveRandomPoint", this::randomPoint);
        routes.put("/point/receiveRedPacketPoint", this::redPacket);
        routes.put("/point/pointInfo", call -> gold.balance(call.user()));
        routes.put("/point/doubleInfo", call -> doubleState(call.user()));
        routes.put("/point/changeDoublePoint", this::startDouble);
    }

    private Object earnGoldInfo(Call call) {
        User user = call.user();
        User.Day day = gold.day(user);
        return Protocol.obj(
                "continuityDays", streak(user),
                "doubleSigned", day.signDoubled ? 1 : 0,
                "doubleSignedSecret", signSecret(user),
                "newbieTaskList", tasks.newbieTasks(user),
                "pointDailyTaskList", tasks.dailyTasks(user),
                "sportsClockInList", tasks.sportTasks(user));
    }

    /**
     * Days signed in a row up to today: kept while the last sign-in is today or yesterday, and
     * back to 0 once a seven-day cycle is complete.
     */
    private int streak(User user) {
        LocalDate today = gold.today();
        if (user.lastSignDate == null) {
            return 0;
        }
        if (user.lastSignDate.equals(today)) {
            return user.signStreak;
        }
        boolean yesterday = user.lastSignDate.equals(today.minusDays(1));
        return yesterday && user.signStreak < Rules.SIGN_POINTS.length ? user.signStreak : 0;
    }

    /** The day's sign-in doubling secret, handed out by getEarnGoldInfo and doSign. */
    private String signSecret(User user) {
        User.Day day = gold.day(user);
        if (day.signSecret.isEmpty()) {
            day.signSecret = gold.newSecret();
        }
        return day.signSecret;
    }

    /** Once a day: pays the sign-in table's amount for the new streak day. */
    private Map<String, Object> signIn(User user) {
        User.Day day = gold.day(user);
        if (day.signed) {
            throw ApiError.bad("今日已签到");
        }
        int streak = streak(user) + 1;
        user.lastSignDate = gold.today();
        user.signStreak = streak;
        day.signed = true;
        Map<String, Object> answer = gold.grant(user, Rules.SIGN_POINTS[streak - 1], null);
        day.signPoint = (Integer) answer.get("receivePoint");
        answer.put("accessDoublePoint", 1);
        answer.put("doublePointSecret", signSecret(user));
        return answer;
    }

    /**
     * Pays the day's sign-in reward once more for the day's secret; when the day is not signed in
     * yet (the sign-in page signs in through this call) it signs in first and pays both.
     */
    private Object doubleSign(Call call) {
        User user = call.user();
        User.Day day = gold.day(user);
        if (!call.param("doublePointSecret").equals(signSecret(user))) {
            throw ApiError.bad("翻倍奖励不存在或已过期");
        }
        if (day.signDoubled) {
            throw ApiError.bad("今日签到奖励已翻倍");
        }
        int paid = day.signed ? 0 : (Integer) signIn(user).get("receivePoint");
        day.signDoubled = true;
        Map<String, Object> answer = gold.pay(user, day.signPoint, "");
        answer.put("receivePoint", paid + day.signPoint);
        return answer;
    }

    /**
     * stepData is today's step count, AES-encrypted with the user's stepSalt. Steps up to the daily
     * cap that were not exchanged yet, at least the minimum, turn into gold.
     */
    private Object steps(Call call) {
        User user = call.user();
        int steps = decryptSteps(user, call.param("stepData"));
        User.Day day = gold.day(user);
        day.steps = Math.max(day.steps, steps);
        if (day.exchangedSteps >= Rules.STEP_DAILY_CAP) {
            throw ApiError.bad("今日已达上限");
        }
        int counted = Math.min(steps, Rules.STEP_DAILY_CAP);
        int exchange = counted - day.exchangedSteps;
        if (exchange < Rules.STEP_MIN_EXCHANGE) {
            throw ApiError.bad("多多运动，赚取更多金币");
        }
        day.exchangedSteps = counted;
        return gold.grant(user, exchange / Rules.STEPS_PER_GOLD, Gold.REWARD);
    }

    /** A step count the app encrypted with the user's stepSalt, the same AES scheme as request bodies. */
    static int decryptSteps(User user, String stepData) {
        int steps;
        try {
            steps = Integer.parseInt(Protocol.aesDecrypt(stepData, user.stepSalt).trim());
        } catch (Exception e) {
            throw ApiError.bad("步数数据无效");
        }
        if (steps < 0) {
            throw ApiError.bad("步数数据无效");
        }
        return steps;
    }

    /** The amount of the bubble tapped, within the allowed range, a limited number a day. */
    private Object randomPoint(Call call) {
        User user = call.user();
        int point = call.intParam("point");
        if (point < 1 || point > Rules.RANDOM_POINT_MAX) {
            throw ApiError.bad("金币数额无效");
        }
        User.Day day = gold.day(user);
        if (day.randomCount >= Rules.RANDOM_DAILY_LIMIT) {
            throw ApiError.bad("今日金币已领完，明天再来");
        }
        day.randomCount++;
        return gold.grant(user, point, Gold.REWARD);
    }

    /** The newbie red packet, once per user; its secret doubles it. */
    private Object redPacket(Call call) {
        User user = call.user();
        if (user.redPacketReceived) {
            throw ApiError.bad("新人红包已领取");
        }
        user.redPacketReceived = true;
        String secret = gold.newSecret();
        gold.day(user).secrets.put(secret, new Gold.Pending(Rules.RED_PACKET_POINT, Gold.REWARD));
        return gold.pay(user, Rules.RED_PACKET_POINT, secret);
    }

    private Map<String, Object> doubleState(User user) {
        long left = Math.max(0, user.doubleUntil - gold.nowSecond());
        return Protocol.obj("startDoublePoint", left > 0 ? 1 : 0, "leftSeconds", left);
    }

    /** Turns double mode on for its period; while it runs, the call only reports it. */
    private Object startDouble(Call call) {
        User user = call.user();
        if (!user.doubleMode(gold.nowSecond())) {
            user.doubleUntil = gold.nowSecond() + Rules.DOUBLE_MODE_SECONDS;
        }
        return doubleState(user);
    }
}
