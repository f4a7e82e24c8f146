/*
 * Holds the options for a credential assertion request: a required challenge and relying-party id,
 * plus an optional timeout, allowed credential descriptors, request ids, token binding,
 * user-verification requirement and extensions. The nested Builder collects values, optionally
 * copied from an existing instance, and hands them to the annotated constructor. That constructor
 * is also what CREATOR uses when reading an instance from a parcel. writeToParcel writes each
 * field under the same numeric id its constructor parameter carries, so serializeToBytes and
 * deserialize round-trip an instance. The user-verification requirement travels as a string, and
 * equals and hashCode treat the allow list as an unordered set.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import com.google.android.gms.fido.fido2.api.common.RequestOptions;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;
import com.google.android.gms.fido.fido2.api.common.UserVerificationRequirement;
import com.google.android.gms.fido.fido2.api.common.zzbc;

@SafeParcelable.Class(creator = "PublicKeyCredentialRequestOptionsCreator")
@SafeParcelable.VersionField(id = 1)
public class PublicKeyCredentialRequestOptions extends RequestOptions {

	/**
	 * Mutable collector for the request fields that checks nothing itself beyond the two non-null
	 * setters; build leaves the constructor to reject a missing challenge or rpId with
	 * Preconditions.checkNotNull.
	 */
	public static final class Builder {
		public AuthenticationExtensions authenticationExtensions;
		public List allowList;
		public byte[] challenge;
		public Integer requestId;
		public String rpId;
		public Double timeoutSeconds;
		public TokenBinding tokenBinding;
		public UserVerificationRequirement userVerification;

		public Builder() {}

		/**
		 * Copies the fields reachable through getters, so the challenge array and allow list are
		 * shared with the source rather than duplicated. The long request id is not copied, and a
		 * null argument leaves every field unset.
		 */
		public Builder(@Nullable PublicKeyCredentialRequestOptions options) {
			super();
			if (options != null) {
				this.challenge = options.getChallenge();
				this.timeoutSeconds = options.getTimeoutSeconds();
				this.rpId = options.getRpId();
				this.allowList = options.getAllowList();
				this.requestId = options.getRequestId();
				this.tokenBinding = options.getTokenBinding();
				this.userVerification = options.getUserVerification();
				this.authenticationExtensions = options.getAuthenticationExtensions();
			}
		}

		@NonNull
		public PublicKeyCredentialRequestOptions build() {
			// The requirement is passed as its string form so the same parsing path used for
			// unparceling turns it back into the enum. The last argument, the long request id, is
			// always null for built instances.
			PublicKeyCredentialRequestOptions options = new PublicKeyCredentialRequestOptions(
					this.challenge,
					this.timeoutSeconds,
					this.rpId,
					this.allowList,
					this.requestId,
					this.tokenBinding,
					this.userVerification == null ? null : this.userVerification.toString(),
					this.authenticationExtensions,
					null);
			return options;
		}

		@NonNull
		public Builder setAllowList(@Nullable List<PublicKeyCredentialDescriptor> allowList) {
			this.allowList = allowList;
			return this;
		}

		@NonNull
		public Builder setAuthenticationExtensions(@Nullable AuthenticationExtensions authenticationExtensions) {
			this.authenticationExtensions = authenticationExtensions;
			return this;
		}

		@NonNull
		public Builder setChallenge(@NonNull byte[] challenge) {
			// Rejects null at the setter instead of waiting for build; setRpId below does the
			// same.
			this.challenge = Preconditions.checkNotNull(challenge);
			return this;
		}

		@NonNull
		public Builder setRequestId(@Nullable Integer requestId) {
			this.requestId = requestId;
			return this;
		}

		@NonNull
		public Builder setRpId(@NonNull String rpId) {
			this.rpId = Preconditions.checkNotNull(rpId);
			return this;
		}

		@NonNull
		public Builder setTimeoutSeconds(@Nullable Double seconds) {
			this.timeoutSeconds = seconds;
			return this;
		}

		@NonNull
		public Builder setTokenBinding(@Nullable TokenBinding tokenBinding) {
			this.tokenBinding = tokenBinding;
			return this;
		}
	}

	/**
	 * Rebuilds instances from a parcel and is used by deserialize; it is assigned once in the
	 * static initializer at the end of the class.
	 */
	@NonNull
	public static final Parcelable.Creator<PublicKeyCredentialRequestOptions> CREATOR;

	@SafeParcelable.Field(getter = "getAllowList", id = 5)
	@Nullable
	private final List allowList;

	@SafeParcelable.Field(getter = "getAuthenticationExtensions", id = 9)
	@Nullable
	private final AuthenticationExtensions authenticationExtensions;

	@SafeParcelable.Field(getter = "getChallenge", id = 2)
	@NonNull
	private final byte[] challenge;

	/**
	 * Set only through the constructor, and the Builder always passes null, so built instances
	 * hold null here. It still takes part in equals, hashCode and the parcel under id 10.
	 */
	@SafeParcelable.Field(getter = "getLongRequestId", id = 10)
	@Nullable
	private final Long longRequestId;

	@SafeParcelable.Field(getter = "getRequestId", id = 6)
	@Nullable
	private final Integer requestId;

	@SafeParcelable.Field(getter = "getRpId", id = 4)
	@NonNull
	private final String rpId;

	@SafeParcelable.Field(getter = "getTimeoutSeconds", id = 3)
	@Nullable
	private final Double timeoutSeconds;

	@SafeParcelable.Field(getter = "getTokenBinding", id = 7)
	@Nullable
	private final TokenBinding tokenBinding;

	/**
	 * Kept as the enum in memory but declared to the parcel format as a String, which matches the
	 * string writeToParcel emits under id 8.
	 */
	@SafeParcelable.Field(getter = "getUserVerificationAsString", id = 8, type = "java.lang.String")
	@Nullable
	private final UserVerificationRequirement userVerification;

	/**
	 * Each parameter id must equal the id writeToParcel uses for that field; otherwise values read
	 * back from a parcel would land in the wrong parameters.
	 */
	@SafeParcelable.Constructor
	public PublicKeyCredentialRequestOptions(
			@SafeParcelable.Param(id = 2) @NonNull byte[] challenge,
			@SafeParcelable.Param(id = 3) @Nullable Double timeoutSeconds,
			@SafeParcelable.Param(id = 4) @NonNull String rpId,
			@SafeParcelable.Param(id = 5) @Nullable List allowList,
			@SafeParcelable.Param(id = 6) @Nullable Integer requestId,
			@SafeParcelable.Param(id = 7) @Nullable TokenBinding tokenBinding,
			@SafeParcelable.Param(id = 8) @Nullable String userVerificationString,
			@SafeParcelable.Param(id = 9) @Nullable AuthenticationExtensions authenticationExtensions,
			@SafeParcelable.Param(id = 10) @Nullable Long longRequestId) {
		super();
		this.challenge = Preconditions.checkNotNull(challenge);
		this.timeoutSeconds = timeoutSeconds;
		this.rpId = Preconditions.checkNotNull(rpId);
		this.allowList = allowList;
		this.requestId = requestId;
		this.tokenBinding = tokenBinding;
		this.longRequestId = longRequestId;
		// A null string means no requirement was given. Any other string must parse, so a value
		// that fromString rejects raises zzbc, which is rethrown as an unchecked
		// IllegalArgumentException and aborts both build and unparceling.
		if (userVerificationString != null) {
			try {
				this.userVerification = UserVerificationRequirement.fromString(userVerificationString);
			} catch (zzbc e) {
				throw new IllegalArgumentException(e);
			}
		} else {
			this.userVerification = null;
		}
		this.authenticationExtensions = authenticationExtensions;
	}

	@NonNull
	public static PublicKeyCredentialRequestOptions deserialize(@Nullable byte[] serializedBytes) {
		// Inverse of serializeToBytes: the bytes are decoded through CREATOR, and therefore
		// through the constructor and its null and parse checks.
		return SafeParcelableSerializer.deserializeFromBytes(serializedBytes, CREATOR);
	}

	@NonNull
	public String getRpId() {
		return this.rpId;
	}

	@Override
	@Nullable
	public AuthenticationExtensions getAuthenticationExtensions() {
		return this.authenticationExtensions;
	}

	@Override
	@NonNull
	public byte[] getChallenge() {
		return this.challenge;
	}

	@Nullable
	public final UserVerificationRequirement getUserVerification() {
		return this.userVerification;
	}

	@Override
	@Nullable
	public Integer getRequestId() {
		return this.requestId;
	}

	@Override
	@Nullable
	public Double getTimeoutSeconds() {
		return this.timeoutSeconds;
	}

	@Override
	@Nullable
	public TokenBinding getTokenBinding() {
		return this.tokenBinding;
	}

	@Override
	@NonNull
	public byte[] serializeToBytes() {
		return SafeParcelableSerializer.serializeToBytes(this);
	}

	@Override
	public boolean equals(@NonNull Object obj) {
		if (obj instanceof PublicKeyCredentialRequestOptions) {
			PublicKeyCredentialRequestOptions other = (PublicKeyCredentialRequestOptions) obj;
			// Challenge bytes are compared by content rather than by array identity, while the
			// boxed values are compared null-safely.
			if (Arrays.equals(this.challenge, other.challenge) && Objects.equal(this.timeoutSeconds, other.timeoutSeconds) && Objects.equal(this.rpId, other.rpId)) {
				// allow lists are compared as sets, ignoring order
				if (this.allowList != null || other.allowList != null) {
					// Mutual containsAll ignores order and duplicates, so [A, B] equals [B, A, A].
					// A null list matches only another null list and never an empty one.
					if (this.allowList == null || other.allowList == null || !this.allowList.containsAll(other.allowList) || !other.allowList.containsAll(this.allowList)) {
						return false;
					}
				}
				// The remaining fields, including the long request id, must all match for the two
				// options to be equal.
				if (Objects.equal(this.requestId, other.requestId) && Objects.equal(this.tokenBinding, other.tokenBinding) && Objects.equal(this.userVerification, other.userVerification) && Objects.equal(this.authenticationExtensions, other.authenticationExtensions) && Objects.equal(this.longRequestId, other.longRequestId)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		// The challenge is hashed by content, so equal byte arrays give equal hashes, and the allow
		// list as a set, as equals compares it.
		return Objects.hashCode(Integer.valueOf(Arrays.hashCode(this.challenge)), this.timeoutSeconds, this.rpId, this.allowList == null ? null : new HashSet<>(this.allowList), this.requestId, this.tokenBinding, this.userVerification, this.authenticationExtensions, this.longRequestId);
	}

	@Nullable
	public List<PublicKeyCredentialDescriptor> getAllowList() {
		return this.allowList;
	}

	@Override
	public void writeToParcel(@NonNull Parcel dest, int flags) {
		// The value returned here must be handed to finishObjectHeader after the last field to
		// close the object begun here.
		int header = SafeParcelWriter.beginObjectHeader(dest);
		// With the final argument false, a null optional value is left out, and the constructor
		// then receives null for that id.
		SafeParcelWriter.writeByteArray(dest, 2, getChallenge(), false);
		SafeParcelWriter.writeDoubleObject(dest, 3, getTimeoutSeconds(), false);
		SafeParcelWriter.writeString(dest, 4, getRpId(), false);
		SafeParcelWriter.writeTypedList(dest, 5, getAllowList(), false);
		SafeParcelWriter.writeIntegerObject(dest, 6, getRequestId(), false);
		SafeParcelWriter.writeParcelable(dest, 7, getTokenBinding(), flags, false);
		String userVerificationString = null;
		UserVerificationRequirement userVerification = this.userVerification;
		if (userVerification != null) {
			// Written with toString so the constructor's fromString can parse it back into the
			// same requirement.
			userVerificationString = this.userVerification.toString();
		}
		SafeParcelWriter.writeString(dest, 8, userVerificationString, false);
		SafeParcelWriter.writeParcelable(dest, 9, getAuthenticationExtensions(), flags, false);
		SafeParcelWriter.writeLongObject(dest, 10, this.longRequestId, false);
		SafeParcelWriter.finishObjectHeader(dest, header);
	}

	static {
		// This is the creator class named in the @SafeParcelable.Class annotation, and because
		// CREATOR is final it is set exactly once, when the class loads.
		PublicKeyCredentialRequestOptionsCreator creator;
		creator = new PublicKeyCredentialRequestOptionsCreator();
		CREATOR = creator;
	}
}
