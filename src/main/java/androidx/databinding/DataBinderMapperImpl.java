package androidx.databinding;

/**
 * The app-wide mapper that DataBindingUtil instantiates; it hands each layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fenvarix.bodymetrx.DataBinderMapperImpl());
  }
}
