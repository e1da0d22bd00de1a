// Stand-in: the app's backend (the MobiSignApi endpoints) and a relying party, written from the app's calls and models; HTTPS on 127.0.0.1, state in memory.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Registration: user data gives a registration (id, code, challenge); the Play Integrity step gives a verdict from the
 * token (the stand-in token is the nonce the app asked for, Base64 of the registration id; for that token, the setting
 * backend.verdict, if set, is the verdict); device registration gives
 * the device id, its first nonce and the RSA wrapping key (its bare modulus, Base64); device/key unwraps the two server
 * shares and checks the challenge signed with each split key. A split key signs m = digest info of SHA-256(data) as
 * s1 = m^d1 mod n on the phone; the server completes it with its share, s = s1^d2 mod n (d1 * d2 = d), and checks that
 * s^65537 mod n ends with the digest. Every call under /backend/api/v1/ but config and registration carries the header
 * "SignedNonce device=, nonce=, retry=, signature=" (SHA256withECDSA over the two UUIDs, by the device key sent at
 * registration); the answer carries the next nonce in X-Nonce; the same nonce and retry once more is a retry. The pending
 * request is the app's Optional as its Gson reads one: {"value": request}, or {} for none. A device's keys are valid for the
 * days of the setting backend.validity (365 if unset). Renewal: device/renew opens one with the signature request over its
 * PDF; its challenge is the registration's, which the app keeps and signs again with the new keys; the response gives the
 * new keys once that signature is approved.
 * Relying party: /rp/{client}/authentication and /rp/{client}/signature take the app's InvokeClientRequest (a null
 * deviceId means the phone registered last) and create the request for the phone, and push it to the phone's push token
 * (the one the nonce rotation sent) if it has one; GET /push/{token} hands the pushes waiting for a token to the
 * Firebase Messaging stand-in.
 */
public final class Backend {
    static final String API = "/backend/api/v1/";
    static final BigInteger E = BigInteger.valueOf(65537);
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final SecureRandom RANDOM = new SecureRandom();
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSS'Z'").withZone(ZoneOffset.UTC);

    final Map<String, Registration> registrations = new LinkedHashMap<>();
    final Map<String, Device> devices = new LinkedHashMap<>();
    final Map<String, Request> requests = new LinkedHashMap<>();
    final Map<String, Request> clientRequests = new LinkedHashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final Map<String, List<Map<String, String>>> pushes = new LinkedHashMap<>();
    final KeyPair wrapping;
    final String pin;
    String base;

    static final class Registration {
        String id, code, user, email, phone, verdict;
        byte[] challenge;
    }

    static final class SplitKey {
        BigInteger n, d2;
    }

    static final class Device {
        String id, name, model, user, nonce, lastNonce, lastRetry, push, language, actionId, renewal;
        String notBefore, notAfter;
        Registration registration;
        PublicKey key;
        SplitKey auth, sign;
        boolean active, revoked;
    }

    static final class Request {
        String id, type, purpose, description, code, status = "Pending";
        Device device;
        byte[] challenge;
        List<Map<String, Object>> items = new ArrayList<>();
        List<byte[]> data = new ArrayList<>(), signatures = new ArrayList<>();
    }

    static final class Fail extends RuntimeException {
        final int status;
        final String type;

        Fail(int status, String type, String message) {
            super(message);
            this.status = status;
            this.type = type;
        }
    }

    Backend(KeyStore keyStore) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(3072);
        wrapping = generator.generateKeyPair();
        byte[] spki = keyStore.getCertificate("backend").getPublicKey().getEncoded();
        pin = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(spki));
    }

    /**
     * Starts the stand-in on 127.0.0.1 (port 0: any free port) once in the JVM and returns its base URL, e.g.
     * https://127.0.0.1:8443/; the JVM's properties backend.url and backend.pin hold it and its certificate's pin.
     */
    public static synchronized String start(int port) throws Exception {
        if (System.getProperty("backend.url") != null) return System.getProperty("backend.url");
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        char[] password = "elrivia".toCharArray();
        try (InputStream in = new FileInputStream(System.getProperty("backend.keystore", "stubs/backend/backend.p12"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        // Where the app runs in this JVM under Robolectric, Conscrypt is the first provider, and the JDK's TLS server takes
        // its key exchange from it, which makes P-256 keys only: so P-256 alone, and the JDK's TLS tables set up now, first.
        System.setProperty("jdk.tls.namedGroups", "secp256r1");
        tls.createSSLEngine();
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        Backend backend = new Backend(keyStore);
        backend.base = "https://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", backend::handle);
        server.start();
        System.setProperty("backend.pin", backend.pin);
        System.setProperty("backend.url", backend.base);
        System.out.println("backend stand-in at " + backend.base + " pin " + backend.pin);
        return backend.base;
    }

    public static void main(String[] args) throws Exception {
        start(Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.port", "8443")));
    }

    synchronized void handle(HttpExchange exchange) {
        int status = 200;
        Object answer;
        String nonce = null;
        try (exchange) {
            try {
                String path = exchange.getRequestURI().getPath();
                String method = exchange.getRequestMethod();
                String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                String[] parts = path.split("/");
                if (path.startsWith("/files/") && files.containsKey(parts[2])) {
                    exchange.getResponseHeaders().set("Content-Type", files.get(parts[2])[0] == '%' ? "application/pdf" : "text/plain");
                    exchange.sendResponseHeaders(200, files.get(parts[2]).length);
                    exchange.getResponseBody().write(files.get(parts[2]));
                    return;
                } else if (path.startsWith("/push/") && parts.length == 3) {
                    answer = pushes.containsKey(parts[2]) ? pushes.remove(parts[2]) : List.of();
                } else if (path.startsWith("/rp/") && parts.length == 4 && method.equals("POST")) {
                    answer = invokeClient(parts[2], parts[3], body);
                } else if (path.startsWith("/rp/") && parts.length == 4 && clientRequests.containsKey(parts[3])) {
                    answer = result(clientRequests.get(parts[3]));
                } else if (path.startsWith(API)) {
                    String[] route = path.substring(API.length()).split("/");
                    if (route[0].equals("config")) {
                        answer = Map.of("pubKeys", List.of(pin), "miniOSVersion", "0", "minAndroidVersion", "0");
                    } else if (route[0].equals("registration")) {
                        answer = registration(route, body);
                    } else {
                        Device device = checkNonce(exchange.getRequestHeaders().getFirst("Authorization"));
                        nonce = device.nonce;
                        answer = signed(method, route, body, device);
                    }
                } else {
                    throw new Fail(404, "RequestNotFound", "no such path");
                }
            } catch (Fail fail) {
                status = fail.status;
                answer = Map.of("failureReason", fail.type, "message", fail.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                status = 500;
                answer = Map.of("failureReason", "InternalError", "message", String.valueOf(e));
            }
            if (nonce != null) exchange.getResponseHeaders().set("X-Nonce", nonce);
            if (answer == null) {
                exchange.sendResponseHeaders(204, -1);
                return;
            }
            byte[] json = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, json.length);
            exchange.getResponseBody().write(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    Object registration(String[] route, JsonObject body) throws Exception {
        if (route.length == 1) {
            Registration registration = new Registration();
            registration.user = text(body, "userIdentifier");
            registration.email = text(body, "emailAddress");
            registration.phone = text(body, "phoneNumber");
            if (registration.user.isBlank() || registration.email.isBlank() || registration.phone.isBlank()) {
                throw new Fail(400, "InternalError", "userIdentifier, emailAddress and phoneNumber are required");
            }
            registration.id = UUID.randomUUID().toString();
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 8; i++) code.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(RANDOM.nextInt(32)));
            registration.code = code.toString();
            registration.challenge = random(32);
            registrations.put(registration.id, registration);
            return Map.of("id", registration.id, "code", registration.code, "challenge", b64(registration.challenge));
        }
        Registration registration = registrations.get(route[1]);
        if (registration == null) throw new Fail(404, "RequestNotFound", "no registration " + route[1]);
        if (route[2].equals("play-integrity")) {
            String nonce = b64(registration.id.getBytes(StandardCharsets.UTF_8));
            registration.verdict = nonce.equals(text(body, "integrityToken")) ? System.getProperty("backend.verdict", "AllowRegistration") : "DenyRegistration";
            return Map.of("verdict", registration.verdict);
        }
        String code = text(body, "registrationCode").replace(" ", "");
        if (!code.equalsIgnoreCase(registration.code) || "DenyRegistration".equals(registration.verdict)) {
            throw new Fail(404, "RequestNotFound", "wrong registration code or integrity verdict");
        }
        for (Device other : devices.values()) {
            if (other.user.equals(registration.user) && !other.revoked && other.name.equals(text(body, "deviceName"))) {
                throw new Fail(422, "DuplicateDeviceName", "device name in use");
            }
        }
        Device device = new Device();
        device.id = UUID.randomUUID().toString();
        device.name = text(body, "deviceName");
        device.model = text(body, "deviceModel");
        device.push = text(body, "pushNotificationIdentifier");
        device.language = text(body, "language");
        device.user = registration.user;
        device.registration = registration;
        try {
            device.key = KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(unb64(text(body, "deviceKey"))));
        } catch (java.security.GeneralSecurityException e) {
            throw new Fail(400, "InternalError", "deviceKey must be the nonce key's public key (X.509, Base64)");
        }
        device.nonce = UUID.randomUUID().toString();
        devices.put(device.id, device);
        return Map.of("registrationNonce", device.nonce, "deviceId", device.id, "wrappingPublicKey", wrappingKey());
    }

    Device checkNonce(String header) throws Exception {
        Map<String, String> fields = new LinkedHashMap<>();
        if (header == null || !header.startsWith("SignedNonce ")) throw new Fail(401, "InternalError", "no SignedNonce");
        for (String field : header.substring(12).split(",")) {
            String[] pair = field.trim().split("=", 2);
            fields.put(pair[0], pair.length > 1 ? pair[1] : "");
        }
        Device device = devices.get(fields.get("device"));
        if (device == null) throw new Fail(401, "InternalError", "unknown device");
        if (device.revoked) throw new Fail(422, "DeviceRevoked", "device revoked");
        UUID nonce = UUID.fromString(fields.get("nonce"));
        UUID retry = UUID.fromString(fields.get("retry"));
        Signature verifier = Signature.getInstance("SHA256withECDSA");
        verifier.initVerify(device.key);
        verifier.update(ByteBuffer.allocate(32).putLong(nonce.getMostSignificantBits()).putLong(nonce.getLeastSignificantBits())
                .putLong(retry.getMostSignificantBits()).putLong(retry.getLeastSignificantBits()).array());
        if (!verifier.verify(unb64(fields.get("signature")))) throw new Fail(401, "InternalError", "bad nonce signature");
        if (nonce.toString().equals(device.nonce)) {
            device.lastNonce = device.nonce;
            device.lastRetry = retry.toString();
            device.nonce = UUID.randomUUID().toString();
        } else if (!nonce.toString().equals(device.lastNonce) || !retry.toString().equals(device.lastRetry)) {
            throw new Fail(401, "InternalError", "stale nonce");
        }
        return device;
    }

    Object signed(String method, String[] route, JsonObject body, Device device) throws Exception {
        String what = String.join("/", route);
        if (what.equals("device/key") && !device.active) {
            Registration registration = device.registration;
            if (!text(body, "registrationChallenge").equals(b64(registration.challenge))) {
                throw new Fail(400, "InternalError", "wrong registration challenge");
            }
            return keys(device, body, registration.challenge);
        }
        if (!device.active) throw new Fail(403, "InternalError", "device has no keys yet");
        switch (what) {
            case "device/rotate-nonce":
                device.push = text(body, "pushNotificationIdentifier");
                device.language = text(body, "language");
                return null;
            case "device/pending-requests":
                for (Request request : requests.values()) {
                    if (request.device == device && request.purpose == null && request.status.equals("Pending")) {
                        return Map.of("value", Map.of("requestType", request.type, "requestId", request.id, "description", request.description));
                    }
                }
                return Map.of();
            case "authentication":
                Request check = newRequest(device, "Authentication", "pin", "PIN check");
                return Map.of("id", check.id, "challenge", b64(check.challenge));
            case "device/revoke": {
                device.actionId = UUID.randomUUID().toString();
                Request request = newRequest(device, "Signature", "revoke", "Revocation of device " + device.name);
                return Map.of("deviceActionId", device.actionId, "signatureRequestId", request.id, "signatureItem", request.items.get(0));
            }
            case "device/revoke/response":
                if (!text(body, "deviceActionId").equals(device.actionId) || !done(text(body, "signatureRequestId"), device, "revoke")) {
                    throw new Fail(404, "RequestNotFound", "revocation not signed");
                }
                device.revoked = true;
                System.out.println("device " + device.id + " revoked");
                return null;
            case "device/renew": {
                device.renewal = UUID.randomUUID().toString();
                Request request = newRequest(device, "Signature", "renew", "Renewal of device " + device.name);
                return Map.of("registrationId", device.renewal, "registrationChallenge", b64(device.registration.challenge),
                        "registrationWrappingPublicKey", wrappingKey(), "signatureRequestId", request.id, "signatureItem", request.items.get(0));
            }
            case "device/renew/response":
                if (!text(body, "registrationId").equals(device.renewal)
                        || !done(text(body, "signatureRequestId"), device, "renew")) {
                    throw new Fail(404, "RequestNotFound", "renewal not signed");
                }
                Object renewed = keys(device, body, device.registration.challenge);
                device.renewal = null;
                return renewed;
        }
        if (route[0].equals("client") && route.length == 3) {
            String client = base + "rp/" + route[1] + "/";
            return Map.of("authenticationRequestUrl", client + "authentication", "signatureRequestUrl", client + "signature", "pubKeys", List.of(pin));
        }
        Request request = requests.get(route.length > 1 ? route[1] : "");
        if (request == null || request.device != device || !request.status.equals("Pending")
                || !request.type.equalsIgnoreCase(route[0])) {
            throw new Fail(404, "RequestNotFound", "no pending request " + what);
        }
        if (route.length == 2 && method.equals("GET")) {
            return request.type.equals("Authentication") ? Map.of("challenge", b64(request.challenge)) : Map.of("items", request.items);
        }
        if (route[2].equals("cancel")) {
            finish(request, "Cancelled");
            return null;
        }
        if (request.type.equals("Authentication")) {
            byte[] signature = unb64(text(body, "signedChallenge"));
            if (!verify(device.auth, signature, sha256(request.challenge))) {
                throw new Fail(422, "WrongPin", "signature does not verify");
            }
            request.signatures.add(complete(device.auth, signature));
        } else {
            Map<String, String> signed = new LinkedHashMap<>();
            for (JsonElement item : body.getAsJsonArray("signedItems")) {
                signed.put(text(item.getAsJsonObject(), "id"), text(item.getAsJsonObject(), "signedHash"));
            }
            for (Map<String, Object> item : request.items) {
                String signature = signed.get((String) item.get("id"));
                if (signature == null || !verify(device.sign, unb64(signature), unb64((String) item.get("hash")))) {
                    throw new Fail(422, "WrongPin", "signature of " + item.get("fileName") + " does not verify");
                }
                request.signatures.add(complete(device.sign, unb64(signature)));
            }
        }
        finish(request, "Approved");
        return null;
    }

    /** The relying party: creates the authentication or signature request for the phone and answers InvokeClientResponse. */
    Object invokeClient(String client, String kind, JsonObject body) throws Exception {
        Device device = null;
        String deviceId = text(body, "deviceId");
        for (Device candidate : devices.values()) {
            if (candidate.active && !candidate.revoked && (deviceId.isEmpty() || candidate.id.equals(deviceId))) {
                device = candidate;
            }
        }
        if (device == null) throw new Fail(404, "RequestNotFound", "no registered device");
        if (!kind.equals("authentication") && !kind.equals("signature")) throw new Fail(404, "RequestNotFound", "no such request kind");
        String requestId = text(body, "requestId").isEmpty() ? UUID.randomUUID().toString() : text(body, "requestId");
        Request request = newRequest(device, kind.equals("signature") ? "Signature" : "Authentication", null, client + ": " + kind + " " + requestId);
        clientRequests.put(requestId, request);
        if (device.push != null && !device.push.isEmpty()) {
            pushes.computeIfAbsent(device.push, token -> new ArrayList<>())
                    .add(Map.of("Type", request.type + "Request", "RequestId", request.id, "Description", request.description));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("requestId", request.id);
        answer.put("description", request.description);
        answer.put("code", request.code);
        return answer;
    }

    /**
     * The relying party's view of its request (GET /rp/{client}/{its requestId}): the status, the code, and whether each
     * finished signature verifies under the phone's registered public key (n, 65537) over the challenge or file: the
     * phone's split keys sign the bare DigestInfo of SHA-256 (no padding; a file's with the NULL parameters, the
     * challenge's without), so s^65537 mod n must be exactly that.
     */
    Object result(Request request) throws Exception {
        boolean auth = request.type.equals("Authentication");
        SplitKey key = auth ? request.device.auth : request.device.sign;
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new java.security.spec.RSAPublicKeySpec(key.n, E));
        boolean verified = !request.signatures.isEmpty();
        Cipher rsa = Cipher.getInstance("RSA/ECB/NoPadding");
        rsa.init(Cipher.DECRYPT_MODE, publicKey);
        for (int i = 0; i < request.signatures.size(); i++) {
            byte[] digestInfo = ByteBuffer.allocate(auth ? 49 : 51).put(new byte[] {0x30, (byte) (auth ? 47 : 49), 0x30, (byte) (auth ? 11 : 13), 6, 9, 0x60, (byte) 0x86, 0x48, 1, 0x65, 3, 4, 2, 1})
                    .put(auth ? new byte[0] : new byte[] {5, 0}).put((byte) 4).put((byte) 32).put(sha256(auth ? request.challenge : request.data.get(i))).array();
            verified &= new BigInteger(1, rsa.doFinal(request.signatures.get(i))).equals(new BigInteger(1, digestInfo));
        }
        return Map.of("status", request.status, "code", request.code, "signatures", request.signatures.size(), "verified", verified);
    }

    /** The whole RSA signature: the phone's partial one completed with the server's share, s = s1^d2 mod n. */
    static byte[] complete(SplitKey key, byte[] partial) {
        byte[] s = new BigInteger(1, partial).modPow(key.d2, key.n).toByteArray();
        int size = (key.n.bitLength() + 7) / 8;
        byte[] out = new byte[size];
        System.arraycopy(s, Math.max(0, s.length - size), out, Math.max(0, size - s.length), Math.min(size, s.length));
        return out;
    }

    Request newRequest(Device device, String type, String purpose, String description) throws Exception {
        Request request = new Request();
        request.id = UUID.randomUUID().toString();
        request.type = type;
        request.purpose = purpose;
        request.device = device;
        request.description = description;
        byte[] code;
        if (type.equals("Authentication")) {
            request.challenge = random(32);
            code = sha256(sha256(request.challenge));
        } else {
            // A relying party's request has two files, the PDF and a text file; revocation and renewal sign the PDF alone.
            String fileId = UUID.randomUUID().toString();
            addFile(request, fileId, "document-" + fileId.substring(0, 8) + ".pdf", "application/pdf", pdf(description + " (" + DATE.format(Instant.now()) + ")"));
            if (purpose == null) {
                String text = "Terms of " + description + "\n";
                addFile(request, UUID.randomUUID().toString(), "terms-" + fileId.substring(0, 8) + ".txt", "text/plain", text.getBytes(StandardCharsets.UTF_8));
            }
            code = sha256(sha256(request.data.get(request.data.size() - 1)));
        }
        requests.put(request.id, request);
        request.code = String.format("%04d", ((code[30] & 0xff) * 256 + (code[31] & 0xff)) % 10000);
        System.out.printf("%s request %s for device %s: \"%s\", code %s%n", type, request.id, device.id, description, request.code);
        return request;
    }

    void addFile(Request request, String fileId, String name, String type, byte[] data) throws Exception {
        files.put(fileId, data);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", UUID.randomUUID().toString());
        item.put("hash", b64(sha256(data)));
        item.put("fileName", name);
        item.put("fileSize", data.length);
        item.put("fileMediaType", type);
        item.put("fileUrl", base + "files/" + fileId);
        request.items.add(item);
        request.data.add(data);
    }

    void finish(Request request, String status) {
        request.status = status;
        System.out.println(request.type + " request " + request.id + ": " + status);
    }

    boolean done(String requestId, Device device, String purpose) {
        Request request = requests.get(requestId);
        return request != null && request.device == device && purpose.equals(request.purpose) && request.status.equals("Approved");
    }

    /** Unwraps both server shares, checks the challenge signed with each split key, and gives the device its period. */
    Object keys(Device device, JsonObject body, byte[] challenge) throws Exception {
        SplitKey auth = splitKey(body.getAsJsonObject("authentication"), challenge);
        SplitKey sign = splitKey(body.getAsJsonObject("signature"), challenge);
        device.auth = auth;
        device.sign = sign;
        device.active = true;
        Instant now = Instant.now();
        device.notBefore = DATE.format(now);
        device.notAfter = DATE.format(now.plus(Long.getLong("backend.validity", 365), ChronoUnit.DAYS));
        System.out.println("device " + device.id + " (" + device.name + ") registered for " + device.user);
        return Map.of("fullName", device.user, "notBefore", device.notBefore, "notAfter", device.notAfter);
    }

    SplitKey splitKey(JsonObject part, byte[] challenge) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, wrapping.getPrivate());
        SplitKey key = new SplitKey();
        key.n = new BigInteger(1, unb64(text(part, "appPublicKey")));
        key.d2 = new BigInteger(1, cipher.doFinal(unb64(text(part, "serverPrivateKeyShare"))));
        if (!verify(key, unb64(text(part, "signedRegistrationChallenge")), sha256(challenge))) {
            throw new Fail(400, "InternalError", "registration challenge signature does not verify");
        }
        return key;
    }

    static boolean verify(SplitKey key, byte[] partial, byte[] digest) {
        BigInteger message = new BigInteger(1, partial).modPow(key.d2, key.n).modPow(E, key.n);
        return message.mod(BigInteger.ONE.shiftLeft(8 * digest.length)).equals(new BigInteger(1, digest));
    }

    String wrappingKey() {
        byte[] modulus = ((java.security.interfaces.RSAPublicKey) wrapping.getPublic()).getModulus().toByteArray();
        return b64(modulus[0] == 0 ? java.util.Arrays.copyOfRange(modulus, 1, modulus.length) : modulus);
    }

    /** A one-page PDF showing the line of text. */
    static byte[] pdf(String line) {
        String stream = "BT /F1 12 Tf 50 780 Td (" + line.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    static String text(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static byte[] random(int size) {
        byte[] bytes = new byte[size];
        RANDOM.nextBytes(bytes);
        return bytes;
    }

    static byte[] sha256(byte[] data) throws Exception {
        return MessageDigest.getInstance("SHA-256").digest(data);
    }

    static String b64(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    static byte[] unb64(String text) {
        return Base64.getMimeDecoder().decode(text);
    }
}
