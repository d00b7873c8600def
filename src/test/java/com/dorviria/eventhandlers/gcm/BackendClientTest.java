package com.dorviria.eventhandlers.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dorviria.AppStart;
import com.dorviria.model.GiftCard;
import com.dorviria.model.RewardBalance;
import com.dorviria.model.User;
import com.dorviria.model.UserInfo;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import backend.VlBackendServer;
import network.ServerCallback;
import server.ReferralServer;
import session.UserSession;

/** The app's backend client (VlGcmSend, ReferralServer) against the backend stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class BackendClientTest {
    private final Gson gson = new Gson();
    private VlBackendServer server;
    private String token;

    @Before
    public void start() throws Exception {
        server = new VlBackendServer().start().useAsAppBackend();
        AppStart.registered();
        token = FirebaseAuth.getInstance().getCurrentUser().getIdToken(false).getResult().getToken();
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("vl.backend.url");
    }

    /** What the backend answered to the call: the success body, or "error: " and the error. */
    private static String answer(Consumer<ServerCallback> call) throws Exception {
        CompletableFuture<String> result = new CompletableFuture<>();
        call.accept(new ServerCallback() {
            @Override
            public void onSuccess(String body) {
                result.complete(body);
            }

            @Override
            public void onError(String error) {
                result.complete("error: " + error);
            }
        });
        return result.get(5, TimeUnit.SECONDS);
    }

    private UserInfo register(VlGcmSend.RegistrationOptions options) throws Exception {
        return gson.fromJson(answer(cb -> VlGcmSend.registration("female", token, "ann@example.com", "1980", options, cb)),
                UserInfo.class);
    }

    @Test
    public void registrationStoresTheMemberAndQueryFindsIt() throws Exception {
        UserInfo registered = register(VlGcmSend.RegistrationOptions.QueryOnly);
        VlBackendServer.Member member = server.getMember(registered.vlid);
        assertEquals("ann@example.com", member.email);
        assertEquals("1980", member.birth);
        assertEquals(member.pincode, registered.pincode);

        UserInfo found = register(VlGcmSend.RegistrationOptions.QueryOnly); // e.g. after a reinstall
        assertEquals(registered.vlid, found.vlid);
        assertEquals("main_device_exist", found.error);
    }

    @Test
    public void changesTheMembersEmail() throws Exception {
        String vlid = register(VlGcmSend.RegistrationOptions.Primary).vlid;
        UserInfo changed = gson.fromJson(answer(cb -> VlGcmSend.changeUserEmail("ann.b@example.com", token, cb)), UserInfo.class);
        assertEquals(vlid, changed.vlid);
        assertEquals("ann.b@example.com", server.getMember(vlid).email);
    }

    @Test
    public void redeemsOnlyWithEnoughPoints() throws Exception {
        User user = new User();
        user.uid = register(VlGcmSend.RegistrationOptions.Primary).vlid;
        UserSession.getInstance().setUser(user);
        server.addPoints(user.uid, 400);
        Consumer<ServerCallback> redeem = cb -> {
            VlGcmListenerService.setRedeemListener(cb); // the monitor's listener
            VlGcmSend.redeem(token);
        };
        GiftCard refused = gson.fromJson(answer(redeem), GiftCard.class);
        assertEquals("Minimum redeem amount is 1000 points", refused.error);

        server.addPoints(user.uid, 2200);
        GiftCard card = gson.fromJson(answer(redeem), GiftCard.class);
        assertNull(card.error);
        assertEquals(1, server.getMember(user.uid).giftCards.size());
        RewardBalance left = gson.fromJson(answer(VlGcmSend::getCoinStatusFromServer), RewardBalance.class);
        assertEquals(600, left.balance);
        assertEquals(1000, left.min_redeem);
    }

    @Test
    public void givesTheMembersReferralLink() throws Exception {
        String vlid = register(VlGcmSend.RegistrationOptions.Primary).vlid;
        String link = answer(cb -> ReferralServer.requestReferralLink(token, cb));
        assertEquals(server.getBaseUrl() + "/r/" + server.getMember(vlid).referralCode, link);
    }
}
