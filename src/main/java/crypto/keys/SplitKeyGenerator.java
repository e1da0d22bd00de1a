package crypto.keys;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateCrtKey;
import java.math.BigInteger;

import kotlin.Pair;

/**
 * The app's split-key generator, under the name registration calls it by: a fresh 2048-bit RSA key,
 * whose private exponent d is split into a device share and a server share whose product is d modulo
 * (p-1)(q-1), so that (m^device)^server = m^d (mod n): the phone signs with its share, the backend
 * finishes with its own.
 */
public final class SplitKeyGenerator {
    public final SecureRandom random = new SecureRandom();

    public SplitKeyGenerator(int kind) {
    }

    public final KeyPair generateKeyPair() throws NoSuchAlgorithmException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048, random);
        return generator.generateKeyPair();
    }

    public static RsaPrivateKeyParameters privateKeyParameters(KeyPair keyPair) {
        RSAPrivateCrtKey key = (RSAPrivateCrtKey) keyPair.getPrivate();
        return new RsaPrivateKeyParameters(key.getModulus(), key.getPrivateExponent(), key.getPublicExponent(), key.getPrimeP(), key.getPrimeQ());
    }

    /** (device share, server share): the device share is drawn at random below phi, invertible modulo phi. */
    public final Pair splitExponent(RsaPrivateKeyParameters key) {
        BigInteger phi = key.primeP.subtract(BigInteger.ONE).multiply(key.primeQ.subtract(BigInteger.ONE));
        BigInteger deviceShare;
        do {
            deviceShare = new BigInteger(phi.bitLength() - 1, random);
        } while (!deviceShare.gcd(phi).equals(BigInteger.ONE));
        return new Pair(deviceShare, key.privateExponent.multiply(deviceShare.modInverse(phi)).mod(phi));
    }
}
