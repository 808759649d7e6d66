package gh;

import pl.bravenor.wikianniversaries.notifications.AlarmReceiver;
import pl.bravenor.wikianniversaries.notifications.BootReceiver;

/**
 * The receivers' injector, which the DI graph's application component implements.
 */
public interface ReceiverInjector {
    void injectAlarmReceiver(AlarmReceiver alarmReceiver);

    void injectBootReceiver(BootReceiver bootReceiver);
}
