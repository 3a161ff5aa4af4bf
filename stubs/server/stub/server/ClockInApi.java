// Stand-in for the app's back end: step race (/competition/*) and the clock-ins (/clockIn, /healthClockIn, /stepClockin).
package stub.server;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Map;

/** Games that pay for steps walked or for showing up at a time of day. */
final class ClockInApi {

    private final Gold gold;

    ClockInApi(Gold gold) {
        this.gold = gold;
    }

    void register(Map<String, Endpoint> routes) {
        routes.put("/competition/getEntryRecord", this::entryRecord);
        routes.put("/competition/joinRace", this::joinRace);
        routes.put("/competition/receivePoint", this::raceReward);
        routes.put("/clockIn/checkClockIn", this::checkClockIn);
        routes.put("/clockIn/receiveClockInPoint", this::clockIn);
        routes.put("/healthClockIn/getHealthClockInInfo", this::healthInfo);
        routes.put("/healthClockIn/getHealthClockInReward", this::healthReward);
        routes.put("/stepClockin/getStepClockinInfo", call -> stepClockinInfo(call.user()));
        routes.put("/stepClockin/setStepClockinTarget", this::setStepClockinTarget);
        routes.put("/stepClockin/getStepClockinRewards", this::stepClockinReward);
    }

    /** Index of the race tier named by the field (1000, 3000 or 8000 steps). */
    private static int tier(Call call, String field) {
        int steps = call.intParam(field);
        for (int i = 0; i < Rules.RACE_TIERS.length; i++) {
            if (Rules.RACE_TIERS[i] == steps) {
                return i;
            }
        }
        throw ApiError.bad("比赛不存在");
    }

    private static int raceStatus(User user, LocalDate date, int tier) {
        return user.races.getOrDefault(date, Map.of()).getOrDefault(Rules.RACE_TIERS[tier], 0);
    }

    /** Entries of the races of yesterday, today and tomorrow: 0 none, 1 entered, 2 reward received. */
    private Object entryRecord(Call call) {
        User user = call.user();
        int tier = tier(call, "stepNumber");
        LocalDate today = gold.today();
        return Protocol.obj(
                "yesterdayStatus", raceStatus(user, today.minusDays(1), tier),
                "todayStatus", raceStatus(user, today, tier),
                "tomorrowStatus", raceStatus(user, today.plusDays(1), tier));
    }

    /** Enters tomorrow's race of the tier; entry is free and pays a little gold. */
    private Object joinRace(Call call) {
        User user = call.user();
        int tier = tier(call, "stepNumber");
        LocalDate tomorrow = gold.today().plusDays(1);
        if (raceStatus(user, tomorrow, tier) != 0) {
            throw ApiError.bad("已报名明天的比赛");
        }
        user.races.computeIfAbsent(tomorrow, date -> new HashMap<>()).put(Rules.RACE_TIERS[tier], 1);
        return gold.grant(user, Rules.RACE_ENTRY_POINTS[tier], null);
    }

    /** Yesterday's race of the tier pays once its steps (stepData, as for steps to gold) reach the tier. */
    private Object raceReward(Call call) {
        User user = call.user();
        int tier = tier(call, "targetStepNumber");
        LocalDate yesterday = gold.today().minusDays(1);
        if (raceStatus(user, yesterday, tier) != 1) {
            throw ApiError.bad("没有可领取的比赛奖励");
        }
        if (PointApi.decryptSteps(user, call.param("stepData")) < Rules.RACE_TIERS[tier]) {
            throw ApiError.bad("步数未达标");
        }
        user.races.get(yesterday).put(Rules.RACE_TIERS[tier], 2);
        return gold.grant(user, Rules.RACE_REWARD_POINTS[tier], Gold.REWARD);
    }

    /**
     * The clock-in open now: early rise (type 1) 06:00-09:00, make-up until 20:00; early sleep
     * (type 2) 20:00-23:00, make-up until 06:00, which still belongs to the evening before.
     */
    private static String clockInPeriod(LocalDateTime now) {
        int hour = now.getHour();
        int type = hour >= 6 && hour < 20 ? 1 : 2;
        LocalDate date = type == 1 ? now.toLocalDate() : now.minusHours(6).toLocalDate();
        return date + "/" + type;
    }

    private Object checkClockIn(Call call) {
        User user = call.user();
        LocalDateTime now = gold.now();
        int hour = now.getHour();
        String period = clockInPeriod(now);
        int type = period.endsWith("/1") ? 1 : 2;
        boolean overtime = type == 1 ? hour >= 9 : hour >= 23 || hour < 6;
        return Protocol.obj(
                "currentClockInType", type,
                "isOvertime", overtime ? 1 : 0,
                "access", user.clockIns.contains(period) ? 0 : 1,
                "point", Rules.CLOCK_IN_POINT);
    }

    private Object clockIn(Call call) {
        User user = call.user();
        if (!user.clockIns.add(clockInPeriod(gold.now()))) {
            throw ApiError.bad("本时段已打卡");
        }
        return gold.grant(user, Rules.CLOCK_IN_POINT, Gold.REWARD);
    }

    private Object healthInfo(Call call) {
        User user = call.user();
        int prompt = gold.today().getDayOfYear() % Rules.HEALTH_PROMPTS.size();
        return Protocol.obj(
                "days", user.healthDays,
                "status", gold.day(user).healthDone ? 1 : 0,
                "count", user.healthDays,
                "prompt", Rules.HEALTH_PROMPTS.get(prompt));
    }

    /** Once a day; timeSlot is the seconds until the next one opens at midnight. */
    private Object healthReward(Call call) {
        User user = call.user();
        User.Day day = gold.day(user);
        if (day.healthDone) {
            throw ApiError.bad("今日已打卡");
        }
        day.healthDone = true;
        user.healthDays++;
        Map<String, Object> reward = gold.grant(user, Rules.HEALTH_CLOCK_IN_POINT, Gold.REWARD);
        LocalDateTime now = gold.now();
        long untilMidnight = Duration.between(now, now.toLocalDate().plusDays(1).atStartOfDay()).getSeconds();
        return Protocol.obj(
                "accessDoublePoint", reward.get("accessDoublePoint"),
                "doublePointSecret", reward.get("doublePointSecret"),
                "money", reward.get("money"),
                "point", reward.get("point"),
                "receivePoint", reward.get("receivePoint"),
                "timeSlot", untilMidnight);
    }

    /** stepNumber is the target (0 while none is set); status 1 once today's clock-in is paid. */
    private Map<String, Object> stepClockinInfo(User user) {
        return Protocol.obj(
                "stepNumber", user.stepClockinTarget,
                "status", gold.day(user).stepClockinDone ? 1 : 0);
    }

    private Object setStepClockinTarget(Call call) {
        User user = call.user();
        int target = call.intParam("stepNumber");
        if (target < Rules.STEP_CLOCKIN_MIN || target > Rules.STEP_CLOCKIN_MAX
                || target % Rules.STEP_CLOCKIN_STEP != 0) {
            throw ApiError.bad("目标步数无效");
        }
        user.stepClockinTarget = target;
        return stepClockinInfo(user);
    }

    /** stepNumber is the steps walked today; once a day, when they reach the target. */
    private Object stepClockinReward(Call call) {
        User user = call.user();
        User.Day day = gold.day(user);
        if (user.stepClockinTarget == 0) {
            throw ApiError.bad("请先设置打卡目标");
        }
        if (day.stepClockinDone) {
            throw ApiError.bad("请明天再来");
        }
        if (call.intParam("stepNumber") < user.stepClockinTarget) {
            throw ApiError.bad("步数未达到目标");
        }
        day.stepClockinDone = true;
        return gold.grant(user, user.stepClockinTarget / Rules.STEP_CLOCKIN_DIVISOR, null);
    }
}
