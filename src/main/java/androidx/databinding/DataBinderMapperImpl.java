package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: it merges the app's module mappers, which list
 * the layouts and the binding class each builds.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new net.garvalor.norlalia.DataBinderMapperImpl());
  }

  /** "layout/NAME_0", the root tag of a binding layout, gives R.layout.NAME (0 if none). */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      return net.garvalor.norlalia.R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  /** The name of a BR id, or null. */
  @Override
  public String convertBrIdToString(int id) {
    for (java.lang.reflect.Field f : net.garvalor.norlalia.BR.class.getFields()) {
      try {
        if (f.getInt(null) == id) {
          return f.getName();
        }
      } catch (IllegalAccessException e) {
        return null;
      }
    }
    return null;
  }
}
