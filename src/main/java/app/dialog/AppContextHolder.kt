/*
 * Stores one Application in a lateinit field. init must run before either getter, and calling it
 * again replaces the stored value.
 */
package app.dialog

import android.app.Application
import android.content.Context

/**
 * Holds the Application that App.onCreate hands over, so code without a context of its own can
 * reach resources, preferences and system services.
 */
object AppContextHolder {

    /**
     * Reading it before init throws UninitializedPropertyAccessException.
     */
    private lateinit var application: Application

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun getApplication(): Application = application

    /**
     * The same object as getApplication, typed as a Context.
     */
    @JvmStatic
    fun getContext(): Context = application
}
