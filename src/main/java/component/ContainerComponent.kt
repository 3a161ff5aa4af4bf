/*
 * Gives code outside Koin a static way to reach the started Koin instance.
 */
package component

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

/**
 * A Koin component whose container() is the running Koin instance, so objects that are not built
 * by Koin can read its properties (the asset .properties files) and definitions.
 */
interface ContainerComponent : KoinComponent {
    companion object {
        /**
         * GlobalContext.get throws IllegalStateException when Koin has not been started.
         */
        fun container(): Koin = GlobalContext.get()
    }
}
