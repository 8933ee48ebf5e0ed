/*
 * Shared constants for screen request codes, payment result codes and agreement prompts, plus two
 * getters that read the cached config JSON stored in MMKV under "config_info". Each getter parses
 * that JSON with Gson on every access, so a newly saved config takes effect on the next read. When
 * nothing is stored, both getters fall back to built-in defaults.
 */
package com.zenleria.voiceclone.base

import com.garlator.lib_base.utils.LogUtil
import com.garlator.lib_base.utils.MMKVUtils
import com.google.gson.Gson
import com.zenleria.voiceclone.data.bean.ConfigBean

class Common {
    companion object {
        //注册页面返回的请求码
        const val REGISTER_RESULT = 1004

        //忘记密码页面返回的请求码
        const val FORGET_RESULT = 1003

        //支付结果码
        const val PAY_SUCCESS = 9000    //支付成功
        const val PAY_FAILED = 4000     //支付失败
        const val PAY_CANCEL = 6001     //取消支付
        const val PROCESSING = 8000     //正在处理
        const val net_error = 6002

        //登录协议提示
        const val AGRE_STR: String = "我已阅读并同意《软件服务协议》和《软件隐私政策》"

        //注销协议提示
        const val LOGOFF_AGRE_STR: String = "我已阅读并同意《用户注销协议》"

        //示例声音
        var exampleStr = arrayOf("海洋，这个地球上最大的水体它不仅影响着全球气候，还是无数生物的家园，对地球生态系统的平衡起着至关重要的作用。",
            "春天的脚步轻盈地走过大地，如同温柔的笔触，轻轻勾勒出万物复苏的画卷，每一片绿叶，每一朵鲜花，都是这季节最瑰丽的诗行。",
            "夏日的夜晚，繁星点点，银河如练，微风拂面，带来远处田野的清香，使人沉醉在这宁静美好的时光中，仿佛一切烦恼都随风而去。",
            "秋天，给予大地一抹淡淡的忧伤，金黄色的树叶在空中缓缓飘落，仿佛是时间的记忆，轻轻地，静静地，诉说着过往的故事。",
            "冬日里，雪后的景色如同一张洁白的画布，每一处都是自然的精心雕琢，安静而美丽，让人的心灵得到了前所未有的净化和平静。",
            "在晨曦的微光中，露珠闪耀着晶莹的光泽，像是夜空中最亮的星辰落入了人间，给新一天的开始增添了几分诗意与希望。",
            "落日余晖铺满天边，如火如血，为大地披上了一层温柔的纱衣，那一刻，天地间似乎只剩下光与影的交响，让人动容。",
            "河流潺潺，绕过村庄，穿过田野，它不仅滋养了一方土地，也见证了无数个春夏秋冬的更迭，讲述着属于这里的故事。",
            "山林深处，鸟鸣声声，清脆悦耳，仿佛自然间的最纯净音乐，让人忘却都市的喧嚣，找到内心的一方净土。",
            "书架上的一排排书不仅记录了人类文明的发展，更承载着无数人的梦想与追求，每当轻轻翻开，都能感受到一种跨越时空的温暖。",
            "当夜幕降临，万家灯火依次亮起，这不仅是城市夜晚的一道亮丽风景线，每个窗后的故事，汇聚成了这座城市最温暖的记忆。",
            "梦想如同夜空中闪烁的星光，即使遥远，也总在指引我们前进，它们如同心中不灭的灯塔，每一步的追逐，都是对未来最美的向往。",
            "友谊如同古老的树木，岁月的流逝让它愈发坚定和深沉，每一次的相见，每一个故事，都像年轮一样，深深地刻在彼此的心中，永不褪色。")

        //输入字数上限，无配置时为800
        val inputLen: Int get() {
            val config = MMKVUtils.getString("config_info")
            // A null or empty stored config gives the default of 800.
            if (config.isNullOrEmpty()) {
                return 800
            }
            // Gson throws on malformed JSON and nothing here catches it, so the caller receives
            // the failure.
            val configBean = Gson().fromJson(config, ConfigBean::class.java)
            return configBean.fontInfo.config_cent
        }

        //示例声音列表
        val exampleArr: Array<String> get() {
            val config = MMKVUtils.getString("config_info")
            if (config.isNullOrEmpty()) {
                // The same mutable exampleStr array is returned, so a caller that edits its
                // contents changes the defaults for everyone.
                return exampleStr
            }
            LogUtil.e("info============================$config")
            val configBean = Gson().fromJson(config, ConfigBean::class.java)
            val tempArr = mutableListOf<String>()
            // Entries are copied in activeInfo order, so three entries give an array of size
            // three; an empty activeInfo gives an empty array instead of the defaults.
            for (index in configBean.activeInfo.indices) {
                LogUtil.e("内容==================${configBean.activeInfo[index].config_cent}")
                tempArr.add(configBean.activeInfo[index].config_cent)
            }
            LogUtil.e("exampleSize======================:${tempArr.size}")
            // A new array is built on every access.
            return tempArr.toTypedArray()
        }
    }
}
