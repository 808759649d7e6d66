package ads.client;

/**
 * Plain interface, not IInterface, so it declares no RemoteException.
 */
public interface AdClickListener {
    void onAdClicked();
}

/*
 * Un objet prenant cette interface reçoit un rappel quand l'utilisateur a cliqué sur une publicité.
 */
