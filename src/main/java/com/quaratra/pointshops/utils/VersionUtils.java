/*
 * Compares two dotted numeric version strings segment by segment and reports which is newer, with
 * a separate code for text that is not a version.
 */
package com.quaratra.pointshops.utils;

import java.math.BigInteger;

public class VersionUtils {

    /**
     * 比较版本号 大于返回-1 等于返回0 小于1，格式不合法返回-2
     *
     * 1，利用BigInteger 把每段的转为数字，型比较
     * 2，循环体 主要是可能version1，version2的长度不一样
     *  当version1（version2）的长度长时，则整串比较，就比version2（version1）多出来的整段数
     */
    public static int compareVersions(String version1, String version2) {
        // 去除字符串两端的空格
        version1 = version1.trim();
        version2 = version2.trim();


        // 检查版本号是否都是数字和点
        if (!version1.matches("[0-9]+(\\.[0-9]+)*") || !version2.matches("[0-9]+(\\.[0-9]+)*")) {
            return -2;
        }


        // 将版本号按点分割
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");

        // 逐个比较每个部分
        int length1 = parts1.length;
        int length2 = parts2.length;
        int maxLength = Math.max(length1, length2);
        for (int i = 0; i < maxLength; i++) {
            if (i < length1 && i < length2) {
                // BigInteger keeps very long segments from overflowing, and leading zeros compare
                // equal, so "1.01" matches "1.1".
                BigInteger v1 = new BigInteger(parts1[i]);
                BigInteger v2 = new BigInteger(parts2[i]);
                if (v1.compareTo(v2) > 0) {
                    return -1;
                } else if (v1.compareTo(v2) < 0) {
                    return 1;
                }
            } else if (length1 > length2) {
                for (int j = i; j < length1; j++) {
                    if (new BigInteger(parts1[j]).signum() > 0) {
                        return -1;
                    }
                }
                return 0;
            } else if (length1 < length2) {
                for (int j = i; j < length2; j++) {
                    if (new BigInteger(parts2[j]).signum() > 0) {
                        return 1;
                    }
                }
                return 0;
            }
        }

        // 如果每个部分都相等，则返回0
        return 0;
    }

}
