package com.smart.app.jijia.weather.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * The life indices of a place (dressing, cold, fishing, exercise, allergy, ultraviolet), each a
 * short title (the level) and a longer advice.
 */
@Keep
public class LifeCondition implements Serializable {
    @Expose
    private LifeConditionContent dress;
    @Expose
    private LifeConditionContent cold;
    @Expose
    private LifeConditionContent fish;
    @Expose
    private LifeConditionContent exercise;
    @Expose
    private LifeConditionContent allergy;
    @Expose
    private LifeConditionContent ultraviolet;

    public LifeConditionContent getDress() {
        return dress;
    }

    public LifeConditionContent getCold() {
        return cold;
    }

    public LifeConditionContent getFish() {
        return fish;
    }

    public LifeConditionContent getExercise() {
        return exercise;
    }

    public LifeConditionContent getAllergy() {
        return allergy;
    }

    public LifeConditionContent getUltraviolet() {
        return ultraviolet;
    }

    /** All six in the order dress, cold, fish, exercise, allergy, ultraviolet; a missing one is null. */
    public List<LifeConditionContent> getConditions() {
        return Arrays.asList(dress, cold, fish, exercise, allergy, ultraviolet);
    }

    @Keep
    public static class LifeConditionContent implements Serializable {
        @Expose
        private String title;
        @Expose
        private String desc;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        @Override
        public String toString() {
            return "LifeConditionContent{title='" + title + "', desc='" + desc + "'}";
        }
    }
}
