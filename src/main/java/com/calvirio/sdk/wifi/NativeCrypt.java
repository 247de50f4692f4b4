/*
 * Turns a stored remote-control record string into a device command frame. Each record keeps its
 * first two characters in clear and the rest as Base64 AES ciphertext. getZipOne and getZipTwo
 * decrypt that part with aesDecrypt, rebuild the record, and pack it into a header plus payload
 * for format 01 or 02. getCmdBytes(String) picks the format from the record's prefix and wraps the
 * result in a fixed 900-byte frame. The key and iv fields are shared by aesDecrypt and aesEncrypt.
 */
package com.calvirio.sdk.wifi;

import android.util.Base64;

import com.calvirio.sdk.utils.Logger;
import com.calvirio.sdk.utils.Utility;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class NativeCrypt {
    /**
     * Both strings become bytes in the platform charset, and AES needs the IV to give exactly 16
     * bytes and the key 16, 24 or 32.
     */
    String key = "AES_KEY_16_BYTES";
    String iv = "AES_IV_16_BYTES_";



    byte[] getZipOne(String rcd, boolean isDownSpeed) {
        Logger.q("getZipOne", "rcd:" + rcd);

        String rcd1 = rcd.substring(0, 2);
        String rcd2 = rcd.substring(2);
        // The decoded length must be a multiple of 16, or aesDecrypt throws IllegalStateException.
        byte[] b = Base64.decode(rcd2, Base64.DEFAULT);
        String data2 = aesDecrypt(b);
        // The first two plaintext characters are dropped and replaced by the two clear characters
        // kept in rcd1.
        data2 = data2.substring(2, data2.length());
        String oneValue = rcd1 + data2;
        Logger.q("getZipOne", "oneValue:" + oneValue);
        String newrcd = oneValue + (isDownSpeed ? "N" : "K");
        // Each run of ffff collapses to a single Y, so the payload taken below comes from the
        // shortened string.
        newrcd = newrcd.replaceAll("ffff", "Y");
        String year = newrcd.substring(2, 4);

        // Characters 2 and 3 are read as one hex byte for the header, so "0A" gives 10.
        int b1 = Integer.parseInt(year, 16);

        String rcd5 = newrcd.substring(4, newrcd.length());
        byte[] b57 = rcd5.getBytes();
        byte[] bb = new byte[b57.length + 2];
        bb[0] = (byte) b1;
        bb[1] = (byte) 0x01;
        // Each payload byte is XORed with the low 8 bits of its index, so 'A' (0x41) at index 1
        // becomes 0x40.
        for (int i = 0; i < b57.length; i++) {
            b57[i] ^= i;
        }

        System.arraycopy(b57, 0, bb, 2, b57.length);

        Logger.q("getZipOne", "data:" + new String(bb));
        return bb;
    }


    byte[] getZipTwo(String rcd, boolean isDownSpeed, int speed) {

        String rcd1 = rcd.substring(0, 2);
        String rcd2 = rcd.substring(2);
        byte[] b = Base64.decode(rcd2, Base64.DEFAULT);
        String data2 = aesDecrypt(b);
        data2 = data2.substring(2, data2.length());

        String oneValue = rcd1 + data2;
        // decode gives null for empty or non-matching input, and then the adjustment below is
        // skipped.
        String result = new OrdyCompressCrypt().decode(oneValue);

        if (result != null) {
            int[] arry = Utility.String2Int(result);
            int[] arry1;
            // pad to an even length by repeating the last value
            if (arry.length % 2 == 0) {
                arry1 = new int[arry.length];
            } else {
                arry1 = new int[arry.length + 1];
            }

            System.arraycopy(arry, 0, arry1, 0, arry.length);
            if (arry1.length != arry.length)
                arry1[arry1.length - 1] = arry1[arry1.length - 2];
            // arry[1] is the second encoded byte times 1000, so 38000 with speed 10 raises the
            // last value by 380. With speed 0, as getCmdBytes passes, nothing changes.
            int presser = arry[1];

            arry1[arry1.length - 1] += speed * presser / 1000;
            if (arry1[arry1.length - 1] > 21000)
                arry1[arry1.length - 1] = 21000;
            result = encode(arry1);
        }

        // After re-encoding, hex characters 2 and 3 hold arry[1]/1000, so 38000 gives header byte
        // 38.
        int year = Integer.parseInt(result.subSequence(2, 4).toString(), 16);

        String rcd5 = result.substring(4);
        byte[] b57 = Utility.string2Byte(rcd5);
        byte[] bb = null;
        // The down-speed form carries two extra trailing zero bytes.
        if (isDownSpeed) {
            bb = new byte[b57.length + 4];
        } else {
            bb = new byte[b57.length + 2];
        }

        System.arraycopy(b57, 0, bb, 2, b57.length);
        bb[0] = (byte) year;
        bb[1] = (byte) 0x02;
        if (isDownSpeed) {
            bb[bb.length - 2] = (byte) 0x00;
            bb[bb.length - 1] = (byte) 0x00;
        }

        return bb;
    }

    byte[] getCmdBytes(byte[] src) {
        // The frame is always 900 bytes: three fixed header bytes, then src, then zeros. If src is
        // longer than 897 bytes, arraycopy throws.
        byte re[] = new byte[900];
        re[0] = 0x59;
        re[1] = 0x4b;
        re[2] = 0x11;
        System.arraycopy(src, 0, re, 3, src.length);
        return re;
    }

    byte[] getCmdBytes(String rcb) {
        // Records starting with 01 use format one, and every other prefix uses format two with no
        // speed change. Both are built in down-speed form.
        int ft = rcb.startsWith("01") ? 1 : 2;
        byte[] src;
        if (ft == 1) {
            src = getZipOne(rcb, true);
        } else {
            src = getZipTwo(rcb, true, 0);
        }
        // Two zero bytes come before the payload, so src must fit in 895 bytes.
        byte src2[] = new byte[src.length + 2];
        System.arraycopy(src, 0, src2, 2, src.length);
        src2[0] = 0x00;
        src2[1] = 0x00;
        byte re[] = new byte[900];
        re[0] = 0x59;
        re[1] = 0x4b;
        re[2] = 0x11;
        System.arraycopy(src2, 0, re, 3, src2.length);


        return re;
    }

    // Same format as OrdyCompressCrypt.encode of the comma-joined values.
    String encode(int[] arry) {
        return new OrdyCompressCrypt().encode(CryptUtils.int2Str(arry));
    }

    native String decode(String finalStr);

    native String simpleEncode(String res);

    native String simpleDecode(String rcd);


    /**
     * 使用 AES/CBC/NoPadding 解密数据
     *
     * @return 解密并去除首尾空白后的字符串，失败时抛出 IllegalStateException
     */
    String aesDecrypt(byte[] bytes) {
        String str = "";
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"), new IvParameterSpec(iv.getBytes()));
            byte[] cipherText = cipher.doFinal(bytes);
            str = new String(cipherText, "UTF-8");
            // NoPadding leaves the zero fill from aesEncrypt in the plaintext, and trim strips it
            // along with any other edge characters up to space.
            str = str.trim();
        } catch (Exception e) {
            Logger.d("NativeCrypt", "postMethod: e is " + e);
            throw new IllegalStateException("aesDecrypt failed", e);
        }
        return str;
    }

    /**
     * 使用 AES/CBC/NoPadding 加密字符串，数据以 0 补齐到 16 字节的整数倍
     *
     * @return Base64 编码的密文，失败时为 null
     */
    public String aesEncrypt(String str) {
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(iv.getBytes()));
            byte[] r = str.getBytes("UTF-8");
            byte[] r1;
            // Input that is already a multiple of 16 still gets a whole extra block of zeros, so
            // 32 bytes become 48. By contrast, 20 bytes get 12 zeros to reach 32.
            if (r.length % 16 == 0) {
                r1 = new byte[r.length + 16];
                for (byte aR1 : r1) {
                }
                System.arraycopy(r, 0, r1, 0, r.length);
            } else {
                int a = 16 - r.length % 16;
                r1 = new byte[r.length + a];
                for (byte aR1 : r1) {
                }
                System.arraycopy(r, 0, r1, 0, r.length);
            }
            byte[] cipherText = cipher.doFinal(r1);
            // Base64.DEFAULT inserts line breaks into the output.
            return new String(Base64.encode(cipherText, Base64.DEFAULT), "UTF-8");
        } catch (Exception e) {
            Logger.d("NativeCrypt", "postMethod: e is " + e);
        }
        return null;
    }
}
