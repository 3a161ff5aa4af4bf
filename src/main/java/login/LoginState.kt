/*
 * Holds one process-wide flag that screens read and set directly.
 */
package login

/**
 * Login progress shared across screens: loginPending is true while a login was asked for and its
 * answer has not come back yet.
 */
object LoginState {
    var loginPending = false
}
