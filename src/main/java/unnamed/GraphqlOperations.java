/*
 * Each static method returns the fixed text of one GraphQL query or mutation, with its declared
 * variables and the response fields it selects; the caller supplies the variable values
 * separately.
 */
package unnamed;

public class GraphqlOperations {
  /**
   * Both variables are non-null, so a request must bind token and fcmToken; only success comes
   * back.
   */
  public static String addFcmTokenMutation() {
    return "mutation AddFcmToken($token:String!, $fcmToken:String!){\n"
        + "  addFcmToken(token:$token, fcmToken:$fcmToken) {\n"
        + "    success\n"
        + "  }\n"
        + "}";
  }

  /**
   * language is the only variable and is nullable, so it may be omitted; the result carries
   * success and a token.
   */
  public static String getAnonymTokenMutation() {
    return "mutation GetAnonymToken($language:String){\n"
        + "  anonymToken(language:$language) {\n"
        + "    success\n"
        + "    token\n"
        + "  }\n"
        + "}";
  }

  /**
   * Selects three profile fields for the user identified by the required token.
   */
  public static String userQuery() {
    return "query User($token:String!){\n"
        + "  user(token:$token) {\n"
        + "    phoneNumber\n"
        + "    nameAndSurname\n"
        + "    email\n"
        + "  }\n"
        + "}";
  }

  /**
   * Returns flightId and flightType for the flights tied to the required token.
   */
  public static String myFlightsQuery() {
    return "query MyFlights($token:String!){\n"
        + "  myFlights(token:$token) {\n"
        + "    flightId\n"
        + "    flightType\n"
        + "  }\n"
        + "}";
  }

  /**
   * Declares no variables, so it can be sent without any variable values.
   */
  public static String popupQuery() {
    return "query Popup{\n"
        + "  popup{\n"
        + "    imageUrlEn\n"
        + "    imageUrlTr\n"
        + "    bodyTr\n"
        + "    bodyEn\n"
        + "    titleTr\n"
        + "    titleEn\n"
        + "    id\n"
        + "    target\n"
        + "    targetType\n"
        + "  }\n"
        + "}";
  }

  /**
   * Needs both token and flightId; selects the same flight fields as myFlights.
   */
  public static String registerFlightMutation() {
    return "mutation RegisterFlight($token:String!,$flightId:String!) {\n"
        + "  registerFlight(token:$token, flightId:$flightId) {\n"
        + "    flightId\n"
        + "    flightType\n"
        + "  }\n"
        + "}";
  }

  /**
   * Requires only phoneNumber; the response has success and token.
   */
  public static String sendOtpMutation() {
    return "mutation SendOtp($phoneNumber: String!) {\n"
        + "  sendOtp(phoneNumber: $phoneNumber) {\n"
        + "    success\n"
        + "    token\n"
        + "    \n"
        + "  }\n"
        + "}";
  }

  /**
   * token is required while language stays optional; returns success with a token.
   */
  public static String swapTokenMutation() {
    return "mutation SwapToken($token:String!,$language:String){\n"
        + "  swapToken(token:$token, language:$language) {\n"
        + "    success\n"
        + "    token\n"
        + "  }\n"
        + "}";
  }

  /**
   * Same variables and selected fields as registerFlightMutation, but calls the unregister field.
   */
  public static String unregisterFromFlightMutation() {
    return "mutation UnregisterFromFlight($token:String!,$flightId:String!) {\n"
        + "  unregisterFromFlight(token:$token, flightId:$flightId) {\n"
        + "    flightId\n"
        + "    flightType\n"
        + "  }\n"
        + "}";
  }

  /**
   * All three variables are non-null, so both nameAndSurname and email must be sent even when only
   * one changes.
   */
  public static String updateUserMutation() {
    return "mutation UpdateUser($token:String!, $nameAndSurname:String!, $email:String!) {\n"
        + "  updateUser(token:$token, nameAndSurname:$nameAndSurname, email:$email) {\n"
        + "    nameAndSurname\n"
        + "    email\n"
        + "  }\n"
        + "}";
  }

  /**
   * Needs phoneNumber and otp, both required; selects success and token like sendOtpMutation.
   */
  public static String verifyOtpMutation() {
    return "mutation VerifyOtp($phoneNumber: String!, $otp: String!) {\n"
        + "  verifyOtp(phoneNumber: $phoneNumber, otp: $otp) {\n"
        + "    success\n"
        + "    token\n"
        + "    \n"
        + "  }\n"
        + "}";
  }
}
