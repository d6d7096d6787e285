/*
 * Holds one permission name constant inside a nested permission class.
 */
package mnn.Android;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="mnn.Android.permission.C2D_MESSAGE";
  }
}
