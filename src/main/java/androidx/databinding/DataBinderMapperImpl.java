package androidx.databinding;

/**
 * The glue that DataBindingUtil loads by this name: hands layouts to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Registering the app's mapper lets DataBindingUtil resolve the app's layouts through this
     * class.
     */
    DataBinderMapperImpl() {
        addMapper(new com.meltafen.DataBinderMapperImpl());
    }
}
