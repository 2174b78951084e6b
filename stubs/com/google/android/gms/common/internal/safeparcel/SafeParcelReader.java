// Stand-in for the support library's SafeParcelReader: reads what SafeParcelWriter writes.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SafeParcelReader {
  private SafeParcelReader() {}

  /** Reads the object header and returns the position where the object ends. */
  public static int validateObjectHeader(Parcel parcel) {
    int header = readHeader(parcel);
    if (getFieldId(header) != SafeParcelWriter.OBJECT_ID) {
      throw new IllegalArgumentException("Expected object header, got field " + header);
    }
    int size = parcel.readInt();
    return parcel.dataPosition() + size;
  }

  public static int readHeader(Parcel parcel) {
    return parcel.readInt();
  }

  /**
   * Returns the whole header here. The real reader packs a small size into the upper 16 bits and
   * keeps only the low 16 bits as the id.
   */
  public static int getFieldId(int header) {
    return header;
  }

  public static void skipUnknownField(Parcel parcel, int header) {
    int size = parcel.readInt();
    parcel.setDataPosition(parcel.dataPosition() + size);
  }

  /**
   * Throws IllegalStateException in this stub, where the real reader throws its ParseException.
   */
  public static void ensureAtEnd(Parcel parcel, int end) {
    if (parcel.dataPosition() != end) {
      throw new IllegalStateException("Read to " + parcel.dataPosition() + ", object ends at " + end);
    }
  }

  // Each read below first takes the field's size, then its value.

  public static long readLong(Parcel parcel, int header) {
    parcel.readInt();
    return parcel.readLong();
  }

  public static boolean readBoolean(Parcel parcel, int header) {
    parcel.readInt();
    return parcel.readInt() != 0;
  }

  public static Boolean readBooleanObject(Parcel parcel, int header) {
    return readBoolean(parcel, header);
  }

  public static String createString(Parcel parcel, int header) {
    parcel.readInt();
    return parcel.readString();
  }

  public static ArrayList<String> createStringList(Parcel parcel, int header) {
    parcel.readInt();
    return parcel.createStringArrayList();
  }

  public static <T extends Parcelable> T createParcelable(
      Parcel parcel, int header, Parcelable.Creator<T> creator) {
    parcel.readInt();
    return creator.createFromParcel(parcel);
  }

  public static <T> ArrayList<T> createTypedList(
      Parcel parcel, int header, Parcelable.Creator<T> creator) {
    parcel.readInt();
    return parcel.createTypedArrayList(creator);
  }
}
