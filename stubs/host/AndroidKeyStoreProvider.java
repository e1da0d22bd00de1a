// Stand-in for the phone's keystore (a device, so not rebuilt): a JCA provider named AndroidKeyStore that
// keeps keys in memory. The host (tests, the start command) installs it with install(); the app's code asks
// for it by name, as on a phone. Keys: AES (KeyGenerator), EC and RSA pairs (KeyPairGenerator), sized and
// named by the KeyGenParameterSpec the app gives.
package host;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.*;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class AndroidKeyStoreProvider extends Provider {
    /**
     * Keys live only in this map, so they are gone with the JVM or the next install(); a phone's
     * keystore keeps them across restarts.
     */
    static final Map<String, Object[]> ENTRIES = new ConcurrentHashMap<>(); // alias -> {key, certificate or null, date}

    public AndroidKeyStoreProvider() {
        super("AndroidKeyStore", "1.0", "In-memory stand-in for the phone's keystore");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", AesGenerator.class.getName());
        put("KeyPairGenerator.EC", EcGenerator.class.getName());
        put("KeyPairGenerator.RSA", RsaGenerator.class.getName());
    }

    /** Installs the provider once per JVM, and starts each caller with an empty keystore. */
    public static synchronized void install() {
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(new AndroidKeyStoreProvider());
        ENTRIES.clear();
    }

    public static final class Store extends KeyStoreSpi {
        public Key engineGetKey(String alias, char[] password) {
            Object[] e = ENTRIES.get(alias);
            return e == null ? null : (Key) e[0];
        }
        public Certificate[] engineGetCertificateChain(String alias) {
            Certificate c = engineGetCertificate(alias);
            return c == null ? null : new Certificate[] {c};
        }
        public Certificate engineGetCertificate(String alias) {
            Object[] e = ENTRIES.get(alias);
            return e == null ? null : (Certificate) e[1];
        }
        public Date engineGetCreationDate(String alias) {
            Object[] e = ENTRIES.get(alias);
            return e == null ? null : (Date) e[2];
        }
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            ENTRIES.put(alias, new Object[] {key, chain == null || chain.length == 0 ? null : chain[0], new Date()});
        }
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("encoded keys are not supported");
        }
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            ENTRIES.put(alias, new Object[] {null, cert, new Date()});
        }
        public void engineDeleteEntry(String alias) { ENTRIES.remove(alias); }
        public Enumeration<String> engineAliases() { return Collections.enumeration(new ArrayList<>(ENTRIES.keySet())); }
        public boolean engineContainsAlias(String alias) { return ENTRIES.containsKey(alias); }
        public int engineSize() { return ENTRIES.size(); }
        public boolean engineIsKeyEntry(String alias) { return engineGetKey(alias, null) != null; }
        public boolean engineIsCertificateEntry(String alias) { return ENTRIES.containsKey(alias) && !engineIsKeyEntry(alias); }
        public String engineGetCertificateAlias(Certificate cert) {
            for (Map.Entry<String, Object[]> e : ENTRIES.entrySet()) if (cert.equals(e.getValue()[1])) return e.getKey();
            return null;
        }
        /** As on a phone, an entry is had without a password. */
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
            Object[] e = ENTRIES.get(alias);
            if (e == null) return null;
            if (e[0] instanceof PrivateKey) return new KeyStore.PrivateKeyEntry((PrivateKey) e[0], new Certificate[] {(Certificate) e[1]});
            return e[0] instanceof SecretKey ? new KeyStore.SecretKeyEntry((SecretKey) e[0]) : new KeyStore.TrustedCertificateEntry((Certificate) e[1]);
        }
        public void engineStore(OutputStream stream, char[] password) {}
        public void engineLoad(InputStream stream, char[] password) {}
    }

    /** What a phone's keystore holds beside a private key: its public key, as a one-link chain. */
    static final class PublicKeyCertificate extends Certificate {
        private final PublicKey publicKey;
        PublicKeyCertificate(PublicKey publicKey) { super("X.509"); this.publicKey = publicKey; }
        /**
         * Gives the public key's encoding, not an X.509 certificate as a phone's keystore returns,
         * and the verify methods below accept any key.
         */
        public byte[] getEncoded() { return publicKey.getEncoded(); }
        public void verify(PublicKey key) {}
        public void verify(PublicKey key, String sigProvider) {}
        public String toString() { return "Certificate of " + publicKey; }
        public PublicKey getPublicKey() { return publicKey; }
    }

    public static final class AesGenerator extends KeyGeneratorSpi {
        private KeyGenParameterSpec spec;
        private SecureRandom random = new SecureRandom();
        protected void engineInit(SecureRandom random) { throw new IllegalStateException("needs a KeyGenParameterSpec"); }
        protected void engineInit(int keysize, SecureRandom random) { throw new IllegalStateException("needs a KeyGenParameterSpec"); }
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) throw new InvalidAlgorithmParameterException("needs a KeyGenParameterSpec");
            spec = (KeyGenParameterSpec) params;
            if (random != null) this.random = random;
        }
        protected SecretKey engineGenerateKey() {
            // Only the size and alias are read from the spec; purposes, block modes and
            // user-authentication settings are not enforced, and the key's bytes stay readable
            // through getEncoded, which a phone's keystore withholds.
            byte[] bytes = new byte[(spec.getKeySize() > 0 ? spec.getKeySize() : 256) / 8];
            random.nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            ENTRIES.put(spec.getKeystoreAlias(), new Object[] {key, null, new Date()});
            return key;
        }
    }

    abstract static class PairGenerator extends KeyPairGeneratorSpi {
        private final String algorithm;
        private KeyGenParameterSpec spec;
        PairGenerator(String algorithm) { this.algorithm = algorithm; }
        public void initialize(int keysize, SecureRandom random) { throw new IllegalStateException("needs a KeyGenParameterSpec"); }
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) throw new InvalidAlgorithmParameterException("needs a KeyGenParameterSpec");
            spec = (KeyGenParameterSpec) params;
        }
        public KeyPair generateKeyPair() {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance(algorithm);
                // EC pairs are always on secp256r1, whatever key size the spec asks for, where a
                // phone's keystore honours the size.
                if (algorithm.equals("EC")) generator.initialize(new ECGenParameterSpec("secp256r1"));
                else generator.initialize(spec.getKeySize() > 0 ? spec.getKeySize() : 2048);
                KeyPair pair = generator.generateKeyPair();
                ENTRIES.put(spec.getKeystoreAlias(), new Object[] {pair.getPrivate(), new PublicKeyCertificate(pair.getPublic()), new Date()});
                return pair;
            } catch (GeneralSecurityException e) {
                throw new ProviderException(e);
            }
        }
    }

    public static final class EcGenerator extends PairGenerator { public EcGenerator() { super("EC"); } }

    public static final class RsaGenerator extends PairGenerator { public RsaGenerator() { super("RSA"); } }
}
