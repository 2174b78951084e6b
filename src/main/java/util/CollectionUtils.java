package util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionUtils {
  private CollectionUtils() {}

  /** Returns a new list of the collection's elements at this moment. */
  public static <T> List<T> getSnapshot(Collection<T> collection) {
    return new ArrayList<>(collection);
  }
}
