package android.databinding;

/** The app's mapper, which DataBindingUtil creates by this name. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ru.brirolor.meetup.DataBinderMapperImpl());
  }
}
