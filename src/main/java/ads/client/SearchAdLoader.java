package ads.client;

import android.content.Context;
import android.os.RemoteException;

import wrapper.ObjectWrapper;

/**
 * Builds a search ad through the remote client API or the local creator delegate. There are no ad
 * options, unlike the other loaders.
 */
public final class SearchAdLoader extends AdCreatorBase {
    public final Context context;
    public final AdRequestCallback adSize;
    public final String adUnitId;
    public final AdSdkFactory factory;

    public SearchAdLoader(AdSdkFactory factory, Context context, AdRequestCallback adSize, String adUnitId) {
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.factory = factory;
    }

    @Override
    public final Object preload() {
        // Checks the "search" type before a holder is handed out.
        AdSdkFactory.validateAdType(context, "search");
        return new AdLoadHolder();
    }

    @Override
    public final Object createRemoteAd(AdsClientApi adsClientApi) throws RemoteException {
        // The Context is wrapped in an ObjectWrapper for the remote call.
        // Code 10 is the search call: the banner layout without an adapter creator, as the local
        // path passes no options either.
        return adsClientApi.createSearchAdManager(new ObjectWrapper<>(context), adSize, adUnitId, 242402000);
    }

    @Override
    public final Object createLocalAd() throws RemoteException {
        // Type code 3; null stands in for the options argument.
        return factory.creatorDelegate.createAd(context, adSize, adUnitId, null, 3);
    }
}
