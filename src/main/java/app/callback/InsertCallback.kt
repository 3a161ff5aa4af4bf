/*
 * Insert-ad callback type that adds nothing to LoadCallback's contract.
 */
package app.callback

interface InsertCallback : LoadCallback
