/*
 * Rebuilds PublicKeyCredentialRequestOptions from a safe-parcel stream. The object header yields
 * the end offset, each loop pass reads one tagged field and stores it by id, and the constructor
 * receives the nine values in its parameter order. Fields may arrive in any order, and a repeated
 * id keeps the last value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;
import java.util.List;

/** Reads PublicKeyCredentialRequestOptions back from the fields its writeToParcel writes (2-10). */
public final class PublicKeyCredentialRequestOptionsCreator
    implements Parcelable.Creator<PublicKeyCredentialRequestOptions> {
  @Override
  public PublicKeyCredentialRequestOptions createFromParcel(Parcel in) {
    int end = SafeParcelReader.validateObjectHeader(in);
    byte[] challenge = null;
    // Numeric fields are boxed, so an absent field stays null rather than becoming 0; that keeps a
    // missing timeout apart from a timeout of 0.0.
    Double timeoutSeconds = null;
    String rpId = null;
    List<PublicKeyCredentialDescriptor> allowList = null;
    Integer requestId = null;
    TokenBinding tokenBinding = null;
    String userVerification = null;
    AuthenticationExtensions extensions = null;
    // requestId and longRequestId come from different ids, 6 and 10, and are read and passed
    // separately.
    Long longRequestId = null;
    while (in.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(in);
      switch (SafeParcelReader.getFieldId(header)) {
        case 2: challenge = SafeParcelReader.createByteArray(in, header); break;
        case 3: timeoutSeconds = SafeParcelReader.readDoubleObject(in, header); break;
        case 4: rpId = SafeParcelReader.createString(in, header); break;
        case 5:
          allowList = SafeParcelReader.createTypedList(in, header, PublicKeyCredentialDescriptor.CREATOR);
          break;
        case 6: requestId = SafeParcelReader.readIntegerObject(in, header); break;
        case 7: tokenBinding = SafeParcelReader.createParcelable(in, header, TokenBinding.CREATOR); break;
        case 8: userVerification = SafeParcelReader.createString(in, header); break;
        case 9:
          extensions = SafeParcelReader.createParcelable(in, header, AuthenticationExtensions.CREATOR);
          break;
        case 10: longRequestId = SafeParcelReader.readLongObject(in, header); break;
        // An unknown id is skipped by the length in its header, so extra fields do not break the
        // read.
        default: SafeParcelReader.skipUnknownField(in, header); break;
      }
    }
    // Fails when the reads did not end exactly at end.
    SafeParcelReader.ensureAtEnd(in, end);
    return new PublicKeyCredentialRequestOptions(challenge, timeoutSeconds, rpId, allowList, requestId,
        tokenBinding, userVerification, extensions, longRequestId);
  }

  @Override
  public PublicKeyCredentialRequestOptions[] newArray(int size) {
    return new PublicKeyCredentialRequestOptions[size];
  }
}
