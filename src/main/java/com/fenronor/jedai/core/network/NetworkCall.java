package com.fenronor.jedai.core.network;

import androidx.annotation.Keep;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Sends one {@link BaseRequest} over HttpURLConnection, synchronously ({@link #execute()}) or on the executor
 * ({@link #enqueue(Callback)}).
 */
@Keep
public class NetworkCall {
    private final BaseRequest request;
    private final ExecutorService executor;

    public NetworkCall(BaseRequest request, ExecutorService executor) {
        this.request = request;
        this.executor = executor;
    }

    public BaseRequest getRequest() {
        return request;
    }

    public Response execute() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod(request.getMethod());
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            String body = request.getBody();
            if (body != null && !"GET".equals(request.getMethod()) && !"HEAD".equals(request.getMethod())) {
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(bytes.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(bytes);
                }
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String responseBody = in == null ? "" : readAll(in);
            return new Response(code, responseBody);
        } finally {
            connection.disconnect();
            request.finish();
        }
    }

    public Future<?> enqueue(final Callback callback) {
        return executor.submit(new Runnable() {
            @Override
            public void run() {
                Response response;
                try {
                    response = execute();
                } catch (IOException e) {
                    callback.onFailure(NetworkCall.this, e);
                    return;
                }
                callback.onResponse(NetworkCall.this, response);
            }
        });
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    @Keep
    public static final class Response {
        public final int code;
        public final String body;

        public Response(int code, String body) {
            this.code = code;
            this.body = body;
        }

        public boolean isSuccessful() {
            return code >= 200 && code < 300;
        }
    }

    @Keep
    public interface Callback {
        void onResponse(NetworkCall call, Response response);

        void onFailure(NetworkCall call, IOException error);
    }
}
