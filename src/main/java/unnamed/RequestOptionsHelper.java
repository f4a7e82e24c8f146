/*
 * Holds a static process method that takes a GetSignRequest and returns nothing.
 */
package unnamed;

public final class RequestOptionsHelper {

	public static void process(GetSignRequest request) {
	}
}
