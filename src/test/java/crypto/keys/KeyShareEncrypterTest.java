/*
 * Checks that SplitKeyGenerator's two exponent shares combine into a valid RSA signature.
 * KeyShareEncrypter.rsaEncrypt applies the device share, and a plain modPow applies the other. The
 * public exponent must then give back the digest.
 */
package crypto.keys;

import static org.junit.Assert.assertEquals;

import app.elrivia.util.HashCodec;

import host.PhoneRunner;

import java.math.BigInteger;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(PhoneRunner.class)
public class KeyShareEncrypterTest {
    /** The phone signs the challenge digest with its share of a split key; the backend's share finishes the signature. */
    @Test
    public void theDeviceShareAndTheServerShareSignTogether() throws Exception {
        SplitKeyGenerator generator = new SplitKeyGenerator(15);
        RsaPrivateKeyParameters key = SplitKeyGenerator.privateKeyParameters(generator.generateKeyPair());
        Pair shares = generator.splitExponent(key);
        byte[] digest = HashCodec.sha256DigestInfo("challenge".getBytes());

        byte[] partial = KeyShareEncrypter.rsaEncrypt(digest, (BigInteger) shares.getFirst(), key.modulus, false);
        // The sign argument 1 reads the bytes as unsigned, so a leading high bit cannot make the
        // value negative.
        BigInteger signature = new BigInteger(1, partial).modPow((BigInteger) shares.getSecond(), key.modulus);

        assertEquals(new BigInteger(1, digest), signature.modPow(key.publicExponent, key.modulus));
    }
}
