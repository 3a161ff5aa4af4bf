// Stand-in for the app's back end: a refused request, answered with its code and message.
package stub.server;

/** Thrown by a handler; the server answers {"code": code, "msg": message}. */
final class ApiError extends RuntimeException {

    final int code;

    ApiError(int code, String message) {
        super(message);
        this.code = code;
    }

    /** A request the rules refuse; the app shows the message. */
    static ApiError bad(String message) {
        return new ApiError(400, message);
    }
}
