// Stand-in for the app's back end: one API path's handler.
package stub.server;

/** Answers one call with the response's data; refusals are thrown as ApiError. */
interface Endpoint {
    Object handle(Call call);
}
