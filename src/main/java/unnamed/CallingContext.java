package unnamed;

public final class CallingContext
{

	@NotNull
	public final CallingRequest callingRequest;
	@NotNull
	public final AppInfo callingAppInfo;

	/**
	 * Both fields are final and set only here, so a context never changes once built.
	 */
	public CallingContext(
			@NotNull CallingRequest callingRequest,
			@NotNull AppInfo callingAppInfo
	)
	{
		Intrinsics.p(callingRequest, "callingRequest");
		Intrinsics.p(callingAppInfo, "callingAppInfo");

		this.callingRequest = callingRequest;
		this.callingAppInfo = callingAppInfo;

	}


	@NotNull
	public AppInfo getCallingAppInfo()
	{
		return this.callingAppInfo;
	}

	@NotNull
	public CallingRequest getCallingRequest()
	{
		return this.callingRequest;
	}
}
