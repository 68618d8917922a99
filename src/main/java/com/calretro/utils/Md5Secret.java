/*
 * Returns the lowercase-hex MD5 of a string, either the full 32 characters or the 16-character
 * middle slice. It returns null for any other length request or on error. The string is encoded
 * with the platform default charset, so non-ASCII input can hash differently where that charset
 * differs.
 */
package com.calretro.utils;

import java.security.MessageDigest;

/**
 * 
 * 功能描述 ： md5加密
 */
public class Md5Secret {
	public static String MD5Encrypt(String inStr,int numofBits) {
		try {
			/**
			 * 使用消息发生器，将加密后的结果用md存放
			 */
			MessageDigest md = MessageDigest.getInstance("MD5");	
			/**
			 * md.update()接受一个Byte型数组，从而对其MD5运算得到一个加密后的结果。
			 * 根据字符串的编码方式将字符串转换为相应的字节数组
			 */
			md.update(inStr.getBytes());
			
			/**
			 *结果由其 digest 对象由所获取的 digest 集合表示
			 */
			byte []b = md.digest();
			
			/**
			 *加密后的结果保存在byte数组中，将其转换为16进制的形式输出
			 */
			int i;
			
			//声明字符串缓冲变量
			StringBuilder sb = new StringBuilder();
			
			for(byte m : b) {
				// Bytes are signed, so adding 256 makes them unsigned: -1 becomes 255, which gives
				// "ff". Values below 16 get a leading "0", so 10 gives "0a" and each byte stays
				// two characters.
				i = m;
				if(i < 0) {
					i += 256;
				}
			    if (i < 16) {
					sb.append("0");
				}
			    sb.append(Integer.toHexString(i));
			}
			String result = sb.toString();
			//32bit
			if(numofBits == 32) {
				return result;
			}
			//16bit
			else if(numofBits == 16) {
                                // Characters 8 to 23 correspond to digest bytes 4 to 11.
                                return result.substring(8,24);
			} 
			else {
                              return null; 
			}
				
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
    }
}
