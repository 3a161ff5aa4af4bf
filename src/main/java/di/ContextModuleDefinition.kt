/*
 * Registers the given context in a module as a singleton. An Application is registered under
 * Application and is also bound to Context, under a second key. Any other context is registered
 * under Context only.
 */
package di

import android.app.Application
import android.content.Context
import o9.f_2
import t9.d

class ContextModuleDefinition(
    private val context: Context,
) : (q9.a_2) -> Unit {

    override fun invoke(module: q9.a_2) {
        val kind = d.e
        val createdAtStart = module.a

        if (context is Application) {
            val definition = m9.b_2(kind, Application::class, ApplicationProvider(context), m9.d.Singleton)
            val factory = f_2(definition)
            module.a(factory)
            // The factory joins module.c only when module.a is true.
            if (createdAtStart) module.c.add(factory)
            val contextClass = Context::class
            definition.f = definition.f + contextClass
            // Stores the same factory a second time, under a key built from
            // w9.a_2.a(Context::class), "::" and kind.
            module.d[(w9.a_2.a(contextClass) + "::" + kind).toString()] = factory
        } else {
            val definition = m9.b_2(kind, Context::class, ContextProvider(context), m9.d.Singleton)
            val factory = f_2(definition)
            module.a(factory)
            if (createdAtStart) module.c.add(factory)
        }
    }
}
