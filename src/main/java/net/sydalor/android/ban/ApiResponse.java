package net.sydalor.android.ban;

import com.google.gson.annotations.SerializedName;
import net.sydalor.android.user.UserResponse;

/**
 * Class that represents the response of the API.
 */
public class ApiResponse {

	/**
	 * Http status response.
	 */
	@SerializedName("http_status")
	public int httpStatus;

	/**
	 * Contents of api "result" field.
	 */
	@SerializedName("result")
	public UserResponse result;
}
