// Part of the Firebase / sign-in stand-ins (no real library class): the unsigned "header.payload." tokens that the local
// sign-in stand-ins hand out and the local FirebaseAuth reads back. Nothing here is verified by any server.
package com.google.firebase;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public final class LocalJwt {
    private static final String HEADER = "{\"alg\":\"none\",\"typ\":\"JWT\"}";
    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    private LocalJwt() {
    }

    public static String encode(JSONObject payload) {
        return part(HEADER) + "." + part(payload.toString()) + ".";
    }

    // The payload of a token made by encode(), or null when the text is not such a token.
    public static JSONObject decode(String token) {
        if (token == null) {
            return null;
        }
        String[] parts = token.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        try {
            return new JSONObject(new String(Base64.decode(parts[1], FLAGS), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    private static String part(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), FLAGS);
    }
}
