/*
 * Returns the held context unchanged, whatever scope or parameters are passed.
 */
package di

import android.content.Context

class ContextProvider(private val context: Context) : (u9.b_2, r9.a_2) -> Context {
    override fun invoke(scope: u9.b_2, params: r9.a_2): Context = context
}
