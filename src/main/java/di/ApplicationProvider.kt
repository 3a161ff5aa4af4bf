/*
 * Returns the held context cast to Application and ignores the scope and parameters.
 */
package di

import android.app.Application
import android.content.Context

class ApplicationProvider(private val context: Context) :
    (u9.b_2, r9.a_2) -> Application {
    override fun invoke(scope: u9.b_2, params: r9.a_2): Application = context as Application
}
