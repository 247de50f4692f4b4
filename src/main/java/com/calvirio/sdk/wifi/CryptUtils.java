/*
 * Static helpers that convert between comma-separated integer lists, hex strings and byte arrays,
 * check strings against digit-list or uppercase-hex patterns, and read bytes whose hex digits are
 * found by their position in a caller-supplied alphabet string. The methods keep no state and are
 * independent, except that getBigValue builds on getBufferValue to join two looked-up bytes into
 * one 16-bit value.
 */
package com.calvirio.sdk.wifi;

import java.util.regex.Pattern;

public class CryptUtils {

    public static int[] String2Int(String value) {
        // Each piece goes through CInt with default 0, so "3,x,5" gives [3,0,5], and "" gives [0]
        // because split returns one empty piece.
        String[] pos = value.split(",");
        int[] ret = new int[pos.length];
        for (int i = 0; i < pos.length; i++) {
            ret[i] = CInt(pos[i], 0);
        }
        return ret;
    }

    public static int CInt(String value, int def) {
        // Any text that Integer.parseInt rejects, including null, spaces or an out-of-range
        // number, yields def.
        int ret = def;
        try {
            ret = Integer.parseInt(value);
        } catch (NumberFormatException e) {
        }
        return ret;
    }

    public static boolean matcherEncodeNum(String value) {
        // Accepts digit runs joined by single commas, such as "12,3". Empty input, spaces and a
        // trailing comma fail.
        Pattern pattern = Pattern.compile("\\d+(,\\d+)*");
        return pattern.matcher(value).matches();
    }

    public static boolean matcherDecodeNum(String value) {
        // Needs at least one character and only uppercase hex digits, so "0a" fails. An odd length
        // is not rejected.
        Pattern pattern = Pattern.compile("[0-9A-F]+");
        return pattern.matcher(value).matches();
    }

    public static String int2Str(int[] list) {
        // The inverse of String2Int: [3,0,5] gives "3,0,5", and an empty array gives "".
        String ret = "";
        for (int i = 0; i < list.length; i++) {
            if (ret.equals("")) {
                ret += list[i];
            } else {
                ret += "," + list[i];
            }
        }
        return ret;
    }

    /**
     * byte数组转换成16进制字符串
     *
     * @param src
     * @return
     */
    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        // Null or empty input returns null, not "".
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            // The mask keeps the value in 0..255, so byte -1 prints as "FF" rather than a
            // sign-extended value.
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            hv = hv.toUpperCase();
            // Pads single digits, so 0x0A becomes "0A".
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();

    }

    /**
     * 从两个字符在字符串中的位置得到一个字节
     *
     * @param codeData
     * @param aChar
     * @param bChar
     * @return
     */
    public static byte getBufferValue(String codeData, char aChar, char bChar) {
        // Returns 0 if either character is absent from codeData.
        byte lbyte = 0x00;
        int ai = codeData.indexOf(aChar);
        int bi = codeData.indexOf(bChar);
        if (ai < 0 || bi < 0) {
            return lbyte;
        }
        // The high character's index counts 16 per step: with alphabet "0123456789ABCDEF", 'A' and
        // '5' give 10*16+5=165, stored as byte -91.
        ai = ai * 16;
        ai += bi;
        lbyte = (byte) ai;

        return lbyte;
    }

    /**
     * 两个字节转换为int
     *
     * @param codeData
     * @param aChar
     * @param offset
     * @return
     */
    public static int getBigValue(String codeData, String aChar, int offset) {

        // The high byte's two characters sit at 2*(offset+1), so offset 0 reads characters 2..5 of
        // aChar, and aChar must have at least 2*offset+6 characters.
        int index = offset + 1;
        index = index * 2;
        char bigA = aChar.charAt(index);
        char bigB = aChar.charAt(index + 1);

        index = offset + 2;
        index = index * 2;
        char littleA = aChar.charAt(index);
        char littleB = aChar.charAt(index + 1);

        int bigValue = getBufferValue(codeData, bigA, bigB) & 0xFF;
        int littleValue = getBufferValue(codeData, littleA, littleB) & 0xFF;
        // Bytes 0x01 and 0x2C give 256+44=300, so the result lies in 0..65535.
        int finalValue = bigValue * 256 + littleValue;
        return finalValue;
    }

    public static byte[] string2Byte(String s) {
        // An odd final character is ignored. Either letter case parses, and a non-hex pair throws
        // NumberFormatException. For example "0aFF" gives [10, -1].
        byte[] data = new byte[s.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(s.substring(i * 2, (i + 1) * 2),
                    16);
        }
        return data;
    }


}
