/*
 * Turns a failure into an ErrorResult that holds a user-facing message from string resources,
 * optional formatted response text and the original throwable. mapThrowable picks the path:
 * unknown-host and connect failures get the no-connection message, an HttpException goes through
 * parseServerError, and anything else gets the generic unknown-error message. parseServerError
 * reads the JSON "message" field from the HTTP error body and translates one known server text
 * into a localized message.
 */
package unnamed;

import android.content.Context;

import com.mitavik.mobile.bcr.lite.R;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class ErrorMapper2 {

  public static final Companion companion;

  public final Context context;

  public ErrorMapper2(Context context) {
    this.context = context;
  }

  /**
   * Resolves the resource through the stored Context and asserts that the result is non-null
   * before returning it.
   */
  public final String getString(int resId) {
    String string = this.context.getString(resId);
    Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(id)");
    return string;
  }

  /**
   * Each step carries null forward when the response, body, media type or source is missing, so a
   * bare exception still reaches the JSON step.
   */
  public final ErrorResult parseServerError(HttpException exception) {
    try {
      Response response = exception.response();
      ReadableSource body = response != null?response.errorBody():null;
      MediaType mediaType = body != null?body.getMediaType():null;
      // The body's declared charset is used when present; otherwise UTF-8 is used.
      Charset charset = mediaType != null?mediaType.charset(StandardCharsets.UTF_8):null;
      if(charset == null) {
        charset = StandardCharsets.UTF_8;
      }

      BufferedSource source = body != null?body.getSource():null;
      Buffer2 buffer2;
      Buffer2 clone;
      String responseBody;
      if(source != null) {
        buffer2 = source.getBuffer();
      } else {
        buffer2 = null;
      }

      // Reads the text from a clone of the source's buffer rather than from the buffer itself.
      if(buffer2 != null && (clone = buffer2.clone()) != null) {
        responseBody = clone.readString(charset);
      } else {
        responseBody = null;
      }

      if(responseBody == null) {
        responseBody = "";
      }

      // optString with a null fallback returns null when the "message" key is absent, and the
      // generic unknown-error text is used instead.
      String message = (new JSONObject(responseBody)).optString("message", null);
      if(message != null) {
        // The hash test is a cheap pre-check before equals. Only the exact text "Use one of these
        // records?" is replaced with the localized lead-exists message; any other server message
        // is kept as sent.
        if(message.hashCode() == -604334224 && message.equals("Use one of these records?")) {
          message = this.getString(R.string.salesforce_save_lead_exists_error);
        }
      } else {
        message = this.getString(R.string.salesforce_save_unknown_error);
      }

      String responseText;
      // The response text comes from HttpLogger's formatting and is null when the exception
      // carries no response.
      if(response != null) {
        responseText = HttpLogger.INSTANCE.formatResponse(response);
      } else {
        responseText = null;
      }

      return new ErrorResult(message, responseText, exception);
    } catch (Throwable throwable) {
      // Any throwable, including a JSONException when the body is not a JSON object, is rethrown
      // unchanged instead of being wrapped.
      throw sneakyThrow(throwable);
    }
  }

  public final ErrorResult unknownError(Throwable throwable) {
    return new ErrorResult(this.getString(R.string.salesforce_save_unknown_error), null, throwable);
  }

  /**
   * The order of checks matters only for overlapping types: both UnknownHostException and
   * ConnectException produce the no-connection result.
   */
  public final ErrorResult mapThrowable(Throwable throwable) {
    ErrorResult result;
    if(throwable instanceof UnknownHostException) {
      result = this.noInternetError(throwable);
    } else if(throwable instanceof ConnectException) {
      result = this.noInternetError(throwable);
    } else if(throwable instanceof HttpException) {
      result = this.parseServerError((HttpException)throwable);
    } else {
      result = this.unknownError(throwable);
    }

    return result;
  }

  public final ErrorResult noInternetError(Throwable throwable) {
    return new ErrorResult(this.getString(R.string.no_internet_connection), null, throwable);
  }

  // Rethrows checked exceptions (such as JSONException) without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked, so the original throwable is thrown as-is and the declared
    // RuntimeException return is never produced.
    throw (T) thrown;
  }

  static {
    // A single Companion is created when the class loads; it has no members here.
    companion = new Companion((DefaultConstructorMarker)null);
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
