package crypto.keys;

import static org.junit.Assert.assertEquals;

import app.elrivia.util.HashCodec;

import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.KeyPair;

import org.junit.Test;
import org.junit.runner.RunWith;
import host.PhoneRunner;

@RunWith(PhoneRunner.class)
public class KeyShareEncrypterTest {
    /** The device's share and the server's share of d together sign the challenge digest. */
    @Test
    public void sharesOfThePrivateExponentSignTogether() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        BigInteger n = ((RSAPublicKey) pair.getPublic()).getModulus();
        BigInteger d = ((RSAPrivateKey) pair.getPrivate()).getPrivateExponent();
        BigInteger deviceShare = d.shiftRight(3);
        byte[] digest = HashCodec.sha256Digest("challenge".getBytes());

        BigInteger device = new BigInteger(1, KeyShareEncrypter.rsaEncrypt(digest, deviceShare, n, false));
        BigInteger server = new BigInteger(1, KeyShareEncrypter.rsaEncrypt(digest, d.subtract(deviceShare), n, true));
        BigInteger signature = device.multiply(server).mod(n);

        assertEquals(new BigInteger(1, digest), signature.modPow(((RSAPublicKey) pair.getPublic()).getPublicExponent(), n));
    }
}
