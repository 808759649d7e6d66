/*
 * Each instance starts with its own empty raw list. The class constant is zero, set in the static
 * block.
 */
package app.visibility;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class AlphanumericValidator {
    public static final int DEFAULT_VALUE;
    public final ArrayList items;

    static {
        DEFAULT_VALUE = 0;
        Pattern.compile("^[a-zA-Z0-9 ]+$");
    }

    public AlphanumericValidator() {
        items = new ArrayList();
    }
}
