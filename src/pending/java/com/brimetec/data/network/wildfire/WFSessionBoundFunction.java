/*
 * Turns WFSession mapping steps into one-argument callbacks. The variant given at construction
 * picks which static WFSession method receives the captured session and the incoming value,
 * covering user switching, profile and settings mapping, payment order results, child users and
 * avatars. Several variants share an argument type, so the cast cannot catch a variant paired with
 * the wrong kind of profile.
 */
package com.brimetec.data.network.wildfire;

import com.lordeLio.dto.account_settings.AccountSettings;
import com.lordeLio.dto.profile.Profile;

import java.util.List;

import retrofit2.Response;

import kotlin.jvm.functions.Function1;

public final class WFSessionBoundFunction implements Function1 {
    public final int variant;
    public final WFSession session;

    public WFSessionBoundFunction(WFSession wFSession, int i) {
        this.variant = i;
        this.session = wFSession;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        // Variants 0, 3, 4 and 5 all take a Profile, 2 takes AccountSettings, 1 and 6 an
        // Response, and 7 and anything higher a List.
        switch (this.variant) {
            case 0:
                return WFSession.mapSwitchedUser(this.session, (Profile) obj);
            case 1:
                return WFSession.extractRelated(this.session, (Response) obj);
            case 2:
                return WFSession.mapProfileSettings(this.session, (AccountSettings) obj);
            case 3:
                return WFSession.mapKidsProfile(this.session, (Profile) obj);
            case 4:
                return WFSession.mapUserProfile(this.session, (Profile) obj);
            case 5:
                return WFSession.mapAdultProfile(this.session, (Profile) obj);
            case 6:
                return WFSession.createPaymentOrderResult(this.session, (Response) obj);
            // Only 7 maps child users; 8, every larger value and any negative value reach the
            // default branch and map available avatars.
            case 7:
                return WFSession.mapChildUsers(this.session, (List) obj);
            default:
                return WFSession.mapAvailableAvatars(this.session, (List) obj);
        }
    }
}
