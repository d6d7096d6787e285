/*
 * Carries a status, body and optional error codes. Success means only status 200, 201, 202 or 304,
 * so other 2xx codes count as failures.
 */
package net.sydalor.android.response

class HttpResponse (
   val statusCode:Int,
   val body:String,
   error:Throwable? = null,
   val errorCode:Int? = null,
   val subCode:Int? = null
) {

   fun isSuccess(): Boolean {
      return statusCode == 200 || statusCode == 202 || statusCode == 304 || statusCode == 201
   }
}
