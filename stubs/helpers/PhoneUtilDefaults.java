// Stand-in: helpers.PhoneUtilDefaults is the code's name for libphonenumber's CountryCodeToRegionCodeMap; create() is
// getCountryCodeToRegionCodeMap; hands on to it.
package helpers;

import java.util.List;
import java.util.Map;

import io.michaelrocks.libphonenumber.android.CountryCodeToRegionCodeMap;

public final class PhoneUtilDefaults {
    public static Map<Integer, List<String>> create() {
        return CountryCodeToRegionCodeMap.getCountryCodeToRegionCodeMap();
    }
}
