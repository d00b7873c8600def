package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates (the data-binding compiler generates it for the app):
 * it collects the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new app.databinding.DataBinderMapperImpl());
  }
}
