/*
 * Static string helpers that turn text into numbers with a fallback value, build MD5 hex digests,
 * pull text out from between two regex markers, test a key against a range or list rule, and pick
 * the closest amount from a list. Others add a style to part of a formatted text, convert
 * full-width characters, check for digit-only text, URL-encode and build a request sign. The class
 * holds no state. The helpers build on one another: generateSign hashes through strToMd5, match
 * parses through str2Int, findMatchestSum parses through str2Double, and extractSubstring and
 * checkDigitalString use isEmpty.
 */
package cn.m4399.recharge.utils.common;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具类
 */
public class StringUtils {
	/**
	 * 
	 * 功能：字符串转Integer类型
	 * @param s
	 * @param defValue
	 * @return
	 */
	public static int str2Int(String s, int defValue) {
		// A null or unparseable input keeps the default, so "12a" with default 0 returns 0 after
		// the stack trace is printed.
		int rst = defValue;
		if (s != null) {
			try {
				rst = Integer.parseInt(s);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return rst;
	}

	/**
	 * 
	 * 功能：字符串转Long类型
	 * @param s
	 * @param defValue
	 * @return
	 */
	public static long str2Long(String s, long defValue) {
		long rst = defValue;
		if (s != null) {
			try {
				rst = Long.parseLong(s);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return rst;
	}
	
	/**
	 * 
	 * 功能：字符串转Double类型
	 * @param s
	 * @param defValue
	 * @return
	 */
	public static double str2Double(String s, double defValue) {
		double rst = defValue;
		if (s != null) {
			try {
				rst = Double.parseDouble(s);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return rst;
	}

	/**
	 * 
	 * 功能：获得指定字符串的Md5值
	 * @param key
	 * @return
	 */
	public static String strToMd5(String key) {
		MessageDigest messageDigest = null;
		if (key == null || key.length() == 0) {
			// Null and empty keys give null rather than the digest of an empty string.
			return null;
		}
		try {
			messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.update(key.getBytes("UTF-8"));
			byte[] messageDigestByte = messageDigest.digest();
			StringBuffer md5 = new StringBuffer("");
			int strInt;
			for (int i = 0; i < messageDigestByte.length; i++) {
				strInt = messageDigestByte[i];
				// Java bytes are signed, so -1 is shifted to 255 before it is written as "ff".
				if (strInt < 0) {
					strInt += 256;
				}
				// Values below 16 get a leading zero, for example 10 becomes "0a", so the result
				// is always 32 lowercase hex characters.
				if (strInt < 16) {
					md5.append("0");
				}
				md5.append(Integer.toHexString(strInt));
			}
			return md5.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 
	 * 功能：通过正则表达式，截取字符串中指定字符串前缀和后缀的中间字符串
	 * @param sourStr
	 * @param prefix
	 * @param suffix
	 * @return
	 */
	public static String extractSubstring(String sourStr, String prefix, String suffix) {
		// The prefix and suffix are used as regex text, not literals, and the lazy group takes the
		// shortest middle. For example, "a[x]b[y]" with prefix "\\[" and suffix "\\]" gives "x".
		Pattern pattern = Pattern.compile(prefix + "(.*?)" + suffix);
		String value = null;
		if (!isEmpty(sourStr)) {
			Matcher matcher = pattern.matcher(sourStr);
			// Only the first match is used because the loop breaks at once; with no match, or an
			// empty source, the result is null.
			while (matcher.find()) {
				value = matcher.group(1);
				break;
			}
		}
		return value;
	}

	/**
	 * 
	 * 功能：判断指定字符串是否为空字符串
	 * @param s
	 * @return
	 */
	public static boolean isEmpty(String s) {
		return (s == null || s.length() == 0);
	}
	
	/**
	 * 
	 * 功能：判断key 是否在 keyRule的范围内，规则如：4-5 表示区间，1,2,3 表示枚举
	 * @param key
	 * @param keyRule
	 * @return
	 */
	public static boolean match(String key, String keyRule) {
		if (keyRule != null) {
			// A rule containing '-' is read as an inclusive numeric range and any other rule as a
			// comma list. A key that doesn't parse counts as 0, so "4" matches "4-5", and "abc"
			// matches "0-5".
			if (keyRule.indexOf("-") != -1) {
				String[] strRules = keyRule.split("-");
				int min = str2Int(strRules[0], 0);
				int max = str2Int(strRules[1], 0);
				int skey = str2Int(key, 0);
				if (skey >= min && skey <= max) {
					return true;
				}
			} else {
				String[] strRules = keyRule.split(",");
				for (int i = 0; i < strRules.length; i++) {
					// List entries are compared as exact strings, so "1, 2" does not match key "2"
					// because of the space.
					if (key.equals(strRules[i])) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * 
	 * 功能：从goldList中找出不小于oldGold且与其最接近的值的下标
	 * @param oldGold 目标金额
	 * @param goldList 候选金额列表
	 * @return
	 */
	public static int findMatchestSum(String oldGold, String[] goldList) {
		// Blank entries are skipped and unparseable ones count as 0. For target "15" and list
		// {"10","20","30"} the differences are -5, 10 and 20, so index 1 is returned.
		Double des = StringUtils.str2Double(oldGold, 0);
		int len = goldList.length;
		Double rate = -1.0;
		int select = -1;
		for (int i = 0; i < len; i++) {
			if (goldList[i] == null || goldList[i].length() == 0) {
				continue;
			}
			Double g = StringUtils.str2Double(goldList[i], 0);
			//与目标金额的差值
			Double cut = g - des;
			//保证带下界
			if (cut >= 0 && (rate > cut || rate == -1)) {
				rate = cut;
				select = i;
			}
		}
		//如果未找到则使用最后一个
		if (select == -1) {
			select = len - 1;
		}
		return select;
	}
	
	/**
	 * 功能：判断sourceText是否包含keyword
	 * @param sourceText
	 * @param keyword
	 * @return
	 */
	public static boolean hasKeyword(String sourceText, String keyword) {
		if (sourceText != null && keyword != null) {
			if (sourceText.indexOf(keyword) != -1) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 功能：返回富文本
	 * @param section
	 * @param format
	 * @param styles
	 * @return
	 */
	public static SpannableStringBuilder sectionFormat(String section, String format, CharacterStyle... styles) {
		String t = String.format(format, section);
		SpannableStringBuilder style;
		try {
			style = new SpannableStringBuilder(t);
			// The span starts at the first occurrence of section in the formatted text, which
			// falls inside the format's own text if that text also contains section.
			int b = t.indexOf(section);
			for (CharacterStyle one : styles) {
				// EXCLUSIVE_INCLUSIVE makes text later inserted right after the section take on
				// the style too.
				style.setSpan(one, b, b + section.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			}
		} catch (Exception e) {
			// Any failure in building the spans falls back to the formatted text with no styling.
			style = new SpannableStringBuilder(t);
		}
		return style;
	}
	
	/**
	 * 全角字符转半角字符
	 * @param input
	 * @return
	 */
	public static String pucToSBC(String input) {
		char c[] = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			// Code 12288 becomes 32, and codes from 65281 to 65374 drop by 65248, so 65281 becomes
			// 33.
			if (c[i] == 12288) {
				c[i] = (char) 32;
				continue;
			}
			if (c[i] > 65280 && c[i] < 65375)
				c[i] = (char) (c[i] - 65248);
		}
		return new String(c);
	}
	
	/**
	 * 判断字符串是否是数字
	 * @param input
	 * @return
	 */
	public static boolean checkDigitalString(String input) {
		if (StringUtils.isEmpty(input)) {
			return false;
		} else {
			for (int index = input.length() - 1; index >= 0; index--) {
				// Character.isDigit also accepts non-ASCII digits, so this is not limited to 0 to
				// 9.
				if (!Character.isDigit(input.charAt(index))) {
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * URLEncode工具方法
	 * @param s
	 * @return
	 */
	public static String URLEncode(String s) {
		try {
			// Spaces become "+", and on an encoding failure the input is returned unchanged.
			s = URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			FtnnLog.wtf("4399SDK", e.getMessage());
		}
		return s;
	}

    /**
     * 生成sign：拼接参数与签名密钥后取MD5
     * @param nonce
     * @param timestamp
     * @param valu
     * @param sd
     * @return
     */
    public static String generateSign(String nonce, String timestamp, String valu, String sd) {
        // The parts are joined in a fixed order, nonce, timestamp, valu, sd, then a constant
        // suffix, and the MD5 hex of that is the sign; changing the order changes every sign.
        return strToMd5(nonce + timestamp + valu + sd + "YOUR_SIGN_KEY");
    }
	
}
