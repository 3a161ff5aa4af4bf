// Stand-in for the app's back end: one decoded request as the handlers see it.
package stub.server;

import java.util.Map;

/** The request's path, its fields, the user its token names (if any) and the Host it was sent to. */
final class Call {

    final String path;
    final Map<String, String> params;
    final String host;
    private final User user;

    Call(String path, Map<String, String> params, User user, String host) {
        this.path = path;
        this.params = params;
        this.user = user;
        this.host = host;
    }

    /** The signed-in user; a request without a known token is refused. */
    User user() {
        if (user == null) {
            throw new ApiError(401, "登录已失效，请重新登录");
        }
        return user;
    }

    /** The user the token names, or null. */
    User userOrNull() {
        return user;
    }

    String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value.trim();
    }

    int intParam(String name) {
        try {
            return Integer.parseInt(param(name));
        } catch (NumberFormatException e) {
            throw ApiError.bad("参数错误：" + name);
        }
    }
}
