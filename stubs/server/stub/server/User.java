// Stand-in for the app's back end: one user's account and game state, kept in memory.
package stub.server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** A user; what resets every day lives in {@link Day}. */
final class User {

    final int id;
    final String token;
    /** The key the app encrypts step counts with (at most 16 characters, see Protocol.aesKey). */
    final String stepSalt;
    final String inviteCode;
    String deviceId = "";
    String nickname;
    String mobile = "";
    boolean wechat;

    long point;

    LocalDate lastSignDate;
    int signStreak;

    /** Epoch second at which double mode ends. */
    long doubleUntil;

    boolean redPacketReceived;
    final Set<Integer> newbieClaimed = new HashSet<>();
    /** Id of the user whose invite code this user entered, or 0. */
    int parentId;
    int inviteRewardsClaimed;

    boolean hasWithdraw;
    boolean newbieWithdrawUsed;
    final List<Withdrawal> withdrawals = new ArrayList<>();

    /** Race entries: race day → tier → 1 entered, 2 reward received. */
    final Map<LocalDate, Map<Integer, Integer>> races = new HashMap<>();

    /** Clock-in periods done, e.g. "2026-12-14/1". */
    final Set<String> clockIns = new HashSet<>();
    int healthDays;
    /** Idiom puzzles answered in all; picks the next puzzle. */
    int idiomCursor;
    int stepClockinTarget;
    int mobileFragments;

    private Day day;

    User(int id, String token, String stepSalt, String inviteCode) {
        this.id = id;
        this.token = token;
        this.stepSalt = stepSalt;
        this.inviteCode = inviteCode;
        this.nickname = "游客" + id;
    }

    /** Today's counters, started afresh on the first call of a new day. */
    Day day(LocalDate today) {
        if (day == null || !day.date.equals(today)) {
            day = new Day(today);
        }
        return day;
    }

    boolean doubleMode(long nowSecond) {
        return doubleUntil > nowSecond;
    }

    /** The UserBean the app caches. */
    Map<String, Object> bean(LocalDate today, long nowSecond) {
        return Protocol.obj(
                "id", id,
                "token", token,
                "valid", mobile.isEmpty() && !wechat ? 0 : 1,
                "nickname", nickname,
                "headimgurl", "",
                "inviteCode", inviteCode,
                "point", point,
                "money", Rules.money(point),
                "stepNumber", day(today).steps,
                "stepSalt", stepSalt,
                "startDoublePoint", doubleMode(nowSecond) ? 1 : 0,
                "isFilterPoint", 1,
                "bindWechat", wechat ? 1 : 0,
                "bindMobile", mobile.isEmpty() ? 0 : 1,
                "bindInviteCode", parentId == 0 ? 0 : 1,
                "hasWithdraw", hasWithdraw ? 1 : 0);
    }

    /** Counters of one day. */
    static final class Day {
        final LocalDate date;
        long todayPoint;
        /** Doubling secrets handed out today → the reward they double. */
        final Map<String, Gold.Pending> secrets = new HashMap<>();
        String signSecret = "";
        boolean signed;
        boolean signDoubled;
        int signPoint;
        int steps;
        int exchangedSteps;
        int randomCount;
        int barrierLevel;
        int envelopes;
        int videoCount;
        long lastVideoAt;
        /** Sport type → epoch second it was started (absent when idle). */
        final Map<Integer, Long> sportStarted = new HashMap<>();
        final Map<Integer, Integer> sportDone = new HashMap<>();
        boolean healthDone;
        boolean stepClockinDone;
        int idiomAnswers;
        int idiomCorrect;
        final boolean[] idiomExtraClaimed = new boolean[Rules.IDIOM_EXTRA_STEPS.length];
        final List<Integer> capsule = new ArrayList<>();
        int capsuleVideos;
        int guaguaGranted = Rules.GUAGUA_FREE;
        int guaguaUsed;
        long guaguaLastAt;
        int turntableUsed;
        long turntableLastAt;

        Day(LocalDate date) {
            this.date = date;
        }
    }

    /** One withdraw request; it stays "受理中" (status 0) as no payout happens here. */
    static final class Withdrawal {
        final long id;
        final String amount;
        final long points;
        String mobile;
        String realName;
        String idCardNo;

        Withdrawal(long id, String amount, long points, String mobile, String realName, String idCardNo) {
            this.id = id;
            this.amount = amount;
            this.points = points;
            this.mobile = mobile;
            this.realName = realName;
            this.idCardNo = idCardNo;
        }

        Map<String, Object> bean() {
            return Protocol.obj(
                    "id", id,
                    "withdrawMoney", amount,
                    "points", points,
                    "mobile", mobile,
                    "realName", realName,
                    "idCardNo", idCardNo,
                    "withdrawStatus", 0,
                    "retryStatus", 0,
                    "applyFailReason", "",
                    "failReason", "");
        }
    }
}
