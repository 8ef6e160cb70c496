package com.smart.app.jijia.weather.bean;

import app.weather.model.ThemeConfig;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class NowWeather implements Serializable {


    @Keep
    public static class Tip implements Serializable{
        @Expose
        private int type = 0;
        @Expose
        private int factor = 0;

        // Builds the symptom entries for this tip's type and factor; entries without a title are skipped.
        public List<ThemeConfig> getTitleDescs() {
            List<ThemeConfig> descs = new ArrayList<>();
            ThemeConfig desc1 = new ThemeConfig();
            ThemeConfig desc2 = new ThemeConfig();
            ThemeConfig desc3 = new ThemeConfig();
            ThemeConfig desc4 = new ThemeConfig();
            ThemeConfig desc5 = new ThemeConfig();
            ThemeConfig desc6 = new ThemeConfig();
            ThemeConfig desc7 = new ThemeConfig();
            ThemeConfig desc8 = new ThemeConfig();
            ThemeConfig desc9 = new ThemeConfig();
            ThemeConfig desc10 = new ThemeConfig();
            ThemeConfig desc11 = new ThemeConfig();

            switch (type) {
                case 1: {
                    switch (factor) {
                        case 1: {
                            desc1.title = "胸痛/胸闷";
                            desc2.title = "心悸/气短";
                            desc3.title = "血压异常";
                            desc4.title = "头晕/头痛";
                            desc5.title = "肢体麻木/无力";
                            desc6.title = "言语障碍";
                            desc7.title = "冷汗/意识模糊";
                            desc8.title = "视力异常";

                            desc1.subtitle = "表现：胸骨后压榨性疼痛，可能放射至左臂、下颌或背部。\n可能对应：心绞痛、心肌梗死（需立即就医）。";
                            desc2.subtitle = "表现：心跳加快、呼吸困难，活动后加重。\n可能对应：心功能不全、心律失常。";
                            desc3.subtitle = "表现：血压突然升高（＞180/110 mmHg）或波动剧烈。";
                            desc4.subtitle = "表现：持续性眩晕或头部胀痛，可能伴随恶心。\n可能对应：脑供血不足、高血压脑病。";
                            desc5.subtitle = "表现：单侧肢体麻木、无力，甚至无法持物或行走。\n可能对应：脑卒中（中风）前兆。";
                            desc6.subtitle = "表现：说话含糊不清、口角歪斜，或无法理解他人语言。";
                            desc7.subtitle = "表现：皮肤湿冷、意识恍惚，可能伴随血压骤降。\n可能对应：心源性休克、低血糖昏迷（糖尿病患者需警惕）。";
                            desc8.subtitle = "表现：突然视力模糊、眼前发黑，可能与视网膜血管痉挛相关。";
                            break;
                        }
                        case 2: {
                            desc1.title = "头晕/乏力";
                            desc2.title = "心悸/胸闷";
                            desc3.title = "血压波动";
                            desc4.title = "头痛/眩晕";
                            desc5.title = "意识模糊";
                            desc6.title = "肢体麻木/言语障碍";
                            desc7.title = "脱水";
                            desc8.title = "中暑";

                            desc1.subtitle = "表现：站立时眼前发黑、肢体无力，可能与脱水导致的低血压相关。";
                            desc2.subtitle = "表现：心跳加快、胸部压迫感，可能由心肌缺血或电解质紊乱引发。";
                            desc3.subtitle = "表现：初期血压可能下降（因血管扩张），随后因脱水血液浓缩导致血压反弹性升高。";
                            desc4.subtitle = "表现：持续性头部胀痛或天旋地转感，可能与脑供血不足或血压波动有关。";
                            desc5.subtitle = "表现：反应迟钝、定向力下降，严重时可能昏迷（需警惕脑卒中或中暑）。";
                            desc6.subtitle = "表现：单侧肢体麻木、口角歪斜或说话不清，可能为脑卒中前兆。";
                            desc7.subtitle = "口干舌燥、尿量减少、皮肤弹性下降，严重时可诱发血栓形成。";
                            desc8.subtitle = "体温升高（＞38℃）、皮肤灼热、恶心呕吐，甚至抽搐（需立即降温并就医）。\n";
                            break;
                        }
                        case 4: {
                            desc1.title = "心悸/胸闷";
                            desc2.title = "血压波动";
                            desc3.title = "心律失常";
                            desc4.title = "头晕/头痛";
                            desc5.title = "意识模糊";
                            desc6.title = "肢体麻木/言语障碍";
                            desc7.title = "脱水";
                            desc8.title = "中暑";
                            desc9.title = "呼吸困难";

                            desc1.subtitle = "表现：自觉心跳加快、胸部压迫感，可能与心脏负荷加重或心肌缺血有关。";
                            desc2.subtitle = "表现：初期因血管扩张血压下降，随后因脱水血液浓缩导致血压反弹性升高。";
                            desc3.subtitle = "表现：如早搏、房颤等，可能由电解质紊乱（如低钾）诱发。";
                            desc4.subtitle = "表现：持续性头部昏沉或胀痛，可能因脑供血不足或血压波动引起。";
                            desc5.subtitle = "表现：反应迟钝、定向力下降，严重时可能昏迷（需警惕脑卒中或中暑）。";
                            desc6.subtitle = "表现：单侧肢体麻木、口角歪斜或说话不清，可能为脑卒中前兆。";
                            desc7.subtitle = "口干舌燥、尿量减少、皮肤弹性下降，可能诱发血栓形成。";
                            desc8.subtitle = "体温升高（＞38℃）、皮肤灼热、恶心呕吐，甚至抽搐（需立即降温并就医）。";
                            desc9.subtitle = "表现：气促、喘息，可能与心力衰竭或肺部淤血加重有关。";

                            break;
                        }

                        case 5: {
                            desc1.title = "胸闷/胸痛";
                            desc2.title = "心悸/心跳加速";
                            desc3.title = "血压波动";
                            desc4.title = "头晕/头痛";
                            desc5.title = "乏力/意识模糊";
                            desc6.title = "肢体麻木/言语障碍";
                            desc7.title = "呼吸困难";
                            desc8.title = "恶心/呕吐";
                            desc9.title = "出汗异常";

                            desc1.subtitle = "表现：胸部压迫感或刺痛，可能与心肌缺血有关（需警惕心绞痛）。";
                            desc2.subtitle = "表现：自觉心跳不规律或过快，可能由缺氧或电解质紊乱诱发。";
                            desc3.subtitle = "表现：血压可能升高（血管收缩）或降低（血容量不足），导致头晕或晕厥。";
                            desc4.subtitle = "表现：持续性头部昏沉或胀痛，可能因脑供血不足或血管舒缩异常引起。";
                            desc5.subtitle = "表现：全身无力、反应迟钝，严重时可能短暂晕厥（需排查脑卒中）。";
                            desc6.subtitle = "表现：单侧肢体麻木、口角歪斜或说话不清，可能为脑卒中前兆。";
                            desc7.subtitle = "表现：气促、喘息，可能与心肺功能下降或肺水肿有关。";
                            desc8.subtitle = "表现：伴随头晕或胸痛出现，可能为心脏缺血或颅内压升高的信号。";
                            desc9.subtitle = "表现：冷汗或夜间盗汗，可能与自主神经功能紊乱相关。";

                            break;
                        }

                        default:
                            break;

                    }
                    break;
                }


                case 2: {
                    switch (factor) {
                        case 7: {
                            desc1.title = "鼻痒/鼻塞";
                            desc2.title = "流涕/打喷嚏";
                            desc3.title = "咽干/咽痛";
                            desc4.title = "咳嗽/咳痰";
                            desc5.title = "喘息/气促";
                            desc6.title = "胸闷";
                            desc7.title = "发热";
                            desc8.title = "呼吸困难";

                            desc1.subtitle = "特殊天气中的污染物、过敏原等刺激物增多，容易引发鼻黏膜的过敏反应或炎症，导致鼻痒、鼻塞。患者会不自觉地揉鼻子，鼻塞严重时还会影响呼吸，需要张口呼吸。";
                            desc2.subtitle = "鼻黏膜受到刺激后，会分泌更多的黏液来试图清除这些刺激物，从而出现流涕症状，同时还会频繁打喷嚏，可能是连续性的，严重影响患者的日常生活和工作。";
                            desc3.subtitle = "干燥、污染的空气会使咽喉部黏膜水分流失，变得干燥，同时污染物的刺激也会引发炎症，导致咽痛。患者在吞咽时，咽痛可能会加剧，甚至会放射到耳部。";
                            desc4.subtitle = "为了排出进入呼吸道的灰尘、颗粒物等，咽喉部会产生保护性反射，引起咳嗽。痰液可能会增多，颜色可能为白色、黄色甚至带有黑色的灰尘颗粒。起初可能是干咳，随着病情发展，会出现咳痰，严重时可能会因剧烈咳嗽导致胸部肌肉疼痛。";
                            desc5.subtitle = "对于患有哮喘、慢性阻塞性肺疾病等气管、支气管疾病的患者，在这些特殊天气下，气道容易发生痉挛，气流受限，导致喘息、气促。患者会感觉呼吸费力，呼吸频率加快，活动后症状会更加明显，严重时可能需要采取端坐位或半卧位来缓解呼吸困难。";
                            desc6.subtitle = "由于气道受阻，气体交换受到影响，患者会感到胸部闷胀、压迫感，好像有一块石头压在胸口，有时还会伴有心悸等症状。";
                            desc7.subtitle = "如果呼吸道受到感染，炎症反应可能会引起发热。一般体温可能在37.3℃-38℃左右，严重感染时体温可能会更高。发热会导致患者全身乏力、肌肉酸痛，影响身体的正常功能。";
                            desc8.subtitle = "在病情严重的情况下，呼吸道的炎症、痉挛等会导致通气和换气功能障碍，患者会出现明显的呼吸困难，表现为呼吸急促、呼吸深度和节律改变等，甚至可能出现发绀，即嘴唇、指甲等部位呈现青紫色。";
                            break;
                        }
                        case 8: {
                            desc1.title = "鼻痒/鼻塞";
                            desc2.title = "流涕/打喷嚏";
                            desc3.title = "咽干/咽痛";
                            desc4.title = "咳嗽/咳痰";
                            desc5.title = "喘息/呼吸困难";
                            desc6.title = "胸闷";
                            desc7.title = "肺部啰音";
                            desc8.title = "发热";

                            desc1.subtitle = "污染空气中的颗粒物、过敏原等刺激鼻腔黏膜，引发鼻痒，患者会不自觉地揉鼻子。同时，鼻腔黏膜因受到刺激而充血、肿胀，导致鼻塞，出现呼吸不畅，严重时只能张口呼吸。";
                            desc2.subtitle = "鼻腔为了排出进入的污染物，会分泌更多的黏液，表现为流涕，起初可能是清水样鼻涕，之后可能因合并感染等变为脓性鼻涕。同时，鼻腔的神经末梢受到刺激，引发打喷嚏，这是一种自我保护反射，试图将鼻腔内的异物排出。";
                            desc3.subtitle = "污染空气会使咽喉部黏膜水分流失，变得干燥，产生咽干的感觉。而且污染物刺激咽喉黏膜，可引发炎症，导致咽痛，吞咽时疼痛可能会加剧，严重时会影响进食和说话。";
                            desc4.subtitle = "咽喉部受到污染空气刺激后，会引发咳嗽反射，以清除呼吸道内的异物和分泌物。开始可能是干咳，随着病情发展，呼吸道分泌物增多，会出现咳痰，痰液可能是白色黏液痰，也可能因感染等因素变为黄色、绿色脓性痰。";
                            desc5.subtitle = "气管和支气管在污染环境下，平滑肌可能会痉挛，管腔变窄，同时黏膜充血、水肿，分泌物增多，导致气道阻塞，气体进出受限，患者会出现喘息症状，呼吸时能听到明显的哮鸣音。严重时会出现呼吸困难，表现为呼吸急促、呼吸费力，甚至需要辅助呼吸肌参与呼吸，如耸肩、张口呼吸等。";
                            desc6.subtitle = "由于气道狭窄和气体交换障碍，患者会感到胸部闷胀、压迫感，好像有重物压在胸口，这是因为肺部气体交换不充分，导致身体缺氧，刺激神经引起的不适。";
                            desc7.subtitle = "在听诊时，可听到肺部有啰音。这是因为肺部的细支气管和肺泡受到污染影响，出现炎症、渗出等病变，气体通过含有分泌物的气道或因炎症导致的不张、实变的肺组织时，会产生异常声音，如湿啰音、干啰音等。";
                            desc8.subtitle = "如果污染导致肺部感染等严重病变，身体的免疫系统会被激活，白细胞增多，释放炎症介质，引起发热。体温可能会升高至38℃甚至更高，同时可能伴有乏力、肌肉酸痛等全身症状。";
                            break;
                        }
                        default:
                            break;
                    }
                    break;
                }


                case 3: {
                    switch (factor) {
                        case 1: {
                            desc1.title = "疼痛";
                            desc2.title = "放射性疼痛";
                            desc3.title = "僵硬";
                            desc4.title = "关节红肿";
                            desc5.title = "肌肉痉挛";
                            desc6.title = "肌肉无力";
                            desc7.title = "功能障碍";
                            desc8.title = "疲劳感";

                            desc1.subtitle = "原有关节疼痛的部位痛感会明显加重，如膝关节、髋关节、手指关节等，这是因为低温会使关节周围的血管收缩，导致局部血液循环不畅，关节组织的供血和供氧不足，代谢产物堆积，刺激神经末梢，从而引发疼痛加剧。";
                            desc2.subtitle = "有时疼痛还可能会向周围组织放射，比如肩部关节疾病患者，可能会感到疼痛从肩部延伸到上臂甚至手指，这是由于关节周围的神经受到寒冷刺激后，兴奋性增加，疼痛感觉范围扩大。";
                            desc3.subtitle = "关节在晨起或长时间休息后，会出现明显的僵硬感，活动时感觉关节像“生锈”了一样，难以弯曲和伸直，需要慢慢活动一段时间后，才能逐渐恢复灵活性，这主要是因为低温下关节滑液的黏稠度增加，润滑作用减弱，以及关节周围的肌肉、韧带等组织因寒冷而变得紧张。";
                            desc4.subtitle = "关节周围可能会出现肿胀现象，皮肤看起来比平时更紧绷，有时还会伴有发红，这是因为寒冷刺激导致关节滑膜组织充血、水肿，关节腔内的液体增多，同时炎症反应也会增强，使得关节周围组织出现肿胀。";
                            desc5.subtitle = "关节周围的肌肉容易出现痉挛，即肌肉突然不自主地收缩，引起疼痛和局部肌肉僵硬，这是因为低温会影响肌肉的正常代谢和神经传导，使肌肉兴奋性增加，容易发生痉挛。";
                            desc6.subtitle = "由于疼痛、僵硬等症状的影响，以及寒冷导致肌肉收缩功能下降，患者会感觉关节周围的肌肉力量减弱，活动时没有足够的力量支撑关节，如上下楼梯时感觉腿部肌肉使不上劲。";
                            desc7.subtitle = "严重时，关节的疼痛、僵硬和肿胀会导致关节功能明显受限，影响患者的日常生活，如无法正常行走、弯腰、抬手等，给患者的生活带来极大不便。";
                            desc8.subtitle = "持续的关节不适会使患者身体和精神都处于紧张状态，容易产生疲劳感，而且睡眠质量也可能会受到影响，进一步加重疲劳症状。";
                            break;
                        }
                        case 4: {
                            desc1.title = "酸痛感明显";
                            desc2.title = "疼痛范围扩大";
                            desc3.title = "活动阻力增加";
                            desc4.title = "晨僵时间延长";
                            desc5.title = "软组织肿胀";
                            desc6.title = "炎症指标上升";
                            desc7.title = "肌肉酸痛无力";
                            desc8.title = "肌肉痉挛风险增加";
                            desc9.title = "疲劳感加重";

                            desc1.subtitle = "高湿度环境会使关节周围的血管扩张，血液中的液体成分更容易渗出到组织间隙中，导致关节周围组织出现肿胀，进而压迫神经末梢，产生酸痛感。而且这种酸痛往往是弥漫性的，整个关节及其周围都会有明显感觉。";
                            desc2.subtitle = "由于湿气的侵袭具有游走性，原本可能只是单个关节疼痛，在高湿度环境下，疼痛可能会逐渐蔓延到其他关节，比如从膝关节扩散到髋关节、踝关节等，使疼痛范围不断扩大。";
                            desc3.subtitle = "高湿度会影响关节滑液的正常功能，使滑液变得更加黏稠，关节在活动时，滑膜与关节软骨之间的摩擦增大，就像机器零件缺少了润滑油一样，活动起来有明显的阻力感，患者会感觉关节屈伸、旋转等动作变得困难。";
                            desc4.subtitle = "早晨起床后，关节僵硬的症状会比平时更为严重，原本可能十几分钟就能缓解的晨僵，在湿度大于70%时，可能会持续半小时甚至更久，严重影响患者的日常活动，如洗漱、穿衣等。";
                            desc5.subtitle = "高湿度环境容易导致关节周围的软组织出现水肿，这是因为湿气会阻碍身体的气血运行，使局部组织的代谢产物不能及时排出，积聚在组织间隙中，引起软组织肿胀，关节看起来会比平时粗大，皮肤也会有紧绷感。";
                            desc6.subtitle = "从医学检查角度来看，在高湿度环境下，关节疾病患者体内的炎症指标，如C反应蛋白、血沉等往往会出现不同程度的升高，表明关节的炎症反应在加重，患者可能还会伴有发热、乏力等全身症状。";
                            desc7.subtitle = "高湿度会使肌肉处于一种相对紧张的状态，影响肌肉的正常血液循环和代谢，导致肌肉内的乳酸等代谢产物堆积，从而引起肌肉酸痛。同时，肌肉的收缩和舒张功能也会受到影响，患者会感觉肌肉无力，难以完成正常的动作，如抬手、抬腿等。";
                            desc8.subtitle = "由于肌肉的兴奋性受到湿度影响，在高湿度环境下，关节周围的肌肉更容易出现痉挛现象，表现为肌肉突然的、不自主的收缩，伴有剧烈疼痛，这种痉挛可能会在患者休息或活动时突然发作，给患者带来很大痛苦。";
                            desc9.subtitle = "关节的不适以及身体为了对抗湿气和炎症反应，会消耗大量的能量，导致患者容易感到疲劳，精神状态不佳，日常活动的耐力明显下降，稍微活动一下就会觉得很累，严重影响生活质量。";
                            break;
                        }
                        case 9: {
                            desc1.title = "关节疼痛";
                            desc2.title = "关节僵硬感";
                            desc3.title = "肿胀/炎症反应";
                            desc4.title = "肌肉痉挛";
                            desc5.title = "活动能力下降";

                            desc1.subtitle = "表现：原有疼痛部位（如膝、肩、腰）出现钝痛或刺痛，夜间静息痛明显。\n原因：强风导致气压变化，关节腔内压力失衡，刺激神经末梢；低温使血管收缩，局部供氧减少。";
                            desc2.subtitle = "表现：晨起或久坐后关节活动受限，需缓慢舒展才能恢复灵活性。\n原因：寒冷导致关节滑液分泌减少，润滑作用下降；肌肉因寒冷处于紧张状态。";
                            desc3.subtitle = "表现：受累关节出现红肿，皮肤温度升高，触痛明显。\n原因：风邪入侵引发局部炎症介质（如前列腺素）释放，血管通透性增加。";
                            desc4.subtitle = "表现：关节周围肌肉突发性抽搐，常见于小腿、手部。\n原因：低温刺激肌肉收缩，电解质代谢因寒冷紊乱。";
                            desc5.subtitle = "表现：步行速度减慢，上下楼梯困难，精细动作（如系纽扣）完成度降低。\n原因：疼痛与僵硬限制关节活动范围，肌力因保护性抑制减弱。\n";
                            break;
                        }
                        default:
                            break;
                    }
                    break;
                }


                case 4: {
                    switch (factor) {
                        case 10: {
                            desc1.title = "鼻部症状";
                            desc2.title = "咽部症状";
                            desc3.title = "咳嗽";
                            desc4.title = "全身症状";
                            desc5.title = "发热";
                            desc6.title = "头痛/肌肉酸痛";
                            desc7.title = "乏力";
                            desc8.title = "呼吸道症状";
                            desc1.subtitle = "通常会出现鼻塞、流涕，开始时鼻涕可能是清水样，后期可能变为黏液性或脓性鼻涕。同时，还可能伴有鼻痒、打喷嚏等症状，这是因为鼻腔黏膜受到病毒感染后，发生充血、水肿，产生炎症反应。";
                            desc2.subtitle = "会有咽干、咽痒、咽痛等表现，在吞咽时，咽痛症状可能会有所加重。检查时可发现咽部轻度充血，这是由于咽部黏膜受到炎症刺激所致。";
                            desc3.subtitle = "一般为轻度咳嗽，可能是干咳，也可能伴有少量白痰。这是因为呼吸道受到刺激，为了排出呼吸道内的分泌物和异物，身体会通过咳嗽来进行自我保护。";
                            desc4.subtitle = "部分患者可能会出现轻度发热、头痛、乏力等全身症状，一般体温在38℃以下，全身肌肉可能会有酸痛感，整个人会感觉精神不振、容易疲劳，这是身体的免疫系统在与病毒抗争时产生的反应。";
                            desc5.subtitle = "发热是流感的突出症状，体温通常会在短时间内迅速升高，可达到39℃甚至更高，且发热一般会持续3-5天，比如有些患者在感染流感病毒后的1-2天内，体温就会飙升至39.5℃左右，伴有明显的畏寒、寒战。";
                            desc6.subtitle = "头痛症状较为剧烈，同时全身肌肉酸痛明显，尤其是四肢、腰背等部位的肌肉，可能会感觉肌肉乏力，活动时酸痛加剧，严重影响日常活动，有些患者甚至会因为肌肉酸痛而无法正常行走或抬手。";
                            desc7.subtitle = "患者会感到极度乏力，全身倦怠，精神状态差，与普通感冒相比，乏力症状更为严重，可能会出现不想活动、嗜睡等情况，即使经过充分休息，也难以在短时间内恢复体力。";
                            desc8.subtitle = "虽然也会有咳嗽、流涕、鼻塞等呼吸道症状，但相对全身症状而言，这些症状可能出现较晚或程度较轻。咳嗽可能会比较剧烈，有时会伴有胸痛，这是由于频繁咳嗽对胸部肌肉和神经造成刺激引起的。";

                            break;
                        }
                        default:
                            break;

                    }
                    break;
                }


                case 5: {
                    switch (factor) {
                        case 11: {
                            desc1.title = "皮疹";
                            desc2.title = "瘙痒";
                            desc3.title = "干燥/脱屑";
                            desc4.title = "鼻痒/打喷嚏";
                            desc5.title = "流涕/鼻塞";
                            desc6.title = "咳嗽/喘息";
                            desc7.title = "口腔骚扰";
                            desc8.title = "恶心/呕吐";
                            desc9.title = "腹痛/腹泻";
                            desc10.title = "眼痒";
                            desc11.title = "流泪/红肿";
                            desc1.subtitle = "这是过敏最常见的皮肤表现之一，可能呈现多种形态，如红斑、丘疹、风团等。红斑通常表现为皮肤局部的红色斑块，边界可清晰或模糊；丘疹为略微隆起于皮肤表面的坚硬小肿块；风团则是大小不一、形状不规则的水肿性隆起，伴有明显瘙痒，常见于荨麻疹等过敏反应。";
                            desc2.subtitle = "几乎所有皮肤过敏都会出现瘙痒症状，程度轻重不一，可能是轻微的偶尔瘙痒，也可能是难以忍受的剧烈瘙痒，患者常因搔抓而导致皮肤破损、继发感染等。";
                            desc3.subtitle = "皮肤过敏时，角质层水分流失增加，皮肤屏障功能受损，会出现干燥、粗糙的情况，严重时会有脱屑现象，常见于过敏性皮炎、湿疹等。";
                            desc4.subtitle = "鼻腔黏膜受到过敏原刺激后，会产生鼻痒感，随后出现频繁打喷嚏，可能连续多个甚至十几个，这是身体试图通过打喷嚏将过敏原排出体外的一种反应，常见于过敏性鼻炎。";
                            desc5.subtitle = "鼻腔分泌物增多，起初多为清水样鼻涕，随着病情发展可能变为黏液性或脓性鼻涕。同时，鼻腔黏膜充血肿胀，导致鼻塞，影响呼吸，严重时可能需要张口呼吸。";
                            desc6.subtitle = "过敏原刺激呼吸道，可引起气道高反应性，导致咳嗽，多为刺激性干咳，有时可能伴有少量白色黏液痰。在严重情况下，还会出现喘息、呼吸困难等症状，常见于过敏性哮喘。";
                            desc7.subtitle = "食用某些过敏食物后，口腔黏膜会出现瘙痒感，嘴唇、舌头、咽喉等部位可能有麻木、刺痛等不适，比如吃了芒果后，有些人会出现嘴唇周围瘙痒、红肿。";
                            desc8.subtitle = "胃肠道对过敏原产生免疫反应，刺激胃肠道黏膜，引起恶心、呕吐等症状，可能在进食过敏原后很快出现。";
                            desc9.subtitle = "肠道平滑肌因过敏反应发生痉挛，导致腹痛，疼痛程度和部位因人而异。同时，肠道蠕动加快，消化吸收功能紊乱，出现腹泻，大便多为稀水样或不成形，严重时可能伴有黏液或血液。";
                            desc10.subtitle = "过敏原进入眼部，刺激眼结膜，引发过敏反应，产生强烈的眼痒感，患者常忍不住揉眼，越揉可能越痒，还可能导致眼部充血、水肿。";
                            desc11.subtitle = "眼睛会不自主地流泪，同时眼睑可能出现红肿，结膜充血，严重时会影响视力，常见于过敏性结膜炎。";
                            break;
                        }
                        default:
                            break;

                    }
                    break;
                }


                case 6: {
                    switch (factor) {
                        case 12: {
                            desc1.title = "体温升高";
                            desc2.title = "面色潮红";
                            desc3.title = "皮肤灼热";
                            desc4.title = "恶心";
                            desc5.title = "呕吐";
                            desc6.title = "肌肉痉挛";
                            desc7.title = "面色苍白";
                            desc8.title = "脉搏细速";
                            desc9.title = "血压下降";
                            desc10.title = "高热";
                            desc11.title = "意识障碍";
                            desc1.subtitle = "体温一般会升高至38℃以上，这是身体对高温环境的一种应激反应，表明身体的散热机制已经难以维持正常体温。";
                            desc2.subtitle = "皮肤血管扩张，血液流量增加，导致面色变得通红，同时皮肤会有发热的感觉。";
                            desc3.subtitle = "用手触摸皮肤，会感觉温度明显升高，皮肤发烫，这是因为身体产热增加且散热不畅。";
                            desc4.subtitle = "高温可能会影响胃肠道的正常功能，导致胃肠蠕动减慢、消化液分泌减少，从而引起恶心，有时还可能伴有胃部不适或疼痛。";
                            desc5.subtitle = "严重时可能会出现呕吐症状，吐出胃内容物，这会进一步导致身体水分和电解质的丢失。";
                            desc6.subtitle = "通常发生在四肢肌肉、腹部肌肉等，尤其是活动较多的肌肉群。肌肉会突然出现强直性收缩，伴有剧烈疼痛，患者无法自主控制肌肉，可能会影响正常的肢体运动和身体姿势。";
                            desc7.subtitle = "由于循环血量不足，外周血管收缩，导致面色变得苍白，同时皮肤可能会出现湿冷的情况，摸起来有发凉、潮湿的感觉。";
                            desc8.subtitle = "心率明显加快，脉搏变得细弱而快速，这是身体为了维持重要器官的血液灌注而做出的代偿反应，但此时心脏的负担已经很重。";
                            desc9.subtitle = "血压会出现不同程度的下降，收缩压可能降至90mmHg以下，舒张压也相应降低，导致身体各器官供血不足，出现头晕、心慌等症状";
                            desc10.subtitle = "体温可高达40℃以上，甚至更高，身体的散热机制几乎完全失效，处于严重的过热状态。";
                            desc11.subtitle = "患者可能会出现昏迷、谵妄、抽搐等严重的神经系统症状，这是由于高温对大脑神经细胞造成了严重损伤，影响了大脑的正常功能。";
                            break;
                        }
                        default:
                            break;

                    }
                    break;
                }

                default:
                    break;
            }


            if (!TextUtils.isEmpty(desc1.title)) {
                descs.add(desc1);
            }

            if (!TextUtils.isEmpty(desc2.title)) {
                descs.add(desc2);
            }

            if (!TextUtils.isEmpty(desc3.title)) {
                descs.add(desc3);
            }
            if (!TextUtils.isEmpty(desc4.title)) {
                descs.add(desc4);
            }

            if (!TextUtils.isEmpty(desc5.title)) {
                descs.add(desc5);
            }

            if (!TextUtils.isEmpty(desc6.title)) {
                descs.add(desc6);
            }

            if (!TextUtils.isEmpty(desc7.title)) {
                descs.add(desc7);
            }

            if (!TextUtils.isEmpty(desc8.title)) {
                descs.add(desc8);
            }

            if (!TextUtils.isEmpty(desc9.title)) {
                descs.add(desc9);
            }

            if (!TextUtils.isEmpty(desc10.title)) {
                descs.add(desc10);
            }

            if (!TextUtils.isEmpty(desc11.title)) {
                descs.add(desc11);
            }
            return descs;

        }
    }

}
