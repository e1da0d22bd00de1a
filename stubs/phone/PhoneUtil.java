// Stand-in: phone.PhoneUtil is the code's name for libphonenumber's PhoneNumberUtil (built by createInstance, so held);
// hands on to it. The one-argument parse and format are the app's: region MD (Moldova) and E.164.
package phone;

import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import platform.PhoneNumberConfig;

public final class PhoneUtil {
    public static final Logger logger = Logger.getLogger(PhoneNumberUtil.class.getName());
    public final PhoneNumberUtil util;

    public PhoneUtil(PhoneNumberConfig config, Map<Integer, List<String>> countryCodeToRegionCodeMap) {
        util = PhoneNumberUtil.createInstance(config.loader);
    }

    public ParsedPhoneNumber parse(String number) throws NumberParseException {
        ParsedPhoneNumber parsed = new ParsedPhoneNumber();
        util.parse(number, "MD", parsed);
        return parsed;
    }

    public String format(ParsedPhoneNumber number) {
        return util.format(number, PhoneNumberUtil.PhoneNumberFormat.E164);
    }

    public boolean isValidNumber(ParsedPhoneNumber number) {
        return util.isValidNumber(number);
    }
}
