package android.databinding;

/**
 * The app's merged mapper, as the data-binding compiler generates it: the app's own layouts, and
 * through them the mappers of the libraries they depend on.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.jalromex.popjam.DataBinderMapperImpl());
  }
}
