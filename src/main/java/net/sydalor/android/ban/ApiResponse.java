package net.sydalor.android.ban;

import net.sydalor.android.json.JsonKey;
import net.sydalor.android.user.UserResponse;

/**
 * Class that represents the response of the API.
 */
public class ApiResponse {

	/**
	 * Http status response.
	 */
	@JsonKey("http_status")
	public int httpStatus;

	/**
	 * Contents of api "result" field.
	 */
	@JsonKey("result")
	public UserResponse result;
}
