package app.redpacket

import app.reflect.TypeResolver

class ReflectiveFactory<D : ErrorWrapper> {
    // 通过反射创建泛型参数类型的实例
    private val instance: D by lazy {
        // D is resolved from this class's type argument and must have a no-argument constructor.
        TypeResolver.typeArgumentClass<D>(this).getDeclaredConstructor().newInstance()
    }
}
