package com.qz.lockmsg.util;

import java.util.LinkedHashMap;

/**
 * Holds two lookup tables from an emoticon token, square brackets included, to a drawable id.
 * Callers share the two public static fields, and nothing here stops code from replacing or
 * changing them after class load.
 */
public class EmotionUtils {
	/**
	 * Each key must be written exactly as listed, brackets included. A lookup with "微笑" instead of
	 * "[微笑]" returns null, and so does one that differs in case, such as "[ok]" for "[OK]".
	 */
	public static LinkedHashMap<String, Integer> EMOTION_STATIC_MAP;
	/**
	 * Has the same 140 keys as EMOTION_STATIC_MAP, in the same order and with the same ids, but it
	 * is a separate instance. A change to one map never reaches the other, so edit both together.
	 */
	public static LinkedHashMap<String, Integer> EMPTY_GIF_MAP;

	// Values are drawable resource ids; both maps use the same ids.
	static {
		// LinkedHashMap keeps insertion order, so iterating over this map yields entries in the
		// order of the put calls below. Moving a line changes that order even though no lookup
		// result changes.
		EMPTY_GIF_MAP = new LinkedHashMap<String, Integer>();
		// The ids are plain int literals, not references to R fields. They point to the intended
		// drawables only while the build assigns these same numbers, so recheck them whenever
		// drawables are added, removed or renamed.
		EMPTY_GIF_MAP.put("[微笑]", 2131230980);
		EMPTY_GIF_MAP.put("[撇嘴]", 2131230883);
		EMPTY_GIF_MAP.put("[色]", 2131230964);
		EMPTY_GIF_MAP.put("[发呆]", 2131230905);
		EMPTY_GIF_MAP.put("[得意]", 2131230901);
		EMPTY_GIF_MAP.put("[流泪]", 2131230945);
		EMPTY_GIF_MAP.put("[害羞]", 2131230918);
		EMPTY_GIF_MAP.put("[闭嘴]", 2131230885);
		EMPTY_GIF_MAP.put("[睡]", 2131230972);
		EMPTY_GIF_MAP.put("[大哭]", 2131230894);
		EMPTY_GIF_MAP.put("[尴尬]", 2131230914);
		EMPTY_GIF_MAP.put("[发怒]", 2131230909);
		EMPTY_GIF_MAP.put("[调皮]", 2131230974);
		EMPTY_GIF_MAP.put("[呲牙]", 2131230892);
		EMPTY_GIF_MAP.put("[惊讶]", 2131230930);
		EMPTY_GIF_MAP.put("[难过]", 2131230948);
		EMPTY_GIF_MAP.put("[酷]", 2131230938);
		EMPTY_GIF_MAP.put("[冷汗]", 2131230943);
		EMPTY_GIF_MAP.put("[抓狂]", 2131231003);
		EMPTY_GIF_MAP.put("[吐]", 2131230978);
		EMPTY_GIF_MAP.put("[偷笑]", 2131230977);
		EMPTY_GIF_MAP.put("[可爱]", 2131230933);
		EMPTY_GIF_MAP.put("[白眼]", 2131230876);
		EMPTY_GIF_MAP.put("[傲慢]", 2131230875);
		EMPTY_GIF_MAP.put("[饥饿]", 2131230927);
		EMPTY_GIF_MAP.put("[困]", 2131230941);
		EMPTY_GIF_MAP.put("[惊恐]", 2131230929);
		EMPTY_GIF_MAP.put("[流汗]", 2131230944);
		EMPTY_GIF_MAP.put("[憨笑]", 2131230919);
		EMPTY_GIF_MAP.put("[大兵]", 2131230893);
		EMPTY_GIF_MAP.put("[奋斗]", 2131230912);
		EMPTY_GIF_MAP.put("[咒骂]", 2131231008);
		EMPTY_GIF_MAP.put("[疑问]", 2131230993);
		EMPTY_GIF_MAP.put("[嘘]", 2131230990);
		EMPTY_GIF_MAP.put("[晕]", 2131230999);
		EMPTY_GIF_MAP.put("[折磨]", 2131230907);
		EMPTY_GIF_MAP.put("[衰]", 2131230970);
		EMPTY_GIF_MAP.put("[骷髅]", 2131230940);
		EMPTY_GIF_MAP.put("[敲打]", 2131230957);
		EMPTY_GIF_MAP.put("[再见]", 2131231000);
		EMPTY_GIF_MAP.put("[擦汗]", 2131230886);
		EMPTY_GIF_MAP.put("[抠鼻]", 2131230937);
		EMPTY_GIF_MAP.put("[鼓掌]", 2131230917);
		EMPTY_GIF_MAP.put("[糗大了]", 2131230961);
		EMPTY_GIF_MAP.put("[坏笑]", 2131230923);
		EMPTY_GIF_MAP.put("[左哼哼]", 2131231010);
		EMPTY_GIF_MAP.put("[右哼哼]", 2131230995);
		EMPTY_GIF_MAP.put("[哈欠]", 2131230920);
		EMPTY_GIF_MAP.put("[鄙视]", 2131230884);
		EMPTY_GIF_MAP.put("[委屈]", 2131230979);
		EMPTY_GIF_MAP.put("[快哭了]", 2131230939);
		EMPTY_GIF_MAP.put("[阴险]", 2131230992);
		EMPTY_GIF_MAP.put("[亲亲]", 2131230960);
		EMPTY_GIF_MAP.put("[吓]", 2131230982);
		EMPTY_GIF_MAP.put("[可怜]", 2131230934);
		EMPTY_GIF_MAP.put("[菜刀]", 2131230887);
		EMPTY_GIF_MAP.put("[西瓜]", 2131230987);
		EMPTY_GIF_MAP.put("[啤酒]", 2131230954);
		EMPTY_GIF_MAP.put("[篮球]", 2131230942);
		EMPTY_GIF_MAP.put("[乒乓]", 2131230955);
		EMPTY_GIF_MAP.put("[咖啡]", 2131230931);
		EMPTY_GIF_MAP.put("[饭]", 2131230908);
		EMPTY_GIF_MAP.put("[猪头]", 2131231007);
		EMPTY_GIF_MAP.put("[玫瑰]", 2131230947);
		EMPTY_GIF_MAP.put("[凋谢]", 2131230902);
		EMPTY_GIF_MAP.put("[示爱]", 2131230968);
		EMPTY_GIF_MAP.put("[爱心]", 2131230874);
		EMPTY_GIF_MAP.put("[心碎]", 2131230988);
		EMPTY_GIF_MAP.put("[蛋糕]", 2131230895);
		EMPTY_GIF_MAP.put("[闪电]", 2131230966);
		EMPTY_GIF_MAP.put("[炸弹]", 2131231001);
		EMPTY_GIF_MAP.put("[刀]", 2131230896);
		EMPTY_GIF_MAP.put("[足球]", 2131231006);
		EMPTY_GIF_MAP.put("[瓢虫]", 2131230953);
		EMPTY_GIF_MAP.put("[便便]", 2131230881);
		EMPTY_GIF_MAP.put("[月亮]", 2131230998);
		EMPTY_GIF_MAP.put("[太阳]", 2131230973);
		EMPTY_GIF_MAP.put("[礼物]", 2131230946);
		EMPTY_GIF_MAP.put("[拥抱]", 2131230878);
		EMPTY_GIF_MAP.put("[强]", 2131230956);
		EMPTY_GIF_MAP.put("[弱]", 2131230963);
		EMPTY_GIF_MAP.put("[握手]", 2131230981);
		EMPTY_GIF_MAP.put("[胜利]", 2131230967);
		EMPTY_GIF_MAP.put("[抱拳]", 2131230880);
		EMPTY_GIF_MAP.put("[勾引]", 2131230916);
		EMPTY_GIF_MAP.put("[拳头]", 2131230962);
		EMPTY_GIF_MAP.put("[差劲]", 2131230889);
		EMPTY_GIF_MAP.put("[爱你]", 2131230872);
		// ASCII tokens sit among the others. A lookup for "[NO]" or "[OK]" must match their upper
		// case exactly.
		EMPTY_GIF_MAP.put("[NO]", 2131230950);
		EMPTY_GIF_MAP.put("[OK]", 2131230951);
		EMPTY_GIF_MAP.put("[爱情]", 2131230873);
		EMPTY_GIF_MAP.put("[飞吻]", 2131230911);
		EMPTY_GIF_MAP.put("[跳跳]", 2131230976);
		EMPTY_GIF_MAP.put("[发抖]", 2131230906);
		EMPTY_GIF_MAP.put("[怄火]", 2131230952);
		EMPTY_GIF_MAP.put("[转圈]", 2131231005);
		EMPTY_GIF_MAP.put("[磕头]", 2131230935);
		EMPTY_GIF_MAP.put("[回头]", 2131230925);
		EMPTY_GIF_MAP.put("[跳绳]", 2131230975);
		EMPTY_GIF_MAP.put("[挥手]", 2131230924);
		EMPTY_GIF_MAP.put("[激动]", 2131230926);
		EMPTY_GIF_MAP.put("[街舞]", 2131230928);
		EMPTY_GIF_MAP.put("[献吻]", 2131230985);
		EMPTY_GIF_MAP.put("[左太极]", 2131231011);
		EMPTY_GIF_MAP.put("[右太极]", 2131230997);
		EMPTY_GIF_MAP.put("[双喜]", 2131230971);
		EMPTY_GIF_MAP.put("[鞭炮]", 2131230882);
		EMPTY_GIF_MAP.put("[灯笼]", 2131230899);
		EMPTY_GIF_MAP.put("[发财]", 2131230904);
		// This key mixes an ASCII letter with other text. It still needs the exact bracketed form
		// to match.
		EMPTY_GIF_MAP.put("[K歌]", 2131230936);
		EMPTY_GIF_MAP.put("[购物]", 2131230915);
		EMPTY_GIF_MAP.put("[邮件]", 2131230996);
		EMPTY_GIF_MAP.put("[帅]", 2131230898);
		EMPTY_GIF_MAP.put("[喝彩]", 2131230921);
		EMPTY_GIF_MAP.put("[祈祷]", 2131230958);
		EMPTY_GIF_MAP.put("[爆筋]", 2131230879);
		EMPTY_GIF_MAP.put("[棒棒糖]", 2131230877);
		EMPTY_GIF_MAP.put("[喝奶]", 2131230922);
		EMPTY_GIF_MAP.put("[下面]", 2131230983);
		EMPTY_GIF_MAP.put("[香蕉]", 2131230984);
		EMPTY_GIF_MAP.put("[飞机]", 2131230910);
		EMPTY_GIF_MAP.put("[开车]", 2131230932);
		EMPTY_GIF_MAP.put("[左车头]", 2131231009);
		EMPTY_GIF_MAP.put("[车厢]", 2131230891);
		EMPTY_GIF_MAP.put("[右车头]", 2131230994);
		EMPTY_GIF_MAP.put("[多云]", 2131230903);
		EMPTY_GIF_MAP.put("[下雨]", 2131230986);
		EMPTY_GIF_MAP.put("[钞票]", 2131230890);
		EMPTY_GIF_MAP.put("[熊猫]", 2131230989);
		EMPTY_GIF_MAP.put("[灯泡]", 2131230900);
		EMPTY_GIF_MAP.put("[风车]", 2131230913);
		EMPTY_GIF_MAP.put("[闹钟]", 2131230949);
		EMPTY_GIF_MAP.put("[打伞]", 2131230897);
		EMPTY_GIF_MAP.put("[彩球]", 2131230888);
		EMPTY_GIF_MAP.put("[钻戒]", 2131231004);
		EMPTY_GIF_MAP.put("[沙发]", 2131230965);
		EMPTY_GIF_MAP.put("[纸巾]", 2131231002);
		EMPTY_GIF_MAP.put("[药]", 2131230991);
		EMPTY_GIF_MAP.put("[手枪]", 2131230969);
		EMPTY_GIF_MAP.put("[青蛙]", 2131230959);

	}

	static {
		// Static initializers run once, top to bottom, when the class is first initialized. This
		// map is therefore filled after EMPTY_GIF_MAP, and both are complete before any outside
		// code can read either field.
		EMOTION_STATIC_MAP = new LinkedHashMap<String, Integer>();
		// A repeated key in the lines below would replace the earlier value but keep the earlier
		// position, because LinkedHashMap does not reorder on re-insertion. The size would then
		// drop below 140, so new tokens need keys not already listed.
		EMOTION_STATIC_MAP.put("[微笑]", 2131230980);
		EMOTION_STATIC_MAP.put("[撇嘴]", 2131230883);
		EMOTION_STATIC_MAP.put("[色]", 2131230964);
		EMOTION_STATIC_MAP.put("[发呆]", 2131230905);
		EMOTION_STATIC_MAP.put("[得意]", 2131230901);
		EMOTION_STATIC_MAP.put("[流泪]", 2131230945);
		EMOTION_STATIC_MAP.put("[害羞]", 2131230918);
		EMOTION_STATIC_MAP.put("[闭嘴]", 2131230885);
		EMOTION_STATIC_MAP.put("[睡]", 2131230972);
		EMOTION_STATIC_MAP.put("[大哭]", 2131230894);
		EMOTION_STATIC_MAP.put("[尴尬]", 2131230914);
		EMOTION_STATIC_MAP.put("[发怒]", 2131230909);
		EMOTION_STATIC_MAP.put("[调皮]", 2131230974);
		EMOTION_STATIC_MAP.put("[呲牙]", 2131230892);
		EMOTION_STATIC_MAP.put("[惊讶]", 2131230930);
		EMOTION_STATIC_MAP.put("[难过]", 2131230948);
		EMOTION_STATIC_MAP.put("[酷]", 2131230938);
		EMOTION_STATIC_MAP.put("[冷汗]", 2131230943);
		EMOTION_STATIC_MAP.put("[抓狂]", 2131231003);
		EMOTION_STATIC_MAP.put("[吐]", 2131230978);
		EMOTION_STATIC_MAP.put("[偷笑]", 2131230977);
		EMOTION_STATIC_MAP.put("[可爱]", 2131230933);
		EMOTION_STATIC_MAP.put("[白眼]", 2131230876);
		EMOTION_STATIC_MAP.put("[傲慢]", 2131230875);
		EMOTION_STATIC_MAP.put("[饥饿]", 2131230927);
		EMOTION_STATIC_MAP.put("[困]", 2131230941);
		EMOTION_STATIC_MAP.put("[惊恐]", 2131230929);
		EMOTION_STATIC_MAP.put("[流汗]", 2131230944);
		EMOTION_STATIC_MAP.put("[憨笑]", 2131230919);
		EMOTION_STATIC_MAP.put("[大兵]", 2131230893);
		EMOTION_STATIC_MAP.put("[奋斗]", 2131230912);
		EMOTION_STATIC_MAP.put("[咒骂]", 2131231008);
		EMOTION_STATIC_MAP.put("[疑问]", 2131230993);
		EMOTION_STATIC_MAP.put("[嘘]", 2131230990);
		EMOTION_STATIC_MAP.put("[晕]", 2131230999);
		EMOTION_STATIC_MAP.put("[折磨]", 2131230907);
		EMOTION_STATIC_MAP.put("[衰]", 2131230970);
		EMOTION_STATIC_MAP.put("[骷髅]", 2131230940);
		EMOTION_STATIC_MAP.put("[敲打]", 2131230957);
		EMOTION_STATIC_MAP.put("[再见]", 2131231000);
		EMOTION_STATIC_MAP.put("[擦汗]", 2131230886);
		EMOTION_STATIC_MAP.put("[抠鼻]", 2131230937);
		EMOTION_STATIC_MAP.put("[鼓掌]", 2131230917);
		EMOTION_STATIC_MAP.put("[糗大了]", 2131230961);
		EMOTION_STATIC_MAP.put("[坏笑]", 2131230923);
		EMOTION_STATIC_MAP.put("[左哼哼]", 2131231010);
		EMOTION_STATIC_MAP.put("[右哼哼]", 2131230995);
		EMOTION_STATIC_MAP.put("[哈欠]", 2131230920);
		EMOTION_STATIC_MAP.put("[鄙视]", 2131230884);
		EMOTION_STATIC_MAP.put("[委屈]", 2131230979);
		EMOTION_STATIC_MAP.put("[快哭了]", 2131230939);
		EMOTION_STATIC_MAP.put("[阴险]", 2131230992);
		EMOTION_STATIC_MAP.put("[亲亲]", 2131230960);
		EMOTION_STATIC_MAP.put("[吓]", 2131230982);
		EMOTION_STATIC_MAP.put("[可怜]", 2131230934);
		EMOTION_STATIC_MAP.put("[菜刀]", 2131230887);
		EMOTION_STATIC_MAP.put("[西瓜]", 2131230987);
		EMOTION_STATIC_MAP.put("[啤酒]", 2131230954);
		EMOTION_STATIC_MAP.put("[篮球]", 2131230942);
		EMOTION_STATIC_MAP.put("[乒乓]", 2131230955);
		EMOTION_STATIC_MAP.put("[咖啡]", 2131230931);
		EMOTION_STATIC_MAP.put("[饭]", 2131230908);
		EMOTION_STATIC_MAP.put("[猪头]", 2131231007);
		EMOTION_STATIC_MAP.put("[玫瑰]", 2131230947);
		EMOTION_STATIC_MAP.put("[凋谢]", 2131230902);
		EMOTION_STATIC_MAP.put("[示爱]", 2131230968);
		EMOTION_STATIC_MAP.put("[爱心]", 2131230874);
		EMOTION_STATIC_MAP.put("[心碎]", 2131230988);
		EMOTION_STATIC_MAP.put("[蛋糕]", 2131230895);
		EMOTION_STATIC_MAP.put("[闪电]", 2131230966);
		EMOTION_STATIC_MAP.put("[炸弹]", 2131231001);
		EMOTION_STATIC_MAP.put("[刀]", 2131230896);
		EMOTION_STATIC_MAP.put("[足球]", 2131231006);
		EMOTION_STATIC_MAP.put("[瓢虫]", 2131230953);
		EMOTION_STATIC_MAP.put("[便便]", 2131230881);
		EMOTION_STATIC_MAP.put("[月亮]", 2131230998);
		EMOTION_STATIC_MAP.put("[太阳]", 2131230973);
		EMOTION_STATIC_MAP.put("[礼物]", 2131230946);
		EMOTION_STATIC_MAP.put("[拥抱]", 2131230878);
		EMOTION_STATIC_MAP.put("[强]", 2131230956);
		EMOTION_STATIC_MAP.put("[弱]", 2131230963);
		EMOTION_STATIC_MAP.put("[握手]", 2131230981);
		EMOTION_STATIC_MAP.put("[胜利]", 2131230967);
		EMOTION_STATIC_MAP.put("[抱拳]", 2131230880);
		EMOTION_STATIC_MAP.put("[勾引]", 2131230916);
		EMOTION_STATIC_MAP.put("[拳头]", 2131230962);
		EMOTION_STATIC_MAP.put("[差劲]", 2131230889);
		EMOTION_STATIC_MAP.put("[爱你]", 2131230872);
		EMOTION_STATIC_MAP.put("[NO]", 2131230950);
		EMOTION_STATIC_MAP.put("[OK]", 2131230951);
		EMOTION_STATIC_MAP.put("[爱情]", 2131230873);
		EMOTION_STATIC_MAP.put("[飞吻]", 2131230911);
		EMOTION_STATIC_MAP.put("[跳跳]", 2131230976);
		EMOTION_STATIC_MAP.put("[发抖]", 2131230906);
		EMOTION_STATIC_MAP.put("[怄火]", 2131230952);
		EMOTION_STATIC_MAP.put("[转圈]", 2131231005);
		EMOTION_STATIC_MAP.put("[磕头]", 2131230935);
		EMOTION_STATIC_MAP.put("[回头]", 2131230925);
		EMOTION_STATIC_MAP.put("[跳绳]", 2131230975);
		EMOTION_STATIC_MAP.put("[挥手]", 2131230924);
		EMOTION_STATIC_MAP.put("[激动]", 2131230926);
		EMOTION_STATIC_MAP.put("[街舞]", 2131230928);
		EMOTION_STATIC_MAP.put("[献吻]", 2131230985);
		EMOTION_STATIC_MAP.put("[左太极]", 2131231011);
		EMOTION_STATIC_MAP.put("[右太极]", 2131230997);
		EMOTION_STATIC_MAP.put("[双喜]", 2131230971);
		EMOTION_STATIC_MAP.put("[鞭炮]", 2131230882);
		EMOTION_STATIC_MAP.put("[灯笼]", 2131230899);
		EMOTION_STATIC_MAP.put("[发财]", 2131230904);
		EMOTION_STATIC_MAP.put("[K歌]", 2131230936);
		EMOTION_STATIC_MAP.put("[购物]", 2131230915);
		EMOTION_STATIC_MAP.put("[邮件]", 2131230996);
		EMOTION_STATIC_MAP.put("[帅]", 2131230898);
		EMOTION_STATIC_MAP.put("[喝彩]", 2131230921);
		EMOTION_STATIC_MAP.put("[祈祷]", 2131230958);
		EMOTION_STATIC_MAP.put("[爆筋]", 2131230879);
		EMOTION_STATIC_MAP.put("[棒棒糖]", 2131230877);
		EMOTION_STATIC_MAP.put("[喝奶]", 2131230922);
		EMOTION_STATIC_MAP.put("[下面]", 2131230983);
		EMOTION_STATIC_MAP.put("[香蕉]", 2131230984);
		EMOTION_STATIC_MAP.put("[飞机]", 2131230910);
		EMOTION_STATIC_MAP.put("[开车]", 2131230932);
		EMOTION_STATIC_MAP.put("[左车头]", 2131231009);
		EMOTION_STATIC_MAP.put("[车厢]", 2131230891);
		EMOTION_STATIC_MAP.put("[右车头]", 2131230994);
		EMOTION_STATIC_MAP.put("[多云]", 2131230903);
		EMOTION_STATIC_MAP.put("[下雨]", 2131230986);
		EMOTION_STATIC_MAP.put("[钞票]", 2131230890);
		EMOTION_STATIC_MAP.put("[熊猫]", 2131230989);
		EMOTION_STATIC_MAP.put("[灯泡]", 2131230900);
		EMOTION_STATIC_MAP.put("[风车]", 2131230913);
		EMOTION_STATIC_MAP.put("[闹钟]", 2131230949);
		EMOTION_STATIC_MAP.put("[打伞]", 2131230897);
		EMOTION_STATIC_MAP.put("[彩球]", 2131230888);
		EMOTION_STATIC_MAP.put("[钻戒]", 2131231004);
		EMOTION_STATIC_MAP.put("[沙发]", 2131230965);
		EMOTION_STATIC_MAP.put("[纸巾]", 2131231002);
		EMOTION_STATIC_MAP.put("[药]", 2131230991);
		EMOTION_STATIC_MAP.put("[手枪]", 2131230969);
		// This is the last entry. Any token added after it must also be added, in the same place,
		// at the end of the EMPTY_GIF_MAP block, or the two maps stop matching in keys and order.
		EMOTION_STATIC_MAP.put("[青蛙]", 2131230959);
	}

}
