/*
 * Builds and caches the Retrofit client for the doctor server's two history queries. service()
 * reads the base URL from a system property on every call and rebuilds the client when the URL
 * changes, so a freshly started local server can take over. Requests go first to the main-thread
 * adapter factory, which wraps the RxJava factory's Observable.
 */
package com.melnovex.doctor.lib.base.server;

import com.melnovex.doctor.lib.base.bean.entity.BloodPressureHistory;
import com.melnovex.doctor.lib.base.bean.entity.BloodSugarHistory;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Resp;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The client of the doctor server. Calls run on an IO thread and deliver on the main thread.
 */
public class Server {
    /**
     * The system property that holds the server's base URL; it defaults to this machine.
     */
    public static final String BASE_URL_PROPERTY = "doctor.server";
    private static final String DEFAULT_BASE_URL = "http://localhost:8765/";

    private static String sBaseUrl;
    private static Service sService;

    public interface Service {
        @GET("bloodPressure/history")
        Observable<Resp<BloodPressureHistory>> getBloodPressureRecordHistory(@Query("patientId") String patientId, @Query("startDate") String startDate,
                                                                             @Query("endDate") String endDate, @Query("page") int page, @Query("pageSize") int pageSize);

        @GET("bloodSugar/history")
        Observable<Resp<BloodSugarHistory>> queryHistoryRecordBloodSugarInfo(@Query("patientId") String patientId, @Query("date") String date);
    }

    /**
     * Synchronized so that two callers cannot both build a client, or leave sService and sBaseUrl
     * out of step.
     */
    public static synchronized Service service() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        // A new property value, such as a server on another port, forces a rebuild. Without the
        // equals check, the first URL would stay in use for the life of the process.
        if (sService == null || !baseUrl.equals(sBaseUrl)) {
            // The main-thread factory is added first, so Retrofit asks it first; it then delegates
            // to the RxJava factory registered after it.
            sService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(new MainThreadCallAdapterFactory())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .build()
                    .create(Service.class);
            sBaseUrl = baseUrl;
        }
        return sService;
    }

    /**
     * Hands each Observable of the RxJava adapter on to the main thread.
     */
    private static class MainThreadCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Null tells Retrofit this factory declines the type, so other return types go
            // straight to the later factories.
            if (getRawType(returnType) != Observable.class) {
                return null;
            }
            // nextCallAdapter skips this factory and returns the adapter of a later one, here the
            // RxJava adapter that subscribes on Schedulers.io().
            @SuppressWarnings("unchecked")
            final CallAdapter<Object, Observable<?>> delegate = (CallAdapter<Object, Observable<?>>) retrofit.nextCallAdapter(this, returnType, annotations);
            return new CallAdapter<Object, Observable<?>>() {
                @Override
                public Type responseType() {
                    return delegate.responseType();
                }

                @Override
                public Observable<?> adapt(Call<Object> call) {
                    // observeOn moves only the delivery; the request still runs on the IO
                    // scheduler the delegate set.
                    return delegate.adapt(call).observeOn(AndroidSchedulers.mainThread());
                }
            };
        }
    }
}
