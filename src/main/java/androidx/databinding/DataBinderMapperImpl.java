package androidx.databinding;

/** What DataBindingUtil's static initializer instantiates: the app's mapper, as the data-binding compiler would generate. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.telravex.yjjkhealth.DataBinderMapperImpl());
  }
}
