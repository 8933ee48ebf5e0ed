/*
 * Text helpers for Chinese mobile numbers and pasted input: they validate, mask, detect and spell
 * out 11-digit numbers in Chinese digits, and paste clipboard text with indented lines. The
 * detection helpers share the same unanchored pattern of 1[3-9] followed by nine digits.
 * convertToChineseNumber chains containsMobileNumber, convertMobileNumberToChinese and
 * convertToChinese.
 */
package com.zenleria.voiceclone.utils

import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.widget.EditText
import java.util.regex.Pattern
import kotlin.math.max

object ToolsUtils {
    //正则表达式 匹配电话号码
    /*
    ^ 定义字符串的开始;
    (1)| 代表或者 多个正则规则取一个;
    [0-9]{n} 代表[0-9]任意数字 {n}代表n长度
     最后面加$ 标识字符串结尾
     */
    /**
     * 判断是否是手机号
     * @param phone
     * @return true 为手机号
     */
    fun isPhoneValid(phone: String): Boolean {
        // The length check runs first, so the empty alternative at the end of the prefix group can
        // never match, because eight digits alone are too short. Example: 19912345678 passes,
        // while 15412345678 fails because 154 is outside 15[0-35-9].
        if (phone.length != 11) {
            return false
        } else {
            /*
                13*  ,18*,17*,15* ,14* ,166,198,199
                (13[0-9])
                (15[^4])
                (18[0-9])
                (17[0-8])
                (14[5-9])
                (166)
                (198)
                (199)
                 */
            val regex = "^((13[0-9])" +
                    "|(15[0-35-9])" +
                    "|(18[0-9])" +
                    "|(17[0-8])" +
                    "|(14[5-9])" +
                    "|(166)" +
                    "|(19[89])" +
                    "|)\\d{8}$"
            val pattern = Pattern.compile(regex)
            val matcher = pattern.matcher(phone)
            return matcher.matches()
        }
    }

    /**
     * 手机号脱敏
     * @param num 手机号
     * @return 保留前三位和后四位，中间用*代替
     */
    fun mobilePhone(num: String): String {
        if (TextUtils.isEmpty(num)) {
            return ""
        }
        val sb = StringBuilder()
        // Keeps the first three and the last four characters and stars the rest, so 13812345678
        // gives 138****5678.
        sb.append(num.subSequence(0, 3))
        for (i in 0 until num.length - 7) {
            sb.append("*")
        }
        sb.append(num.substring(num.length - 4))
        return sb.toString()
    }

    /**
     * 检查输入是否包含手机号码
     * @param input 输入内容
     * @return 是否包含手机号
     */
    fun containsMobileNumber(input: String): Boolean {
        // 手机号码的正则表达式
        val phoneRegex = "1[3-9]\\d{9}"
        val pattern = Pattern.compile(phoneRegex)
        val matcher = pattern.matcher(input)
        // find() searches anywhere in the input with no word boundaries, so an 11-digit run inside
        // a longer number also counts.
        return matcher.find()
    }

    /**
     * 将手机号码中的数字转换为中文
     * @param input 输入内容
     * @return 转换后的字符串
     */
    fun convertMobileNumberToChinese(input: String): String {
        // 用于匹配手机号码的正则表达式
        val phoneRegex = "(1[3-9]\\d{9})"
        val pattern = Pattern.compile(phoneRegex)
        val matcher = pattern.matcher(input)
        val result = StringBuffer()

        // Each match is replaced in place. The Chinese digits contain no $ or backslash, so
        // appendReplacement copies them literally. Example: call 13800001111 becomes call
        // 一三八零零零零一一一一.
        while (matcher.find()) {
            val phoneNumber = matcher.group(1)
            // 对找到的手机号码进行转换
            val chineseNumber = convertToChinese(phoneNumber)
            // 将转换后的结果替换掉原始的手机号码
            matcher.appendReplacement(result, chineseNumber)
        }
        // 追加最后未匹配的部分
        matcher.appendTail(result)
        return result.toString()
    }

    /**
     * 获取输入中的第一个手机号
     * @param input 输入内容
     * @return 匹配到的手机号，没有则为空串
     */
    fun getPhoneNumber(input: String): String {
        // 用于匹配手机号码的正则表达式
        val phoneRegex = "(1[3-9]\\d{9})"
        val pattern = Pattern.compile(phoneRegex)
        val matcher = pattern.matcher(input)
        // Returns on the first match, so only the earliest number is reported.
        while (matcher.find()) {
            val phoneNumber = matcher.group(1)
            return phoneNumber
        }
        return ""
    }

    /**
     * 将阿拉伯数字转换为中文汉字
     * @param mobileNumber 手机号码
     * @return 转换后的中文字符串
     */
    fun convertToChinese(mobileNumber: String): String {
        val chineseDigits = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")
        val chineseNumber = StringBuilder()

        for (element in mobileNumber) {
            // Each character must be an ASCII digit from 0 to 9; any other character makes toInt
            // throw NumberFormatException.
            val index = element.toString().toInt()
            chineseNumber.append(chineseDigits[index])
        }

        return chineseNumber.toString()
    }

    /**
     * 将输入的数字符号转换为中文
     * @param input 输入内容
     * @return 转换后的字符串
     */
    fun convertToChineseNumber(input: String): String {
        // Both branches map ～ and ~ to 到, trim the ends, and then drop all remaining newlines.
        // Example: 1~3 followed by a newline becomes 1到3.
        if (containsMobileNumber(input)) {
            return convertMobileNumberToChinese(input)
                .replace("～", "到")
                .replace("~", "到")
                .trim().replace("\n", "")
        } else {
            return input.replace("～", "到")
                .replace("~", "到")
                .trim().replace("\n", "")
        }
    }

    fun handlePaste(context: Context, et: EditText) {
        val clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A missing clip, a clip with no items, or a first item with no text leaves the field
        // untouched.
        val clipData = clipboardManager.primaryClip ?: return
        if (clipData.itemCount > 0) {
            var item = clipData.getItemAt(0).text?.toString() ?: return
            // 每行开头加两个空格缩进
            item = formatText(item)
            // Selection indices are -1 when the field has no cursor, so they are clamped to 0.
            // minOf and maxOf also handle a backward selection, and equal ends turn the replace
            // into an insertion at the cursor.
            val start = max(et.selectionStart, 0)
            val end = max(et.selectionEnd, 0)
            et.text.replace(minOf(start, end), maxOf(start, end), item, 0, item.length)
        }
    }

    /**
     * Prefixes every line, empty ones included, with two spaces, so two-line text gains four
     * spaces in total and an empty string becomes two spaces.
     */
    private fun formatText(text: String): String {
        // 每行开头加两个空格
        return text.split("\n").joinToString("\n") { "  $it" }
    }
}
