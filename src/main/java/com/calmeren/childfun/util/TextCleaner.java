/*
 * Trims a string at its first opening bracket.
 */
package com.calmeren.childfun.util;

/**
 * 文本处理工具类
 */
public class TextCleaner {

    /**
     * 截掉第一个小括号及其后面的内容
     * 　优先按英文左括号截取，没有时按中文左括号截取；都没有时原样返回
     *
     * @param text 要去小括号的字符串
     * @return 去小括号后的字符串
     */
    public static String removeParentheses(String text) {
        try {
            int pos = text.indexOf("(");
            // For "abc(1)" the result is "abc". With neither bracket, indexOf gives -1 and
            // substring throws, so the catch returns the input unchanged; a null input likewise
            // returns null.
            text = text.substring(0, pos == -1 ? text.indexOf("（") : pos);
        } catch (Exception e) {

        }

        return text;
    }

}
