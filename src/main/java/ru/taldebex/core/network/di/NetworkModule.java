/*
 * Turns each custom provider into the object it produces: Gson, Retrofit, OkHttpClient and eight
 * API interfaces. Every method just returns its argument's get, so construction logic lives in the
 * provider classes, and nothing is cached here. The NetworkModule_*Factory classes reach these
 * methods through INSTANCE and reject a null result.
 */
package ru.taldebex.core.network.di;

import com.google.gson.Gson;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

import ru.taldebex.core.network.GsonProvider;
import ru.taldebex.core.network.OkHttpClientProvider;
import ru.taldebex.core.network.RetrofitProvider;
import ru.taldebex.core.network.auth.AuthApi;
import ru.taldebex.core.network.auth.AuthApiProvider;
import ru.taldebex.core.network.auth.TokenRefreshApi;
import ru.taldebex.core.network.auth.TokenRefreshApiProvider;
import ru.taldebex.core.network.counters.CountersApi;
import ru.taldebex.core.network.counters.CountersApiProvider;
import ru.taldebex.core.network.delivery.DeliveryApi;
import ru.taldebex.core.network.delivery.DeliveryApiProvider;
import ru.taldebex.core.network.offices.OfficesApi;
import ru.taldebex.core.network.offices.OfficesApiProvider;
import ru.taldebex.core.network.pay.PayApi;
import ru.taldebex.core.network.pay.PayApiProvider;
import ru.taldebex.core.network.profile.ProfileApi;
import ru.taldebex.core.network.profile.ProfileApiProvider;
import ru.taldebex.core.network.receipts.ReceiptApi;
import ru.taldebex.core.network.receipts.ReceiptApiProvider;

public final class NetworkModule {

    /**
     * Single shared instance; the factories' static methods call the instance methods through it
     * instead of creating a module.
     */
    public static final NetworkModule INSTANCE = new NetworkModule();

    /**
     * A repeated call asks GsonProvider again, so whether the same Gson comes back depends on that
     * provider.
     */
    public final Gson gson(GsonProvider provider) {
        return provider.get();
    }

    /**
     * DeliveryApiProvider takes a Retrofit like this one to build DeliveryApi, so this binding
     * precedes the API bindings in the dependency chain.
     */
    public final Retrofit retrofit(RetrofitProvider provider) {
        return provider.get();
    }

    public final OkHttpClient okHttpClient(OkHttpClientProvider provider) {
        return provider.get();
    }

    public final ProfileApi profileApi(ProfileApiProvider provider) {
        return provider.get();
    }

    public final CountersApi countersApi(CountersApiProvider provider) {
        return provider.get();
    }

    public final OfficesApi officesApi(OfficesApiProvider provider) {
        return provider.get();
    }

    public final AuthApi authApi(AuthApiProvider provider) {
        return provider.get();
    }

    public final TokenRefreshApi tokenRefreshApi(TokenRefreshApiProvider provider) {
        return provider.get();
    }

    public final PayApi payApi(PayApiProvider provider) {
        return provider.get();
    }

    public final ReceiptApi receiptApi(ReceiptApiProvider provider) {
        return provider.get();
    }

    /**
     * Since DeliveryApiProvider.get calls Retrofit.create, each call here yields a new proxy
     * object.
     */
    public final DeliveryApi deliveryApi(DeliveryApiProvider provider) {
        return provider.get();
    }
}
