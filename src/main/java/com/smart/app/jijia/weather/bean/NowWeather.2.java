package com.smart.app.jijia.weather.bean;

import app.weather.model.ThemeConfig;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.smart.app.zhangtu.largeFontWeather.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@Keep
public class NowWeather implements Serializable {

    @Keep
    public static class Categorie implements Serializable {

        @Expose
        private int type = 0;

        @Expose
        private int levelPart = 0;

        @Expose
        private int levelTotal = 0;

        /**
         * The accessors are spelled getLevelcolor and setLevelcolor, and toString labels this
         * "levelcolor". Gson reads the field itself, though, so the key follows the field name
         * levelColor.
         */
        @Expose
        private String levelColor = "";

        @Expose
        private String levelTitle = "";

        @Expose
        private String levelDesc = "";

        @Override
        public String toString() {
            return new StringBuffer("Categorie{")
                    .append("type='").append(type).append('\'')
                    .append(", levelPart='").append(levelPart).append('\'')
                    .append(", levelTotal='").append(levelTotal).append('\'')
                    .append(", levelcolor='").append(levelColor).append('\'')
                    .append(", levelTitle='").append(levelTitle).append('\'')
                    .append(", levelDesc='").append(levelDesc).append('\'')
                    .append('}')
                    .toString();
        }

        public String getLevelDesc() {
            return levelDesc;
        }

        public int getLevelPart() {
            return levelPart;
        }

        public String getLevelTitle() {
            return levelTitle;
        }

        public int getLevelTotal() {
            return levelTotal;
        }

        public String getLevelcolor() {
            return levelColor;
        }

        public int getType() {
            return type;
        }

        public void setLevelDesc(String levelDesc) {
            this.levelDesc = levelDesc;
        }

        public void setLevelPart(int levelPart) {
            this.levelPart = levelPart;
        }

        public void setLevelTitle(String levelTitle) {
            this.levelTitle = levelTitle;
        }

        public void setLevelTotal(int levelTotal) {
            this.levelTotal = levelTotal;
        }

        public void setLevelcolor(String color) {
            this.levelColor = color;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Known codes are 1–7; any other code gives "" rather than null. Code 7 has a title here,
         * but Tip assigns it no picture and no symptom titles.
         */
        public String getTitleString() {
            switch (type) {
                case 1:
                    return "心脑血管疾病";
                case 2:
                    return "呼吸道疾病";
                case 3:
                    return "关节疾病";
                case 4:
                    return "感冒";
                case 5:
                    return "过敏";
                case 6:
                    return "中暑";
                case 7:
                    return "晨练";
                default:
                    break;
            }
            return "";
        }
    }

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

        public String getDesc() {
            return desc;
        }

        /**
         * Returns a boxed Integer, which is null for any type outside 1–6, including 7. Callers
         * must check before using it as a drawable id, because unboxing null throws.
         */
        public Integer getPeoplePic() {
            switch (type) {
                case 1:
                    return R.drawable.img_people_xin;
                case 2:
                    return R.drawable.img_people_huxidao;
                case 3:
                    return R.drawable.img_people_guanjie;
                case 4:
                    return R.drawable.img_people_ganmao;
                case 5:
                    return R.drawable.img_people_guomin;
                case 6:
                    return R.drawable.img_people_zhongshu;
                default:
                    return null;
            }
        }

        /**
         * Every line, the last one included, gets a trailing "\n", so the result always ends with
         * a newline; an empty text yields just "\n". split drops trailing empty strings but keeps
         * empty lines in between, and those pass through unstyled. A null text throws.
         */
        private Spannable boldLinesStartingWithNumberDot(String text) {
            String[] lines = text.split("\n");
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

            for (int i = 0; i < lines.length; i++) {
                String line = lines[i];
                if (startsWithNumberDot(line)) {
                    int start = spannableStringBuilder.length();
                    spannableStringBuilder.append(line).append("\n");
                    // end stops one short of the "\n" just appended, so the bold and 1.05x size
                    // spans cover only the line text. For "1.Rest\nDrink" the result is
                    // "1.Rest\nDrink\n", with both spans on 0..6.
                    int end = spannableStringBuilder.length() - 1;
                    spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new RelativeSizeSpan(1.05f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableStringBuilder.append(line).append("\n");
                }
            }

            return spannableStringBuilder;
        }

        private boolean startsWithNumberDot(String line) {
            // matches() must cover the whole line: one or more digits, a dot, then anything.
            // "12.Go" and "3." match, while " 1.Go" and "1)Go" do not. '.' does not match line
            // terminators, so a line that still carries a '\r' from "\r\n" text fails the test.
            return line.matches("^\\d+\\..*");
        }

        /**
         * Fallback keyed on type alone, without factor. Type 3 sets two titles, types 4–6 set
         * four, types 1–2 set six, and other types set none.
         */
        public static List<ThemeConfig> getDayIndexsDefault(int type) {
            List<ThemeConfig> dayIndexsDefault = new ArrayList<>();
            ThemeConfig item1 = new ThemeConfig();
            ThemeConfig item2 = new ThemeConfig();
            ThemeConfig item3 = new ThemeConfig();
            ThemeConfig item4 = new ThemeConfig();
            ThemeConfig item5 = new ThemeConfig();
            ThemeConfig item6 = new ThemeConfig();
            switch (type) {
                case 1:
                    item1.title = "胸痛";
                    item2.title = "心悸";
                    item3.title = "呼吸困难";
                    item4.title = "乏力";
                    item5.title = "头晕";
                    item6.title = "肢体麻木无力";
                    break;
                case 2:
                    item1.title = "鼻塞";
                    item2.title = "流涕";
                    item3.title = "鼻痒";
                    item4.title = "咽痛";
                    item5.title = "咽干";
                    item6.title = "咳嗽";
                    break;
                case 3:
                    item1.title = "疼痛";
                    item2.title = "肿胀";
                    break;
                case 4:
                    item1.title = "鼻塞/流涕";
                    item2.title = "咽干/咽痛";
                    item3.title = "发热";
                    item4.title = "乏力";
                    break;
                case 5:
                    item1.title = "皮肤症状";
                    item2.title = "呼吸道症状";
                    item3.title = "消化道症状";
                    item4.title = "眼部症状";
                    break;
                case 6:
                    item1.title = "神经系统症状";
                    item2.title = "皮肤症状";
                    item3.title = "消化系统症状";
                    item4.title = "循环系统症状";
                    break;
                default:
                    break;
            }
            // Each slot is added only if its title is non-empty (TextUtils.isEmpty also treats
            // null as empty), in slot order. Every case fills its slots from item1 upward without
            // holes. If a case ever skips a slot, the later entries move up rather than leaving a
            // gap.
            if (!TextUtils.isEmpty(item1.title)) {
                dayIndexsDefault.add(item1);
            }
            if (!TextUtils.isEmpty(item2.title)) {
                dayIndexsDefault.add(item2);
            }
            if (!TextUtils.isEmpty(item3.title)) {
                dayIndexsDefault.add(item3);
            }
            if (!TextUtils.isEmpty(item4.title)) {
                dayIndexsDefault.add(item4);
            }
            if (!TextUtils.isEmpty(item5.title)) {
                dayIndexsDefault.add(item5);
            }
            if (!TextUtils.isEmpty(item6.title)) {
                dayIndexsDefault.add(item6);
            }
            return dayIndexsDefault;
        }

        /**
         * Titles depend on type first and then factor. Only the listed (type, factor) pairs assign
         * titles. Any other factor, and type 7, falls through the inner switches without assigning
         * anything and without throwing. Eleven slots are needed because type 5 with factor 11 and
         * type 6 with factor 12 fill all of them.
         */
        public List<ThemeConfig> getDayIndexs() {
            List<ThemeConfig> dayIndexsDefault = new ArrayList<>();
            ThemeConfig item1 = new ThemeConfig();
            ThemeConfig item2 = new ThemeConfig();
            ThemeConfig item3 = new ThemeConfig();
            ThemeConfig item4 = new ThemeConfig();
            ThemeConfig item5 = new ThemeConfig();
            ThemeConfig item6 = new ThemeConfig();
            ThemeConfig item7 = new ThemeConfig();
            ThemeConfig item8 = new ThemeConfig();
            ThemeConfig item9 = new ThemeConfig();
            ThemeConfig item10 = new ThemeConfig();
            ThemeConfig item11 = new ThemeConfig();
            switch (type) {
                case 1:
                    switch (factor) {
                        case 1:
                            item1.title = "胸痛/胸闷";
                            item2.title = "心悸/气短";
                            item3.title = "血压异常";
                            item4.title = "头晕/头痛";
                            item5.title = "肢体麻木/无力";
                            item6.title = "言语障碍";
                            item7.title = "冷汗/意识模糊";
                            item8.title = "视力异常";
                            break;
                        case 2:
                            item1.title = "头晕/乏力";
                            item2.title = "心悸/胸闷";
                            item3.title = "血压波动";
                            item4.title = "头痛/眩晕";
                            item5.title = "意识模糊";
                            item6.title = "肢体麻木/言语障碍";
                            item7.title = "脱水";
                            item8.title = "中暑";
                            break;
                        case 4:
                            item1.title = "心悸/胸闷";
                            item2.title = "血压波动";
                            item3.title = "心律失常";
                            item4.title = "头晕/头痛";
                            item5.title = "意识模糊";
                            item6.title = "肢体麻木/言语障碍";
                            item7.title = "脱水";
                            item8.title = "中暑";
                            item9.title = "呼吸困难";
                            break;
                        case 5:
                            item1.title = "胸闷/胸痛";
                            item2.title = "心悸/心跳加速";
                            item3.title = "血压波动";
                            item4.title = "头晕/头痛";
                            item5.title = "乏力/意识模糊";
                            item6.title = "肢体麻木/言语障碍";
                            item7.title = "呼吸困难";
                            item8.title = "恶心/呕吐";
                            item9.title = "出汗异常";
                            break;
                    }
                    break;
                case 2:
                    switch (factor) {
                        case 7:
                            item1.title = "鼻痒/鼻塞";
                            item2.title = "流涕/打喷嚏";
                            item3.title = "咽干/咽痛";
                            item4.title = "咳嗽/咳痰";
                            item5.title = "喘息/气促";
                            item6.title = "胸闷";
                            item7.title = "发热";
                            item8.title = "呼吸困难";
                            break;
                        case 8:
                            item1.title = "鼻痒/鼻塞";
                            item2.title = "流涕/打喷嚏";
                            item3.title = "咽干/咽痛";
                            item4.title = "咳嗽/咳痰";
                            item5.title = "喘息/呼吸困难";
                            item6.title = "胸闷";
                            item7.title = "肺部啰音";
                            item8.title = "发热";
                            break;
                    }
                    break;
                case 3://关节疾病
                    switch (factor) {
                        case 1:
                            item1.title = "疼痛";
                            item2.title = "放射性疼痛";
                            item3.title = "僵硬";
                            item4.title = "关节红肿";
                            item5.title = "肌肉痉挛";
                            item6.title = "肌肉无力";
                            item7.title = "功能障碍";
                            item8.title = "疲劳感";
                            break;
                        case 4:
                            item1.title = "酸痛感明显";
                            item2.title = "疼痛范围扩大";
                            item3.title = "活动阻力增加";
                            item4.title = "晨僵时间延长";
                            item5.title = "软组织肿胀";
                            item6.title = "炎症指标上升";
                            item7.title = "肌肉酸痛无力";
                            item8.title = "肌肉痉挛风险增加";
                            item9.title = "疲劳感加重";
                            break;
                        case 9:
                            item1.title = "关节疼痛";
                            item2.title = "关节僵硬感";
                            item3.title = "肿胀/炎症反应";
                            item4.title = "肌肉痉挛";
                            item5.title = "活动能力下降";
                            break;
                    }
                    break;
                case 4://感冒
                    switch (factor) {
                        case 10:
                            item1.title = "鼻部症状";
                            item2.title = "咽部症状";
                            item3.title = "咳嗽";
                            item4.title = "全身症状";
                            item5.title = "发热";
                            item6.title = "头痛/肌肉酸痛";
                            item7.title = "乏力";
                            item8.title = "呼吸道症状";

                            break;
                    }
                    break;
                case 5: //过敏
                    switch (factor) {
                        case 11:
                            item1.title = "皮疹";
                            item2.title = "瘙痒";
                            item3.title = "干燥/脱屑";
                            item4.title = "鼻痒/打喷嚏";
                            item5.title = "流涕/鼻塞";
                            item6.title = "咳嗽/喘息";
                            item7.title = "口腔骚扰";
                            item8.title = "恶心/呕吐";
                            item9.title = "腹痛/腹泻";
                            item10.title = "眼痒";
                            item11.title = "流泪/红肿";
                            break;
                    }
                    break;
                case 6://中暑
                    switch (factor) {
                        case 12:
                            item1.title = "体温升高";
                            item2.title = "面色潮红";
                            item3.title = "皮肤灼热";
                            item4.title = "恶心";
                            item5.title = "呕吐";
                            item6.title = "肌肉痉挛";
                            item7.title = "面色苍白";
                            item8.title = "脉搏细速";
                            item9.title = "血压下降";
                            item10.title = "高热";
                            item11.title = "意识障碍";
                            break;
                    }
                    break;
                default:
                    break;
            }
            // Same filter as getDayIndexsDefault: untitled slots are skipped, so the list length
            // equals the number of titles the matching case set.
            if (!TextUtils.isEmpty(item1.title)) {
                dayIndexsDefault.add(item1);
            }
            if (!TextUtils.isEmpty(item2.title)) {
                dayIndexsDefault.add(item2);
            }
            if (!TextUtils.isEmpty(item3.title)) {
                dayIndexsDefault.add(item3);
            }
            if (!TextUtils.isEmpty(item4.title)) {
                dayIndexsDefault.add(item4);
            }
            if (!TextUtils.isEmpty(item5.title)) {
                dayIndexsDefault.add(item5);
            }
            if (!TextUtils.isEmpty(item6.title)) {
                dayIndexsDefault.add(item6);
            }
            if (!TextUtils.isEmpty(item7.title)) {
                dayIndexsDefault.add(item7);
            }
            if (!TextUtils.isEmpty(item8.title)) {
                dayIndexsDefault.add(item8);
            }
            if (!TextUtils.isEmpty(item9.title)) {
                dayIndexsDefault.add(item9);
            }
            if (!TextUtils.isEmpty(item10.title)) {
                dayIndexsDefault.add(item10);
            }
            if (!TextUtils.isEmpty(item11.title)) {
                dayIndexsDefault.add(item11);
            }
            return dayIndexsDefault;
        }
    }

    @Keep
    public static class AlarmList implements Serializable {

        @Expose
        @SerializedName("issueContent")
        private String issueContent = "";

        @Expose
        @SerializedName("signalLevel")
        private String signalLevel = "";

        @Expose
        @SerializedName("signalType")
        private String signalType = "";

        @Expose
        @SerializedName("issueTime")
        private String issueTime = "";

        /**
         * Boxed, and setIssueTs accepts null, so code that unboxes getIssueTs must allow for a
         * null value.
         */
        @Expose
        @SerializedName("issueTs")
        private Long issueTs = 0L;

        @Expose
        @SerializedName("startTime")
        private String startTime = "";

        @Expose
        @SerializedName("endTime")
        private String endTime = "";


        public String getEndTime() {
            return endTime;
        }

        public String getIssueContent() {
            return issueContent;
        }

        public String getIssueTime() {
            return issueTime;
        }

        public Long getIssueTs() {
            return issueTs;
        }

        public String getSignalLevel() {
            return signalLevel;
        }

        public String getSignalType() {
            return signalType;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setIssueContent(String issueContent) {
            this.issueContent = issueContent;
        }


        public void setIssueTs(Long issueTs) {
            this.issueTs = issueTs;
        }


        public void setSignalLevel(String signalLevel) {
            this.signalLevel = signalLevel;
        }

        public void setSignalType(String signalType) {
            this.signalType = signalType;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        @Override
        public String toString() {
            return "AlarmList{" + "issueContent='" + issueContent + '\'' + ", signalLevel='" + signalLevel + '\'' + ", signalType='" + signalType + '\'' + ", issueTime='" + issueTime + '\'' + ", issueTs=" + issueTs + ", startTime='" + startTime + '\'' + ", endTime='" + endTime + '\'' + '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            AlarmList alarmList = (AlarmList) o;
            // equals and hashCode use the same seven fields. Add or drop a field in both together,
            // or HashSet and HashMap lookups of alarms will miss. issueTs is compared with
            // Objects.equals, so a null timestamp equals only another null.
            return Objects.equals(issueContent, alarmList.issueContent) && Objects.equals(signalLevel, alarmList.signalLevel) && Objects.equals(signalType, alarmList.signalType) && Objects.equals(issueTime, alarmList.issueTime) && Objects.equals(issueTs, alarmList.issueTs) && Objects.equals(startTime, alarmList.startTime) && Objects.equals(endTime, alarmList.endTime);
        }

        @Override
        public int hashCode() {
            return Objects.hash(issueContent, signalLevel, signalType, issueTime, issueTs, startTime, endTime);
        }
    }

    @Keep
    public static class Hour24List implements Serializable {

        @Expose
        private String time = "";

        @Expose
        private String temperature = "";

        @Expose
        private String weather = "";

        @Expose
        private String weatherCode = "";

        /**
         * -1 is the default before any value is set, distinct from a real 0 reading. The field is
         * boxed, so the Float overload can also store null.
         */
        @Expose
        private Float prec1h = -1f;

        @Expose
        private String clouds = "";

        @Expose
        private int rainPortion = 0;

        @Expose
        private String windDirection = "";

        @Expose
        private String windPower = "";

        @Expose
        private int uvi;

        /**
         * Starts at -1, while uvi and windPowerValue start at 0, so an unset value here can be
         * told apart from a zero reading.
         */
        @Expose
        private int uviValue = -1;

        @Expose
        private String uviTitle = "";

        @Expose
        private String uviDesc = "";

        @Expose
        private int windPowerValue;

        /**
         * A float argument binds to setPrec1h(float) below and is boxed when stored; null or a
         * Float binds to this one.
         */
        public void setPrec1h(Float prec1h) {
            this.prec1h = prec1h;
        }

        public void setPrec1h(float prec1h) {
            this.prec1h = prec1h;
        }

        public String getClouds() {
            return clouds;
        }

        public Float getPrec1h() {
            return prec1h;
        }

        public int getRainPortion() {
            return rainPortion;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getTime() {
            return time;
        }

        public int getUvi() {
            return uvi;
        }

        public String getUviDesc() {
            return uviDesc;
        }

        public String getUviTitle() {
            return uviTitle;
        }

        public int getUviValue() {
            return uviValue;
        }

        public String getWeather() {
            return weather;
        }

        public String getWeatherCode() {
            return weatherCode;
        }

        public String getWindDirection() {
            return windDirection;
        }

        public String getWindPower() {
            return windPower;
        }

        public int getWindPowerValue() {
            return windPowerValue;
        }

        /**
         * Substring test on the weather text, so any description containing 雨, such as 雨夹雪,
         * counts. Together with the 雪 test below, a mixed description is both rainy and snowy. The
         * default "" gives false, but a null passed to setWeather makes this throw.
         */
        public boolean isRainy() {
            return weather.contains("雨");
        }

        public boolean isSnowy() {
            return weather.contains("雪");
        }

        public void setClouds(String clouds) {
            this.clouds = clouds;
        }

        public void setRainPortion(int rainPortion) {
            this.rainPortion = rainPortion;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setUvi(int uvi) {
            this.uvi = uvi;
        }

        public void setUviDesc(String uviDesc) {
            this.uviDesc = uviDesc;
        }

        public void setUviTitle(String uviTitle) {
            this.uviTitle = uviTitle;
        }

        public void setUviValue(int uviValue) {
            this.uviValue = uviValue;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public void setWeatherCode(String weatherCode) {
            this.weatherCode = weatherCode;
        }

        public void setWindDirection(String windDirection) {
            this.windDirection = windDirection;
        }

        public void setWindPower(String windPower) {
            this.windPower = windPower;
        }

        public void setWindPowerValue(int windPowerValue) {
            this.windPowerValue = windPowerValue;
        }

        @Override
        public String toString() {
            return "Hour24List{" + "time='" + time + '\'' + ", temperature='" + temperature + '\'' + ", weather='" + weather + '\'' + ", weatherCode='" + weatherCode + '\'' + ", prec1h='" + prec1h + '\'' + ", clouds='" + clouds + '\'' + ", rainPortion='" + rainPortion + '\'' + ", windDirection='" + windDirection + '\'' + '}';
        }
    }
}
