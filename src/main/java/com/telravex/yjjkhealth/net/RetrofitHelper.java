/*
 * Builds and caches the app's Retrofit ApiService. Each request passes an interceptor that reads
 * the stored token from shared preferences and adds it as a token header. Response bodies are
 * parsed by ResponseBodyConverter with a Gson adapter for the declared type. getInstance builds a
 * new helper when called with a different application context.
 */
package com.telravex.yjjkhealth.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telravex.yjjkhealth.R;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class RetrofitHelper {
  private static RetrofitHelper instance;
  private final Context app;
  private final ApiService apiService;

  private RetrofitHelper(Context app) {
    this.app = app;
    // The token is read on every request, so a stored or removed token takes effect on the next
    // call without rebuilding the client.
    OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
      String token = app.getSharedPreferences(app.getPackageName() + "YJHealth", Context.MODE_PRIVATE)
          .getString("token", null);
      Request request = chain.request();
      // Without a stored token the request goes out unchanged.
      return chain.proceed(token == null ? request : request.newBuilder().header("token", token).build());
    }).build();
    Gson gson = new Gson();
    apiService = new Retrofit.Builder()
        .baseUrl(app.getString(R.string.base_url))
        .client(client)
        .addConverterFactory(new Converter.Factory() {
          @Override
          public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // A Gson TypeAdapter is looked up for each type the converter is asked for.
            return new ResponseBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
          }
        })
        .build()
        .create(ApiService.class);
  }

  /**
   * synchronized, so two threads cannot both create an instance at once.
   */
  public static synchronized RetrofitHelper getInstance(Context context) {
    // Only the application context is stored, so the calling Activity is not held.
    Context app = context.getApplicationContext();
    if (instance == null || instance.app != app) {
      instance = new RetrofitHelper(app);
    }
    return instance;
  }

  public ApiService getApiService() {
    return apiService;
  }
}
