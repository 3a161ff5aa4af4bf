// Stand-in for the app's back end: the in-memory user store and the SMS verification codes it issues.
package stub.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Users by token, with look-ups by device id, mobile and invite code. */
final class Accounts {

    private static final String ALPHANUMERIC = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789abcdefghijkmnpqrstuvwxyz";

    private final Gold gold;
    private final Map<String, User> byToken = new HashMap<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    private int nextId = 10001;
    private long nextWithdrawalId = 1;

    Accounts(Gold gold) {
        this.gold = gold;
    }

    User byToken(String token) {
        return token == null ? null : byToken.get(token);
    }

    User create() {
        String token;
        do {
            token = gold.newSecret();
        } while (byToken.containsKey(token));
        String inviteCode;
        do {
            inviteCode = randomText(6).toUpperCase();
        } while (byInviteCode(inviteCode) != null);
        User user = new User(nextId++, token, randomText(16), inviteCode);
        byToken.put(token, user);
        users.add(user);
        return user;
    }

    User byDeviceId(String deviceId) {
        for (User user : users) {
            if (!deviceId.isEmpty() && deviceId.equals(user.deviceId)) {
                return user;
            }
        }
        return null;
    }

    User byMobile(String mobile) {
        for (User user : users) {
            if (mobile.equals(user.mobile)) {
                return user;
            }
        }
        return null;
    }

    User byInviteCode(String inviteCode) {
        for (User user : users) {
            if (user.inviteCode.equalsIgnoreCase(inviteCode)) {
                return user;
            }
        }
        return null;
    }

    /** Users who entered this user's invite code and have withdrawn. */
    int invitedWithdrawers(User inviter) {
        int count = 0;
        for (User user : users) {
            if (user.parentId == inviter.id && user.hasWithdraw) {
                count++;
            }
        }
        return count;
    }

    int invitedUsers(User inviter) {
        int count = 0;
        for (User user : users) {
            if (user.parentId == inviter.id) {
                count++;
            }
        }
        return count;
    }

    long nextWithdrawalId() {
        return nextWithdrawalId++;
    }

    /**
     * Issues a six-digit code for the mobile. There is no SMS here: the code is printed on the
     * server's console, which stands in for the phone.
     */
    String sendSmsCode(String mobile) {
        long now = gold.nowSecond();
        SmsCode last = smsCodes.get(mobile);
        if (last != null && now - last.issuedAt < Rules.SMS_RESEND_SECONDS) {
            throw ApiError.bad("验证码发送太频繁，请稍后再试");
        }
        String code = String.format("%06d", gold.random.nextInt(1_000_000));
        smsCodes.put(mobile, new SmsCode(code, now));
        System.out.println("[stub sms] verification code for " + mobile + ": " + code);
        return code;
    }

    /** Checks and uses up the code last sent to the mobile. */
    void checkSmsCode(String mobile, String code) {
        SmsCode sent = smsCodes.get(mobile);
        if (sent == null || !sent.code.equals(code)) {
            throw ApiError.bad("验证码错误");
        }
        if (gold.nowSecond() - sent.issuedAt > Rules.SMS_CODE_SECONDS) {
            throw ApiError.bad("验证码已过期，请重新获取");
        }
        smsCodes.remove(mobile);
    }

    private String randomText(int length) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) {
            text.append(ALPHANUMERIC.charAt(gold.random.nextInt(ALPHANUMERIC.length())));
        }
        return text.toString();
    }

    private static final class SmsCode {
        final String code;
        final long issuedAt;

        SmsCode(String code, long issuedAt) {
            this.code = code;
            this.issuedAt = issuedAt;
        }
    }
}
