package androidx.databinding;

/**
 * Written by the data binding compiler in a Gradle build: DataBindingUtil looks this class up and it joins the
 * app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Adds this package's own mapper, so its layouts resolve to their bindings.
    addMapper(new com.brisazo.advertise_sdk_android.DataBinderMapperImpl());
  }
}
