/*
 * Creates the AdRepositoryImpl on first use and returns that same instance from every api() call.
 */
package app.report

import ad.repository.impl.AdRepositoryImpl

/** Hands out the one client of the ad server. */
internal object ReportServiceLocator {

    private val repository by lazy { AdRepositoryImpl() }

    fun api(): AdRepositoryImpl = repository
}
