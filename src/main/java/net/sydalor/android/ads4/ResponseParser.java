/*
 * Turns one call outcome into an ApiResponse, with the branch fixed by kind. Kinds 0 and 1 ignore
 * the input, log a network error code and return failure response 13. Any other kind treats the
 * input as an HttpResponse and returns 7 for a non-200 status, 8 for an empty or invalid message,
 * 12 when the handler's responseValidator rejects it, and 6 for anything thrown while parsing or
 * building. Otherwise it copies the message's timing, items and config into a new ApiResponse.
 * Every failure branch is logged through the handler's shared errorTracker.
 */
package net.sydalor.android.ads4;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Maps the results of Api calls, and the network failures they may end in, into ApiResponses.
 */
public final class ResponseParser implements Mapper {

  /** Selects what is mapped: 0 an unknown host, 1 a socket failure, anything else an HTTP response. */
  public final int kind;
  public final ApiHandler handler;

  /**
   * Kind cannot change after construction, so each instance maps only one kind of outcome.
   */
  public ResponseParser(ApiHandler handler, int kind) {
    this.kind = kind;
    this.handler = handler;
  }

  @Override
  public final Object apply(Object input) {
    switch (kind) {
      case 0: {
        // UnknownHostException
        handler.errorTracker.logErrorCode(20007);
        // ErrorTracker passes the code less one to its logger, so 20007 is recorded as 20006.
        return ApiHandler.createResponse(13);
      }
      case 1: {
        // SocketException
        handler.errorTracker.logErrorCode(20008);
        return ApiHandler.createResponse(13);
      }
      default: {
        HttpResponse response = (HttpResponse) input;
        ErrorTracker errorTracker = handler.errorTracker;
        if (response.statusCode != 200) {
          errorTracker.logErrorMessage(20003, new String(EncodedStrings.statusMessage(),
                  StandardCharsets.UTF_8));
          return ApiHandler.createResponse(7);
        } else {
          // Verify the message first
          try {
            // The body is decoded with the platform default charset, whereas the status message
            // above is decoded explicitly as UTF-8.
            String messageString = new String(response.body);
            if (TextUtils.isEmpty(messageString)) {
              errorTracker.logErrorCode(20004);
              return ApiHandler.createResponse(8);
            }
            JsonMessage message = JsonMessage.parse(BaseCommand.parseJson(messageString, true),
                    ParserRegistry.getEmptyRegistry());
            // An invalid message or a message without a payload falls into the same response 8 as
            // an empty body.
            if(!message.getData().isValid() || !message.getData().hasPayload()) {
              errorTracker.logErrorCode(20004);
              return ApiHandler.createResponse(8);
            }
            if (!handler.responseValidator.validate(message)) {
              errorTracker.logErrorCode(20006);
              return ApiHandler.createResponse(12);
            }
            final MessageBuilder responseBuilder = ApiResponse.newBuilder();
            MessageBuilder body = ResponseBody.newBuilder();
            SlotTiming timing = message.getData().getTiming();
            body.ensureMutable();
            ((ResponseBody) body.instance).setTiming(timing);
            List items = message.getBody();
            body.ensureMutable();
            ((ResponseBody) body.instance).addAllItems((MessageList) items);
            // The body is built completely before it is set on the response.
            ResponseBody builtBody = (ResponseBody) body.build();
            responseBuilder.ensureMutable();
            ((ApiResponse) responseBuilder.instance).setBody(builtBody);
            SlotConfig config = message.getData().getConfig();
            responseBuilder.ensureMutable();
            ((ApiResponse) responseBuilder.instance).setHeader(config);
            responseBuilder.ensureMutable();
            ((ApiResponse) responseBuilder.instance).setKind(2);
            return (ApiResponse) responseBuilder.build();
          } catch (Throwable t) {
            errorTracker.logException(20005, t);
            return ApiHandler.createResponse(6);
          }
        }
      }
    }
  }
}
