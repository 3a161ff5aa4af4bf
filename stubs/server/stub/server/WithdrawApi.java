// Stand-in for the app's back end: /withdraw/* (amounts, requests, their state, the agreement).
package stub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A withdraw request checks the amount and the balance, takes the gold and is recorded. No payout
 * happens here, so every request stays "受理中" (withdrawStatus 0).
 */
final class WithdrawApi {

    private final Accounts accounts;
    private final Gold gold;

    WithdrawApi(Accounts accounts, Gold gold) {
        this.accounts = accounts;
        this.gold = gold;
    }

    void register(Map<String, Endpoint> routes) {
        routes.put("/withdraw/getWithdrawMethod", call -> Protocol.obj(
                "withdrawMethod", Rules.WITHDRAW_METHOD_WECHAT,
                "withdrawMethodDesc", "微信",
                "testWithdrawCountdown", call.user().hasWithdraw ? 0 : Rules.WITHDRAW_UNLOCK_SECONDS));
        routes.put("/withdraw/getWithdrawList", call -> Protocol.obj("withdrawMoneyList", amounts(call.user())));
        routes.put("/withdraw/withdrawSubmit", this::submit);
        routes.put("/withdraw/withdrawEdit", this::edit);
        routes.put("/withdraw/withdrawQueryResult", this::latest);
        routes.put("/withdraw/withdrawAgreement", call -> Protocol.obj(
                "title", "提现协议",
                "url", "http://" + call.host + "/h5/withdrawAgreement"));
    }

    /** The newbie amount is offered until it has been used. */
    private static List<String> amounts(User user) {
        List<String> amounts = new ArrayList<>(Rules.WITHDRAW_AMOUNTS);
        if (user.newbieWithdrawUsed) {
            amounts.remove(Rules.NEWBIE_WITHDRAW);
        }
        return amounts;
    }

    private Object submit(Call call) {
        User user = call.user();
        String amount = call.param("withdrawMoney");
        if (!amounts(user).contains(amount)) {
            throw ApiError.bad("提现金额无效");
        }
        if (call.intParam("withdrawMethod") != Rules.WITHDRAW_METHOD_WECHAT) {
            throw ApiError.bad("暂不支持该提现方式");
        }
        String mobile = UserApi.mobile(call.param("mobile"));
        if (call.param("realName").isEmpty() || call.param("idCardNo").isEmpty()) {
            throw ApiError.bad("请填写完整的收款信息");
        }
        long points = Math.round(Double.parseDouble(amount) * Rules.GOLD_PER_YUAN);
        if (user.point < points) {
            throw ApiError.bad("金币余额不足");
        }
        user.point -= points;
        user.hasWithdraw = true;
        if (amount.equals(Rules.NEWBIE_WITHDRAW)) {
            user.newbieWithdrawUsed = true;
        }
        user.withdrawals.add(new User.Withdrawal(accounts.nextWithdrawalId(), amount, points, mobile,
                call.param("realName"), call.param("idCardNo")));
        Map<String, Object> answer = gold.balance(user);
        answer.put("tips", "提现申请已提交，正在受理中");
        return answer;
    }

    /** Corrects the payee of one of the user's requests that is still being handled. */
    private Object edit(Call call) {
        User user = call.user();
        for (User.Withdrawal withdrawal : user.withdrawals) {
            if (String.valueOf(withdrawal.id).equals(call.param("withdrawApplyId"))) {
                if (call.param("realName").isEmpty() || call.param("idCardNo").isEmpty()) {
                    throw ApiError.bad("请填写完整的收款信息");
                }
                withdrawal.mobile = UserApi.mobile(call.param("mobile"));
                withdrawal.realName = call.param("realName");
                withdrawal.idCardNo = call.param("idCardNo");
                return null;
            }
        }
        throw ApiError.bad("提现记录不存在");
    }

    /** The latest request, or no data when there is none. */
    private Object latest(Call call) {
        List<User.Withdrawal> withdrawals = call.user().withdrawals;
        return withdrawals.isEmpty() ? null : withdrawals.get(withdrawals.size() - 1).bean();
    }
}
