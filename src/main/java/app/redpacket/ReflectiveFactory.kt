/*
 * Holds a lazily created instance of D, made with the no-argument constructor of the class that
 * getTypeArgumentClass returns for this object.
 */
package app.redpacket

import app.ui.actions.ErrorWrapper
import reflection.getTypeArgumentClass

class ReflectiveFactory<D : ErrorWrapper> {
    // 通过反射创建泛型参数类型的实例
    private val instance: D by lazy {
        @Suppress("UNCHECKED_CAST")
        getTypeArgumentClass(this).getDeclaredConstructor().newInstance() as D
    }
}
