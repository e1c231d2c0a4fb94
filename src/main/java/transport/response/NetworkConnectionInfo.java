/*
 * Immutable value pair of network type and mobile subtype, exposed through the getters of the
 * datatransport base class. Equality accepts any instance of that base type and compares both
 * fields through its getters, with null matching only null.
 */
package transport.response;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo.MobileSubtype;
import com.google.android.datatransport.cct.internal.NetworkConnectionInfo.NetworkType;

public final class NetworkConnectionInfo extends com.google.android.datatransport.cct.internal.NetworkConnectionInfo {
  public final NetworkType networkType;
  public final MobileSubtype mobileSubtype;

  public NetworkConnectionInfo(
      NetworkType networkType,
      MobileSubtype mobileSubtype) {
    this.networkType = networkType;
    this.mobileSubtype = mobileSubtype;
  }

  @Override
  public NetworkType getNetworkType() {
    return networkType;
  }

  @Override
  public MobileSubtype getMobileSubtype() {
    return mobileSubtype;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's getters, so a different subclass of the base type with
    // the same values counts as equal.
    if (o instanceof com.google.android.datatransport.cct.internal.NetworkConnectionInfo) {
      com.google.android.datatransport.cct.internal.NetworkConnectionInfo other =
          (com.google.android.datatransport.cct.internal.NetworkConnectionInfo) o;
      if (networkType == null ? other.getNetworkType() == null : networkType.equals(other.getNetworkType())) {
        if (mobileSubtype == null
            ? other.getMobileSubtype() == null
            : mobileSubtype.equals(other.getMobileSubtype())) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the type hash with 1000003 and multiplies, then XORs in the subtype hash. A null field
    // counts as 0, so two nulls give (0 ^ 1000003) * 1000003.
    int h = ((networkType == null ? 0 : networkType.hashCode()) ^ 1000003) * 1000003;
    return (mobileSubtype != null ? mobileSubtype.hashCode() : 0) ^ h;
  }

  @Override
  public String toString() {
    return "NetworkConnectionInfo{networkType=" + networkType + ", mobileSubtype=" + mobileSubtype + "}";
  }
}
