/*
 * Packs a list of integers into a compact hex string and unpacks it again. encode writes the first
 * value as one byte and the second divided by 1000 as one byte. Each later value becomes one byte
 * when it is at most 255, or a zero marker followed by its high and low bytes otherwise. decode
 * reverses this and multiplies the second byte back by 1000. NativeCrypt runs decode on decrypted
 * records and encode after adjusting the values.
 */
package com.calvirio.sdk.wifi;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;

class OrdyCompressCrypt implements Crypt {

	/**
	 * decode maps only uppercase digits to 0–15 through indexOf.
	 */
	private String hexValue = "0123456789ABCDEF";

	@Override
	public void setFlag(String flag) {
	}

	@Override
	public void init(Object o) {
	}

	@Override
	public String encode(String str) {

		if(str == null || str.length() == 0){
			return "传入字符串为空";
		}
		if(!CryptUtils.matcherEncodeNum(str)){
			return "传入格式字符串不匹配";
		}
		int[] arry = CryptUtils.String2Int(str);
		ByteBuffer buffer = ByteBuffer.allocate(2048);
		// For example, 1, 38000, 300, 5 packs as bytes 01 26 00 01 2C 05. 38500 would also give
		// 26.
		int l = 2;
		buffer.put((byte) arry[0]);
		buffer.put((byte) (arry[1] / 1000));

		for (int i = 2; i < arry.length; i++) {
			int v = arry[i];
			if(v > 255){
				buffer.put((byte)0);
				int a = v/256;
				int b = v%256;
				buffer.put((byte) a);
				buffer.put((byte) b);
				l+=3;
			}else{
				buffer.put((byte) arry[i]);
				l++;
			}

		}
		byte[] buf = buffer.array();
		byte[] buf2 = new byte[l];
		System.arraycopy(buf, 0, buf2, 0, l);
		return CryptUtils.bytesToHexString(buf2);
	}

	@Override
	public String decode(String str) {

		if(str == null || str.length() == 0){
			return null;
		}
		if(!CryptUtils.matcherDecodeNum(str)){
			return null;
		}
		int length = str.length() / 2;
		IntBuffer buffer = IntBuffer.allocate(4096);
		// l is the index of the last filled slot, so arry2 holds l + 1 values.
		int l = 1;
		buffer.put(hexValue.indexOf(str.charAt(0)) * 16 + hexValue.indexOf(str.charAt(1)));
		buffer.put((hexValue.indexOf(str.charAt(2)) * 16 + hexValue.indexOf(str.charAt(3))) * 1000);

		for (int i = 2; i < length; i++) {
			char a = str.charAt(2 * i);
			char b = str.charAt(2 * i + 1);
			byte ai = CryptUtils.getBufferValue(hexValue, a, b);
			if (ai == 0) {
				int o = CryptUtils.getBigValue(hexValue,str, i);
				i+=2;
				l++;
				buffer.put(o & 0xffff);
			} else {
				l++;
				buffer.put(ai & 0xff);
			}
		}
		int[] arry = buffer.array();

		int[] arry2 = new int[l + 1];
		System.arraycopy(arry, 0, arry2, 0, l + 1);
		return CryptUtils.int2Str(arry2);
	}

}
