package session;

import android.content.ContentResolver;
import android.content.Context;

import com.dorviria.app.VLApplication;

import settings.SettingsHelper;

/**
 * What the sign-in left behind for the registration: the sign-in SDK ("google" / "fb"), the account's email,
 * the token to register with (none when the Firebase id token is to be used) and the gender the account gave.
 * Kept in the ContentResolver-keyed settings.
 */
public class SessionStore {
    public static final String EMAIL_KEY = "fb_email";
    public static final String SDK_KEY = "SDK";
    public static final String TOKEN_KEY = "fb_token";
    public static final String GENDER_KEY = "fb_gender";

    private static SessionStore instance;

    public String token;
    public String email;
    public String gender;
    public String sdk;

    private SessionStore() {
    }

    public static synchronized SessionStore getInstance() {
        if (instance == null) {
            instance = new SessionStore();
        }
        return instance;
    }

    public synchronized void saveSession(String token, String email, Context context, String sdk) {
        this.token = token == null || token.isEmpty() ? null : token;
        this.email = email;
        this.sdk = sdk;
        ContentResolver cr = context.getContentResolver();
        SettingsHelper.putSetting(cr, EMAIL_KEY, email);
        SettingsHelper.putSetting(cr, SDK_KEY, sdk);
        SettingsHelper.putSetting(cr, TOKEN_KEY, this.token);
    }

    public synchronized void load() {
        ContentResolver cr = VLApplication.getInstance().getContentResolver();
        String savedToken = SettingsHelper.getSetting(cr, TOKEN_KEY);
        this.token = savedToken == null || savedToken.isEmpty() ? null : savedToken;
        this.email = SettingsHelper.getSetting(cr, EMAIL_KEY);
        this.sdk = SettingsHelper.getSetting(cr, SDK_KEY);
        this.gender = SettingsHelper.getSetting(cr, GENDER_KEY);
    }
}
