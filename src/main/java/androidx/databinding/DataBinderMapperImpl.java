package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it merges the app's own mapper (and through it the
 * base adapters' mapper), then the older mapper for the layouts only it knows.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper(new com.soldavex.android.DataBinderMapperImpl());
    addMapper(new android.databinding.LegacyDataBinderMapper());
  }
}
