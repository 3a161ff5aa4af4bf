/*
 * Suspending throwable handler whose body does nothing with the error.
 */
package app.presenter.async

class IdiomSubmitErrorHandler :suspend  (Throwable) -> Unit {
    override suspend fun invoke(throwable: Throwable) {

    }

}
