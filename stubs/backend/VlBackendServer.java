// Stand-in for the VL app's own backend server (the service behind VlGcmSend, ReferralServer and the "processUrl"
// callable of RemoteUrlProcessor), which cannot be reached from here. A small HTTP server (JDK com.sun.net.httpserver)
// on 127.0.0.1 answering the app's JSON POSTs from the request's content, with the members kept in memory:
//   /registration   {gender, token, email, birth, options: QueryOnly|Primary|Secondary, onboarding_code}
//                   -> {ok, vlid, pincode, activation_token, main_device, ...}; QueryOnly finds the member the token
//                   belongs to (registering a new one), and answers error "main_device_exist" when that member already
//                   has a main device; else the registering device gets a new activation token, which becomes the
//                   member's main device for Primary (and QueryOnly). As the real backend does, the member's database
//                   node /vl_payment/users/<uid>/user_info holds {email, main_device, deactivated, niq_id}, written on
//                   each registration, e-mail change and deactivate(vlid)
//   /change_email   {email, token} -> {ok, vlid, pincode} or {ok:false, error}
//   /coin_status    {vlid} -> {balance, min_redeem, currency} or {error}
//   /redeem         {token, vlid} -> a gift card {code, amount, currency, points, balance} when the balance reaches the
//                   minimum, else {error}; as the real backend does, the card is written to the member's database node
//                   /vl_payment/users/<uid>/gift_cards/<code> {code, amount, currency, points, date} (the screens read it
//                   there) and the new balance to /vl_payment/users/<uid>/user_info/balance
//   /referral_link  {token} -> {link}
// The member behind a token is the "user_id" (or "sub") of the token's payload when it is a JWT, else the token text.
// useAsAppBackend() points the app's "vl.backend.url" setting at it and answers the Firebase functions stand-in's
// callables ("processUrl"). The app never starts it: tests and the README's start do.
package backend;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.FirebaseFunctionsException;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VlBackendServer {
    public static final int POINTS_PER_UNIT = 1000;

    private final int minRedeem;
    private final String currency;
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();

    private final Map<String, Member> membersByAccount = new HashMap<>();
    private final Map<String, Member> membersByVlid = new HashMap<>();
    private final Map<String, Integer> onboardingCodes = new HashMap<>();
    private HttpServer server;

    /** A registered member. */
    public static class Member {
        public final String account;
        public final String vlid;
        public final String pincode;
        public final String referralCode;
        public String email;
        public String gender;
        public String birth;
        public String onboardingCode;
        public String mainDevice = "";
        public String niqId = ""; // a NielsenIQ panelist's id: none unless set
        public boolean deactivated;
        public int devices;
        public int balance;
        public final List<JsonObject> giftCards = new ArrayList<>();
        public final List<String> processedUrls = new ArrayList<>();

        Member(String account, String vlid, String pincode, String referralCode) {
            this.account = account;
            this.vlid = vlid;
            this.pincode = pincode;
            this.referralCode = referralCode;
        }
    }

    public VlBackendServer() {
        this(1000, "GBP");
    }

    public VlBackendServer(int minRedeem, String currency) {
        this.minRedeem = minRedeem;
        this.currency = currency;
    }

    /** Listens on 127.0.0.1 at a free port. */
    public synchronized VlBackendServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        FirebaseFunctions.setCallHandler(null);
    }

    public synchronized String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Points the app's backend setting at this server and answers the app's callables. */
    public VlBackendServer useAsAppBackend() {
        System.setProperty("vl.backend.url", getBaseUrl());
        FirebaseFunctions.setCallHandler((region, name, data) -> call(name, data));
        return this;
    }

    /** An onboarding (booster) code members may register with, at most maxUses times. */
    public synchronized void addOnboardingCode(String code, int maxUses) {
        onboardingCodes.put(code, maxUses);
    }

    /** Deactivates a member, as the panel's staff do. */
    public synchronized void deactivate(String vlid) {
        Member member = membersByVlid.get(vlid);
        member.deactivated = true;
        writeNode(member);
    }

    /** Credits points to a member, as the panel does for watched TV. */
    public synchronized void addPoints(String vlid, int points) {
        Member member = membersByVlid.get(vlid);
        if (member == null) {
            throw new IllegalArgumentException("No member " + vlid);
        }
        member.balance += points;
    }

    public synchronized Member getMember(String vlid) {
        return membersByVlid.get(vlid);
    }

    public synchronized Member getMemberByEmail(String email) {
        for (Member member : membersByVlid.values()) {
            if (email.equalsIgnoreCase(member.email)) {
                return member;
            }
        }
        return null;
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, error("Only POST is answered"));
                return;
            }
            JsonObject request;
            try {
                JsonElement parsed = JsonParser.parseString(read(exchange.getRequestBody()));
                request = parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
            } catch (RuntimeException e) {
                request = null;
            }
            if (request == null) {
                send(exchange, 400, error("Bad JSON"));
                return;
            }
            JsonObject answer;
            switch (path) {
                case "/registration":
                    answer = registration(request);
                    break;
                case "/change_email":
                    answer = changeEmail(request);
                    break;
                case "/coin_status":
                    answer = coinStatus(request);
                    break;
                case "/redeem":
                    answer = redeem(request);
                    break;
                case "/referral_link":
                    answer = referralLink(request);
                    break;
                default:
                    send(exchange, 404, error("Unknown path " + path));
                    return;
            }
            send(exchange, 200, answer);
        } catch (RuntimeException e) {
            send(exchange, 400, error("Bad request: " + e.getMessage()));
        } finally {
            exchange.close();
        }
    }

    private void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] data = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }

    private static JsonObject error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", message);
        return answer;
    }

    private static JsonObject notOk(String message) {
        JsonObject answer = error(message);
        answer.addProperty("ok", false);
        return answer;
    }

    private static String text(JsonObject request, String name) {
        JsonElement value = request.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    /** The account a token belongs to: the JWT payload's user_id / sub, else the token text. */
    static String accountOf(String token) {
        String[] parts = token.split("\\.");
        if (parts.length >= 2) {
            try {
                String payload = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
                JsonObject claims = JsonParser.parseString(payload).getAsJsonObject();
                for (String claim : new String[]{"user_id", "sub"}) {
                    if (claims.has(claim) && !claims.get(claim).getAsString().isEmpty()) {
                        return claims.get(claim).getAsString();
                    }
                }
            } catch (RuntimeException e) {
                // not a JWT: the token itself names the account
            }
        }
        return token;
    }

    private static boolean validEmail(String email) {
        int at = email.indexOf('@');
        return at > 0 && email.indexOf('.', at) > at + 1 && !email.endsWith(".");
    }

    private String digits(int count) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < count; i++) {
            text.append(random.nextInt(10));
        }
        return text.toString();
    }

    private String newVlid() {
        String vlid;
        do {
            vlid = "VL" + digits(8);
        } while (membersByVlid.containsKey(vlid));
        return vlid;
    }

    private JsonObject memberAnswer(Member member) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ok", true);
        answer.addProperty("vlid", member.vlid);
        answer.addProperty("pincode", member.pincode);
        answer.addProperty("email", member.email);
        answer.addProperty("main_device", member.mainDevice);
        return answer;
    }

    private static void writeNode(Member member) {
        Map<String, Object> node = new HashMap<>();
        node.put("email", member.email);
        node.put("main_device", member.mainDevice);
        node.put("deactivated", member.deactivated);
        node.put("niq_id", member.niqId);
        FirebaseDatabase.getInstance().getReference("/vl_payment/users/" + member.account + "/user_info").updateChildren(node);
    }

    // ---- endpoints ----

    synchronized JsonObject registration(JsonObject request) {
        String token = text(request, "token");
        String email = text(request, "email");
        String options = text(request, "options");
        String onboardingCode = text(request, "onboarding_code");
        if (token.isEmpty()) {
            return notOk("Missing token");
        }
        if (!validEmail(email)) {
            return notOk("Invalid email");
        }
        if (!options.equals("QueryOnly") && !options.equals("Primary") && !options.equals("Secondary")) {
            return notOk("Unknown registration option " + options);
        }
        String account = accountOf(token);
        Member member = membersByAccount.get(account);
        boolean created = false;
        if (member == null) {
            if (!onboardingCode.isEmpty()) {
                Integer usesLeft = onboardingCodes.get(onboardingCode);
                if (usesLeft == null) {
                    return notOk("Onboarding code is invalid");
                }
                if (usesLeft <= 0) {
                    return notOk("Onboarding code was used too many times");
                }
                onboardingCodes.put(onboardingCode, usesLeft - 1);
            }
            member = new Member(account, newVlid(), digits(4), Long.toString(random.nextLong() & Long.MAX_VALUE, 36));
            member.email = email;
            member.onboardingCode = onboardingCode;
            membersByAccount.put(account, member);
            membersByVlid.put(member.vlid, member);
            created = true;
        }
        member.gender = text(request, "gender");
        member.birth = text(request, "birth");
        if (options.equals("QueryOnly") && !created && !member.mainDevice.isEmpty()) {
            JsonObject answer = memberAnswer(member);
            answer.addProperty("error", "main_device_exist");
            return answer;
        }
        String activationToken = "AT" + Long.toString(random.nextLong() & Long.MAX_VALUE, 36);
        if (!options.equals("Secondary")) {
            member.mainDevice = activationToken;
        }
        member.devices++;
        writeNode(member);
        JsonObject answer = memberAnswer(member);
        answer.addProperty("activation_token", activationToken);
        return answer;
    }

    synchronized JsonObject changeEmail(JsonObject request) {
        Member member = membersByAccount.get(accountOf(text(request, "token")));
        String email = text(request, "email");
        if (member == null) {
            return notOk("User not found");
        }
        if (!validEmail(email)) {
            return notOk("Invalid email");
        }
        Member other = getMemberByEmail(email);
        if (other != null && other != member) {
            return notOk("Email already in use");
        }
        member.email = email;
        writeNode(member);
        return memberAnswer(member);
    }

    synchronized JsonObject coinStatus(JsonObject request) {
        Member member = membersByVlid.get(text(request, "vlid"));
        if (member == null) {
            return error("User not found");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("balance", member.balance);
        answer.addProperty("min_redeem", minRedeem);
        answer.addProperty("currency", currency);
        return answer;
    }

    synchronized JsonObject redeem(JsonObject request) {
        Member member = membersByAccount.get(accountOf(text(request, "token")));
        if (member == null) {
            return error("User not found");
        }
        if (member.balance < minRedeem || member.balance < POINTS_PER_UNIT) {
            return error("Minimum redeem amount is " + Math.max(minRedeem, POINTS_PER_UNIT) + " points");
        }
        int amount = member.balance / POINTS_PER_UNIT;
        int points = amount * POINTS_PER_UNIT;
        member.balance -= points;
        JsonObject card = new JsonObject();
        card.addProperty("code", "GC-" + digits(12));
        card.addProperty("amount", amount);
        card.addProperty("currency", currency);
        card.addProperty("points", points);
        card.addProperty("balance", member.balance);
        member.giftCards.add(card);
        Map<String, Object> stored = new HashMap<>();
        stored.put("code", card.get("code").getAsString());
        stored.put("amount", amount);
        stored.put("currency", currency);
        stored.put("points", points);
        stored.put("date", System.currentTimeMillis());
        String node = "/vl_payment/users/" + member.account;
        FirebaseDatabase.getInstance().getReference(node + "/gift_cards/" + stored.get("code")).setValue(stored);
        FirebaseDatabase.getInstance().getReference(node + "/user_info/balance").setValue(member.balance);
        return card.deepCopy();
    }

    synchronized JsonObject referralLink(JsonObject request) {
        Member member = membersByAccount.get(accountOf(text(request, "token")));
        if (member == null) {
            return error("User not found");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("link", getBaseUrl() + "/r/" + member.referralCode);
        return answer;
    }

    // ---- callables (Firebase functions stand-in) ----

    synchronized Object call(String name, Object data) throws FirebaseFunctionsException {
        if (!"processUrl".equals(name)) {
            throw new FirebaseFunctionsException("Function " + name + " not found", FirebaseFunctionsException.Code.NOT_FOUND, null);
        }
        Map<?, ?> arguments = data instanceof Map ? (Map<?, ?>) data : new HashMap<>();
        Object url = arguments.get("url");
        Member member = membersByVlid.get(String.valueOf(arguments.get("vlid")));
        if (url == null || url.toString().isEmpty()) {
            throw new FirebaseFunctionsException("url is missing", FirebaseFunctionsException.Code.INVALID_ARGUMENT, null);
        }
        if (member == null) {
            throw new FirebaseFunctionsException("User not found", FirebaseFunctionsException.Code.NOT_FOUND, null);
        }
        member.processedUrls.add(url.toString());
        return "Processed " + url + " (" + member.processedUrls.size() + " for " + member.vlid + ")";
    }
}
