/*
 * One user profile with a registered flag and a name, saved together with a version number. The
 * version read back goes into a static field shared by all profiles, so after several reads it
 * holds the last one. AppModel.readProfiles checks that value. The name is stored only for
 * registered profiles.
 */
package com.landevel.client.framework.model;

import com.landevel.client.framework.tools.BaseObject;
import com.landevel.client.framework.tools.ByteBuffer;

public class UserProfile extends BaseObject {
  protected static int savedVersion = 0;

  private static int currentVersion = 6;

  private boolean registered;
  private String name;

  public UserProfile() {
    reset();
  }

  public void writeState(ByteBuffer bb) {
    bb.writeInt2    (currentVersion);
    bb.writeBoolean2(registered);

    if (isRegistered()) {
      bb.writeString(name);
    }
  }

  /**
   * An unregistered entry carries no name, so the previous name field is left unchanged.
   */
  public void readState(ByteBuffer bb) {
    savedVersion  = bb.readInt2();
    registered    = bb.readBoolean2();
    if (isRegistered()) {
      name        = bb.readString();
    }
  }

  public static int getSavedVersion() {
    return savedVersion;
  }

  public void reset() {
    registered    = false;
    name          = "";
  }

  public final void setRegistered(boolean b) {
    registered = b;
  }
  public final void setName(String s) {
    name = s;
  }

  public final boolean isRegistered() {
    return registered;
  }

  public final String getName() {
    return name;
  }

}
