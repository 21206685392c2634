/*
 * Holds a ciphertext and the IV it was made with, serialized by Gson under "enc" and "iv".
 */
package app.biometric;

import com.google.gson.annotations.SerializedName;

public class EncryptedData {
    @SerializedName("enc")
    public byte[] enc;
    @SerializedName("iv")
    public byte[] iv;

    public EncryptedData(byte[] bArr, byte[] bArr2) {
        this.enc = bArr;
        this.iv = bArr2;
    }
}
