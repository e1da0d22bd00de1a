/*
 * Builds a table once, when the class loads, from each IntegrityVerdict ordinal to a case number
 * from 1 to 4 for the four named verdicts, leaving 0 for any other constant. Each entry has its
 * own try, so a constant missing at run time raises NoSuchFieldError and skips only that entry.
 * For example, if DenyRegistration had ordinal 2, index 2 would hold 1.
 */
package app.signing.ui;

import md.egov.elrivia.network.models.IntegrityVerdict;

public abstract class VerdictSwitchMap {
    public static final int[] $SwitchMap$md$egov$elrivia$network$models$IntegrityVerdict;

    static {
        int[] map = new int[IntegrityVerdict.values().length];
        try {
            map[IntegrityVerdict.DenyRegistration.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[IntegrityVerdict.AllowRegistrationWithStrongWarning.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[IntegrityVerdict.AllowRegistrationWithWarning.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[IntegrityVerdict.AllowRegistration.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$md$egov$elrivia$network$models$IntegrityVerdict = map;
    }
}
