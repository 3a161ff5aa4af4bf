// Stand-in for the app's back end: paying gold, the doubling secrets and the clock the rules read.
package stub.server;

import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Map;
import java.util.Random;

/**
 * Pays rewards into a user's balance and answers with the ReceiveGoldData fields. A reward that may
 * be doubled gets a secret; sending the secret back (receiveDoublePoint and the like) pays the same
 * amount once more. Secrets last until the end of the day.
 */
final class Gold {

    /** Secret kinds: a capsule draw (getDoubleCapsuleRewards), any other reward (receiveDoublePoint). */
    static final String CAPSULE = "capsule";
    static final String REWARD = "reward";

    private final Clock clock;
    final Random random;

    Gold(Clock clock, Random random) {
        this.clock = clock;
        this.random = random;
    }

    LocalDateTime now() {
        return LocalDateTime.now(clock);
    }

    LocalDate today() {
        return LocalDate.now(clock);
    }

    ZoneId zone() {
        return clock.getZone();
    }

    long nowSecond() {
        return clock.instant().getEpochSecond();
    }

    User.Day day(User user) {
        return user.day(today());
    }

    String newSecret() {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            hex.append(Character.forDigit(random.nextInt(16), 16));
        }
        return hex.toString();
    }

    /**
     * Pays base gold (doubled while double mode is on). With a secret kind the answer offers
     * doubling (accessDoublePoint 1) and carries the secret.
     */
    Map<String, Object> grant(User user, int base, String doubleKind) {
        int amount = user.doubleMode(nowSecond()) ? base * 2 : base;
        String secret = "";
        if (doubleKind != null) {
            secret = newSecret();
            day(user).secrets.put(secret, new Pending(amount, doubleKind));
        }
        return pay(user, amount, secret);
    }

    /** Pays exactly amount, with no multiplier and no doubling offer. */
    Map<String, Object> pay(User user, int amount, String secret) {
        user.point += amount;
        day(user).todayPoint += amount;
        Map<String, Object> answer = balance(user);
        answer.put("receivePoint", amount);
        answer.put("accessDoublePoint", secret.isEmpty() ? 0 : 1);
        answer.put("doublePointSecret", secret);
        return answer;
    }

    /** Pays a pending reward again; the secret must be today's, of the given kind, and unused. */
    Map<String, Object> redeem(User user, String secret, String kind) {
        Pending pending = day(user).secrets.get(secret);
        if (pending == null || !pending.kind.equals(kind)) {
            throw ApiError.bad("翻倍奖励不存在或已过期");
        }
        day(user).secrets.remove(secret);
        return pay(user, pending.amount, "");
    }

    /** The balance part of ReceiveGoldData (PointInfo). */
    Map<String, Object> balance(User user) {
        return Protocol.obj(
                "point", user.point,
                "receivePoint", 0,
                "todayPoint", day(user).todayPoint,
                "money", Rules.money(user.point),
                "accountType", 0,
                "tips", "",
                "ticketCode", "",
                "accessDoublePoint", 0,
                "doublePointSecret", "",
                "status", 1);
    }

    /** A reward waiting to be doubled. */
    static final class Pending {
        final int amount;
        final String kind;

        Pending(int amount, String kind) {
            this.amount = amount;
            this.kind = kind;
        }
    }
}
