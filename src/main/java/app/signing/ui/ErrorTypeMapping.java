/*
 * Builds the table once, at class load, indexed by ErrorType ordinal; for example
 * cases[DeviceRevoked.ordinal()] is 4, while constants not listed keep the default 0.
 */
package app.signing.ui;

import md.egov.elrivia.network.models.ErrorType;

// Maps ErrorType ordinals to the case numbers of switches over ErrorType.
abstract public class ErrorTypeMapping {
    public static final int[] $SwitchMap$md$egov$elrivia$network$models$ErrorType;

    static {
        int[] cases = new int[ErrorType.values().length];
        try {
            // Catching NoSuchFieldError lets the table still build if this constant is absent from
            // the ErrorType present at run time.
            cases[ErrorType.DeviceBlocked.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ErrorType.DeviceTemporarilySuspended.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ErrorType.DeviceSuspended.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ErrorType.DeviceRevoked.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$md$egov$elrivia$network$models$ErrorType = cases;
    }
}
