/*
 * Declares the two profile operations, adding and changing profiles, each returning its own result
 * type.
 */
package o;

public abstract interface ProfileAccess
{
  public abstract AddProfilesResult addProfiles();
  
  public abstract ChangeProfilesResult changeProfiles();
}
