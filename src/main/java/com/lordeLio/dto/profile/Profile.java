/*
 * Extends the subscriber record with the user's account, session, registration and social-network
 * state. Jackson creates instances through create(), which picks an id and hands it to the
 * inherited get() with a builder that makes Profile objects; the annotated fields are filled after
 * that. getType() classifies a profile as null, anonymous or logged in, and isLoggedIn() builds on
 * it, while getName() chooses between a formatted phone number and the full name.
 */
package com.lordeLio.dto.profile;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.lordeLio.dto.credentials.Credentials;
import com.lordeLio.util.serialization.JsonParcelable;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashSet;
import java.util.Set;

public class Profile extends Subscriber {

    /**
     * A NullProfile with an empty id, so isValid() is false and getType() returns Type.Null.
     */
    public static final Profile Null = new NullProfile();

    /**
     * Kind codes returned by getType(); retained only in source, so they serve as a lint check on
     * the int value.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {

        int Null = 0;
        int Anonymous = 1;
        int LoggedIn = 2;
    }

    /**
     * Tells the inherited get() which class to build and how to construct it from an id.
     */
    private static final Builder<Profile> BUILDER = new Builder<Profile>() {

        @Override
        public Class<Profile> getType() {
            return Profile.class;
        }

        @Override
        public Profile build(String id) {
            return new Profile(id);
        }
    };

    @JsonProperty("birthDate")
    private Long mBirthday;

    @JsonProperty("verifiedAge")
    private String verifiedAge;

    @JsonProperty("validationState")
    private final ValidationState mValidationState;

    @JsonProperty("socialConnections")
    private final Set<SocialNetworkType> mSocialConnections;

    /**
     * With no name given, the JSON key is the field name itself, "mPostEnabledConnections".
     */
    @JsonProperty
    private final Set<SocialNetworkType> mPostEnabledConnections;

    @JsonProperty("sessionId")
    private String mSessionId;

    @JsonProperty("gender")
    private Gender mGender;

    @JsonProperty("accountId")
    private String mAccountId;

    @JsonProperty("profileUid")
    private String profileUid;

    @JsonProperty("mobile")
    private String mMobile;

    @JsonProperty("status")
    private RegistrationStatus mStatus;

    @JsonProperty("registrationType")
    private RegistrationType mRegistrationType;

    @JsonProperty("withOtpAuthorization")
    private boolean isOtpAuth;

    @SuppressWarnings("ConstantConditions")
    @JsonCreator
    private static Profile create(@SuppressWarnings("NullableProblems") @JsonProperty("id") String id,
            @SuppressWarnings("NullableProblems") @JsonProperty("subscriberId") String subId) {
        return get(!TextUtils.isEmpty(id) ? id : subId, BUILDER);
    }

    /**
     * Any non-Profile, including null, maps to Profile.Null instead of failing the cast.
     */
    public static Profile cast(Object object) {
        if (object instanceof Profile)
            return (Profile) object;
        return Profile.Null;
    }

    /**
     * Starts the fields at empty or Unknown values so their getters avoid null, except birthday
     * and verified age, which stay null until set.
     */
    @SuppressWarnings("WeakerAccess")
    public Profile(String id) {
        super(id);
        mValidationState = ValidationState.Unknown;
        mSocialConnections = new HashSet<>();
        mPostEnabledConnections = new HashSet<>();
        mSessionId = "";
        mGender = Gender.Unknown;
        mAccountId = "";
        profileUid = "";
        mMobile = "";
        mStatus = RegistrationStatus.Unknown;
        mRegistrationType = RegistrationType.Unknown;
        isOtpAuth = false;
    }

    /**
     * Its empty id makes isValid() false.
     */
    public static class NullProfile extends Profile {

        private NullProfile() {
            super("");
        }
    }

    /**
     * Joins with one space, so two empty names give " ".
     */
    private String createFullName() {
        return mFirstName + ' ' + mLastName;
    }

    public String getAccountId() {
        return mAccountId;
    }

    public Long getBirthday() {
        return mBirthday;
    }

    public Gender getGender() {
        return mGender;
    }

    public String getMobile() {
        return mMobile;
    }

    public String getName() {
        // When an OTP login has identical first and last names containing "380", the first name is
        // treated as a phone number: "+" plus the digits is formatted for region UA, and the raw
        // first name is kept if formatting returns null; otherwise the first and last names are
        // joined.
        if (isOtpAuth && mFirstName.contains("380") && mFirstName.equals(mLastName)) {
            String formatted = PhoneNumberUtils.formatNumber("+" + mFirstName, "UA");
            return formatted != null ? formatted : mFirstName;
        } else {
            return createFullName();
        }
    }

    public Set<SocialNetworkType> getPostEnabledConnections() {
        return mPostEnabledConnections;
    }

    public String getProfileUid() {
        return profileUid;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public Set<SocialNetworkType> getSocialConnections() {
        return mSocialConnections;
    }

    public RegistrationStatus getStatus() {
        return mStatus;
    }

    @Type
    public int getType() {
        // An empty id gives Null before the uid is checked; a uid equal to the anonymous login
        // constant gives Anonymous, and any other uid gives LoggedIn.
        if (!isValid())
            return Type.Null;
        if (Credentials.Companion.getANONYMOUS_LOGIN().equals(mUserId))
            return Type.Anonymous;
        else
            return Type.LoggedIn;
    }

    public ValidationState getValidationState() {
        return mValidationState;
    }

    public String getVerifiedAge() {
        return verifiedAge;
    }

    public RegistrationType getmRegistrationType() {
        return mRegistrationType;
    }

    public boolean isAdmin() {
        return mIsAdmin;
    }

    public boolean isLoggedIn() {
        return getType() == Type.LoggedIn;
    }

    public boolean isOtpAuth() {
        return isOtpAuth;
    }

    /**
     * Only FULL registration counts; PARTIAL and Unknown return false.
     */
    public boolean isRegistered() {
        return mRegistrationType == RegistrationType.Full;
    }

    public boolean isValidated() {
        return mValidationState == ValidationState.Validated;
    }

    public void setAccountId(String accountId) {
        mAccountId = accountId;
    }

    public void setBirthday(Long birthday) {
        mBirthday = birthday;
    }

    /**
     * The argument is unboxed into a primitive field, so a null value throws NullPointerException.
     */
    public void setCatchupEnabled(Boolean catchupEnabled) {
        mCatchupEnabled = catchupEnabled;
    }

    public void setGender(Gender gender) {
        mGender = gender;
    }

    public void setIsAdmin(boolean admin) {
        mIsAdmin = admin;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    public void setOtpAuth(boolean otpAuth) {
        isOtpAuth = otpAuth;
    }

    public void setProfileUid(String profileUid) {
        this.profileUid = profileUid;
    }

    public void setRegistrationType(RegistrationType registrationType) {
        mRegistrationType = registrationType;
    }

    public void setSessionId(String sessionId) {
        mSessionId = sessionId;
    }

    public void setStatus(RegistrationStatus status) {
        mStatus = status;
    }

    public void setVerifiedAge(String verifiedAge) {
        this.verifiedAge = verifiedAge;
    }
}
