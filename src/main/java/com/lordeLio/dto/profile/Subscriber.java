/*
 * Base record of a subscriber's identity and display data, parsed from JSON and parceled through
 * JsonParcelable, which also receives the id. Jackson builds it through create(), which chooses
 * between "id" and "subscriberId" and passes the choice with BUILDER to the inherited get(); the
 * annotated fields and setters are filled afterwards. Profile extends it and reuses these
 * protected fields.
 */
package com.lordeLio.dto.profile;

import android.text.TextUtils;

import com.lordeLio.util.serialization.JsonParcelable;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class Subscriber extends JsonParcelable {

    /**
     * An empty id makes isValid() false for this shared instance.
     */
    public static final Subscriber Null = new Subscriber("");

    /**
     * Builds plain Subscriber objects for the inherited get().
     */
    public static final Builder<Subscriber> BUILDER = new Builder<Subscriber>() {

        @Override
        public Class<Subscriber> getType() {
            return Subscriber.class;
        }

        @Override
        public Subscriber build(String id) {
            return new Subscriber(id);
        }
    };

    @JsonProperty("uid")
    protected String mUserId;

    @JsonProperty("crmId")
    protected String mCrmId;

    @JsonProperty("externalAccountId")
    protected String mExternalAccountId;

    @JsonProperty("firstName")
    protected String mFirstName;

    @JsonProperty("lastName")
    protected String mLastName;

    @JsonProperty("nickName")
    protected String mNickName;

    @JsonProperty("isAdmin")
    protected boolean mIsAdmin;

    @JsonProperty("catchupEnabled")
    protected boolean mCatchupEnabled;

    @JsonProperty("profilePicUrl")
    protected String mImageUrl;

    @JsonProperty("hasEmail")
    protected boolean mHasEmail;

    @JsonProperty("hasPassword")
    protected boolean mHasPassword;

    /**
     * Set both by the constructor and from the "id" JSON key; isValid() depends only on this
     * field.
     */
    @JsonProperty("id")
    protected String mId;

    @JsonProperty("subscriberType")
    protected String subscriberType;

    /**
     * String fields start empty rather than null, except subscriberType, which stays null until
     * set.
     */
    public Subscriber(String id) {
        super(id);
        mId = id;
        mUserId = "";
        mCrmId = "";
        mExternalAccountId = "";
        mFirstName = "";
        mLastName = "";
        mNickName = "";
        mImageUrl = "";
    }

    @SuppressWarnings("ConstantConditions")
    @JsonCreator
    private static Subscriber create(@SuppressWarnings("NullableProblems") @JsonProperty("id") String id,
        @SuppressWarnings("NullableProblems") @JsonProperty("subscriberId") String subId) {
        return get(!TextUtils.isEmpty(id) ? id : subId, BUILDER);
    }

    public String getCrmId() {
        return mCrmId;
    }

    public String getExternalAccountId() {
        return mExternalAccountId;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getId() {
        return mId;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getLastName() {
        return mLastName;
    }

    public String getNickName() {
        return mNickName;
    }

    public String getSubscriberType() {
        return subscriberType;
    }

    public String getUserId() {
        return mUserId;
    }

    public boolean isCatchupEnabled() {
        return mCatchupEnabled;
    }

    public boolean isHasEmail() {
        return mHasEmail;
    }

    public boolean isHasPassword() {
        return mHasPassword;
    }

    /**
     * True for any non-empty id; null or "" is invalid.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(getId());
    }

    public void setExternalAccountId(String externalAccountId) {
        mExternalAccountId = externalAccountId;
    }

    public void setFirstName(String firstName) {
        mFirstName = firstName;
    }

    public void setHasEmail(boolean hasEmail) {
        mHasEmail = hasEmail;
    }

    public void setHasPassword(boolean hasPassword) {
        mHasPassword = hasPassword;
    }

    /**
     * Also accepts "profilePicURL", so both key spellings write mImageUrl.
     */
    @JsonProperty("profilePicURL")
    public void setImageURL(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public void setLastName(String lastName) {
        mLastName = lastName;
    }

    public void setNickName(String nickName) {
        mNickName = nickName;
    }

    public void setSubscriberType(String subscriberType) {
        this.subscriberType = subscriberType;
    }

    /**
     * "userId" is a second JSON key for mUserId, alongside "uid" on the field.
     */
    @JsonProperty("userId")
    public void setUserId(String userId) {
        mUserId = userId;
    }
}
