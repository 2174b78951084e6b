// Stand-in for the support library's SafeParcelWriter. Each field is written as its id, its size
// in bytes and its value; an object is a field of its own (OBJECT_ID) holding its fields. A null
// value is left out, so only writeNull false is supported.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class SafeParcelWriter {
  static final int OBJECT_ID = 0xFFFF;

  private SafeParcelWriter() {}

  /**
   * Writes the size as a separate int after the id for every field. The real writer packs a small
   * size into the header's upper 16 bits.
   */
  private static int begin(Parcel parcel, int id) {
    parcel.writeInt(id);
    parcel.writeInt(0);
    return parcel.dataPosition();
  }

  private static void finish(Parcel parcel, int start) {
    int end = parcel.dataPosition();
    parcel.setDataPosition(start - 4);
    parcel.writeInt(end - start);
    parcel.setDataPosition(end);
  }

  public static int beginObjectHeader(Parcel parcel) {
    return begin(parcel, OBJECT_ID);
  }

  public static void finishObjectHeader(Parcel parcel, int start) {
    finish(parcel, start);
  }

  public static void writeLong(Parcel parcel, int id, long value) {
    int start = begin(parcel, id);
    parcel.writeLong(value);
    finish(parcel, start);
  }

  public static void writeBoolean(Parcel parcel, int id, boolean value) {
    int start = begin(parcel, id);
    parcel.writeInt(value ? 1 : 0);
    finish(parcel, start);
  }

  public static void writeBooleanObject(Parcel parcel, int id, Boolean value, boolean writeNull) {
    if (value != null) {
      writeBoolean(parcel, id, value);
    }
  }

  public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
    if (value != null) {
      int start = begin(parcel, id);
      parcel.writeString(value);
      finish(parcel, start);
    }
  }

  public static void writeStringList(Parcel parcel, int id, List<String> value, boolean writeNull) {
    if (value != null) {
      int start = begin(parcel, id);
      parcel.writeStringList(value);
      finish(parcel, start);
    }
  }

  public static void writeParcelable(
      Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
    if (value != null) {
      int start = begin(parcel, id);
      value.writeToParcel(parcel, flags);
      finish(parcel, start);
    }
  }

  public static <T extends Parcelable> void writeTypedList(
      Parcel parcel, int id, List<T> value, boolean writeNull) {
    if (value != null) {
      int start = begin(parcel, id);
      parcel.writeTypedList(value);
      finish(parcel, start);
    }
  }
}
