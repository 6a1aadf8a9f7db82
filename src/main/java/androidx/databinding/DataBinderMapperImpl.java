/*
 * Construction adds the app's generated mapper, so binding lookups through the merged mapper reach
 * the app's layouts.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's own mapper, merged with the libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.taldavel.jeddah.DataBinderMapperImpl());
    }
}
