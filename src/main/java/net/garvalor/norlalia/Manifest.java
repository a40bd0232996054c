package net.garvalor.norlalia;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
  public static final class permission {
    /**
     * Name of the app's custom C2D_MESSAGE permission, prefixed with the package name.
     */
    public static final String C2D_MESSAGE="net.garvalor.norlalia.permission.C2D_MESSAGE";
  }
}
