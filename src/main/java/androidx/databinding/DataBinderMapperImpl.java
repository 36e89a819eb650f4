package androidx.databinding;

/**
 * The entry point DataBindingUtil creates: merges the app's mapper (which in turn names the
 * data-binding adapters' mapper as its dependency).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fendarix.rajmargyatra.DataBinderMapperImpl());
  }
}
