/*
 * Binds a logger to a fixed level and two flags. Its shortcuts pass these, a message and up to
 * three values to the logger's log method, filling any unused value slots with null.
 */
package app.ads;

public final class LogHelper {
    public final int level;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final EventChannel logger;

    public LogHelper(EventChannel logger, int level, boolean firstFlag, boolean secondFlag) {
        this.logger = logger;
        this.level = level;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    /**
     * Note the parameter order: the two values come before the message here, while logWithValue
     * takes the message first.
     */
    public final void logWithArgs(Object p0, Object p1, String message) {
        int level = this.level;
        boolean firstFlag = this.firstFlag;
        logger.log(level, firstFlag, secondFlag, message, p0, p1, null);
    }

    public final void logWithExtras(Object p0, String message, Object p1, Object p2) {
        logger.log(level, firstFlag, secondFlag, message, p0, p1, p2);
    }

    public final void logMessage(String message) {
        boolean secondFlag = this.secondFlag;
        logger.log(level, firstFlag, secondFlag, message, null, null, null);
    }

    public final void logWithValue(String message, Object p1) {
        boolean firstFlag = this.firstFlag;
        boolean secondFlag = this.secondFlag;
        logger.log(level, firstFlag, secondFlag, message, p1, null, null);
    }
}
