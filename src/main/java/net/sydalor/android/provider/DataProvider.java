package net.sydalor.android.provider;

/**
 * Supplies a value on demand. The return type is untyped, so callers must cast the result.
 */
public interface DataProvider extends dagger.hilt.internal.GeneratedComponentManager<Object> {
  Object provideData();

  // Hilt's runtime (EntryPoints, the activity and fragment managers) reads the component here.
  @Override
  default Object generatedComponent() {
    return provideData();
  }
}
