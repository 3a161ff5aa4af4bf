// Stand-in for the app's back end: /user/* (tourist registration, WeChat binding, phone login).
package stub.server;

import java.util.Map;

/** Registration and sign-in; each answers the UserBean of the user signed in. */
final class UserApi {

    private final Accounts accounts;
    private final Gold gold;

    UserApi(Accounts accounts, Gold gold) {
        this.accounts = accounts;
        this.gold = gold;
    }

    void register(Map<String, Endpoint> routes) {
        routes.put("/user/doRegisterTourist", this::registerTourist);
        routes.put("/user/doBindWechat", this::bindWechat);
        routes.put("/user/sendMobileCode", this::sendMobileCode);
        routes.put("/user/phoneLogin", this::phoneLogin);
    }

    /** A new tourist, or the tourist already registered under the deviceId sent. */
    private Object registerTourist(Call call) {
        String deviceId = call.param("deviceId");
        User user = accounts.byDeviceId(deviceId);
        if (user == null) {
            user = accounts.create();
            user.deviceId = deviceId;
        }
        return bean(user);
    }

    /**
     * WeChat's authorization cannot be reached here, so any non-empty code counts as authorized:
     * the signed-in user (or a new one) is bound to WeChat.
     */
    private Object bindWechat(Call call) {
        if (call.param("code").isEmpty()) {
            throw ApiError.bad("微信授权失败");
        }
        User user = call.userOrNull();
        if (user == null) {
            user = accounts.create();
        }
        if (!user.wechat) {
            user.wechat = true;
            user.nickname = "微信用户" + user.id;
        }
        return bean(user);
    }

    private Object sendMobileCode(Call call) {
        accounts.sendSmsCode(mobile(call.param("mobile")));
        return null;
    }

    /**
     * Signs in the user the mobile belongs to; an unknown mobile is bound to the signed-in user if
     * that user has none, else it gets a new user.
     */
    private Object phoneLogin(Call call) {
        String mobile = mobile(call.param("mobile"));
        accounts.checkSmsCode(mobile, call.param("verifyCode"));
        User user = accounts.byMobile(mobile);
        if (user == null) {
            User current = call.userOrNull();
            user = current != null && current.mobile.isEmpty() ? current : accounts.create();
            user.mobile = mobile;
        }
        return bean(user);
    }

    static String mobile(String mobile) {
        if (!mobile.matches("1\\d{10}")) {
            throw ApiError.bad("请输入正确的手机号");
        }
        return mobile;
    }

    private Map<String, Object> bean(User user) {
        return user.bean(gold.today(), gold.nowSecond());
    }
}
