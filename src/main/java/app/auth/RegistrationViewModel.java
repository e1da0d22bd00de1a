/*
 * Creates two split RSA keys at registration, one for signing and one for authentication, then
 * sends their public parts to the server. For each key the private exponent is split in two. The
 * first share is sealed by KeyShareSealer under a key derived from the PIN and kept in memory on
 * the shared KeyShareEncrypter. The second is RSA-encrypted under the stored wrapping key for the
 * server. The first share also signs the stored registration challenge. registerPin must finish
 * before submitRegistration, which reads both results and sends either a first registration or a
 * renewal.
 */
package app.auth;

import android.util.Base64;

import androidx.lifecycle.MutableLiveData;

import kotlin.text.Charsets;

import checks.Intrinsics;

import kdf.KeyDerivation;

import crypto.keys.CryptedData;
import crypto.keys.InMemoryAuthKey;
import crypto.keys.InMemorySignKey;
import crypto.keys.KeyShareEncrypter;
import crypto.keys.RsaKeyResult;
import crypto.keys.RsaPrivateKeyParameters;
import crypto.keys.SplitKeyGenerator;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

import keywrap.KeyShareSealer;

import md.egov.elrivia.network.models.RegisterModel;
import md.egov.elrivia.network.models.RenewFinalRequestModel;
import md.egov.elrivia.network.models.RequestDataAuthModel;
import md.egov.elrivia.network.models.RequestDataSignModel;

import keystore.BioShareKey;

import kotlin.Pair;

import app.elrivia.util.ConfigHolder;
import app.elrivia.util.ElriViaUtils;
import app.elrivia.util.HashCodec;
import app.elrivia.util.SessionState;

public final class RegistrationViewModel extends ScopedViewModel {
    /**
     * Trimmed modulus bytes, wrapped second share and Base64 challenge signature of the signing
     * key; set midway through registerPin and null before that.
     */
    public RsaKeyResult generatedSignKeys;
    /**
     * Same three values for the authentication key. It is set only as the last step before
     * success, so a failure after the sign key leaves this null while generatedSignKeys is already
     * set.
     */
    public RsaKeyResult generatedAuthKeys;
    /**
     * Engine whose inMemorySignKey, inMemoryAuthKey, aesKeyBytes and rsaKeyBytes fields
     * registerPin writes directly; callers holding the same instance see the new keys.
     */
    public final KeyShareEncrypter cryptoEngine;
    public final MutableLiveData registrationState;
    public final MutableLiveData registrationSuccess;
    public final String pinErrorMessage;

    public RegistrationViewModel(KeyShareEncrypter cryptoEngine) {
        this.cryptoEngine = cryptoEngine;
        this.registrationState = new MutableLiveData();
        new MutableLiveData();
        this.registrationSuccess = new MutableLiveData();
        this.pinErrorMessage = "Pin crypt error";
    }

    /**
     * Builds the sign key, then the auth key, by the same steps. Any exception, checked or not,
     * reaches the caller unchanged through sneakyThrow, so registrationSuccess becomes TRUE only
     * when every step finished. Because LiveData.setValue must run on the main thread, so must
     * this method.
     */
    public final void registerPin(String pin, boolean biometric) {
        try {
            // Must be present, as must the wrapping key, or checkNotNull throws before any key is
            // generated; both keys sign this same challenge.
            byte[] challenge = ElriViaUtils.readEncrypted("registration_challenge");
            Intrinsics.checkNotNull(challenge);
            byte[] wrappingKey = ElriViaUtils.readEncrypted("registration_wrapping_key");
            Intrinsics.checkNotNull(wrappingKey);
            KeyShareEncrypter keyShareEncrypter = this.cryptoEngine;
            // generateKeyPair makes a fresh pair and splitExponent divides its private exponent
            // into two BigInteger shares: the first stays on the device, the second is wrapped for
            // the server.
            SplitKeyGenerator signGenerator = new SplitKeyGenerator(15);
            RsaPrivateKeyParameters signParams = SplitKeyGenerator.privateKeyParameters(signGenerator.generateKeyPair());
            Pair signShares = signGenerator.splitExponent(signParams);
            Intrinsics.checkNotNull(signParams);
            Intrinsics.checkNotNull(signShares);
            BigInteger signKeyShare = (BigInteger) signShares.getFirst();
            // An 8-byte salt for PIN derivation and a 16-byte IV for sealing, both from the
            // generator's SecureRandom. They are kept in InMemorySignKey because the same values
            // are needed to rederive the key and open the share.
            byte[] signSalt = new byte[8];
            SecureRandom signRandom = (SecureRandom) signGenerator.random;
            signRandom.nextBytes(signSalt);
            byte[] signIv = new byte[16];
            signRandom.nextBytes(signIv);
            Charset charset = Charsets.UTF_8;
            byte[] pinBytes = pin.getBytes(charset);
            Intrinsics.checkNotNullValue("getBytes(...)", pinBytes);
            // The derived key depends on the PIN and on this key's salt, so the sign and auth
            // shares are sealed under different keys even with one PIN.
            byte[] signPinKey = new KeyDerivation(pinBytes, signSalt).derive();
            byte[] signEncrypted = new KeyShareSealer().encrypt(signKeyShare, signPinKey, signIv);
            byte[] signDigest = HashCodec.sha256DigestInfo(challenge);
            BigInteger signModulus = signParams.modulus;
            // Partial signature over the challenge: rsaEncrypt applies the device share as
            // exponent with this key's modulus to the digest info, and the result is Base64
            // without line breaks.
            String signChallengeSignature = Base64.encodeToString(KeyShareEncrypter.rsaEncrypt(signDigest, signKeyShare, signModulus, false), Base64.NO_WRAP);
            Intrinsics.checkNotNullValue("encodeToString(...)", signChallengeSignature);
            BigInteger.ONE.shiftLeft(64);
            Intrinsics.checkNotNullValue("getInstanceStrong(...)", SecureRandom.getInstanceStrong());
            Intrinsics.checkNotNullValue("getInstanceStrong(...)", SecureRandom.getInstanceStrong());
            BigInteger signServerShare = (BigInteger) signShares.getSecond();
            Intrinsics.checkNotNullParameter("b", signServerShare);
            byte[] signServerShareBytes = signServerShare.toByteArray();
            Intrinsics.checkNotNullValue("toByteArray(...)", signServerShareBytes);
            // Drop the sign byte that BigInteger.toByteArray() may prepend.
            if (signServerShareBytes[0] == 0) {
                // Example: a 256-byte magnitude whose first byte is 0x80 comes back as 257 bytes
                // led by 0x00, and this copy keeps the last 256. Only one byte is ever removed,
                // which is enough because toByteArray adds at most one.
                byte[] trimmed = new byte[signServerShareBytes.length - 1];
                System.arraycopy(signServerShareBytes, 1, trimmed, 0, trimmed.length);
                signServerShareBytes = trimmed;
            }
            BigInteger signExponent = signParams.publicExponent;
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            // Signum 1 reads the stored bytes as positive even when the first byte has its top bit
            // set, so the modulus is never negative.
            BigInteger wrappingModulus = new BigInteger(1, wrappingKey);
            // Pairs the stored wrapping modulus with the newly generated key's public exponent to
            // form the wrapping public key.
            PublicKey signPublicKey = keyFactory.generatePublic(new RSAPublicKeySpec(wrappingModulus, signExponent));
            Intrinsics.checkNotNullValue("generatePublic(...)", signPublicKey);
            // PKCS#1 v1.5 padding accepts at most the modulus length minus 11 bytes, so the
            // trimmed share must fit within that or doFinal throws; a 256-byte wrapping modulus
            // allows up to 245 bytes.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, signPublicKey);
            byte[] wrappedSignShare = cipher.doFinal(signServerShareBytes);
            // Sealed share, modulus, salt and IV are kept on the engine in memory; nothing here
            // writes them to storage.
            keyShareEncrypter.inMemorySignKey = new InMemorySignKey(signEncrypted, signModulus, signSalt, signIv);
            Intrinsics.checkNotNullValue("getInstanceStrong(...)", SecureRandom.getInstanceStrong());
            byte[] signModulusBytes = signModulus.toByteArray();
            Intrinsics.checkNotNullValue("toByteArray(...)", signModulusBytes);
            // Trimmed like the share, so appPublicKey holds the bare unsigned modulus rather than
            // an encoded key.
            if (signModulusBytes[0] == 0) {
                byte[] trimmed = new byte[signModulusBytes.length - 1];
                System.arraycopy(signModulusBytes, 1, trimmed, 0, trimmed.length);
                signModulusBytes = trimmed;
            }
            Intrinsics.checkNotNull(wrappedSignShare);
            this.generatedSignKeys = new RsaKeyResult(signModulusBytes, wrappedSignShare, signChallengeSignature);
            // The auth key repeats the sign steps with its own generator, except that its salt and
            // IV are drawn before the key pair is generated.
            SplitKeyGenerator authGenerator = new SplitKeyGenerator(15);
            byte[] authSalt = new byte[8];
            SecureRandom authRandom = (SecureRandom) authGenerator.random;
            authRandom.nextBytes(authSalt);
            byte[] authIv = new byte[16];
            authRandom.nextBytes(authIv);
            RsaPrivateKeyParameters authParams = SplitKeyGenerator.privateKeyParameters(authGenerator.generateKeyPair());
            Pair authShares = authGenerator.splitExponent(authParams);
            Intrinsics.checkNotNull(authParams);
            Intrinsics.checkNotNull(authShares);
            BigInteger authKeyShare = (BigInteger) authShares.getFirst();
            byte[] authPinBytes = pin.getBytes(charset);
            Intrinsics.checkNotNullValue("getBytes(...)", authPinBytes);
            byte[] authPinKey = new KeyDerivation(authPinBytes, authSalt).derive();
            byte[] authEncrypted = new KeyShareSealer().encrypt(authKeyShare, authPinKey, authIv);
            byte[] authDigest = HashCodec.sha256DigestInfo(challenge);
            BigInteger authModulus = authParams.modulus;
            String authChallengeSignature = Base64.encodeToString(KeyShareEncrypter.rsaEncrypt(authDigest, authKeyShare, authModulus, false), Base64.NO_WRAP);
            Intrinsics.checkNotNullValue("encodeToString(...)", authChallengeSignature);
            BigInteger.ONE.shiftLeft(64);
            Intrinsics.checkNotNullValue("getInstanceStrong(...)", SecureRandom.getInstanceStrong());
            Intrinsics.checkNotNullValue("getInstanceStrong(...)", SecureRandom.getInstanceStrong());
            BigInteger authServerShare = (BigInteger) authShares.getSecond();
            Intrinsics.checkNotNullParameter("b", authServerShare);
            byte[] authServerShareBytes = authServerShare.toByteArray();
            Intrinsics.checkNotNullValue("toByteArray(...)", authServerShareBytes);
            if (authServerShareBytes[0] == 0) {
                byte[] trimmed = new byte[authServerShareBytes.length - 1];
                System.arraycopy(authServerShareBytes, 1, trimmed, 0, trimmed.length);
                authServerShareBytes = trimmed;
            }
            BigInteger authExponent = authParams.publicExponent;
            KeyFactory authKeyFactory = KeyFactory.getInstance("RSA");
            // Same stored wrapping modulus as for the sign share, now paired with the auth key's
            // public exponent.
            BigInteger authWrappingModulus = new BigInteger(1, wrappingKey);
            PublicKey authPublicKey = authKeyFactory.generatePublic(new RSAPublicKeySpec(authWrappingModulus, authExponent));
            Intrinsics.checkNotNullValue("generatePublic(...)", authPublicKey);
            Cipher authCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            authCipher.init(Cipher.ENCRYPT_MODE, authPublicKey);
            byte[] wrappedAuthShare = authCipher.doFinal(authServerShareBytes);
            // With biometric set, the auth device share is also encrypted by BioShareKey; its
            // ciphertext is stored in aesKeyBytes and its IV in rsaKeyBytes on the engine.
            if (biometric) {
                byte[] authKeyShareBytes = authKeyShare.toByteArray();
                Intrinsics.checkNotNullValue("toByteArray(...)", authKeyShareBytes);
                CryptedData split = BioShareKey.encrypt(authKeyShareBytes);
                keyShareEncrypter.aesKeyBytes = split.ciphertext;
                keyShareEncrypter.rsaKeyBytes = split.initializationVector;
            }
            // When biometric is false these are whatever the engine already held; InMemoryAuthKey
            // receives them together with the flag.
            byte[] aesKeyBytes = keyShareEncrypter.aesKeyBytes;
            byte[] rsaKeyBytes = keyShareEncrypter.rsaKeyBytes;
            keyShareEncrypter.inMemoryAuthKey = new InMemoryAuthKey(authEncrypted, authModulus, authSalt, authIv, aesKeyBytes, rsaKeyBytes, biometric);
            Intrinsics.checkNotNullValue("getInstanceStrong(...)", SecureRandom.getInstanceStrong());
            byte[] authModulusBytes = authModulus.toByteArray();
            Intrinsics.checkNotNullValue("toByteArray(...)", authModulusBytes);
            if (authModulusBytes[0] == 0) {
                byte[] trimmed = new byte[authModulusBytes.length - 1];
                System.arraycopy(authModulusBytes, 1, trimmed, 0, trimmed.length);
                authModulusBytes = trimmed;
            }
            Intrinsics.checkNotNull(wrappedAuthShare);
            this.generatedAuthKeys = new RsaKeyResult(authModulusBytes, wrappedAuthShare, authChallengeSignature);
            // Reached only after both results are stored, so an observer that sees TRUE can call
            // submitRegistration.
            this.registrationSuccess.setValue(Boolean.TRUE);
        } catch (Throwable thrown) {
            // sneakyThrow itself throws, so this throw is never reached; it only marks the block
            // as ending here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends the results of registerPin through launchInScope. A null SessionState.signature
     * selects a first registration, a RegisterModel with the Base64 challenge. Otherwise it sends
     * a renewal, a RenewFinalRequestModel with the session signature and signer instead of the
     * challenge. Both carry the same auth and sign parts.
     */
    public final void submitRegistration() {
        // Read again from storage, so it must still match the challenge both keys signed in
        // registerPin.
        byte[] challenge = ElriViaUtils.readEncrypted("registration_challenge");
        Intrinsics.checkNotNull(challenge);
        String digestAlgorithm = HashCodec.digestAlgorithm;
        String encodedChallenge = Base64.encodeToString(challenge, Base64.NO_WRAP);
        Intrinsics.checkNotNullValue("encodeToString(...)", encodedChallenge);
        String signature = SessionState.signature;
        if (signature == null) {
            RsaKeyResult authKeys = this.generatedAuthKeys;
            // A null here means registerPin has not finished; throwUninitializedProperty throws,
            // so the following throw null is never reached. Each later read repeats this check.
            if (authKeys == null) {
                Intrinsics.throwUninitializedProperty("generatedAuthKeys");
                throw null;
            }
            String authPublicKey = Base64.encodeToString(authKeys.appPublicKey, Base64.NO_WRAP);
            Intrinsics.checkNotNullValue("encodeToString(...)", authPublicKey);
            RsaKeyResult authKeys2 = this.generatedAuthKeys;
            if (authKeys2 == null) {
                Intrinsics.throwUninitializedProperty("generatedAuthKeys");
                throw null;
            }
            String authKeyShare = Base64.encodeToString(authKeys2.wrappedServerPrivateKeyShare, Base64.NO_WRAP);
            Intrinsics.checkNotNullValue("encodeToString(...)", authKeyShare);
            RsaKeyResult authKeys3 = this.generatedAuthKeys;
            if (authKeys3 == null) {
                Intrinsics.throwUninitializedProperty("generatedAuthKeys");
                throw null;
            }
            // Arguments are the Base64 modulus, the Base64 wrapped server share and the challenge
            // signature, in that order; the sign model below uses the same order.
            RequestDataAuthModel requestDataAuthModel = new RequestDataAuthModel(authPublicKey, authKeyShare, authKeys3.signedRegistrationChallenge);
            RsaKeyResult signKeys = this.generatedSignKeys;
            if (signKeys == null) {
                Intrinsics.throwUninitializedProperty("generatedSignKeys");
                throw null;
            }
            String signPublicKey = Base64.encodeToString(signKeys.appPublicKey, Base64.NO_WRAP);
            Intrinsics.checkNotNullValue("encodeToString(...)", signPublicKey);
            RsaKeyResult signKeys2 = this.generatedSignKeys;
            if (signKeys2 == null) {
                Intrinsics.throwUninitializedProperty("generatedSignKeys");
                throw null;
            }
            String signKeyShare = Base64.encodeToString(signKeys2.wrappedServerPrivateKeyShare, Base64.NO_WRAP);
            Intrinsics.checkNotNullValue("encodeToString(...)", signKeyShare);
            RsaKeyResult signKeys3 = this.generatedSignKeys;
            if (signKeys3 == null) {
                Intrinsics.throwUninitializedProperty("generatedSignKeys");
                throw null;
            }
            RequestDataSignModel requestDataSignModel = new RequestDataSignModel(signPublicKey, signKeyShare, signKeys3.signedRegistrationChallenge);
            RegisterModel registerModel = new RegisterModel(encodedChallenge, requestDataAuthModel, requestDataSignModel);
            launchInScope(new RegisterCall(registerModel, this, null));
            return;
        }
        String signer = SessionState.signer;
        RsaKeyResult authKeys = this.generatedAuthKeys;
        if (authKeys == null) {
            Intrinsics.throwUninitializedProperty("generatedAuthKeys");
            throw null;
        }
        String authPublicKey = Base64.encodeToString(authKeys.appPublicKey, Base64.NO_WRAP);
        Intrinsics.checkNotNullValue("encodeToString(...)", authPublicKey);
        RsaKeyResult authKeys2 = this.generatedAuthKeys;
        if (authKeys2 == null) {
            Intrinsics.throwUninitializedProperty("generatedAuthKeys");
            throw null;
        }
        String authKeyShare = Base64.encodeToString(authKeys2.wrappedServerPrivateKeyShare, Base64.NO_WRAP);
        Intrinsics.checkNotNullValue("encodeToString(...)", authKeyShare);
        RsaKeyResult authKeys3 = this.generatedAuthKeys;
        if (authKeys3 == null) {
            Intrinsics.throwUninitializedProperty("generatedAuthKeys");
            throw null;
        }
        RequestDataAuthModel requestDataAuthModel = new RequestDataAuthModel(authPublicKey, authKeyShare, authKeys3.signedRegistrationChallenge);
        RsaKeyResult signKeys = this.generatedSignKeys;
        if (signKeys == null) {
            Intrinsics.throwUninitializedProperty("generatedSignKeys");
            throw null;
        }
        String signPublicKey = Base64.encodeToString(signKeys.appPublicKey, Base64.NO_WRAP);
        Intrinsics.checkNotNullValue("encodeToString(...)", signPublicKey);
        RsaKeyResult signKeys2 = this.generatedSignKeys;
        if (signKeys2 == null) {
            Intrinsics.throwUninitializedProperty("generatedSignKeys");
            throw null;
        }
        String signKeyShare = Base64.encodeToString(signKeys2.wrappedServerPrivateKeyShare, Base64.NO_WRAP);
        Intrinsics.checkNotNullValue("encodeToString(...)", signKeyShare);
        RsaKeyResult signKeys3 = this.generatedSignKeys;
        if (signKeys3 == null) {
            Intrinsics.throwUninitializedProperty("generatedSignKeys");
            throw null;
        }
        RequestDataSignModel requestDataSignModel = new RequestDataSignModel(signPublicKey, signKeyShare, signKeys3.signedRegistrationChallenge);
        // This request carries the session signature and signer in place of the encoded challenge.
        RenewFinalRequestModel renewFinalRequestModel = new RenewFinalRequestModel(signature, signer, requestDataAuthModel, requestDataSignModel);
        launchInScope(new RenewCall(renewFinalRequestModel, this, null));
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable object is rethrown with
        // its type and stack trace intact; the declared return value is never produced.
        throw (T) thrown;
    }
}
