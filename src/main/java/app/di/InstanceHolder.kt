/*
 * Keeps one shared, nullable AppService reference in a process-wide singleton.
 */
package app.di

import app.core.AppService

object InstanceHolder {

    var service: AppService? = null
}
