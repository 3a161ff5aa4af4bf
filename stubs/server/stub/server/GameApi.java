// Stand-in for the app's back end: the mini-games (barrier, red envelopes, lucky capsule, scratch card, lucky wheel).
package stub.server;

import java.util.Map;

/** Each game keeps today's progress on the user's Day and pays through Gold. */
final class GameApi {

    private final Gold gold;

    GameApi(Gold gold) {
        this.gold = gold;
    }

    void register(Map<String, Endpoint> routes) {
        routes.put("/barrier/barrierProgress",
                call -> Protocol.obj("continuityNumber", gold.day(call.user()).barrierLevel));
        routes.put("/barrier/barrier", this::barrier);
        routes.put("/redEnvelopes/getOpenRedEnvelopesProgress",
                call -> Protocol.obj("continuityNumber", gold.day(call.user()).envelopes));
        routes.put("/redEnvelopes/openRedEnvelopes", this::openEnvelope);
        routes.put("/luckyCapsule/getLuckyCapsuleInfo", call -> capsuleInfo(call.user()));
        routes.put("/luckyCapsule/getLuckyCapsuleRewards", this::drawCapsule);
        routes.put("/luckyCapsule/getDoubleCapsuleRewards",
                call -> gold.redeem(call.user(), call.param("doublePointSecret"), Gold.CAPSULE));
        routes.put("/luckyCapsule/seeViedoAddLuckyCapsuleNum", this::capsuleVideo);
        routes.put("/guagua/getGuaGuaInfo", call -> guaguaInfo(call.user()));
        routes.put("/guagua/startGuaGua", this::scratch);
        routes.put("/guagua/addGuaGuaNum", this::addScratchCard);
        routes.put("/turntable/turntableInfo", call -> wheelInfo(call.user()));
        routes.put("/turntable/turntableDraw", this::spin);
    }

    /** Clears the next of today's seven levels. */
    private Object barrier(Call call) {
        User user = call.user();
        User.Day day = gold.day(user);
        if (day.barrierLevel >= Rules.BARRIER_POINTS.length) {
            throw ApiError.bad("今日关卡已全部通过");
        }
        int point = Rules.BARRIER_POINTS[day.barrierLevel];
        day.barrierLevel++;
        return gold.grant(user, point, Gold.REWARD);
    }

    /** Opens the next of today's five envelopes. */
    private Object openEnvelope(Call call) {
        User user = call.user();
        User.Day day = gold.day(user);
        if (day.envelopes >= Rules.ENVELOPE_POINTS.length) {
            throw ApiError.bad("今日红包已拆完，明天再来");
        }
        int point = Rules.ENVELOPE_POINTS[day.envelopes];
        day.envelopes++;
        return gold.grant(user, point, null);
    }

    /** status 0 a draw is ready, 1 the next draw follows a video, 2 all eight drawn today. */
    private Map<String, Object> capsuleInfo(User user) {
        User.Day day = gold.day(user);
        int status = day.capsule.size() >= Rules.CAPSULE_SLOTS ? 2
                : day.capsule.isEmpty() || day.capsuleVideos > 0 ? 0 : 1;
        return Protocol.obj("drawValue", day.capsule, "multiple", 0, "status", status);
    }

    /**
     * Draws a digit 1..9 into the next slot; it pays the digit × 50 and may be doubled. The first
     * draw of the day is free, each later one spends a video credit (seeViedoAddLuckyCapsuleNum).
     */
    private Object drawCapsule(Call call) {
        User user = call.user();
        User.Day day = gold.day(user);
        if (day.capsule.size() >= Rules.CAPSULE_SLOTS) {
            throw ApiError.bad("今日扭蛋次数已用完");
        }
        if (!day.capsule.isEmpty()) {
            if (day.capsuleVideos == 0) {
                throw ApiError.bad("看视频再玩一次");
            }
            day.capsuleVideos--;
        }
        int digit = 1 + gold.random.nextInt(9);
        day.capsule.add(digit);
        Map<String, Object> reward = gold.grant(user, digit * Rules.CAPSULE_MULTIPLE, Gold.CAPSULE);
        return Protocol.obj("luckSeedInfoVo", capsuleInfo(user), "pointInfoVo", reward);
    }

    private Object capsuleVideo(Call call) {
        User user = call.user();
        User.Day day = gold.day(user);
        if (day.capsule.size() + day.capsuleVideos >= Rules.CAPSULE_SLOTS) {
            throw ApiError.bad("今日扭蛋次数已用完");
        }
        day.capsuleVideos++;
        return capsuleInfo(user);
    }

    /** A used-up free card comes back once the refill time has passed since the last scratch. */
    private void refillScratchCard(User.Day day) {
        boolean waiting = day.guaguaGranted == day.guaguaUsed && day.guaguaGranted < Rules.GUAGUA_DAILY;
        if (waiting && gold.nowSecond() - day.guaguaLastAt >= Rules.GUAGUA_REFILL_SECONDS) {
            day.guaguaGranted++;
        }
    }

    private Map<String, Object> guaguaInfo(User user) {
        User.Day day = gold.day(user);
        refillScratchCard(day);
        int remain = day.guaguaGranted - day.guaguaUsed;
        long wait = remain == 0 && day.guaguaGranted < Rules.GUAGUA_DAILY
                ? Math.max(0, day.guaguaLastAt + Rules.GUAGUA_REFILL_SECONDS - gold.nowSecond()) : 0;
        return Protocol.obj(
                "todayComplete", day.guaguaUsed >= Rules.GUAGUA_DAILY,
                "remainNumber", remain,
                "timeSlot", wait);
    }

    /** Scratches one card: 1..6 fish, 100 gold each (fishNum is the count less one). */
    private Object scratch(Call call) {
        User user = call.user();
        User.Day day = gold.day(user);
        refillScratchCard(day);
        if (day.guaguaUsed >= Rules.GUAGUA_DAILY) {
            throw ApiError.bad("今日刮卡次数已用完");
        }
        if (day.guaguaGranted <= day.guaguaUsed) {
            throw ApiError.bad("暂无刮卡次数，请稍后再来");
        }
        day.guaguaUsed++;
        day.guaguaLastAt = gold.nowSecond();
        int fishNum = gold.random.nextInt(6);
        Map<String, Object> reward = gold.grant(user, (fishNum + 1) * Rules.GUAGUA_POINT_PER_FISH, null);
        return Protocol.obj("fishNum", fishNum, "receivePoint", reward.get("receivePoint"),
                "point", reward.get("point"), "money", reward.get("money"));
    }

    /** One more card for a video, up to the day's total. */
    private Object addScratchCard(Call call) {
        User user = call.user();
        User.Day day = gold.day(user);
        if (day.guaguaGranted >= Rules.GUAGUA_DAILY) {
            throw ApiError.bad("今日刮卡次数已达上限");
        }
        day.guaguaGranted++;
        return guaguaInfo(user);
    }

    /** Draws that may be made now: the free ones first, then one each interval. */
    private int wheelRemain(User.Day day) {
        if (day.turntableUsed >= Rules.TURNTABLE_DAILY) {
            return 0;
        }
        if (day.turntableUsed < Rules.TURNTABLE_FREE) {
            return Rules.TURNTABLE_FREE - day.turntableUsed;
        }
        return wheelWait(day) == 0 ? 1 : 0;
    }

    private long wheelWait(User.Day day) {
        if (day.turntableUsed < Rules.TURNTABLE_FREE || day.turntableUsed >= Rules.TURNTABLE_DAILY) {
            return 0;
        }
        return Math.max(0, day.turntableLastAt + Rules.TURNTABLE_INTERVAL_SECONDS - gold.nowSecond());
    }

    private Map<String, Object> wheelInfo(User user) {
        User.Day day = gold.day(user);
        return Protocol.obj(
                "todayLeftNumber", Rules.TURNTABLE_DAILY - day.turntableUsed,
                "remainNumber", wheelRemain(day),
                "timeSlot", wheelWait(day),
                "mobileFragment", user.mobileFragments);
    }

    /** Picks one of the eight cells by weight; it pays gold or phone fragments. */
    private Object spin(Call call) {
        User user = call.user();
        User.Day day = gold.day(user);
        if (day.turntableUsed >= Rules.TURNTABLE_DAILY) {
            throw ApiError.bad("次数已用完");
        }
        if (wheelRemain(day) == 0) {
            throw ApiError.bad("请倒计时结束后再来");
        }
        int total = 0;
        for (int[] cell : Rules.TURNTABLE_CELLS) {
            total += cell[2];
        }
        int pick = gold.random.nextInt(total);
        int index = 0;
        while (pick >= Rules.TURNTABLE_CELLS[index][2]) {
            pick -= Rules.TURNTABLE_CELLS[index][2];
            index++;
        }
        int[] cell = Rules.TURNTABLE_CELLS[index];
        day.turntableUsed++;
        day.turntableLastAt = gold.nowSecond();
        int fragments = 0;
        Map<String, Object> reward;
        if (cell[0] == 1) {
            reward = gold.grant(user, cell[1], null);
        } else {
            fragments = cell[1];
            user.mobileFragments += fragments;
            reward = gold.balance(user);
        }
        return Protocol.obj(
                "index", index,
                "receivePoint", reward.get("receivePoint"),
                "receiveMobileFragment", fragments,
                "point", reward.get("point"),
                "money", reward.get("money"),
                "timeSlot", wheelWait(day),
                "mobileFragment", user.mobileFragments);
    }
}
