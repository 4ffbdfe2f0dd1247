/*
 * Holds custom permission name strings as constants, reached in code as Manifest.permission.NAME.
 */
package com.telvonia.locallife;

public final class Manifest {
  /**
   * Nested as permission to mirror the platform's android.Manifest.permission, so code that
   * imports android.Manifest instead, as SpalashActivity does, reads the platform class and not
   * this one.
   */
  public static final class permission {
    public static final String C2D_MESSAGE = "com.telvonia.locallife.permission.C2D_MESSAGE";

    public static final String MESSAGE = "com.telvonia.locallife.push.permission.MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.telvonia.locallife.permission.MIPUSH_RECEIVE";

    public static final String PROCESS_PUSH_MSG = "com.telvonia.locallife.permission.PROCESS_PUSH_MSG";

    public static final String PUSH_PROVIDER = "com.telvonia.locallife.permission.PUSH_PROVIDER";

    public static final String PUSH_WRITE_PROVIDER = "com.telvonia.locallife.permission.PUSH_WRITE_PROVIDER";

    public static final String locallife = "getui.permission.GetuiService.com.fsh.locallife";
  }
}
