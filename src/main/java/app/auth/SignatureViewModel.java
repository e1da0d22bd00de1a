/*
 * Signs a batch of server-supplied hashes with the device share of the signing key and sends the
 * results. The PIN and a stored salt rederive the key that decrypts the stored share. Each hash is
 * then wrapped in a DigestInfo and raised to that share modulo the stored modulus. The signatures
 * go in a SignatureRequestData passed to launchInScope with the request id, keeping the input
 * order. The LiveData fields and hashList are not written here.
 */
package app.auth;

import android.util.Base64;

import androidx.lifecycle.MutableLiveData;

import kotlin.text.Charsets;

import checks.Intrinsics;

import kotlin.collections.CollectionsKt;

import kdf.KeyDerivation;

import crypto.keys.SignedHash;
import crypto.keys.UnsignedHash;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import md.egov.elrivia.network.models.SignatureHashRequestModel;
import md.egov.elrivia.network.models.SignatureHashResponseModel;
import md.egov.elrivia.network.models.SignatureRequestData;

import support.DigestInfo;

import app.elrivia.util.ConfigHolder;
import app.elrivia.util.ElriViaUtils;
import app.elrivia.util.HashCodec;

public final class SignatureViewModel extends ScopedViewModel {
    public final MutableLiveData signingState = new MutableLiveData();
    public final ArrayList hashList = new ArrayList();
    public final MutableLiveData signatureState = new MutableLiveData();
    public final MutableLiveData cancelState = new MutableLiveData();

    /**
     * Any failure, such as a missing stored value or a bad ciphertext length, propagates through
     * sneakyThrow before launchInScope, so nothing is sent. An empty hashResponses still decrypts
     * the share and sends a request with an empty list.
     */
    public final void signHashes(String pin, String requestId, ArrayList hashResponses) {
        try {
            Intrinsics.checkNotNullParameter("pin", pin);
            Intrinsics.checkNotNullParameter("requestId", requestId);
            Intrinsics.checkNotNullParameter("hashResponses", hashResponses);
            // collectionSizeOrDefault sizes the list from the input, using 10 only when the input
            // is not a Collection.
            ArrayList unsignedHashes = new ArrayList(CollectionsKt.collectionSizeOrDefault(hashResponses, 10));
            Iterator it = hashResponses.iterator();
            while (it.hasNext()) {
                SignatureHashResponseModel signatureHashResponseModel = (SignatureHashResponseModel) it.next();
                String id = signatureHashResponseModel.getId();
                String hash = signatureHashResponseModel.getHash();
                unsignedHashes.add(new UnsignedHash(id, hash));
            }
            byte[] pinSalt = ElriViaUtils.readEncrypted("sign_pin_salt");
            byte[] bytes = pin.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullValue("getBytes(...)", bytes);
            byte[] pinKey = new KeyDerivation(bytes, pinSalt).derive();
            BigInteger.ONE.shiftLeft(64);
            Intrinsics.checkNotNullValue("getInstanceStrong(...)", SecureRandom.getInstanceStrong());
            byte[] keyShare = ElriViaUtils.readEncrypted("sign_key_share");
            Intrinsics.checkNotNull(keyShare);
            byte[] iv = ElriViaUtils.readEncrypted("sign_aes_iv");
            Intrinsics.checkNotNull(iv);
            SecretKeySpec secretKeySpec = new SecretKeySpec(pinKey, "AES");
            // With NoPadding, keyShare must be a whole number of 16-byte blocks or doFinal throws.
            // A wrong PIN is not detected: decryption simply yields different bytes and so a
            // different exponent.
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));
            byte[] privateShare = cipher.doFinal(keyShare);
            byte[] paddedShare = new byte[privateShare.length + 1];
            paddedShare[0] = 0;
            System.arraycopy(privateShare, 0, paddedShare, 1, privateShare.length);
            ArrayList signedHashes = new ArrayList();
            Iterator it2 = unsignedHashes.iterator();
            while (it2.hasNext()) {
                UnsignedHash unsignedHash = (UnsignedHash) it2.next();
                String hashId = unsignedHash.hashId;
                // A hash response without an id makes this throw.
                Intrinsics.checkNotNull(hashId);
                String hash = unsignedHash.unsignedHash;
                byte[] digestInfo = null;
                // The algorithm is picked by decoded length alone: 20 bytes is taken as SHA-1 and
                // any other length as SHA-256. Example: a 32-byte hash gets the SHA-256
                // identifier. A null hash leaves digestInfo null and the check below throws.
                if (hash != null) {
                    byte[] hashBytes = HashCodec.decodeBase64(hash);
                    int length = hashBytes.length;
                    digestInfo = DigestInfo.wrap(DigestInfo.algorithmOid(length == 20 ? "SHA-1" : "SHA-256"), hashBytes, true);
                }
                Intrinsics.checkNotNull(digestInfo);
                // The share is read as unsigned, and the modulus is read from storage again for
                // every hash; neither changes inside the loop.
                BigInteger exponent = new BigInteger(1, privateShare);
                BigInteger modulus = new BigInteger(1, ElriViaUtils.readEncrypted("sign_key_modulus"));
                // Reducing modulo the modulus keeps the base below it; a digest info smaller than
                // the modulus is unchanged.
                BigInteger remainder = new BigInteger(1, digestInfo).remainder(modulus);
                Intrinsics.checkNotNullValue("remainder(...)", remainder);
                // toByteArray may add a leading zero byte or return fewer bytes than the modulus;
                // the value is Base64-encoded as is, with no padding to a fixed width.
                byte[] byteArray = remainder.modPow(exponent, modulus).toByteArray();
                Intrinsics.checkNotNullValue("toByteArray(...)", byteArray);
                String digestAlgorithm = HashCodec.digestAlgorithm;
                String encodeToString = Base64.encodeToString(byteArray, Base64.NO_WRAP);
                Intrinsics.checkNotNullValue("encodeToString(...)", encodeToString);
                signedHashes.add(new SignedHash(hashId, encodeToString));
            }
            ArrayList<SignatureHashRequestModel> requests = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(signedHashes, 10));
            Iterator it3 = signedHashes.iterator();
            while (it3.hasNext()) {
                SignedHash signedHash = (SignedHash) it3.next();
                requests.add(new SignatureHashRequestModel(signedHash.hashId, signedHash.signedHash));
            }
            SignatureRequestData signatureRequestData = new SignatureRequestData(requests);
            launchInScope(new SignatureCall(requestId, signatureRequestData, this, null));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the original Throwable unchanged; no value is ever returned.
        throw (T) thrown;
    }
}
