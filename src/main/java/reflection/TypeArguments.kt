/*
 * Reads obj's generic superclass through reflection and returns its first type argument as a
 * class.
 */
package reflection

import java.lang.reflect.ParameterizedType

/**
 * The class given as the first type argument of obj's generic superclass, e.g. Model for an object
 * of `class Screen : Base<Model>()`.
 */
fun getTypeArgumentClass(obj: Any): Class<*> {
    var type = (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
    // A generic argument such as List<String> is reduced to its raw class, List.
    if (type is ParameterizedType) type = type.rawType
    return type as Class<*>
}
