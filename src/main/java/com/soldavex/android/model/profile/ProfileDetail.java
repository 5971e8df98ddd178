/*
 * Holds the profile fields, each tied to a JSON key by Gson's @SerializedName, with getters and
 * setters to read and update them. Every key matches its field name except preferredStore, which
 * is read from preferredStoreDetails. Three getters return the same preferred store reference, so
 * a change made through one shows through the others. When their keys are missing, dcEnrolled,
 * vppActive and pharmacyUser stay false, while the boxed temporary password flag stays null.
 */
package com.soldavex.android.model.profile;

import com.google.gson.annotations.SerializedName;
import com.soldavex.android.model.recipebox.RecipeFolder;
import com.soldavex.android.model.storelocator.StoreDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's profile as the profile service returns it and as SessionManager keeps it.
 */
public class ProfileDetail implements Serializable {

    @SerializedName(value = "profileId")
    private String profileId;

    @SerializedName(value = "firstName")
    private String firstName;

    @SerializedName(value = "lastName")
    private String lastName;

    @SerializedName(value = "email")
    private String email;

    @SerializedName(value = "phoneNumber")
    private String phoneNumber;

    /**
     * Renaming this field does not affect the mapping, but changing the annotation value would
     * stop the preferredStoreDetails object from filling it.
     */
    @SerializedName(value = "preferredStoreDetails")
    private StoreDetail preferredStore;

    @SerializedName(value = "dcEnrolled")
    private boolean dcEnrolled;

    @SerializedName(value = "vppActive")
    private boolean vppActive;

    @SerializedName(value = "pharmacyUser")
    private boolean pharmacyUser;

    /**
     * Boxed so that a missing key stays null and can be told apart from false.
     */
    @SerializedName(value = "temporaryPassword")
    private Boolean temporaryPassword;

    @SerializedName(value = "emailSubscription")
    private List<EmailSubscriptions> emailSubscription;

    @SerializedName(value = "recipeFolders")
    private ArrayList<RecipeFolder> recipeFolders;

    @SerializedName(value = "personalizationDetail")
    private PersonalizationDetail personalizationDetail;

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public StoreDetail getPreferredStore() {
        return preferredStore;
    }

    public void setPreferredStore(StoreDetail preferredStore) {
        this.preferredStore = preferredStore;
    }

    /**
     * The same store as getPreferredStore().
     */
    public StoreDetail getPreferredStoreDetails() {
        return preferredStore;
    }

    /**
     * The same store as getPreferredStore().
     */
    public StoreDetail getStoreDetail() {
        return preferredStore;
    }

    /**
     * The preferred store must be set.
     */
    public String getPreferredStoreId() {
        // When preferredStore is null, this line throws NullPointerException instead of returning
        // null.
        return preferredStore.getStoreId();
    }

    public boolean getDcEnrolled() {
        return dcEnrolled;
    }

    public void setDcEnrolled(boolean dcEnrolled) {
        this.dcEnrolled = dcEnrolled;
    }

    public boolean isVppActive() {
        return vppActive;
    }

    public void setVppActive(boolean vppActive) {
        this.vppActive = vppActive;
    }

    public boolean isPharmacyUser() {
        return pharmacyUser;
    }

    public void setPharmacyUser(boolean pharmacyUser) {
        this.pharmacyUser = pharmacyUser;
    }

    /**
     * May return null when the key was absent, so unboxing it directly, as in if
     * (profile.isTemporaryPassword()), throws NullPointerException.
     */
    public Boolean isTemporaryPassword() {
        return temporaryPassword;
    }

    /**
     * Takes a primitive that is autoboxed, so after this call isTemporaryPassword never returns
     * null.
     */
    public void setTemporaryPassword(boolean temporaryPassword) {
        this.temporaryPassword = temporaryPassword;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller change this
     * profile.
     */
    public List<EmailSubscriptions> getEmailSubscription() {
        return emailSubscription;
    }

    /**
     * Declared as ArrayList rather than List, so callers get the concrete type; like
     * getEmailSubscription, it returns the stored list, not a copy.
     */
    public ArrayList<RecipeFolder> getRecipeFolders() {
        return recipeFolders;
    }

    public PersonalizationDetail getPersonalizationDetail() {
        return personalizationDetail;
    }

    public void setPersonalizationDetail(PersonalizationDetail personalizationDetail) {
        this.personalizationDetail = personalizationDetail;
    }
}
