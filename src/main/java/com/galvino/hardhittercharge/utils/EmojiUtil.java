/*
 * Scans a string one char at a time for characters that mark emoji.
 */
package com.galvino.hardhittercharge.utils;

/**
 * 表情符号检查。
 */
public class EmojiUtil {

    /**
     * 含代理对（表情多在辅助平面）或常见符号区（U+2600–U+27BF）、变体选择符 U+FE0F 的字符时返回 true。
     */
    public static boolean containsEmoji(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Any surrogate half matches, so every character outside the Basic Multilingual Plane
            // counts. A null text throws at length().
            if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF) || c == 0xFE0F) {
                return true;
            }
        }
        return false;
    }
}
