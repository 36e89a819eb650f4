// Stands in for the server side of the app's request/response encryption (misc/ChCrypto, misc/CryptoMain).
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The server's side of the app's envelope: AES/CBC/PKCS5 with a key made of the first 32 hex digits of
 * SHA-512 of the shared secret, and a fresh 16-character IV sent after the ciphertext as "<base64>.<iv>".
 */
public final class Envelope {
    private static final String IV_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    private final byte[] key;

    public Envelope(String secret) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-512").digest(secret.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            key = hex.substring(0, 32).getBytes(StandardCharsets.US_ASCII);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String encrypt(String plain) {
        StringBuilder iv = new StringBuilder();
        for (int i = 0; i < 16; i++) iv.append(IV_CHARS.charAt(RANDOM.nextInt(IV_CHARS.length())));
        byte[] sealed = run(Cipher.ENCRYPT_MODE, iv.toString(), plain.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(sealed) + "." + iv;
    }

    public String decrypt(String sealed) {
        int dot = sealed.lastIndexOf('.');
        byte[] body = Base64.getMimeDecoder().decode(sealed.substring(0, dot));
        return new String(run(Cipher.DECRYPT_MODE, sealed.substring(dot + 1), body), StandardCharsets.UTF_8);
    }

    private byte[] run(int mode, String iv, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv.getBytes(StandardCharsets.US_ASCII)));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalArgumentException("bad envelope", e);
        }
    }
}
