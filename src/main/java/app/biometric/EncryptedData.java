package app.biometric;

/**
 * Holds the ciphertext and the IV taken from the encrypting cipher. Decryption needs both.
 */
public class EncryptedData {
    @B5.c_2("enc")
    public byte[] enc;
    @B5.c_2("iv")
    public byte[] iv;

    public EncryptedData(byte[] bArr, byte[] bArr2) {
        this.enc = bArr;
        this.iv = bArr2;
    }
}
