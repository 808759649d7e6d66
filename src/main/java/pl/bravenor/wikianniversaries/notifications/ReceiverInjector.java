package pl.bravenor.wikianniversaries.notifications;

/**
 * The receivers' injector, which the DI graph's application component implements.
 */
public interface ReceiverInjector {
    /**
     * Called at most once per receiver instance, from AlarmReceiverBase and BootReceiverBase.
     */
    void injectAlarmReceiver(AlarmReceiver alarmReceiver);

    void injectBootReceiver(BootReceiver bootReceiver);
}
