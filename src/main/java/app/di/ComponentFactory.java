package app.di;

import W.A0_2;

import app.ads.Router;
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
import app.widget.wiki.AnniversaryWidgetModel;

import d8.u_2;
import d8.y_2;

import d9.E_2;
import d9.F_2;
import d9.z_2;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class ComponentFactory extends RootBase {
    public final ApiModule module;
    public final A0_2 application;
    public final h7.c_2<BillingRepository> notificationProvider;
    public final h7.c_2<PageImageCache> cacheProvider;
    public final h7.c_2<ImagesRepository> cacheRepositoryProvider;
    public final h7.c_2<WikiRepository> dataRepositoryProvider;
    public final h7.c_2<RemoteDataSource> remoteDataProvider;
    public final h7.c_2<FirebaseFireStore> firestoreProvider;
    public final h7.c_2<PreferencesHandler> preferencesProvider;
    public final h7.c_2<LanguageFactory> languageProvider;
    public final h7.c_2<DateFactory> dateProvider;
    public final h7.c_2<LanguageFactory.BaseUrl> baseUrlProvider;
    public final h7.c_2<WikipediaApi> apiProvider;
    public final h7.c_2<y_2> httpClientProvider;
    public final ComponentFactory self = this;

    /**
     * Providers look up their dependencies through this component only inside get(). Assignment
     * order here is therefore free, as long as no get() runs before the constructor ends.
     */
    public ComponentFactory(A0_2 application, ApiModule module) {
        this.module = module;
        this.application = application;
        this.cacheProvider = h7.a_2.a(new ComponentProvider<>(this, 1));
        this.preferencesProvider = h7.a_2.a(new ComponentProvider<>(this, 5));
        this.languageProvider = h7.a_2.a(new ComponentProvider<>(this, 4));
        this.httpClientProvider = h7.a_2.a(new ComponentProvider<>(this, 3));
        this.baseUrlProvider = h7.a_2.a(new ComponentProvider<>(this, 6));
        this.apiProvider = h7.a_2.a(new ComponentProvider<>(this, 2));
        this.dataRepositoryProvider = h7.a_2.a(new ComponentProvider<>(this, 0));
        this.dateProvider = h7.a_2.a(new ComponentProvider<>(this, 7));
        this.firestoreProvider = h7.a_2.a(new ComponentProvider<>(this, 9));
        this.remoteDataProvider = h7.a_2.a(new ComponentProvider<>(this, 8));
        this.cacheRepositoryProvider = h7.a_2.a(new ComponentProvider<>(this, 10));
        this.notificationProvider = h7.a_2.a(new ComponentProvider<>(this, 11));
    }

    @Override
    public final Router a() {
        return new Router(this.self);
    }

    /**
     * A new model per call, built from the repository, date and language providers.
     */
    @Override
    public final AnniversaryWidgetModel createRepositories() {
        return new AnniversaryWidgetModel(this.dataRepositoryProvider.get(), this.dateProvider.get(), this.languageProvider.get());
    }

    @Override
    public final ComponentConfig c() {
        return new ComponentConfig(this.self);
    }

    /**
     * One class serves every binding, and providerId picks the case. Ids 0 to 11 are handled; any
     * other id throws AssertionError.
     */
    public static final class ComponentProvider<T> implements h7.c_2<T> {
        public final ComponentFactory component;
        public final int providerId;

        public ComponentProvider(ComponentFactory component, int id) {
            this.component = component;
            this.providerId = id;
        }

        @Override
        public final T get() {
            switch (providerId) {
                case 0:
                    return (T) new WikiRepository(component.cacheProvider.get(), component.apiProvider.get());
                case 1:
                    return (T) new PageImageCache();
                // Builds the API: the base URL is parsed and checked, converters and call adapters
                // are ordered, and the interface is then checked and proxied.
                case 2: {
                    y_2 client = component.httpClientProvider.get();
                    LanguageFactory.BaseUrl baseUrl = component.baseUrlProvider.get();
                    ArrayList converterFactories = new ArrayList<>();
                    ArrayList callAdapterFactories = new ArrayList<>();
                    String url = baseUrl.url;
                    Objects.requireNonNull(url, "baseUrl == null");
                    u_2.a_2 urlBuilder = new u_2.a_2();
                    urlBuilder.d(null, url);
                    u_2 httpUrl = urlBuilder.a();
                    ArrayList pathSegments = httpUrl.f;
                    // The last path segment is empty only when the URL ends in "/". A base ending
                    // in /api/ passes; one ending in /api throws.
                    if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                        String message = "baseUrl must end in /: " + httpUrl;
                        throw new IllegalArgumentException(message);
                    }
                    C6.f_2 gson = new C6.f_2();
                    converterFactories.add(new e9.a_2(gson));
                    d9.a_2 callbackExecutor = z_2.a;
                    d9.c_2 builtInFactories = z_2.c;
                    ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
                    List defaultAdapterFactories = builtInFactories.a(callbackExecutor);
                    adapterFactories.addAll(defaultAdapterFactories);
                    List defaultConverterFactories = builtInFactories.b();
                    int size = defaultConverterFactories.size();
                    // Room for the converter added first, the ones added above and the defaults.
                    // Example: 1 added and 2 defaults gives 4.
                    int capacity = converterFactories.size() + 1 + size;
                    ArrayList allConverterFactories = new ArrayList<>(capacity);
                    // Order sets priority: the built-in converter first, then the one added above,
                    // then the defaults.
                    allConverterFactories.add(new d9.b_2());
                    allConverterFactories.addAll(converterFactories);
                    allConverterFactories.addAll(defaultConverterFactories);
                    List converters = Collections.unmodifiableList(allConverterFactories);
                    List adapters = Collections.unmodifiableList(adapterFactories);
                    defaultAdapterFactories.size();
                    F_2 retrofit = new F_2(client, httpUrl, converters, adapters, callbackExecutor);
                    if (!WikipediaApi.class.isInterface()) {
                        throw new IllegalArgumentException("API declarations must be interfaces.");
                    }
                    ArrayDeque deque = new ArrayDeque<>(1);
                    deque.add(WikipediaApi.class);
                    // Walks WikipediaApi and all its super-interfaces breadth-first. Any generic
                    // type is rejected, and the message names WikipediaApi when the offender is a
                    // parent.
                    while (!deque.isEmpty()) {
                        Class type = (Class) deque.removeFirst();
                        if (type.getTypeParameters().length != 0) {
                            StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                            builder.append(type.getName());
                            if (type != WikipediaApi.class) {
                                builder.append(" which is an interface of ");
                                builder.append(WikipediaApi.class.getName());
                            }
                            String message = builder.toString();
                            throw new IllegalArgumentException(message);
                        }
                        Collections.addAll(deque, type.getInterfaces());
                    }
                    // Every call on the returned proxy goes to a handler wrapping the client, base
                    // URL, converters and adapters.
                    Object api = Proxy.newProxyInstance(WikipediaApi.class.getClassLoader(), new Class[]{WikipediaApi.class},
                            new E_2(retrofit));
                    return (T) api;
                }
                // The interceptors run in the order added, logging before language. All three
                // timeouts are set through the same helper in seconds.
                case 3: {
                    LanguageFactory languageFactory = component.languageProvider.get();
                    t8.a_2 loggingInterceptor = new t8.a_2();
                    // BODY level logs full request and response bodies.
                    loggingInterceptor.b = t8.a_2.a_3.BODY;
                    LanguageInterceptor languageInterceptor = new LanguageInterceptor();
                    languageInterceptor.languageFactory = languageFactory;
                    y_2.a_2 builder = new y_2.a_2();
                    builder.c.add(loggingInterceptor);
                    builder.c.add(languageInterceptor);
                    TimeUnit unit = TimeUnit.SECONDS;
                    builder.s = e8.l_2.b(unit);
                    builder.t = e8.l_2.b(unit);
                    builder.u = e8.l_2.b(unit);
                    return (T) new y_2(builder);
                }
                case 4: {
                    PreferencesHandler preferencesHandler = component.preferencesProvider.get();
                    LanguageFactory languageFactory = new LanguageFactory();
                    languageFactory.sharedPreferencesHandler = preferencesHandler;
                    return (T) languageFactory;
                }
                // Needs the application object to be a BaseApplication; null throws rather than
                // returning null.
                case 5:
                    BaseApplication application = (BaseApplication) component.application.a;
                    if (application == null) {
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    }
                    return (T) new PreferencesHandler(application);
                // The base URL comes from the language factory's getBaseUrl().
                case 6:
                    return (T) component.languageProvider.get().getBaseUrl();
                case 7: {
                    LanguageFactory languageFactory = component.languageProvider.get();
                    DateFactory dateFactory = new DateFactory();
                    dateFactory.languageFactory = languageFactory;
                    // The calendar uses the default locale at the time this runs, not the language
                    // chosen in preferences.
                    dateFactory.calendar = Calendar.getInstance(Locale.getDefault());
                    return (T) dateFactory;
                }
                case 8: {
                    // Fields are set after construction, so RemoteDataSource must not use them in
                    // its constructor.
                    PageImageCache dataCache = component.cacheProvider.get();
                    FirebaseFireStore firebaseFireStore = component.firestoreProvider.get();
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
                    // Same null and type rules as case 5.
                    BaseApplication application2 = (BaseApplication) component.application.a;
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
