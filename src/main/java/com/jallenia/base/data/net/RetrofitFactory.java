/*
 * A lazily made singleton owns the one client. create wraps it in a new Retrofit on each call, so
 * services on different base URLs still share connections, timeouts and interceptors.
 */
package com.jallenia.base.data.net;

import android.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. All of them share one OkHttpClient, which first adds the token and
 * encrypts the form body (EncryptInterceptor), then logs each request and response.
 */
public final class RetrofitFactory {
    private static final String TAG = "RetrofitFactory";

    /**
     * volatile, so a thread that sees a non-null instance also sees its fully built client.
     */
    private static volatile RetrofitFactory instance;

    private final OkHttpClient client;

    private RetrofitFactory() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(RetrofitFactory::logHttpMessage);
        // BODY logs headers and bodies in both directions, at debug level under TAG.
        logging.level(HttpLoggingInterceptor.Level.BODY);
        // The logger comes after EncryptInterceptor, so it prints the token header and the
        // encrypted data field, not the plain form fields. Timeouts are 10 s to connect, 30 s per
        // read and 10 s per write.
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new EncryptInterceptor())
                .addInterceptor(logging)
                .build();
    }

    public static RetrofitFactory getInstance() {
        // The unlocked check skips synchronization once the instance is built; the second check
        // stops two threads that both saw null from making two clients.
        if (instance == null) {
            synchronized (RetrofitFactory.class) {
                if (instance == null) {
                    instance = new RetrofitFactory();
                }
            }
        }
        return instance;
    }

    /**
     * A service whose relative paths resolve against baseUrl; answers are read as JSON with Gson.
     */
    public <T> T create(String baseUrl, Class<T> service) {
        // Each call builds a new Retrofit and service proxy over the same client; baseUrl must end
        // in "/" or Retrofit throws.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }

    /**
     * One line of the HTTP log.
     */
    public static void logHttpMessage(String message) {
        Log.d(TAG, message);
    }
}
