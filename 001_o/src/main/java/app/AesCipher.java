/*
 * Encrypts or decrypts a string with AES in CBC mode with PKCS5 padding, taking the key and IV as
 * plain strings. One Cipher and fixed key and IV buffers are instance fields that every call to
 * process reuses, so concurrent calls on one instance share that state.
 */
package app;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {

  public enum Mode {
    ENCRYPT, DECRYPT
  }

  private Cipher cipher;
  /**
   * The buffer is always 32 bytes, so the key spec built from it is always an AES-256 key.
   */
  private byte[] key = new byte[32]; // 256 bit key space
  private byte[] iv = new byte[16]; // 128 bit IV

  public AesCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
    this.cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
  }


  public String process(String text, String keyString, Mode mode, String ivString)
      throws UnsupportedEncodingException, InvalidAlgorithmParameterException,
      InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
    String encoded = "";
    // Only the first 32 UTF-8 bytes of the key are copied; for example, a 40-byte key loses its
    // last 8 bytes.
    int len = keyString.getBytes("UTF-8").length; // length of the key provided
    if (keyString.getBytes("UTF-8").length > key.length) {
      len = key.length;
    }
    // The IV is capped the same way at 16 bytes, the AES block size.
    int ivLen = ivString.getBytes("UTF-8").length;
    if (ivString.getBytes("UTF-8").length > iv.length) {
      ivLen = iv.length;
    }
    System.arraycopy(keyString.getBytes("UTF-8"), 0, key, 0, len);
    System.arraycopy(ivString.getBytes("UTF-8"), 0, iv, 0, ivLen);
    SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
    IvParameterSpec ivSpec = new IvParameterSpec(iv); // Create IvParameterSpec
    // from iv
    if (mode.equals(Mode.ENCRYPT)) {
      cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
      byte[] results = cipher.doFinal(text.getBytes("UTF-8"));
      // NO_WRAP keeps the Base64 text on a single line with no line breaks.
      encoded = Base64.encodeToString(results, Base64.NO_WRAP);
    }
    if (mode.equals(Mode.DECRYPT)) {
      cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
      // Expects Base64 input like the ENCRYPT branch produces; with a mismatched key or IV,
      // doFinal typically throws BadPaddingException.
      byte[] decodedValue = Base64.decode(text.getBytes(), Base64.DEFAULT);
      byte[] decryptedVal = cipher.doFinal(decodedValue);
      encoded = new String(decryptedVal);
    }
    return encoded;
  }


}
