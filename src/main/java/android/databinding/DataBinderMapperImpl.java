package android.databinding;

/**
 * The mapper that DataBindingUtil creates, as the databinding compiler would generate it: it merges
 * the app module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new cn.telvobex.feparks.DataBinderMapperImpl());
  }
}
