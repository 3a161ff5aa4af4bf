// Stand-in for the app's back end: the earn page's tasks (newbie, daily, sports clock-in) and invites.
package stub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each task is claimed at its own path (completeTask), or through receiveTaskPoint with the path as
 * pointSecret. The earn page's lists show each task's state.
 */
final class TaskApi {

    /** The paths receiveTaskPoint may name. */
    private static final Set<String> TASK_PATHS = Set.of(
            "/point/receiveWithdrawPoint", "/point/receiveBindMobilePoint", "/point/receiveBindWechatPoint",
            "/point/receiveBindParentPoint", "/point/receiveVideoPoint", "/point/receiveOtherWithdrawPoint",
            "/point/receiveSportPoint", "/competition/receivePoint");

    private static final int FIRST_WITHDRAW = 1;
    private static final int BIND_MOBILE = 2;
    private static final int BIND_WECHAT = 3;
    private static final int INVITE_CODE = 4;

    private final Accounts accounts;
    private final Gold gold;

    TaskApi(Accounts accounts, Gold gold) {
        this.accounts = accounts;
        this.gold = gold;
    }

    void register(Map<String, Endpoint> routes) {
        routes.put("/point/receiveWithdrawPoint", call -> claimNewbie(call.user(), FIRST_WITHDRAW));
        routes.put("/point/receiveBindMobilePoint", call -> claimNewbie(call.user(), BIND_MOBILE));
        routes.put("/point/receiveBindWechatPoint", call -> claimNewbie(call.user(), BIND_WECHAT));
        routes.put("/point/receiveBindParentPoint", this::bindParent);
        routes.put("/point/receiveVideoPoint", this::video);
        routes.put("/point/receiveOtherWithdrawPoint", this::inviteWithdraw);
        routes.put("/point/accessOtherWithdraw",
                call -> Protocol.obj("access", pendingInviteRewards(call.user())));
        routes.put("/point/startSportPoint", this::startSport);
        routes.put("/point/receiveSportPoint", this::finishSport);
        routes.put("/point/receiveTaskPoint", call -> {
            String path = call.param("pointSecret");
            path = path.startsWith("/") ? path : "/" + path;
            if (!TASK_PATHS.contains(path)) {
                throw ApiError.bad("任务不存在");
            }
            return routes.get(path).handle(call);
        });
    }

    List<Map<String, Object>> newbieTasks(User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int type = FIRST_WITHDRAW; type <= INVITE_CODE; type++) {
            int state = user.newbieClaimed.contains(type) ? -1 : newbieDone(user, type) ? 1 : 0;
            list.add(Protocol.obj("type", type, "point", Rules.NEWBIE_POINTS[type], "isComplete", state));
        }
        return list;
    }

    List<Map<String, Object>> dailyTasks(User user) {
        User.Day day = gold.day(user);
        long wait = day.lastVideoAt == 0 ? 0
                : Math.max(0, Rules.VIDEO_INTERVAL_SECONDS - (gold.nowSecond() - day.lastVideoAt));
        return List.of(
                Protocol.obj("type", 2, "point", Rules.VIDEO_POINT, "total", Rules.VIDEO_DAILY,
                        "completeNumber", day.videoCount, "timeSlot", wait, "access", 0),
                Protocol.obj("type", 3, "point", Rules.INVITE_WITHDRAW_POINT, "total", accounts.invitedUsers(user),
                        "completeNumber", user.inviteRewardsClaimed, "timeSlot", 0,
                        "access", pendingInviteRewards(user) > 0 ? 1 : 0));
    }

    List<Map<String, Object>> sportTasks(User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int type = 1; type <= Rules.SPORT_TYPES; type++) {
            list.add(sport(user, type));
        }
        return list;
    }

    private boolean newbieDone(User user, int type) {
        switch (type) {
            case FIRST_WITHDRAW:
                return user.hasWithdraw;
            case BIND_MOBILE:
                return !user.mobile.isEmpty();
            case BIND_WECHAT:
                return user.wechat;
            default:
                return user.parentId != 0;
        }
    }

    private Object claimNewbie(User user, int type) {
        if (user.newbieClaimed.contains(type)) {
            throw ApiError.bad("奖励已领取");
        }
        if (!newbieDone(user, type)) {
            throw ApiError.bad(type == FIRST_WITHDRAW ? "请先完成首次提现"
                    : type == BIND_MOBILE ? "请先绑定手机号" : "请先绑定微信");
        }
        user.newbieClaimed.add(type);
        return gold.grant(user, Rules.NEWBIE_POINTS[type], null);
    }

    /** Enters another user's invite code, once; the reward is paid at once. */
    private Object bindParent(Call call) {
        User user = call.user();
        if (user.parentId != 0) {
            throw ApiError.bad("已填写过邀请码");
        }
        User inviter = accounts.byInviteCode(call.param("inviteCode"));
        if (inviter == null) {
            throw ApiError.bad("邀请码不存在");
        }
        if (inviter == user) {
            throw ApiError.bad("不能填自己的邀请码");
        }
        user.parentId = inviter.id;
        user.newbieClaimed.add(INVITE_CODE);
        return gold.grant(user, Rules.NEWBIE_POINTS[INVITE_CODE], null);
    }

    private Object video(Call call) {
        User user = call.user();
        User.Day day = gold.day(user);
        if (day.videoCount >= Rules.VIDEO_DAILY) {
            throw ApiError.bad("今日视频任务已完成");
        }
        if (day.lastVideoAt != 0 && gold.nowSecond() - day.lastVideoAt < Rules.VIDEO_INTERVAL_SECONDS) {
            throw ApiError.bad("请倒计时结束后再来");
        }
        day.videoCount++;
        day.lastVideoAt = gold.nowSecond();
        return gold.grant(user, Rules.VIDEO_POINT, null);
    }

    private int pendingInviteRewards(User user) {
        return accounts.invitedWithdrawers(user) - user.inviteRewardsClaimed;
    }

    private Object inviteWithdraw(Call call) {
        User user = call.user();
        if (pendingInviteRewards(user) <= 0) {
            throw ApiError.bad("暂无可领取的邀请奖励");
        }
        user.inviteRewardsClaimed++;
        return gold.grant(user, Rules.INVITE_WITHDRAW_POINT, null);
    }

    /** Status 0 idle, 1 running for timeSlot more seconds, 2 finished and claimable. */
    private Map<String, Object> sport(User user, int type) {
        User.Day day = gold.day(user);
        Long started = day.sportStarted.get(type);
        long left = started == null ? 0 : Math.max(0, started + Rules.SPORT_SECONDS - gold.nowSecond());
        int status = started == null ? 0 : left > 0 ? 1 : 2;
        return Protocol.obj("id", "sport" + type, "type", type, "point", Rules.SPORT_POINT,
                "total", Rules.SPORT_DAILY, "completeNumber", day.sportDone.getOrDefault(type, 0),
                "status", status, "timeSlot", left, "intervalSeconds", Rules.SPORT_SECONDS);
    }

    private int sportType(Call call) {
        int type = call.intParam("type");
        if (type < 1 || type > Rules.SPORT_TYPES) {
            throw ApiError.bad("运动类型不存在");
        }
        return type;
    }

    private Object startSport(Call call) {
        User user = call.user();
        int type = sportType(call);
        User.Day day = gold.day(user);
        if (day.sportDone.getOrDefault(type, 0) >= Rules.SPORT_DAILY) {
            throw ApiError.bad("今日该运动已完成");
        }
        if (day.sportStarted.containsKey(type)) {
            throw ApiError.bad("运动进行中");
        }
        day.sportStarted.put(type, gold.nowSecond());
        return sport(user, type);
    }

    private Object finishSport(Call call) {
        User user = call.user();
        int type = sportType(call);
        if ((Integer) sport(user, type).get("status") != 2) {
            throw ApiError.bad("运动尚未完成");
        }
        User.Day day = gold.day(user);
        day.sportStarted.remove(type);
        day.sportDone.merge(type, 1, Integer::sum);
        return gold.grant(user, Rules.SPORT_POINT, null);
    }
}
