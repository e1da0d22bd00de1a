package com.google.android.gms.internal.measurement;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateCrtKey;
import java.math.BigInteger;

import crypto.keys.RsaPrivateKeyParameters;

import kotlin.Pair;

/**
 * The app's split-key generator, under the name registration calls it by: a fresh 2048-bit RSA key,
 * whose private exponent d is split into a device share and a server share whose product is d modulo
 * (p-1)(q-1), so that (m^device)^server = m^d (mod n): the phone signs with its share, the backend
 * finishes with its own.
 */
public final class I1_2 {
    public final SecureRandom X = new SecureRandom();

    public I1_2(int kind) {
    }

    public final KeyPair o() throws NoSuchAlgorithmException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048, X);
        return generator.generateKeyPair();
    }

    public static RsaPrivateKeyParameters l(KeyPair keyPair) {
        RSAPrivateCrtKey key = (RSAPrivateCrtKey) keyPair.getPrivate();
        return new RsaPrivateKeyParameters(key.getModulus(), key.getPrivateExponent(), key.getPublicExponent(), key.getPrimeP(), key.getPrimeQ());
    }

    /** (device share, server share): the device share is drawn at random below phi, invertible modulo phi. */
    public final Pair u(RsaPrivateKeyParameters key) {
        BigInteger phi = key.primeP.subtract(BigInteger.ONE).multiply(key.primeQ.subtract(BigInteger.ONE));
        BigInteger deviceShare;
        do {
            deviceShare = new BigInteger(phi.bitLength() - 1, X);
        } while (!deviceShare.gcd(phi).equals(BigInteger.ONE));
        return new Pair(deviceShare, key.privateExponent.multiply(deviceShare.modInverse(phi)).mod(phi));
    }
}
