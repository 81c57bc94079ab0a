/*
 * Encrypts the request parameters before they are sent in a header. The key is parsed again on
 * every call, and input longer than one RSA block is split and encrypted block by block.
 */
package com.wallet.lcb.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts the request parameters for the "content" header: RSA with the backend's public key
 * (PKCS#1 padding, in blocks that fit the key), Base64 on one line.
 */
public class NRSAUtils {
    /**
     * This is the Base64 of an X.509-encoded RSA public key; X509EncodedKeySpec parses it below.
     */
    private static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA38NABgNk3JwfATs8uphPBEH/qEXut5UXOaKft/LVhms26kKt7eLkyg5nCbYBx5BP9IiGR7LJfGsVfcmlkajWM3F73w3BjKdkDhyZlvGCMn791zsCjADCodYw6561MaYXR8MFV3Tm3g4zJP1BNDDsWmwNSLyASXDsZ0bUyZHlvwjqnB6lQMOGvcHjCxLjBkga94UQ0gApuWSSI4vN5U17oATvvNIfYBrKmJwAuhReQyW4OtyTkvQT1MkrgPU16DejZd0q8i+sr37qpEOsB0sQ74Th3gFbywcm5RppRxCIg66+j/HIoNcqH4IF0FvtAWz+OGjOW2owjd0tKyiPaISDmQIDAQAB";
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    /**
     * PKCS#1 v1.5 padding takes 11 bytes of each block.
     */
    private static final int PADDING_BYTES = 11;

    public static String encrypt(String data) throws Exception {
        RSAPublicKey key = (RSAPublicKey) KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.NO_WRAP)));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // For a 2048-bit key this is 256 − 11 = 245 bytes of plain text per block, and each block
        // encrypts to 256 bytes. A 500-byte input then becomes blocks of 245, 245 and 10 bytes,
        // and 768 bytes of output.
        int blockSize = key.getModulus().bitLength() / 8 - PADDING_BYTES;
        byte[] plain = data.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Empty input runs no block and returns an empty result.
        for (int offset = 0; offset < plain.length; offset += blockSize) {
            // Each block is its own doFinal, so the receiver must cut the decoded bytes into
            // modulus-sized pieces and decrypt them one at a time. PKCS#1 padding is random, so
            // the same data gives different output on each call.
            out.write(cipher.doFinal(plain, offset, Math.min(blockSize, plain.length - offset)));
        }
        // NO_WRAP keeps the result on one line; a header value cannot contain line breaks.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
