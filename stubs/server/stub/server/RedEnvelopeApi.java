// Stand-in for the app's back end: the tools module's red-envelope games (rain, daily lottery, flip card, shake, carve-up pool, meal and sleep allowances).
package stub.server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each user's progress in the games is kept per day here; rewards are paid through Gold, and the
 * doubling secrets they hand out are redeemed by /app/point/receiveDoublePoint. The carve-up pool
 * of a day is drawn on the first request of a later day.
 */
final class RedEnvelopeApi {

    private final Gold gold;
    private final Map<Integer, Games> games = new HashMap<>();
    /** Carve-up entries: day → user id → videos watched that day. */
    private final Map<LocalDate, Map<Integer, Integer>> carveEntries = new HashMap<>();
    /** Drawn carve-up pools: day → winner's user id → the share won. */
    private final Map<LocalDate, Map<Integer, Integer>> carveWinners = new HashMap<>();
    /** Shares paid out, as "day/user id". */
    private final Set<String> carvePaid = new HashSet<>();

    RedEnvelopeApi(Gold gold) {
        this.gold = gold;
    }

    void register(Map<String, Endpoint> routes) {
        routes.put("/app/point/receiveDoublePoint",
                call -> gold.redeem(call.user(), call.param("doublePointSecret"), Gold.REWARD));
        routes.put("/app/redPackageRain/index", call -> rainTimes(games(call.user())));
        routes.put("/app/redPackageRain/videoAddLeftCount", this::rainVideo);
        routes.put("/app/redPackageRain/start", this::rain);
        routes.put("/app/redPackageDailyDraw/index",
                call -> Protocol.obj("statusList", games(call.user()).lottery));
        routes.put("/app/redPackageDailyDraw/start", this::openLotteryPacket);
        routes.put("/prize/getPrizeInfo", call -> flipInfo(games(call.user())));
        routes.put("/prize/addPrizeTab", this::flip);
        routes.put("/prize/addDailyTaskCount", this::flipVideo);
        routes.put("/app/redPacket/redPacket/getRedPacketInfo", call -> shakeInfo(call.user()));
        routes.put("/app/redPacket/redPacket/getRedPacketReward", this::shake);
        routes.put("/app/redPacket/redPacket/redPacketSeeVideo", this::shakeVideo);
        routes.put("/app/carveUp/carveUpPoint/getCarveUpPointInfo", call -> carveInfo(call.user()));
        routes.put("/app/carveUp/carveUpPoint/carveUpPointSeeVideo", this::carveVideo);
        routes.put("/app/carveUp/carveUpPoint/yesterdayWining", this::yesterdayShare);
        routes.put("/app/sign/EatSleepSign/getEatSing", call -> Protocol.obj(
                "eatTaskParams", mealWindows(), "point", Rules.MEAL_POINT, "systemTime", nowMillis()));
        routes.put("/app/sign/EatSleepSign/getEatList", call -> meals(games(call.user())));
        routes.put("/app/sign/EatSleepSign/getSleepSing", call -> Protocol.obj(
                "eatTaskParams", String.format("%02d:00-24:00", Rules.SLEEP_FROM_HOUR),
                "point", Rules.SLEEP_POINT,
                "status", sleepStatus(games(call.user())),
                "systemTime", nowMillis()));
        routes.put("/app/sign/EatSleepSign/addEatInfo", this::allowance);
    }

    /** Today's games of the user, started afresh on the first call of a new day. */
    private Games games(User user) {
        Games current = games.get(user.id);
        if (current == null || !current.date.equals(gold.today())) {
            current = new Games(gold.today());
            games.put(user.id, current);
        }
        return current;
    }

    private long nowMillis() {
        return gold.nowSecond() * 1000;
    }

    private int randomPoint(int min, int max) {
        return min + gold.random.nextInt(max - min + 1);
    }

    // Red-packet rain

    private static int rainLeft(Games day) {
        return Rules.RAIN_FREE + day.rainVideos - day.rainRounds;
    }

    private static Map<String, Object> rainTimes(Games day) {
        return Protocol.obj("leftCount", rainLeft(day),
                "videoAddLeftCountNum", Rules.RAIN_VIDEO_ROUNDS - day.rainVideos);
    }

    private Object rainVideo(Call call) {
        Games day = games(call.user());
        if (day.rainVideos >= Rules.RAIN_VIDEO_ROUNDS) {
            throw ApiError.bad("今日看视频加次数已用完");
        }
        day.rainVideos++;
        return rainTimes(day);
    }

    /** One round ends: it costs a round and pays for each packet caught (redPackageCount). */
    private Object rain(Call call) {
        User user = call.user();
        Games day = games(user);
        if (rainLeft(day) <= 0) {
            throw ApiError.bad("今日红包雨次数已用完");
        }
        int packets = call.intParam("redPackageCount");
        if (packets < 0) {
            throw ApiError.bad("参数错误：redPackageCount");
        }
        day.rainRounds++;
        int point = Math.min(packets, Rules.RAIN_MAX_PACKETS) * Rules.RAIN_POINT_PER_PACKET;
        return gold.grant(user, point, point > 0 ? Gold.REWARD : null);
    }

    // Daily lottery

    /** Opens packet index (1..9) of today's nine. */
    private Object openLotteryPacket(Call call) {
        User user = call.user();
        Games day = games(user);
        int index = call.intParam("index");
        if (index < 1 || index > Rules.LOTTERY_PACKETS) {
            throw ApiError.bad("红包不存在");
        }
        if (day.lottery.get(index - 1) == 1) {
            throw ApiError.bad("这个红包已经拆开了");
        }
        day.lottery.set(index - 1, 1);
        return gold.grant(user, randomPoint(Rules.LOTTERY_MIN_POINT, Rules.LOTTERY_MAX_POINT), null);
    }

    // Flip card

    private static int flipsLeft(Games day) {
        return Rules.FLIP_FREE + day.flipVideos - day.flips;
    }

    private static Map<String, Object> flipInfo(Games day) {
        return Protocol.obj(
                "defaultCount", flipsLeft(day),
                "defaultTotalCount", Rules.FLIP_FREE,
                "videoCount", day.flipVideos,
                "videoTotalCount", Rules.FLIP_VIDEOS);
    }

    private Object flip(Call call) {
        User user = call.user();
        Games day = games(user);
        if (flipsLeft(day) <= 0) {
            throw ApiError.bad("今日翻卡次数已用完，请明天再来！");
        }
        day.flips++;
        return gold.grant(user, randomPoint(Rules.PRIZE_MIN_POINT, Rules.PRIZE_MAX_POINT), Gold.REWARD);
    }

    private Object flipVideo(Call call) {
        Games day = games(call.user());
        if (day.flipVideos >= Rules.FLIP_VIDEOS) {
            throw ApiError.bad("今日看视频加次数已用完");
        }
        day.flipVideos++;
        return flipInfo(day);
    }

    // Shake

    /**
     * count: shakes left; videoCount: videos that may still add one; status 0 a shake is ready, 1
     * the next shake needs a video, 2 all used today; videoStatus 0 while a video may add one.
     */
    private Map<String, Object> shakeInfo(User user) {
        Games day = games(user);
        int count = Rules.SHAKE_FREE + day.shakeVideos - day.shakes;
        int videos = Rules.SHAKE_VIDEOS - day.shakeVideos;
        return Protocol.obj(
                "status", count > 0 ? 0 : videos > 0 ? 1 : 2,
                "videoStatus", videos > 0 ? 0 : 1,
                "count", count,
                "point", user.point,
                "videoCount", videos);
    }

    private Object shake(Call call) {
        User user = call.user();
        Games day = games(user);
        if (Rules.SHAKE_FREE + day.shakeVideos - day.shakes <= 0) {
            throw ApiError.bad("今日摇一摇次数已用完");
        }
        day.shakes++;
        return gold.grant(user, randomPoint(Rules.PRIZE_MIN_POINT, Rules.PRIZE_MAX_POINT), Gold.REWARD);
    }

    private Object shakeVideo(Call call) {
        Games day = games(call.user());
        if (day.shakeVideos >= Rules.SHAKE_VIDEOS) {
            throw ApiError.bad("今日看视频加次数已用完");
        }
        day.shakeVideos++;
        return null;
    }

    // Carve-up pool

    /** Draws the pool of a past day once: 5 videos win, fewer win with 20 % a video; winners split it. */
    private Map<Integer, Integer> carveDraw(LocalDate date) {
        Map<Integer, Integer> winners = carveWinners.get(date);
        if (winners != null) {
            return winners;
        }
        List<Integer> won = new ArrayList<>();
        carveEntries.getOrDefault(date, Map.of()).forEach((userId, videos) -> {
            if (videos >= Rules.CARVE_VIDEOS || gold.random.nextInt(Rules.CARVE_VIDEOS) < videos) {
                won.add(userId);
            }
        });
        winners = new HashMap<>();
        for (int userId : won) {
            winners.put(userId, Rules.CARVE_JACKPOT / won.size());
        }
        carveWinners.put(date, winners);
        return winners;
    }

    /**
     * status 0 not entered today, 2 entered (burialTime: seconds until the next video), 1 five
     * videos watched; type 1 when yesterday's entry did not win.
     */
    private Map<String, Object> carveInfo(User user) {
        Games day = games(user);
        int videos = day.carveVideos;
        LocalDate yesterday = gold.today().minusDays(1);
        boolean lostYesterday = carveEntries.getOrDefault(yesterday, Map.of()).containsKey(user.id)
                && !carveDraw(yesterday).containsKey(user.id);
        int status = videos == 0 ? 0 : videos >= Rules.CARVE_VIDEOS ? 1 : 2;
        long wait = status == 2
                ? Math.max(0, day.carveLastAt + Rules.CARVE_COOLDOWN_SECONDS - gold.nowSecond()) : 0;
        int odds = videos * 100 / Rules.CARVE_VIDEOS;
        return Protocol.obj(
                "burialTime", wait,
                "currentOdds", odds,
                "jackpotPoint", Rules.CARVE_JACKPOT,
                "residueOdds", 100 - odds,
                "seeVideoNumber", Rules.CARVE_VIDEOS - videos,
                "status", status,
                "point", Rules.CARVE_VIDEO_POINT,
                "type", lostYesterday ? 1 : 0);
    }

    /** A watched video: enters today's pool or raises the chance, and pays a reward that may be doubled. */
    private Object carveVideo(Call call) {
        User user = call.user();
        Games day = games(user);
        if (day.carveVideos >= Rules.CARVE_VIDEOS) {
            throw ApiError.bad("已锁定中奖名额，等待开奖");
        }
        if (day.carveVideos > 0 && gold.nowSecond() - day.carveLastAt < Rules.CARVE_COOLDOWN_SECONDS) {
            throw ApiError.bad("冷却中，请稍后再看");
        }
        day.carveVideos++;
        day.carveLastAt = gold.nowSecond();
        carveEntries.computeIfAbsent(gold.today(), date -> new HashMap<>()).put(user.id, day.carveVideos);
        Map<String, Object> answer = carveInfo(user);
        answer.put("checkSeeVideoVo", carveInfo(user));
        answer.put("pointInfoVo", gold.grant(user, Rules.CARVE_VIDEO_POINT, Gold.REWARD));
        return answer;
    }

    /** Pays the user's share of yesterday's pool, once; without one the request is refused. */
    private Object yesterdayShare(Call call) {
        User user = call.user();
        LocalDate yesterday = gold.today().minusDays(1);
        Integer share = carveDraw(yesterday).get(user.id);
        String key = yesterday + "/" + user.id;
        if (share == null || carvePaid.contains(key)) {
            throw ApiError.bad("昨日没有待领取的瓜分奖励");
        }
        carvePaid.add(key);
        Map<String, Object> paid = gold.pay(user, share, "");
        return Protocol.obj("receivePoint", share, "point", paid.get("point"), "money", paid.get("money"));
    }

    // Meal and sleep allowances

    private static String mealWindows() {
        StringBuilder text = new StringBuilder();
        for (int[] hours : Rules.MEAL_HOURS) {
            text.append(text.length() == 0 ? "" : ",").append(String.format("%02d:00-%02d:00", hours[0], hours[1]));
        }
        return text.toString();
    }

    /** Meal type 1..4 now: 1 claimed, 2 its window is open, 0 its window has passed (make-up), 3 ahead. */
    private int mealStatus(Games day, int type) {
        int hour = gold.now().getHour();
        int[] window = Rules.MEAL_HOURS[type - 1];
        if (day.meals.contains(type)) {
            return 1;
        }
        return hour < window[0] ? 3 : hour < window[1] ? 2 : 0;
    }

    private List<Map<String, Object>> meals(Games day) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int type = 1; type <= Rules.MEAL_KEYS.length; type++) {
            int[] window = Rules.MEAL_HOURS[type - 1];
            list.add(Protocol.obj(
                    "type", type,
                    "filed", Rules.MEAL_KEYS[type - 1],
                    "startTime", String.format("%02d:00", window[0]),
                    "endTime", String.format("%02d:00", window[1]),
                    "point", Rules.MEAL_POINT,
                    "status", mealStatus(day, type)));
        }
        return list;
    }

    /** 1 claimed today, 2 claimable (from 20:00), 0 not yet. */
    private int sleepStatus(Games day) {
        return day.sleep ? 1 : gold.now().getHour() >= Rules.SLEEP_FROM_HOUR ? 2 : 0;
    }

    /** type 1..4 claims a meal allowance (its window open or passed today), 0 the sleep allowance. */
    private Object allowance(Call call) {
        User user = call.user();
        Games day = games(user);
        int type = call.intParam("type");
        if (type == 0) {
            int status = sleepStatus(day);
            if (status == 1) {
                throw ApiError.bad("今日睡觉补贴已领取");
            }
            if (status == 0) {
                throw ApiError.bad(String.format("还没到睡觉时间，%02d:00后再来领取", Rules.SLEEP_FROM_HOUR));
            }
            day.sleep = true;
            return gold.grant(user, Rules.SLEEP_POINT, Gold.REWARD);
        }
        if (type < 1 || type > Rules.MEAL_KEYS.length) {
            throw ApiError.bad("补贴类型不存在");
        }
        int status = mealStatus(day, type);
        if (status == 1) {
            throw ApiError.bad("该饭点补贴已领取");
        }
        if (status == 3) {
            throw ApiError.bad("还没到饭点，请稍后再来");
        }
        day.meals.add(type);
        return gold.grant(user, Rules.MEAL_POINT, Gold.REWARD);
    }

    /** One user's counters of one day. */
    static final class Games {
        final LocalDate date;
        int rainRounds;
        int rainVideos;
        /** Status of the nine lottery packets: 0 closed, 1 opened. */
        final List<Integer> lottery = new ArrayList<>();
        int flips;
        int flipVideos;
        int shakes;
        int shakeVideos;
        int carveVideos;
        long carveLastAt;
        final Set<Integer> meals = new HashSet<>();
        boolean sleep;

        Games(LocalDate date) {
            this.date = date;
            for (int i = 0; i < Rules.LOTTERY_PACKETS; i++) {
                lottery.add(0);
            }
        }
    }
}
