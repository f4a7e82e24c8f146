/*
 * Bundles a credential-creation request with the calling app's info as an immutable pair; both are
 * rejected if null at construction, and the getters return the same stored references.
 */
package unnamed;

import androidx.credentials.CreateCredentialRequest;
import androidx.credentials.provider.CallingAppInfo;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class CallingContext
{

	@NotNull
	public final CreateCredentialRequest callingRequest;
	@NotNull
	public final CallingAppInfo callingAppInfo;

	public CallingContext(
			@NotNull CreateCredentialRequest callingRequest,
			@NotNull CallingAppInfo callingAppInfo
	)
	{
		// Intrinsics throws with the parameter's name, before either field is assigned.
		Intrinsics.checkNotNullParameter(callingRequest, "callingRequest");
		Intrinsics.checkNotNullParameter(callingAppInfo, "callingAppInfo");

		this.callingRequest = callingRequest;
		this.callingAppInfo = callingAppInfo;

	}


	@NotNull
	public CallingAppInfo getCallingAppInfo()
	{
		return this.callingAppInfo;
	}

	@NotNull
	public CreateCredentialRequest getCallingRequest()
	{
		return this.callingRequest;
	}
}
