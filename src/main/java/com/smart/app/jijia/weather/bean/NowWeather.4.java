package com.smart.app.jijia.weather.bean;

import app.weather.model.ThemeConfig;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class NowWeather implements Serializable {



    /**
     * The nested class is Serializable, like the outer class, and declares no serialVersionUID.
     * Adding, removing or renaming fields therefore changes the computed ID, and previously
     * serialized instances will no longer deserialize.
     */
    @Keep
    public static class Tip implements Serializable {
        @Expose
        private int type = 0;
        @Expose
        private int factor = 0;
        @Expose
        private String title = "";
        @Expose
        private String desc = "";

        /**
         * Builds the built-in symptom list for this tip's type. Each call returns a new list, so a
         * caller may change it without affecting later calls. Only types 1 to 6 produce entries.
         * Any other value, including the default 0, returns an empty list, never null. The factor,
         * title and desc fields are not used here.
         */
        public List<ThemeConfig> getTitleDescsDefault() {
            // 创建结果列表
            List<ThemeConfig> resultList = new ArrayList<>();

            // 根据 type 的不同，填充对应的症状标题和症状描述
            switch (type) {
                case 1:
                    ThemeConfig t1 = new ThemeConfig();
                    ThemeConfig t2 = new ThemeConfig();
                    ThemeConfig t3 = new ThemeConfig();
                    ThemeConfig t4 = new ThemeConfig();
                    ThemeConfig t5 = new ThemeConfig();
                    ThemeConfig t6= new ThemeConfig();
                    // In every entry, subtitle holds the short symptom name and title holds the
                    // long explanation. Code that reads this list must keep that mapping.
                    t1.subtitle = "胸痛";
                    t1.title = "这是心血管疾病最常见的症状之一，多由心肌缺血、缺氧引起。疼痛通常位于胸部中央或左侧，可放射至肩部、背部、颈部或下颌。疼痛性质多样，如压榨性、闷痛、紧缩感或烧灼感，可持续数分钟，一般休息或含服硝酸甘油后可缓解。";
                    t2.subtitle = "心悸";
                    t2.title = "患者自觉心跳异常，可表现为心跳过快、过慢、心跳节律不齐或有强烈的心慌感。可能是由于心律失常、心肌病变等原因引起，如心动过速、心动过缓、早搏、房颤等。";
                    t3.subtitle = "呼吸困难";
                    t3.title = "是心功能不全的重要表现，因心脏泵血功能下降，导致肺部淤血，气体交换障碍。起初可能在剧烈活动后出现呼吸急促、喘息，随着病情加重，在安静状态下也会出现呼吸困难，严重时可出现端坐呼吸、夜间阵发性呼吸困难，常见于心力衰竭等疾病。";
                    t4.subtitle = "乏力";
                    t4.title = "心脏疾病导致心输出量减少，身体各器官供血不足，能量代谢障碍，患者会感到全身乏力、疲倦，活动耐力明显下降，稍微活动就会觉得疲惫不堪，常见于多种心血管疾病的慢性阶段。";
                    t5.subtitle = "头晕";
                    t5.title = "患者常感到头部昏沉、眩晕，可伴有平衡失调、站立不稳。可能是由于脑供血不足、脑血管痉挛等原因引起，如后循环缺血、脑动脉硬化等疾病，严重时可出现眩晕、视物旋转，甚至恶心、呕吐。";
                    t6.subtitle = "肢体麻木无力";
                    t6.title = "脑血管病变影响大脑对肢体的神经支配，导致肢体感觉和运动功能障碍。患者可出现一侧肢体麻木、无力，活动不灵活，甚至无法正常抬起或行走，持物不稳，易掉落，常见于脑梗死、脑出血等疾病。";
                    // The order of the add calls is the order of the returned list. Types 1 and 2
                    // give six entries, type 3 gives two, and types 4 to 6 give four.
                    resultList.add(t1);
                    resultList.add(t2);
                    resultList.add(t3);
                    resultList.add(t4);
                    resultList.add(t5);
                    resultList.add(t6);
                    break;
                case 2:
                    ThemeConfig h1 = new ThemeConfig();
                    ThemeConfig h2 = new ThemeConfig();
                    ThemeConfig h3 = new ThemeConfig();
                    ThemeConfig h4 = new ThemeConfig();
                    ThemeConfig h5 = new ThemeConfig();
                    ThemeConfig h6= new ThemeConfig();
                    h1.subtitle = "鼻塞";
                    h1.title = "鼻腔黏膜充血、肿胀，导致鼻腔通道变窄，气流通过受阻，出现单侧或双侧鼻塞，严重程度因病情而异，可能表现为间歇性或持续性鼻塞。";
                    h2.subtitle = "流涕";
                    h2.title = "鼻黏膜受刺激后分泌增多，初期可能为清水样鼻涕，随着病情发展，可能变为黏液性、脓性鼻涕。如普通感冒初期多为清水样涕，后期可转为黄脓涕。";
                    h3.subtitle = "鼻痒";
                    h3.title = "鼻腔黏膜感觉神经末梢受到刺激，出现瘙痒感，患者常忍不住揉鼻、抠鼻，常见于过敏性鼻炎等疾病，可能会引起喷嚏反射。";
                    h4.subtitle = "咽痛";
                    h4.title = "咽喉部黏膜发炎，出现疼痛症状，吞咽时疼痛可能会加剧。如急性咽炎时，患者常感觉咽部干燥、灼热，继而疼痛。";
                    h5.subtitle = "咽干";
                    h5.title = "咽喉部黏膜水分减少，产生干燥感，常伴有异物感，患者会频繁清嗓。";
                    h6.subtitle = "咳嗽";
                    h6.title = "多为刺激性咳嗽，是上呼吸道受刺激后引发的一种保护性反射动作，可能伴有少量痰液。";
                    resultList.add(h1);
                    resultList.add(h2);
                    resultList.add(h3);
                    resultList.add(h4);
                    resultList.add(h5);
                    resultList.add(h6);
                    break;
                case 3:
                    ThemeConfig j1 = new ThemeConfig();
                    ThemeConfig j2 = new ThemeConfig();
                    j1.subtitle = "疼痛";
                    j1.title = "在疾病早期或症状较轻时，疼痛往往呈间歇性发作。比如骨关节炎患者，在长时间行走、上下楼梯后，关节会出现酸痛，休息后可缓解。随着病情进展，疼痛可能会变为持续性，如类风湿关节炎处于活动期时，关节会持续疼痛，甚至在夜间睡眠时也会因疼痛而醒来。";
                    j2.subtitle = "肿胀";
                    j2.title = "很多关节疾病会引起关节腔积液，导致关节肿胀。如膝关节滑膜炎，由于滑膜受到刺激产生炎症，分泌过多液体，使膝关节出现肿胀，皮肤发亮。关节周围的软组织，如肌肉、韧带等发生炎症或损伤时，也会出现肿胀。";
                    resultList.add(j1);
                    resultList.add(j2);
                    break;
                case 4:
                    ThemeConfig g1 = new ThemeConfig();
                    ThemeConfig g2 = new ThemeConfig();
                    ThemeConfig g3 = new ThemeConfig();
                    ThemeConfig g4 = new ThemeConfig();
                    g1.subtitle = "鼻塞/流涕";
                    g1.title  = "感冒最常见的症状之一，由于鼻腔黏膜受到病毒感染后发生充血、肿胀，导致鼻腔通道变窄，气体通过受阻，出现鼻塞现象，严重时可能需要张口呼吸。起初一般为清水样鼻涕，随着病情发展，可能会变为黏液性或脓性鼻涕。这是因为鼻腔黏膜受到刺激后，分泌功能亢进，产生大量分泌物。";
                    g2.subtitle = "咽干/咽痛";
                    g2.title  = "炎症会影响咽喉部的正常分泌功能，导致咽喉部黏膜干燥，患者会感觉咽干、咽痒，总想喝水来缓解这种不适。病毒感染可导致咽喉部黏膜发炎，出现疼痛症状。在吞咽时，咽喉部的肌肉活动会刺激炎症部位，使疼痛加剧，严重时可能会影响正常的吞咽功能。";
                    g3.subtitle = "发热";
                    g3.title  = "普通感冒引起的发热一般体温在38℃左右，少数患者可能会出现高热。发热是身体的一种免疫反应，是为了抑制病毒的生长和繁殖，增强免疫系统的活性。流行性感冒体温可在数小时至24小时内达到高峰，一般在39℃-40℃，甚至更高，且发热持续时间较长，通常为3-5天。";
                    g4.subtitle = "乏力";
                    g4.title  = "患者常感到全身无力，容易疲劳，四肢酸痛，这是因为身体在与病毒对抗的过程中，消耗了大量的能量和营养物质，导致身体机能下降。";
                    resultList.add(g1);
                    resultList.add(g2);
                    resultList.add(g3);
                    resultList.add(g4);
                    break;
                case 5:
                    ThemeConfig d1 = new ThemeConfig();
                    ThemeConfig d2 = new ThemeConfig();
                    ThemeConfig d3 = new ThemeConfig();
                    ThemeConfig d4 = new ThemeConfig();
                    d1.subtitle = "皮肤症状";
                    d1.title  = "皮疹是最常见的皮肤过敏症状之一，表现形式多样，如红斑、丘疹、斑丘疹等，可出现在身体的任何部位，大小和形状不一，边界可清晰或模糊。例如接触性皮炎，常在接触过敏原的部位出现边界相对清楚的皮疹。几乎所有的皮肤过敏都会伴有瘙痒症状，程度轻重不一，可能是轻微的瘙痒，也可能是难以忍受的剧烈瘙痒，患者常因搔抓而导致皮肤破损、结痂等。";
                    d2.subtitle = "呼吸道症状";
                    d2.title  = "鼻痒、打喷嚏是过敏性鼻炎的典型症状，患者会感觉鼻腔内瘙痒难耐，频繁打喷嚏，有时可连续打多个喷嚏，还可能伴有清水样鼻涕、鼻塞等症状。过敏引起的咳嗽通常是干咳，无痰或痰量很少，多为刺激性咳嗽，常因接触过敏原后诱发，如花粉、尘螨等，可能在夜间或清晨加重。喘息多见于过敏性哮喘患者，表现为呼吸急促、呼吸困难，伴有喘息声，严重时可出现端坐呼吸、发绀等症状，发作时双肺可闻及广泛的哮鸣音。";
                    d3.subtitle = "消化道症状";
                    d3.title  = "过敏反应累及胃肠道时，可出现恶心、呕吐等症状，可能是由于胃肠道黏膜受到过敏原刺激，引起胃肠道痉挛和逆蠕动所致。患者常感觉腹部疼痛，疼痛性质可为隐痛、绞痛或胀痛等，同时伴有腹泻，大便次数增多，可为水样便或糊状便，常见于食物过敏等情况。";
                    d4.subtitle = "眼部症状";
                    d4.title  = "眼痒是眼部过敏最常见的症状，患者会感觉眼睛瘙痒难忍，常忍不住用手揉眼睛，越揉可能越痒。过敏导致眼部血管扩张，引起眼睛发红，可伴有结膜充血，严重时整个眼球都可能呈现明显的红色。眼睛受到过敏原刺激后，会反射性地分泌过多眼泪，同时还可能出现黏性或水样分泌物，导致眼睛分泌物增多，有时会影响视力。";
                    resultList.add(d1);
                    resultList.add(d2);
                    resultList.add(d3);
                    resultList.add(d4);
                    break;
                case 6:
                    ThemeConfig e1 = new ThemeConfig();
                    ThemeConfig e2 = new ThemeConfig();
                    ThemeConfig e3 = new ThemeConfig();
                    ThemeConfig e4 = new ThemeConfig();
                    e1.subtitle = "神经系统症状";
                    e1.title  = "可能会出现头晕、头痛、耳鸣、眼花等症状，同时伴有注意力不集中、反应迟钝等情况。重症中暑可能会出现晕厥、意识模糊等症状，这是由于脑部供血不足，大脑皮层功能受到抑制所致。";
                    e2.subtitle = "皮肤症状";
                    e2.title  = "皮肤会变得灼热、干燥，由于出汗过多，身体水分和盐分流失，汗腺分泌功能可能会受到一定影响，导致皮肤不再像先兆中暑时那样多汗，而是变得干燥。";
                    e3.subtitle = "消化系统症状";
                    e3.title  = "可能会有恶心、呕吐等症状，这是由于高温刺激胃肠道，导致胃肠道功能紊乱，消化液分泌减少，胃肠蠕动减慢，从而引起消化不良和恶心呕吐。";
                    e4.subtitle = "循环系统症状";
                    e4.title  = "会出现面色潮红或苍白、脉搏加快等症状。面色潮红是因为体表血管扩张，而面色苍白则可能是由于循环血量相对不足，机体为了保证重要脏器的血液供应，而使外周血管收缩所致。脉搏加快是身体为了维持血液循环，心脏加快跳动以增加心输出量的表现。";
                    resultList.add(e1);
                    resultList.add(e2);
                    resultList.add(e3);
                    resultList.add(e4);
                    break;

            }

            return resultList;
        }

        @Override
        public String toString() {
            // The numeric fields are quoted too. For example, a default instance prints
            // Tip{type='0', factor='0', title='', desc=''}.
            final StringBuffer sb = new StringBuffer("Tip{");
            sb.append("type='").append(type).append('\'');
            sb.append(", factor='").append(factor).append('\'');
            sb.append(", title='").append(title).append('\'');
            sb.append(", desc='").append(desc).append('\'');
            sb.append('}');
            return sb.toString();
        }
    }
}
