package com.smart.app.jijia.weather.bean;

import android.text.Spannable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

@Keep
public class NowWeather implements Serializable {    

    @Keep
    public static class Tip implements Serializable {
        /**
         * 类型
         * 1-心脑血管疾病2-呼吸道疾病3-关节疾病4-感冒5-过敏6-中暑7-晨练
         */
        @Expose
        private int type = 0; // 类型
        @Expose
        private int factor = 0; // 诱因
        @Expose
        private String title = "";
        @Expose
        private String desc = "";
        public int getType() {
            return type;
        }

        public String getTitleString() {
            return getTitleString(type);
        }

        public String getTitle() {
            return title;
        }
        /**
         * Returns "" for 0, the field default, and for any value outside 1–7, so callers can test
         * for an empty result instead of checking the range.
         */
        public static String getTitleString(int type) {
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
            }
            return "";
        }

        public Spannable getBoldeDesc(int maxLength) {
            return boldLinesStartingWithNumberDot(getDesc(maxLength));
        }
        public int getFactor() {
            return factor;
        }

        /**
         * Factors 3 and 6, the default 0 and anything above 13 all map to "".
         */
        public String getFactorString() {
            switch (factor) {
                case 1:
                    return "低温下的";
                case 2:
                    return "高温下的";
                case 4:
                    return "高湿下的";
                case 5:
                    return "低气压下的";
                case 7:
                    return "特殊天气下的";
                case 8:
                    return "空气污染下的";
                case 9:
                    return "风寒下的";
                case 10:
                    return "感冒的";
                case 11:
                    return "过敏的";
                case 12:
                    return "中暑的";
                case 13:
                    return "晨练的";
            }
            return "";
        }

        public boolean isTemp() {
            // True only for factors 1, 2 and 12, the low-temperature, high-temperature and
            // heatstroke causes.
            return factor == 1 || factor == 2 || factor == 12;
        }

        public boolean isDefault() {
            // Type is not checked, so a tip with only a type set still counts as default.
            // TextUtils.isEmpty treats null the same as "".
            return factor == 0 && TextUtils.isEmpty(title) && TextUtils.isEmpty(desc);
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setFactor(int factor) {
            this.factor = factor;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
