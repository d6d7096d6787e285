/*
 * Gson-mapped holder for four engagement measures: two Long times, a focus count and a hidden
 * time. Values come from the setters or deserialization. equals and hashCode compare all four
 * fields null-safely, and toString labels vfTime with its serialized name, vftime.
 */
package net.sydalor.android.event;

import com.google.gson.annotations.SerializedName;

public class EventEngageData {

  @SerializedName("time")
  private Long time;

  @SerializedName("vftime")
  private Long vfTime;

  @SerializedName("focuses")
  private Integer focuses;

  @SerializedName("hiddenTime")
  private Long hiddenTime;

  public EventEngageData() {}

  public final void setTime(Long time) {
    this.time = time;
  }

  public final void setFocuses(Integer focuses) {
    this.focuses = focuses;
  }

  public final void setVfTime(Long vfTime) {
    this.vfTime = vfTime;
  }

  public final void setHiddenTime(Long hiddenTime) {
    this.hiddenTime = hiddenTime;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EventEngageData)) {
      return false;
    }
    EventEngageData other = (EventEngageData) o;
    if (focuses == null ? other.focuses != null : !focuses.equals(other.focuses)) {
      return false;
    }
    if (hiddenTime == null ? other.hiddenTime != null : !hiddenTime.equals(other.hiddenTime)) {
      return false;
    }
    if (time == null ? other.time != null : !time.equals(other.time)) {
      return false;
    }
    if (vfTime == null ? other.vfTime != null : !vfTime.equals(other.vfTime)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Uses the same 59/43 fold as the other event classes, in the order focuses, hiddenTime, time,
    // vfTime to match equals. With all fields null it steps through 102, 6061 and 357642, ending
    // at 357642*59+43 = 21100921.
    int result = (focuses == null ? 43 : focuses.hashCode()) + 59;
    result = result * 59 + (hiddenTime == null ? 43 : hiddenTime.hashCode());
    result = result * 59 + (time == null ? 43 : time.hashCode());
    return result * 59 + (vfTime != null ? vfTime.hashCode() : 43);
  }

  @Override
  public final String toString() {
    return "EventEngageData(focuses=" + focuses + ", hiddenTime=" + hiddenTime + ", time=" + time + ", vftime=" + vfTime + ")";
  }

  /**
   * Ignores its argument; all fields stay null.
   */
  public EventEngageData(int ignored) {}
}
