/*
 * Holds cached profile state: the user profile, an account order and a selected account id; only
 * profile and selected id have setters.
 */
package ru.taldebex.core.data.profile;

import java.util.List;

import ru.taldebex.core.model.profile.UserProfile;

public interface ProfileCache {
  UserProfile getProfile();

  void setProfile(UserProfile profile);

  List<Long> getAccountOrder();

  long getSelectedAccountOid();

  void setSelectedAccountOid(long selectedAccountOid);
}
