// Stand-in: phone.ParsedPhoneNumber is the code's name for libphonenumber's Phonenumber.PhoneNumber; it is that class.
package phone;

import io.michaelrocks.libphonenumber.android.Phonenumber;

public final class ParsedPhoneNumber extends Phonenumber.PhoneNumber {
}
