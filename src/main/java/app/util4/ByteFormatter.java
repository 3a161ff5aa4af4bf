/*
 * Formats a non-negative byte count with two decimals in the largest unit among B, KB, MB and GB
 * whose 1024-based threshold it reaches; negative counts throw. String.format uses the default
 * locale, so the decimal separator may differ between devices.
 */
package app.util4;

import android.annotation.SuppressLint;

/**
 * @description 字节大小格式化
 */

public final class ByteFormatter {


    /**
         * 格式化byte大小转换成B、KB、MB、GB单位
         *
         * @param byteSize 字节大小
         * @return 字节大小单位（B、KB、MB、GB）
         * @throws IllegalArgumentException when <code>byteSize</code> less than zero!
         */
        @SuppressLint("DefaultLocale")
        public static String formatSize(long byteSize) {
            if (byteSize < 0) {
                throw new IllegalArgumentException("byteSize shouldn't be less than zero!");
            }
            if (byteSize < 1024) {
                return String.format("%.2fB", (double) byteSize);
            } else if (byteSize < 1048576) {
                // For example, 1536 bytes is 1536 / 1024 = 1.5, giving "1.50KB".
                return String.format("%.2fKB", (double) byteSize / 1024);
            } else if (byteSize < 1073741824) {
                return String.format("%.2fMB", (double) byteSize / 1048576);
            } else {
                // GB is the largest unit, so 2 TiB prints as "2048.00GB".
                return String.format("%.2fGB", (double) byteSize / 1073741824);
            }
        }
}
