/*
 * Holds application configuration restored from the JSON string stored under the "configuration"
 * preference key, which is handed to PackUtils.unpackJson. Jackson annotations map JSON keys
 * either to fields or to private setters. The constructor publishes the instance in the static
 * self field and sets IMDB as the rating provider before unpacking. The setters for registry,
 * social credentials, permissions and socket settings reshape raw JSON nodes into maps, a sorted
 * list and a socket address. The getters read these back with fallbacks, and page texts are chosen
 * by device locale each time they are read.
 */
package com.lordeLio.util.configuration_tv;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lordeLio.dto.assets.RatingProvider;
import com.lordeLio.dto.profile.SocialNetworkType;
import com.lordeLio.header.WFHeadersProvider;
import com.lordeLio.util.serialization.PackUtils;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.MissingNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class Configuration {
    /**
     * Points to the most recently constructed instance; building a second Configuration replaces
     * it.
     */
    public static Configuration self;
    private final WFHeadersProvider wfHeadersProvider;
    protected boolean mIsUpdated;

    public Configuration(SharedPreferences prefs, WFHeadersProvider wfHeadersProvider) {
        // Assigned first, so self already refers to this object when it is passed to unpackJson
        // below.
        self = this;
        this.wfHeadersProvider = wfHeadersProvider;
        // Set before unpacking so that an "externalRatingProvider" value in the stored JSON can
        // overwrite it.
        setDefaultRatingProvider(RatingProvider.fromJson("IMDB"));
        PackUtils.unpackJson(self, prefs.getString("configuration", null));
    }

    public String getAbout() {
        return getLocalizedInfo(mAbout);
    }

    public String getContacts() {
        return getLocalizedInfo(mContacts);
    }

    public String getDefaultLocale() {
        return mDefaultLocale;
    }

    public RatingProvider getDefaultRatingProvider() {
        return mDefaultRatingProvider;
    }

    public ImageGroup getEmptyContentGroupImage(ImageGroupType type) {
        // Both a missing map and a missing entry return the shared ImageGroup.Null, whose URLs are
        // empty strings, so this method cannot return null.
        if (mEmptyContentGroupImages == null) return ImageGroup.Null;
        ImageGroup group = mEmptyContentGroupImages.get(type);
        return group != null ? group : ImageGroup.Null;
    }

    public String getFaq() {
        return getLocalizedInfo(mFaq);
    }

    public String getHowToSubscribe() {
        return getLocalizedInfo(mHowToSubscribe);
    }

    public long getLastLocationRate() {
        return mLastLocationRate;
    }

    public String getLiveNotIncluded() {
        return getLocalizedInfo(liveContentNotIncluded);
    }

    public String getMobileTemplate() {
        return mMobileTemplate;
    }

    public String getMovieNotIncluded() {
        return getLocalizedInfo(movieContentNotIncluded);
    }

    public String getServerAddress() {
        return mServerAddress;
    }

    public List<String> getSocialNetworkPermissions(SocialNetworkType socialNetworkType) {
        // An existing map with no entry for the requested type returns null rather than an empty
        // list; only a missing map gives the empty list.
        return mSocialNetworkPermissions != null ? mSocialNetworkPermissions.get(socialNetworkType) : Collections.emptyList();
    }

    public List<SocialNetwork> getSocialNetworks() {
        return mSocialNetworks != null ? mSocialNetworks : Collections.emptyList();
    }

    public SocketIoServerAddress getSocketIoAddress() {
        return mSocketIoAddress;
    }

    public String getSupportPhoneNumber() {
        return mSupportPhoneNumber;
    }

    public String getToS() {
        return getLocalizedInfo(mToS);
    }

    public boolean isMobileMandatory() {
        return mMobileMandatory;
    }

    public boolean isUpdated() {
        return mIsUpdated;
    }

    public void setDefaultRatingProvider(RatingProvider ratingProvider) {
        mDefaultRatingProvider = ratingProvider;
    }

    public boolean validatePhone(CharSequence phone) {
        // An empty or absent pattern accepts every phone number. The pattern is compiled on first
        // use and cached in mMobilePattern. If the text is not a valid regex, it is cleared so
        // that later calls accept at once.
        if (TextUtils.isEmpty(mMobilePatternText)) return true;
        if (mMobilePattern == null) {
            try {
                mMobilePattern = Pattern.compile(mMobilePatternText);
            } catch (Exception e) {
                mMobilePatternText = "";
                return true;
            }
        }
        // matches() requires the whole input to fit, so a pattern of nine digits rejects an
        // eleven-digit number.
        return mMobilePattern.matcher(phone).matches();
    }

    // Looks up the text for the current locale, then its language, then the default locale;
    // texts not longer than the threshold yield an empty string.
    private String getLocalizedInfo(Map<String, String> dataMap) {
        if (dataMap == null) return null;
        Locale locale = Locale.getDefault();
        String result = dataMap.get(locale.toString());
        if (result == null) result = dataMap.get(locale.getLanguage());
        if (result == null) result = dataMap.get(mDefaultLocale);

        // With the threshold of 40, a 40-character text yields "" and a 41-character text is
        // returned. A text missing under all three keys also yields "", while a null map gives
        // null above.
        return result != null && result.length() > INFO_LENGTH_THRESHOLD ? result : "";
    }

    /**
     * Compiled form of mMobilePatternText, built lazily by validatePhone and kept out of JSON by
     * JsonIgnore.
     */
    @JsonIgnore protected Pattern                                         mMobilePattern;
    /**
     * Only stores the pattern text; validatePhone compiles it later.
     */
    @JsonProperty("phoneValidation") private void setPhoneValidation(String phoneValidation) {
        mMobilePatternText = phoneValidation;
    }

    @JsonProperty("registry") private void setRegistry(ObjectNode registry) {
        // Attributes come from the registry branch named by the device type, falling back to "STB"
        // when that branch is absent. Because path never returns null, a missing chain ends as a
        // MissingNode and the lookups below yield defaults instead of throwing.
        JsonNode attributes = registry.path(wfHeadersProvider.provideDeviceType()).path("attributes");
        if (attributes instanceof MissingNode) attributes = registry.path("STB").path("attributes");
        // A missing IMAGE_CDN_PREFIX keeps the current prefix. A non-empty prefix gets a trailing
        // slash, so "cdn/img" becomes "cdn/img/".
        mImagePrefix = attributes.path("IMAGE_CDN_PREFIX").asText(mImagePrefix);
        if (mImagePrefix.length() > 0 && !mImagePrefix.endsWith("/")) mImagePrefix = mImagePrefix + "/";
        // Every page map is recreated, so a new registry replaces earlier texts instead of merging
        // with them.
        mAbout = new HashMap<String, String>();
        mToS = new HashMap<String, String>();
        mFaq = new HashMap<String, String>();
        mContacts = new HashMap<String, String>();
        mHowToSubscribe = new HashMap<String, String>();
        movieContentNotIncluded = new HashMap<>();
        liveContentNotIncluded = new HashMap<>();
        // Each key under PAGES becomes the map key that getLocalizedInfo looks up by full locale,
        // language or default locale; a page without a given field stores "".
        Iterator<Map.Entry<String, JsonNode>> iterator = attributes.path("PAGES").fields();
        while (iterator.hasNext()) {
            Map.Entry<String, JsonNode> entry = iterator.next();
            mAbout.put(entry.getKey(), entry.getValue().path("ABOUT_US").asText(""));
            mToS.put(entry.getKey(), entry.getValue().path("TERMS_OF_SERVICE").asText(""));
            mFaq.put(entry.getKey(), entry.getValue().path("FAQ").asText(""));
            mContacts.put(entry.getKey(), entry.getValue().path("CONTACT_INFORMATION").asText(""));
            mHowToSubscribe.put(entry.getKey(), entry.getValue().path("HOW_TO_SUBSCRIBE").asText(""));
            movieContentNotIncluded.put(entry.getKey(), entry.getValue().path("CONTENT_NOT_INCLUDED_TO_BUNDLE_MOVIE").asText(""));
            liveContentNotIncluded.put(entry.getKey(), entry.getValue().path("CONTENT_NOT_INCLUDED_TO_BUNDLE_LIVE").asText());
        }
    }

    @JsonProperty("socialApplicationCredentialsMap") private void setSocialApplicationCredentialsMap(Map<SocialNetworkType, SocialNetwork> socialApplicationCredentialsMap) {
        // Each credential gets its map key as its type; compareTo reads that type when the list is
        // sorted into SocialNetworkType declaration order.
        mSocialNetworks = new ArrayList<SocialNetwork>();
        for (Map.Entry<SocialNetworkType, SocialNetwork> entry : socialApplicationCredentialsMap.entrySet()) {
            SocialNetwork socialNetwork = entry.getValue();
            socialNetwork.mType = entry.getKey();
            mSocialNetworks.add(socialNetwork);
        }
        Collections.sort(mSocialNetworks);
    }

    @JsonProperty("socialNetworkPermissions") private void setSocialNetworkPermissions(ObjectNode socialNetworkPermission) {
        // The existing map is cleared and refilled, so only types from the latest JSON remain.
        // Entries whose value is not an array are skipped.
        if (mSocialNetworkPermissions == null) {
            mSocialNetworkPermissions = new HashMap<SocialNetworkType, ArrayList<String>>();
        } else {
            mSocialNetworkPermissions.clear();
        }

        Iterator<Map.Entry<String, JsonNode>> iterator = socialNetworkPermission.fields();
        while (iterator.hasNext()) {
            Map.Entry<String, JsonNode> entry = iterator.next();
            boolean isArray = entry.getValue().isArray();
            if (isArray) {
                SocialNetworkType socialNetworkType = SocialNetworkType.fromJson(entry.getKey());
                ArrayList<String> temp = new ArrayList<>();
                for (JsonNode node : entry.getValue()) {
                    // toString returns JSON text, so the quotes around a text node are stripped:
                    // "email" becomes email. Any quote inside the value is removed as well.
                    final String urlWithoutQuotes = node.toString().replaceAll("\"", "");
                    temp.add(urlWithoutQuotes);
                }
                mSocialNetworkPermissions.put(socialNetworkType, temp);
            }
        }
    }

    @JsonProperty("socketIoConf") private void setSocketIoAddress(ObjectNode socketIoAddress) {
        // All three values must be non-empty. If any is missing, the socket address keeps its
        // earlier values, which start as the SocketIoServerAddress field defaults.
        String address = socketIoAddress.path("serverAddress").asText(null);
        String port = socketIoAddress.path("port").asText(null);
        String namespace = socketIoAddress.path("namespace").asText(null);
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(port) || TextUtils.isEmpty(namespace)) {
            return;
        }
        // The existing object is updated in place through the static setters rather than replaced.
        SocketIoServerAddress.setPort(mSocketIoAddress, port);
        SocketIoServerAddress.setAddress(mSocketIoAddress, address);
        SocketIoServerAddress.setNamespace(mSocketIoAddress, namespace);
    }

    @JsonProperty protected Map<String, String>                 mAbout;
    @JsonProperty protected Map<String, String>                 mToS;
    @JsonProperty protected Map<String, String>                 mFaq;
    @JsonProperty protected Map<String, String>                 mContacts;
    @JsonProperty protected Map<String, String>                 mHowToSubscribe;
    @JsonProperty("phoneNumberMandatory") protected boolean mMobileMandatory        = false;
    @JsonProperty protected String                    mServerAddress          = "";
    @JsonProperty("supportPhoneNumber") protected String    mSupportPhoneNumber     = "";
    @JsonProperty("phoneTemplate") protected String         mMobileTemplate         = "";
    @JsonProperty protected String                    mImagePrefix            = "";
    @JsonProperty("locales") protected String[] mLocales;
    @JsonProperty("defaultLocale") protected String mDefaultLocale         = "";
    @JsonProperty protected Map<SocialNetworkType, ArrayList<String>> mSocialNetworkPermissions;
    @JsonProperty protected List<SocialNetwork>       mSocialNetworks;
    @JsonProperty protected SocketIoServerAddress     mSocketIoAddress        = new SocketIoServerAddress();
    @JsonProperty("emptyContentGroupImages") protected Map<ImageGroupType, ImageGroup> mEmptyContentGroupImages;
    @JsonProperty("externalRatingProvider") protected RatingProvider mDefaultRatingProvider = RatingProvider.Unknown;
    @JsonProperty protected Map<String, String>                 movieContentNotIncluded;
    @JsonProperty protected Map<String, String>                 liveContentNotIncluded;
    /**
     * Defaults to 60 when "resumeUpdateSeconds" is absent.
     */
    @JsonProperty("resumeUpdateSeconds") protected long        mLastLocationRate       = 60L;

    private static final int INFO_LENGTH_THRESHOLD = 40;

    /**
     * Socket endpoint whose fields start with built-in defaults. completeAddress joins them as
     * address:port/namespace, so address "h", port "80" and namespace "tvapp" give "h:80/tvapp".
     * host leaves out the namespace.
     */
    public static class SocketIoServerAddress {
        public static void setAddress(SocketIoServerAddress o, String s) {
            o.address = s;
        }

        public static void setNamespace(SocketIoServerAddress o, String s) {
            o.namespace = s;
        }

        public static void setPort(SocketIoServerAddress o, String s) {
            o.port = s;
        }

        /**
         * These JSON keys use dotted names, unlike the "serverAddress", "port" and "namespace"
         * keys that setSocketIoAddress reads.
         */
        @JsonProperty("local.address") private String address   = "http://socket.production.example";
        @JsonProperty("local.port") private String      port      = "80";
        @JsonProperty("local.namespace") private String namespace = "tvapp";

        public String completeAddress() {
            return address + ":" + port + "/" + namespace;
        }

        public String host() {
            return address + ":" + port;
        }
    }

    @JsonProperty protected String mMobilePatternText;
}
