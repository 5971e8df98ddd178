package com.soldavex.android.model.responsemodels.profile;

import com.soldavex.android.model.profile.ProfileDetail;

/**
 * Represents the profile details returned from an ATG login request
 */
public class AtgProfile
{
	/**
	 * The field is named profile, but its accessors use ProfileDetails; it is null until set.
	 */
	private ProfileDetail profile;

	/**
	 * Get the profile details.
	 *
	 * @return The profile to associate with this response
	 */
	public ProfileDetail getProfileDetails()
	{
		return profile;
	}

	/**
	 * Set the profile details.
	 *
	 * @param profile The profile to associate with this response.
	 */
	public void setProfileDetails(ProfileDetail profile)
	{
		this.profile = profile;
	}
}
