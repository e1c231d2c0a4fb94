/*
 * Singleton quality type with no state: every FileItem equals every other, hashes to one fixed
 * constant and prints as File.
 */
package app.media.item;

import app.parcel.QualityType;

public final class FileItem extends QualityType {
  public static final FileItem instance = new FileItem();

  @Override
  public final String toString() {
    return "File";
  }

  @Override
  public final int hashCode() {
    return -2131847532;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof FileItem)) {
      return false;
    } else {
      return true;
    }
  }
}
