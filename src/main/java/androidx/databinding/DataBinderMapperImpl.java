/*
 * Adds the app module's mapper once, in the constructor. MergedDataBinderMapper then looks up each
 * layout's binding through the mappers added to it.
 */
package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil loads by name: it hands each layout to the app module's
 * mapper, which brings in the base module's and the base adapters' mappers as dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.jallenia.walke.DataBinderMapperImpl());
    }
}
