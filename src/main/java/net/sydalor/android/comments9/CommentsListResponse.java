/*
 * Gson-mapped model holding the more_available flag and a contents list of CommentResponse items.
 * equals and hashCode compare both fields with null-safe checks, so two responses with equal flags
 * and element-wise equal lists are equal and hash alike.
 */
package net.sydalor.android.comments9;

import com.dorvolia.src.model.network.comments.CommentResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommentsListResponse {
  
  @SerializedName("more_available")
  public Boolean moreAvailable;
  
  @SerializedName("contents")
  public ArrayList<CommentResponse> contents = null;
  
  @Override
  public final boolean equals(Object o) {
    CommentsListResponse commentsListResponse2;
    if (((Object) this) == o) {
      return true;
    }
    if (o instanceof CommentsListResponse) {
      commentsListResponse2 = (CommentsListResponse) o;
    } else {
      return false;
    }
    Boolean moreAvailable = this.moreAvailable;
    Boolean moreAvailable3 = commentsListResponse2.moreAvailable;
    // Null-safe comparison: two null flags match, one null and one set flag do not, and otherwise
    // Boolean.equals decides.
    if (moreAvailable == null ? moreAvailable3 != null : !moreAvailable.equals(moreAvailable3)) {
      return false;
    }
    ArrayList<CommentResponse> contents = this.contents;
    ArrayList<CommentResponse> contents4 = commentsListResponse2.contents;
    if (contents == null ? contents4 != null : !contents.equals(contents4)) {
      return false;
    }
    return true;
  }
  
  @Override
  public final int hashCode() {
    // A null field hashes as 43 and the seed is 59, so with both fields null the result is
    // (43+59)*59+43 = 6061.
    int result = (moreAvailable == null ? 43 : moreAvailable.hashCode()) + 59;
    return result * 59 + (contents != null ? contents.hashCode() : 43);
  }
  
  @Override
  public final String toString() {
    StringBuilder stringBuilder2 = new StringBuilder("CommentsListResponse(moreAvailable=");
    stringBuilder2.append(moreAvailable);
    stringBuilder2.append(", contents=");
    stringBuilder2.append(contents);
    stringBuilder2.append(")");
    return stringBuilder2.toString();
  }
}
