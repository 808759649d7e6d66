/*
 * Application-level dependency graph. It holds one lazily built, cached provider per shared
 * service, and hands those services to receivers, to the widget model and to child component
 * builders. Each provider wraps a ComponentProvider whose switch on its numeric id builds one
 * object, pulling dependencies from sibling providers of the same factory. So the first get() on
 * the WikiRepository provider also builds the page cache, preferences, language factory, HTTP
 * client, base URL and API, in that chain. DoubleCheck makes each provider return that same
 * instance on every later call. Receivers and the widget model get fresh objects built around
 * those shared services.
 */
package app.di;

import app.ads.ActivityRetainedCBuilder;
import app.api.ApiModule;
import app.api.LanguageInterceptor;
import app.api.WikipediaApi;
import app.billing.BillingRepository;
import app.cache.PageImageCache;
import app.config.ComponentConfig;
import app.date.DateFactory;
import app.firestore.FirebaseFireStore;
import app.images.ImagesRepository;
import app.language.LanguageFactory;
import app.prefs.PreferencesHandler;
import app.remote.RemoteDataSource;
import app.wiki.WikiRepository;
import app.widget.wiki.AppWidgetServiceModel;

import com.google.gson.Gson;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import pl.bravenor.wikianniversaries.notifications.AlarmReceiver;
import pl.bravenor.wikianniversaries.notifications.BootReceiver;
import pl.bravenor.wikianniversaries.notifications.NotificationsModel;
import pl.bravenor.wikianniversaries.notifications.NotificationsScheduler;
import pl.bravenor.wikianniversaries.notifications.ReceiverInjector;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ComponentFactory extends RootBase implements ReceiverInjector {
    public final ApiModule module;
    public final ApplicationContextModule application;
    public final Provider<BillingRepository> billingRepositoryProvider;
    public final Provider<PageImageCache> cacheProvider;
    public final Provider<ImagesRepository> imagesRepositoryProvider;
    public final Provider<WikiRepository> wikiRepositoryProvider;
    public final Provider<RemoteDataSource> remoteDataProvider;
    public final Provider<FirebaseFireStore> firestoreProvider;
    public final Provider<PreferencesHandler> preferencesProvider;
    public final Provider<LanguageFactory> languageProvider;
    public final Provider<DateFactory> dateProvider;
    public final Provider<LanguageFactory.BaseUrl> baseUrlProvider;
    public final Provider<WikipediaApi> apiProvider;
    public final Provider<OkHttpClient> httpClientProvider;
    /**
     * Same object as this; it is handed to the builders made by retainedComponentBuilder() and
     * serviceComponentBuilder().
     */
    public final ComponentFactory self = this;

    /**
     * Nothing is built here, only wrapped. Assignment order does not matter, because each
     * ComponentProvider reads its sibling fields only inside get(), which runs after construction
     * has finished.
     */
    public ComponentFactory(ApplicationContextModule application, ApiModule module) {
        this.module = module;
        this.application = application;
        // Ids match the cases in ComponentProvider.get(). Because it is wrapped once, the
        // PageImageCache from id 1 is the single instance shared by WikiRepository,
        // ImagesRepository and RemoteDataSource.
        this.cacheProvider = DoubleCheck.provider(new ComponentProvider<>(this, 1));
        this.preferencesProvider = DoubleCheck.provider(new ComponentProvider<>(this, 5));
        this.languageProvider = DoubleCheck.provider(new ComponentProvider<>(this, 4));
        this.httpClientProvider = DoubleCheck.provider(new ComponentProvider<>(this, 3));
        this.baseUrlProvider = DoubleCheck.provider(new ComponentProvider<>(this, 6));
        this.apiProvider = DoubleCheck.provider(new ComponentProvider<>(this, 2));
        this.wikiRepositoryProvider = DoubleCheck.provider(new ComponentProvider<>(this, 0));
        this.dateProvider = DoubleCheck.provider(new ComponentProvider<>(this, 7));
        this.firestoreProvider = DoubleCheck.provider(new ComponentProvider<>(this, 9));
        this.remoteDataProvider = DoubleCheck.provider(new ComponentProvider<>(this, 8));
        this.imagesRepositoryProvider = DoubleCheck.provider(new ComponentProvider<>(this, 10));
        this.billingRepositoryProvider = DoubleCheck.provider(new ComponentProvider<>(this, 11));
    }

    @Override
    public final ActivityRetainedCBuilder retainedComponentBuilder() {
        // Each call returns a new builder over this same graph.
        return new ActivityRetainedCBuilder(this.self);
    }

    @Override
    public final AppWidgetServiceModel createWidgetModel() {
        // Returns a new model on each call, but its repository, date factory and language factory
        // are the shared instances. The first call can set off building the whole network stack
        // through wikiRepositoryProvider.
        return new AppWidgetServiceModel(this.wikiRepositoryProvider.get(), this.dateProvider.get(), this.languageProvider.get());
    }

    /**
     * Each receiver gets a new scheduler and model, as the widget's service does.
     */
    @Override
    public final void injectAlarmReceiver(AlarmReceiver alarmReceiver) {
        // The scheduler receives the application Context from the context module, not the
        // receiver's own context.
        alarmReceiver.notificationsScheduler = new NotificationsScheduler(ApplicationContextModule_ProvideContextFactory.provideContext(application));
        alarmReceiver.notificationsModel = new NotificationsModel(preferencesProvider.get(), createWidgetModel());
    }

    @Override
    public final void injectBootReceiver(BootReceiver bootReceiver) {
        bootReceiver.notificationsScheduler = new NotificationsScheduler(ApplicationContextModule_ProvideContextFactory.provideContext(application));
        bootReceiver.notificationsModel = new NotificationsModel(preferencesProvider.get(), createWidgetModel());
    }

    @Override
    public final ComponentConfig serviceComponentBuilder() {
        // New ComponentConfig per call, holding this graph.
        return new ComponentConfig(this.self);
    }

    /**
     * One factory class serves all twelve services; the id fixed in the constructor picks the
     * branch. Once-only construction comes from the DoubleCheck wrapper, not from this class: a
     * bare get() builds a new object each time.
     */
    public static final class ComponentProvider<T> implements Provider<T> {
        public final ComponentFactory component;
        public final int providerId;

        public ComponentProvider(ComponentFactory component, int id) {
            this.component = component;
            this.providerId = id;
        }

        @Override
        public final T get() {
            // An id outside 0 to 11 fails only when get() runs, with an AssertionError that
            // carries the id.
            switch (providerId) {
                case 0:
                    // The cache is resolved before the API. Getting the API in turn pulls in the
                    // HTTP client and the base URL.
                    return (T) new WikiRepository(component.cacheProvider.get(), component.apiProvider.get());
                case 1:
                    return (T) new PageImageCache();
                case 2: {
                    OkHttpClient client = component.httpClientProvider.get();
                    LanguageFactory.BaseUrl baseUrl = component.baseUrlProvider.get();
                    // A base ending in /api/ passes; one ending in /api throws "baseUrl must end in
                    // /". Order sets priority: the built-in converter first, then Gson.
                    Gson gson = new Gson();
                    Retrofit retrofit = new Retrofit.Builder().client(client).baseUrl(baseUrl.url)
                            .addConverterFactory(GsonConverterFactory.create(gson)).build();
                    // Retrofit returns a proxy for the interface whose calls go out through the
                    // client and base URL above.
                    return (T) retrofit.create(WikipediaApi.class);
                }
                // The interceptors run in the order added, logging before language. All three
                // timeouts are set in seconds, to OkHttp's default of 10.
                case 3: {
                    LanguageFactory languageFactory = component.languageProvider.get();
                    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                    // BODY level logs request and response lines, headers and full bodies.
                    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                    LanguageInterceptor languageInterceptor = new LanguageInterceptor();
                    languageInterceptor.languageFactory = languageFactory;
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.addInterceptor(loggingInterceptor);
                    builder.addInterceptor(languageInterceptor);
                    TimeUnit unit = TimeUnit.SECONDS;
                    builder.connectTimeout(10, unit);
                    builder.readTimeout(10, unit);
                    builder.writeTimeout(10, unit);
                    return (T) builder.build();
                }
                case 4: {
                    PreferencesHandler preferencesHandler = component.preferencesProvider.get();
                    // Preferences are attached by field after construction, so the factory holds
                    // the shared PreferencesHandler.
                    LanguageFactory languageFactory = new LanguageFactory();
                    languageFactory.sharedPreferencesHandler = preferencesHandler;
                    return (T) languageFactory;
                }
                case 5:
                    // The application from the context module is cast to BaseApplication; any
                    // other Application type throws ClassCastException here.
                    BaseApplication application = (BaseApplication) ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.application);
                    if (application == null) {
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    }
                    return (T) new PreferencesHandler(application);
                case 6:
                    // getBaseUrl() runs only once, at first use; DoubleCheck keeps that result. It
                    // stays the base of the API built in case 2 for the life of this graph.
                    return (T) component.languageProvider.get().getBaseUrl();
                case 7: {
                    LanguageFactory languageFactory = component.languageProvider.get();
                    DateFactory dateFactory = new DateFactory();
                    dateFactory.languageFactory = languageFactory;
                    // Calendar.getInstance captures the default locale and the current time at the
                    // moment this DateFactory is first built.
                    dateFactory.calendar = Calendar.getInstance(Locale.getDefault());
                    return (T) dateFactory;
                }
                case 8: {
                    PageImageCache dataCache = component.cacheProvider.get();
                    FirebaseFireStore firebaseFireStore = component.firestoreProvider.get();
                    // Both dependencies are set by field on a new RemoteDataSource, using the same
                    // cache instance as the repositories.
                    RemoteDataSource remoteDataSource = new RemoteDataSource();
                    remoteDataSource.dataCache = dataCache;
                    remoteDataSource.firebaseFireStore = firebaseFireStore;
                    return (T) remoteDataSource;
                }
                case 9:
                    return (T) new FirebaseFireStore();
                case 10:
                    return (T) new ImagesRepository(component.cacheProvider.get(), component.apiProvider.get());
                case 11:
                    // Same null check as case 5, here for the billing repository.
                    BaseApplication application2 = (BaseApplication) ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.application);
                    if (application2 == null) {
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    }
                    return (T) new BillingRepository(application2);
                default:
                    throw new AssertionError(providerId);
            }
        }
    }
}
